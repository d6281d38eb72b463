/*
 * Shows the wallet screen: the balance, a withdraw action gated on KYC and the balance, and a
 * filterable list of transactions. Each resume and each pull-to-refresh calls getData, which loads
 * the balance and only then chains getTransactions, while setFilter reloads the transactions
 * alone. All loads share dataList, which is the adapter's backing list, plus the shimmer, which is
 * started before a load and stopped by its callbacks. The withdraw click reads the kyc flag (from
 * arguments or fetched from the profile) and the last loaded balance, then hands the balance to
 * the inherited listener.
 */
package com.taldavel.partner.ui.wallet;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.common.WalletFilterDialog;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.ProfileResponseData;
import com.taldavel.partner.model.wallet.BalanceResponse;
import com.taldavel.partner.model.wallet.TransactionData;
import com.taldavel.partner.model.wallet.TransactionResponse;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the filter picked in WalletFilterDialog through setFilter, because showDialog makes
 * this fragment the dialog's target.
 */
public class WalletFragment extends WalletBaseFragment implements WalletFilterDialog.OnChangeListener {

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    WalletTransactionAdapter walletAdapter;
    @BindView(R.id.ll_emptyScreen)
    LinearLayout ll_emptyScreen;
    @BindView(R.id.text_wallet_balance)
    CustomTextView textWalletBalance;

    @BindView(R.id.rv_wallet)
    RecyclerView recyclerView;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Raw balance text from the server, which may contain thousands commas. It is empty until the
     * first balance response and null if that response has no balance.
     */
    private String balance = "";
    /**
     * Forwarded to the listener on withdraw. It falls back to false when the server omits the
     * flag.
     */
    private boolean partial_amount_enable = false;
    private SwipeRefreshLayout swipeLayout;
    /**
     * The same instance is handed to the adapter in onActivityCreated. It must be changed in place
     * with clear and addAll, never reassigned, or the adapter would keep showing the old list.
     */
    List<TransactionData> dataList = new ArrayList<>();
    @BindView(R.id.tv_toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.text_my_trans)
    LinearLayout text_my_trans;
    @BindView(R.id.tv_withdraw_money)
    CustomTextView tv_withdraw_money;
    @BindView(R.id.ll_reward_info)
    LinearLayout ll_reward_info;
    @BindView(R.id.iv_info)
    ImageView iv_info;
    @BindView(R.id.btn_popup)
    ImageView btn_popup;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_withdraw_text)
    CustomTextView tv_withdraw_text;
    /**
     * Static, so the last filter outlives this fragment instance and is reused by the next one. It
     * is null until a filter is chosen, then one of "0", "1" or "".
     */
    private static String selected;
    Intent intent;
    /**
     * Set to "notification" when the host activity was opened that way, which changes what back
     * does.
     */
    String fromWhere = "";
    /**
     * Minimum withdrawal amount as text from the server, compared against the balance to enable
     * withdraw.
     */
    private String min_balance = "";
    /**
     * Parsed with Boolean.parseBoolean on click. While it is still null, for example before getKyc
     * answers, the click shows the KYC message.
     */
    private String kyc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, null, false);
        ButterKnife.bind(this, view);
        // The host activity's intent is kept because onBackPress later reads its data string.
        intent = getActivity().getIntent();
        if (intent != null) {
            if (intent.getStringExtra("fromWhere") != null) {
                fromWhere = intent.getStringExtra("fromWhere");
            }

        }
        if (getArguments() != null) {
            // Only the string "true" (any case) counts as KYC done.
            kyc = getArguments().getString("kyc", "");
        }
        // Only the profile passes the flag, and only once it has loaded: otherwise the profile's
        // own flag is fetched.
        if (kyc == null || kyc.isEmpty()) {
            // Asynchronous: kyc stays null until the profile response arrives, and a failed call
            // leaves it unset.
            getKyc();
        }
        tvInfo.setVisibility(View.GONE);
        btn_popup.setVisibility(View.GONE);
        toolbarTitle.setText(getString(R.string.wallet_title));
        // The filter row stays hidden until a transactions response decides whether to show it.
        llFilter.setVisibility(View.GONE);
        llFilter.setOnClickListener(view1 -> {
            showDialog();
        });
        ll_reward_info.setVisibility(View.VISIBLE);
        iv_info.setOnClickListener(view1 -> {
            showAlertDialog();
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here, after the views are bound, so that recyclerView exists. The
        // following clear empties the list before the first load in onResume.
        walletAdapter = new WalletTransactionAdapter(getActivity(), dataList);
        dataList.clear();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(walletAdapter);
        recyclerView.setHasFixedSize(true);

    }

    /**
     * Single-button info dialog opened from the info icon. It only dismisses itself.
     */
    private void showAlertDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.wallet_lucky_draw_winning_message))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> dialog.dismiss())
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    private void showDialog() {
        WalletFilterDialog dialogFragment = new WalletFilterDialog();
        Bundle args = new Bundle();
        args.putString("type", "aaa");
        // Passes the current filter, which may be null, so the dialog can show the active choice.
        args.putString("selected", selected);
        dialogFragment.setArguments(args);
        // The target fragment lets the dialog call setFilter back on this instance.
        dialogFragment.setTargetFragment(WalletFragment.this, 0);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "MyDialogFragment");
    }

    /**
     * Loads the balance first. The transaction request is chained only after a successful balance
     * response, so both never run in parallel. The shimmer started here is stopped by the
     * transaction callback, or here when the balance call fails or returns no data.
     */
    private void getData() {
        startShimmer();
        RestClient.webServicesWallet().getWalletBalance().enqueue(new Callback<BalanceResponse>() {
            @Override
            public void onResponse(Call<BalanceResponse> call, Response<BalanceResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        BalanceResponse balanceResponse = response.body();
                        if (balanceResponse.getData() != null) {
                            textWalletBalance.setText(getString(R.string.rupee_symbol) + " " + balanceResponse.getData().getBalance());
                            balance = balanceResponse.getData().getBalance();
                            min_balance = balanceResponse.getData().getMin_withdrawal();
                            // Both the balance text and the withdraw hint are written before any
                            // parsing, so they show even if the checks below throw.
                            tv_withdraw_text.setText(getResources().getString(R.string.withdraw_text, balanceResponse.getData().getMin_withdrawal()));
                            // A null balance hides the withdraw action. The parse below then
                            // throws, the catch takes it, disables withdraw and still loads
                            // transactions.
                            if (balance == null) {
                                tv_withdraw_money.setVisibility(View.GONE);
                            }
                            if (balanceResponse.getData().getPartial_withdrawal_enabled() != null) {
                                partial_amount_enable = balanceResponse.getData().getPartial_withdrawal_enabled();
                            } else
                                partial_amount_enable = false;
                            // Worked example: a balance of "1,250.50" becomes 1250.5 and a minimum
                            // of "500" becomes 500, so withdraw turns clickable with the accent
                            // colour. A balance of "0" against "100" greys it out. A null or
                            // non-numeric minimum throws, and the catch below handles it.
                            if ((Double.parseDouble(balance.replace(",", ""))) >= Double.parseDouble(min_balance)) {
                                tv_withdraw_money.setClickable(true);
                                tv_withdraw_money.setTextColor(getResources().getColor(R.color.accent));
                            } else {
                                tv_withdraw_money.setClickable(false);
                                tv_withdraw_money.setTextColor(getResources().getColor(R.color.tv_light_color));
                            }
                            // An empty type means no filter, and "100" is the page size. The
                            // last chosen filter is kept.
                            getTransactions(selected != null ? selected : "", "100");
                        } else {
                            // The response carried no data, so transactions are not requested and
                            // only the shimmer is stopped.
                            stopShimmer();
                        }
                    } catch (Exception e) {
                        // Also reached when the body itself is null. Withdraw is disabled, but the
                        // transactions are still loaded.
                        e.printStackTrace();
                        tv_withdraw_money.setClickable(false);
                        tv_withdraw_money.setTextColor(tv_withdraw_money.getResources().getColor(R.color.tv_light_color));
                        getTransactions(selected != null ? selected : "", "100");
                    }
                } else {
                    // On an HTTP error the chain ends here, so no transactions request is made.
                    stopShimmer();
                    try {
                        String erroString = response.errorBody() != null ? response.errorBody().string() : "";
                        JSONObject jObjError = new JSONObject(erroString);
                        if (jObjError.has("message")) {
                            // The message is shown. Any parse error falls to the
                            // catch, which only logs.
                            Toast.makeText(getActivity(), jObjError.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.d("zxcv", "successs");
                    }
                }
            }

            @Override
            public void onFailure(Call<BalanceResponse> call, Throwable t) {
                // On a network failure only the shimmer is stopped. No message is shown.
                stopShimmer();

            }
        });
    }

    /**
     * Fetches the profile and copies the vendor's KYC flag into kyc. An unsuccessful or failed
     * call leaves kyc as it was.
     */
    private void getKyc() {
        RestClient.webServices().getUserProfile().enqueue(new Callback<ApiResponse<ProfileResponseData>>() {
            @Override
            public void onResponse(Call<ApiResponse<ProfileResponseData>> call, Response<ApiResponse<ProfileResponseData>> response) {
                if (response.isSuccessful() && response.body().getData() != null) {
                    kyc = response.body().getData().getVendor().getKyc_verified();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ProfileResponseData>> call, Throwable t) {
            }
        });
    }

    void stopShimmer() {
        // Visibility and animation change together, so the placeholder is never left visible while
        // still.
        shimmerFrameLayout.setVisibility(View.GONE);
        shimmerFrameLayout.stopShimmer();
    }

    void startShimmer() {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
    }

    /**
     * type is the filter value ("" means none) and size is the page size, both sent as strings.
     * Every path through the callback stops the shimmer.
     */
    private void getTransactions(String type, String size) {
        RestClient.webServicesWallet().getWalletTransactions(type, size).enqueue(new Callback<TransactionResponse>() {
            @Override
            public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {
                // Stopped first so that every branch below, including the catch, ends with the
                // shimmer hidden.
                stopShimmer();
                if (response.isSuccessful()) {
                    try {
                        TransactionResponse transactionResponse = response.body();
                        // A non-empty page replaces whatever a previous load showed.
                        if (transactionResponse.getData().size() != 0) {
                            Log.e("datalist size ", dataList.size() + "");
                            // Cleared and refilled in place, then notified, so the adapter sees
                            // the new page.
                            dataList.clear();
                            dataList.addAll(transactionResponse.getData());
                            walletAdapter.notifyDataSetChanged();
                            llFilter.setVisibility(View.VISIBLE);
                            text_my_trans.setVisibility(View.VISIBLE);
                            ll_emptyScreen.setVisibility(View.GONE);
                        } else {
                            // On an empty result the list is emptied and the empty-state view
                            // shown. Under a filter, even one remembered from an earlier screen,
                            // the filter row is shown, so the filter can still be changed.
                            dataList.clear();
                            walletAdapter.notifyDataSetChanged();
                            text_my_trans.setVisibility(View.GONE);
                            ll_emptyScreen.setVisibility(View.VISIBLE);
                            if (!type.isEmpty()) {
                                llFilter.setVisibility(View.VISIBLE);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String erroString = response.errorBody() != null ? response.errorBody().string() : "";
                        JSONObject jObjError = new JSONObject(erroString);

                        if (jObjError.has("message")) {
                            jObjError.getString("message");
                        }
                    } catch (Exception e) {
                        Log.d("zxcv", "successs");
                    }
                }
            }

            @Override
            public void onFailure(Call<TransactionResponse> call, Throwable t) {
                stopShimmer();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up by hand rather than bound, because it is used only for pull-to-refresh.
        swipeLayout = view.findViewById(R.id.swipeContainer_wrp);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is dismissed at once, and the shimmer started in getData shows
                // progress instead.
                swipeLayout.setRefreshing(false);
                // Cleared before reloading.
                dataList.clear();
                getData();
            }
        });
        swipeLayout.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_green_light),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));
    }

    @OnClick(R.id.tv_withdraw_money)
    void onWithDrawMoneyButtonClick() {
        // Any kyc value other than "true", including null, leads to the KYC toast.
        if(Boolean.parseBoolean(kyc)) {
            // Nothing to withdraw until the balance has loaded.
            if (balance.isEmpty()) {
                return;
            }
            // Commas are stripped before parsing and before handing off. For example, "1,250.50"
            // is sent as "1250.50". Any value that parses to zero, such as "0.00", shows the
            // empty-balance toast instead.
            if(Double.parseDouble(balance.replace(",", "")) != 0)
            listener.onWalletListScreenWithDrawMoneyButtonClick(balance.replace(",", ""), partial_amount_enable);
            else  Toast.makeText(getActivity(), getString(R.string.balance_empty), Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.kyc_msg), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so the balance and list refresh after returning from the
        // withdraw flow.
        super.onResume();
        dataList.clear();
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick(R.id.iv_toolbar_back)
    void onBackPress() {
        // Opened from a link (the intent has a data string) or from a notification: the task is
        // replaced by the dashboard. Otherwise the host activity just closes.
        if (intent.getDataString() != null || fromWhere.equals("notification")) {
            Intent intent = new Intent(getActivity(), DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void setFilter(String selectedFilter) {
        startShimmer();
        if (selectedFilter.equals("0")) {
            selected = "0";
        } else if (selectedFilter.equals("1")) {
            selected = "1";
        } else {
            selected = "";
        }
        dataList.clear();
        getTransactions(selectedFilter, "100");
    }
}
