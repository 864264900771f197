package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Stand-in for the wheel picker library's WheelView (kankan.wheel, a wheel picker that can't be had
 * here): shows the visible number of its adapter's rows with the current item in the middle, the
 * foreground behind the middle row and the shadows over the rows above and below it. Dragging moves
 * the current item one row per row height dragged; a tap on a row makes it the current item; so does
 * setCurrentItem. Only the members the app calls.
 */
public class WheelView extends LinearLayout {
    private AbstractWheelTextAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    private Drawable foreground;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private float lastY;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = Math.max(0, Math.min(currentItem, viewAdapter.getItemsCount() - 1));
        showItems();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item at index, kept within the adapter's items. */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // An index outside the items is clamped to the nearest end here, while the library's
        // non-cyclic WheelView ignores such a call and keeps its current item.
        currentItem = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        showItems();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void setWheelForeground(int resource) {
        foreground = getContext().getResources().getDrawable(resource, null);
        invalidate();
    }

    public void setShadowColor(int start, int middle, int end) {
        int[] colors = new int[] {start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    private void showItems() {
        if (viewAdapter == null) {
            return;
        }
        View[] cached = new View[getChildCount()];
        for (int i = 0; i < cached.length; i++) {
            cached[i] = getChildAt(i);
        }
        removeAllViews();
        for (int i = 0; i < visibleItems; i++) {
            addView(viewAdapter.getItem(currentItem - visibleItems / 2 + i, i < cached.length ? cached[i] : null, this));
        }
    }

    private int rowHeight() {
        View row = getChildAt(0);
        return row != null && row.getHeight() > 0 ? row.getHeight() : Math.max(1, getHeight() / Math.max(1, visibleItems));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = false;
                return true;
            // Unlike the library, there is no smooth scroll, fling or settling animation: the
            // wheel jumps whole rows as the finger passes each row height, and the remainder stays
            // in lastY.
            case MotionEvent.ACTION_MOVE:
                int steps = (int) ((lastY - event.getY()) / rowHeight());
                if (steps != 0) {
                    setCurrentItem(currentItem + steps);
                    lastY -= steps * rowHeight();
                    dragged = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    setCurrentItem(currentItem + (int) (event.getY() / rowHeight()) - visibleItems / 2);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View middle = getChildAt(visibleItems / 2);
        if (foreground != null && middle != null) {
            foreground.setBounds(0, middle.getTop(), getWidth(), middle.getBottom());
            foreground.draw(canvas);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View middle = getChildAt(visibleItems / 2);
        if (topShadow != null && middle != null) {
            topShadow.setBounds(0, 0, getWidth(), middle.getTop());
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, middle.getBottom(), getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
    }
}
