/*
 * A builder-style controller: with() makes one, chained bind calls store views and attach
 * listeners, and build() ends by hiding the keyboard. Three panes share the space below the chat:
 * the keyboard, the function panel and the hold-to-talk button. Each switch hides the others
 * through hideEmotionLayout, hideSoftInput and showVoice. Those helpers read mEmotionLayout,
 * mEditText and mVoiceText, so setEmotionView, bindToEditText and bindToVoiceText must all run
 * before the user can tap anything. Typed text and the doctor link leave only as EventBus events.
 */
package com.fq.android.fangtai.ui.health.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fq.android.fangtai.ui.health.HistoryActivity;
import com.fq.android.fangtai.ui.health.bean.ChatMessageInfo;
import com.fq.android.fangtai.ui.health.bean.DoctorInf;
import com.jude.easyrecyclerview.EasyRecyclerView;

import de.greenrobot.event.EventBus;

/**
 * The chat screen's input bar: switches between the keyboard, the function panel (the "+" button)
 * and the voice button; sends typed text as a ChatMessageInfo event; the information bar
 * (history, doctor) is swapped in for the input bar by the select button.
 */
public class EmotionInputDetectorGreat {
    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    private View mEmotionLayout;
    private EasyRecyclerView mChatList;
    private EditText mEditText;
    private View mAddButton;
    private View mSendButton;
    private View mVoiceText;
    /** Whether the send button follows the text (else it is always shown, as for a new question). */
    private boolean showSendByEditText = true;

    private EmotionInputDetectorGreat(Activity activity) {
        mActivity = activity;
        // Fetched once and kept for every show and hide of the keyboard.
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionInputDetectorGreat with(Activity activity) {
        return new EmotionInputDetectorGreat(activity);
    }

    /** The window shrinks above the keyboard, so the input bar stays visible. */
    public EmotionInputDetectorGreat addInputHeight(Activity activity) {
        // STATE_HIDDEN also keeps the keyboard closed when the screen first gains focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return this;
    }

    public EmotionInputDetectorGreat setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    /** The panel's pages; the panel shows its first one. */
    public EmotionInputDetectorGreat setViewPager(ViewPager viewPager) {
        return this;
    }

    public EmotionInputDetectorGreat bindToChatContent(EasyRecyclerView chatList) {
        mChatList = chatList;
        return this;
    }

    /** Touching the content closes the panel and the keyboard. */
    public EmotionInputDetectorGreat bindToContent(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideEmotionLayout(false);
                    hideSoftInput();
                }
                // Returning false lets the content still handle the touch, so the list scrolls as
                // usual.
                return false;
            }
        });
        return this;
    }

    /** The bar above the panel; with adjustResize it keeps its place by itself. */
    public EmotionInputDetectorGreat bindToControlContent(View controlView) {
        return this;
    }

    public EmotionInputDetectorGreat bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lifting the finger from the box closes the panel and opens the keyboard in its
                // place.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideEmotionLayout(true);
                }
                // Returning false leaves cursor placement and focus to the EditText itself.
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit decides again between the send and add buttons.
                showSendOrAdd();
            }
        });
        return this;
    }

    /** The select button swaps the information bar and the input bar. */
    public EmotionInputDetectorGreat bindToTextSelect(ImageView textSelect, final View informationLayout, final View chatLayout) {
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the information bar when it is not VISIBLE, which includes both GONE and
                // INVISIBLE; otherwise goes back to the input bar.
                boolean showInformation = informationLayout.getVisibility() != View.VISIBLE;
                informationLayout.setVisibility(showInformation ? View.VISIBLE : View.GONE);
                chatLayout.setVisibility(showInformation ? View.GONE : View.VISIBLE);
                // The panel and the keyboard close either way, so neither is left open behind the
                // bar.
                hideEmotionLayout(false);
                hideSoftInput();
            }
        });
        return this;
    }

    public EmotionInputDetectorGreat bindToChatHistory(TextView chatHistory, final Activity activity) {
        chatHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the activity passed in here, not the one given to with().
                activity.startActivity(new Intent(activity, HistoryActivity.class));
            }
        });
        return this;
    }

    public EmotionInputDetectorGreat bindToDoctorInformation(TextView doctorInformation, Activity activity) {
        doctorInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event has no fields, so subscribers learn only that the link was tapped.
                EventBus.getDefault().post(new DoctorInf());
            }
        });
        return this;
    }

    public EmotionInputDetectorGreat bindToAddButton(View addButton) {
        mAddButton = addButton;
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on add turns the panel into the keyboard; a first tap leaves voice
                // mode, closes the keyboard and shows the panel.
                if (mEmotionLayout.isShown()) {
                    hideEmotionLayout(true);
                } else {
                    showVoice(false);
                    hideSoftInput();
                    mEmotionLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        return this;
    }

    /** Sends the typed text; the chat screen clears the box once the question goes out. */
    public EmotionInputDetectorGreat bindToSendButton(View sendButton) {
        mSendButton = sendButton;
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text is dropped; otherwise the trimmed text is posted and the
                // box is left as it is.
                String text = mEditText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                ChatMessageInfo messageInfo = new ChatMessageInfo();
                messageInfo.setSendType("text");
                messageInfo.setContent(text);
                EventBus.getDefault().post(messageInfo);
            }
        });
        return this;
    }

    /** The voice button swaps the text box and the hold-to-talk button. */
    public EmotionInputDetectorGreat bindToVoiceButton(View voiceButton) {
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmotionLayout(false);
                hideSoftInput();
                // Toggles: if the hold-to-talk button was showing, the text box comes back, and
                // the other way round.
                showVoice(mVoiceText.getVisibility() != View.VISIBLE);
            }
        });
        return this;
    }

    public EmotionInputDetectorGreat bindToVoiceText(View voiceText) {
        mVoiceText = voiceText;
        return this;
    }

    public EmotionInputDetectorGreat build() {
        // Reads mEditText's window token, so bindToEditText must come first.
        hideSoftInput();
        return this;
    }

    public void setShowSendByEditText(boolean showSendByEditText) {
        this.showSendByEditText = showSendByEditText;
        // Applies the new mode at once rather than waiting for the next edit.
        showSendOrAdd();
    }

    /** Back closes the panel first; true when it did. */
    public boolean interceptBackPress() {
        // Only an open panel is consumed; with it closed, the caller handles back as usual.
        if (mEmotionLayout.isShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    public void hideEmotionLayout(boolean showSoftInput) {
        // isShown is also false when an ancestor is hidden, so the panel is changed only while it
        // is actually on screen.
        if (mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        // True moves to the keyboard: it leaves voice mode, focuses the box and asks for the
        // keyboard.
        if (showSoftInput) {
            showVoice(false);
            mEditText.requestFocus();
            mInputManager.showSoftInput(mEditText, 0);
        }
    }

    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    public void scrollToPostion(int position) {
        // Negative positions are ignored, so size - 1 for an empty list, which is -1, scrolls
        // nowhere; an unbound list is ignored too.
        if (mChatList != null && position >= 0) {
            mChatList.scrollToPosition(position);
        }
    }

    private void showVoice(boolean voice) {
        // The text box and the hold-to-talk button are always in opposite states.
        mVoiceText.setVisibility(voice ? View.VISIBLE : View.GONE);
        mEditText.setVisibility(voice ? View.GONE : View.VISIBLE);
    }

    private void showSendOrAdd() {
        // Until both buttons are bound, text changes leave the buttons alone.
        if (mAddButton == null || mSendButton == null) {
            return;
        }
        // True also when showSendByEditText is false, so send stays up for an empty box; otherwise
        // "  " trims to empty and shows add instead.
        boolean hasText = !showSendByEditText || mEditText.getText().toString().trim().length() > 0;
        mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }
}
