/*
 * Fills a RecyclerView of recipe cards from a list of C2RecyclerViewElement items, inflating one
 * item layout per row and holding it in a C2HoodViewHolder. Each bind loads the picture through
 * Glide, copies the name and counters into text views, shows or hides the new-recipe badge and
 * attaches a click listener chosen by titleClick. With RECIPES_CLICK a click checks the network
 * and shows a tip when offline; with RECIPES_SORT_CLICK it opens LoginActivity when no user is
 * logged in. The list and the click mode are read at bind time, so changes reach visible rows only
 * after the adapter is notified.
 */
package com.fq.android.fangtai.ui.device.waterheater.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.MyApplication;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.ConnectivityHelper;
import com.fq.android.fangtai.ui.device.c2_hood.C2HoodViewHolder;
import com.fq.android.fangtai.ui.device.communal.C2Recipe_DataBean;
import com.fq.android.fangtai.ui.device.communal.C2RecyclerViewElement;
import com.fq.android.fangtai.ui.multithread.MultiThreadRecipe;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.view.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class C2WaterHeaterRecyclerViewAdapter extends RecyclerView.Adapter<C2HoodViewHolder>{
    /**
     * Read by position on every bind and sized by getItemCount, so it must not be null while the
     * adapter is attached.
     */
    private List<C2RecyclerViewElement> myElementList;
    private Activity activity;
    private String devicePid;

    /**
     * Selects the listener set in onBindViewHolder; it starts at RECIPES_CLICK, and a value other
     * than the two constants attaches none.
     */
    private int titleClick = 0;

    public final static int RECIPES_CLICK = 0;
    public final static int RECIPES_SORT_CLICK = 1;
    private C2Recipe_DataBean menuListBean;
    List<MultiThreadRecipe> mRecipeList = new ArrayList<>();

    public C2WaterHeaterRecyclerViewAdapter(List<C2RecyclerViewElement> myElementList, Activity activity)
    {
        this.myElementList = myElementList;
        this.activity = activity;
    }

    public C2WaterHeaterRecyclerViewAdapter(List<C2RecyclerViewElement> myElementList, Activity activity, String devicePid)
    {
        this.myElementList = myElementList;
        this.activity = activity;
        this.devicePid = devicePid;
    }

    @Override
    public C2HoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.c2_recipes_recyclerview_item, parent, false);
        C2HoodViewHolder eleVH = new C2HoodViewHolder(v);

        return eleVH;
    }

    @Override
    public void onBindViewHolder(final C2HoodViewHolder holder, int position) {
        // Holders are reused, so the card body and see-more image visibility are reset on every
        // bind instead of relying on the layout defaults.
        holder.getNormalShowLayout().setVisibility(View.VISIBLE);
        holder.getSeeMoreImg().setVisibility(View.GONE);

        // The query suffix asks the image host for a 296 by 164 resize; fotile_delete_image_1
        // replaces a failed load, and corners are rounded with radius 10 and margin 0.
        Glide.with(activity)
                .load(myElementList.get(position).getImgUrl() + "?x-oss-process=image/resize,w_296,h_164")
                .error(R.drawable.fotile_delete_image_1)
                .fitCenter()
                .bitmapTransform(new RoundedCornersTransformation(activity, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(holder.getRecipeImageView());
        holder.getRecipeNameTextView().setText(myElementList.get(position).getName());
        holder.getScanNumTextView().setText(myElementList.get(position).getScanNum());
        holder.getCommentTextView().setText(myElementList.get(position).getCollectNum());

        //判断是否为新菜谱并显示图标
        if(myElementList.get(position).isNewRecipeFlag() == true){
            holder.getNewRecipeImgeView().setVisibility(View.VISIBLE);
        }
        else{
            holder.getNewRecipeImgeView().setVisibility(View.GONE);
        }

        // The listener is created per bind, so rows bound before a setTitleClick call keep their
        // old behaviour until they are rebound.
        if(titleClick == RECIPES_CLICK){
            holder.getNormalShowLayout().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // 判断网络状态
                    boolean isConnected = ConnectivityHelper.isConnected(MyApplication.getInstance().getApplicationContext());

                    if (isConnected == false)
                    {
                        // The tip is shown on the activity MyApplication reports as current, while
                        // its text comes from the adapter's own activity.
                        MyApplication.getApp().getCurrentActivity().showDialogWithTips(activity.getString(R.string.cloud_network_has_problem));
                    }
                }
            });
        }

        else if(titleClick == RECIPES_SORT_CLICK){
            holder.getNormalShowLayout().setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    // Any exception from the login check or from starting LoginActivity is printed
                    // and dropped, so a click does not crash the list; a logged-in user's click
                    // does nothing here.
                    try
                    {
                        if (AccountsUtil.hasLoginFromUserId() == false)
                        {

                            Intent intentLogin = new Intent(activity, LoginActivity.class);
                            activity.startActivity(intentLogin);

                        }

                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount(){
        return myElementList.size();
    }

    public List<C2RecyclerViewElement> getMyElementList() {
        return myElementList;
    }

    public void setMyElementList(List<C2RecyclerViewElement> myElementList) {
        // Only the reference is replaced; the view shows the new list after the adapter is
        // notified.
        this.myElementList = myElementList;
    }

    public int getTitleClick() {
        return titleClick;
    }

    /**
     * Only rows bound after this call use the new mode; notifyDataSetChanged rebinds the rows
     * already on screen.
     */
    public void setTitleClick(int titleClick) {
        this.titleClick = titleClick;
    }

    public void setMenuListBean(C2Recipe_DataBean menuListBean) {
        this.menuListBean = menuListBean;
    }

    public List<MultiThreadRecipe> getmRecipeList() {
        return mRecipeList;
    }

    public void setmRecipeList(List<MultiThreadRecipe> mRecipeList) {
        this.mRecipeList = mRecipeList;
    }
}
