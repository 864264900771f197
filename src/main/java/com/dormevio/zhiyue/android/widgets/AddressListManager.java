/*
 * Shows a user's saved addresses in a ListView, where each row works in one of two modes. In
 * selection mode, a tap marks the row's radio button and reports the address. In edit mode, the
 * row offers delete, set-as-default and open-editor actions. The nested AddressAdapter binds rows
 * and holds the action methods, while small listener and callback classes carry a row's id or
 * address back to those methods or to the manager's fields. Network requests go through the shared
 * ServiceProviderService, and their results reach the caller only through the listener interfaces
 * passed to the constructor.
 */
package com.dormevio.zhiyue.android.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.AddrCreateActivity;
import com.dormevio.zhiyue.android.view.task.ServiceProviderService;
import com.dormevio.zhiyue.android.view.commen.LoadingIndicator;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListManager {

    /**
     * Receives the outcome of a delete request from DeleteAddressCallback. onChangeError gets the
     * server's message, or null when the request failed or returned nothing.
     */
    public interface AddressChangeListener {
        void onChangeSuccess();

        void onChangeError(String message);
    }

    /**
     * Called from AddressSelectClickListener after a row is tapped in selection mode.
     */
    public interface AddressSelectListener {
        void onAddressSelected(AddressDetailMeta address);
    }

    /**
     * Receives the outcome of a set-default request from SetDefaultAddressCallback, with the same
     * null-message rule as AddressChangeListener.
     */
    public interface AddressActionListener {
        void onSuccess();

        void onActionError(String message);
    }

    private Context context;
    private final LayoutInflater inflater;
    private final ZhiyueApplication app;
    private ListView listView;
    private List<AddressDetailMeta> addresses;
    AddressAdapter adapter;
    AddressChangeListener changeListener;
    AddressSelectListener selectListener;
    AddressActionListener actionListener;
    /**
     * A single service instance, shared by the delete and set-default requests made from this
     * list.
     */
    final ServiceProviderService service;
    /**
     * May be null; both result callbacks check it before showing or hiding the loader.
     */
    LoadingIndicator loadingIndicator;

    /**
     * Read by bindHolder on every row bind, so a change only shows through the
     * notifyDataSetChanged in setEditMode.
     */
    private boolean editMode = false;
    /**
     * Keyed by row position, not by address. AddressSelectClickListener leaves at most one true
     * entry. setAddresses clears it, since a reload may put another address at that index.
     */
    Map<Integer, Boolean> checkedPositions = new HashMap<Integer, Boolean>();

    /**
     * context must be an Activity, because it is cast to reach the application object. The adapter
     * is attached at once, so the list shows empty until setAddresses is called.
     */
    public AddressListManager(Context context, ListView listView, AddressChangeListener changeListener,
            AddressActionListener actionListener, AddressSelectListener selectListener, LoadingIndicator indicator) {
        this.context = context;
        this.changeListener = changeListener;
        this.actionListener = actionListener;
        this.selectListener = selectListener;
        this.loadingIndicator = indicator;
        this.inflater = LayoutInflater.from(context);
        this.app = (ZhiyueApplication) ((Activity) context).getApplication();
        this.service = new ServiceProviderService(this.app);
        this.listView = listView;
        this.addresses = new ArrayList<AddressDetailMeta>();
        this.adapter = new AddressAdapter();
        listView.setAdapter(this.adapter);
    }

    /**
     * A null list is ignored and leaves the current rows and selection unchanged. Otherwise the
     * elements are copied into the manager's own list, so later changes to the caller's list do
     * not show until the next call.
     */
    public void setAddresses(List<AddressDetailMeta> addresses) {
        if (addresses != null) {
            this.checkedPositions.clear();
            this.addresses.clear();
            this.addresses.addAll(addresses);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws every visible row, since bindHolder picks its controls and listeners from this flag.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        this.adapter.notifyDataSetChanged();
    }

    class AddressViewHolder {
        TextView nameView;
        TextView phoneView;
        TextView addressView;
        TextView deleteView;
        TextView defaultTagView;
        CheckBox defaultCheckBox;
        RadioButton selectRadio;
        ImageView arrowView;
        RelativeLayout manageLayout; // 管理视图区域
        FrameLayout addressInfoLayout; // 地址信息编辑区域
    }

    class AddressAdapter extends BaseAdapter {

        // 供外部监听器访问所属的管理器
        final AddressListManager manager = AddressListManager.this;

        @Override
        public int getCount() {
            return addresses == null ? 0 : addresses.size();
        }

        @Override
        public Object getItem(int position) {
            return addresses == null ? null : addresses.get(position);
        }

        /**
         * The position serves as the id, so ids follow row order and change when the list is
         * reloaded.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AddressViewHolder holder;
            // A recycled row reuses the holder stored in its view tag, so the findViewById lookups
            // run only once per inflated row.
            if (convertView != null) {
                holder = (AddressViewHolder) convertView.getTag();
            } else {
                holder = new AddressViewHolder();
                convertView = inflater.inflate(R.layout.service_addr_manager_item, parent, false);
                holder.nameView = convertView.findViewById(R.id.tv_service_order_name);
                holder.phoneView = convertView.findViewById(R.id.tv_service_order_tel);
                holder.addressView = convertView.findViewById(R.id.tv_service_order_addr);
                holder.deleteView = convertView.findViewById(R.id.tv_delete);
                holder.defaultTagView = convertView.findViewById(R.id.tv_default_tag);
                holder.arrowView = convertView.findViewById(R.id.iv_arrow);
                holder.defaultCheckBox = convertView.findViewById(R.id.cb_default);
                holder.selectRadio = convertView.findViewById(R.id.rb_select);
                holder.manageLayout = convertView.findViewById(R.id.rl_manage);
                holder.addressInfoLayout = convertView.findViewById(R.id.fl_addr_info);
                convertView.setTag(holder);
            }
            bindHolder(holder, position);
            return convertView;
        }

        /**
         * Every text, visibility and listener is set again, because a recycled view may still
         * carry an earlier address's values and handlers.
         */
        private void bindHolder(AddressViewHolder holder, final int position) {
            AddressDetailMeta address = addresses.get(position);
            final String addressId = address.getAddress_id();
            String name = address.getFullname();
            String telephone = address.getShipping_telephone();
            String province = address.getZone();
            String city = address.getCity();
            String region = address.getRegion();
            String detailAddr = address.getAddress();
            boolean isDefault = address.isDefault();

            holder.nameView.setText(name);
            holder.phoneView.setText(telephone);
            holder.addressView.setText(formatAddress(province, city, region, detailAddr));
            /* 设置默认地址选择框 */
            // A recycled row's listener is dropped first, so setting the box sends nothing.
            holder.defaultCheckBox.setOnCheckedChangeListener(null);
            holder.defaultCheckBox.setChecked(isDefault);
            if (isDefault) {
                holder.defaultTagView.setVisibility(View.VISIBLE);
            } else {
                holder.defaultTagView.setVisibility(View.GONE);
            }
            // Each branch sets only the listeners for its own mode. In edit mode, the checkbox
            // listener is attached after setChecked above, so only a user's change sends a
            // set-default request. In selection mode, the box keeps no listener.
            if (!editMode) {
                // 非管理模式
                holder.manageLayout.setVisibility(View.GONE);
                holder.arrowView.setVisibility(View.GONE); // 只在编辑模式显示箭头
                holder.selectRadio.setVisibility(View.VISIBLE);
                // A position with no entry reads as unchecked.
                holder.selectRadio.setChecked(checkedPositions.get(position) != null ? checkedPositions.get(position)
                        : false);
                holder.addressInfoLayout.setOnClickListener(new AddressSelectClickListener(this, position, address));
            } else {
                // 编辑模式
                holder.manageLayout.setVisibility(View.VISIBLE);
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.selectRadio.setVisibility(View.GONE);
                // 删除地址事件
                holder.deleteView.setOnClickListener(new AddressDeleteClickListener(this, addressId));
                // 设置默认地址事件
                holder.defaultCheckBox.setOnCheckedChangeListener(new DefaultCheckListener(this, addressId, holder));
                // 编辑地址事件
                holder.addressInfoLayout.setOnClickListener(new AddressManageClickListener(this, address));
            }
        }

        /**
         * Starts AddrCreateActivity for the given address through its start method, passing the
         * context as the launching Activity and the value 11.
         */
        final void openEditor(AddressDetailMeta address) {
            AddrCreateActivity.start((Activity) context, address, 11);
        }

        /**
         * Checking the box sends the set-default request and makes the box unclickable, so the
         * user cannot uncheck the current default. Unchecking only makes the box clickable again
         * and sends nothing. The request's result arrives in SetDefaultAddressCallback.
         */
        final void setDefaultAddress(String addressId, boolean isDefault, CheckBox defaultCheckBox) {
            if (isDefault) {
                service.setDefaultAddress(addressId, new SetDefaultAddressCallback(this));
                defaultCheckBox.setClickable(false);
            } else {
                defaultCheckBox.setClickable(true);
            }
        }

        /**
         * Only asks for confirmation. DeleteConfirmListener sends the delete request itself when
         * the dialog's listener fires.
         */
        final void confirmDelete(final String addressId) {
            ConfirmDialog.show(context, inflater, "确认要删除该地址吗?", null, "删除", true,
                    new DeleteConfirmListener(this, addressId));
        }

        /**
         * Each part is appended with its suffix only when it is not blank, after a fixed prefix.
         * For example, province "A", city "B", a blank region and detail "Road 1" give
         * "我的地址:A省B市Road 1". If every part is blank, the result is just "我的地址:".
         */
        private String formatAddress(String province, String city, String region, String detailAddr) {
            StringBuffer addrBuffer = new StringBuffer();
            addrBuffer.append("我的地址:");
            if (StringUtils.isNotBlank(province)) {
                addrBuffer.append(province + "省");
            }
            if (StringUtils.isNotBlank(city)) {
                addrBuffer.append(city + "市");
            }
            if (StringUtils.isNotBlank(region)) {
                addrBuffer.append(region + "区(县)");
            }
            if (StringUtils.isNotBlank(detailAddr)) {
                addrBuffer.append(detailAddr);
            }
            return addrBuffer.toString();
        }

    }
}
