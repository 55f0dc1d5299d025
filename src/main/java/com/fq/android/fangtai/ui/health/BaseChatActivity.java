/*
 * Runs one online health consultation chat: it loads a problem's messages from the local database
 * or the server, sends the user's text, image and audio messages, and shows doctor replies and
 * close events that arrive over the event bus. Each outgoing message is added to the shared
 * messageInfos list and to the adapter, marked as sending, and then set to success or error by a
 * network callback. Tapping a failed item sends it again. The first text of a new problem goes
 * through the ask call and needs at least 10 characters; later texts, and all images and audio, go
 * through the follow-up call, and local files are uploaded first. questionDetail and messageInfos
 * are the shared state, and updateDb writes them to the database after most changes. mHandler runs
 * delayed UI steps and adds fixed tip rows, chosen by message code.
 */
package com.fq.android.fangtai.ui.health;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fq.android.fangtai.R;
import com.fq.android.fangtai.helper.ConnectivityHelper;
import com.fq.android.fangtai.helper.LogHelper;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.manage.AccountManager;
import com.fq.android.fangtai.ui.health.adapter.ChatAdapter;
import com.fq.android.fangtai.ui.health.adapter.CommonFragmentPagerAdapter;
import com.fq.android.fangtai.ui.health.bean.ChatConstants;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.fq.android.fangtai.ui.health.bean.DoctorAndUserHandler;
import com.fq.android.fangtai.ui.health.bean.DoctorInf;
import com.fq.android.fangtai.ui.health.bean.DoctorReply;
import com.fq.android.fangtai.ui.health.bean.FullImageInfo;
import com.fq.android.fangtai.ui.health.bean.HealthHttpCode;
import com.fq.android.fangtai.ui.health.bean.ProblemClose;
import com.fq.android.fangtai.ui.health.bean.SendNewPicInfo;
import com.fq.android.fangtai.ui.health.db.HealthDbHelper;
import com.fq.android.fangtai.ui.health.db.dao.Content;
import com.fq.android.fangtai.ui.health.db.dao.Doctor;
import com.fq.android.fangtai.ui.health.db.dao.ProblemDetail;
import com.fq.android.fangtai.ui.health.db.dao.QuestionDetail;
import com.fq.android.fangtai.ui.health.db.dao.UserInfortationDB;
import com.fq.android.fangtai.ui.health.db.request.AskProblemContinueQrquest;
import com.fq.android.fangtai.ui.health.db.request.HealthAskProblemRequest;
import com.fq.android.fangtai.ui.health.db.response.AskProblemResponse;
import com.fq.android.fangtai.ui.health.db.response.CommonResponse;
import com.fq.android.fangtai.ui.health.db.response.QuestionDetailResponse;
import com.fq.android.fangtai.ui.health.db.response.TypeOfContent;
import com.fq.android.fangtai.ui.health.db.response.UrlResponse;
import com.fq.android.fangtai.ui.health.fragment.ChatFunctionFragment;
import com.fq.android.fangtai.ui.health.utils.ChatUtils;
import com.fq.android.fangtai.ui.health.utils.GlobalOnItemClickManagerUtils;
import com.fq.android.fangtai.ui.health.utils.MediaManager;
import com.fq.android.fangtai.ui.health.widget.AudioRecordButton;
import com.fq.android.fangtai.ui.health.widget.EmotionInputDetectorGreat;
import com.fq.android.fangtai.ui.health.widget.NoScrollViewPager;
import com.fq.android.fangtai.ui.health.widget.StateButton;
import com.fq.android.fangtai.utils.AccountsUtil;
import com.fq.android.fangtai.view.BaseActivity;
import com.fq.android.fangtai.view.LoginActivity;
import com.fq.android.fangtai.view.TitleBarGreat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Chat screen built on BaseActivity. ButterKnife binds the views in onCreate, and initWidget then
 * wires the title bar, the input detector and the message list before it loads data. Every network
 * callback checks that the activity is not finishing before it touches the views.
 */
public class BaseChatActivity extends BaseActivity
{

    /**
     * Created in initWidget and filled from messageInfos. Its own handler is cleared whenever the
     * list starts dragging or comes to rest.
     */
    public ChatAdapter chatAdapter;
    @Bind(R.id.chat_titleBar)
    TitleBarGreat chatTitleBar;
    @Bind(R.id.control_layout)
    LinearLayout controlLayout;
    @Bind(R.id.chat_layout)
    LinearLayout chatLayout;
    @Bind(R.id.chat_list)
    EasyRecyclerView chatList;
    @Bind(R.id.information_layout)
    LinearLayout informationLayout;
    @Bind(R.id.voice_text)
    AudioRecordButton voiceText;
    @Bind(R.id.emotion_voice)
    ImageView emotionVoice;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.emotion_add)
    ImageView emotionAdd;
    @Bind(R.id.emotion_send)
    StateButton emotionSend;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.emotion_layout)
    RelativeLayout emotionLayout;
    @Bind(R.id.doctor_information)
    TextView doctorInformation;
    @Bind(R.id.chat_history)
    TextView chatHistory;
    @Bind(R.id.text_select)
    ImageView textSelect;
    private LinearLayoutManager layoutManager;
    private ArrayList<Fragment> fragments;
    private CommonFragmentPagerAdapter adapter;
    private ChatFunctionFragment chatFunctionFragment;
    /**
     * Built in initWidget. It owns the emotion panel, the soft keyboard and the send, add and
     * voice buttons. onBackPressed gives it the first chance to consume a back press.
     */
    public EmotionInputDetectorGreat mDetector;
    /**
     * Holds the last parsed server detail. Each getQuestionDetail response replaces it.
     */
    private QuestionDetailResponse questionDetailResponse;
    /**
     * The voice icon that is animating now, if any. It is reset to the still frame in res before
     * another voice item starts, and it is cleared when that happens.
     */
    private ImageView animView;

    /**
     * Items here must stay in the same order as the adapter's items, because the click callbacks
     * use one position to index both. LoadData and the doctor-reply handler replace this field
     * with the stored list, so code should read the field each time and not keep its own
     * reference.
     */
    public List<ChatMessageInfo> messageInfos = new ArrayList<>();
    /**
     * The problem being chatted about. sendQuestion and closeProblem treat a non-null, non-zero
     * getId as a problem already stored. The problem id is set from the intent in LoadData or from
     * a successful ask response.
     */
    public QuestionDetail questionDetail = new QuestionDetail();
    /**
     * Chosen in onVoiceClick from the message type: type 1 uses the left-side resources and type 2
     * the right-side ones. Any other type keeps the values from the previous click.
     */
    int animationRes = 0;
    /**
     * The still frame of the voice icon. It is restored whenever playback stops or another voice
     * item takes over.
     */
    int res = 0;
    AnimationDrawable animationDrawable = null;

    /**
     * Set back to true at the start of each rebuild in updateContentToChatList.
     */
    public boolean isfirstDoctorReply = true;

    @Override
    protected int initContentView() {
        return R.layout.activity_main_health;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Refreshes the avatars each time the screen comes back, because another screen may have
     * changed the stored pictures. The adapter is notified at the end so the visible rows redraw
     * with the new pictures.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The stored doctor picture belongs to the most recent problem. It is applied only when
        // this screen's problem id equals that recent id, so another problem's doctor is never
        // shown here.
        if (questionDetail != null && questionDetail.getDetail() != null && questionDetail.getDetail().getProblem() != null && questionDetail.getDetail().getProblem().getId() != null && questionDetail.getDetail().getProblem().getId().equals(HealthDbHelper.getUserInfortationDB().getRecent_problem_id())) {
            DoctorAndUserHandler.getInstance().setDoctorHandler(HealthDbHelper.getUserInfortationDB().getRecent_doctor_pic());
        }
        DoctorAndUserHandler.getInstance().setUserHandler(HealthDbHelper.getUserInfortationDB().getUser_picture());
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Binding must happen before initWidget, because initWidget uses the bound views straight
     * away. The event-bus registration is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initWidget();
        // Keyboard hiding is left to mDetector, to message 0 of mHandler and to the scroll
        // listener, not to the base activity.
        setEnableAutoHideKeyboard(false);
    }

    /**
     * Releasing the shared MediaManager stops any voice that is still playing after the screen
     * closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().removeStickyEvent(this);
        EventBus.getDefault().unregister(this);
        MediaManager.getInstall().release();
    }


    /**
     * Sets up the screen in a fixed order. The title bar and the function pager come first, then
     * the input detector, then the adapter and the list, and LoadData runs last, because LoadData
     * fills the adapter. mHandler is a field initializer, so it already exists when the adapter is
     * built.
     */
    private void initWidget() {
        chatTitleBar.getLeftItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the newest item before it closes the screen.
                chatList.scrollToPosition(chatAdapter.getCount() - 1);
                finish();
            }
        });
        chatTitleBar.setTitleBgColor(getResources().getColor(R.color.white));
        chatTitleBar.getCenterText().setText("在线咨询");
        chatTitleBar.getCenterText().getPaint().setFakeBoldText(true);
        chatTitleBar.getCenterText().setTextColor(getResources().getColor(R.color.black));
        chatTitleBar.getCenterText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        chatTitleBar.getCenterText().setTextSize(18);
        // The right title text ends the consultation. closeProblem asks for confirmation before
        // anything is sent.
        chatTitleBar.getRightText().setText("结束咨询");
        chatTitleBar.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeProblem();
            }
        });
        chatTitleBar.getRightText().setTextColor(getResources().getColor(R.color.red));
        chatTitleBar.getLeftImage().setImageResource(R.mipmap.back_to_old);
        // The pager has a single page, the ChatFunctionFragment, which is shown at index 0.
        fragments = new ArrayList<>();
        chatFunctionFragment = new ChatFunctionFragment();
        fragments.add(chatFunctionFragment);
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        // Links the detector to every input-related view, so that panel, keyboard and button
        // visibility are handled in one place.
        mDetector = EmotionInputDetectorGreat.with(this)
                .addInputHeight(this)
                .setEmotionView(emotionLayout)
                .setViewPager(viewpager)
                .bindToChatContent(chatList)
                .bindToContent(chatList)
                .bindToControlContent(controlLayout)
                .bindToEditText(editText)
                .bindToTextSelect(textSelect, informationLayout, chatLayout)
                .bindToChatHistory(chatHistory, this)
                .bindToDoctorInformation(doctorInformation, this)
                .bindToAddButton(emotionAdd)
                .bindToSendButton(emotionSend)
                .bindToVoiceButton(emotionVoice)
                .bindToVoiceText(voiceText)
                .build();
        GlobalOnItemClickManagerUtils globalOnItemClickListener = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickListener.attachToEditText(editText);
        // mHandler is handed to the adapter, so rows can post the same message codes that this
        // activity handles.
        chatAdapter = new ChatAdapter(this, mHandler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        chatList.setLayoutManager(layoutManager);
        chatList.setAdapter(chatAdapter);
        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // When the user starts dragging, pending adapter messages are dropped and
                        // both the emotion panel and the keyboard are closed, which leaves the
                        // whole list readable.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // When scrolling stops, queued adapter work is cancelled and a full redraw
                        // is done instead.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        chatAdapter.addItemClickListener(itemClickListener);
        LoadData();
    }

    /**
     * Chooses between two modes using the intent's problem id. With id 0 (also the value when the
     * extra is missing), a new problem starts with a single tip row, only the send button is
     * shown, and the voice and add buttons are hidden, because the first message must be text.
     * With any other id, the stored messages are shown at once if present and then refreshed from
     * the server; otherwise the list is rebuilt from the server.
     */
    public void LoadData() {
        int problem_id = getProblemId();
        DoctorAndUserHandler.getInstance().setUserHandler(HealthDbHelper.getUserInfortationDB().getUser_picture());
        if (problem_id == 0) {
            messageInfos.clear();
            ChatMessageInfo messageInfo4 = new ChatMessageInfo();
            messageInfo4.setContent("您已进入快速咨询服务，您需要先文字提问使用服务");
            messageInfo4.setType(ChatConstants.CHAT_ITEM_TYPE_MIDDLE);
            messageInfos.add(messageInfo4);
            editText.setHint(getResources().getString(R.string.hint_tips_chat));
            //当前没有问题id ，聊天列表应该只显示一条提示信息  设置
            chatAdapter.clear();
            chatAdapter.addAll(messageInfos);
            LogHelper.i("==== 这个是没有问题id了  ，说明是新问题");
            emotionAdd.setVisibility(View.GONE);
            emotionSend.setVisibility(View.VISIBLE);
            mDetector.setShowSendByEditText(false);
            emotionVoice.setVisibility(View.GONE);
        } else {
            // The id goes onto questionDetail first, so a later getQuestionDetail response writes
            // into this object.
            questionDetail.setProblem_id(problem_id);
            QuestionDetail questionDetails = HealthDbHelper.getQuestionByProblem_id(problem_id);
            // The server rebuild (true) is used when nothing is stored, when the stored record has
            // problem id 0, or when the stored state is chat_close_problem, which closeQuestion
            // writes.
            if (questionDetails == null || questionDetails.getProblem_id() == 0 || questionDetails.getState().equals("chat_close_problem")) {
                //如果当前在本地没有问题 ，应该从服务器获取问题，按照顺序显示出来
                getQuestionDetail(String.valueOf(problem_id), true);
            } else {
                //如果当前有本地保存的问题，直接显示
                questionDetail = questionDetails;
                // From here messageInfos refers to the stored record's own list. The refresh below
                // passes false, so the server content is merged into this list by
                // ChatUtils.updateMessageList and the list is not rebuilt.
                messageInfos = questionDetails.getMessage_info();
                // The stored doctor avatar is applied only when this problem is the recent one
                // recorded in user info.
                if (HealthDbHelper.getUserInfortationDB().getRecent_problem_id() != null && HealthDbHelper.getUserInfortationDB().getRecent_problem_id().equals(String.valueOf(questionDetails.getProblem_id()))) {
                    DoctorAndUserHandler.getInstance().setDoctorHandler(HealthDbHelper.getUserInfortationDB().getRecent_doctor_pic());
                }
                chatAdapter.clear();
                chatAdapter.addAll(messageInfos);
                //再从服务器获取一次详情并更新
                getQuestionDetail(String.valueOf(problem_id), false);
            }
            // An existing problem accepts follow-ups of any type, so the voice button is shown and
            // the new-problem hint is cleared.
            editText.setHint("");
            mDetector.setShowSendByEditText(true);
            emotionVoice.setVisibility(View.VISIBLE);
        }
        chatList.scrollToPosition(chatAdapter.getCount() - 1);
        // Message 0, one second later, closes the panel and the keyboard and scrolls to the last
        // item after the list has been laid out.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Receives an outgoing message posted from the input widgets. It marks the message as a
     * right-side item that is sending. A non-empty image URL turns it into an image message
     * whatever send type it came with. Each send path is called with true, so the item is added to
     * the list there; a text on a new problem with fewer than 10 characters is rejected by
     * sendQuestion before it is added.
     */
    public void onEventMainThread(ChatMessageInfo messageInfo) {
        //修改为用户发送的类型
        messageInfo.setType(ChatConstants.CHAT_ITEM_TYPE_RIGHT);
        messageInfo.setSendState(ChatConstants.CHAT_ITEM_SENDING);

        LogHelper.i("+++++++++++这里是准备发送消息");
        if (messageInfo != null && messageInfo.getImageUrl() != null && !messageInfo.getImageUrl().equals("")) {
            messageInfo.setSendType("image");
        }
        if (messageInfo != null) {
            // A send type other than text, image or audio matches no branch, so the message is
            // neither sent nor shown.
            if (messageInfo.getSendType().equals("text")) {
                LogHelper.i("+++++++++++这里是准备发送文字");
                sendQuestion(messageInfo.getContent(), messageInfo, true);
            } else if (messageInfo.getSendType().equals("image")) {
                LogHelper.i("+++++++++++这里是准备发送图片");
                uploadImage(messageInfo.getImageUrl(), messageInfo, true);
            } else if (messageInfo.getSendType().equals("audio")) {
                LogHelper.i("+++++++++++这里是准备发送声音");
                uploadSound(messageInfo.getFilepath(), messageInfo, true);
            }
        }
    }

    /**
     * Handles a batch of picked images. Each one is forced to the image type and uploaded on its
     * own, and each is added to the list in the order received. The upload callbacks may finish in
     * any order.
     */
    public void onEventMainThread(List<ChatMessageInfo> messageInfoList) {
        LogHelper.i("====================== 收到多");
        for (ChatMessageInfo messageInfo : messageInfoList) {
            messageInfo.setType(ChatConstants.CHAT_ITEM_TYPE_RIGHT);
            messageInfo.setSendState(ChatConstants.CHAT_ITEM_SENDING);
            messageInfo.setSendType("image");
            uploadImage(messageInfo.getImageUrl(), messageInfo, true);
        }
    }

    /**
     * Adds to both the backing list and the adapter, which keeps the shared positions aligned for
     * the click callbacks.
     */
    public void addtoChatList(ChatMessageInfo messageInfo) {
        messageInfos.add(messageInfo);
        chatAdapter.add(messageInfo);
        chatList.scrollToPosition(chatAdapter.getCount() - 1);
    }

    /**
     * Types 1, 2 and 3 all queue message 0, which closes the panel and the keyboard and scrolls to
     * the end. Any other type is ignored.
     */
    public void onEventMainThread(SendNewPicInfo messageInfo) {
        if (messageInfo.getType() == 1) {
            LogHelper.i("+++++++++++这里是主界面收到通知");
            mHandler.sendEmptyMessage(0);
        } else if (messageInfo.getType() == 2) {
            LogHelper.i("+++++++++++这里是主界面收到通知");
            mHandler.sendEmptyMessage(0);
        } else if (messageInfo.getType() == 3) {
            LogHelper.i("+++++++++++这里是主界面收到图片初始化成功");
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * INVISIBLE keeps the button's space in the layout, whereas the other places in this file hide
     * it with GONE.
     */
    public void hideSoundButton() {
        LogHelper.i("++隐藏声音按钮");
        emotionVoice.setVisibility(View.INVISIBLE);
    }

    public void showSoundButton() {
        LogHelper.i("++显示声音按钮");
        emotionVoice.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The detector handles the back press first, for example to close an open panel, and the
        // screen closes only when the detector does not consume it.
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shows one of two confirmation dialogs. If there is no stored problem (getId null or 0, or
     * problem id 0), confirming just leaves and nothing is saved. Otherwise confirming sends the
     * close request; the screen finishes only when that request succeeds or reports the problem as
     * already closed, through message 9 of mHandler.
     */
    public void closeProblem() {
        if (questionDetail == null || questionDetail.getId() == null || questionDetail.getId() == 0 || questionDetail.getProblem_id() == 0) {
            showHealthDialogWithTipsNoTitle(getString(R.string.exit_problem_without_save),
                    getString(R.string.cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideTipsDialog();
                        }
                    },
                    getString(R.string.enter),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideTipsDialog();
                            finish();
                        }
                    });
        } else {
            showHealthDialogWithTipsNoTitle(getString(R.string.exit_problem),
                    getString(R.string.cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideTipsDialog();
                        }
                    },
                    getString(R.string.enter),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is hidden right after the request starts, and the outcome
                            // arrives later in closeQuestion's callback.
                            closeQuestion(String.valueOf(questionDetail.getProblem_id()));
                            LogHelper.i("==========当前问题状态：" + questionDetail.toString());
                            hideTipsDialog();
                        }
                    });
        }
    }

    //提问相关的接口

    /**
     * 提问
     *
     * @param text
     */
    public void askQuestion(String text, final ChatMessageInfo chatmessageInfo, final boolean flag) {
        // Creates a new problem from the first text. A user who is not logged in is sent to the
        // login screen instead. A flag of true adds the item to the list; a retry passes false,
        // because the item is already there. The reply is parsed in onResponse, and onSuccess only
        // defers to the base callback.
        LogHelper.i("================调用提问接口");
        if (AccountsUtil.hasLoginFromUserId()) {
            //1.如果登录
            HealthAskProblemRequest request = new HealthAskProblemRequest();
            // The account id is stored as a string. Integer.valueOf throws NumberFormatException
            // if that string is not a plain integer.
            request.setUserId(Integer.valueOf(AccountManager.getInstance().getAccountsTable().getId()));
            request.setText(text);
            request.setType("text");
            //将状态修改为正在发送
            chatmessageInfo.setSendState(ChatConstants.CHAT_ITEM_SENDING);
            if (flag) {
                //如果是本地重试的 ，那么不用再加入主列表
                addtoChatList(chatmessageInfo);
            }
            chatAdapter.notifyDataSetChanged();
            CoreHttpApi.healthAskQusetion(request, new FotileRequestCallBack() {
                @Override
                public void onSuccess(ResponseInfo responseInfo) {
                    super.onSuccess(responseInfo);
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    super.onFailure(e, s);
                    LogHelper.i("================提问返回数据异常Failure");
                    //将状态修改为提问失败
                    chatmessageInfo.setSendState(ChatConstants.CHAT_ITEM_SEND_ERROR);
                    chatAdapter.notifyDataSetChanged();
                }

                @Override
                public void onResponse(int code, String response) {
                    super.onResponse(code, response);
                    LogHelper.i("================提问返回了数据");
                    // Once the activity is finishing, the response is ignored, so no view or
                    // database update happens for a screen that is closing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        //如果当前Activity不为空，且没有关闭，那么解析数据就行显示提问成功，或者提问失败
                        Gson gson = new Gson();
                        AskProblemResponse result = gson.fromJson(response, AskProblemResponse.class);
                        if (result != null) {
                            LogHelper.i("======================提问结果返回---错误代码：" + result.getError() + "，错误信息：" + result.getError_msg() + "，问题id：" + result.getProblem_id());
                            // Success needs both error 0 and a non-zero problem id. A reply with
                            // error 0 and problem id 0 matches neither branch, and the item stays
                            // in the sending state.
                            if (result.getError() != null && result.getError() == 0 && result.getProblem_id() != 0) {
                                LogHelper.i("========================提问成功！");
                                questionDetail.setProblem_id(result.getProblem_id());
                                chatmessageInfo.setSendState(ChatConstants.CHAT_ITEM_SEND_SUCCESS);//提问成功修改为已经发送
                                //提问成功，此时应该存储问题
                                questionDetail.setAsk_content(chatmessageInfo.getContent());
                                questionDetail.setLevel("common");
                                //更新聊天界面，将底部的语音按钮显示出来
                                emotionVoice.setVisibility(View.VISIBLE);
                                // The problem is stored first. The user info then records it as
                                // the recent problem, with a blank doctor picture, since a new
                                // problem has no doctor yet.
                                HealthDbHelper.installQuestion(questionDetail);
                                final UserInfortationDB infortationDB = HealthDbHelper.getUserInfortationDB();
                                //将doctor和problem_id 插入到SQLite
                                infortationDB.setRecent_doctor_pic("");
                                infortationDB.setRecent_problem_id(String.valueOf(questionDetail.getProblem_id()));
                                HealthDbHelper.updateUserInfortationDB(infortationDB);
                                chatAdapter.notifyDataSetChanged();
                                LogHelper.i("====================  这里根据问题的类型，返回，和当前文本框内容显示加号");
                                // Switches the add and send buttons to match what is already
                                // typed: send while there is text, add when the box is empty.
                                if (BaseChatActivity.this.editText.getText().toString().length() > 0) {
                                    emotionAdd.setVisibility(View.GONE);
                                    emotionSend.setVisibility(View.VISIBLE);
                                } else {
                                    emotionAdd.setVisibility(View.VISIBLE);
                                    emotionSend.setVisibility(View.GONE);
                                }
                                mDetector.setShowSendByEditText(true);
                                // Message 6 appends the three-minute reply tip as a middle row and
                                // saves it.
                                mHandler.sendEmptyMessage(6);
                                //====更新数据库
                                updateDb();
                            } else if (result.getError() != null && result.getError() != 0) {
                                LogHelper.e("===========================提问失败，失败信息------- 错误代码" + result.getError() + "，错误信息" + result.getError_msg());
                                // The server's error text is shown as-is. The failed item is not
                                // stored apart from the list it already sits in.
                                Toast.makeText(getContext(), result.getError_msg(), Toast.LENGTH_SHORT).show();
                                //进行到这里，当前问题应该是提问失败的，提问的数据直接失败图标便可，不进行存储处理了
                                //将状态修改为提问失败
                                chatmessageInfo.setSendState(ChatConstants.CHAT_ITEM_SEND_ERROR);
                                chatAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onError(int responseCode, String response) {
                    // An HTTP error marks the item as failed and saves the list, so the error icon
                    // is still there after a reload.
                    super.onError(responseCode, response);
                    LogHelper.i("================提问返回数据异常---code:" + responseCode + ",response:"+response);
                    //将状态修改为提问失败
                    chatmessageInfo.setSendState(ChatConstants.CHAT_ITEM_SEND_ERROR);
                    chatAdapter.notifyDataSetChanged();
                    updateDb();
                }
            });
        } else {
            //如果没有登录，
            openActivity(LoginActivity.class);
        }
    }

    /**
     * @param problem_id    问题id
     * @param type          变量互斥，  text 为文字，image为图片   audio为音频
     * @param text          文字信息、图片的url，audio的url
     * @param needupdatechatlist 是否加入ChatList
     */
    public void questionContinue(String problem_id, final String type, String text, final ChatMessageInfo chatmessageInfo, final boolean needupdatechatlist, final boolean retryflag) {
        // Sends a follow-up message to an existing problem; a user who is not logged in is sent to
        // login. type is text, image or audio, and text carries either the typed text or the
        // uploaded file's URL. needupdatechatlist adds the item to the list. retryflag allows one
        // automatic resend when the server reports the problem as busy. That resend passes false
        // for both flags, so the item is not added twice and no third attempt is made.
        LogHelper.i("================调用追问接口");
        if (AccountsUtil.hasLoginFromUserId()) {
            //1.如果登录
            AskProblemContinueQrquest request = new AskProblemContinueQrquest();
            request.setType(type);
            request.setText(text);
            // Callers build problem_id with String.valueOf on an int, so the parse here gets a
            // plain integer string.
            request.setProblemId(Integer.valueOf(problem_id));
            request.setUserId(Integer.valueOf(AccountManager.getInstance().getAccountsTable().getId()));


            chatmessageInfo.setSendState(ChatConstants.CHAT_ITEM_SENDING);
            if (needupdatechatlist) {
                addtoChatList(chatmessageInfo);
            }
            chatAdapter.notifyDataSetChanged();
            CoreHttpApi.AskQuestionContinue(request, new FotileRequestCallBack() {
                @Override
                public void onFailure(HttpException e, String s) {
                    super.onFailure(e, s);
                    LogHelper.i("================追问返回数据异常Failure");
                    chatmessageInfo.setSendState(ChatConstants.CHAT_ITEM_SEND_ERROR);
                    chatAdapter.notifyDataSetChanged();
                    // A transport failure marks the item as failed and saves, so the failed state
                    // survives a reload.
                    updateDb();
                }

                @Override
                public void onSuccess(ResponseInfo responseInfo) {
                    super.onSuccess(responseInfo);
                }

                @Override
                public void onResponse(int code, String response) {
                    super.onResponse(code, response);
                    LogHelper.i("================追问返回了数据");
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        //如果当前Activity不为空，且没有关闭，那么解析数据就行显示追问成功，或者追问失败
                        Gson gson = new Gson();
                        AskProblemResponse result = gson.fromJson(response, AskProblemResponse.class);
                        if (result != null) {
                            LogHelper.i("======================追问结果返回---错误代码：" + result.getError() + "，错误信息：" + result.getError_msg() + "，问题id：" + result.getProblem_id());
                            // Error 0 counts as success here. No problem id check is needed,
                            // because the problem already exists.
                            if (result.getError() != null && result.getError() == 0) {
                                LogHelper.i("========================追问成功！");
                                //修改当前发起提问状态
                                chatmessageInfo.setSendState(ChatConstants.CHAT_ITEM_SEND_SUCCESS);
                                chatAdapter.notifyDataSetChanged();
                            } else if (result.getError() != null && result.getError() != 0) {
                                // The busy reply is error 1 with exactly this server text. Worked
                                // through: the first call has retryflag true and gets the busy
                                // reply, so it calls itself again with false. If that second call
                                // is also busy, the next branch marks the item failed without a
                                // toast. The return skips the save below, because the resend will
                                // save later.
                                if (result.getError() == 1 && result.getError_msg() != null && result.getError_msg().equals("当前问题正在被修改中，请稍后重试") && retryflag) {
                                    LogHelper.e("=========================  重新追问问题  ");
                                    questionContinue(problem_id, type, text, chatmessageInfo, false, false);
                                    return;
                                } else if (result.getError() == 1 && result.getError_msg() != null && result.getError_msg().equals("当前问题正在被修改中，请稍后重试")) {
                                    LogHelper.e("===========================追问失败，失败信息------- 错误代码" + result.getError() + "，错误信息" + result.getError_msg());
                                    chatmessageInfo.setSendState(ChatConstants.CHAT_ITEM_SEND_ERROR);
                                    chatAdapter.notifyDataSetChanged();
                                } else {
                                    LogHelper.e("===========================追问失败，失败信息------- 错误代码" + result.getError() + "，错误信息" + result.getError_msg());
                                    // Any other error shows the server text with a "please retry"
                                    // suffix, and the item is marked failed.
                                    Toast.makeText(getContext(), result.getError_msg() + "，请重试", Toast.LENGTH_SHORT).show();
                                    //将状态修改为追问失败
                                    chatmessageInfo.setSendState(ChatConstants.CHAT_ITEM_SEND_ERROR);
                                    chatAdapter.notifyDataSetChanged();
                                }
                            }
                            // Runs for every parsed reply that reaches this point, success or
                            // error, so the new send state is stored.
                            updateDb();

                        }
                    }
                }

                @Override
                public void onError(int responseCode, String response) {
                    super.onError(responseCode, response);
                    LogHelper.i("================追问返回数据异常");
                    //将状态修改为追问失败
                    chatmessageInfo.setSendState(ChatConstants.CHAT_ITEM_SEND_ERROR);
                    chatAdapter.notifyDataSetChanged();
                    updateDb();
                }
            });
        } else {
            //如果没有登录，
            openActivity(LoginActivity.class);
        }
    }

    /**
     * Decides between a follow-up and a first ask. For a stored problem it sends a follow-up and
     * returns true. For a new problem, text shorter than 10 characters gets a toast, returns false
     * and is not added; for example, a 9-character first message is refused. Longer text goes to
     * askQuestion, which also returns false. The length is counted in Java chars. retryflag true
     * means the text came from the input box, which is cleared; false means a retry tap, which
     * leaves the box alone and does not add the item again.
     */
    public boolean sendQuestion(String text, final ChatMessageInfo chatMessageInfo, boolean retryflag) {
        //上传一下文字接口
        //如果不满10，不让发送，直接弹出吐司
        //判断问题是否存在
        //如果不存在，则是新问题，问题类型定位  common
        if (questionDetail != null && questionDetail.getId() != null && questionDetail.getId() != 0) {
            // For a fresh send the input resets to its empty look: the text and hint are cleared,
            // add is shown and send is hidden.
            if (retryflag) {
                emotionAdd.setVisibility(View.VISIBLE);
                emotionSend.setVisibility(View.GONE);
                editText.setHint("");
                editText.setText("");
            }
            // retryflag also serves as needupdatechatlist, so only fresh sends are added. The
            // busy-retry allowance is always true here.
            questionContinue(String.valueOf(questionDetail.getProblem_id()), "text", text, chatMessageInfo, retryflag, true);
            return true;
        } else if (chatMessageInfo.getContent().length() < 10) {
            Toast.makeText(getContext(), "输入字数过少", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            //当前为第一次提问  只可以发文字
            if (retryflag) {
                emotionAdd.setVisibility(View.VISIBLE);
                emotionSend.setVisibility(View.GONE);
                editText.setHint("");
                editText.setText("");
            }
            askQuestion(text, chatMessageInfo, retryflag);
            return false;
        }
    }

    /**
     * Asks the server to close the problem. Nothing happens when the user is not logged in. On
     * success, and also when the server reports the problem as already closed, the messages are
     * stored with the state chat_close_problem, the user info records this problem with a blank
     * doctor picture, and message 9 finishes the screen. A transport failure reaches onFailure,
     * which only calls the base callback.
     */
    public void closeQuestion(String problem_id) {
        //如果是登录状态
        if (AccountsUtil.hasLoginFromUserId()) {
            CoreHttpApi.AskQuestionClose(AccountManager.getInstance().getAccountsTable().getId(), problem_id, new FotileRequestCallBack() {
                @Override
                public void onFailure(HttpException e, String s) {
                    super.onFailure(e, s);
                }

                @Override
                public void onResponse(int code, String response) {
                    super.onResponse(code, response);
                    LogHelper.i("================关闭问题返回了数据");
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        //如果当前Activity不为空，且没有关闭，那么解析数据
                        Gson gson = new Gson();
                        CommonResponse result = gson.fromJson(response, CommonResponse.class);
                        if (result != null) {
                            LogHelper.i("======================关闭问题返回了数据---错误代码：" + result.getError() + "，错误信息：" + result.getError_msg());
                            if (result.getError() != null && result.getError() == 0) {
                                LogHelper.i("========================关闭问题成功！ 开始更新数据库");
                                // The state chat_close_problem makes a later LoadData for this
                                // problem reload it from the server instead of showing the stored
                                // copy.
                                questionDetail.setMessage_info(messageInfos);
                                questionDetail.setState("chat_close_problem");
                                HealthDbHelper.installQuestion(questionDetail);
                                final UserInfortationDB infortationDB = HealthDbHelper.getUserInfortationDB();
                                infortationDB.setRecent_doctor_pic("");
                                infortationDB.setRecent_problem_id(String.valueOf(questionDetail.getProblem_id()));
                                HealthDbHelper.updateUserInfortationDB(infortationDB);
                                mHandler.sendEmptyMessage(9);
                            } else if (result.getError() != null && result.getError() != 0) {
                                LogHelper.e("===========================关闭问题失败，失败信息------- 错误代码" + result.getError() + "，错误信息" + result.getError_msg());
                                // A problem the doctor has not answered yet cannot be closed, and
                                // only a toast is shown.
                                if (result.getError().equals(HealthHttpCode.ERR_CODE_PROBLEM_NOT_ANSWERED_ERROR)) {
                                    Toast.makeText(getContext(), BaseChatActivity.this.getResources().getString(R.string.error_problem_not_doctor), Toast.LENGTH_SHORT).show();
                                } else if (result.getError().equals(HealthHttpCode.ERR_CODE_PROBLEM_CLOSED_ERROR)) {
                                    Toast.makeText(getContext(), BaseChatActivity.this.getResources().getString(R.string.error_problem_has_closed), Toast.LENGTH_SHORT).show();
                                    //当您关闭的时候，发现问题已经被关闭了，那你就得把当前问题也做close处理了
                                    questionDetail.setMessage_info(messageInfos);
                                    questionDetail.setState("chat_close_problem");
                                    HealthDbHelper.installQuestion(questionDetail);
                                    final UserInfortationDB infortationDB = HealthDbHelper.getUserInfortationDB();
                                    infortationDB.setRecent_doctor_pic("");
                                    infortationDB.setRecent_problem_id(String.valueOf(questionDetail.getProblem_id()));
                                    HealthDbHelper.updateUserInfortationDB(infortationDB);
                                    mHandler.sendEmptyMessage(9);
                                } else {
                                    // Any other error code shows the server text, and the screen
                                    // stays open.
                                    Toast.makeText(getContext(), result.getError_msg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(int responseCode, String response) {
                    super.onError(responseCode, response);
                    LogHelper.e("===========================关闭问题失败，失败信息------- 错误代码" + responseCode + "，错误信息" + response);
                    // An HTTP error shows the raw response body as the toast text.
                    Toast.makeText(getContext(), response, Toast.LENGTH_SHORT).show();
                }

            });
        }
    }

    @Override
    public void onEventMainThread(DoctorReply doctorReply) {
        ChatMessageInfo chatMessageInfo = new ChatMessageInfo();
        chatMessageInfo.setType(ChatConstants.CHAT_ITEM_TYPE_LEFT);
        switch (doctorReply.getType()) {
            case "text":
                LogHelper.i("===================医生回复了文字");
                chatMessageInfo.setContent(doctorReply.getText());
                break;
            case "image":
                LogHelper.i("===================医生回复了图片");
                chatMessageInfo.setImageUrl(doctorReply.getText());
                break;
            case "audio":
                LogHelper.i("===================医生回复了语音");
                chatMessageInfo.setFilepath(doctorReply.getText());
                break;
        }
        //1.收到医生回复，需要判断是否为当前问题的回复
        if (doctorReply.getProblem_id() != 0 && doctorReply.getProblem_id() == questionDetail.getProblem_id()) {
            LogHelper.i("===============是当前问题的回复");
            if (questionDetail.getDetail() == null || questionDetail.getDetail().getDoctor() == null) {
                //1.没有当前医生信息，立即去获取当前医生信息
                LogHelper.i("=================开始获取医生信息");
                getQuestionDetail(String.valueOf(questionDetail.getProblem_id()), false);
            } else {
                //2.有当前信息,根据当前的医生和回复中的字段对比
                LogHelper.i("=================当前详细信息不为空");
                if (doctorReply.getDoctor_id() != null && doctorReply.getDoctor_id().equals(questionDetail.getDetail().getDoctor().getId())) {
                    LogHelper.i("=================当前医生信息不为空" + questionDetail.getDetail().getDoctor().getImage());
                } else {
                    getQuestionDetail(String.valueOf(questionDetail.getProblem_id()), true);
                }
            }
            if (questionDetail != null) {
                LogHelper.i("=================更新界面数据++" + questionDetail.getProblem_id());
            } else {
                LogHelper.i("=================更新界面数据++questionDetail为空");
            }
            //更新界面
            questionDetail.getProblem_id();
            // The screen is reloaded from the stored record at once, before any detail request
            // started above has answered, so the list shows what is already in the database.
            questionDetail = HealthDbHelper.getQuestionByProblem_id(questionDetail.getProblem_id());
            LogHelper.i("=================更新后的questionDetail====" + questionDetail.toString());
            messageInfos = questionDetail.getMessage_info();
            chatAdapter.clear();
            chatAdapter.addAll(messageInfos);
            chatList.scrollToPosition(chatAdapter.getCount() - 1);
        } else {
            LogHelper.i("===============是其他问题的答复,当前问题ID" + questionDetail.getProblem_id());
        }
    }

    /**
     * Any close event, whatever its problem id, opens the history details for that event's problem
     * and finishes this screen.
     */
    public void onEventMainThread(ProblemClose problemClose) {
        Toast.makeText(getContext(), "该问题已经被关闭", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, ChatHistoryDetailsActivity.class);
        intent.putExtra("problem_id", problemClose.getProblem_id());
        startActivity(intent);
        finish();
    }

    /**
     * Needs a network connection, and shows a toast without one. If the doctor's id is not known
     * yet, a toast is shown and getDoctorInformation fetches the detail; the toast says a doctor
     * is being assigned when a problem exists with more than one message, and otherwise asks for
     * content first. If the id is known, the doctor page opens directly.
     */
    public void onEventMainThread(DoctorInf doctorInf) {
        if (!ConnectivityHelper.isConnected(this.getApplicationContext())) {
            Toast.makeText(BaseChatActivity.this, getString(R.string.NoConnectionError), Toast.LENGTH_SHORT).show();
        } else {
            if (questionDetail == null || questionDetail.getDetail() == null || questionDetail.getDetail().getDoctor() == null || questionDetail.getDetail().getDoctor().getId() == null) {
                if (questionDetail != null && questionDetail.getProblem_id() != 0 && messageInfos != null && messageInfos.size() > 1) {
                    Toast.makeText(getContext(), "系统为您分配医生中", Toast.LENGTH_SHORT).show();
                    getDoctorInformation();
                } else if (messageInfos == null) {
                    Toast.makeText(getContext(), "请先输入咨询内容", Toast.LENGTH_SHORT).show();
                    getDoctorInformation();
                } else {
                    Toast.makeText(getContext(), "请先输入咨询内容", Toast.LENGTH_SHORT).show();
                    getDoctorInformation();
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("doctor_id", questionDetail.getDetail().getDoctor().getId());
                intent.setClass(BaseChatActivity.this.getActivity(), DoctorInformationActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Saves the current list into questionDetail and always sets the state to chat_on_chatting.
     * Calling it after a close has been stored would replace that closed state.
     */
    public void updateDb() {
        questionDetail.setMessage_info(messageInfos);
        questionDetail.setState("chat_on_chatting");
        HealthDbHelper.installQuestion(questionDetail);
    }


    /**
     * Opens the doctor page when the doctor's id is known. Otherwise it only refreshes the detail
     * without a rebuild, and does not navigate after the refresh, so the user has to tap again
     * once the doctor is known.
     */
    public void getDoctorInformation() {
        LogHelper.i("============开始获取医生详情");
        if (questionDetail.getDetail() != null && questionDetail.getDetail().getDoctor() != null && questionDetail.getDetail().getDoctor().getId() != null) {
            //1.当前有医生id，这个时候直接跳转到界面
            Doctor doctor = questionDetail.getDetail().getDoctor();
            Intent intent = new Intent(getActivity(), DoctorInformationActivity.class);
            intent.putExtra("doctor_id", doctor.getId());
            startActivity(intent);
        } else {
            //1.当前没有医生id，这个时候先访问服务器获取一下当前记录
            getQuestionDetail(String.valueOf(questionDetail.getProblem_id()), false);
        }
    }

    /**
     * 获取问题详情并更新医生信息和聊天列表，needupdatechatlist 为 true 时用服务器内容重建聊天列表
     *
     * @param problem_id
     */
    public void getQuestionDetail(String problem_id, final boolean needupdatechatlist) {
        // Needs an account id that is neither null nor "0", or it shows a login-expired toast. A
        // reply with error 0 and a doctor updates the doctor, content, problem and advice,
        // optionally rebuilds the list, saves, stores the doctor picture as the recent one, and
        // merges the server content into messageInfos before refilling the adapter. A reply with
        // no doctor changes nothing. A non-zero error is ignored without a message.
        if (AccountManager.getInstance().getAccountsTable().getId() != null && !AccountManager.getInstance().getAccountsTable().getId().equals("0")) {
            //如果当前User_id正常
            CoreHttpApi.getQuestionDetail(AccountManager.getInstance().getAccountsTable().getId(), problem_id, new FotileRequestCallBack() {
                @Override
                public void onResponse(int code, String response) {
                    LogHelper.i("============获取详情返回数据" + response);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        //如果当前Activity不为空，且没有关闭，那么解析数据
                        Gson gson = new Gson();
                        // The parsed reply is kept in a field, so the next call overwrites it.
                        questionDetailResponse = gson.fromJson(response, QuestionDetailResponse.class);
                        if (questionDetailResponse != null && questionDetailResponse.getError() != null && questionDetailResponse.getError() == 0) {
                            LogHelper.i("============解析成功");
                            if (questionDetailResponse.getProblem_detail() != null && questionDetailResponse.getProblem_detail().getDoctor() != null) {
                                if (questionDetail != null) {
                                    if (questionDetail.getDetail() == null) {
                                        // A stored question can have no detail object yet, so one
                                        // is created before the doctor and content are written
                                        // into it.
                                        questionDetail.setDetail(new ProblemDetail());//防止空指针
                                    }
                                    questionDetail.getDetail().setDoctor(questionDetailResponse.getProblem_detail().getDoctor());
                                    questionDetail.getDetail().setContent(questionDetailResponse.getProblem_detail().getContent());
                                    questionDetail.getDetail().setProblem(questionDetailResponse.getProblem_detail().getProblem());
                                    if (questionDetail.getDetail().getContent() != null && !questionDetail.getDetail().getContent().isEmpty()) {
                                        LogHelper.i("============解析成功" + questionDetail.getDetail().getContent().size() + "最后一条数据" + questionDetail.getDetail().getContent().get(questionDetail.getDetail().getContent().size() - 1).toString());
                                    }
                                    questionDetail.setAdvice(questionDetailResponse.getAdvice_detail());
                                    // A rebuild first replaces messageInfos with rows built from
                                    // the server content. The merge below then runs on that
                                    // rebuilt list.
                                    if (needupdatechatlist) {
                                        //用服务器返回的内容重建聊天列表
                                        updateContentToChatList(questionDetailResponse.getProblem_detail().getContent(), questionDetail.getDetail().getDoctor());
                                    }


                                    HealthDbHelper.installQuestion(questionDetail);
                                    UserInfortationDB infortationDB = HealthDbHelper.getUserInfortationDB();
                                    //将doctor和problem_id 插入到SQLite
                                    infortationDB.setRecent_doctor_pic(questionDetailResponse.getProblem_detail().getDoctor().getImage());
                                    infortationDB.setRecent_problem_id(String.valueOf(questionDetail.getProblem_id()));
                                    HealthDbHelper.updateUserInfortationDB(infortationDB);
                                    DoctorAndUserHandler.getInstance().setDoctorHandler(questionDetailResponse.getProblem_detail().getDoctor().getImage());
                                    chatAdapter.notifyDataSetChanged();

                                    // Server content is merged into the current list, and the
                                    // adapter is then cleared and refilled from that list, so the
                                    // adapter matches messageInfos.
                                    ChatUtils.updateMessageList(messageInfos, questionDetail.getDetail().getContent());
                                    LogHelper.i("============ 更新完成==========================");

                                    chatAdapter.clear();
                                    chatAdapter.addAll(messageInfos);
                                    chatAdapter.notifyDataSetChanged();
                                    chatList.scrollToPosition(chatAdapter.getCount() - 1);
                                    // Saves the merged list with the chatting state.
                                    updateDb();
                                }
                            }
                        } else if (questionDetailResponse == null || questionDetailResponse.getError() == null) {
                            Toast.makeText(getContext(), "网络错误请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The base callback runs after the handling here, not before it as in the
                    // other callbacks.
                    super.onResponse(code, response);
                }

                @Override
                public void onError(int responseCode, String response) {
                    super.onError(responseCode, response);
                    LogHelper.i("============获取详情失败，错误：" + response);
                    Toast.makeText(getContext(), "网络错误请重试", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), "登录失效", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends an image. isfromlayout true adds the item, and retries pass false. A non-local item
     * already has a server URL and only needs the follow-up. A local file is uploaded as jpg, the
     * returned URL replaces the local path, the item is marked non-local and saved, and the
     * follow-up is sent. So a failed retry uploads again only if the upload itself had failed.
     */
    public void uploadImage(String imagePath, final ChatMessageInfo messageInfo, boolean isfromlayout) {
        LogHelper.i("================ 这里是准备存储图片");
        messageInfo.setSendState(ChatConstants.CHAT_ITEM_SENDING);
        if (isfromlayout) {
            addtoChatList(messageInfo);
        }
        chatAdapter.notifyDataSetChanged();
        // Both paths pass needupdatechatlist false to the follow-up, because the item was already
        // added above.
        if (!messageInfo.isLocal()) {
            questionContinue(String.valueOf(questionDetail.getProblem_id()), "image", messageInfo.getImageUrl(), messageInfo, false, true);
        } else {
            CoreHttpApi.uploadHealthImage(imagePath, null, "jpg", new FotileRequestCallBack() {
                @Override
                public void onError(int code, String responseInfo) {
                    super.onError(code, responseInfo);
                    LogHelper.e(" ============  上传图片失败" + responseInfo);
                    messageInfo.setSendState(ChatConstants.CHAT_ITEM_SEND_ERROR);
                    chatAdapter.notifyDataSetChanged();
                    updateDb();
                }

                @Override
                public void onResponse(int code, String responseInfo) {
                    super.onResponse(code, responseInfo);
                    LogHelper.e(" ============  上传图片成功" + responseInfo);
                    LogHelper.e(" ============  上传图片成功2" + responseInfo);
                    if (responseInfo != null) {
                        Gson gson = new Gson();
                        UrlResponse urlResponse = gson.fromJson(responseInfo, UrlResponse.class);
                        LogHelper.e(" ============  上传图片解析成功" + urlResponse);
                        // The URL is written into the item before it is saved, so a later retry
                        // skips the upload.
                        if (urlResponse != null && urlResponse.getUrl() != null) {
                            //上传成功后用返回的地址追问
                            messageInfo.setImageUrl(urlResponse.getUrl());
                            messageInfo.setLocal(false);
                            //更新数据库
                            updateDb();
                            questionContinue(String.valueOf(questionDetail.getProblem_id()), "image", messageInfo.getImageUrl(), messageInfo, false, true);
                            return;
                        }
                    }
                    // Reached when the body is null, cannot be parsed, or has no URL, and the item
                    // is marked failed and saved.
                    messageInfo.setSendState(ChatConstants.CHAT_ITEM_SEND_ERROR);
                    chatAdapter.notifyDataSetChanged();
                    updateDb();
                }
            });
        }
    }

    /**
     * Works like uploadImage but for audio. The file path becomes the upload URL, and the file is
     * uploaded as amr. A non-local item goes straight to the follow-up.
     */
    public void uploadSound(String soundPath, final ChatMessageInfo messageInfo, boolean isfromlayout) {
        messageInfo.setSendState(ChatConstants.CHAT_ITEM_SENDING);
        if (isfromlayout) {
            addtoChatList(messageInfo);
        }
        chatAdapter.notifyDataSetChanged();
        if (!messageInfo.isLocal()) {
            questionContinue(String.valueOf(questionDetail.getProblem_id()), "audio", messageInfo.getFilepath(), messageInfo, false, true);
        } else {
            LogHelper.i("================ 这里是准备存储声音");
            CoreHttpApi.uploadHealthSound(soundPath, null, "amr", new FotileRequestCallBack() {
                @Override
                public void onError(int code, String responseInfo) {
                    super.onError(code, responseInfo);
                    LogHelper.e(" ============  上传声音失败" + responseInfo);
                    messageInfo.setSendState(ChatConstants.CHAT_ITEM_SEND_ERROR);
                    chatAdapter.notifyDataSetChanged();
                    updateDb();
                }

                @Override
                public void onResponse(int code, String responseInfo) {
                    super.onResponse(code, responseInfo);
                    LogHelper.e(" ============  上传声音成功" + responseInfo);
                    LogHelper.e(" ============  上传声音成功2" + responseInfo);
                    if (responseInfo != null) {
                        Gson gson = new Gson();
                        UrlResponse urlResponse = gson.fromJson(responseInfo, UrlResponse.class);
                        LogHelper.e(" ============  上传声音地址解析成功" + urlResponse);
                        // After the upload, the server URL replaces the local path in the item, so
                        // a retry sends only the follow-up.
                        if (urlResponse != null && urlResponse.getUrl() != null) {
                            //上传成功后用返回的地址追问
                            messageInfo.setFilepath(urlResponse.getUrl());
                            messageInfo.setLocal(false);
                            //更新数据库
                            updateDb();
                            questionContinue(String.valueOf(questionDetail.getProblem_id()), "audio", messageInfo.getFilepath(), messageInfo, false, true);
                            return;
                        }
                    }
                    // A missing or unusable upload reply marks the voice item as failed and saves
                    // it.
                    messageInfo.setSendState(ChatConstants.CHAT_ITEM_SEND_ERROR);
                    chatAdapter.notifyDataSetChanged();
                    updateDb();
                }
            });
        }
    }

    /**
     * Handles UI steps by code: 0 closes the panel and the keyboard and scrolls to the end; 6, 7,
     * 8 and 11 each append a fixed middle tip row and save; 19 only saves; 9 finishes the screen.
     * Each code first removes pending copies of itself, so repeated posts collapse into one; code
     * 11 instead drops a pending code 6 tip, so the three-minute tip does not follow the 60-second
     * one.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogHelper.e("------------> msg.what = " + msg.what);
            switch (msg.what) {
                case 0:
                    LogHelper.e("更新界面布局" + msg.what);
                    mHandler.removeMessages(0);
                    mDetector.hideEmotionLayout(false);
                    mDetector.hideSoftInput();
                    mDetector.scrollToPostion(chatAdapter.getCount() - 1);
                    break;
                case 6:
                    mHandler.removeMessages(6);
                    ChatMessageInfo message = new ChatMessageInfo();
                    message.setContent("我们将在3分钟内为您回复诊断");
                    message.setType(ChatConstants.CHAT_ITEM_TYPE_MIDDLE);
                    messageInfos.add(message);
                    chatAdapter.add(message);
                    chatList.scrollToPosition(chatAdapter.getCount() - 1);
                    updateDb();
                    break;
                case 7:
                    mHandler.removeMessages(7);
                    msg.getData();
                    ChatMessageInfo messages = new ChatMessageInfo();
                    messages.setContent("XX医生将为你在线服务");
                    messages.setType(ChatConstants.CHAT_ITEM_TYPE_MIDDLE);
                    messageInfos.add(messages);
                    chatAdapter.add(messages);
                    chatList.scrollToPosition(chatAdapter.getCount() - 1);
                    updateDb();
                    break;
                case 8:
                    mHandler.removeMessages(8);
                    ChatMessageInfo message2 = new ChatMessageInfo();
                    message2.setContent("您收到了一条医嘱");
                    message2.setType(ChatConstants.CHAT_ITEM_TYPE_MIDDLE);
                    messageInfos.add(message2);
                    chatAdapter.add(message2);
                    chatList.scrollToPosition(chatAdapter.getCount() - 1);
                    updateDb();
                    break;
                case 11:
                    // Removing code 6 here means a queued three-minute tip is replaced by the
                    // 60-second tip.
                    mHandler.removeMessages(6);
                    ChatMessageInfo message3 = new ChatMessageInfo();
                    message3.setContent("我们将在60秒内为您回复诊断");
                    message3.setType(ChatConstants.CHAT_ITEM_TYPE_MIDDLE);
                    messageInfos.add(message3);
                    chatAdapter.add(message3);
                    chatList.scrollToPosition(chatAdapter.getCount() - 1);
                    updateDb();
                    break;
                case 19:
                    LogHelper.i("==============  更新 ========== 更新数据库");
                    updateDb();
                    break;
                case 9:
                    // finish() does not return early, so the save below still runs for code 9.
                    finish();
                    break;
            }
            // Runs after every code, including codes not handled above. The list is stored again
            // without changing the problem's state.
            questionDetail.setMessage_info(messageInfos);
            HealthDbHelper.installQuestion(questionDetail);
        }
    };

    /**
     * Returns 0 when the intent has no problem id, and LoadData treats 0 as a new problem.
     */
    public int getProblemId() {
        return getIntent().getIntExtra("problem_id", 0);
    }

    /**
     * The positions given to these callbacks index messageInfos directly, which relies on the list
     * and the adapter having the same order.
     */
    private ChatAdapter.onItemClickListener itemClickListener = new ChatAdapter.onItemClickListener() {
        @Override
        public void onHeaderClick(int position) {
            // Tapping a doctor's avatar on a left-side item opens the doctor page when the id is
            // known, or refreshes the detail without a rebuild. Tapping on a right-side item does
            // nothing.
            if (messageInfos.get(position).getType() == ChatConstants.CHAT_ITEM_TYPE_LEFT) {
                //点击医生头像的时候
                if (questionDetail.getDetail() == null || questionDetail.getDetail().getDoctor() == null || questionDetail.getDetail().getDoctor().getId() == null) {
                    getQuestionDetail(String.valueOf(questionDetail.getProblem_id()), false);
                } else {
                    Doctor doctor = questionDetail.getDetail().getDoctor();
                    Intent intent = new Intent(getActivity(), DoctorInformationActivity.class);
                    intent.putExtra("doctor_id", doctor.getId());
                    startActivity(intent);
                }


            } else if (messageInfos.get(position).getType() == ChatConstants.CHAT_ITEM_TYPE_RIGHT) {
                //点击用户头像的时候
            }
        }

        @Override
        public void onContentClick(int position) {
            messageInfos.get(position).getSendState();
            // Only a failed item is resent, through sendQuestion with retryflag false, so the item
            // is not added again and the input box is left as it is. A failed first ask goes back
            // through askQuestion and its length check.
            if (messageInfos.get(position).getSendState() == ChatConstants.CHAT_ITEM_SEND_ERROR) {
                //所有发送失败的均需要重发
                LogHelper.i("=======================发送失败，重新进行发送");
                sendQuestion(messageInfos.get(position).getContent(), chatAdapter.getItem(position), false);
            } else if (messageInfos.get(position).getSendState() == ChatConstants.CHAT_ITEM_SEND_SUCCESS || messageInfos.get(position).getSendState() == ChatConstants.CHAT_ITEM_SENDING) {
                LogHelper.i("=======================正在发送中，或者已经发送成功 不处理");
            }

        }

        @Override
        public void onImageClick(View v, int position) {
            //当前点击图片，会有两种状态，失败状态和成功状态
            if (ConnectivityHelper.isConnected(getActivity().getApplicationContext())) {
                // A failed image is uploaded again without being added again. Otherwise the tapped
                // view's size and position on screen are passed to the full-image screen, so that
                // screen can start from where the thumbnail is.
                if (messageInfos.get(position).getSendState() == ChatConstants.CHAT_ITEM_SEND_ERROR) {
                    //发送失败，重新上传
                    uploadImage(messageInfos.get(position).getImageUrl(), messageInfos.get(position), false);
                } else {
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    FullImageInfo fullImageInfo = new FullImageInfo();
                    fullImageInfo.setLocationX(location[0]);
                    fullImageInfo.setLocationY(location[1]);
                    fullImageInfo.setWidth(v.getWidth());
                    fullImageInfo.setHeight(v.getHeight());
                    // The value here is the status bar height in pixels, or -1 when the system has
                    // none.
                    fullImageInfo.setTitleBarHeight(getTitleBarHeight());
                    if (messageInfos.get(position).getType() == ChatConstants.CHAT_ITEM_TYPE_LEFT) {
                        fullImageInfo.setLeft(true);
                    } else {
                        fullImageInfo.setLeft(false);
                    }
                    LogHelper.i("========================" + "first:onImageClick()" + "." + "width: " + v.getWidth() + "onImageClick()" + "." + "height" + v.getHeight() + "LocationX: " + location[0] + "LocationY" + location[1]);
                    fullImageInfo.setImageUrl(messageInfos.get(position).getImageUrl());
                    startActivity(new Intent(getActivity(), FullImageActivity.class));
                    // The info is posted as a sticky event, so the full-image screen still gets it
                    // when it registers, even though it was started first.
                    // overridePendingTransition(0, 0) then removes the default animation.
                    EventBus.getDefault().postSticky(fullImageInfo);
                    overridePendingTransition(0, 0);
                }
            } else {
                //网络出现问题，那么提示
                Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        public void onVoiceClick(final ImageView imageView, int position) {
            if (ConnectivityHelper.isConnected(getActivity().getApplicationContext())) {
                // A failed voice item is uploaded again. Otherwise a tap toggles playback: the
                // icon that was animating before goes back to its still frame, and a tap on the
                // item that is playing now stops it.
                if (messageInfos.get(position).getSendState() == ChatConstants.CHAT_ITEM_SEND_ERROR) {
                    //发送失败，重新上传
                    uploadSound(messageInfos.get(position).getFilepath(), messageInfos.get(position), false);
                } else {
                    //声音点击播放
                    LogHelper.i("=======================正在点击语音按钮" + position);
                    if (animView != null) {
                        animView.setImageResource(res);
                        animView = null;
                    }

                    switch (messageInfos.get(position).getType()) {
                        case 1:
                            animationRes = R.drawable.voice_left;
                            res = R.mipmap.icon_voice_left3;
                            break;
                        case 2:
                            animationRes = R.drawable.voice_right;
                            res = R.mipmap.icon_voice_right3;
                            break;
                    }

                    // A playing item of 0 means nothing is playing, and both the stop branch and
                    // the completion listener set it back to 0.
                    if (chatAdapter.getPlayingSoundItem() == position) {
                        MediaManager.getInstall().release();
                        if (animView != null) {
                            animView.setImageResource(res);
                        }
                        chatAdapter.setPlayingSoundItem(0);
                        LogHelper.i("============ 当前正在播放，关闭");
                    } else {
                        LogHelper.e("===================  当前的playing item = " + chatAdapter.getPlayingSoundItem() + " ======= " + position);
                        chatAdapter.setPlayingSoundItem(position);
                        LogHelper.i("=======================选择了资源" + (messageInfos.get(position).getType() == ChatConstants.CHAT_ITEM_TYPE_LEFT ? "左边医生" : "右边用户"));
                        animView = imageView;
                        animView.setImageResource(animationRes);
                        // The cast needs animationRes to be an animation drawable, or it throws
                        // ClassCastException.
                        animationDrawable = (AnimationDrawable) imageView.getDrawable();
                        animationDrawable.start();
                        LogHelper.i("=======================开始播放动画");
                        MediaManager.getInstall().playSound(messageInfos.get(position).getFilepath(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                LogHelper.i("================ 播放完毕");
                                if (animView != null) {
                                    // On completion the icon goes back to the still frame in res
                                    // and the playing marker is cleared.
                                    animView.setImageResource(res);
                                }
                                chatAdapter.setPlayingSoundItem(0);
                                MediaManager.getInstall().release();
                                LogHelper.i("============= 设置chatadapter == 0");
                            }
                        });
                        MediaManager.getInstall().release(new MediaManager.OnReleaseListener() {
                            @Override
                            public void OnRelease() {
                                LogHelper.i("============播放完成，播放器重置完成");
                            }
                        });
                    }
                }
            } else {
                //网络出现问题，那么提示
                Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Reads the platform's status_bar_height dimension by name. It returns -1 when that resource
     * is not found, and otherwise its size in pixels.
     */
    public int getTitleBarHeight() {
        int statusBarHeight1 = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        }
        LogHelper.e("状态栏-高度:" + statusBarHeight1);
        return statusBarHeight1;
    }


    /**
     * Rebuilds the whole list from server content. The first entry gives the intro tip, the user's
     * question and the three-minute tip. Before the first "d" entry a tip naming the doctor is
     * added, if a doctor is known. Each later entry becomes one row. For example, entries p, d, p,
     * d give 7 rows: intro, question, three-minute tip, doctor tip, d, p, d. Empty content gives
     * an empty list. The adapter is then refilled and the list saved.
     */
    public void updateContentToChatList(List<Content> contents, Doctor doctor) {
        messageInfos.clear();
        isfirstDoctorReply = true;
        for (int i = 0; i < contents.size(); i++) {
            if (i == 0) {
                //第一条前后固定加入提示信息
                ChatMessageInfo messageInfo4 = new ChatMessageInfo();
                messageInfo4.setContent("您已进入快速咨询服务，您需要先文字提问使用服务");
                messageInfo4.setType(ChatConstants.CHAT_ITEM_TYPE_MIDDLE);
                messageInfos.add(messageInfo4);
                //第一条为用户的提问内容
                messageInfos.add(getMessageInfoFromDate(contents.get(i), true));
                ChatMessageInfo message = new ChatMessageInfo();
                message.setContent("我们将在3分钟内为您回复诊断");
                message.setType(ChatConstants.CHAT_ITEM_TYPE_MIDDLE);
                messageInfos.add(message);
            } else {
                //医生第一次回复时插入一条提示
                if (isfirstDoctorReply && contents.get(i).getType().equals("d") && doctor!=null) {
                    ChatMessageInfo message = new ChatMessageInfo();
                    message.setContent(doctor.getName() + "医生将在线为您服务");
                    message.setType(ChatConstants.CHAT_ITEM_TYPE_MIDDLE);
                    messageInfos.add(message);
                    // Cleared after the first insert, so the doctor tip is added at most once per
                    // rebuild.
                    isfirstDoctorReply = false;
                }
                ChatMessageInfo chatMessageInfos = getMessageInfoFromDate(contents.get(i), false);
                messageInfos.add(chatMessageInfos);
            }
        }
        chatAdapter.clear();
        chatAdapter.addAll(messageInfos);
        chatAdapter.notifyDataSetChanged();
        updateDb();
    }

    /**
     * Turns one server content entry into a chat item. Its content is a JSON array of parts, and
     * only the first part is used. An empty array makes get(0) throw IndexOutOfBoundsException.
     */
    public ChatMessageInfo getMessageInfoFromDate(Content input, boolean firstask) {
        ChatMessageInfo chatMessageInfos = new ChatMessageInfo();

        Gson gson = new Gson();
        List<TypeOfContent> typeOfContent = gson.fromJson(input.getContent(), new TypeToken<List<TypeOfContent>>() {
        }.getType());
        LogHelper.i("==============typeOfContent" + typeOfContent.toString());
        TypeOfContent front = typeOfContent.get(0);
        switch (front.getType()) {
            case "text":
                //首条提问去掉最后一个全角括号及其后的内容
                if (firstask){
                    // substringBeforeLast keeps the text before the last full-width "（". For
                    // example, "Headache for two days（note）" becomes "Headache for two days". If
                    // there is no such bracket, the text is kept as it is.
                    front.setText(StringUtils.substringBeforeLast(front.getText(), "（"));
                }
                chatMessageInfos.setContent(front.getText());
                break;
            case "image":
                // Image and audio parts carry their server URL in the file field, not in the text
                // field.
                chatMessageInfos.setImageUrl(front.getFile());
                break;
            case "audio":
                chatMessageInfos.setFilepath(front.getFile());
                break;
        }
        // Type "p" gives a right-side item and type "d" a left-side item. A "d" entry also sets
        // the problem's no-doctor flag to false. Any other type leaves the item's side unset.
        if (input.getType().equals("p")) {
            chatMessageInfos.setType(ChatConstants.CHAT_ITEM_TYPE_RIGHT);
        } else if (input.getType().equals("d")) {
            chatMessageInfos.setType(ChatConstants.CHAT_ITEM_TYPE_LEFT);
            questionDetail.setNo_doctor(false);
        }
        // The server id and creation time are stored as strings. The time is the created_time_ms
        // value.
        chatMessageInfos.setMsgId(String.valueOf(input.getId()));
        chatMessageInfos.setTime(String.valueOf(input.getCreated_time_ms()));
        return chatMessageInfos;
    }
}
