// Stand-in for the RollViewPager HintView: the page indicator RollPagerView updates.
package com.jude.rollviewpager;

public interface HintView {
    void initView(int length, int gravity);

    void setCurrent(int current);
}
