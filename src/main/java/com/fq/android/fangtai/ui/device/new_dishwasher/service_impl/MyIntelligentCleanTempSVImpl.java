/*
 * Builds a fixed in-memory list of intelligent-clean entries for the chosen list, tab and option
 * indexes. The same URL and counters are used every time, and the title is a readable label naming
 * the chosen combination. The factory returns this class while DEBUG_MODE is true.
 */
package com.fq.android.fangtai.ui.device.new_dishwasher.service_impl;

import com.fq.android.fangtai.ui.device.new_dishwasher.bean.MyIntelligentCleanBean;
import com.fq.android.fangtai.ui.device.new_dishwasher.iservice.IMyIntelligentCleanSV;

import java.util.ArrayList;
import java.util.List;

public class MyIntelligentCleanTempSVImpl implements IMyIntelligentCleanSV {

    @Override
    public List<MyIntelligentCleanBean> getMyIntelligentCleanBeans(int listBenchmark, int tabType, int optionType) {
        // A new list is built on every call, and it stays empty if any index is out of range.
        List<MyIntelligentCleanBean> lists = new ArrayList<>();
        // Runs exactly ten times, adding at most one bean per pass. A valid combination therefore
        // yields ten beans, for i from 0 to 9.
        for (int i = 0; i < 10; i++) {
            //自选标志-描述-展示图片-浏览次数-喜欢次数
            String url = "https://gss0.bdstatic.com/5bVWsj_p_tVS5dKfpU_Y_D3/res/r/image/2018-04-02/da701764f44cd3006fad6816e8a927ce.jpg";
            // All eighteen labels are rebuilt on each pass, but only one is used. The label index
            // works out to 6 × listBenchmark + 3 × tabType + optionType.
            String mark_0 = new String("最近使用-我的收藏-全部");
            String mark_1 = new String("最近使用-我的收藏-碗碟");
            String mark_2 = new String("最近使用-我的收藏-果蔬");

            String mark_3 = new String("最近使用-自定义曲线-全部");
            String mark_4 = new String("最近使用-自定义曲线-碗碟");
            String mark_5 = new String("最近使用-自定义曲线-果蔬");

            String mark_6 = new String("常用-我的收藏-全部");
            String mark_7 = new String("常用-我的收藏-碗碟");
            String mark_8 = new String("常用-我的收藏-果蔬");

            String mark_9 = new String("常用-自定义曲线-全部");
            String mark_10 = new String("常用-自定义曲线-碗碟");
            String mark_11 = new String("常用-自定义曲线-果蔬");


            String mark_12 = new String("最新-我的收藏-全部");
            String mark_13 = new String("最新-我的收藏-碗碟");
            String mark_14 = new String("最新-我的收藏-果蔬");


            String mark_15 = new String("最新-自定义曲线-全部");
            String mark_16 = new String("最新-自定义曲线-碗碟");
            String mark_17 = new String("最新-自定义曲线-果蔬");

            // The outer switch picks the list (0 recent, 1 frequent, 2 newest). The middle switch
            // picks the tab (0 collection, 1 custom curve), and the inner switch picks the option
            // (0 all, 1 dishes, 2 fruit and vegetables). Example: 1, 1, 2 gives 6 + 3 + 2 = 11, so
            // mark_11. A value such as listBenchmark 3 or tabType 2 matches no case and adds
            // nothing.
            switch (listBenchmark) {
                case 0:
                    switch (tabType) {
                        case 0:
                            switch (optionType) {
                                case 0:
                                    // The own-choice flag is true for even i, so five of the ten
                                    // beans get it. View counts run from 3256 to 3265 and likes
                                    // from 234 to 243 as i goes from 0 to 9.
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_0, url, i+3256, i+234));
                                    break;
                                case 1:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_1, url, i+3256, i+234));
                                    break;
                                case 2:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_2, url, i+3256, i+234));
                                    break;
                            }
                            // Without this break, tab 0 would fall through into tab 1 and add a
                            // second bean per pass, labeled from the custom-curve group.
                            break;
                        case 1:
                            switch (optionType) {
                                case 0:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_3, url, i+3256, i+234));
                                    break;
                                case 1:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_4, url, i+3256, i+234));
                                    break;
                                case 2:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_5, url, i+3256, i+234));
                                    break;
                            }
                            break;
                    }
                    // Without this break, list 0 would fall through into list 1 and add another
                    // bean from the frequent group.
                    break;
                case 1:
                    switch (tabType) {
                        case 0:
                            switch (optionType) {
                                case 0:
                                    // Same values as the other cases; only the label differs
                                    // (index 6 here).
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_6, url, i+3256, i+234));
                                    break;
                                case 1:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_7, url, i+3256, i+234));
                                    break;
                                case 2:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_8, url, i+3256, i+234));
                                    break;
                            }
                            break;
                        case 1:
                            switch (optionType) {
                                case 0:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_9, url, i+3256, i+234));
                                    break;
                                case 1:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_10, url, i+3256, i+234));
                                    break;
                                case 2:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_11, url, i+3256, i+234));
                                    break;
                            }
                            break;
                    }
                    break;
                // The newest list uses labels 12 to 17, following the same formula.
                case 2:
                    switch (tabType) {
                        case 0:
                            switch (optionType) {
                                case 0:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_12, url, i+3256, i+234));
                                    break;
                                case 1:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_13, url, i+3256, i+234));
                                    break;
                                case 2:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_14, url, i+3256, i+234));
                                    break;
                            }
                            break;
                        case 1:
                            switch (optionType) {
                                case 0:
                                    // Index 15 is 6 × 2 + 3 × 1 + 0.
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_15, url, i+3256, i+234));
                                    break;
                                case 1:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_16, url, i+3256, i+234));
                                    break;
                                case 2:
                                    lists.add(new MyIntelligentCleanBean(i % 2 == 0, mark_17, url, i+3256, i+234));
                                    break;
                            }

                            break;
                    }
                    break;
            }
        }

        // Returns ten beans for a valid combination and an empty list otherwise; never null.
        return lists;
    }
}
