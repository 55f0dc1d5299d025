/*
 * Shows a list of message entries handed over in the launching intent, under a title from the same
 * intent. initView sets up the title bar and then picks an adapter: the common row layout for a
 * non-member list with entries, one empty-state row for an empty non-member list, or a multi-item
 * adapter for members.
 */
package com.fq.android.fangtai.ui.messages;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.ImageTextBean;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.TitleBar;
import com.fq.android.fangtai.view.adapter.base.CommonAdapter;
import com.fq.android.fangtai.view.adapter.base.CommonMultiItemAdapter;
import com.fq.android.fangtai.view.adapter.base.RecyclerViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class MessageDetailsActivity extends BaseActivity {


  @Bind(R.id.recyclerview_title)
  TitleBar titleBar;
  @Bind(R.id.recyclerview)
  RecyclerView recyclerView;
  private ArrayList<ImageTextBean> been;
  private boolean isMember;
  private String title;

  @Override protected int initContentView() {
    return R.layout.act_fgt_recyclerview;
  }

  @Override protected void initData() {
  }

  @Override protected void initDeviceData() {
    // initView and initTitleBar call size() on been, so this must run before them and the
    // MESSAGE_DETAILS extra must be present.
    been = getIntent().getParcelableArrayListExtra("MESSAGE_DETAILS");
    isMember = getIntent().getBooleanExtra("MESSAGE_IS_MEMBER", false);
    title = getIntent().getStringExtra("MESSAGE_TITLE");
  }

  @Override protected void initView() {
    initTitleBar();
    CommonAdapter<ImageTextBean> adapter = null;
    // Member messages always go to the multi-item adapter, whatever the list size; only
    // non-members can get the empty-state row.
    if (!isMember) {
      if (been.size() > 0) {
        adapter = new CommonAdapter<ImageTextBean>(R.layout.view_message_details_common, been) {
          @Override public void convert(RecyclerViewHolder holder, ImageTextBean imageTextBean,
              int position) {
            holder.setText(R.id.message_details_headline, imageTextBean.getText());
            holder.setText(R.id.message_details_content, imageTextBean.getMsg());
            holder.setImageResource(R.id.message_details_head, imageTextBean.getImageId());
            holder.setText(R.id.message_details_time, imageTextBean.getTimeMsg());
          }
        };
      } else {
        // A blank bean is appended so the adapter renders exactly one empty-layout row;
        // initTitleBar already ran with the real size of 0, so the delete icon stays hidden.
        been.add(new ImageTextBean());
        adapter = new CommonAdapter<ImageTextBean>(R.layout.view_empty_recycler, been) {
          @Override
          public void convert(RecyclerViewHolder holder, ImageTextBean imageTextBean, int position) {
            holder.setText(R.id.empty_recycler_text, "暂无" + title);
          }
        };
      }
    } else {
      adapter = new CommonMultiItemAdapter<ImageTextBean>(been) {
        @Override public void convert(RecyclerViewHolder holder, ImageTextBean imageTextBean,
            int position) {
        }
      };
    }
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setItemAnimator(null);
    // Every item except the one at layout position 0 gets a top gap of
    // AutoUtils.getPercentHeightSize(2), so the first row sits flush and the rest are spaced
    // apart.
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
          RecyclerView.State state) {
        //添加空行
        if (parent.getChildLayoutPosition(view) != 0) {
          outRect.top = AutoUtils.getPercentHeightSize(2);
        }
      }
    });
    recyclerView.setAdapter(adapter);
  }

  /**
   * 初始化
   */
  private void initTitleBar() {
    titleBar.getCenterText().setText(title);
    // The delete icon and its click handler are set only when the list has entries; the handler
    // only passes the click to VdsAgent.
    if (been.size() > 0) {
      titleBar.getRightImage().setImageResource(R.mipmap.nav_btn_delete);
      titleBar.getRightImage().setOnClickListener(new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
          VdsAgent.onClick(this, v);
        }
      });
    }
  }
}
