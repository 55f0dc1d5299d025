/*
 * Fills the name field, description, cover and a step list from the curve in the intent. Adding a
 * step appends to curve.getStepList(), asks the adapter to redraw, and rechecks the add row and
 * the empty-list hint through showAddState. Step times chosen in AlterWashTimeActivity come back
 * through onActivityResult to adapter.setEditMessage. Save copies the edited name into curve and
 * sends the whole curve in one request. Delete sends the curve id and closes the screen when the
 * response arrives.
 */
package com.fq.android.fangtai.view.washcurve;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fq.android.fangtai.R;
import com.fq.android.fangtai.data.dishwasher.CleaningCurveBean;
import com.fq.android.fangtai.data.dishwasher.StepBean;
import com.fq.android.fangtai.http.CoreHttpApi;
import com.fq.android.fangtai.listener.FotileRequestCallBack;
import com.fq.android.fangtai.ui.device.BaseDeviceActivity;
import com.fq.android.fangtai.view.TitleBar;

/**
 * Edits a cleaning curve (CLEANING_CURVE_BEAN): its name and steps (EditWashAdapter; step times
 * come back from AlterWashTimeActivity). Save puts the curve to the cloud (ChangeNewCleaningCurve),
 * delete removes it.
 */
public class EditWashCurveDetailActivity extends BaseDeviceActivity {
    /** Bowls and dishes take up to five steps, fruit and vegetables three. */
    private static final int MAX_BOWL_STEPS = 5, MAX_FRUIT_STEPS = 3;

    EditText edit_washcurve_name;
    ImageView img_cover;
    LinearLayout lin_add;
    RecyclerView rv_detail;
    TitleBar startClean;
    TextView txt_add_step, txt_alter_img, txt_clean_info, txt_delete_curve, txt_first, txt_save_curve;

    CleaningCurveBean curve;
    private EditWashAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_edit_wash_curve_detail;
    }

    @Override
    protected void initDeviceData() {
        super.initDeviceData();
        curve = getIntent().getParcelableExtra("CLEANING_CURVE_BEAN");
    }

    @Override
    protected void initView() {
        super.initView();
        startClean.getCenterText().setText(R.string.dishwasher_edit_curve);
        edit_washcurve_name.setText(curve.getName());
        txt_clean_info.setText(curve.getDescription());
        Glide.with(this).load(curve.getPictureURL()).centerCrop().into(img_cover);
        adapter = new EditWashAdapter(this, curve.getStepList());
        adapter.setCleanType(curve.getType());
        rv_detail.setLayoutManager(new LinearLayoutManager(this));
        rv_detail.setAdapter(adapter);
        txt_add_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addStep();
            }
        });
        txt_save_curve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        txt_delete_curve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No loading dialog is shown while the delete request runs; finish happens in
                // onResponse.
                CoreHttpApi.deleteCleaningCurveDate(String.valueOf(curve.getId()), new FotileRequestCallBack() {
                    @Override
                    public void onResponse(int responseCode, String response) {
                        finish();
                    }
                });
            }
        });
        showAddState();
    }

    private void showAddState() {
        // Type 0 allows 3 steps and any other type 5. A type 0 curve that already has 3 steps
        // hides the add row.
        int max = curve.getType() == 0 ? MAX_FRUIT_STEPS : MAX_BOWL_STEPS;
        lin_add.setVisibility(curve.getStepList().size() < max ? View.VISIBLE : View.GONE);
        // The first-step hint shows only while the list is empty.
        txt_first.setVisibility(curve.getStepList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    void addStep() {
        int n = curve.getStepList().size();
        // The step gets number n + 1 and a name made of the step label plus that number, so adding
        // to two steps gives step 3. The remaining constructor values are what every new step
        // starts with.
        curve.getStepList().add(new StepBean(n + 1, getString(R.string.dishwasher_step) + (n + 1), 1, 30, 0, 1, 0, 0));
        // showAddState runs after the add, so the row hides as soon as this step reaches the
        // limit.
        adapter.notifyDataSetChanged();
        showAddState();
    }

    void save() {
        // The name field is read only here, so a typed name reaches curve only when saving.
        curve.setName(edit_washcurve_name.getText().toString());
        showLoading("");
        CoreHttpApi.ChangeNewCleaningCurve(curve, new FotileRequestCallBack() {
            @Override
            public void onResponse(int responseCode, String response) {
                hideWaitingDialog();
                // Either outcome closes the waiting dialog before a tip dialog opens; the two
                // dialogs differ in their flags.
                showOnlyTipsDialog(getString(R.string.update_success), false, true);
            }

            @Override
            public void onError(int responseCode, String response) {
                hideWaitingDialog();
                showOnlyTipsDialog(getString(R.string.update_fail), true, false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Results other than RESULT_OK, such as backing out of the picker, change nothing. A
            // missing time becomes 1 and a missing stepNum 0. requestCode is forwarded as is.
            adapter.setEditMessage(data.getIntExtra("time", 1), data.getIntExtra("stepNum", 0), requestCode);
        }
    }
}
