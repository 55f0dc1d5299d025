/*
 * Wraps a pull-to-refresh scroll view whose content is the child declared in XML, and adds an
 * optional load-more footer and a network-error view. init inflates the frame, and ButterKnife
 * binds the views. On the first measure that finds a second child, that child is moved into the
 * scroll view's LinearLayout, and if setMoreEnable was called the footer is appended after it.
 * loadState is remembered so that a footer created later starts in the latest state. Refreshing
 * uses the same deferral until first measure as RefreshRecyclerview, and doDestroy must be the
 * last call because it unbinds the views.
 */
package com.fq.android.fangtai.view.refreshmoreview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.view.LoadMoreView;
import com.fq.android.fangtai.view.MyScrollview;
import com.fq.android.fangtai.view.NetworkErrorView;

public class RefreshScrollview extends FrameLayout {
    @Bind(R.id.refresh_ptr)
    SwipeRefreshLayoutCompat refreshView;
    @Bind(R.id.refresh_scrollview)
    MyScrollview myScrollview;
    @Bind(R.id.refresh_scrollview_network)
    NetworkErrorView errorView;
    @Bind(R.id.refresh_scrollview_linearlayout)
    LinearLayout linearLayout;
    /**
     * This is the root returned by inflate; with attachToRoot true, that is the frame itself.
     */
    private View view;
    private LoadMoreView loadMoreView;
    /**
     * Set by setMoreEnable so that onMeasure adds the footer once the content has been moved.
     */
    private boolean enableMore=false;
    /**
     * Guards the move so that the XML child is moved only once across measure passes.
     */
    private boolean isAdd=false;

    public RefreshScrollview(Context context) {
        super(context);
        init(context);
    }

    public RefreshScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.refreshscrollview, this, true);
        ButterKnife.bind(this);
    }
    private boolean mMeasured = false;
    private boolean mPreMeasureRefreshing = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // move the child declared in XML into the scroll view's content layout
        if(!isAdd&&getChildCount()>1){
            // The inflated layout is added in the constructor before any XML children, so index 1
            // is the first child from XML; any further children stay in the frame.
            View vvv=getChildAt(1);
            removeViewAt(1);
            linearLayout.addView(vvv);
            myScrollview.scrollTo(0, 1);
            isAdd=true;
            if(enableMore){
                initMoreView();
            }
        }
        // The move happens before super.onMeasure so that the moved child is measured inside the
        // scroll view and not in the frame.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!mMeasured) {
            mMeasured = true;
            refreshView.setRefreshing(mPreMeasureRefreshing);
        }
    }

    private void initMoreView(){
        loadMoreView=new LoadMoreView(getContext());
        // Applying the stored state lets a setLoadState call made before the footer existed still
        // take effect.
        loadMoreView.setState(loadState);
        // Using getChildCount() as the index appends the footer after all existing content.
        linearLayout.addView(loadMoreView,linearLayout.getChildCount());
    }

    public void setMoreEnable(){
        enableMore=true;
        // The footer is created at once only when linearLayout already holds more than one child;
        // otherwise onMeasure creates it after the move.
        if(linearLayout.getChildCount()>1){
            initMoreView();

        }
    }


    public void showRefreshing(){
        if (mMeasured) {
            refreshView.setRefreshing(true);
        } else {
            mPreMeasureRefreshing = true;
        }

    }
    public void delayRefreshComplete(int time){
        // Posted on refreshView so that doDestroy removes it from refreshView's queue; time is in
        // milliseconds.
        refreshView.postDelayed(completeRunnable,time);
    }
    public void refreshComplete(){
        mPreMeasureRefreshing = false;
        refreshView.setRefreshing(false);

    }
    private  Runnable completeRunnable=new Runnable() {
        @Override
        public void run() {
            // Unlike refreshComplete, this leaves mPreMeasureRefreshing unchanged.
            refreshView.setRefreshing(false);
        }
    };
    /**
     * Starts as Loading, the state a newly created footer shows unless setLoadState has changed
     * it.
     */
    private LoadMoreView.State loadState = LoadMoreView.State.Loading;

    public void setLoadState(LoadMoreView.State loadState){
        this.loadState=loadState;
        if(null!=loadMoreView)
            loadMoreView.setState(loadState);
    }

    public LoadMoreView.State getLoadState() {
        return loadState;
    }

    public MyScrollview getMyScrollview() {
        return myScrollview;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener){
        refreshView.setOnRefreshListener(onRefreshListener);
    }
    public void setOnBottomListener(MyScrollview.OnBottomListener onBottomListener){
         myScrollview.setOnTopBottomListener(onBottomListener);
    }

    public void setRefreshClickListener(View.OnClickListener refreshClickListener) {
        errorView.setRefreshClickListener(refreshClickListener);
    }
    public void setNetwordErrorVisibility(int b){
        // 0 is View.VISIBLE, so the error view then replaces the whole refresh layout; any other
        // value shows the refresh layout again.
        if(b==0)
            refreshView.setVisibility(GONE);
        else
            refreshView.setVisibility(VISIBLE);
        errorView.setVisibility(b);
    }
    public void doDestroy(){
        refreshView.removeCallbacks(completeRunnable);
        // ButterKnife.unbind nulls every bound field, so no method that touches them may run
        // afterwards.
        loadMoreView=null;
        ButterKnife.unbind(this);
    }
}
