package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the wheel picker library's AbstractWheelTextAdapter (kankan.wheel, a wheel picker
 * that can't be had here): makes a wheel row from the item layout and puts the item's text into its
 * text view. Only the members the app calls.
 */
public abstract class AbstractWheelTextAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getItemsCount();

    /** The item's text; null shows a blank row. */
    protected abstract CharSequence getItemText(int index);

    /** The row of the item at index (any index: one outside the items gets a blank row). */
    public View getItem(int index, View cachedView, ViewGroup parent) {
        View view = cachedView != null ? cachedView : inflater.inflate(itemResourceId, parent, false);
        TextView text = (TextView) (itemTextResourceId == 0 ? view : view.findViewById(itemTextResourceId));
        // An index outside the items gets a blank row here, while the library's adapter returns
        // null for it.
        CharSequence value = index >= 0 && index < getItemsCount() ? getItemText(index) : null;
        text.setText(value == null ? "" : value);
        return view;
    }
}
