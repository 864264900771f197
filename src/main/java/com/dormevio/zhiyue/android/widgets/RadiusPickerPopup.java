/*
 * Shows a bottom popup with a wheel of service-radius choices and reports the chosen one. show
 * inflates the layout and bindViews wires the buttons and fills radiusOptions. The host window is
 * then dimmed until PopupDismissListener restores it on close. The OK button passes the item at
 * the wheel's current index to the listener set through setListener; cancel just closes.
 */
package com.dormevio.zhiyue.android.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.model.meta.serviceProvider.ProductMeta;
import com.dormevio.zhiyue.android.view.task.ServiceProviderService;

import java.util.ArrayList;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class RadiusPickerPopup implements View.OnClickListener {

    final ServiceProviderService service;
    Context context;
    private View anchorView;
    private final ZhiyueApplication app;
    private PopupWindow popup;
    WheelView wheelView;
    private RadiusSelectListener listener;

    /**
     * Built by populateRadiusOptions and given to the wheel's adapter, so a wheel index is also an
     * index into this list.
     */
    ArrayList<IdNameMeta> radiusOptions;

    class RadiusWheelAdapter extends AbstractWheelTextAdapter {

        public ArrayList<IdNameMeta> items;

        protected RadiusWheelAdapter(Context context, ArrayList<IdNameMeta> items) {
            super(context, R.layout.layout_wheel_text, 0);
            this.items = items;
            setItemTextResource(R.id.tv_wheel_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        protected CharSequence getItemText(int index) {
            // An index outside the list, a null list or a null item gives null text instead of an
            // exception.
            CharSequence text = null;
            if (items != null) {
                if (index >= 0 && index < items.size()) {
                    IdNameMeta item = items.get(index);
                    if (item != null) {
                        text = item.getName();
                    }
                }
            }
            return text;
        }

        @Override
        public int getItemsCount() {
            return this.items == null ? 0 : this.items.size();
        }

    }

    public RadiusPickerPopup(Context context, View anchorContainer) {
        this.context = context;
        this.app = (ZhiyueApplication) ((Activity) context).getApplication();
        this.anchorView = anchorContainer;
        this.service = new ServiceProviderService(this.app);
    }

    /**
     * Each call inflates a new view and a new PopupWindow, replacing the previous popup reference.
     */
    public void show() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.pop_radius_wheel, null);
        this.popup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        bindViews(view);
        this.popup.setTouchable(true);
        this.popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置popwindow显示的动画效果
        this.popup.setAnimationStyle(R.style.popupwindow_animation2);
        ((Activity) this.context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Lowering the window alpha to 0.7, together with the dim flag, greys the activity behind
        // the popup. The dismiss listener set next puts alpha back to 1.0.
        WindowManager.LayoutParams attributes = ((Activity) this.context).getWindow().getAttributes();
        attributes.alpha = 0.7f;
        ((Activity) this.context).getWindow().setAttributes(attributes);
        // popwindow 隐藏事件监听
        this.popup.setOnDismissListener(new PopupDismissListener(this));
        this.popup.showAtLocation(this.anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void bindViews(View parent) {
        TextView cancelButton = parent.findViewById(R.id.btn_cancel);
        TextView okButton = parent.findViewById(R.id.btn_ok);
        wheelView = parent.findViewById(R.id.wheel_radius);
        styleWheel(wheelView);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // An empty adapter is set first; populateRadiusOptions then replaces it with one holding
        // the real options.
        this.wheelView.setViewAdapter(new RadiusWheelAdapter(context, new ArrayList<IdNameMeta>()));
        populateRadiusOptions();
        // 可见条目数
        wheelView.setVisibleItems(5);
    }

    private void styleWheel(WheelView wv) {
        wv.setWheelBackground(R.drawable.wheel_bg_holo);
        wv.setWheelForeground(R.drawable.wheel_val_holo);
        wv.setShadowColor(0xFFFFFFFF, 0x88FFFFFF, 0x00FFFFFF);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                popup.dismiss();
                break;
            case R.id.btn_ok:
                if (listener != null) {
                    // The current wheel index picks directly from radiusOptions, the same list the
                    // wheel shows.
                    listener.onRadiusSelected(radiusOptions.get(wheelView.getCurrentItem()));
                }
                popup.dismiss();
                break;
        }
    }

    public void setListener(RadiusSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Traced: steps of 0.5 give 0.5 to 3.0, then 4.0 and 5.0, then 10.0, 15.0 and 20.0. The loop
     * breaks there after 11 entries, before its 20-pass limit. The no-limit entry makes 12
     * entries, so setCurrentItem(12 / 2) starts the wheel at index 6, which is 4.0. Each id is the
     * radius as text, such as "4.0", and the label adds a space and the kilometre string.
     */
    private void populateRadiusOptions() {
        this.radiusOptions = new ArrayList<IdNameMeta>();
        float radius = 0f;
        // 半径0-3.0，0.5km递增；3.0-5.0，1.0km递增；5.0-20.0，5.0km递增。
        for (int i = 0; i < 20; i++) {
            // The test uses the radius before the step, so 2.5 steps to 3.0 and 3.0 then steps by
            // 1.0.
            if (radius < 3.0f) {
                radius += 0.5f;
            } else if (radius < 5.0f) {
                radius += 1.0f;
            } else {
                radius += 5.0f;
            }
            radiusOptions.add(new IdNameMeta(Float.toString(radius), Float.toString(radius) + " "
                    + context.getString(R.string.kilometre)));
            // Checked after adding, so 20.0 itself is kept as the last stepped value.
            if (radius >= 20f) {
                break;
            }
        }
        // 添加无限制选项
        radiusOptions.add(new IdNameMeta(Float.toString(ProductMeta.SERVICE_RADIUS_NO_LIMIT), context
                .getString(R.string.service_no_limit)));

        wheelView.setViewAdapter(new RadiusWheelAdapter(this.context, radiusOptions));
        wheelView.setCurrentItem(radiusOptions.size() / 2);
    }

    public interface RadiusSelectListener {
        void onRadiusSelected(IdNameMeta selectedRadius);
    }

}
