/*
 * Lets the user claim one won prize by choosing a delivery address and submitting it. The prize
 * comes in through the two-argument constructor and fills the header in onViewCreated. An address
 * can arrive three ways: from the saved "ADDRESS_BILLING" preference in onActivityCreated, from a
 * local "select-address" broadcast, or from an Otto event. Each source stores the address id in
 * address_id and relabels the button. The button label serves as state: while it reads
 * claim_your_prize a click sends claimPrize, otherwise the click asks the ScratchClickLisner to
 * choose an address.
 */
package com.taldavel.partner.ui.Rewards.claimprice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.MsgBoxPopupDialog;
import com.taldavel.partner.model.reward_model.Datum;
import com.taldavel.partner.model.reward_model.PhysicalReward.PhysicalPrizeDetail;
import com.taldavel.partner.model.reward_model.address.AddressDatum;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.Rewards.scratch.ScratchClickLisner;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SharedPrefUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScratchClaimFragment extends Fragment implements View.OnClickListener {

    ImageView img_back,ll_img_scratch;
    TextView toolbar_title,tv_claim_title,tv_claim_date;
    TextView tv_claim_select_address,mChangeaddress;
    LinearLayout ll_address_hide;
    /**
     * Holds the most recently chosen address; whichever of the three address sources runs last
     * replaces it.
     */
    AddressDatum select_address;
    SharedPrefUtils mPrefUtils;

    Button mBtnSelectAddress;
    private Activity mActivity;
    /**
     * Id of the chosen address that is sent with the claim; it stays 0 until one of the address
     * sources assigns it.
     */
    int address_id ;
    CustomProgressDialog progressDialog;
    /**
     * Receives the select-address and change-address clicks; while it is unset, those clicks do
     * nothing.
     */
    ScratchClickLisner listItemListener;
    /**
     * The prize shown and claimed here. Only the two-argument constructor sets it, so with the
     * no-argument constructor the header stays unfilled and a claim click sends nothing.
     */
    Datum data;
    int position=0;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so the broadcast receiver can read its label string from the activity.
        this.mActivity = activity;
    }

    public ScratchClaimFragment() {
    }

    public ScratchClaimFragment(int position, Datum datum) {
        this.data = datum;
        this.position = position;
    }

    public void setListItemListener(ScratchClickLisner listItemListener) {
        this.listItemListener = listItemListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here and made non-cancelable, so it stays up until one of callApi's callbacks
        // dismisses it.
        progressDialog = new CustomProgressDialog(getActivity(),false);
        progressDialog.setCancelable(false);
        return inflater.inflate(R.layout.fragment_scratch_claim, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so address broadcasts are handled
        // only while this view exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver_reward,
                new IntentFilter("select-address"));
        mPrefUtils = new SharedPrefUtils(getActivity());
        ll_address_hide = view.findViewById(R.id.ll_address_hide);
        mChangeaddress = view.findViewById(R.id.tv_claim_change_address);
        tv_claim_select_address = view.findViewById(R.id.tv_claim_select_address);
        mBtnSelectAddress = view.findViewById(R.id.btn_claim_select_address);
        img_back = view.findViewById(R.id.iv_toolbar_back);
        ll_img_scratch = view.findViewById(R.id.ll_img_scratch);
        toolbar_title = view.findViewById(R.id.tv_toolbar_title);
        tv_claim_title = view.findViewById(R.id.tv_claim_title);
        tv_claim_date = view.findViewById(R.id.tv_claim_date);

        toolbar_title.setText(getString(R.string.claim_your_prize));

        // Any exception while filling the header is logged, and the rest of setup still runs,
        // including the click listeners.
        try{
            if(data!=null){
                Glide.with(getActivity()).load(data.getImageUrlNew()).into(ll_img_scratch);
                tv_claim_title.setText(data.getDisplayName()+" "+data.getName());
                tv_claim_date.setText(getString(R.string.won_on)+" "+data.getWinningDate());
            }
        }
        catch (Exception e){
            Log.e("Exception Claim",e.getMessage());
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        mBtnSelectAddress.setOnClickListener(this);
        mChangeaddress.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver_reward);
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so mPrefUtils and the views already exist. This saved address
        // leaves out state and pincode, unlike the two event handlers: house "12", street "Park
        // Road", area "East" and city "Lakeside" show as "12 Park Road East Lakeside".
        select_address = mPrefUtils.getObject("ADDRESS_BILLING", AddressDatum.class);
        if (select_address != null) {
            ll_address_hide.setVisibility(View.VISIBLE);
            String address = select_address.getHouseDetails() + " " + select_address.getStreet() + " " + select_address.getArea() + " " + select_address.getCity();
            tv_claim_select_address.setText(address);
            mBtnSelectAddress.setText(getString(R.string.claim_your_prize));
            address_id = select_address.getId();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_claim_select_address:
                // The comparison trims the label and ignores case. The label is switched to
                // claim_your_prize in the same places that set address_id, so a match means an
                // address is ready to send. Any other label sends the click to address selection.
                if(mBtnSelectAddress.getText().toString().trim().equalsIgnoreCase(getString(R.string.claim_your_prize))){
                    if (data != null) {
                        callApi(data.getId(),address_id);
                    }
                }
                else {
                    if (listItemListener!=null){
                        listItemListener.onClaimAddressClick();
                    }
                }
                break;

            case R.id.tv_claim_change_address:
                if (listItemListener!=null){
                    listItemListener.onClaimChangeClick();
                }
                break;
        }
    }

    private void callApi(long id, int address_id) {
        progressDialog.show();
        RestClient.webServicesScratchwin().claimPrize(id,address_id).enqueue(new Callback<PhysicalPrizeDetail>() {
            @Override
            public void onResponse(Call<PhysicalPrizeDetail> call, Response<PhysicalPrizeDetail> response) {
                progressDialog.dismiss();
                // A 2xx response shows the congratulations popup. Any other status shows the server's
                // message.
                if (response.isSuccessful()) {
                    poup();
                } else {
                    try {
                        String temp = "";

                        if (response.errorBody() != null) {

                            temp = response.errorBody().string();

                        }
                        // Only a JSON error body with a "message" key shows a toast; any other
                        // body throws, and the catch suppresses the message.
                        JSONObject obj = new JSONObject(temp);
                        if (obj.has("message"))
                            Toast.makeText(getActivity(), obj.getString("message"), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.d("zxcv", "successs");
                    }
                }

            }

            @Override
            public void onFailure(Call<PhysicalPrizeDetail> call, Throwable t) {
                progressDialog.dismiss();
                // isAdded guards the toast because the fragment may already be detached by the
                // time the request fails.
                if (isAdded()) Toast.makeText(getActivity(), R.string.something_went_wrong_msg, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Handles "select-address" broadcasts that carry an AddressDatum under the "ADDRESS_BILLING"
     * extra.
     */
    private BroadcastReceiver mMessageReceiver_reward = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AddressDatum selectedAddress = intent.getParcelableExtra("ADDRESS_BILLING");
            if (selectedAddress != null) {
                select_address = selectedAddress;

            }

            // The text is built from select_address, which keeps the previous address when the
            // intent carries none. If that is also null, the exception is swallowed and the text
            // stays empty. The text is shown only when the intent did carry an address.
            String address = "";

            try {
                // Six parts joined by spaces: house "12", street "Park Road", area "East", city
                // "Lakeside", state "North" and pincode "500001" give "12 Park Road East Lakeside
                // North 500001".
                address = select_address.getHouseDetails() + " " + select_address.getStreet() + " " + select_address.getArea() + " " + select_address.getCity() + " "+select_address.getState()+" " + select_address.getPincode() ;
                } catch (Exception e) {
            }

            if (selectedAddress != null) {
                ll_address_hide.setVisibility(View.VISIBLE);
                select_address = selectedAddress;
                address_id = select_address.getId();
                tv_claim_select_address.setText(address);
                mBtnSelectAddress.setText(mActivity.getString(R.string.claim_your_prize));
            }
        }
    };


    /**
     * Otto calls this for posted AddressDatum events. It follows the same steps as the broadcast
     * receiver, including the six-part address text, but reads the label string from the fragment.
     */
    @Subscribe
    public void onBillingAddressSelected(AddressDatum addressBilling) {
        if (addressBilling != null) {
            select_address = addressBilling;
        }
        String address = "";

        try {
            address = select_address.getHouseDetails() + " " + select_address.getStreet() + " " + select_address.getArea() + " " + select_address.getCity() + " "+select_address.getState()+" " + select_address.getPincode() ;
       } catch (Exception e) {
        }

        if (addressBilling != null) {
            ll_address_hide.setVisibility(View.VISIBLE);
            select_address = addressBilling;
            address_id = select_address.getId();
            tv_claim_select_address.setText(address);
            mBtnSelectAddress.setText(getString(R.string.claim_your_prize));
        }
    }

    /**
     * Opens after a successful claim. The dialog is non-cancelable, so its button is the only way
     * out. That button first goes back, then sends "refresh_after_claim" over
     * LocalBroadcastManager to any receiver registered for that action.
     */
    void poup(){
        MsgBoxPopupDialog dialog = MsgBoxPopupDialog.newInstance();
        dialog.setMessage(getString(R.string.win_share_msg));
        dialog.setTitle(getString(R.string.congratalation));
        dialog.setCancelable(false);
        dialog.setDrawableResource(R.drawable.ic_hand_shake);
        dialog.show(getFragmentManager(),"");
        dialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
                Intent i = new Intent("refresh_after_claim");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
            }
        });
    }

}
