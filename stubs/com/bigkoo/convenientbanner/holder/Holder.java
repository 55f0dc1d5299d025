// Stand-in for the ConvenientBanner 2.x Holder: a page view holder that finds its views once in
// initView and fills them for each page's data in updateUI.
package com.bigkoo.convenientbanner.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
