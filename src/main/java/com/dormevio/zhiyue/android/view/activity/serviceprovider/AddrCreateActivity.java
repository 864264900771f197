/*
 * Launches the address editor for a result, passing the address to edit as Gson JSON in the
 * "address" extra.
 */
package com.dormevio.zhiyue.android.view.activity.serviceprovider;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.dormevio.zhiyue.android.view.activity.ExtraScreenActivity;
import com.google.gson.Gson;

/**
 * The address editor, started for a result with the address to edit as JSON (null for a new one).
 * Only started here: it shows that JSON.
 */
public class AddrCreateActivity extends ExtraScreenActivity {
    public AddrCreateActivity() {
        super("address");
    }

    public static void start(Activity activity, AddressDetailMeta address, int requestCode) {
        Intent intent = new Intent(activity, AddrCreateActivity.class);
        // A null address adds no extra at all, so the started intent carries no "address" string;
        // the answer still comes back under requestCode.
        if (address != null) {
            intent.putExtra("address", new Gson().toJson(address));
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
