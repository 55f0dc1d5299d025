/*
 * Shows the fixed CONVERSIONS table as a single block of text.
 */
package com.fq.android.fangtai.view;

import android.view.View;
import android.widget.TextView;

import com.fq.android.fangtai.R;

/**
 * The kitchen's unit conversions (MIntentUtil.openConversionInfo, from a recipe's ingredients):
 * a fixed table, no request.
 */
public class UnitConversionPageActivity extends BaseActivity {

    /** Each row: the unit, and what it holds. */
    static final String[][] CONVERSIONS = {
            {"1 茶匙 (小勺)", "5 毫升"},
            {"1 汤匙 (大勺)", "15 毫升 = 3 茶匙"},
            {"1 量杯", "240 毫升"},
            {"1 斤", "500 克"},
            {"1 两", "50 克"},
            {"1 盎司", "28.35 克"},
            {"1 磅", "453.6 克"},
            {"少许", "约 1 克以下"},
            {"适量", "按口味自定"},
    };

    @Override
    protected int initContentView() {
        return R.layout.activity_unit_conversion_page;
    }

    @Override
    protected void initView() {
        findViewById(R.id.unit_conversion_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each row becomes "unit = amount" on its own line; for example, the first row reads "1 茶匙
        // (小勺) = 5 毫升". trim removes the newline after the last row.
        StringBuilder table = new StringBuilder();
        for (String[] row : CONVERSIONS) {
            // Reads only the first two entries of each row; a row with fewer than two entries
            // would throw.
            table.append(row[0]).append(" = ").append(row[1]).append('\n');
        }
        ((TextView) findViewById(R.id.unit_conversion_table_tv)).setText(table.toString().trim());
    }

    @Override
    protected void initData() {
    }
}
