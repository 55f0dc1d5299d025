/*
 * Loads one work by the id passed in the intent and fills the picture, text, like count and recipe
 * name from the answer. The other works go into a two-column grid. EventBus delivers the answers
 * and is registered only while the screen is started, so the data is requested again on restart if
 * no answer has landed yet. A "like" answer flips the like state of the grid row the adapter
 * reports as being edited.
 */
package com.fq.android.fangtai.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.DryingInfoBean;
import com.fq.android.fangtai.helper.GsonImplHelp;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.http.data.HttpResult;
import com.fq.android.fangtai.http.event.HttpRequestEvent;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.DryingInfoOtherAdapter;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * One work (a photo of a cooked recipe), opened by MIntentUtil.openDryingInfoActivity with its id
 * in "drying_id_key" and loaded through CoreHttpApi.requestDryingInfo ("drying_info_key"): the
 * picture, its text and like count, the recipe it was cooked from (tapping it opens the recipe,
 * MenuActivity), and the recipe's other works below (DryingInfoOtherAdapter, whose pictures open
 * this screen again and whose like boxes answer under "menu_info_work_like_key").
 */
public class DryingInfoActivity extends BaseActivity {

    /**
     * The id is read once in initView and reused by every request. It may be null if the extra is
     * absent.
     */
    private String mDryingId;
    private ImageView mPicIv;
    private TextView mContentTv;
    private TextView mMenuNameTv;
    private TextView mLikeNumTv;
    private final List<DryingInfoBean.DataBean.OtherBean> mOthers = new ArrayList<>();
    private DryingInfoOtherAdapter mAdapter;
    /**
     * mData stays null until a parsed answer arrives. The recipe-name click and onRestart both
     * check it.
     */
    private DryingInfoBean.DataBean mData;

    @Override
    protected int initContentView() {
        return R.layout.activity_drying_info;
    }

    @Override
    protected void initView() {
        mDryingId = getIntent().getStringExtra("drying_id_key");
        findViewById(R.id.drying_info_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPicIv = (ImageView) findViewById(R.id.drying_info_pic_iv);
        mContentTv = (TextView) findViewById(R.id.drying_info_content_tv);
        mMenuNameTv = (TextView) findViewById(R.id.drying_info_menu_name_tv);
        mLikeNumTv = (TextView) findViewById(R.id.drying_info_like_num_tv);
        mMenuNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mData != null && mData.getMenu() != null && mData.getMenu().get_id() != null) {
                    MIntentUtil.openMenuActivity(DryingInfoActivity.this, mData.getMenu().get_id(), "", mData.getMenu().getName(), "", "");
                }
            }
        });
        RecyclerView rcy = (RecyclerView) findViewById(R.id.drying_info_other_rcy);
        rcy.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new DryingInfoOtherAdapter(this, mOthers);
        rcy.setAdapter(mAdapter);
        // Registering before the first request means its answer can be received.
        EventBus.getDefault().register(this);
        CoreHttpApi.requestDryingInfo(mDryingId);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check stops a second registration when initView has already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // An answer that arrives while the screen is stopped is missed because of the
        // unregistration in onStop. If the first load never landed, the screen asks again when it
        // comes back.
        if (mData == null) {
            CoreHttpApi.requestDryingInfo(mDryingId);
        }
    }

    @Override
    protected void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // This is guarded because onStop has normally unregistered already.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void onEventMainThread(HttpRequestEvent event) {
        HttpResult result = event.getResult();
        if (result == null) {
            return;
        }
        if ("drying_info_key".equals(result.getApiNo())) {
            DryingInfoBean bean = GsonImplHelp.get().toObject(result.getResult(), DryingInfoBean.class);
            // Each answer replaces mData, and the grid is cleared even when the new data is null,
            // so a failed parse empties the other works.
            mData = bean == null ? null : bean.getData();
            mOthers.clear();
            if (mData != null) {
                DryingInfoBean.DataBean.OtherBean.WorkBeanXX work = mData.getWork();
                if (work != null) {
                    mContentTv.setText(work.getContent());
                    mLikeNumTv.setText(String.valueOf(work.getLikeCount()));
                    // Only the first picture is shown. With no picture, mPicIv keeps whatever it
                    // showed before.
                    if (work.getCommentPictureList() != null && !work.getCommentPictureList().isEmpty()
                            && work.getCommentPictureList().get(0).getPicture() != null) {
                        Glide.with(this).load(work.getCommentPictureList().get(0).getPicture().getPath())
                                .placeholder(R.drawable.placeholder_menu_small_bg_icon)
                                .error(R.drawable.placeholder_menu_small_bg_icon)
                                .into(mPicIv);
                    }
                }
                if (mData.getMenu() != null) {
                    mMenuNameTv.setText(mData.getMenu().getName());
                }
                if (mData.getOther() != null) {
                    mOthers.addAll(mData.getOther());
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if ("menu_info_work_like_key".equals(result.getApiNo())) {
            LoadingDialog.dismissDialog();
            // A row is changed only when the adapter's edit position indexes mOthers and that row
            // has a work. Otherwise the answer changes nothing.
            int position = mAdapter.getEditPosition();
            if (position >= 0 && position < mOthers.size() && mOthers.get(position).getWork() != null) {
                DryingInfoBean.DataBean.OtherBean.WorkBeanXX row = mOthers.get(position).getWork();
                // The toggle is made locally, without reading the answer. A row that is liked with
                // count 4 becomes unliked with 3, and an unliked row with 4 becomes liked with 5.
                // Math.max keeps an unlike at count 0 from going to -1.
                boolean liked = row.getIsLike() == 1;
                row.setIsLike(liked ? 0 : 1);
                row.setLikeCount(Math.max(0, row.getLikeCount() + (liked ? -1 : 1)));
                mAdapter.notifyItemChanged(position);
            }
        }
    }
}
