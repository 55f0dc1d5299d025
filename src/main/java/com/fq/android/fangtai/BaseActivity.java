package com.fq.android.fangtai;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Activity base of the old screens with a top bar: the screen's own layout (getContentId) is put
 * under a bar with an image button on the left and one on the right, both hidden until a subclass
 * gives them an image. Then init runs. The left button goes back unless onTopLeftBtnClick is
 * overridden; the right one calls onTopRightBtnClick.
 */
public abstract class BaseActivity extends FragmentActivity {
    private ImageView topLeftBtn;
    private ImageView topRightBtn;

    public abstract int getContentId();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        getLayoutInflater().inflate(getContentId(), (ViewGroup) findViewById(R.id.base_content), true);
        topLeftBtn = (ImageView) findViewById(R.id.base_top_left_btn);
        topRightBtn = (ImageView) findViewById(R.id.base_top_right_btn);
        topLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopLeftBtnClick(v);
            }
        });
        topRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopRightBtnClick(v);
            }
        });
        init();
    }

    public void setTopLeftImgSrc(int resId) {
        topLeftBtn.setImageResource(resId);
        topLeftBtn.setVisibility(View.VISIBLE);
    }

    public void setTopRightImgSrc(int resId) {
        topRightBtn.setImageResource(resId);
        topRightBtn.setVisibility(View.VISIBLE);
    }

    public ImageView getTopRightBtn() {
        return topRightBtn;
    }

    public void onTopLeftBtnClick(View view) {
        onBackPressed();
    }

    public void onTopRightBtnClick(View view) {
    }

    /**
     * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
     */
    public void showToast(String msg, int duration) {
        Toast.makeText(this, msg, duration).show();
    }
}
