/*
 * Carries one recipe's data between components as a Parcelable and turns a bean into JSON through
 * Gson. The isChange dirty flag is raised by the setters for tags, name, images, instructions,
 * major ingredients, cooking steps, serving count and properties. Every other setter and every
 * constructor leaves the flag alone, and callers read or reset it through isChange and setChange.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and
 * CREATOR rebuilds instances through that constructor. Lists that start empty here can still
 * become null through setters, the full constructor or unparcelling.
 */
package com.fq.android.fangtai.view.recipe.normal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fq.android.fangtai.data.recipes.Classification;
import com.fq.android.fangtai.data.recipes.CookingStep;
import com.fq.android.fangtai.data.recipes.Device;
import com.fq.android.fangtai.data.recipes.MajorIngredients;
import com.fq.android.fangtai.data.recipes.MinorIngredients;
import com.fq.android.fangtai.data.recipes.Param;
import com.fq.android.fangtai.data.recipes.Properties;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CheckRecipesBean implements Parcelable {
    //菜谱id
    private String _id;
    //本地id
    private String local_id;
    //数据来源
    private int source;
    //菜谱名称
    private String name = "";
    /**
     * Not a parameter of the full constructor, but it is carried through the parcel and printed by
     * toString.
     */
    private String edit_remarks = "";
    //图片
    private List<String> images = new ArrayList<>();
    //本地图片类型
    private int imageType = 0;
    //描述
    private String instructions = "";
    //适配盘子
    private List<String> pid;
    //参数
    private List<Param> param;
    //主料
    private List<MajorIngredients> major_ingredients = new ArrayList<>();
    //辅料
    private List<MinorIngredients> minor_ingredients;
    //菜谱分类
    private List<Classification> classification;
    //菜谱类型 1常规 2自动 3本地
    private int type = 1;
    //用户id
    private String user_id;
    //准备阶段
    private List<CookingStep> ready_steps;
    //烹饪阶段
    private List<CookingStep> cooking_steps = new ArrayList<>();
    //食用人数
    private String fit_number = "0";
    //标签
    private List<String> tabList = new ArrayList<>();
    //属性模块
    private Properties properties = new Properties();
    //配件
    private List<Device> devices;
    //小贴士
    private String tips;
    //浏览量
    private int pageviews;
    //点赞数
    private int collect_count;
    //食谱评论数
    private int comment_count;
    //创建人id
    private String create_id;
    //菜谱创建人
    private String creator;
    //创建时间
    private String create_time;
    //食谱状态
    private int status;
    //是否公开
    private List<String> shared_list;
    //是否被选中
    private int isSelect = 0;
    //本地数据结构所需参数--开始
    private List<MajorIngredients> D_ingredients;
    /**
     * Like D_ingredients and the two fields below, starts null and is filled only by its setter,
     * the full constructor or the parcel.
     */
    private List<MajorIngredients> C_ingredients;
    private List<MajorIngredients> B_ingredients;
    private List<MajorIngredients> A_ingredients;
    /**
     * Starts false and is raised by content setters. It is lowered only through setChange or by
     * unparcelling a bean that was written with false.
     */
    private boolean isChange = false;


    /**
     更改内容
     */
    public boolean isChange() {
        return isChange;
    }

    /**
     * Lets callers set the flag directly, for example back to false once changes are handled, or
     * to true after edits made through setters that leave it alone, such as setTips.
     */
    public void setChange(boolean change) {
        isChange = change;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    /**
     是否连接电机
     */
    private String is_link = "0";

    public List<String> getTabList() {
        return tabList;
    }

    /**
     * Replacing the tag list raises isChange, but adding to the list returned by getTabList does
     * not.
     */
    public void setTabList(List<String> tabList) {
        this.tabList = tabList;
        isChange = true;
    }



    public String getIs_link() {
        return is_link;
    }

    public String getEdit_remarks() {
        return edit_remarks;
    }

    public void setEdit_remarks(String edit_remarks) {
        this.edit_remarks = edit_remarks;
    }

    public void setIs_link(String is_link) {
        this.is_link = is_link;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getLocal_id() {
        return local_id;
    }

    public void setLocal_id(String local_id) {
        this.local_id = local_id;
    }

    public List<String> getPid() {
        return pid;
    }

    public void setPid(List<String> pid) {
        this.pid = pid;
    }

    public List<Param> getParam() {
        return param;
    }

    /**
     * Unlike setMajor_ingredients, this does not raise isChange.
     */
    public void setParam(List<Param> param) {
        this.param = param;
    }

    /**
     * Values for the type field. The field defaults to 1, the normal kind, but setType and the
     * full constructor store any int without checking it against these constants.
     */
    public static final int RECIPE_TYPE_NORMAL = 1;//常规菜谱
    public static final int RECIPE_TYPE_AUTO = 2;//自动菜谱
    public static final int RECIPE_TYPE_LOCAL = 3;//本地空菜谱

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        isChange = true;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean without raising isChange;
     * only replacing it through setImages does.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
        isChange = true;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
        isChange = true;
    }

    public List<MajorIngredients> getMajor_ingredients() {
        return major_ingredients;
    }

    public void setMajor_ingredients(List<MajorIngredients> major_ingredients) {
        this.major_ingredients = major_ingredients;
        isChange = true;
    }

    public List<MinorIngredients> getMinor_ingredients() {
        return minor_ingredients;
    }

    /**
     * Does not raise isChange, although the major-ingredient setter does.
     */
    public void setMinor_ingredients(List<MinorIngredients> minor_ingredients) {
        this.minor_ingredients = minor_ingredients;
    }

    public List<Classification> getClassification() {
        return classification;
    }

    public void setClassification(List<Classification> classification) {
        this.classification = classification;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setReady_steps(List<CookingStep> ready_steps) {
        this.ready_steps = ready_steps;
    }

    public List<CookingStep> getReady_steps() {
        return ready_steps;
    }

    public List<CookingStep> getCooking_steps() {
        return cooking_steps;
    }

    public void setCooking_steps(List<CookingStep> cooking_steps) {
        this.cooking_steps = cooking_steps;
        isChange = true;
    }

    public String getFit_number() {
        return fit_number;
    }

    /**
     * Stored as a string with default "0" and no numeric check; replacing it raises isChange.
     */
    public void setFit_number(String fit_number) {
        this.fit_number = fit_number;
        isChange = true;
    }

    public Properties getProperties() {
        return properties;
    }

    /**
     * Raises isChange. A null argument replaces the default instance and is written to the parcel
     * and read back as null.
     */
    public void setProperties(Properties properties) {
        this.properties = properties;
        isChange = true;
    }

    public List<Device> getDevices() {
        return devices;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getPageviews() {
        return pageviews;
    }

    public void setPageviews(int pageviews) {
        this.pageviews = pageviews;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getCreate_id() {
        return create_id;
    }

    public void setCreate_id(String create_id) {
        this.create_id = create_id;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getShared_list() {
        return shared_list;
    }

    public void setShared_list(List<String> shared_list) {
        this.shared_list = shared_list;
    }

    /**
     * Leaves every field at its declared default. That means empty name, edit_remarks and
     * instructions; empty images, major ingredients, cooking steps and tag lists; a new
     * Properties; fit_number and is_link "0"; type 1; and null for the remaining lists and
     * strings.
     */
    public CheckRecipesBean() {
    }

    public int getIsSelect() {
        return isSelect;
    }

    /**
     * Accepts any int. Besides its getter, only toString and the parcel methods use the field.
     */
    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public List<MajorIngredients> getD_ingredients() {
        return D_ingredients;
    }

    public void setD_ingredients(List<MajorIngredients> d_ingredients) {
        D_ingredients = d_ingredients;
    }

    public List<MajorIngredients> getC_ingredients() {
        return C_ingredients;
    }

    public void setC_ingredients(List<MajorIngredients> c_ingredients) {
        C_ingredients = c_ingredients;
    }

    public List<MajorIngredients> getB_ingredients() {
        return B_ingredients;
    }

    public void setB_ingredients(List<MajorIngredients> b_ingredients) {
        B_ingredients = b_ingredients;
    }

    public List<MajorIngredients> getA_ingredients() {
        return A_ingredients;
    }

    public void setA_ingredients(List<MajorIngredients> a_ingredients) {
        A_ingredients = a_ingredients;
    }

    /**
     * Sets only name and pid and assigns the fields directly, so isChange stays false and all
     * other fields keep their declared defaults.
     */
    public CheckRecipesBean(String name, List<String> pid) {
        this.name = name;
        this.pid = pid;
    }

    /**
     * Assigns each argument directly, so isChange stays false and null arguments replace the empty
     * defaults. edit_remarks, imageType, tabList and is_link are not parameters and keep their
     * defaults. The last four arguments fill A, B, C and D ingredients in that order.
     */
    public CheckRecipesBean(String _id, String local_id, int source, String name, List<String> images, String instructions, List<String> pid, List<Param> param, List<MajorIngredients> major_ingredients, List<MinorIngredients> minor_ingredients, List<Classification> classification, int type, String user_id, List<CookingStep> ready_steps, List<CookingStep> cooking_steps, String fit_number, Properties properties, List<Device> devices, String tips, int pageviews, int collect_count, int comment_count, String create_id, String creator, String create_time, int status, List<String> shared_list, int isSelect
            , List<MajorIngredients> aingredientsBeen, List<MajorIngredients> bingredientsBeen, List<MajorIngredients> cingredientsBeen, List<MajorIngredients> dingredientsBeen) {
        this._id = _id;
        this.local_id = local_id;
        this.source = source;
        this.name = name;
        this.images = images;
        this.instructions = instructions;
        this.pid = pid;
        this.param = param;
        this.major_ingredients = major_ingredients;
        this.minor_ingredients = minor_ingredients;
        this.classification = classification;
        this.type = type;
        this.user_id = user_id;
        this.ready_steps = ready_steps;
        this.cooking_steps = cooking_steps;
        this.fit_number = fit_number;
        this.properties = properties;
        this.devices = devices;
        this.tips = tips;
        this.pageviews = pageviews;
        this.collect_count = collect_count;
        this.create_id = create_id;
        this.creator = creator;
        this.create_time = create_time;
        this.status = status;
        this.shared_list = shared_list;
        this.comment_count = comment_count;
        this.isSelect = isSelect;
        this.A_ingredients = aingredientsBeen;
        this.B_ingredients = bingredientsBeen;
        this.C_ingredients = cingredientsBeen;
        this.D_ingredients = dingredientsBeen;
    }

    /**
     * Prints every instance field, including edit_remarks, tabList and is_link, which the full
     * constructor skips; lists and properties print through their own toString.
     */
    @Override
    public String toString() {
        return "CheckRecipesBean{" +
                "isChange=" + isChange +
                ", _id='" + _id + '\'' +
                ", local_id='" + local_id + '\'' +
                ", source=" + source +
                ", name='" + name + '\'' +
                ", edit_remarks='" + edit_remarks + '\'' +
                ", images=" + images +
                ", imageType=" + imageType +
                ", instructions='" + instructions + '\'' +
                ", pid=" + pid +
                ", param=" + param +
                ", major_ingredients=" + major_ingredients +
                ", minor_ingredients=" + minor_ingredients +
                ", classification=" + classification +
                ", type=" + type +
                ", user_id='" + user_id + '\'' +
                ", ready_steps=" + ready_steps +
                ", cooking_steps=" + cooking_steps +
                ", fit_number=" + fit_number +
                ", tabList=" + tabList +
                ", properties=" + properties +
                ", devices=" + devices +
                ", tips='" + tips + '\'' +
                ", pageviews=" + pageviews +
                ", collect_count=" + collect_count +
                ", comment_count=" + comment_count +
                ", create_id='" + create_id + '\'' +
                ", creator='" + creator + '\'' +
                ", create_time='" + create_time + '\'' +
                ", status=" + status +
                ", shared_list=" + shared_list +
                ", D_ingredients=" + D_ingredients +
                ", C_ingredients=" + C_ingredients +
                ", B_ingredients=" + B_ingredients +
                ", A_ingredients=" + A_ingredients +
                ", is_link='" + is_link + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    /**
     * Uses only its argument, never this instance's fields, and hands a fresh default Gson to
     * NBSGsonInstrumentation.toJson to build the string.
     */
    public String tojson(CheckRecipesBean mRecipesBean) {
        Gson gson = new Gson();
        String json = NBSGsonInstrumentation.toJson(gson, mRecipesBean);
        return json;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The write order is the wire format. The Parcel constructor reads the same fields in exactly
     * this sequence, so adding, removing or moving a line here needs the same change there, or
     * every later field is read misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 or 0, and the constructor treats any non-zero byte
        // as true.
        dest.writeByte(this.isChange ? (byte) 1 : (byte) 0);
        dest.writeString(this._id);
        dest.writeString(this.local_id);
        dest.writeInt(this.source);
        dest.writeString(this.name);
        dest.writeString(this.edit_remarks);
        dest.writeStringList(this.images);
        dest.writeInt(this.imageType);
        dest.writeString(this.instructions);
        dest.writeStringList(this.pid);
        // Typed lists need element types that are Parcelable with a CREATOR, which the constructor
        // passes to createTypedArrayList; a null list is written so that it reads back as null.
        dest.writeTypedList(this.param);
        dest.writeTypedList(this.major_ingredients);
        dest.writeTypedList(this.minor_ingredients);
        dest.writeTypedList(this.classification);
        dest.writeInt(this.type);
        dest.writeString(this.user_id);
        dest.writeTypedList(this.ready_steps);
        dest.writeTypedList(this.cooking_steps);
        dest.writeString(this.fit_number);
        dest.writeStringList(this.tabList);
        // Writes the object's class name with it, so readParcelable can rebuild it through the
        // Properties class loader.
        dest.writeParcelable(this.properties, flags);
        dest.writeTypedList(this.devices);
        dest.writeString(this.tips);
        dest.writeInt(this.pageviews);
        dest.writeInt(this.collect_count);
        dest.writeInt(this.comment_count);
        dest.writeString(this.create_id);
        dest.writeString(this.creator);
        dest.writeString(this.create_time);
        dest.writeInt(this.status);
        dest.writeStringList(this.shared_list);
        // The lettered ingredient lists go D, C, B, A here and in the constructor, which is the
        // reverse of the full constructor's argument order.
        dest.writeTypedList(this.D_ingredients);
        dest.writeTypedList(this.C_ingredients);
        dest.writeTypedList(this.B_ingredients);
        dest.writeTypedList(this.A_ingredients);
        dest.writeString(this.is_link);
        dest.writeInt(this.isSelect);
    }

    /**
     * Called by CREATOR. It sets every field from the parcel and overrides the declared defaults,
     * so a list written as null comes back null rather than empty.
     */
    protected CheckRecipesBean(Parcel in) {
        this.isChange = in.readByte() != 0;
        this._id = in.readString();
        this.local_id = in.readString();
        this.source = in.readInt();
        this.name = in.readString();
        this.edit_remarks = in.readString();
        this.images = in.createStringArrayList();
        this.imageType = in.readInt();
        this.instructions = in.readString();
        this.pid = in.createStringArrayList();
        this.param = in.createTypedArrayList(Param.CREATOR);
        this.major_ingredients = in.createTypedArrayList(MajorIngredients.CREATOR);
        this.minor_ingredients = in.createTypedArrayList(MinorIngredients.CREATOR);
        this.classification = in.createTypedArrayList(Classification.CREATOR);
        this.type = in.readInt();
        this.user_id = in.readString();
        this.ready_steps = in.createTypedArrayList(CookingStep.CREATOR);
        this.cooking_steps = in.createTypedArrayList(CookingStep.CREATOR);
        this.fit_number = in.readString();
        this.tabList = in.createStringArrayList();
        this.properties = in.readParcelable(Properties.class.getClassLoader());
        this.devices = in.createTypedArrayList(Device.CREATOR);
        this.tips = in.readString();
        this.pageviews = in.readInt();
        this.collect_count = in.readInt();
        this.comment_count = in.readInt();
        this.create_id = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.status = in.readInt();
        this.shared_list = in.createStringArrayList();
        this.D_ingredients = in.createTypedArrayList(MajorIngredients.CREATOR);
        this.C_ingredients = in.createTypedArrayList(MajorIngredients.CREATOR);
        this.B_ingredients = in.createTypedArrayList(MajorIngredients.CREATOR);
        this.A_ingredients = in.createTypedArrayList(MajorIngredients.CREATOR);
        this.is_link = in.readString();
        this.isSelect = in.readInt();
    }

    /**
     * Parcel uses this static field to rebuild instances, for example when the bean is read back
     * from an Intent extra, and newArray supports typed array reads.
     */
    public static final Parcelable.Creator<CheckRecipesBean> CREATOR = new Parcelable.Creator<CheckRecipesBean>() {
        @Override
        public CheckRecipesBean createFromParcel(Parcel source) {
            return new CheckRecipesBean(source);
        }

        @Override
        public CheckRecipesBean[] newArray(int size) {
            return new CheckRecipesBean[size];
        }
    };
}
