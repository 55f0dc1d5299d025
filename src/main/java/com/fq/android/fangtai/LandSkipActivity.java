package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Shown after a registration went through (the new client's id in "CLIENT_ID"): it leads on to
 * the login, or skips to the home screen.
 */
public class LandSkipActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_skip);
        findViewById(R.id.btn_land_skip_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LandSkipActivity.this, LandActivity.class));
                finish();
            }
        });
        findViewById(R.id.tv_land_skip_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home = new Intent(LandSkipActivity.this, HomeActivity.class);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(home);
                finish();
            }
        });
    }
}
