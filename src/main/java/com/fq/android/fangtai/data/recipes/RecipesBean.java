/*
 * Holds one recipe as a mutable bean that Android can pass between components through a Parcel and
 * that Gson can turn into JSON. Some setters (name, images, instructions, major ingredients,
 * cooking steps, fit number, properties, tab list) also raise the isChange flag, so callers can
 * tell whether those parts were edited after the bean was built. The other setters and all
 * constructors leave the flag alone. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, so any field added to one must be added to the other at the same
 * position.
 */
package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class RecipesBean implements Parcelable {
    /**
     * Change flag: only setChange and the marking setters write it, and nothing in this class
     * clears it except setChange(false). It survives a Parcel round trip because it is written
     * first as a byte.
     */
    private boolean isChange = false;
    /**
     * String fields given "" here start non-null on a new instance, but a setter, the full
     * constructor or a Parcel holding null can still make them null.
     */
    private String qrcode = "";
    private String _id;
    private String local_id;
    private int source;
    private String name = "";
    private String edit_remarks = "";
    /**
     * Starts as an empty list, so getImages on a fresh bean returns an empty list rather than
     * null; pid, param, minor_ingredients and classification have no initializer and start null.
     */
    private List<String> images = new ArrayList<>();
    private int imageType = 0;
    private String instructions = "";
    private List<String> pid;
    private List<Param> param;
    private List<MajorIngredients> major_ingredients = new ArrayList<>();
    private List<MinorIngredients> minor_ingredients;
    private List<Classification> classification;

    public static final int RECIPE_TYPE_NORMAL = 1;
    public static final int RECIPE_TYPE_AUTO = 2;
    public static final int RECIPE_TYPE_LOCAL = 3;
    /**
     * Type defaults to RECIPE_TYPE_NORMAL (1); setType accepts any int without checking it against
     * the three constants.
     */
    private int type = RECIPE_TYPE_NORMAL;

    private String user_id;
    private List<CookingStep> ready_steps;
    private List<CookingStep> cooking_steps = new ArrayList<>();
    private int fit_number = 0;

    private int otstatus = 0;
    private int upsert = 0;
    private String not_pass_reason = "";
    private List<String> tabList = new ArrayList<>();

    /**
     * A fresh bean always has a Properties object here until setProperties, the full constructor
     * or a Parcel replaces it, possibly with null.
     */
    private Properties properties = new Properties();

    private List<Device> devices;
    private String tips;
    private int pageviews;
    private int collect_count;
    private int comment_count;
    private String create_id;
    private String creator;
    private String create_time;
    private String moodify_time;
    private int status;
    private List<String> shared_list;

    /**
     * The four lettered lists all hold MajorIngredients. The Parcel stores them in D, C, B, A
     * order, while the full constructor takes them as A, B, C, D.
     */
    private List<MajorIngredients> D_ingredients;
    private List<MajorIngredients> C_ingredients;
    private List<MajorIngredients> B_ingredients;
    private List<MajorIngredients> A_ingredients;
    /**
     * Kept as a string with default "0", not as a boolean or int.
     */
    private String is_link = "0";
    private int isSelect = 0;
    private int businessId;


    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public List<String> getTabList() {
        return tabList;
    }

    /**
     * Stores the caller's list reference itself, so later edits to that list show through here
     * without raising isChange again.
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

    public int getUpsert() {
        return upsert;
    }

    public void setUpsert(int upsert) {
        this.upsert = upsert;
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

    public void setParam(List<Param> param) {
        this.param = param;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }


    public String getName() {
        return name;
    }

    /**
     * Marks the bean changed even when the new name equals the old one; no comparison is made.
     */
    public void setName(String name) {
        this.name = name;
        isChange = true;
    }

    public String getNot_pass_reason() {
        return not_pass_reason;
    }

    public void setNot_pass_reason(String not_pass_reason) {
        this.not_pass_reason = not_pass_reason;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * The list is kept by reference and isChange is raised on every call, including when null is
     * passed.
     */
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

    /**
     * Replacing the list raises isChange, but adding to the list returned by the getter does not.
     */
    public void setMajor_ingredients(List<MajorIngredients> major_ingredients) {
        this.major_ingredients = major_ingredients;
        isChange = true;

    }

    public List<MinorIngredients> getMinor_ingredients() {
        return minor_ingredients;
    }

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

    /**
     * Unlike setCooking_steps, this setter does not touch isChange.
     */
    public void setReady_steps(List<CookingStep> ready_steps) {
        this.ready_steps = ready_steps;

    }

    public List<CookingStep> getReady_steps() {
        return ready_steps;
    }

    public List<CookingStep> getCooking_steps() {
        return cooking_steps;
    }

    /**
     * Raises isChange; cooking_steps starts as an empty list, while ready_steps starts null.
     */
    public void setCooking_steps(List<CookingStep> cooking_steps) {
        this.cooking_steps = cooking_steps;
        isChange = true;

    }

    public int getFit_number() {
        return fit_number;
    }

    public void setFit_number(int fit_number) {
        this.fit_number = fit_number;
        isChange = true;

    }

    public int getOtstatus() {
        return otstatus;
    }

    public void setOtstatus(int otstatus) {
        this.otstatus = otstatus;
    }

    public Properties getProperties() {
        return properties;
    }

    /**
     * Passing null here replaces the default Properties object and still raises isChange.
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

    public String getMoodify_time() {
        return moodify_time;
    }

    public void setMoodify_time(String moodify_time) {
        this.moodify_time = moodify_time;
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

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public List<MajorIngredients> getD_ingredients() {
        return D_ingredients;
    }

    /**
     * Writes the D list field directly; none of the lettered setters touch isChange.
     */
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

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    /**
     * Leaves every field at its declared default, so isChange is false, type is 1 and is_link is
     * "0".
     */
    public RecipesBean() {

    }

    /**
     * Assigns the fields directly rather than through setName, so isChange stays false after
     * construction.
     */
    public RecipesBean(String name, List<String> pid) {
        this.name = name;
        this.pid = pid;
    }

    /**
     * Copies every argument straight into its field, so a null argument overrides a non-null
     * default. edit_remarks, imageType, tabList, is_link and isChange are not parameters and keep
     * their defaults. The lettered lists come last in A, B, C, D order, the reverse of the Parcel
     * order.
     */
    public RecipesBean(String qrcode, String _id, String local_id, int source, String name, List<String> images, String instructions,
                       List<String> pid, List<Param> param, List<MajorIngredients> major_ingredients, List<MinorIngredients> minor_ingredients,
                       List<Classification> classification, int type, String user_id, List<CookingStep> ready_steps, List<CookingStep> cooking_steps,
                       int fit_number, int otstatus, int upsert, String not_pass_reason, Properties properties, List<Device> devices,
                       String tips, int pageviews, int collect_count, int comment_count, String create_id, String creator,
                       String create_time, String moodify_time, int status, List<String> shared_list, int isSelect,
                       List<MajorIngredients> aingredientsBeen, List<MajorIngredients> bingredientsBeen, List<MajorIngredients> cingredientsBeen, List<MajorIngredients> dingredientsBeen, int businessId) {
        this.qrcode = qrcode;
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
        this.otstatus = otstatus;
        this.upsert = upsert;
        this.not_pass_reason = not_pass_reason;
        this.properties = properties;
        this.devices = devices;
        this.tips = tips;
        this.pageviews = pageviews;
        this.collect_count = collect_count;
        this.create_id = create_id;
        this.creator = creator;
        this.create_time = create_time;
        this.moodify_time = moodify_time;
        this.status = status;
        this.shared_list = shared_list;
        this.comment_count = comment_count;
        this.isSelect = isSelect;
        A_ingredients = aingredientsBeen;
        B_ingredients = bingredientsBeen;
        C_ingredients = cingredientsBeen;
        D_ingredients = dingredientsBeen;
        this.businessId = businessId;
    }

    /**
     * Rebuilds a bean by reading in the same sequence writeToParcel writes. Reading one item out
     * of place shifts every later read, so fields get wrong values or the read fails. A null list
     * written by writeStringList or writeTypedList comes back as null here, not as an empty list.
     */
    protected RecipesBean(Parcel in) {
        // The boolean was written as byte 1 or 0; any nonzero byte reads as true.
        isChange = in.readByte() != 0;
        qrcode = in.readString();
        _id = in.readString();
        local_id = in.readString();
        source = in.readInt();
        name = in.readString();
        edit_remarks = in.readString();
        images = in.createStringArrayList();
        imageType = in.readInt();
        instructions = in.readString();
        pid = in.createStringArrayList();
        param = in.createTypedArrayList(Param.CREATOR);
        major_ingredients = in.createTypedArrayList(MajorIngredients.CREATOR);
        minor_ingredients = in.createTypedArrayList(MinorIngredients.CREATOR);
        classification = in.createTypedArrayList(Classification.CREATOR);
        type = in.readInt();
        user_id = in.readString();
        ready_steps = in.createTypedArrayList(CookingStep.CREATOR);
        cooking_steps = in.createTypedArrayList(CookingStep.CREATOR);
        fit_number = in.readInt();
        otstatus = in.readInt();
        upsert = in.readInt();
        not_pass_reason = in.readString();
        tabList = in.createStringArrayList();
        // Uses the Properties class loader so readParcelable can resolve the class name stored by
        // writeParcelable.
        properties = in.readParcelable(Properties.class.getClassLoader());
        devices = in.createTypedArrayList(Device.CREATOR);
        tips = in.readString();
        pageviews = in.readInt();
        collect_count = in.readInt();
        comment_count = in.readInt();
        create_id = in.readString();
        creator = in.readString();
        create_time = in.readString();
        moodify_time = in.readString();
        status = in.readInt();
        shared_list = in.createStringArrayList();
        // Reading D first matches the D, C, B, A write order in writeToParcel.
        D_ingredients = in.createTypedArrayList(MajorIngredients.CREATOR);
        C_ingredients = in.createTypedArrayList(MajorIngredients.CREATOR);
        B_ingredients = in.createTypedArrayList(MajorIngredients.CREATOR);
        A_ingredients = in.createTypedArrayList(MajorIngredients.CREATOR);
        is_link = in.readString();
        isSelect = in.readInt();
        // businessId is the last item in the stream; any new field must be appended after it here
        // and in writeToParcel alike.
        businessId = in.readInt();
    }

    /**
     * Serializes the argument, not this instance, so callers pass the bean they want as JSON. Gson
     * uses the declared field names as keys, so keys appear as _id, is_link or A_ingredients
     * exactly. Static fields such as the type constants and CREATOR are left out by Gson's default
     * rules.
     */
    public String tojson(RecipesBean mRecipesBean){
        Gson gson = new Gson();
        String json = NBSGsonInstrumentation.toJson(gson, mRecipesBean);
        return  json;
    }
    @Override
    public String toString() {
        // Lists most fields for logging, but does not include qrcode or businessId.
        return "RecipesBean{" +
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
                ", otstatus=" + otstatus +
                ", upsert=" + upsert +
                ", not_pass_reason=" + not_pass_reason +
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
                ", moodify_time='" + moodify_time + '\'' +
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
     * Used by Parcel-reading code to rebuild beans through the protected Parcel constructor.
     */
    public static final Creator<RecipesBean> CREATOR = new Creator<RecipesBean>() {
        @Override
        public RecipesBean createFromParcel(Parcel in) {
            return new RecipesBean(in);
        }

        @Override
        public RecipesBean[] newArray(int size) {
            // Returns an array whose slots are all null, for Parcel code that fills them itself.
            return new RecipesBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }


    /**
     * Writes fields in a fixed order that the Parcel constructor mirrors item for item. Lists are
     * written with counts, so null and empty lists stay distinct after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isChange ? 1 : 0));
        dest.writeString(qrcode);
        dest.writeString(_id);
        dest.writeString(local_id);
        dest.writeInt(source);
        dest.writeString(name);
        dest.writeString(edit_remarks);
        dest.writeStringList(images);
        dest.writeInt(imageType);
        dest.writeString(instructions);
        dest.writeStringList(pid);
        dest.writeTypedList(param);
        dest.writeTypedList(major_ingredients);
        dest.writeTypedList(minor_ingredients);
        dest.writeTypedList(classification);
        dest.writeInt(type);
        dest.writeString(user_id);
        dest.writeTypedList(ready_steps);
        dest.writeTypedList(cooking_steps);
        dest.writeInt(fit_number);
        dest.writeInt(otstatus);
        dest.writeInt(upsert);
        dest.writeString(not_pass_reason);
        dest.writeStringList(tabList);
        // Writes the class name before the contents, which the readParcelable call with the
        // Properties class loader depends on; a null value is allowed.
        dest.writeParcelable(properties, flags);
        dest.writeTypedList(devices);
        dest.writeString(tips);
        dest.writeInt(pageviews);
        dest.writeInt(collect_count);
        dest.writeInt(comment_count);
        dest.writeString(create_id);
        dest.writeString(creator);
        dest.writeString(create_time);
        dest.writeString(moodify_time);
        dest.writeInt(status);
        dest.writeStringList(shared_list);
        // The lettered lists are written D, C, B, A; keep this in step with the reads in the
        // Parcel constructor.
        dest.writeTypedList(D_ingredients);
        dest.writeTypedList(C_ingredients);
        dest.writeTypedList(B_ingredients);
        dest.writeTypedList(A_ingredients);
        dest.writeString(is_link);
        dest.writeInt(isSelect);
        dest.writeInt(businessId);
    }
}
