package com.fq.android.fangtai;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Where a course or a store is: the position and address set with setLatitudeAndAddress before
 * the screen starts. There is no map library here, so the address is shown as text.
 */
public class BaiduMapActivity extends BaseFragmentActivity {
    private static String sLatitude;
    private static String sAddress;

    /**
     * The place the next BaiduMapActivity shows ("lat,lng" as the server gives it, and the
     * address).
     */
    public static void setLatitudeAndAddress(String latitude, String address) {
        sLatitude = latitude;
        sAddress = address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        ((TextView) findViewById(R.id.tv_baidu_map_address)).setText(sAddress);
        ((TextView) findViewById(R.id.tv_baidu_map_latitude)).setText(sLatitude);
        findViewById(R.id.img_baidu_map_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });
    }
}
