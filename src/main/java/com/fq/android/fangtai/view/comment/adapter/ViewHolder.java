/*
 * Base class for holders that own an inflated view for CommonAdapter. The constructor runs
 * preparedHolder and then initViewHolder, so a subclass inflates through setHolderView in the
 * first before the second looks up children with findViewById.
 */
package com.fq.android.fangtai.view.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ViewHolder<T>{
    protected View mConverView;
    protected CommonAdapter mAdapter;
    protected Context mContext;

    /**
     * 构造方法
     * @param context
     */
    public ViewHolder(Context context){
        mContext = context;
        preparedHolder();
        initViewHolder();
    }

    public ViewHolder(Context context,CommonAdapter adapter) {
        // mAdapter is assigned only after both hooks have run, so it is still null inside them.
        this(context);
        mAdapter = adapter;
    }

    /**
     * 设置绑定此类的adapter
     * @param adapter
     */
    public void setHolderAdapter(CommonAdapter adapter) {
        mAdapter = adapter;
    }
    
    /**
     * 获取子控件id
     * @param id
     * @return
     */
    protected View findViewById(int id) {
        // Throws if setHolderView has not run yet.
        return mConverView.findViewById(id);
    }

    /**
     * 设置Holder的展示类型
     * @param holderView
     */
    public void setHolderView(int holderView){
        // Inflates with no parent, so the root's layout parameters from XML are not applied.
        mConverView= LayoutInflater.from(mContext).inflate(holderView,null);
    }
    
    /**
     * 准备ConverView
     */
    protected abstract void preparedHolder();

    /**
     * 初始化ConverView
     */
    protected abstract void initViewHolder();

    /**
     * 设置数据
     * @param position
     * @param data
     */
    public abstract void setData(int position, T data);

    /**
     * 获取ConverView
     * @return
     */
    public View getConverView(){
        return mConverView;
    }
}
