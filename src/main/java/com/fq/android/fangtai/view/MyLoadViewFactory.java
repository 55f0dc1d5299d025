package com.fq.android.fangtai.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.shizhefei.mvc.ILoadViewFactory;

/**
 * The views MVCHelper shows for the older lists, built in code: while the first page loads, on
 * failure (tap to retry) and when there is nothing, the list is swapped in its parent for a
 * progress or a text; a failure while data is shown is a toast. The foot of a list reads "load
 * more", "loading", "no more" or "failed, tap to retry".
 */
public class MyLoadViewFactory implements ILoadViewFactory {

    @Override
    public ILoadMoreView madeLoadMoreView() {
        return new LoadMoreView();
    }

    @Override
    public ILoadView madeLoadView() {
        return new LoadView();
    }

    private static TextView textView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static class LoadMoreView implements ILoadMoreView {
        private TextView footView;
        private View.OnClickListener onClickLoadMoreListener;

        @Override
        public void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener) {
            this.onClickLoadMoreListener = onClickLoadMoreListener;
            footView = textView(footViewHolder.getContentView().getContext(), "");
            footViewHolder.addFootView(footView);
            showNormal();
        }

        private void show(String text, boolean clickable) {
            footView.setText(text);
            footView.setOnClickListener(clickable ? onClickLoadMoreListener : null);
            footView.setClickable(clickable);
        }

        @Override
        public void showNormal() {
            show("点击加载更多", true);
        }

        @Override
        public void showNomore() {
            show("没有更多了", false);
        }

        @Override
        public void showLoading() {
            show("正在加载…", false);
        }

        @Override
        public void showFail(Exception e) {
            show("加载失败，点击重试", true);
        }
    }

    private static class LoadView implements ILoadView {
        private View contentView;
        private View shownView;
        private View.OnClickListener onClickRefreshListener;

        @Override
        public void init(View switchView, View.OnClickListener onClickRefreshListener) {
            this.contentView = switchView;
            this.shownView = switchView;
            this.onClickRefreshListener = onClickRefreshListener;
        }

        /**
         * Puts view where the shown one is, with its layout params; nothing when the list has no
         * parent yet.
         */
        private void swap(View view) {
            ViewGroup parent = (ViewGroup) shownView.getParent();
            if (parent == null || view == shownView) {
                return;
            }
            int index = parent.indexOfChild(shownView);
            ViewGroup.LayoutParams params = shownView.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(view, index, params);
            shownView = view;
        }

        @Override
        public void showLoading() {
            ProgressBar progressBar = new ProgressBar(contentView.getContext());
            swap(progressBar);
        }

        @Override
        public void showFail(Exception e) {
            TextView view = textView(contentView.getContext(), "加载失败，点击重试");
            view.setOnClickListener(onClickRefreshListener);
            swap(view);
        }

        @Override
        public void showEmpty() {
            swap(textView(contentView.getContext(), "暂无数据"));
        }

        @Override
        public void tipFail(Exception e) {
            Toast.makeText(contentView.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void restore() {
            swap(contentView);
        }
    }
}
