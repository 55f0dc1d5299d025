/*
 * Shows the disclaimer: the asset expmpt.xml is read fully, decoded as UTF-8 and rendered as HTML
 * in one TextView, and the top right button acts as back.
 */
package com.fq.android.fangtai;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.tools.Tool;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class ExemptionActivity extends BaseActivity{
	private TextView mTextView;

	@Override
	public int getContentId() {
		return R.layout.activity_exemption;
	}

	@Override
	public void init() {
		this.setTopRightImgSrc(R.drawable.exemption_x);
		this.getFromAssets("expmpt.xml");
	}
	
	@Override
	public void onTopRightBtnClick(View view) {
		super.onBackPressed();
	}
	
	public void getFromAssets(String fileName) { 
		mTextView = (TextView) findViewById(R.id.tv_exmpt);
		InputStream inputStream = null;
		try { 
			inputStream = getResources().getAssets().open(fileName); 			
			byte[] buffer =Tool.readFull(inputStream);
			String text = EncodingUtils.getString(buffer, "UTF-8"); 
			mTextView.setText(Html.fromHtml(text));
		} catch (IOException e) { 
			e.printStackTrace(); 
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} 			
	}
}
