/*
 * Shows a list of comments, each with the author's nickname and avatar, URL-decoded text, a
 * formatted time and a three-column grid of pictures. It also lets the logged-in user delete their
 * own comments. Author details come from a separate CommentsUserInfoBean set through
 * setCommentsUserInfoBean, matched to each comment by user id on every bind. A delete removes the
 * row from the shared list, asks the server to delete it through CoreHttpApi and toasts the
 * result. Until the user info is set, the delete button only shows a network hint.
 */
package com.fq.android.fangtai.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.dishwasher.CommentsBean;
import com.fq.android.fangtai.data.dishwasher.CommentsUserInfoBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.manage.ImageLoaderManager;
import com.fq.android.fangtai.utils.TimeUtil;
import com.fq.android.fangtai.view.widget.RoundImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论界面RecyclerView 的adapter
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this initial empty list with the caller's list, so removals made
     * here also show up in the caller's list.
     */
    private List<CommentsBean> mList = new ArrayList<CommentsBean>();
    /**
     * Stays null until setCommentsUserInfoBean runs. While it is null, binding skips the name and
     * avatar, and a delete tap shows the network toast.
     */
    private CommentsUserInfoBean commentsUserInfoBean = null;
    /**
     * Replaced on every bind that has pictures, so it only refers to the adapter of the last row
     * bound with pictures.
     */
    private CommentPicAdapter commentPicAdapter;
    private List<String> imageList;
    private boolean deleteItem = false;
    public CommentAdapter(Context mContext, List<CommentsBean> commentsBeans) {
        this.mContext = mContext;
        this.mList = commentsBeans;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Setting this triggers no rebind, so rows that are already bound show the new names only when
     * they are bound again.
     */
    public void setCommentsUserInfoBean(CommentsUserInfoBean commentsUserInfoBean) {
        this.commentsUserInfoBean = commentsUserInfoBean;
    }
    public boolean getdeleteItem(){
        return deleteItem;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.module_item_dishwasherdetail_comment, null, false);

        CommentViewHolder serviceComments = new CommentViewHolder(view);
        return serviceComments;
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {

        final CommentsBean bean = mList.get(position);

        // The author is found by a linear scan comparing each user id with the comment's user id
        // narrowed to int, and the first match wins. For example, a comment with user id 42 takes
        // its name and avatar from the entry whose id is 42.
        if(commentsUserInfoBean != null){
            for (int i = 0; i < commentsUserInfoBean.getList().size(); i++) {
                if (commentsUserInfoBean.getList().get(i).getUserId() == (int)bean.getUserId()) {//相同UserId
                    holder.txt_name.setText(""+commentsUserInfoBean.getList().get(i).getNickName());
                    ImageLoaderManager.getInstance()
                            .displayImage(commentsUserInfoBean.getList().get(i).getTitlePicture(), holder.img_head);

                    break;
                }
            }
        }

        // stringToUtf8 undoes URL encoding; for example, "a%20b+c" becomes "a b c". If decoding
        // fails it returns null, and the concatenation then shows the text "null".
        holder.txt_content.setText(""+stringToUtf8(bean.getWords()));

        String TimeText = commentTimeTextSet(bean.getTime());
        // The formatted posting time is written into txt_praise.
        holder.txt_praise.setText(""+TimeText);

        // A null URL list hides the grid. Otherwise each bind wraps this comment's URLs in a new
        // CommentPicAdapter on a three-column grid.
        if (bean.getUrlList() != null) {
            holder.rv_pic.setVisibility(View.VISIBLE);
            holder.rv_pic.setLayoutManager(new GridLayoutManager(mContext,3));
            commentPicAdapter = new CommentPicAdapter(mContext,bean.getUrlList());
            holder.rv_pic.setAdapter(commentPicAdapter);
        } else {
            holder.rv_pic.setVisibility(View.GONE);
        }

        // position is captured at bind time, so the click uses the index the row had when it was
        // last bound.
        holder.del_commentItem.setOnClickListener(new View.OnClickListener() {
    @Override
    @Instrumented
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        if (commentsUserInfoBean != null) {
            for (int i = 0; i < commentsUserInfoBean.getList().size(); i++) {
                if (commentsUserInfoBean.getList().get(i).getUserId() == (int) bean.getUserId()) {
                    // Deletion goes ahead only when the author's account name equals the logged-in
                    // account name. The row leaves mList before the server request is sent, and
                    // the request's error callback only logs and toasts.
                    if (commentsUserInfoBean.getList().get(i).getAccountName().equals(AccountManager.getInstance().getAccountsTable().getAccountName())) {
                        // remove(Object) drops the first element equal to the one at position.
                        mList.remove(mList.get(position));
                        DeleteComment(bean.getId());
                        break;
                    } else {
                        Toast toast = Toast.makeText(mContext, "无法删除其他用户的评论", Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);
                        break;
                    }
                }
            }
        } else {
            Toast toast = Toast.makeText(mContext, "请查看当前网络是否正常", Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        }
        // Runs on every tap, even when nothing was removed, so the whole list is rebound.
        notifyDataSetChanged();
        NBSEventTraceEngine.onClickEventExit();
    }
});


    }
    //评论发表时间的设置
    private String commentTimeTextSet(long time) {

        // The epoch value is passed as a string to TimeUtil.stampToDate, which does the
        // formatting.
        return "" + TimeUtil.stampToDate(String.valueOf(time));
    }
    @Override
    public int getItemCount() {
        // If mList is null, size() throws; the catch turns that into a count of 0.
        int count = 0;
        try {
            count = mList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
    //删除评论
    protected void DeleteComment(long commentId){
        // The comment id is sent as a decimal string. Both callbacks call super first, then log
        // the server response and show a success or failure toast; neither changes the adapter's
        // data.
        CoreHttpApi.DeleteCommment(String.valueOf(commentId), new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String response) {
                super.onResponse(responseCode, response);
                LogUtils.e("==== 返回的删除评论："+response);
                Toast toast = Toast.makeText(mContext,"删除评论成功",Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);

            }

            @Override
            public void onError(int responseCode, String response) {
                super.onError(responseCode, response);
                LogUtils.e("==== 返回的删除评论错误内容"+response);
                Toast toast = Toast.makeText(mContext,"删除评论失败",Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * Views are looked up once per inflated row and reused on every rebind.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        RoundImageView img_head;
        TextView txt_name;//评论者名字
        TextView txt_praise;

        TextView txt_content;//评论内容
        RecyclerView rv_pic;
        TextView txt_date;//评论时间
        Button del_commentItem;


        public CommentViewHolder(View itemView) {
            super(itemView);
            img_head = (RoundImageView) itemView.findViewById(R.id.img_head);
            txt_name = (TextView) itemView.findViewById(R.id.txt_name);
            txt_praise = (TextView) itemView.findViewById(R.id.txt_praise);
            txt_content = (TextView) itemView.findViewById(R.id.txt_content);
            rv_pic = (RecyclerView) itemView.findViewById(R.id.rv_pic);
            txt_date = (TextView) itemView.findViewById(R.id.txt_date);
            del_commentItem = (Button) itemView.findViewById(R.id.del_commentItem);

        }
    }
    //对接收到的字符串做URL解码
    public static String stringToUtf8(String str) {
        // Decodes with URLDecoder as UTF-8. Any exception, including the one a null input causes,
        // is printed and null is returned.
        String result = null;
        try {
            result = URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
