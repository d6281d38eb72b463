/*
 * Shows the saved addresses loaded from the server, with swipe-to-refresh and a shimmer
 * placeholder while loading. onViewCreated finds the views, registers a receiver for
 * custom-message, sets up refresh and starts the first load. initialiseView also runs on refresh
 * and on each broadcast; it fetches the list and either sets a new SaveAddressAdapter or shows the
 * empty layout. The back icon goes back, and the add button stacks an AddaddresskFragment on top.
 * onDestroy unregisters the receiver.
 */
package com.taldavel.partner.ui.Rewards.address;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.Slide;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.model.reward_model.address.AddressDatum;
import com.taldavel.partner.model.reward_model.address.AddressWrapper;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveAddressFragment extends AddressBaseFragment implements View.OnClickListener {
    private ImageView iv_Back;
    private CustomTextView toolbar_title;
    private RecyclerView recyleviewSaveAddress;
    private LinearLayout ll_emptyScreen;
    private Button btn_add_address;
    private TextView tv_toolbar_title;
    private ProfileNavigationListener listener;
    /**
     * Read only in onActivityCreated, so setFromAddAddress has an effect only when called before
     * that point.
     */
    boolean fromAddAddress;
    ShimmerFrameLayout shimmerFrameLayout;
    public void setFromAddAddress(boolean dataFlag) {
        this.fromAddAddress = dataFlag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_save_address, null);

    }

    /**
     * The listener is handed to each adapter built in initialiseView. A listener set after a load
     * reaches the list only on the next reload.
     */
    public void setListItemListener(ProfileNavigationListener items) {
        listener = items;
    }


    private SwipeRefreshLayout swipeLayout;
    SharedPrefUtils mPrefUtils;
    SecurePreferencesUtils mSecurePrefUtils;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both stores must exist before initialiseView, whose success path writes the first
        // address to them.
        mPrefUtils = new SharedPrefUtils(getActivity());
        mSecurePrefUtils = new SecurePreferencesUtils(getContext());
        // setID finds the list and empty-state views that the load's response handler later shows
        // or hides.
        setID(view);
        // The adapter broadcasts custom-message after a successful delete; receiving it reloads
        // the list.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-message"));
        // The shimmer must be found before the initialiseView call below, which makes it visible
        // at once.
        shimmerFrameLayout = (com.facebook.shimmer.ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);

        // Lookup the swipe container view
        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer_address);
        // Setup refresh listener which triggers new data loading
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops right away; the shimmer that initialiseView shows is the
                // loading indicator instead.
                swipeLayout.setRefreshing(false);
                initialiseView();

            }
        });
        // Configure the refreshing colors
        swipeLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));
        initialiseView();
    }

    private void setID(View v) {
        ll_emptyScreen = v.findViewById(R.id.ll_emptyScreen);
        iv_Back = (ImageView) v.findViewById(R.id.iv_toolbar_back);
        tv_toolbar_title = v.findViewById(R.id.tv_toolbar_title);
        recyleviewSaveAddress = v.findViewById(R.id.recyleview_save_address);
        btn_add_address = v.findViewById(R.id.button_addaddress);
        tv_toolbar_title.setText(getResources().getString(R.string.title_address));
        iv_Back.setOnClickListener(this);
        btn_add_address.setOnClickListener(this);


    }


    /**
     * Reloads on every custom-message broadcast, whoever sends it; each reload replaces the
     * adapter with a new one.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initialiseView();
        }
    };


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                getActivity().onBackPressed();
                break;

            case R.id.button_addaddress:
                // The new fragment is added over this one rather than replacing it, so going back
                // from it shows this list again.
                addFragment(new AddaddresskFragment(), R.id.container, true);
                break;

        }
    }
    /**
     * Adds the fragment to containerViewId, sliding in from the right and out to the left, and
     * optionally puts it on the back stack under its simple class name. commitAllowingStateLoss
     * lets the commit run after the host's state is saved, though that change may then be lost on
     * restore. Any exception is only printed, so a failure leaves the screen unchanged.
     */
    public void addFragment(Fragment fragment, int containerViewId, boolean addToBackStack) {
        try {
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setExitTransition(new Slide(Gravity.LEFT));
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(containerViewId, fragment);
            if (addToBackStack) {
                try {
                    transaction.addToBackStack(fragment.getClass().getSimpleName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * onActivityCreated runs after onViewCreated, so getView is set and the add button already has
     * this fragment as its click listener when it is passed to onClick.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (fromAddAddress) {
            onClick(getView().findViewById(R.id.button_addaddress));
        }
    }


    /**
     * Each call starts its own request, and each response applies its result when it arrives.
     */
    private void initialiseView() {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        RestClient.webServicesScratchwin().getSavedAddressList().enqueue(new Callback<AddressWrapper>() {
            @Override
            public void onResponse(Call<AddressWrapper> call, Response<AddressWrapper> response) {
                // Stops when the fragment is no longer attached, so a late response does not touch
                // views of a screen that is gone.
                if (getActivity() == null) return;
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                if (response.isSuccessful()) {
                    List<AddressDatum> list = response.body().getData();
                    if (list.size() > 0) {

                        // On every successful load the first address becomes the stored billing
                        // address. With three addresses, the one at index 0 is saved, replacing
                        // any earlier choice made in the adapter.
                        mPrefUtils.setObject("ADDRESS_BILLING", list.get(0));
                        mSecurePrefUtils.setObject("ADDRESS_BILLING", list.get(0));
                        recyleviewSaveAddress.setVisibility(View.VISIBLE);
                        ll_emptyScreen.setVisibility(View.GONE);
                        recyleviewSaveAddress.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyleviewSaveAddress.setAdapter(new SaveAddressAdapter(getActivity(), list, listener));
                        recyleviewSaveAddress.setHasFixedSize(true);
                    } else {
                        recyleviewSaveAddress.setVisibility(View.GONE);
                        ll_emptyScreen.setVisibility(View.VISIBLE);

                    }
                } else {
                    try {

                        // The error message is read but not shown; an empty body makes the
                        // JSONObject constructor throw, and any exception is only logged.
                        String json = "";
                        if (response.errorBody() != null) {
                            json = response.errorBody().string();
                        }
                        JSONObject jb = new JSONObject(json);
                        if (jb.has("message")) {
                            String message = jb.getString("message");

                        }
                    } catch (Exception e) {
                        com.taldavel.partner.util.Log.d("zxcv", "successs");
                    }
                }

            }

            @Override
            public void onFailure(Call<AddressWrapper> call, Throwable t) {
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from onViewCreated so it stops reloading once the fragment is
        // destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    }
}
