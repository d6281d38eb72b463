/*
 * Lists saved bank accounts for a withdrawal of the given amount and lets the user delete one or
 * confirm a choice. callsaveaccount loads the list and (re)registers a local receiver. The chosen
 * account arrives as a "custom-message" broadcast, not as a direct callback, and confirm passes it
 * with amount to the listener. A delete reloads the list. An empty list closes the screen and
 * broadcasts "data_refresh".
 */
package com.taldavel.partner.ui.wallet;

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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.wallet.BankAccountListResponse;
import com.taldavel.partner.model.wallet.BankAccountListWrapper;
import com.taldavel.partner.model.wallet.NewAccountModel;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements the adapter's event listener to receive delete clicks with an account id.
 */
public class WalletSaveaccountFragment extends WalletBaseFragment implements BankDetailAdapter.EventListener {


    private ImageView img_back ;
    private Button mButtonSaveContinue;
    private TextView toolbar_title;
    private RecyclerView mRecycleSaveAccount;
    private LinearLayout ll_emptyScreen;

    /**
     * Set through setamount, and restored from saved state after recreation.
     */
    String amount;
    /**
     * Set only by the broadcast receiver. It stays null until an account is picked and is not
     * reset when the list reloads.
     */
    BankAccountListResponse select_account_info;
    /**
     * Non-cancelable, and shown for the duration of each request.
     */
    CustomProgressDialog progressDialog;
    private NewAccountModel newAccountModel;
    /**
     * Null until a non-empty list has loaded. It is replaced on every reload.
     */
    BankDetailAdapter rewardsAdapter;

    public WalletSaveaccountFragment() {
        // Required empty public constructor
    }


    public void setamount(String amount)
    {
        this.amount=amount;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when setamount has not already supplied a value, so an explicit value
        // wins.
        if (amount == null && savedInstanceState != null)
            amount = savedInstanceState.getString("amount");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("amount", amount);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in callsaveaccount.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Created here because it needs the activity.
        progressDialog = new CustomProgressDialog(getActivity(), false);
        progressDialog.setCancelable(false);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_wallet_saveaccount, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecycleSaveAccount =view.findViewById(R.id.recyclerView_save_account);
        mButtonSaveContinue =view.findViewById(R.id.button_save_continue);
        ll_emptyScreen =view.findViewById(R.id.ll_emptyScreen);

        img_back =view.findViewById(R.id.iv_toolbar_back);
        toolbar_title   =view.findViewById(R.id.tv_toolbar_title);

        toolbar_title.setText(getResources().getString(R.string.title_save_account));

        img_back.setOnClickListener(v -> getActivity().onBackPressed());

        mButtonSaveContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks must pass: an account was broadcast, and the adapter still has a
                // selection, where -1 means none.
                if(select_account_info!=null){
                    if(rewardsAdapter.getSelectedCardPosition()!=-1)
                    listener.onAccountWithdrawConfrmButtonClick(0,select_account_info,null,amount);
                    else
                        Toast.makeText(getActivity(),getString(R.string.select_account),Toast.LENGTH_SHORT).show();


                }else {
                    Toast.makeText(getActivity(),getString(R.string.select_account),Toast.LENGTH_SHORT).show();

                }

            }
        });
        // The list is fetched every time the view is created.
        callsaveaccount();

    }
     public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("custom-message")) {
                // The selected account is read from the Parcelable "bank_detail" extra.
                select_account_info = intent.getParcelableExtra("bank_detail");

            } else {

                Toast.makeText(getActivity(),"Null",Toast.LENGTH_SHORT).show();

            }
        }
    };

    /**
     * Call save account list.
     */
    private void callsaveaccount()
    {

        // Unregistering first means a repeat call, for example after a delete, still leaves
        // exactly one registration.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-message"));
        progressDialog.show();
        RestClient.webServicesWallet().getWalletSaveAccount().enqueue(new Callback<BankAccountListWrapper>() {
            @Override
            public void onResponse(Call<BankAccountListWrapper> call, Response<BankAccountListWrapper> response) {
                progressDialog.dismiss();
                if(response.isSuccessful()){

                    try {

                        BankAccountListWrapper accountInfo = response.body();
                        // A new layout manager and adapter are built on each load, which replaces
                        // whatever was shown before.
                        if (accountInfo.getData().size() != 0) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            mRecycleSaveAccount.setLayoutManager(linearLayoutManager);
                            rewardsAdapter = new BankDetailAdapter(getActivity(),
                                    accountInfo, WalletSaveaccountFragment.this);
                            mRecycleSaveAccount.setAdapter(rewardsAdapter);

                        } else {
                            // No accounts left: the screen is popped and "data_refresh" is
                            // broadcast so that other local receivers can reload.
                            getActivity().onBackPressed();
                            Intent intent = new Intent("data_refresh");
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                        }
                    }catch (Exception e)
                    {
                        // Covers a null body or null data; the list is left as it was.
                        e.printStackTrace();
                        Timber.e(e);
                    }

                } else
                {
                    try {
                        // The server's "message" field is shown when present. A body that fails to
                        // parse is only logged.
                        String erroString = response.errorBody()!=null?response.errorBody().string():"";
                        JSONObject jObjError = new JSONObject(erroString);
                        if(jObjError.has("message"))
                        {
                            Toast.makeText(getActivity(),jObjError.getString("message"),Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){Log.d("zxcv","successs");}
                }
            }

            @Override
            public void onFailure(Call<BankAccountListWrapper> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onDeleteClick(int data) {
        progressDialog.show();

        RestClient.webServicesWallet().GetDeleteAccount(data).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if(response.isSuccessful()){
                callsaveaccount();

                } else
                {
                    try {
                        String erroString = response.errorBody()!=null?response.errorBody().string():"";
                        JSONObject jObjError = new JSONObject(erroString);
                        if(jObjError.has("message"))
                        {
                            Toast.makeText(getActivity(),jObjError.getString("message"),Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){Log.d("zxcv","successs");}
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the dialog is dismissed and the list is left unchanged.
                progressDialog.dismiss();
            }
        });
    }
}
