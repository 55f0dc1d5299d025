// Stand-in for the AutoLayout AutoLayoutActivity: an AppCompatActivity (the app's activities use the
// support fragment manager) whose layouts get AutoLinearLayout/AutoRelativeLayout/AutoFrameLayout in
// place of LinearLayout/RelativeLayout/FrameLayout.
package com.zhy.autolayout;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;

public class AutoLayoutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AutoLayoutHelper.init(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        switch (name) {
            case "LinearLayout":
                return new AutoLinearLayout(context, attrs);
            case "RelativeLayout":
                return new AutoRelativeLayout(context, attrs);
            case "FrameLayout":
                return new AutoFrameLayout(context, attrs);
            default:
                return super.onCreateView(name, context, attrs);
        }
    }
}
