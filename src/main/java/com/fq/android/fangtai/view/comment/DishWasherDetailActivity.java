/*
 * Reads the curve id once in initView and passes it on as CLEANING_CURVE_ID to both linked
 * screens; the short list itself comes from AllCommentActivity.loadComments.
 */
package com.fq.android.fangtai.view.comment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;

/**
 * The comments on a cleaning curve (CLEANING_CURVE_ID) as a short list, with links to all of them
 * and to writing one.
 */
public class DishWasherDetailActivity extends BaseDeviceActivity {
    ListView rvComment;
    TitleBar startClean;
    TextView txt_all_comment, txt_start_clean;

    private long curveId;

    @Override
    protected int initContentView() {
        return R.layout.activity_dishwasher_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra gives 0, which is then forwarded unchanged to both linked screens.
        curveId = getIntent().getLongExtra("CLEANING_CURVE_ID", 0);
        startClean.getCenterText().setText(R.string.dishwasher_curve_comments);
        txt_all_comment.setOnClickListener(open(AllCommentActivity.class));
        txt_start_clean.setOnClickListener(open(AddCommentActivity.class));
    }

    private View.OnClickListener open(final Class<?> cls) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DishWasherDetailActivity.this, cls).putExtra("CLEANING_CURVE_ID", curveId));
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded in onResume with a limit of 3, so a comment added on a linked screen shows on
        // return.
        AllCommentActivity.loadComments(this, curveId, rvComment, 3);
    }
}
