/*
 * A simple screen that shows the upush test layout, with a handler that opens UpushMainActivity.
 */
package com.fq.android.umeng.upush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fq.android.fangtai.R;

public class TestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upush_activity_test);

	}

	/**
	 * Its public, single-View signature lets a layout onClick attribute reference it.
	 */
	public void gotoMainActivity(View view) {
		Intent intent = new Intent(this, UpushMainActivity.class);
		startActivity(intent);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
