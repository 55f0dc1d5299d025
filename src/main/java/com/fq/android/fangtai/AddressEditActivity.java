/*
 * Takes the three text fields, trims them and puts them into a MyAddress. It checks that none is
 * blank, then gives the item back to the caller as the activity result and closes. The back button
 * closes without setting a result.
 */
package com.fq.android.fangtai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fq.android.fangtai.utils.ToastUtils;
import com.fq.fangtai.entity.MyAddress;

/**
 * Edits an address of the address list: name, phone and address must all be filled; the
 * address goes back to the list as "ADDRESS" with RESULT_OK.
 */
public class AddressEditActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        // The fields are final so the save listener can reach them; their text is read only when
        // save is tapped, not when the screen is created.
        final EditText name = (EditText) findViewById(R.id.et_address_edit_name);
        final EditText phone = (EditText) findViewById(R.id.et_address_edit_phone);
        final EditText address = (EditText) findViewById(R.id.et_address_edit_address);
        findViewById(R.id.img_address_edit_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithAnimation();
            }
        });
        findViewById(R.id.tv_address_edit_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAddress item = new MyAddress();
                item.setName(name.getText().toString().trim());
                item.setPhone(phone.getText().toString().trim());
                item.setAddress(address.getText().toString().trim());
                // The values are trimmed first, so a field holding only spaces counts as empty;
                // the rejected item is dropped and the screen stays open for another try.
                if (item.getName().isEmpty() || item.getPhone().isEmpty() || item.getAddress().isEmpty()) {
                    new ToastUtils(AddressEditActivity.this, "请填写完整的收货信息");
                    return;
                }
                // The result is set before finishing so that the caller receives RESULT_OK
                // together with the address.
                setResult(RESULT_OK, new Intent().putExtra("ADDRESS", item));
                finishWithAnimation();
            }
        });
    }
}
