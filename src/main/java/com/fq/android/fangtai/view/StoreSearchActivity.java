/*
 * Store search input screen with no network calls of its own. A TextWatcher mirrors the field into
 * mCurrentSearch, and the keyboard's search action opens StoreSearchResultsActivity with that text
 * under "search_input_key" when it is non-empty. The clear button empties both the field and the
 * stored text, and the back button closes the screen.
 */
package com.fq.android.fangtai.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fq.android.fangtai.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class StoreSearchActivity extends BaseActivity {
    private static final int PAGE_SIZE = 10;
    /**
     * Starts empty, so pressing search before typing shows the empty-input toast; text that is
     * only spaces counts as non-empty.
     */
    private String mCurrentSearch = "";
    private EditText mStoreSearchInputTxt;
    private View mCleanInputBt;

    @Override
    protected int initContentView() {
        return R.layout.activity_store_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // -- 顶部栏
        findViewById(R.id.store_search_top_back_btn).setOnClickListener(mBackListener);
        mStoreSearchInputTxt = (EditText) findViewById(R.id.store_search_top_input_txt);
        mCleanInputBt = findViewById(R.id.store_search_clear_img);

        // -- 文字编辑监听
        mStoreSearchInputTxt.addTextChangedListener(mInputTextWatcher);
        // -- 软键盘确定监听
        mStoreSearchInputTxt.setOnEditorActionListener(mEditorActionListener);
        // -- 清除按钮监听
        mCleanInputBt.setOnClickListener(mCleanInputListener);

    }

    private View.OnClickListener mCleanInputListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // Setting empty text also fires the watcher, which empties mCurrentSearch; the next
            // line resets it explicitly as well.
            mStoreSearchInputTxt.setText("");
            mCurrentSearch = "";

        }
    };
    private TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

            // Only the search action is handled; any other editor action is still reported as
            // consumed by the true return.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(mCurrentSearch)) {
                    VdsAgent.showToast(Toast.makeText(StoreSearchActivity.this, "请输入不为空的搜索内容!", Toast.LENGTH_SHORT));
                } else {
                    // The keyboard is hidden before the results screen starts; this screen stays
                    // open underneath it.
                    hideKeyboard();
                    openSearchResultsActivity();

                }
            }
            return true;
        }
    };
    // -- 打开搜索界面
    private void openSearchResultsActivity(){
        Intent intent = new Intent();
        intent.setClass( this,StoreSearchResultsActivity.class);
        intent.putExtra("search_input_key",mCurrentSearch);
        startActivity(intent);
    }
    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            finish();
        }
    };

    private TextWatcher mInputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Takes the whole current text on every change, so mCurrentSearch always equals the
            // field's contents.
            mCurrentSearch = s.toString();

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard hides whichever view in this
            // window has focus.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

}
