/*
 * Finishes the share flow started by ShareImageClickListener: once the image loader returns, it
 * shows the share dialog with the order's share fields and the loaded picture. The title,
 * description, name, code and URL are read from the order's data map under the keys shareText,
 * shareDesc, shareName, shareCode and shareUrl, and each value is cast to String.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.bitmap.BitmapManager;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;

class ShareImageCallback extends BitmapManager.BitmapRequest.BitmapLoadCallback {
    final ShareImageClickListener clickParent;

    ShareImageCallback(ShareImageClickListener clickParent) {
        this.clickParent = clickParent;
    }

    @Override
    public void onLoaded(BitmapManager.BitmapRequest request, Bitmap bitmap) {
        // A null bitmap is replaced by the ic_launcher drawable so the dialog still gets an image;
        // the cast requires that resource to be a BitmapDrawable, otherwise it throws
        // ClassCastException.
        if (bitmap == null) {
            bitmap = ((BitmapDrawable) clickParent.holder.adapter.activity.getActivity().getResources().getDrawable(R.drawable.ic_launcher)).getBitmap();
        }
        // Missing keys become null arguments, since each value is only cast, while a non-String
        // value throws ClassCastException.
        ConfirmDialog.showShareDialog(((ZhiyueApplication) clickParent.holder.adapter.activity.getActivity().getApplication()), clickParent.holder.adapter.activity.getActivity(),
                clickParent.holder.adapter.activity.getLayoutInflater(), clickParent.holder.adapter.activity.getActivity().getString(R.string.title_share_group_dialog),
                (String) clickParent.meta.getData().get("shareText"), (String) clickParent.meta.getData().get("shareDesc"),
                (String) clickParent.meta.getData().get("shareName"), (String) clickParent.meta.getData().get("shareCode"),
                (String) clickParent.meta.getData().get("shareUrl"), bitmap);
    }
}
