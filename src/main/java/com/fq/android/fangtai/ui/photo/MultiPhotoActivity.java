/*
 * Shows the album's image files in a four-column grid and lets the user mark several.
 * FileOper.getImageFiles delivers path lists asynchronously into pathList, the adapter's backing
 * list, and each delivery refreshes the grid. Taps toggle a path in selectPaths; the adapter reads
 * that list to draw check marks, and it decides whether Next is enabled. Next returns selectPaths
 * under "data" with result code 1 and closes the screen.
 */
package com.fq.android.fangtai.ui.photo;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import butterknife.Bind;
import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.utils.FileOper;
import com.fq.android.fangtai.utils.ScreenUtils;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import rx.Subscriber;

/**
 * Lets the user pick several images from the device album, like PhotoActivity picks one: a tap
 * marks or unmarks an image, and Next returns the marked paths, in the order tapped, under "data"
 * with result code 1.
 */
public class MultiPhotoActivity extends BaseActivity {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.recyclerview_title)
    TitleBar titleBar;

    private CommonAdapter<String> commonAdapter;
    private List<String> pathList = new ArrayList<>();
    /**
     * Holds the marked paths in tap order. A path appears at most once, since a tap either removes
     * it or adds it.
     */
    private ArrayList<String> selectPaths = new ArrayList<>();
    /**
     * The usable grid width in pixels, set in initDeviceData and used by every cell to size
     * itself.
     */
    private int width = 0;

    @Override
    protected int initContentView() {
        return R.layout.act_fgt_recyclerview;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        // Ten pixels less than the screen width. Each cell side is a quarter of this; for example,
        // 1080 gives 1070 and cells of 267.
        width = ScreenUtils.getScreenWidth(this) - 10;
    }

    @Override
    protected void initView() {
        titleBar.getCenterText().setText(getString(R.string.phone_album));
        titleBar.getRightText().setText(getString(R.string.next));
        // Next stays disabled while nothing is marked.
        titleBar.getRightItem().setEnabled(false);
        titleBar.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResultNext();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // With no item animator, the full refresh on each tap redraws the cells without change
        // animations.
        recyclerView.setItemAnimator(null);
        commonAdapter = new CommonAdapter<String>(R.layout.view_image, pathList) {
            @Override
            public void convert(RecyclerViewHolder holder, String s, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.view_image);
                ImageView selectView = (ImageView) holder.getView(R.id.view_image_select);
                imageView.getLayoutParams().height = width / 4;
                imageView.getLayoutParams().width = width / 4;
                Glide.with(MultiPhotoActivity.this)
                        .load(new File(s))
                        .placeholder(R.mipmap.ic_load_pic_placeholder)
                        .override(150, 150)
                        .centerCrop()
                        .into(imageView);
                selectView.setVisibility(selectPaths.contains(s) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemClick(View v, int position, int viewType) {
                super.onItemClick(v, position, viewType);
                String path = pathList.get(position);
                // remove returns false when the path was not marked, and only then is the path
                // added. This makes each tap a toggle.
                if (!selectPaths.remove(path)) {
                    selectPaths.add(path);
                }
                titleBar.getRightItem().setEnabled(!selectPaths.isEmpty());
                // Rebinds every visible cell so its check mark follows selectPaths.
                notifyDataSetChanged();
            }
        };
        recyclerView.setAdapter(commonAdapter);

        FileOper.getImageFiles(this, new Subscriber<List<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MultiPhotoActivity.this, getString(R.string.switchimageactivity_openerror), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<String> strings) {
                // Appends each emitted list after the paths already shown.
                pathList.addAll(strings);
                commonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
    }

    public void setResultNext() {
        Intent intent = new Intent();
        // Puts the selectPaths list itself into the intent, in the order the paths were tapped.
        intent.putStringArrayListExtra("data", selectPaths);
        setResult(1, intent);
        finish();
    }
}
