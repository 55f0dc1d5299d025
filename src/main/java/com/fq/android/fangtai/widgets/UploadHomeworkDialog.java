/*
 * Wraps an AlertDialog that shows upload progress in a custom layout. The dialog is shown as soon
 * as it is built and stays non-cancelable while uploading, while setProcess drives its progress
 * bar. setUploadSuccess switches it to the finished state and makes it cancelable again.
 */
package com.fq.android.fangtai.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fq.android.fangtai.R;

public class UploadHomeworkDialog {
	private Dialog mDialog;
	private ProgressBar mProgressBar;
	private TextView mTextView;
	private Button mButton;
	private Context mContext;
	private boolean isUploadSuccess = false;

	public UploadHomeworkDialog(Context context) {
		this.mContext = context;
		mDialog = new AlertDialog.Builder(mContext).create();
		// It is shown before setContentView because AlertDialog installs its own content when
		// first shown, which would replace the custom layout.
		mDialog.show();
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog window interact with the soft keyboard.
		mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		mDialog.setCancelable(false);
		Window window = mDialog.getWindow();
		window.setContentView(R.layout.dialog_upload);
		mProgressBar = (ProgressBar) window.findViewById(R.id.pb);
		mTextView = (TextView) window.findViewById(R.id.tx);
		mButton = (Button) window.findViewById(R.id.bt);
		this.mProgressBar.setMax(100);
	}

	public void setButtonOnClickListener(View.OnClickListener mButtonOnClickListener) {
		this.mButton.setOnClickListener(mButtonOnClickListener);
	}

	public void setButtonText(String message) {
		this.mButton.setText(message);
	}

	public void setText(String message) {
		this.mTextView.setText(message);
	}

	public void setProcess(final float process) {
		// Posted to the bar's message queue, so it may be called from a worker thread; 0.5 gives
		// 50, and isUploadSuccess lets the success text appear only the first time the value is
		// exactly 100.
		this.mProgressBar.post(new Runnable() {

			@Override
			public void run() {
				// process is a fraction; the bar runs from 0 to 100
				int rProcess = (int) (process * 100);
				mProgressBar.setProgress(rProcess);
				if (!isUploadSuccess && rProcess == 100) {
					mTextView.setText("上传成功，等待数据返回");
					isUploadSuccess = true;
				}
			}
		});

	}

	public void show() {
		this.mDialog.show();
	}

	public void dismiss() {
		this.mDialog.dismiss();
	}

	public void setUploadSuccess(boolean updateScore) {
		mButton.setText("去商城看看");
		mProgressBar.setVisibility(View.INVISIBLE);
		mTextView.setVisibility(View.INVISIBLE);
		View successView = mDialog.getWindow().findViewById(R.id.tx_goshop);
		successView.setVisibility(View.VISIBLE);
		if (updateScore) {
			
			mDialog.getWindow().findViewById(R.id.tx_getScore)
					.setVisibility(View.VISIBLE);
		}else {
			// The cast needs successView's parent to be a RelativeLayout; each call doubles the
			// top margin again, so 8 becomes 16, then 32.
			RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) successView.getLayoutParams();
			mParams.topMargin = mParams.topMargin*2;
			successView.setLayoutParams(mParams);
		}
		mDialog.setCancelable(true);
	}

}
