/*
 * Fetching and showing comments lives in the static loadComments, shared with
 * DishWasherDetailActivity. It binds a fresh adapter to the given list view and fills it once the
 * reply is parsed. This screen reads the curve id once in initView and calls loadComments with a
 * limit of 50 on every onResume, so returning from AddCommentActivity shows the new entry.
 */
package com.fq.android.fangtai.view.comment;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.comment.adapter.CommonAdapter;
import com.fq.android.fangtai.view.comment.adapter.ViewHolder;
import com.google.gson.Gson;

import java.util.List;

/**
 * All comments on a cleaning curve (CLEANING_CURVE_ID); the title's right item adds one
 * (AddCommentActivity).
 */
public class AllCommentActivity extends BaseDeviceActivity {
    ListView rvComment;
    TitleBar startClean;

    /**
     * Falls back to 0 when the intent has no CLEANING_CURVE_ID extra.
     */
    private long curveId;

    /** The cloud's comment list (GetCommment). */
    public static class CommentList {
        /**
         * Gson fills these classes by field name, so the reply's keys must be list, userName,
         * content and createTime; any other keys are dropped.
         */
        List<Comment> list;
    }

    public static class Comment {
        String userName;
        String content;
        String createTime;
    }

    /** One comment row: who, when, what. */
    public static class CommentHolder extends ViewHolder<Comment> {
        private TextView name, time, content;

        public CommentHolder(Context context, CommonAdapter adapter) {
            super(context, adapter);
        }

        @Override
        protected void preparedHolder() {
            setHolderView(R.layout.item_cleaning_curve_comment);
        }

        @Override
        protected void initViewHolder() {
            name = (TextView) findViewById(R.id.comment_user_name);
            time = (TextView) findViewById(R.id.comment_time);
            content = (TextView) findViewById(R.id.comment_content);
        }

        @Override
        public void setData(int position, Comment data) {
            name.setText(data.userName);
            // createTime is shown as the text the server sent, without formatting.
            time.setText(data.createTime);
            content.setText(data.content);
        }
    }

    /** Loads up to limit comments of a curve into a list view. */
    public static void loadComments(Context context, long curveId, ListView listView, int limit) {
        // A new adapter per call means each reload starts empty and drops the old rows before the
        // reply lands.
        final CommonAdapter<Comment> adapter = new CommonAdapter<>(context, CommentHolder.class);
        listView.setAdapter(adapter);
        // Only this single request is made per load; no further page is asked for.
        CoreHttpApi.GetCommment(String.valueOf(curveId), 0, limit, new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String response) {
                CommentList comments = new Gson().fromJson(response, CommentList.class);
                // A null parse result or a missing list leaves the new adapter empty.
                if (comments != null && comments.list != null) {
                    adapter.setData(comments.list);
                }
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_all_comment;
    }

    @Override
    protected void initView() {
        super.initView();
        curveId = getIntent().getLongExtra("CLEANING_CURVE_ID", 0);
        startClean.getCenterText().setText(R.string.all_comment);
        startClean.getRightText().setText(R.string.add_comment);
        startClean.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new android.content.Intent(AllCommentActivity.this, AddCommentActivity.class)
                        .putExtra("CLEANING_CURVE_ID", curveId));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadComments(this, curveId, rvComment, 50);
    }
}
