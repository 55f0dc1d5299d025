/*
 * Binds the rows of a question-and-answer list, where each row shows the asker's avatar, nickname
 * and question text. Rows whose answer count is above zero show a featured-answer block with the
 * answerer, the answer text, a like checkbox, like and answer counts and a best tag; other rows
 * show an empty block with an answer button. Avatar and nickname clicks open a user page, and the
 * answer buttons check login and then open a reply screen for the question. Liking goes through
 * the checkbox listener: it checks login, records the row index in mEditPosition, disables the
 * box, shows a loading dialog and sends the like request with the mRefid set by init. The host
 * calls getEditPosition to find which row sent the request.
 */
package com.fq.android.fangtai.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.MenuAnswerListBean;
import com.fq.android.fangtai.helper.LoadingDialog;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.utils.GlideUtils;
import com.fq.android.fangtai.utils.ImageLoadUtil;
import com.fq.android.fangtai.utils.MIntentUtil;
import com.fq.android.fangtai.view.adapter.holder.RecycleHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 提问 回答列表适配
 */
public class MenuInfoAskEveryoneAdapter extends BaseRecycleAdapter<MenuAnswerListBean.DataBean.AnswerListBean> {
    /**
     * Cast to Activity whenever a click opens another screen, so the adapter must be built with an
     * Activity context.
     */
    private Context mContext;

    /**
     * The constructor replaces this empty list with the base class's list, and setDataList
     * replaces it again.
     */
    private List<MenuAnswerListBean.DataBean.AnswerListBean> mDataList = new ArrayList<>();

    /**
     * Sent with every like request and every reply screen opened, so init should run before rows
     * become clickable.
     */
    private String mRefid = "";
    /**
     * Overwritten with the logged-in id each time a like is sent.
     */
    private String mUserId = "";

    /**
     * Stays -1 until the first like request is sent; after that it holds the index of the row that
     * sent the latest one.
     */
    private int mEditPosition = -1;
    public MenuInfoAskEveryoneAdapter(Context context, List<MenuAnswerListBean.DataBean.AnswerListBean> dataList) {
        super(context, dataList, R.layout.item_menu_info_ask_everyone);
        mContext = context;
        // Both fields now point to the same list, so binding reads exactly the items given to the
        // base class.
        mDataList = mDatas;

    }

    public void init(String refid, String userId) {
        mRefid = refid;
        mUserId = userId;
    }

    public List<MenuAnswerListBean.DataBean.AnswerListBean> getDataList() {
        return mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds the typed holder and stores it in the inherited weak reference before delegating,
        // and returns whatever the superclass returns.
        holder = new WeakReference<RecycleHolder>(new AskEveryoneHolder(mInflater.inflate(layoutId, parent, false)));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void initData(RecyclerView.ViewHolder holder, final int position) {
        AskEveryoneHolder viewHolder = (AskEveryoneHolder) holder;
        // position indexes mDataList, which is the list replaced by setDataList rather than a
        // copy.
        final MenuAnswerListBean.DataBean.AnswerListBean answerListBean = mDataList.get(position);

        //头像
        GlideUtils.loadCircularPic(mContext, ImageLoadUtil.getScaleTargetImageUrl(answerListBean.getTitlePicture()),
                viewHolder.menuInfoAskEveryonePersonIv, R.drawable.personal_head_img);
        //设置头像的 点击事件
        viewHolder.menuInfoAskEveryonePersonIv.setOnClickListener(createPersonHeadIconClick(answerListBean.getUserId()));
        //设置用户名的显示
        viewHolder.menuInfoAskEveryonePersonTv.setText(answerListBean.getNickName());
        //用户的点击事件
        viewHolder.menuInfoAskEveryonePersonTv.setOnClickListener(createPersonHeadIconClick(answerListBean.getUserId()));
        //提问 的标题
        viewHolder.menuInfoAskEveryoneProblemName.setText(answerListBean.getContent());
        // An answer count of 0 or below chooses the empty block; for example, a count of 3 shows
        // the answer block with the text for 3 answers.
        boolean hasAnswer = answerListBean.getAnswerCount() > 0;
        //是否有回答
        if (hasAnswer) {
            viewHolder.emptyAskView.setVisibility(View.GONE);
            viewHolder.hasAnswerRl.setVisibility(View.VISIBLE);
            //最佳回答人的头像
            GlideUtils.loadCircularPic(mContext, ImageLoadUtil.getScaleTargetImageUrl(answerListBean.getTitlePictureAnswer()),
                    viewHolder.menuInfoAskEveryoneBestPersonIv, R.drawable.personal_head_img);
            //最佳回答人的昵称
            viewHolder.menuInfoAskEveryoneBestPersonTv.setText(answerListBean.getNickNameAnswer());
            //回答的内容
            viewHolder.menuInfoAskEveryoneBestContentTv.setText(answerListBean.getContentAnswer());
            // The answerer id is concatenated onto a string because the click factory takes a
            // String.
            viewHolder.menuInfoAskEveryoneBestPersonIv.setOnClickListener(createPersonHeadIconClick("" + answerListBean.getUserIdAnswer()));
            viewHolder.menuInfoAskEveryoneBestPersonTv.setOnClickListener(createPersonHeadIconClick("" + answerListBean.getUserIdAnswer()));
            //点赞
            boolean isLike = answerListBean.getIsLikeAnswer() == 1;
            //复用的控件可能还带着上一项的监听，先移除，避免 setChecked 触发
            viewHolder.btMenuInfoAskEveryoneLikeCb.setOnCheckedChangeListener(null);
            viewHolder.btMenuInfoAskEveryoneLikeCb.setChecked(isLike);
            // A liked row stays checked and disabled and gets no listener, so a like cannot be
            // withdrawn from this list; only unliked rows can send a request.
            if (isLike) {
                viewHolder.btMenuInfoAskEveryoneLikeCb.setEnabled(false);
            } else {
                viewHolder.btMenuInfoAskEveryoneLikeCb.setEnabled(true);
                //点赞的监听事件
                viewHolder.btMenuInfoAskEveryoneLikeCb.setOnCheckedChangeListener(getCheckChangeListener(position, answerListBean));
            }
            //点赞后的num
            viewHolder.askEveryoneLikeNumTv.setText("" + answerListBean.getLikeCountAnswer());
            //全部的回答num
            viewHolder.askEveryoneNumTv.setText("全部 " + answerListBean.getAnswerCount() + " 个回答");
            //最佳的 tag
            if (answerListBean.getBestAnswer() == 1) {
                // Both branches set visibility so that a recycled row never keeps the best tag
                // from an earlier item.
                viewHolder.menuInfoAskEveryoneBestTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.menuInfoAskEveryoneBestTag.setVisibility(View.GONE);
            }
            //可补充回答 的控件
            viewHolder.hasAnswerToAnswerBt.setOnClickListener(createClickAskAnswerClick(answerListBean));
        } else {
            // The answer block is hidden here, so a recycled row cannot show an earlier item's
            // answerer or like state.
            viewHolder.emptyAskView.setVisibility(View.VISIBLE);
            viewHolder.hasAnswerRl.setVisibility(View.GONE);
            //去回答的 button
            viewHolder.emptyAskAskBt.setOnClickListener(createClickAskAnswerClick(answerListBean));
        }

        // Computed from mDataList, the same list used for binding, so the last row is judged
        // against the current data.
        int count = mDataList.size();
        //最后一项不显示分割线
        if (position == count - 1) {
            // With 5 items, position 4 hides the divider and positions 0 to 3 show it.
            viewHolder.gapLineView.setVisibility(View.GONE);
        } else {
            viewHolder.gapLineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 头像、昵称的点击事件
     */
    private View.OnClickListener createPersonHeadIconClick(final String userId) {
        // Each listener captures one user id and opens the user page for it with the argument 2;
        // the trace calls bracket the click handling.
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                MIntentUtil.openMenuUserActivity((Activity) mContext, userId, 2);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up on the next
     * bind.
     */
    public void setDataList(List<MenuAnswerListBean.DataBean.AnswerListBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    /**
     * 回答的 点赞事件
     */
    private CompoundButton.OnCheckedChangeListener getCheckChangeListener(final int index, final MenuAnswerListBean.DataBean.AnswerListBean answerListBean) {
        // The listener captures the row index and bean as they were at bind time.
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                String id = MIntentUtil.getUserId();
                //判断有没有登录
                if (TextUtils.isEmpty(id)) {
                    //没登录，那么 恢复勾选状态，然后 让用户去登录
                    buttonView.setChecked(!isChecked);
                    // Before the login screen opens, the box has already been reverted to its
                    // previous state, so a guest's tap leaves no visible change.
                    MIntentUtil.openLoginActivity((Activity) mContext);
                } else {
                    //赞的 情况
                    mUserId = id;
                    // Recorded before the request goes out, so the index names the row even while
                    // the request is still running.
                    mEditPosition = index;
                    // Disabled like an already-liked row, so it cannot be toggled again before the refresh.
                    buttonView.setEnabled(false);
                    // The loading dialog is shown here but this class never dismisses it.
                    LoadingDialog.showDialog(mContext, "正在请求...");
                    // The answer's own id identifies the liked item, while mRefid is sent along
                    // with it.
                    CoreHttpApi.requestMenuInfoAnswerLike("" + answerListBean.getIdAnswer(), "9", mUserId, mRefid);
                }
            }
        };
    }

    /**
     * Returns -1 if no like has been sent during this adapter's life.
     */
    public int getEditPosition() {
        return mEditPosition;
    }

    /**
     * 去回答的 点击事件
     */
    private View.OnClickListener createClickAskAnswerClick(final MenuAnswerListBean.DataBean.AnswerListBean answerListBean) {
        // Used both by the empty block's button and by the button on an answered row, and both
        // open the same reply screen for the question.
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                //判断是否登录
                String userId = MIntentUtil.getUserId();
                if (TextUtils.isEmpty(userId)) {
                    MIntentUtil.openLoginActivity((Activity) mContext);
                    // The exit trace call must also run on this early return so every enter call
                    // is matched.
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                //回答这个问题
                String parentId = "" + answerListBean.getId();
                //打开回复的 界面
                MIntentUtil.openPostReplyActivity((Activity) mContext, mRefid, parentId);
                NBSEventTraceEngine.onClickEventExit();
            }
        };
    }

    /**
     * Looks up every child view once when the holder is built, so binding only sets data.
     */
    private static class AskEveryoneHolder extends RecycleHolder {
        private ImageView menuInfoAskEveryonePersonIv;
        private TextView menuInfoAskEveryonePersonTv;
        private TextView menuInfoAskEveryoneProblemName;
        private ImageView menuInfoAskEveryoneBestPersonIv;
        private TextView menuInfoAskEveryoneBestPersonTv;
        private TextView menuInfoAskEveryoneBestContentTv;
        private CheckBox btMenuInfoAskEveryoneLikeCb;
        private TextView askEveryoneLikeNumTv;
        private TextView askEveryoneNumTv;
        private ImageView menuInfoAskEveryoneBestTag;
        private View emptyAskView;
        private View hasAnswerRl;
        private View gapLineView;
        private View rootView;
        //去回答的地方
        private View emptyAskAskBt, hasAnswerToAnswerBt;

        private AskEveryoneHolder(View itemView) {
            super(itemView);
            menuInfoAskEveryonePersonIv = (ImageView) itemView.findViewById(R.id.menu_info_ask_everyone_person_iv);
            menuInfoAskEveryonePersonTv = (TextView) itemView.findViewById(R.id.menu_info_ask_everyone_person_tv);
            menuInfoAskEveryoneProblemName = (TextView) itemView.findViewById(R.id.menu_info_ask_everyone_problem_name);
            menuInfoAskEveryoneBestPersonIv = (ImageView) itemView.findViewById(R.id.menu_info_ask_everyone_best_person_iv);
            menuInfoAskEveryoneBestPersonTv = (TextView) itemView.findViewById(R.id.menu_info_ask_everyone_best_person_tv);
            menuInfoAskEveryoneBestContentTv = (TextView) itemView.findViewById(R.id.menu_info_ask_everyone_best_content_tv);
            btMenuInfoAskEveryoneLikeCb = (CheckBox) itemView.findViewById(R.id.bt_menu_info_ask_everyone_like_cb);
            askEveryoneLikeNumTv = (TextView) itemView.findViewById(R.id.ask_everyone_like_num_tv);
            askEveryoneNumTv = (TextView) itemView.findViewById(R.id.ask_everyone_num_tv);
            menuInfoAskEveryoneBestTag = (ImageView) itemView.findViewById(R.id.menu_info_ask_everyone_best_tag);
            // The block shown when a question has no answers; hasAnswerRl below is shown
            // otherwise.
            emptyAskView = itemView.findViewById(R.id.menu_info_ask_everyone_zero_rl);
            emptyAskAskBt = itemView.findViewById(R.id.menu_info_ask_everyone_ask_for_me);
            hasAnswerRl = itemView.findViewById(R.id.menu_info_ask_everyone_answer_rl);
            gapLineView = itemView.findViewById(R.id.menu_info_ask_everyone_gap_line_view);
            rootView = itemView.findViewById(R.id.menu_info_ask_everyone_root_view);
            hasAnswerToAnswerBt = itemView.findViewById(R.id.menu_info_ask_everyone_answer_i_answer_bt);
        }
    }
}
