/*
 * Shows a paged list of cash transaction bills and lets the user search it, sort it, and accept or
 * reject single bills. onCreateView binds the views, wires the search box and registers a local
 * broadcast receiver. onStart then builds the view model and the first adapter. Search, sort and
 * broadcast filtering each apply their criteria to that view model, build a new adapter and
 * observe its billPagedList again. Accept or reject goes through a confirmation dialog and a
 * status call, then edits the shown bill in place. The fields isSorted and isSearch carry the sort
 * step and the search mode between these paths.
 */
package com.taldavel.partner.ui.Transactions.CashTransaction;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.interfaces.StatusHandlerClick;
import com.taldavel.partner.model.ApiResponse;
import com.taldavel.partner.model.CashTransactionModel;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.DateAndTimeUtil;
import com.taldavel.partner.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements EmptyHandler so paged loads can report an empty first page, and StatusHandlerClick so
 * adapter rows can send accept, reject and detail taps here.
 */
public class CashtransactionFragment extends Fragment implements EmptyHandler, StatusHandlerClick {


    @BindView(R.id.ac_search)
    AppCompatAutoCompleteTextView acSearch;


    @BindView(R.id.rv_pending_bills)
    RecyclerView rvPendingBills;
    @BindView(R.id.ivSort)
    ImageView ivSort;


    /**
     * Replaced by every reload path; observers read this field when they fire, so any list that
     * arrives goes to whichever adapter was created last.
     */
    CashtransactionAdapter approvedBillsAdapter;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;
    /**
     * Runs on a "custom-event-filter" broadcast: it applies the shared Constants.ORDER_STATUS
     * value to the view model and then rebinds the list.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("receiver ", "ORDER_STATUS: " + Constants.ORDER_STATUS);

            onlinesBillsViewModel.performFilters(Constants.ORDER_STATUS);

            filterData();

        }
    };

    /**
     * Set only in onStart, so the receiver, search listeners and sort taps need onStart to have
     * run before they fire.
     */
    CashTransactionsViewModel onlinesBillsViewModel;

    LinearLayoutManager linearLayoutManager;

    Unbinder unbinder;
    CustomProgressDialog customProgressDialog;

    /**
     * Sort step: 0 is unsorted, 1 is "desc" and 2 is "asec"; each sort tap moves it one step, and
     * clearing the search or starting again resets it to 0.
     */
    int isSorted = 0;
    boolean isSortApplied = false;
    /**
     * Formatted amount of the bill in the open dialog; it fills the placeholder in the
     * confirmation message.
     */
    String amount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rejected_bills, container, false);

        // Binding must come before the hint and searchInit, because both use acSearch, which is
        // null until bound.
        unbinder = ButterKnife.bind(this, root);
        customProgressDialog = new CustomProgressDialog(getActivity(), false);
        acSearch.setHint("Search...");


        searchInit();


        // Registered here and unregistered in onDestroyView, so broadcasts reach the fragment only
        // while its view exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-filter"));
        return root;
    }

    /**
     * Shows the progress dialog, clears any empty state and attaches a new adapter, then observes
     * billPagedList again; the first list that arrives dismisses the progress and is submitted.
     */
    void filterData() {
        customProgressDialog.show();
        hideEmptyState();
        rvPendingBills.setVisibility(View.VISIBLE);
        approvedBillsAdapter = new CashtransactionAdapter(getActivity(), this);
        onlinesBillsViewModel.billPagedList.observe(CashtransactionFragment.this, new Observer<PagedList<CashTransactionModel.Bill>>() {
            @Override
            public void onChanged(PagedList<CashTransactionModel.Bill> items) {

                customProgressDialog.dismiss();
                approvedBillsAdapter.submitList(items);

            }
        });
        rvPendingBills.setAdapter(approvedBillsAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs at each start, so each return to the started state builds a new view model and
        // resets the sort icon, while the text in the search box stays.
        recyclerViewInit();
    }

    void recyclerViewInit() {
        // The fragment passes itself to the view model.
        onlinesBillsViewModel = new CashTransactionsViewModel(this);
        isSorted = 0;
        ivSort.setImageResource(R.drawable.ic_default_unsorted);
        rvPendingBills.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Takes focus from the search box, so the keyboard does not open on the search field at
        // start.
        rvPendingBills.requestFocus();

        // Unlike the other reload paths, this observer does not touch the progress dialog; it logs
        // the size and submits the list.
        approvedBillsAdapter = new CashtransactionAdapter(getActivity(), this);
        onlinesBillsViewModel.billPagedList.observe(CashtransactionFragment.this, new Observer<PagedList<CashTransactionModel.Bill>>() {
            @Override
            public void onChanged(PagedList<CashTransactionModel.Bill> items) {
                Log.e("item ", "" + items.size());
                approvedBillsAdapter.submitList(items);
            }
        });
        rvPendingBills.setAdapter(approvedBillsAdapter);


    }


    /**
     * Two triggers: clearing the text reloads the full list, and the keyboard's search action runs
     * a query. Typing alone loads nothing.
     */
    void searchInit() {
        acSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Clearing the search field restores the unfiltered list
                    if (s.length() == 0) {
                        isSorted = 0;
                        ivSort.setImageResource(R.drawable.ic_default_unsorted);
                        // Empty sort and empty search; sortData then loads the list with no
                        // criteria.
                        onlinesBillsViewModel.performFilter("", "");
                        sortData();
                    }
                } catch (Exception ex) {

                }
            }


        });

        acSearch.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is handled. Returning true consumes it, and any other
                // action returns false so the default editor handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    try {

                        // Marks search mode, so that onListEmpty keeps the search box visible and
                        // the user can change the query.
                        isSearch = 1;
                        hideEmptyState();
                        rvPendingBills.setVisibility(View.VISIBLE);


                        approvedBillsAdapter = new CashtransactionAdapter(getActivity(), CashtransactionFragment.this);


                        try {
                            // The fragment is passed as the empty handler, so a query with no
                            // results calls onListEmpty.
                            onlinesBillsViewModel.search(acSearch.getText().toString(), CashtransactionFragment.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Unlike the other observers, this one uses the fragment's view lifecycle
                        // as owner rather than the fragment.
                        onlinesBillsViewModel.billPagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<CashTransactionModel.Bill>>() {
                            @Override
                            public void onChanged(PagedList<CashTransactionModel.Bill> items) {

                                rvPendingBills.setVisibility(View.VISIBLE);
                                customProgressDialog.dismiss();
                                approvedBillsAdapter.submitList(items);
                                // In this path the adapter is attached inside the observer, so the
                                // RecyclerView gets the new adapter only when the first result
                                // list arrives.
                                rvPendingBills.setAdapter(approvedBillsAdapter);


                            }
                        });

                    } catch (Exception es) {

                    }
                    return true;
                }
                return false;
            }
        });


    }

    int isSearch = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, so any later callback that touches them
        // throws; the try blocks elsewhere catch that.
        unbinder.unbind();

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);

    }

    // Cycles through descending, ascending and unsorted order
    @OnClick(R.id.ivSort)
    public void onViewClicked() {

        // Example: from 0 a tap requests "desc" and shows the high-to-low icon; the next requests
        // "asec"; a third goes back to "" and the unsorted icon. Each request keeps the current
        // search text.
        if (isSorted == 0) {
            isSorted = 1;
            onlinesBillsViewModel.performFilter("desc", acSearch.getText().toString());
            ivSort.setImageResource(R.drawable.ic_high_to_low_sort);

        } else if (isSorted == 1) {
            isSorted = 2;
            onlinesBillsViewModel.performFilter("asec", acSearch.getText().toString());
            ivSort.setImageResource(R.drawable.ic_low_to_high_sort);

        } else if (isSorted == 2) {
            isSorted = 0;
            onlinesBillsViewModel.performFilter("", acSearch.getText().toString());
            ivSort.setImageResource(R.drawable.ic_default_unsorted);

        }
        sortData();


    }

    /**
     * Same sequence as filterData: progress, clear empty state, new adapter, observe, then attach.
     */
    void sortData() {
        customProgressDialog.show();
        hideEmptyState();
        rvPendingBills.setVisibility(View.VISIBLE);
        approvedBillsAdapter = new CashtransactionAdapter(getActivity(), this);
        onlinesBillsViewModel.billPagedList.observe(CashtransactionFragment.this, new Observer<PagedList<CashTransactionModel.Bill>>() {
            @Override
            public void onChanged(PagedList<CashTransactionModel.Bill> items) {

                customProgressDialog.dismiss();
                approvedBillsAdapter.submitList(items);

            }
        });
        rvPendingBills.setAdapter(approvedBillsAdapter);
    }

    /** Takes away the empty state an earlier result left, before the list loads again. */
    void hideEmptyState() {
        tvEmptyTextMsg.setVisibility(View.GONE);
        tvLooksLikeEmpty.setVisibility(View.GONE);
        ivEmptyImage.setVisibility(View.GONE);
        acSearch.setVisibility(View.VISIBLE);
        ivSort.setVisibility(View.VISIBLE);
    }

    /**
     * Called when a load returns an empty first page, a non-200 code or a network failure.
     */
    @Override
    public void onListEmpty() {

        // Any exception is swallowed, for example a null view when this runs from a network
        // callback after the view is gone.
        try {
            customProgressDialog.dismiss();

            // In search mode only the list is hidden, so the user can edit the query. Otherwise
            // the search box and sort icon are hidden as well, because there is nothing to search
            // or sort.
            if (isSearch == 1) {
                tvEmptyTextMsg.setVisibility(View.VISIBLE);
                tvLooksLikeEmpty.setVisibility(View.VISIBLE);
                ivEmptyImage.setVisibility(View.VISIBLE);
                rvPendingBills.setVisibility(View.GONE);

                acSearch.setVisibility(View.VISIBLE);
            } else {
                acSearch.setVisibility(View.GONE);
                ivSort.setVisibility(View.GONE);


                rvPendingBills.setVisibility(View.GONE);

                tvEmptyTextMsg.setVisibility(View.VISIBLE);
                tvLooksLikeEmpty.setVisibility(View.VISIBLE);
                ivEmptyImage.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {

        }


    }

    @Override
    public void onStatusClick(int status, int billid, int position, CashTransactionModel.Bill bill) {

        // Status 1 opens the accept dialog and 2 opens the reject dialog; any other value does
        // nothing.
        if (status == 1) {

            buildDialogDeleteConfirmation(R.style.DialogTheme, "Up - Down Animation!", status, billid, position, bill);
        } else if (status == 2) {
            buildDialogDeleteConfirmation(R.style.DialogTheme, "Up - Down Animation!", status, billid, position, bill);

        }

    }

    /**
     * The dialog closes only through its two buttons: the later setCancelable(false) overrides the
     * earlier outside-touch setting.
     */
    private void buildDialogDeleteConfirmation(int animationSource, String title, int status, long bill_id, int
            position, CashTransactionModel.Bill bill) {
        Log.e("bill id ", "" + bill_id);

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confirm_reject_cash_transaction_popup);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setCancelable(false);

        // Full width and content height with a transparent window background, so only the layout's
        // own card is visible.
        dialog.getWindow()
                .setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);


        Button btYes = dialog.findViewById(R.id.ok);
        TextView btNo = dialog.findViewById(R.id.tv_cancel);
        TextView tv_message_sub = dialog.findViewById(R.id.tv_message_sub);


        amount = "" + Util.getNumberInTwoDecimal(bill.getBillAmount());
        // Status 1 shows the accept message with a confirm button; status 2 shows the reject
        // message with a reject button. The same layout serves both cases.
        if (status == 1) {
            tv_message_sub.setText(getActivity().getResources().getString(R.string.are_you_sure_you_want_to_accept_the_payment_confirmation, amount));
            btYes.setText(getActivity().getResources().getString(R.string.confirm));
            btYes.setBackground(getActivity().getResources().getDrawable(R.drawable.ic_confirm_button_bg));

        } else if (status == 2) {
            tv_message_sub.setText(getActivity().getResources().getString(R.string.are_you_sure_you_want_to_reject_the_payment_confirmation, amount));

            btYes.setText(getActivity().getResources().getString(R.string.reject));
            btYes.setBackground(getActivity().getResources().getDrawable(R.drawable.ic_reject_button_bg));

        }


        btYes.setOnClickListener(v -> {
            // The request starts before the dialog closes; its progress and result are reported
            // through customProgressDialog and toasts.
            confirmapicall(status, bill_id, position, bill);
            dialog.dismiss();
        });
        btNo.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The style resource given as animationSource becomes the window's enter and exit
        // animation.
        dialog.getWindow().getAttributes().windowAnimations = animationSource;

        dialog.show();
    }

    /**
     * Sends the new status for the bill. On success it updates the shown row without reloading the
     * list; on an error reply it shows the server's message.
     */
    private void confirmapicall(int status, long bill_id, int position, CashTransactionModel.Bill bill) {

        try {
            customProgressDialog.show();
            RestClient.webServices().updatecashstatus(status, bill_id).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    customProgressDialog.dismiss();

                    if (response.isSuccessful()) {

                        try {
                            Bundle result = new Bundle();
                            // Posts a result under "requestKey" so that a parent fragment
                            // listening for it can react to the status change.
                            result.putString("bundleKey", "result");
                            getParentFragmentManager().setFragmentResult("requestKey", result);


                            // The bill object held by the current list is changed in place, so
                            // notifyDataSetChanged is needed to redraw the row; no new list is
                            // submitted.
                            bill.setStatus(status);
                            bill.setPendingButtonDisplay(false);
                            if (status == 1) {
                                // Accepting stamps the approved time, and rejecting stamps the
                                // updated time.
                                bill.setApproveddAt(DateAndTimeUtil.getCurrentDate());
                            } else {
                                bill.setUpdatedAt(DateAndTimeUtil.getCurrentDate());

                            }
                            approvedBillsAdapter.notifyDataSetChanged();


                        } catch (Exception ex) {

                        }


                    } else {
                        // Uses the body's "message" field when the error body is JSON that has
                        // one, and otherwise the raw body text. If reading the body fails, the
                        // value stays null and the generic toast is shown.
                        String error = null;
                        try {
                            error = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(error);
                            if (jsonObject.has("message"))
                                error = jsonObject.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        showToast(error);
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    // A network failure only removes the progress dialog; no message is shown.
                    customProgressDialog.dismiss();
                }
            });
        } catch (Exception ex) {
            customProgressDialog.dismiss();

        }
    }

    @Override
    public void onPaymentDetailClick(long billId) {
        Intent intent = new Intent(getActivity(), CashBillDetailsActivity.class);
        // The detail activity receives the bill id as a long extra under "id".
        intent.putExtra("id", billId);
        startActivity(intent);


    }


    /**
     * A null message shows "Something went wrong". If showing the toast throws, the same toast is
     * tried once more and any second failure is swallowed.
     */
    void showToast(String message) {
        try {
            if (message != null) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();

            }

        } catch (Exception ex) {
            if (message != null) {
                try {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                } catch (Exception ex1) {

                }
            } else {
                try {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();

                } catch (Exception ex1) {

                }
            }

        }


    }


}
