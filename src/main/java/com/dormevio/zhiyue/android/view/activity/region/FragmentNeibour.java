/*
 * Builds the page's whole view as a FilterMenu over the neibour_filters string array, with an
 * NeibourFilterCallback that holds this fragment.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.FilterMenu;

/**
 * The neighbour page: its filter menu, whose choices NeibourFilterCallback hears.
 */
public class FragmentNeibour extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new menu is built each time the view is created. Nothing is inflated from a layout,
        // and the container is never used.
        return new FilterMenu(getActivity(), getResources().getStringArray(R.array.neibour_filters),
                new NeibourFilterCallback(this));
    }
}
