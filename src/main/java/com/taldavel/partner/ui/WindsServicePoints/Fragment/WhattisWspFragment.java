/*
 * Displays static content: the fragment only inflates the fragment_whattis_wrp layout when its
 * view is created, and holds no data, listeners or saved state.
 */
package com.taldavel.partner.ui.WindsServicePoints.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.taldavel.partner.R;

public class WhattisWspFragment extends Fragment {
    public WhattisWspFragment() {
        // Required empty public constructor
    }
    /**
     * Passing false for attachToRoot leaves it to the fragment manager to add the view to
     * container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v=inflater.inflate(R.layout.fragment_whattis_wrp, container, false);
        return v;
    }
}
