/*
 * Builds a fixed, in-memory catalogue of twenty recipes, each an AutoinputBean holding rows of
 * MajorIngredients, which callers read back through the list accessor. The list starts empty, and
 * start() must run before it holds anything. start() creates every recipe from literal strings and
 * then appends them all in a fixed order. The getter and setter hand out and replace the same list
 * object that start() appends to, so whichever list was set last is the one filled and the one
 * read. Nothing checks for duplicates, so each further start() call appends another full set.
 */
package com.fq.android.fangtai.data.recipes;

import java.util.ArrayList;
import java.util.List;

public class AutoinputBeanLocal {

    /**
     * Initialised to an empty ArrayList, so get returns a non-null, empty list before start()
     * runs. The list is mutable and keeps insertion order, which start() relies on to put the
     * first recipe it builds at index 0.
     */
    private List<AutoinputBean> autoinputBeen = new ArrayList<>();

    /**
     * Returns the field itself rather than a copy. Callers that add, remove or reorder entries
     * change what later get calls and start() see. A caller that holds the result from before
     * start() sees the twenty recipes appear in that same object afterwards.
     */
    public List<AutoinputBean> getAutoinputBeen() {
        return autoinputBeen;
    }

    /**
     * Replaces the list reference without copying it, and start() then appends into the caller's
     * list. A list that already has entries ends up with those entries followed by the twenty
     * recipes. If null is set, start() throws NullPointerException at its first add.
     */
    public void setAutoinputBeen(List<AutoinputBean> autoinputBeen) {
        this.autoinputBeen = autoinputBeen;
    }

    /**
     * Each recipe is filled completely in a local variable, and all twenty are appended in one
     * block at the end, so this method never leaves a half-built recipe in the list. On a fresh
     * instance one run gives size 20. A second run gives 40, with indices 20 to 39 being new
     * objects whose contents match 0 to 19.
     */
    public void start(){
        // The three constructor arguments passed here are the dish name, a difficulty label and a
        // cooking-time label, all plain text. The time is text with a Chinese unit, not a number,
        // so anything sorting or comparing recipes by time would have to parse it.
        AutoinputBean tempbean = new AutoinputBean("戚风蛋糕","新手","60分钟");
        // Each MajorIngredients call passes the amount text first and the ingredient name second.
        // Amounts mix units such as grams, drops, spoons and counts, and the salt row below has no
        // unit at all. This class stores them as free text and never parses them.
        tempbean.addMajorautoinput(new MajorIngredients("2个","蛋清"));
        tempbean.addMajorautoinput(new MajorIngredients("32g","细砂糖"));
        tempbean.addMajorautoinput(new MajorIngredients("6滴","柠檬汁"));
        tempbean.addMajorautoinput(new MajorIngredients("40g","低筋面粉"));
        tempbean.addMajorautoinput(new MajorIngredients("6g","玉米淀粉"));
        tempbean.addMajorautoinput(new MajorIngredients("2个","蛋黄"));
        tempbean.addMajorautoinput(new MajorIngredients("32g","牛奶"));
        tempbean.addMajorautoinput(new MajorIngredients("32g","玉米油"));
        tempbean.addMajorautoinput(new MajorIngredients("0.5","盐"));
        tempbean.addMajorautoinput(new MajorIngredients("2滴","香草精"));

        AutoinputBean tempbean1 = new AutoinputBean("清蒸鲈鱼","新手","15分钟");
        // An amount can carry a parenthesised note inside the same string, here an approximate
        // weight. The amount field is therefore not limited to a number plus a unit.
        tempbean1.addMajorautoinput(new MajorIngredients("1条（约500g）","新鲜鲈鱼"));
        tempbean1.addMajorautoinput(new MajorIngredients("3根","小葱"));
        tempbean1.addMajorautoinput(new MajorIngredients("4片","姜"));
        tempbean1.addMajorautoinput(new MajorIngredients("2汤匙","蒸鱼豉油"));
        tempbean1.addMajorautoinput(new MajorIngredients("1汤匙","料酒"));
        tempbean1.addMajorautoinput(new MajorIngredients("2汤匙","色拉油"));
        tempbean1.addMajorautoinput(new MajorIngredients("2g","盐"));

        AutoinputBean tempbean2 = new AutoinputBean("蔓越莓饼干","新手","60分钟");
        tempbean2.addMajorautoinput(new MajorIngredients("40g","蔓越莓干"));
        tempbean2.addMajorautoinput(new MajorIngredients("1/4茶匙","朗姆酒"));
        tempbean2.addMajorautoinput(new MajorIngredients("83g","黄油"));
        tempbean2.addMajorautoinput(new MajorIngredients("50g","糖粉"));
        tempbean2.addMajorautoinput(new MajorIngredients("17g","全蛋"));
        tempbean2.addMajorautoinput(new MajorIngredients("117g","低筋面粉"));

        AutoinputBean tempbean3 = new AutoinputBean("双椒鳙鱼头","初级","30分钟");
        tempbean3.addMajorautoinput(new MajorIngredients("1个（约1000g）","新鲜鳙鱼头"));
        tempbean3.addMajorautoinput(new MajorIngredients("2瓣","蒜"));
        tempbean3.addMajorautoinput(new MajorIngredients("半根","大葱"));
        tempbean3.addMajorautoinput(new MajorIngredients("4片","姜"));
        tempbean3.addMajorautoinput(new MajorIngredients("2个","红尖椒"));
        tempbean3.addMajorautoinput(new MajorIngredients("1段","大蒜芯"));
        tempbean3.addMajorautoinput(new MajorIngredients("5汤匙","青剁椒"));
        tempbean3.addMajorautoinput(new MajorIngredients("5汤匙","红剁椒"));
        tempbean3.addMajorautoinput(new MajorIngredients("2汤匙","豆豉"));
        tempbean3.addMajorautoinput(new MajorIngredients("2汤匙","色拉油"));
        tempbean3.addMajorautoinput(new MajorIngredients("3汤匙","红油"));
        tempbean3.addMajorautoinput(new MajorIngredients("2汤匙","料酒"));
        tempbean3.addMajorautoinput(new MajorIngredients("1.5汤匙","盐"));
        tempbean3.addMajorautoinput(new MajorIngredients("1汤匙","淀粉水"));

        AutoinputBean tempbean4 = new AutoinputBean("椰丝球","新手","15分钟");
        tempbean4.addMajorautoinput(new MajorIngredients("50g","细砂糖"));
        tempbean4.addMajorautoinput(new MajorIngredients("50g","黄油"));
        tempbean4.addMajorautoinput(new MajorIngredients("2个","蛋黄"));
        tempbean4.addMajorautoinput(new MajorIngredients("20g","牛奶或椰浆"));
        tempbean4.addMajorautoinput(new MajorIngredients("100g","椰丝"));
        tempbean4.addMajorautoinput(new MajorIngredients("35g","低筋面粉"));
        tempbean4.addMajorautoinput(new MajorIngredients("15g","椰粉"));
        tempbean4.addMajorautoinput(new MajorIngredients("10g","椰丝(沾表面)"));

        AutoinputBean tempbean5 = new AutoinputBean("梅干菜扣肉","初级","60分钟");
        tempbean5.addMajorautoinput(new MajorIngredients("200g","猪五花肉"));
        tempbean5.addMajorautoinput(new MajorIngredients("80g（干重）","梅干菜"));
        tempbean5.addMajorautoinput(new MajorIngredients("4段","葱"));
        tempbean5.addMajorautoinput(new MajorIngredients("3片","姜"));
        tempbean5.addMajorautoinput(new MajorIngredients("糖2茶匙","糖"));
        tempbean5.addMajorautoinput(new MajorIngredients("2/3茶匙","鸡精"));
        tempbean5.addMajorautoinput(new MajorIngredients("1/8茶匙","盐"));
        tempbean5.addMajorautoinput(new MajorIngredients("2汤匙","料酒"));
        tempbean5.addMajorautoinput(new MajorIngredients("2汤匙","老抽"));
        tempbean5.addMajorautoinput(new MajorIngredients("2汤匙","海鲜酱"));
        tempbean5.addMajorautoinput(new MajorIngredients("2汤匙","色拉油"));
        tempbean5.addMajorautoinput(new MajorIngredients("1小片","桂皮"));
        tempbean5.addMajorautoinput(new MajorIngredients("1颗","八角"));

        AutoinputBean tempbean6 = new AutoinputBean("曲奇饼干","新手","30分钟");
        tempbean6.addMajorautoinput(new MajorIngredients("200g","黄油"));
        tempbean6.addMajorautoinput(new MajorIngredients("80g（干重）","细砂糖"));
        tempbean6.addMajorautoinput(new MajorIngredients("4段","全蛋"));
        tempbean6.addMajorautoinput(new MajorIngredients("3片","盐"));
        tempbean6.addMajorautoinput(new MajorIngredients("糖2茶匙","牛奶"));
        tempbean6.addMajorautoinput(new MajorIngredients("2/3茶匙","低筋面粉"));
        tempbean6.addMajorautoinput(new MajorIngredients("1/8茶匙","奶粉"));

        AutoinputBean tempbean7 = new AutoinputBean("蟹粉狮子头","高级","60分钟");
        tempbean7.addMajorautoinput(new MajorIngredients("500g","五花肉"));
        tempbean7.addMajorautoinput(new MajorIngredients("150g","猪仔排"));
        tempbean7.addMajorautoinput(new MajorIngredients("2只（取蟹肉30g、蟹黄30g）","螃蟹"));
        tempbean7.addMajorautoinput(new MajorIngredients("5g","姜末"));
        tempbean7.addMajorautoinput(new MajorIngredients(" 5片","青菜叶"));
        tempbean7.addMajorautoinput(new MajorIngredients("4个","青菜心"));
        tempbean7.addMajorautoinput(new MajorIngredients("1个","鸡蛋"));
        tempbean7.addMajorautoinput(new MajorIngredients("5g","葱花"));
        tempbean7.addMajorautoinput(new MajorIngredients("80g","笋"));
        tempbean7.addMajorautoinput(new MajorIngredients("3茶匙","虾籽"));
        tempbean7.addMajorautoinput(new MajorIngredients("1.5茶匙","盐"));
        tempbean7.addMajorautoinput(new MajorIngredients("1汤匙","料酒"));
        tempbean7.addMajorautoinput(new MajorIngredients("3汤匙","干淀粉"));
        tempbean7.addMajorautoinput(new MajorIngredients("1个","姜"));
        tempbean7.addMajorautoinput(new MajorIngredients("1根","葱"));

        AutoinputBean tempbean8 = new AutoinputBean("鸡翅","新手","15分钟");
        tempbean8.addMajorautoinput(new MajorIngredients("500g","鸡翅中"));
        // This row has an amount of two spaces and a name ending in a colon, so it reads as a
        // heading for the seasoning rows after it. It sits in the same ingredient list as real
        // ingredients, so any count of this recipe's rows includes it.
        tempbean8.addMajorautoinput(new MajorIngredients("  ","烤肉料："));
        tempbean8.addMajorautoinput(new MajorIngredients("3g","盐"));
        tempbean8.addMajorautoinput(new MajorIngredients("10g","糖"));
        tempbean8.addMajorautoinput(new MajorIngredients("3g","辣椒粉"));
        tempbean8.addMajorautoinput(new MajorIngredients("3g","孜然粉"));
        tempbean8.addMajorautoinput(new MajorIngredients("1g","白胡椒粉"));
        // Here a bare letter t is the unit, while other recipes spell their spoon units out, and
        // the pizza recipe uses an upper-case T. The unit text is kept exactly as written, with no
        // normalising.
        tempbean8.addMajorautoinput(new MajorIngredients("1t","生抽"));
        tempbean8.addMajorautoinput(new MajorIngredients("2t","料酒"));


        AutoinputBean tempbean9 = new AutoinputBean("蒜蓉蒸扇贝","初级","10分钟");
        tempbean9.addMajorautoinput(new MajorIngredients("6个","扇贝"));
        tempbean9.addMajorautoinput(new MajorIngredients("40g","干粉丝"));
        tempbean9.addMajorautoinput(new MajorIngredients("50g","蒜"));
        tempbean9.addMajorautoinput(new MajorIngredients("1根","小葱"));
        tempbean9.addMajorautoinput(new MajorIngredients("1/4个","红彩椒"));
        tempbean9.addMajorautoinput(new MajorIngredients("5汤匙","色拉油"));
        tempbean9.addMajorautoinput(new MajorIngredients("4茶匙","生抽"));
        tempbean9.addMajorautoinput(new MajorIngredients("1汤匙","料酒"));
        tempbean9.addMajorautoinput(new MajorIngredients("0.5茶匙","鸡精"));
        // The last amount is a word meaning "as needed" rather than a quantity. Amount strings
        // cannot be assumed to begin with a digit.
        tempbean9.addMajorautoinput(new MajorIngredients("适量","白胡椒粉"));


        AutoinputBean tempbean10 = new AutoinputBean("牛排","初级","10分钟");
        // One amount string can hold a total weight, a per-piece range, a thickness and a piece
        // count together. Any display width or parsing must allow for amounts far longer than a
        // few characters.
        tempbean10.addMajorautoinput(new MajorIngredients("300g（每片重50-90g、厚约2cm、每份约4片）","雪龙黑牛菲力牛扒"));
        tempbean10.addMajorautoinput(new MajorIngredients("8g","橄榄油"));
        tempbean10.addMajorautoinput(new MajorIngredients("1/2t","蒙特利牛排调料"));

        AutoinputBean tempbean11 = new AutoinputBean("柳叶蒸饺","新手","15分钟");
        // An empty-string amount with a colon-ended name marks the start of the filling rows. The
        // second such row below marks the start of the wrapper rows. Both groups live in one flat
        // list, so the grouping exists only through the order of the add calls.
        tempbean11.addMajorautoinput(new MajorIngredients("","馅料："));
        tempbean11.addMajorautoinput(new MajorIngredients("400g","五花肉糜"));
        tempbean11.addMajorautoinput(new MajorIngredients("4g","葱花"));
        tempbean11.addMajorautoinput(new MajorIngredients("4g","姜末"));
        tempbean11.addMajorautoinput(new MajorIngredients("1个","鸡蛋清"));
        tempbean11.addMajorautoinput(new MajorIngredients("50g","清水"));
        tempbean11.addMajorautoinput(new MajorIngredients("1汤匙","料酒"));
        tempbean11.addMajorautoinput(new MajorIngredients("3g","老抽"));
        tempbean11.addMajorautoinput(new MajorIngredients("8g","生抽"));
        tempbean11.addMajorautoinput(new MajorIngredients("3g","盐"));
        tempbean11.addMajorautoinput(new MajorIngredients("6g","白糖"));
        tempbean11.addMajorautoinput(new MajorIngredients("6g","香油"));

        // Because the grouping depends on position alone, moving this heading row, or any row
        // around it, changes which group a consumer reading the list in order would place those
        // ingredients in.
        tempbean11.addMajorautoinput(new MajorIngredients("","饺皮："));
        tempbean11.addMajorautoinput(new MajorIngredients("300g","中筋面粉"));
        // Both fields here hold ranges: the amount gives a weight range and the name carries a
        // temperature range in parentheses. Either field can contain extra notes beyond a plain
        // value.
        tempbean11.addMajorautoinput(new MajorIngredients("140-150g","温水（50-60度）"));

        AutoinputBean tempbean12 = new AutoinputBean("蛋挞","新手","30分钟");
        tempbean12.addMajorautoinput(new MajorIngredients("2个","蛋黄"));
        tempbean12.addMajorautoinput(new MajorIngredients("120g","淡奶油"));
        tempbean12.addMajorautoinput(new MajorIngredients("50g","牛奶"));
        tempbean12.addMajorautoinput(new MajorIngredients("15g","糖粉"));
        tempbean12.addMajorautoinput(new MajorIngredients("2滴","香草精"));
        tempbean12.addMajorautoinput(new MajorIngredients("9个","冷冻蛋挞皮"));

        AutoinputBean tempbean13 = new AutoinputBean("荷叶粉蒸肉","高级","30分钟");
        tempbean13.addMajorautoinput(new MajorIngredients("220g","猪五花肉"));
        tempbean13.addMajorautoinput(new MajorIngredients("1张","干荷叶"));
        tempbean13.addMajorautoinput(new MajorIngredients("适量","蒸肉粉"));
        tempbean13.addMajorautoinput(new MajorIngredients("2段","葱"));
        tempbean13.addMajorautoinput(new MajorIngredients("2片","姜"));
        tempbean13.addMajorautoinput(new MajorIngredients("1/2个","鸡蛋液"));
        tempbean13.addMajorautoinput(new MajorIngredients("1汤匙","料酒"));
        tempbean13.addMajorautoinput(new MajorIngredients("1茶匙","生抽"));
        tempbean13.addMajorautoinput(new MajorIngredients("1茶匙","老抽"));
        tempbean13.addMajorautoinput(new MajorIngredients("1/4茶匙","芝麻油"));
        tempbean13.addMajorautoinput(new MajorIngredients("1/4茶匙","糖"));
        tempbean13.addMajorautoinput(new MajorIngredients("1/8茶匙","盐"));

        AutoinputBean tempbean14 = new AutoinputBean("披萨","新手","15分钟");
        // The first heading row of this recipe folds the base size into its colon-ended label. A
        // second empty-amount heading further down starts the topping rows.
        tempbean14.addMajorautoinput(new MajorIngredients("","10寸披萨饼底："));
        tempbean14.addMajorautoinput(new MajorIngredients("150g","中筋面粉"));
        tempbean14.addMajorautoinput(new MajorIngredients("3g","盐"));
        tempbean14.addMajorautoinput(new MajorIngredients("4g","细砂糖"));
        tempbean14.addMajorautoinput(new MajorIngredients("15g","橄榄油"));
        tempbean14.addMajorautoinput(new MajorIngredients("1.5g","干酵母"));
        tempbean14.addMajorautoinput(new MajorIngredients("80g","水"));
        tempbean14.addMajorautoinput(new MajorIngredients("","馅料："));
        tempbean14.addMajorautoinput(new MajorIngredients("3T","披萨酱"));
        tempbean14.addMajorautoinput(new MajorIngredients("100g","马苏里拉奶酪丝"));
        tempbean14.addMajorautoinput(new MajorIngredients("20g","红椒"));
        tempbean14.addMajorautoinput(new MajorIngredients("20g","青椒"));
        tempbean14.addMajorautoinput(new MajorIngredients("20g","洋葱"));
        tempbean14.addMajorautoinput(new MajorIngredients("4个","鲜虾仁"));
        tempbean14.addMajorautoinput(new MajorIngredients("1片","培根片"));
        tempbean14.addMajorautoinput(new MajorIngredients("1t","橄榄油"));
        tempbean14.addMajorautoinput(new MajorIngredients("少许","黑胡椒碎"));

        AutoinputBean tempbean15 = new AutoinputBean("鸡煲","初级","60分钟");

        // Both strings begin with a leading space, and the amount repeats the item together with
        // its count and weight. Values are stored as given, with no trimming.
        tempbean15.addMajorautoinput(new MajorIngredients(" 鸡1只（母鸡仔，1000g左右）"," 鸡（母鸡仔）"));
        tempbean15.addMajorautoinput(new MajorIngredients("2个","香菇"));
        tempbean15.addMajorautoinput(new MajorIngredients("80g","海鲜菇"));
        tempbean15.addMajorautoinput(new MajorIngredients("2颗","红枣"));
        tempbean15.addMajorautoinput(new MajorIngredients("10颗","枸杞"));
        tempbean15.addMajorautoinput(new MajorIngredients("2根","葱"));
        tempbean15.addMajorautoinput(new MajorIngredients("4片","姜"));
        tempbean15.addMajorautoinput(new MajorIngredients("2汤匙","料酒"));
        tempbean15.addMajorautoinput(new MajorIngredients("1.5汤匙","盐"));
        tempbean15.addMajorautoinput(new MajorIngredients("1/2茶匙","味精"));
        tempbean15.addMajorautoinput(new MajorIngredients("1茶匙","色拉油"));
        tempbean15.addMajorautoinput(new MajorIngredients("1300mL","水"));

        AutoinputBean tempbean16 = new AutoinputBean("秋刀鱼","初级","15分钟");
        tempbean16.addMajorautoinput(new MajorIngredients("2条","秋刀鱼"));
        tempbean16.addMajorautoinput(new MajorIngredients("1t","海盐"));
        tempbean16.addMajorautoinput(new MajorIngredients("半个","柠檬"));

        AutoinputBean tempbean17 = new AutoinputBean("剁椒基围虾","初级","10分钟");
        tempbean17.addMajorautoinput(new MajorIngredients("300g","基尾"));
        tempbean17.addMajorautoinput(new MajorIngredients("20g","剁椒"));
        tempbean17.addMajorautoinput(new MajorIngredients("10g","葱"));
        tempbean17.addMajorautoinput(new MajorIngredients("5g","姜"));
        tempbean17.addMajorautoinput(new MajorIngredients("10g","蒜"));
        tempbean17.addMajorautoinput(new MajorIngredients("1汤匙","料酒"));
        tempbean17.addMajorautoinput(new MajorIngredients("2汤匙","色拉油"));
        tempbean17.addMajorautoinput(new MajorIngredients("20g","蕃茄酱"));
        tempbean17.addMajorautoinput(new MajorIngredients("1/4茶匙","盐"));

        AutoinputBean tempbean18 = new AutoinputBean("鱿鱼","初级","10分钟");
        tempbean18.addMajorautoinput(new MajorIngredients("2只（净重约300-350g）","鲜鱿鱼"));
        // This recipe has two colon-ended heading rows with empty amounts, one for the marinade
        // and one for the grilling sauce. Each heading applies to the rows that follow it until
        // the next heading.
        tempbean18.addMajorautoinput(new MajorIngredients("","腌料："));
        tempbean18.addMajorautoinput(new MajorIngredients("30g","大葱段"));
        tempbean18.addMajorautoinput(new MajorIngredients("30g","姜片"));
        tempbean18.addMajorautoinput(new MajorIngredients("15g","料酒"));
        tempbean18.addMajorautoinput(new MajorIngredients("60g","海鲜酱"));
        tempbean18.addMajorautoinput(new MajorIngredients("1/4个","鲜柠檬"));
        tempbean18.addMajorautoinput(new MajorIngredients("","烧烤酱汁："));
        tempbean18.addMajorautoinput(new MajorIngredients("1.5t","孜然粉"));
        tempbean18.addMajorautoinput(new MajorIngredients("1t","甜辣粉"));
        // The same oil appears twice here, told apart only by a trailing digit in the name.
        // Ingredient names within one recipe are unique only because of that suffix, so removing
        // it would give two rows with identical names.
        tempbean18.addMajorautoinput(new MajorIngredients("30g","色拉油1"));
        tempbean18.addMajorautoinput(new MajorIngredients("20g","色拉油2"));

        AutoinputBean tempbean19 = new AutoinputBean("上汤娃娃菜","初级","15分钟");
        tempbean19.addMajorautoinput(new MajorIngredients("350g","娃娃菜"));
        tempbean19.addMajorautoinput(new MajorIngredients("30g","红彩椒"));
        tempbean19.addMajorautoinput(new MajorIngredients("30g","咸肉"));
        tempbean19.addMajorautoinput(new MajorIngredients("1个","松花蛋"));
        tempbean19.addMajorautoinput(new MajorIngredients("5g","大蒜"));
        tempbean19.addMajorautoinput(new MajorIngredients("1汤匙","食用油"));
        tempbean19.addMajorautoinput(new MajorIngredients("1/2茶匙","盐"));
        tempbean19.addMajorautoinput(new MajorIngredients("1/4茶匙","糖"));
        tempbean19.addMajorautoinput(new MajorIngredients("1/4茶匙","香油"));
        tempbean19.addMajorautoinput(new MajorIngredients("1茶匙","淀粉"));
        tempbean19.addMajorautoinput(new MajorIngredients("150g","清水"));

        // The append order fixes each recipe's index, from the chiffon cake at 0 to the
        // baby-cabbage dish at 19. Changing this order shifts the index of every recipe after the
        // point of change.
        autoinputBeen.add(tempbean);
        autoinputBeen.add(tempbean1);
        autoinputBeen.add(tempbean2);
        autoinputBeen.add(tempbean3);
        autoinputBeen.add(tempbean4);
        autoinputBeen.add(tempbean5);
        autoinputBeen.add(tempbean6);
        autoinputBeen.add(tempbean7);
        autoinputBeen.add(tempbean8);
        autoinputBeen.add(tempbean9);
        autoinputBeen.add(tempbean10);
        autoinputBeen.add(tempbean11);
        autoinputBeen.add(tempbean12);
        autoinputBeen.add(tempbean13);
        autoinputBeen.add(tempbean14);
        autoinputBeen.add(tempbean15);
        autoinputBeen.add(tempbean16);
        autoinputBeen.add(tempbean17);
        autoinputBeen.add(tempbean18);
        // After this last append the list holds exactly twenty more entries than it did when
        // start() was called, whatever it contained before.
        autoinputBeen.add(tempbean19);

    }
}
