/*
 * Plans the timing of several recipes cooked side by side, and also holds small helpers for device
 * ids, cooking progress, byte splitting and Chinese numerals. UptadeCookingTimeFirst sorts by
 * cooking time and writes each recipe's merged cooking time, start offset and free time.
 * UptadeCookingTimeSecond reads those merged times, re-sorts by them and recomputes free times. It
 * then hands the list to bubbleSortByCookingMergerTimeFinal, which orders it longest first,
 * numbers it and chains the final free and preparation offsets. The planning methods sort the list
 * they receive in place, write into its GreatRecipes objects and return it. While cooking runs,
 * updateTimeWorking shrinks the shared free time, and the getNocooking helpers, lastCookingtime
 * and TimeOfSumTime read the planned values back.
 */
package com.fq.android.fangtai.utils;

import com.fq.android.fangtai.data.recipes.superrecipes.GreatRecipes;
import com.fq.android.fangtai.helper.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 多线程计算方法
 *
 */

public class MultithreadingUtils {
    /**
     * Start value for the running minimum in updateTimeWorking; if the minimum is still exactly
     * this after the scan, no free time is reduced.
     */
    public static int MAXFREETIME = 99999;//最大空闲时间

    /**对各个线程按cook time的大小进行排序,
     * cook time小的在前，相同时备料时间小的在前
     * @param list
     * @return
     */
    public static List<GreatRecipes> bubbleSortByCookingTime(List<GreatRecipes> list) {
        // 多线程排序
        Collections.sort(list, new Comparator<GreatRecipes>() {
            @Override
            public int compare(GreatRecipes arg0, GreatRecipes arg1) {
                // Ascending by cooking time, ties ascending by setup time; e.g. (cook 2, setup 5)
                // sorts before (cook 2, setup 6), and both sort before (cook 3, setup 1).
                int va = arg0.getCooking_time() - arg1.getCooking_time();
                if (va == 0) {
                    return arg0.getSum_setup_time() - arg1.getSum_setup_time();
                } else {
                    return va;
                }
            }
        });

        // Logs the new order; the list returned is the argument itself, sorted in place by
        // Collections.sort.
        for (GreatRecipes re : list
             ) {
            LogHelper.i("================ " + re.toStringShort());
        }
        return list;
    }

    /**
     * 按cook time排序后执行该方法计算各参数
     * 更新备料时间，合并烹饪时间
     * @param list
     * @return
     */
    public static List<GreatRecipes> UptadeCookingTimeFirst(List<GreatRecipes> list) {
        //为空时直接返回
        if(list == null){
            return null;
        }

        // The accumulation below relies on this order: each recipe is placed after all recipes
        // with shorter cooking times.
        list = bubbleSortByCookingTime(list); // 按烹饪时间进行排下序,cook time小的在前
        // With zero or one recipe nothing is computed, so a single recipe's merged time keeps
        // whatever value it had.
        int mun = list.size();
        //数组小于等于1时，直接返回原数组；
        if(mun <= 1){

        }else{
            //数组大于1时，执行计算各数值的方法
            int temp_sum = list.get(0).getSum_setup_time() + list.get(0).getCooking_time();
            // temp_work is the running sum of cooking times; temp_sum starts as the first recipe's
            // setup plus cooking time and then grows by setup times.
            int temp_work = list.get(0).getCooking_time();
            // The first recipe gets no start offset and no free time here; only recipes from index
            // 1 get those.
            list.get(0).setCooking_time_merger(temp_work);//第一个烹饪时间就是合并时间
            // Example: A (cook 2, setup 5), then B (cook 3, setup 1) gives temp_sum 7 and
            // temp_work 2. B gets after 2 and merger 5, and temp_work becomes 5. Since 7 >= 5, B's
            // free time is 7 - 5 = 2 and temp_sum becomes 8.
            for (int i = 1 ; i < mun; i++) {
                //更新当前菜在前面快制作的时间之后制作
                list.get(i).setCooking_time_after(temp_work);
                //计算当前菜合并时间是前方菜品时间之和
                list.get(i).setCooking_time_merger(list.get(i).getCooking_time() + temp_work);
                //累添加前方菜品制作时间
                temp_work = temp_work + list.get(i).getCooking_time();
                //占用一个备料时间,若之前的累计制作时间大于当前菜品合并时间，说明不需要备料，即时间都是空闲时间
                if (temp_sum >= list.get(i).getCooking_time_merger()) {
                    //空闲时间需要排除前方菜品的制作
                    int free_time = temp_sum - temp_work;
                    // temp_work already includes this recipe, so here it equals its merged time
                    // and the free time cannot be negative.
                    list.get(i).setFree_time(free_time);
                    //不需要备料，该备料时间累计在前方菜制作时间之后
                    temp_sum = temp_sum + list.get(i).getSum_setup_time() ;
                } else {
                    // Example: A (cook 2, setup 3), then B (cook 4, setup 1) gives temp_sum 5,
                    // which is below B's merger of 6. B's free time is 0 and temp_sum becomes 6 +
                    // 1 = 7.
                    list.get(i).setFree_time(0);
                    //需要备料，将上一菜制作时间之后累加备菜时间，作为该道菜的合并备菜时间
                    temp_sum = temp_work + list.get(i).getSum_setup_time();
                }
            }
            for (GreatRecipes re : list
                    ) {
                LogHelper.i("================ " + re.toStringShort());
            }
        }

        return list;
    }

    /**
     * 对各个原料的总时间，cook time的大小进行排序,
     * 总时间最大的在前进行制作
     * @param list
     * @return
     */
    public static List<GreatRecipes> bubbleSortByCookingMergerTimeFinal(List<GreatRecipes> list) {
        // 多线程排序，优先考虑原料总时间大的菜谱制作，接着考虑原料制作时间长的进行制作
        Collections.sort(list, new Comparator<GreatRecipes>() {
            @Override
            public int compare(GreatRecipes arg0, GreatRecipes arg1) {
                // Descending by merged time, ties descending by setup time, so the recipe with the
                // longest merged time becomes number 1.
                int va = arg1.getCooking_time_merger() - arg0.getCooking_time_merger();
                if (va == 0) {
                    return arg1.getSum_setup_time() - arg0.getSum_setup_time();
                } else {
                    return va;
                }
            }
        });

        // Recipe i gets before_time equal to the sum of the setup times of recipes 0 to i-1 in
        // this order.
        int before_time = 0;
        //更新其它参数
        for (int i = 0; i < list.size(); i++) {
            //任务进行编号,方便下面判断
            list.get(i).setNumber_of_list(i + 1);
            // Remaining time is reset to the full cooking time on every call.
            list.get(i).setRemaining_time(list.get(i).getCooking_time());
            LogHelper.i("================ 最后 更新前" + list.get(i).toStringShort());
            // Free time chains from the previous recipe and overwrites any earlier value: previous
            // (merger 6, free 0) and current (setup 3, merger 2) give 0 + 6 - 3 - 2 = 1. The first
            // recipe keeps its free time and gets no before_prepare_time.
            if(i >= 1){//第一个无前一菜品比较
                //当前菜比前方菜多需要累加的一个备料时间
                before_time = before_time + list.get(i -1).getSum_setup_time();
                //当前菜的前方菜累计备料时间
                list.get(i).setBefore_prepare_time(before_time);
                //当前菜的空闲时间为之前每道菜都充裕的空闲时间的总和减去当前菜的备料时间和制作时间之和。
                list.get(i).setFree_time(list.get(i -1).getFree_time() + list.get(i -1).getCooking_time_merger() - list.get(i).getSum_setup_time() - list.get(i).getCooking_time_merger());
            }
            LogHelper.i("================ 最后" + list.get(i).toStringShort());

        }
        return list;
    }

    /**
     * 对各个原料的总时间，cook time的大小进行排序,
     * 总时间小的在前，中间结果
     * @param list
     * @return
     */
    public static List<GreatRecipes> bubbleSortByCookingMergerTime(List<GreatRecipes> list) {
        // 多线程排序
        Collections.sort(list, new Comparator<GreatRecipes>() {
            @Override
            public int compare(GreatRecipes arg0, GreatRecipes arg1) {
                // Ascending by merged time, ties ascending by setup time.
                int va = arg0.getCooking_time_merger() - arg1.getCooking_time_merger();
                if (va == 0 ) {
                    return arg0.getSum_setup_time() - arg1.getSum_setup_time();
                } else {
                    return va;
                }
            }
        });
        for (GreatRecipes re : list
                ) {
            LogHelper.i("================ " + re.toStringShort());
        }
        return list;
    }
    /**
     * 按原料的总时间排序后执行该方法计算各参数
     * 更新备料空闲时间，
     * @param list
     * @return
     */
    public static List<GreatRecipes> UptadeCookingTimeSecond(List<GreatRecipes> list) {
        //为空时直接返回
        if(list == null){
            return null;
        }

        // The merged times this sorts by must already be set, as UptadeCookingTimeFirst does.
        list = bubbleSortByCookingMergerTime(list); // 按总时间进行排下序,总时间小的在前
        int mun = list.size();
        //数组小于等于1时，直接返回原数组；
        if(mun <= 1){
            // A single recipe is numbered and given its remaining time here directly, without
            // passing through bubbleSortByCookingMergerTimeFinal.
            if(list.size() == 1){//只有一道菜时
                list.get(0).setNumber_of_list(1);//编号
                list.get(0).setRemaining_time(list.get(0).getCooking_time());
            }

        }else{
            //数组大于1时，执行计算各数值的方法
            int temp_sum = 0;
            int temp_work = 0;
            // Example after sorting: X (merger 2, setup 3), Y (merger 6, setup 1). At i=0, 0 <= 2,
            // so temp_sum becomes 5 and X's free time is 0. At i=1, 5 <= 6, so X's free time
            // becomes 6 - 5 = 1, temp_sum becomes 7 and Y's free time is 0.
            for (int i = 0 ; i < mun; i++){

                int work_time = list.get(i).getSum_setup_time() + list.get(i).getCooking_time_merger();
                //累添加前方菜品制作时间
                temp_work = list.get(i).getCooking_time_merger();
                //占用一个备料时间,若之前的累计制作时间大于当前菜品合并时间，说明不需要备料，即时间都是空闲时间
                if (temp_sum <= temp_work) {
                    //空闲时间为当前菜比前方一道菜的菜品制作时间多出来的时间
                    if(i >= 1){
                        // Overwrites the previous recipe's free time, even when that recipe took
                        // the else branch.
                        list.get(i -1).setFree_time(temp_work - temp_sum);
                    }

                    //需要备料，合并时间，将上一菜制作时间之后累加备菜时间，作为该道菜的合并备菜时间
                    temp_sum = work_time;
                    list.get(i).setFree_time(0);
                } else {
                    //空闲时间为之前累计时间 之差
                    int free_time = temp_sum - temp_work;
                    // A recipe whose merged time ends before temp_sum gets the gap as free time,
                    // and only its setup time extends temp_sum.
                    list.get(i).setFree_time(free_time);
                    //不需要备料，该备料时间累计在前方菜制作时间之后,合并时间
                    temp_sum = temp_sum + list.get(i).getSum_setup_time() ;
                }
            }

            // Re-sorts descending and rechains free times from these values. With X and Y above, Y
            // stays at 0 and X gets 0 + 6 - 3 - 2 = 1.
            list = bubbleSortByCookingMergerTimeFinal(list);


        }

        return list;
    }

    /**
     * 得到一组数据最后完成的时间时间，既总时间
     * @param list
     * @return
     */
    public static int TimeOfSumTime(List<GreatRecipes> list) {

        // -1 marks a null or empty list.
        if(list == null || list.size() == 0 ){
            return -1;
        }

        //取最后完成的时间（最后一道菜）为总时间
        GreatRecipes greatRecipes = list.get(0);
        // Reads index 0, which after bubbleSortByCookingMergerTimeFinal is the recipe with the
        // largest merged time; e.g. setup 1, free 0 and merger 6 give 7.
        int time = greatRecipes.getSum_setup_time() + greatRecipes.getFree_time() + greatRecipes.getCooking_time_merger();
        return time;
    }

    /**
     * 得到不是占用烹饪中的菜谱List
     * @param list
     * @return
     */
    public  static List<GreatRecipes> getNocookingRecipes(List<GreatRecipes> list) {
        // Keeps list order and returns a new list, which is empty when no recipe matches.
        List<GreatRecipes> getNocookingRecipes = new ArrayList<>();
        for (GreatRecipes re: list
             ) {
            if(re.isNocooking()){
                getNocookingRecipes.add(re);
            }
        }
        return getNocookingRecipes;
    }
    /**
     * 得到不是占用烹饪中的菜谱第一条
     * @param list
     * @return
     */
    public  static GreatRecipes getNocookingRecipe(List<GreatRecipes> list) {
        // Every match is collected and logged before the first one is returned; null means every
        // recipe is cooking.
        List<GreatRecipes> getNocookingRecipes = new ArrayList<>();
        for (GreatRecipes re: list
                ) {
            if(re.isNocooking()){
                getNocookingRecipes.add(re);
                LogHelper.i("========= 不为烹饪中的菜谱" + getNocookingRecipes.size() + " ====  " + re.toStringShort());
            }
        }
        if(getNocookingRecipes.size() == 0){
            return null;
        }
        return getNocookingRecipes.get(0);
    }


    /**
     * 得到最后一个剩下的非烹饪菜品制作时间
     * @param list
     * @return
     */
    public static int lastCookingtime(List<GreatRecipes> list) {

        // Returns -1 for a null or empty list and 0 when every recipe is cooking. Otherwise it
        // returns the merged time of the last non-cooking recipe in list order.
        if(list == null || list.size() == 0 ){
            return -1;
        }
        List<GreatRecipes> temp = getNocookingRecipes(list);
        if(temp == null || temp.size() == 0){
            return 0;
        }
        GreatRecipes greatRecipes = temp.get(temp.size() - 1);
        int time = greatRecipes.getCooking_time_merger();
        return time;
    }

    /**
     * 得到剩下非烹饪菜品个数，除去最后一道菜
     * @param list
     * @return
     */
    public static int getNocookingRcipesCount(List<GreatRecipes> list) {
        // One is subtracted from the count, so the result is -1 when no recipe is left.
        int getNocookingRecipes = 0;
        for (GreatRecipes re : list) {
            if(re.isNocooking()){
                getNocookingRecipes++;
            }
        }
        //去掉最后一道菜
        return getNocookingRecipes - 1;
    }

    /**
     * Maps the four ids also listed in getSupportDevices to device names; any other id gives 未知.
     */
    public static String getDeviceName(String productId) {
        String deviceName = "";
        switch (productId) {
            case "1607d4b3bbb004381607d4b3bbb06c01":
                deviceName = "灶具";
                break;

            case "1607d4b3e0a204381607d4b3e0a24801":
                deviceName = "蒸箱";
                break;
            case "1607d6b3e2b004381607d6b3e2b04601":
                deviceName = "烤箱";
                break;

            case "1607d4b3e2b004381607d4b3e2b0f401":
                deviceName = "蒸微一体机";
                break;

            default:
                deviceName = "未知";
                break;
        }
        return deviceName;
    }

    /**
     * 得到支持的设备列表
     * @return
     */
    public static List<String> getSupportDevices() {

        // Builds a new list on each call, in the same order as the cases in getDeviceName.
        List<String> supportList = new ArrayList<>();
        supportList.add("1607d4b3bbb004381607d4b3bbb06c01");//灶具
        supportList.add("1607d4b3e0a204381607d4b3e0a24801");//蒸箱
        supportList.add("1607d6b3e2b004381607d6b3e2b04601");//烤箱
        supportList.add("1607d4b3e2b004381607d4b3e2b0f401");//蒸微一体机

        return supportList;
    }

    /**
     * 更新所有菜的共同空闲时间，即调整各菜之间的时间
     * @param list
     * @param time
     */
    public static List<GreatRecipes> updateTimeWorking(List<GreatRecipes> list, int time) {


        //计算最大的烹饪时间远小于已占用的空闲时间时，重新调整所有制作时间，时间重新分配更合理
        int canWorkTime = MAXFREETIME;//最小共同空闲时间
        int maxWorking = 0;
        int maxNoworking = 0;

        // One pass finds three values. canWorkTime is the smallest, over non-cooking recipes, of
        // free time and of time minus merged time. maxNoworking is the largest merged plus free
        // time. maxWorking is the largest time still left on a cooking recipe.
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isNocooking()){//不为烹饪时,计算共同空闲时间
                canWorkTime = Math.min(canWorkTime,list.get(i).getFree_time());
                canWorkTime = Math.min(canWorkTime, time - list.get(i).getCooking_time_merger());
                int free_time = list.get(i).getFree_time();
                maxNoworking = Math.max(maxNoworking, list.get(i).getCooking_time_merger() + free_time);
            } else {//烹饪时,计算剩余烹饪时间
                int minus = list.get(i).getCooking_time() - list.get(i).getCooking_working_time();
                maxWorking = Math.max(maxWorking,minus);
            }

            //更新工作状态，解决由于取餐或其它误差，导致倒计时没减一的情况
            if(!list.get(i).isNocooking() && list.get(i).isNo_cooking_error() && list.get(i).getCooking_time() >= list.get(i).getCooking_working_time()){


                        // A cooking recipe flagged with no_cooking_error advances its working time
                        // by one per call until it passes the cooking time; its maxWorking was
                        // taken before this step.
                        list.get(i).setCooking_working_time(list.get(i).getCooking_working_time() + 1);


            }

        }
        LogHelper.i("==========  最小共同空闲时间：" + canWorkTime + "最大工作时间:"  + maxWorking + "剩余菜谱" + " 最大工作时间:"  + maxNoworking );
        // Free time is cut only when a non-cooking recipe set canWorkTime, that value is positive,
        // and no cooking recipe has more time left than the longest waiting one.
        if(canWorkTime != MAXFREETIME && canWorkTime  > 0 && maxWorking <= maxNoworking){
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).isNocooking()){//不为烹饪时
                    // Every non-cooking recipe loses the same amount. Example: with time 20, A
                    // (non-cooking, free 5, merger 10) gives canWorkTime 5 and maxNoworking 15,
                    // and B (cooking 12, worked 4) gives maxWorking 8. Each free time drops by
                    // min(5, 15 - 8) = 5, so A's becomes 0.
                    int temp_time = list.get(i).getFree_time() - Math.min(canWorkTime, maxNoworking - maxWorking);
                    list.get(i).setFree_time(temp_time);
                    LogHelper.e("=================== 第 " + i  + "道菜谱更新了空闲时间，减少了" + Math.min(canWorkTime, maxNoworking - maxWorking));
                }
            }
        }

        return list;
    }

    //获取烹饪进度
    public static int getProgressPrecent(GreatRecipes greatRecipes) {
        int getProgressPrecent = 0;
        // -1 marks a recipe that is not cooking.
        if(greatRecipes.isNocooking()){
            getProgressPrecent = -1;
        }else{
            // Truncated integer percent, e.g. 3 of 8 gives 37, capped at 100 once working time
            // passes cooking time; because the division is in double, a cooking time of 0 does not
            // throw.
            int temp_time_progress = (int)(1.0 * greatRecipes.getCooking_working_time() / greatRecipes.getCooking_time() * 100.0);
            getProgressPrecent = Math.min(temp_time_progress,100);
        }

        return getProgressPrecent;
    }

    /**
     * 按制定字节长度分割byte数组
     *
     * @param ary
     * @param subSize 每一组的字节长度
     * @return
     */
    public static Object[] splitAry(byte[] ary, byte subSize) {

        int count = 0;
        // count is the ceiling of length / subSize: 10 bytes with subSize 4 give chunks of 4, 4
        // and 2 bytes, and an empty array gives none.
        if (ary.length % subSize == 0) {
            count = ary.length / subSize;
        } else {
            count = ary.length / subSize + 1;
        }
        List<List<Byte>> subAryList = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            int index = i * subSize;
            List<Byte> list = new ArrayList<>();
            int j = 0;
            while (j < subSize && index < ary.length) {
                list.add(ary[index++]);
                j++;
            }
            subAryList.add(list);
        }
        // Each element of the returned array is a byte[], so callers must cast.
        Object[] subAry = new Object[subAryList.size()];
        for (int i = 0; i < subAryList.size(); i++) {
            List<Byte> subList = subAryList.get(i);
            byte[] subAryItem = new byte[subList.size()];
            for (int j = 0; j < subList.size(); j++) {
                subAryItem[j] = subList.get(j).byteValue();
            }
            subAry[i] = subAryItem;
        }
        return subAry;
    }


    public static String Arab2Chinese(String arab) {
        String data[] = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
        String position[] = { "十", "百", "千", "万", "十", "百", "千","亿","十","百","千" };
        String result = "";
        int n = arab.length();

        for (int i = 0; i < n; i++) {
            int num = arab.charAt(i) - 48;

            // Each character minus 48 ('0') gives its digit. Every digit but the last, when
            // non-zero, is followed by the unit for its place, position[n-2-i]. Example "305": 三百,
            // then 零, then 五, giving 三百零五. The unit table covers inputs of up to 12 digits.
            if (i!=n-1 && num!=0) {
                result += data[num] + position[n-2-i];
            } else {
                result += data[num];
            }
        }
        return result;
    }

    public static String convert(int money){
        char[] data = {'零','一','二','三','四','五','六','七','八','九'};
        // units[0] is a placeholder and is never inserted, because of the unit > 0 check.
        char[] units = {0,'十','百','千','万','十','百','千','亿'};
        int unit = 0; //转换位数
        StringBuffer sbf = new StringBuffer();
        // Digits are taken from the lowest and inserted at the front, each after its place unit
        // from the second digit on. Example 25: 五, then 十五, then 二十五. An input of 0 gives an empty
        // string.
        while(money!=0){
            if (unit > 0) {
                sbf.insert(0, units[unit]);
            }
            unit++;
            int number =money%10;
            sbf.insert(0, data[number]);
            money  = money/10;
        }
        return sbf.toString();
    }

}
