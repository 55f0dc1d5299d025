/*
 * Shows the device's album images in a four-column grid, lets the user pick one and returns it to
 * the caller. initView styles the title bar, builds the grid adapter over pathList and then asks
 * FileOper for the image paths. Each list delivered to the subscriber is appended to that shared
 * list and the grid is redrawn. A tap records selectPath and enables the right title item, whose
 * click calls setResultNext to hand back the chosen file as a Uri.
 */
package com.fq.android.fangtai.ui.photo;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.util.Log;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.FileOper;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class PhotoActivity extends BaseActivity {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.recyclerview_title)
    TitleBar titleBar;

    private CommonAdapter<String> commonAdapter;
    private List<String> pathList = new ArrayList<>();
    /**
     * Usable grid width in pixels, which is the screen width minus 10; each cell is a quarter of
     * it.
     */
    private int width = 0;
    /**
     * Path of the single picked image; it is null until the first tap.
     */
    private String selectPath;

    @Override
    protected int initContentView() {
        return R.layout.act_fgt_recyclerview;
    }


    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Example: a screen 1080 px wide gives 1070, so convert sizes each cell to 1070 / 4 = 267
        // px by integer division.
        width =  ScreenUtils.getScreenWidth(this) - 10;
    }


    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.phone_album));
        titleBar.getRightText().setText(getString(R.string.next));
        titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.titlebar_right_textsize));
        titleBar.getRightText().setTextColor(0xFFFFFFFF);
        // The "next" item starts disabled and is enabled only in onItemClick, after a path has
        // been picked.
        titleBar.getRightItem().setEnabled(false);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setResultNext();
            }
        });

        initRecyclerView();

        FileOper.getImageFiles(this, new Subscriber<List<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("PhotoActivity", "Failed to load album images", e);
                Toast.makeText(PhotoActivity.this, getString(R.string.switchimageactivity_openerror), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<String> strings) {
                // onNext may run more than once; each delivered list is appended to the same list
                // the adapter reads, so notifying the adapter is enough to show it.
                pathList.addAll(strings);
                commonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {

    }


    private void initRecyclerView() {
        //创建网格LayoutManager
        recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        // 关闭Item动画
        recyclerView.setItemAnimator(null);

        commonAdapter = new CommonAdapter<String>(R.layout.view_image, pathList) {
            @Override
            public void convert(RecyclerViewHolder holder, String s, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.view_image);
                ImageView selectView = (ImageView) holder.getView(R.id.view_image_select);
                imageView.getLayoutParams().height = width / 4;
                imageView.getLayoutParams().width = width / 4;
                // Each image is decoded at 150 x 150 and center-cropped whatever the cell size,
                // with a placeholder until the file loads.
                Glide.with(PhotoActivity.this)
                        .load(new File(s))
                        .placeholder(R.mipmap.ic_load_pic_placeholder)
                        .override(150,150)
                        .centerCrop()
                        .into(imageView);
                // Only the cell whose path equals selectPath shows the marker and every other cell
                // hides it, so recycled views never keep a stale marker.
                if (pathList.get(position).equals(selectPath)) {
                    selectView.setVisibility(View.VISIBLE);
                } else {
                    selectView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemClick(View v, int position, int viewType) {
                super.onItemClick(v, position, viewType);
                selectPath = pathList.get(position);
                titleBar.getRightItem().setEnabled(true);
                titleBar.getRightText().setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.titlebar_right_textsize));
                titleBar.getRightText().setTextColor(getResources().getColor(R.color.title_both_text));
                // Rebinds every cell so the marker on the earlier pick disappears and the new one
                // appears.
                notifyDataSetChanged();
            }
        };
        //设置Adapter
        recyclerView.setAdapter(commonAdapter);
    }

    public void setResultNext() {

        Intent intent = new Intent();
        intent.setData(Uri.fromFile(new File(selectPath)));
        // Result code 1 is Activity.RESULT_FIRST_USER; the data Uri is a file Uri built from the
        // chosen path.
        setResult(1, intent);
        finish();
    }
}
