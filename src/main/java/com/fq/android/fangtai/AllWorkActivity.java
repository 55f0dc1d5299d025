/*
 * Loads the homework of one recipe through AllWorkLogic while a loading dialog is up. It then
 * hands the list and the current user's id to the adapter. On failure the dialog is closed and the
 * message from the logic is shown as a toast.
 */
package com.fq.android.fangtai;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fq.android.fangtai.adapter.AllWorkAdapter;
import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.SimpleWork;
import com.fq.fangtai.entity.User;
import com.fq.fangtai.logic.AllWorkLogic;

import java.util.ArrayList;

/**
 * All homework handed in for a recipe (its id in the "recipeId" extra), where the user may
 * praise a work (AllWorkAdapter does that).
 */
public class AllWorkActivity extends BaseFragmentActivity {
    private AllWorkAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_work);
        mAdapter = new AllWorkAdapter(this);
        ((ListView) findViewById(R.id.lv_all_work_list)).setAdapter(mAdapter);
        findViewById(R.id.img_all_work_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });
        // The user id is read once and used for both the request and the adapter, so both see the
        // same user; it is final so the callback can capture it.
        final int clientId = User.getInstance().getId();
        showWatingDialog("努力加载中...");
        new AllWorkLogic(new AllWorkLogic.AllWrokInterface() {
            @Override
            public void onAllWrokData(ArrayList<SimpleWork> works) {
                // Each callback hides the dialog first, whichever way the request ends.
                hideWatingDialog();
                mAdapter.setMInfoList(works, clientId);
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                hideWatingDialog();
                // On error the adapter is left as created and nothing is filled in.
                new ToastUtils(AllWorkActivity.this, errMsg);
            }
        }, getIntent().getIntExtra("recipeId", 0), clientId);
    }
}
