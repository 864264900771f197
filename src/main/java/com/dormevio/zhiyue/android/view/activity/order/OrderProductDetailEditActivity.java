/*
 * Launches the product editor for a result in one of two shapes. The short form carries a
 * product's basic fields plus a spec string. The full form adds the shop's ids, regular and group
 * prices, group-buy limits and times, delivery details, a group status and an editable flag. Both
 * forms pack every value as an intent extra and pass the caller's requestCode to
 * startActivityForResult, so the answer comes back through the caller's onActivityResult.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;

/**
 * The product editor; started for a new product (productId null) with a few fields, or for a
 * shop's product with all of them. Each start puts its arguments into the intent under their names.
 */
public class OrderProductDetailEditActivity extends Activity {

    /**
     * Short form: keys such as shopId, categoryId or editable are never written, so the editor
     * finds them absent (null for a string extra, the reader's default for a boolean); spec exists
     * only in this form.
     */
    public static void start(Activity activity, String productId, String itemId, String title, String desc, String price,
            String stock, String images, String spec, boolean isNew, int requestCode) {
        Intent intent = new Intent(activity, OrderProductDetailEditActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("price", price);
        intent.putExtra("stock", stock);
        intent.putExtra("images", images);
        intent.putExtra("spec", spec);
        intent.putExtra("isNew", isNew);
        // The editor's result reaches activity.onActivityResult tagged with requestCode, which is
        // how the caller tells this launch from its others.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Full form: price, stock and the group-buy amounts travel as strings exactly as passed, with
     * no parsing or checks, and no spec key is written.
     */
    public static void start(Activity activity, String productId, String itemId, String categoryId, String brandId, String pinId,
            String typeId, String shopId, String memberId, String images, String title, String desc, String price,
            String regularPrice, String stock, boolean pin, boolean group, boolean normal, String groupPrice,
            String groupMinAmount, String groupMaxAmount, String groupLimit, String groupStartTime, String groupCloseTime,
            String groupNotice, String deliveryTime, String deliveryArea, int groupStatus, boolean editable, boolean isNew,
            int requestCode) {
        Intent intent = new Intent(activity, OrderProductDetailEditActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("brandId", brandId);
        intent.putExtra("pinId", pinId);
        intent.putExtra("typeId", typeId);
        intent.putExtra("shopId", shopId);
        intent.putExtra("memberId", memberId);
        intent.putExtra("images", images);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        intent.putExtra("price", price);
        intent.putExtra("regularPrice", regularPrice);
        intent.putExtra("stock", stock);
        intent.putExtra("pin", pin);
        intent.putExtra("group", group);
        intent.putExtra("normal", normal);
        intent.putExtra("groupPrice", groupPrice);
        intent.putExtra("groupMinAmount", groupMinAmount);
        intent.putExtra("groupMaxAmount", groupMaxAmount);
        intent.putExtra("groupLimit", groupLimit);
        intent.putExtra("groupStartTime", groupStartTime);
        intent.putExtra("groupCloseTime", groupCloseTime);
        intent.putExtra("groupNotice", groupNotice);
        intent.putExtra("deliveryTime", deliveryTime);
        intent.putExtra("deliveryArea", deliveryArea);
        // groupStatus is the only int extra, so the reader must fetch it as an int; a string
        // lookup under this key finds nothing.
        intent.putExtra("groupStatus", groupStatus);
        intent.putExtra("editable", editable);
        intent.putExtra("isNew", isNew);
        // As in the short form, the result returns under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
