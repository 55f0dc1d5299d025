/*
 * Holds one recipe's scheduling and device status inside a multi-recipe cooking run: the wrapped
 * RecipesBean plus timing counters, flags, the device MAC, a stove number and an optional
 * MultiPromptsBean. Only the RecipesBean constructor derives a value, adding every cooking step's
 * index into sum_setup_time; callers set and read every other field through plain accessors.
 * Instances are saved inside MultiRecipesBean's menu list, which ListGreateRecipesColumnConverter
 * turns into Gson JSON, so each non-transient field here, the nested recipe included, is written
 * out and read back through that JSON.
 */
package com.fq.android.fangtai.data.recipes.superrecipes;

import com.fq.android.fangtai.data.recipes.CookingStep;
import com.fq.android.fangtai.data.recipes.RecipesBean;
import com.fq.android.fangtai.ui.multithread.MultiPromptsBean;

public class GreatRecipes {
    private RecipesBean thisrecipes;
    private int before_prepare_time;//任务之前多任务准备时间
    private int sum_setup_time;//所有工序index之和
    private int free_time;//可用空闲时间


    private int cooking_time_merger;//加热时间Merger list iteration
    private int cooking_time;//加热时间
    private int cooking_time_after;//加热时间merger 之后剩余时间
    private int number_of_list;//the list number in the multi-list
    /**
     * Starts true and the RecipesBean constructor sets it true again; Gson builds objects through
     * the no-argument constructor, so a JSON record that lacks this key still reads back as true.
     */
    private boolean nocooking = true;
    private boolean no_cooking_error = true;
    private int cooking_working_time;//cooking open equipment ,for other list put
    private boolean cooking_finish = false;
    private boolean give_up = false;
    private boolean connect_error = false;
    /**
     * Starts as an empty string rather than null, so getDevices_mac returns empty, not null, until
     * a caller sets it.
     */
    private String devices_mac = "";
    private boolean opening_devices = false;
    private int remaining_time = 0;
    /**
     * Has no initializer and neither constructor touches it, so it reads 0 until
     * setDevices_error_code is called.
     */
    private int devices_error_code;
    /**
     * Stays -1 until setStove assigns another value; the RecipesBean constructor puts it back to
     * -1.
     */
    private int stove = -1;
    /**
     * Null after every constructor, including the one that takes a MultiPromptsBean; only
     * setMultiPromptsBean fills it.
     */
    private MultiPromptsBean multiPromptsBean;
    private boolean hastips = false;

    public int getPrepare_working_time() {
        return prepare_working_time;
    }

    public void setPrepare_working_time(int prepare_working_time) {
        this.prepare_working_time = prepare_working_time;
    }

    /**
     * Declared below its accessors; the RecipesBean constructor resets it to 0 along with the
     * other counters.
     */
    private int prepare_working_time;//prepare open equipment for other list


    public int getBefore_prepare_time() {
        return before_prepare_time;
    }

    public void setBefore_prepare_time(int before_prepare_time) {
        this.before_prepare_time = before_prepare_time;
    }

    private int setup;
    private int recipes_state;

    public int getSetup() {
        return setup;
    }

    public void setSetup(int setup) {
        this.setup = setup;
    }

    public GreatRecipes() {
    }

    /**
     * Both arguments are ignored; only the field defaults apply.
     */
    public GreatRecipes(RecipesBean recipes,MultiPromptsBean mb) {
    }

    /**
     * Stores the recipe first because setSumSetupTime reads it through getThisrecipes, so swapping
     * those two lines would hit a null recipe; the recipe and its step list must be non-null.
     * Every other field is then put back to its declared default, except devices_error_code and
     * multiPromptsBean, which stay 0 and null.
     */
    public GreatRecipes(RecipesBean recipes) {
        thisrecipes = recipes;
        before_prepare_time = 0;
        // setSumSetupTime already stores the sum, so this assignment writes the same value a
        // second time.
        sum_setup_time = setSumSetupTime();

        free_time = 0;
        cooking_time_merger = 0;
        cooking_time = 0;
        cooking_time_after = 0;
        number_of_list = 0;
        nocooking = true;
        no_cooking_error = true;
        cooking_working_time = 0;
        prepare_working_time = 0;
        recipes_state = 0;
        setup = 0;
        cooking_finish = false;
        give_up = false;
        connect_error = false;
        devices_mac = "";
        opening_devices = false;
        remaining_time = 0;
        stove = -1;
        hastips = false;

    }

    public RecipesBean getThisrecipes() {
        return thisrecipes;
    }

    public void setThisrecipes(final RecipesBean thisrecipes) {
        this.thisrecipes = thisrecipes;
    }

    public int getSum_setup_time() {
        return sum_setup_time;
    }

    public void setSum_setup_time(final int sum_setup_time) {
        this.sum_setup_time = sum_setup_time;
    }

    public int getFree_time() {
        return free_time;
    }

    public void setFree_time(final int free_time) {
        this.free_time = free_time;
    }

    public int getCooking_time_merger() {
        return cooking_time_merger;
    }

    public void setCooking_time_merger(final int cooking_time_merger) {
        this.cooking_time_merger = cooking_time_merger;
    }

    public int getCooking_time() {
        return cooking_time;
    }

    public void setCooking_time(final int cooking_time) {
        this.cooking_time = cooking_time;
    }

    public int getCooking_time_after() {
        return cooking_time_after;
    }

    public void setCooking_time_after(final int cooking_time_after) {
        this.cooking_time_after = cooking_time_after;
    }

    public int getNumber_of_list() {
        return number_of_list;
    }

    public void setNumber_of_list(final int number_of_list) {
        this.number_of_list = number_of_list;
    }

    public boolean isNocooking() {
        return nocooking;
    }

    public void setNocooking(final boolean nocooking) {
        this.nocooking = nocooking;
    }

    public boolean isNo_cooking_error() {
        return no_cooking_error;
    }

    public void setNo_cooking_error(final boolean no_cooking_error) {
        this.no_cooking_error = no_cooking_error;
    }

    public int getCooking_working_time() {
        return cooking_working_time;
    }

    public void setCooking_working_time(final int cooking_working_time) {
        this.cooking_working_time = cooking_working_time;
    }

    public int getRecipes_state() {
        return recipes_state;
    }

    public void setRecipes_state(int recipes_state) {
        this.recipes_state = recipes_state;
    }

    public boolean isCooking_finish() {
        return cooking_finish;
    }

    public boolean isGive_up() {
        return give_up;
    }

    public void setGive_up(boolean give_up) {
        this.give_up = give_up;
    }

    public void setCooking_finish(boolean cooking_finish) {
        this.cooking_finish = cooking_finish;
    }

    public boolean isConnect_error() {
        return connect_error;
    }

    public void setConnect_error(boolean connect_error) {
        this.connect_error = connect_error;
    }

    public String getDevices_mac() {
        return devices_mac;
    }

    public void setDevices_mac(String devices_mac) {
        this.devices_mac = devices_mac;
    }

    public boolean isOpening_devices() {
        return opening_devices;
    }

    public void setOpening_devices(boolean opening_devices) {
        this.opening_devices = opening_devices;
    }

    public int getRemaining_time() {
        return remaining_time;
    }

    public void setRemaining_time(int remaining_time) {
        this.remaining_time = remaining_time;
    }

    public int getDevices_error_code() {
        return devices_error_code;
    }

    public void setDevices_error_code(int devices_error_code) {
        this.devices_error_code = devices_error_code;
    }

    public int getStove() {
        return stove;
    }

    public void setStove(int stove) {
        this.stove = stove;
    }

    public MultiPromptsBean getMultiPromptsBean() {
        return multiPromptsBean;
    }

    public void setMultiPromptsBean(MultiPromptsBean mb) {
        this.multiPromptsBean = mb;
    }

    public boolean isHastips() {
        return hastips;
    }

    public void setHastips(boolean hastips) {
        this.hastips = hastips;
    }

    @Override
    public String toString() {
        // Prints only a subset of the fields and calls the recipe's own toString, which shows as
        // null after the no-argument constructor.
        return "GreatRecipes{" +
                "thisrecipes=" + thisrecipes +
                ", sum_setup_time=" + sum_setup_time +
                ", cooking_time=" + cooking_time +
                ", free_time=" + free_time +
                ", cooking_time_merger=" + cooking_time_merger +
                ", cooking_time_after=" + cooking_time_after +
                ", number_of_list=" + number_of_list +
                ", nocooking=" + nocooking +
                ", no_cooking_error=" + no_cooking_error +
                ", cooking_working_time=" + cooking_working_time  +
                '}';
    }

    /**
     * Unlike toString it dereferences thisrecipes to read its name, so a recipe must be set first;
     * after the no-argument constructor alone this call cannot reach the name.
     */
    public String toStringShort() {
        final StringBuffer sb = new StringBuffer("{");
        sb.append("before_prepare_time=").append(before_prepare_time);
        sb.append(", sum_setup_time=").append(sum_setup_time);
        sb.append(", free_time=").append(free_time);
        sb.append(", cooking_time=").append(cooking_time);
        sb.append(", cooking_time_after=").append(cooking_time_after);
        sb.append(", cooking_time_merger=").append(cooking_time_merger);
        sb.append(", recipes_name=").append(thisrecipes.getName());
        sb.append('}');
        return sb.toString();
    }

    /**
     * Adds up getIndex of each cooking step, stores the total through setSum_setup_time and
     * returns it. Steps with indexes 1, 2 and 3 give 6, and an empty step list gives 0.
     * setThisrecipes does not call it, so after swapping the recipe a caller must rerun it to keep
     * sum_setup_time in step.
     */
    public int setSumSetupTime(){
        int sumtime = 0;
        for (CookingStep cookingStep:getThisrecipes().getCooking_steps()){
            sumtime += cookingStep.getIndex();
        }
        setSum_setup_time(sumtime);
        return sumtime;
    }

}
