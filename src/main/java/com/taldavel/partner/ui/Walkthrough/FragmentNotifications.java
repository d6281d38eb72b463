/*
 * Inflates the notifications page and binds it with ButterKnife; the skip text's click arrives at
 * onViewClicked, and the Unbinder from onCreateView is released in onDestroyView.
 */
package com.taldavel.partner.ui.Walkthrough;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldavel.partner.R;
import com.taldavel.partner.util.SharedPrefUtils;

/**
 * Walkthrough page about the notifications.
 * Skip marks the walkthrough as seen and closes it.
 */
public class FragmentNotifications extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_walkthrough_notifications, container, false);
        // Keeps the Unbinder for onDestroyView; bind also registers the tv_skip listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_skip)
    public void onViewClicked() {
        // DashboardActivity opens the walkthrough while this flag is 0.
        SharedPrefUtils.setWalkThroughViewed(getActivity(), 1);
        // Ends the host activity, so every walkthrough page closes together.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the listener and view references go as the view is torn down.
        unbinder.unbind();
    }
}
