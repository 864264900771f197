/*
 * Hosts the address page: it inflates the page layout, then hands the "clipId" extra and the user,
 * rebuilt from JSON, to a new AddressPageController.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.os.Bundle;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.widgets.AddressPageController;
import com.google.gson.Gson;

/**
 * The address page's activity (see AddressPageController); extras: "clipId" for the clip link and
 * "user", a UserInfo as JSON, for the user link.
 */
public class AddrManagerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_addr_manager);
        // Gson returns null for a null JSON string, so a missing "user" extra gives the controller
        // a null user.
        new AddressPageController(this, getIntent().getStringExtra("clipId"),
                new Gson().fromJson(getIntent().getStringExtra("user"), UserInfo.class));
    }
}
