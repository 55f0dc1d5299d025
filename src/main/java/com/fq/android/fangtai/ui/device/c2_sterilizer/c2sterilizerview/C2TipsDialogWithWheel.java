/*
 * A no-title, non-cancelable dialog runs in one of two modes over one inflated layout. One mode is
 * a start and end picker on two wheels of quarter-hour times; the other is a rename box with the
 * soft keyboard raised. The constructor inflates the views and builds the time lists and adapters
 * once. showTimeDialogWithTips attaches the adapters and wheel listeners, and reports start and
 * end as minutes since midnight, or 15555 for not set, once on opening and on every wheel change.
 * showEditDialogWithTips forwards non-empty text edits to its own listener. Each mode hides the
 * other's section, sets both buttons and shows the dialog through VdsAgent.
 */
package com.fq.android.fangtai.ui.device.c2_sterilizer.c2sterilizerview;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;

public class C2TipsDialogWithWheel extends Dialog {

    private TextView mTextTitle;
    private TextView mLeftButton ,mRightButton;
    private EditText userRename;
    private WheelView mWheelView1,mWheelView2;
    private SterilizerSetTimeEventListener onSterilizerSetTimeEventListener;
    private SterilizerDialogEventListener onSterilizerDialogEventListener;

    private View mTextLayout,mBottomLayout,mWheelLayout,buttonLine,mEditLayout,wheelLine;
    /**
     * Index 0 holds the not-set label, followed by 96 times from "00:00" to "23:45", so each list
     * has 97 entries.
     */
    private ArrayList<String> LTimeList;
    private ArrayList<String> RTimeList;
    /**
     * array[k] holds k*15 minutes, and wheel index n maps to array[n-1]. Only the first 96 of the
     * 100 slots are filled.
     */
    private int array[] = new int[100];
    /**
     * Minutes since midnight: 900 is 15:00 and 930 is 15:30. These fields are public and persist
     * across shows, so reopening reports the last picked values.
     */
    public   int startTime = 900;
    public   int endTime = 930;

    private WheelAdapter leftTimeAdapter;
    private WheelAdapter rightTimeAdapter;
    /**
     * The inner watcher reads the listener field when it fires, so a listener passed to a later
     * showEditDialogWithTips call takes effect without a new watcher.
     */
    private final TextWatcher renameWatcher = new MyEditTextChangeListener();

    public C2TipsDialogWithWheel(Context mContext) {
        super(mContext, R.style.noTitleDialogStyle);
        setCustomDialog();
        // Back presses and outside taps do not dismiss the dialog; the button listeners passed in
        // must do it.
        setCancelable(false);
    }



    /**
     * 初始化dialog
     */

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.c2_sterilizer_dialog_with_wheel_tips, null);

        mTextLayout = mView.findViewById(R.id.view_dialog_text_layout);
        mTextTitle = (TextView) mView.findViewById(R.id.view_dialog_text_title);

        mWheelLayout = mView.findViewById(R.id.view_dialog_wheel_layout);
        mEditLayout = mView.findViewById(R.id.view_edit_layout);
        userRename = (EditText) mView.findViewById(R.id.user_rename);
        wheelLine = mView.findViewById(R.id.view_dialog_tips_wheel_line);
        mWheelView1 = (WheelView) mView.findViewById(R.id.start_time_selected);
        mWheelView2 = (WheelView) mView.findViewById(R.id.end_time_selected);

        mWheelView1.setMoveRange(15);
        mWheelView2.setMoveRange(15);

        mBottomLayout = mView.findViewById(R.id.view_dialog_tips_bottom);
        buttonLine = mView.findViewById(R.id.view_dialog_tips_button_line);
        mLeftButton = (TextView) mView.findViewById(R.id.view_dialog_tips_button_left);
        mRightButton = (TextView) mView.findViewById(R.id.view_dialog_tips_button_right);

        // Must run before the adapters below are built, because they wrap LTimeList and RTimeList.
        initSetTime();

        leftTimeAdapter = new ArrayWheelAdapter<String>(LTimeList);
        rightTimeAdapter = new ArrayWheelAdapter<String>(RTimeList);
        // Index 61 maps to array[60] = 900 (15:00), and index 63 maps to array[62] = 930 (15:30),
        // matching the initial startTime and endTime.
        mWheelView1.setCurrentItem(61);
        mWheelView2.setCurrentItem(63);
        super.setContentView(mView);
    }

    public void showTimeDialogWithTips(String content, String leftName, View.OnClickListener leftOnClickListener,
                                       String rightName, View.OnClickListener rightOnClickListener, final SterilizerSetTimeEventListener onSterilizerSetTimeEventListener) {
        this.onSterilizerSetTimeEventListener = onSterilizerSetTimeEventListener;
        // 隐藏编辑框

        mEditLayout.setVisibility(View.GONE);
        mWheelLayout.setVisibility(View.VISIBLE);

        mTextTitle.setText(content);
        // Non-cyclic wheels stop at the ends instead of wrapping from 23:45 back to the not-set
        // entry.
        mWheelView1.setCyclic(false);
        mWheelView2.setCyclic(false);


        mWheelView1.setAdapter(leftTimeAdapter);
        mWheelView2.setAdapter(rightTimeAdapter);


        //左边按钮的文字 + 点击监听按钮
        mLeftButton.setText(leftName);
        mLeftButton.setTextColor(getContext().getResources().getColor(R.color.kitchen_normal_device_textcolor));
        mLeftButton.setOnClickListener(leftOnClickListener);
        //右边按钮的文字 + 点击监听按钮
        mRightButton.setText(rightName);
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_red));
        mRightButton.setOnClickListener(rightOnClickListener);
        //初始化时执行
        onSterilizerSetTimeEventListener.sterilizerSetTimeEvent(startTime,endTime);
        mWheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Picking a real time sets start. If end was not set, end takes the same time and
                // the right wheel jumps to the same index. For example, index 5 gives array[4] =
                // 60, so both become 01:00. Picking index 0 clears both values and resets the
                // right wheel.
                if (index != 0) {
                    startTime = array[index - 1];
                    if (endTime == 15555) {
                        endTime = startTime;
                        mWheelView2.setCurrentItem(index);
                    }
                } else {
                    startTime = 15555;
                    endTime = 15555;  // 标志 不设置时间
                    mWheelView2.setCurrentItem(0);
                }
                onSterilizerSetTimeEventListener.sterilizerSetTimeEvent(startTime,endTime);
            }
        });
        mWheelView2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Mirrors the left wheel: a real time sets end and pulls a not-set start along to
                // match. Index 0 clears both values and resets the left wheel.
                if (index != 0) {
                    endTime = array[index - 1];
                    if (startTime == 15555) {
                        startTime = endTime;
                        mWheelView1.setCurrentItem(index);
                    }
                } else {
                    startTime = 15555;
                    endTime = 15555;   // 标志 不设置时间
                    mWheelView1.setCurrentItem(0);
                }
                onSterilizerSetTimeEventListener.sterilizerSetTimeEvent(startTime,endTime);
            }
        });

        // this is always a Dialog, so the VdsAgent branch runs.
        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog(this);
        }
    }


    public void showEditDialogWithTips(String content, String leftName, View.OnClickListener leftOnClickListener,
                                       String rightName, View.OnClickListener rightOnClickListener, final SterilizerDialogEventListener onSterilizerDialogEventListener) {

        this.onSterilizerDialogEventListener = onSterilizerDialogEventListener;
        // 显示编辑框
        mEditLayout.setVisibility(View.VISIBLE);
        mWheelLayout.setVisibility(View.GONE);

        mTextTitle.setText(content);
        // The same watcher is attached on every call. It is removed first so only one stays attached.
        userRename.removeTextChangedListener(renameWatcher);
        userRename.addTextChangedListener(renameWatcher);
        mLeftButton.setText(leftName);


        mLeftButton.setTextColor(getContext().getResources().getColor(R.color.kitchen_normal_device_textcolor));
        mLeftButton.setOnClickListener(leftOnClickListener);
        //右边按钮的文字 + 点击监听按钮


        mRightButton.setText(rightName);
        mRightButton.setTextColor(getContext().getResources().getColor(R.color.text_red));
        mRightButton.setOnClickListener(rightOnClickListener);


        // The keyboard request is posted, so it runs after this method finishes, including the
        // show call below.
        showSoftInput();

        if (!(this instanceof Dialog)) {
            show();
        } else {
            VdsAgent.showDialog(this);
        }

    }


    private void initSetTime() {
        LTimeList = new ArrayList<>();
        RTimeList = new ArrayList<>();
        LTimeList.add(" 不设置");
        RTimeList.add(" 不设置");
        int temp = 0;
        for (int i = 0; i <= 1425; i += 15 ) {
            // Pads minutes and hours to two digits. For example, i = 75 gives "01:15", and i =
            // 1425 gives "23:45".
            String _min = (i % 60) > 9 ? (i%60) + "" : ("0" + i%60 );
            String _hour = (i/60) > 9 ? (i/60) + "" : "0" + (i/60);
            int time = i;
            // temp runs 0..95 alongside i, so array[temp] = i keeps wheel index temp+1 aligned
            // with the label just added.
            array[temp] = time;
            temp++;
            LTimeList.add(_hour + ":" +_min);
            RTimeList.add(_hour + ":" +_min);
        }
    }

    /**
     * 展示输入法
     */
    private void showSoftInput() {
        userRename.requestFocus();
        // post defers the request to the view's message queue, so it runs only after the current
        // call stack returns and the dialog has had a chance to show and focus the field.
        userRename.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager mInputManager = (InputMethodManager) userRename.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputManager.showSoftInput(userRename, 0);
            }
        });
    }

    private class MyEditTextChangeListener implements TextWatcher{
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after){
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count){
            // Empty text is not forwarded, so clearing the box leaves the listener with the last
            // non-empty value. For example, typing "ab" and then deleting both characters reports
            // "ab" and then "a", but nothing for the empty box.
            if(charSequence.toString().length() > 0){
                if (userRename.getText() == null){
                   onSterilizerDialogEventListener.sterilizerDialogEvent("");
                } else {
                   onSterilizerDialogEventListener.sterilizerDialogEvent(userRename.getText().toString());
                }
            }
        }

        public void afterTextChanged(Editable editable) {

        }
    }
    /**
     * Both values are minutes since midnight on a 15-minute step, or 15555 when the user picked
     * not set.
     */
    public interface SterilizerSetTimeEventListener {
        void sterilizerSetTimeEvent(int beginTime,int endTime);
    }
    /**
     * Receives the full current text of the rename box after each non-empty edit.
     */
    public interface SterilizerDialogEventListener {
        void sterilizerDialogEvent(String newName );
    }
}
