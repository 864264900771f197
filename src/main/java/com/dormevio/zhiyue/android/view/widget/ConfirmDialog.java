/*
 * Builds every dialog on AlertDialog.Builder. builder() sets the title, and sets a message only
 * when the content passes isNotBlank. The private show adds the cancelable flag, the confirm
 * button and an optional cancel button. The public overloads adapt the caller's listener types
 * through ButtonListener, ConfirmButtonListener or ShareButtonListener, which turn DialogInterface
 * clicks into the app's callbacks.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;

/**
 * The app's dialogs: a title, an optional content line and a confirm button whose listener runs
 * when it is pressed; a cancel button only closes the dialog unless a cancel listener is given.
 * Each show method answers the dialog it showed.
 */
public class ConfirmDialog {

    public interface ConfirmDialogListener {
        void onClick(View v);
    }

    public interface ConfirmListener {
        void onConfirmed();
    }

    public static Dialog show(Context context, LayoutInflater inflater, String title, String content, String button,
                              boolean showCancel, ConfirmDialogListener listener) {
        // This overload always makes the dialog cancelable, so the back key closes it.
        return show(context, inflater, title, content, button, showCancel, true, listener);
    }

    public static Dialog show(Context context, LayoutInflater inflater, String title, String content, String button,
                              boolean showCancel, boolean cancelable, ConfirmDialogListener listener) {
        // Wraps the view-level listener so it receives the view of the pressed button.
        return show(context, title, content, button, showCancel, cancelable, new ButtonListener(listener));
    }

    public static Dialog showConfirm(Context context, LayoutInflater inflater, String title, String content, String button,
                                     boolean showCancel, ConfirmDialogListener listener) {
        // Gives the same dialog as the seven-argument show, cancelable included.
        return show(context, inflater, title, content, button, showCancel, listener);
    }

    public static Dialog showActionDialog(Context context, LayoutInflater inflater, String title, String content,
                                          String button, boolean showCancel, ConfirmDialogListener listener) {
        // Also the same dialog as the seven-argument show.
        return show(context, inflater, title, content, button, showCancel, listener);
    }

    public static Dialog showConfirmDialog(Context context, LayoutInflater inflater, String title, String content,
                                           String button, ConfirmDialogListener listener,
                                           ConfirmDialogListener cancelListener) {
        // Both buttons always show, and cancelable keeps the builder's default. A null listener
        // leaves its button only closing the dialog, since AlertDialog buttons dismiss by
        // themselves.
        return builder(context, title, content)
                .setPositiveButton(button, new ButtonListener(listener))
                .setNegativeButton(R.string.btn_cancel, new ButtonListener(cancelListener))
                .show();
    }

    public static Dialog show(Context context, LayoutInflater inflater, String title, String content, String button,
                              boolean showCancel, ConfirmListener listener) {
        // ConfirmButtonListener calls listener without a null check, so listener must not be null
        // here.
        return show(context, title, content, button, showCancel, true, new ConfirmButtonListener(listener));
    }

    public static Dialog createTipDialog(Context context, LayoutInflater inflater, int textId) {
        // The dialog is only created, not shown, and holds just the message from textId, with no
        // title or buttons.
        return new AlertDialog.Builder(context).setMessage(textId).create();
    }

    public static Dialog showShareDialog(ZhiyueApplication application, Activity activity, LayoutInflater inflater,
                                         String title, String text, String desc, String name, String code,
                                         String url, Bitmap image) {
        StringBuilder content = new StringBuilder();
        // Joins name, desc and code in that order, one per line, skipping any that fail
        // isNotBlank. For example, name "Shop", desc null and code "A1" give "Shop\nA1".
        for (String line : new String[]{name, desc, code}) {
            if (StringUtils.isNotBlank(line)) {
                // The newline is added only when text is already present, so the content never
                // starts with an empty line.
                content.append(content.length() > 0 ? "\n" : "").append(line);
            }
        }
        AlertDialog.Builder builder = builder(activity, title, content.toString())
                .setPositiveButton(R.string.btn_share, new ShareButtonListener(activity, title, name, text, url))
                .setNegativeButton(R.string.btn_cancel, new ButtonListener(null));
        if (image != null) {
            // The bitmap becomes the dialog's title icon; without an image the dialog has no icon.
            builder.setIcon(new BitmapDrawable(activity.getResources(), image));
        }
        return builder.show();
    }

    private static Dialog show(Context context, String title, String content, String button, boolean showCancel,
                               boolean cancelable, DialogInterface.OnClickListener confirm) {
        // cancelable controls only cancelling by the back key; the buttons still close the dialog
        // either way.
        AlertDialog.Builder builder = builder(context, title, content).setCancelable(cancelable)
                .setPositiveButton(button, confirm);
        if (showCancel) {
            builder.setNegativeButton(R.string.btn_cancel, new ButtonListener(null));
        }
        return builder.show();
    }

    private static AlertDialog.Builder builder(Context context, String title, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        // A blank content leaves the dialog with no message area at all, rather than an empty one.
        if (StringUtils.isNotBlank(content)) {
            builder.setMessage(content);
        }
        return builder;
    }

    static class ButtonListener implements DialogInterface.OnClickListener {
        final ConfirmDialogListener listener;

        ButtonListener(ConfirmDialogListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (listener != null) {
                // which is the button constant AlertDialog passes, so getButton returns the
                // pressed button's view. The cast holds because only AlertDialogs built here use
                // this listener.
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        }
    }

    static class ConfirmButtonListener implements DialogInterface.OnClickListener {
        final ConfirmListener listener;

        ConfirmButtonListener(ConfirmListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is ignored; the listener hears only that confirm was pressed.
            listener.onConfirmed();
        }
    }

    static class ShareButtonListener implements DialogInterface.OnClickListener {
        final Activity activity;
        final String title;
        final String name;
        final String text;
        final String url;

        ShareButtonListener(Activity activity, String title, String name, String text, String url) {
            this.activity = activity;
            this.title = title;
            this.name = name;
            this.text = text;
            this.url = url;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Shares plain text through the system chooser titled with the dialog title. The
            // subject is name, and the text is text plus a space and url, with null parts dropped;
            // for example, text "Hi" and url "u" give "Hi u".
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, name);
            send.putExtra(Intent.EXTRA_TEXT, (text == null ? "" : text) + (url == null ? "" : " " + url));
            activity.startActivity(Intent.createChooser(send, title));
        }
    }
}
