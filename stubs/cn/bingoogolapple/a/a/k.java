package cn.bingoogolapple.a.a;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the adapter library's item-click listener (an obfuscated name in the library):
 * called with the list, the tapped item view and its position.
 */
public interface k {
    void c(ViewGroup parent, View itemView, int position);
}
