/*
 * Describes one page in a cooking guide sequence, either a prompt page or a step page, as set by
 * type. It carries button settings, images, timed content, a duration and a step description. It
 * implements Parcelable so it can travel between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR connects that constructor to
 * the framework.
 */
package com.fq.android.fangtai.data.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CookingPromptsInfo implements Parcelable {

    /**
     * TYPE_PROMPT and TYPE_STEP are the values for type, and BUTTON_TYPE_* are the values for
     * button_type. Nothing in this class checks that those fields hold one of them.
     */
    public static final int TYPE_PROMPT = 1;
    public static final int TYPE_STEP = 2;

    public static final int BUTTON_TYPE_COUNT_DOWN = 1;
    public static final int BUTTON_TYPE_CONTINUE = 2;

    /**
     * 序号
     */
    private int index;
    /**
     * 1:提示页面 2:步骤页面
     */
    private int type;
    /**
     * 当类型是提示时，显示的提示文字
     */
    private String prompt_text;
    /**
     * 1:倒计时按钮 2:继续按钮
     */
    private int button_type;
    /**
     * 倒计时按钮 显示的文字
     */
    private String button_text;
    /**
     * 提示的图片
     */
    private List<String> prompt_images;
    /**
     * 背景图片以轮播的形式展示，一个子段代表一张图片
     */
    private List<String> backgroup_images;
    /**
     * 提示内容，按照分时显示(图片和文字
     */
    private List<PromptContent> prompt_content;
    /**
     * 步骤持续时间，单位:秒
     */
    private String time;
    /**
     * 菜谱步骤描述
     */
    private String describe = "";

    /**
     * Leaves every list null and both int codes at 0, which matches none of the constants above.
     * Only describe gets a default, the empty string.
     */
    public CookingPromptsInfo() {
    }

    public CookingPromptsInfo(int index, int type, String prompt_text,
                              int button_type, String button_text,
                              List<String> prompt_images,
                              List<String> backgroup_images,
                              List<PromptContent> prompt_content,
                              String time, String describe) {
        this.index = index;
        this.type = type;
        this.prompt_text = prompt_text;
        this.button_type = button_type;
        this.button_text = button_text;
        this.prompt_images = prompt_images;
        this.backgroup_images = backgroup_images;
        this.prompt_content = prompt_content;
        this.time = time;
        this.describe = describe;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: index, type, prompt_text
     * and so on. Adding or moving a field on one side only shifts every read after it.
     */
    protected CookingPromptsInfo(Parcel in) {
        index = in.readInt();
        type = in.readInt();
        prompt_text = in.readString();
        button_type = in.readInt();
        button_text = in.readString();
        prompt_images = in.createStringArrayList();
        backgroup_images = in.createStringArrayList();
        // Each element is rebuilt by PromptContent.CREATOR, so any change to PromptContent's own
        // parcel layout also affects this class.
        prompt_content = in.createTypedArrayList(PromptContent.CREATOR);
        time = in.readString();
        // Overwrites the empty-string default with whatever was written, so a null describe stays
        // null after a round trip.
        describe = in.readString();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrompt_text() {
        return prompt_text;
    }

    public void setPrompt_text(String prompt_text) {
        this.prompt_text = prompt_text;
    }

    public int getButton_type() {
        return button_type;
    }

    public void setButton_type(int button_type) {
        this.button_type = button_type;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public List<String> getPrompt_images() {
        return prompt_images;
    }

    public void setPrompt_images(List<String> prompt_images) {
        this.prompt_images = prompt_images;
    }

    public List<String> getBackgroup_images() {
        return backgroup_images;
    }

    public void setBackgroup_images(List<String> backgroup_images) {
        this.backgroup_images = backgroup_images;
    }

    public List<PromptContent> getPrompt_content() {
        return prompt_content;
    }

    public void setPrompt_content(List<PromptContent> prompt_content) {
        this.prompt_content = prompt_content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(type);
        dest.writeString(prompt_text);
        dest.writeInt(button_type);
        dest.writeString(button_text);
        dest.writeStringList(prompt_images);
        dest.writeStringList(backgroup_images);
        // Writes each element through its own writeToParcel. This pairs with createTypedArrayList
        // in the Parcel constructor.
        dest.writeTypedList(prompt_content);
        dest.writeString(time);
        dest.writeString(describe);
    }

    /**
     * Android looks up this public static final field by the name CREATOR when it unparcels the
     * class. newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<CookingPromptsInfo> CREATOR = new Creator<CookingPromptsInfo>() {
        @Override
        public CookingPromptsInfo createFromParcel(Parcel in) {
            return new CookingPromptsInfo(in);
        }

        @Override
        public CookingPromptsInfo[] newArray(int size) {
            return new CookingPromptsInfo[size];
        }
    };

    @Override
    public String toString() {
        return "CookingPromptsInfo{" +
                "index=" + index +
                ", type=" + type +
                ", prompt_text='" + prompt_text + '\'' +
                ", button_type=" + button_type +
                ", button_text='" + button_text + '\'' +
                ", prompt_images=" + prompt_images +
                ", backgroup_images=" + backgroup_images +
                ", prompt_content=" + prompt_content +
                ", time='" + time + '\'' +
                ", describe='" + describe + '\'' +
                '}';
    }
}
