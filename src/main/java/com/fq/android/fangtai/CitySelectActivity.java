package com.fq.android.fangtai;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fq.android.fangtai.adapter.CitySelectAdapter;
import com.fq.fangtai.entity.SearchCity;

import java.util.ArrayList;

/**
 * Picks the city of the course tab from the cities in the "CITY_LIST" extra; the tapped one goes
 * back as "SIMPLE_CITY_INFO" with RESULT_OK (CitySelectAdapter does that).
 */
public class CitySelectActivity extends BaseFragmentActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        ArrayList<SearchCity> cities = (ArrayList<SearchCity>) getIntent().getSerializableExtra("CITY_LIST");
        ListView list = (ListView) findViewById(R.id.lv_city_select_list);
        list.setAdapter(new CitySelectAdapter(this, cities));
        findViewById(R.id.img_city_select_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });
    }
}
