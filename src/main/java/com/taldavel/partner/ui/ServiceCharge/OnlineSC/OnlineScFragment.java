/*
 * Shows a paged invoice list requested with type "paid", with a search box and a three-state sort
 * button. onCreateView binds the views and creates the OnlineScViewModel and adapter, with this
 * fragment as both EmptyHandler and LoadHandler. init() then observes the first list and
 * searchInit() wires up the search box. Each search, sort tap or cleared search calls
 * performFilter, then observes billPagedList again after dropping the previous observer held in
 * observedBills. Empty or failed loads come back through onListEmpty and row binds through
 * onRecyclerviewLoaded, and both close the progress dialog.
 */
package com.taldavel.partner.ui.ServiceCharge.OnlineSC;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.ServiceChargeData;
import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.ui.Transactions.PendingBills.LoadHandler;
import com.taldavel.partner.util.Log;

public class OnlineScFragment extends Fragment implements EmptyHandler, LoadHandler {

    @BindView(R.id.ac_search_paidsc)
    AppCompatAutoCompleteTextView acSearchPaidSc;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.rv_paidsc)
    RecyclerView rvPaidSc;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;
    Unbinder unbinder;

    /**
     * Becomes 1 on the first search and is never reset in this class, so from then on an empty
     * result keeps the search box and sort button visible.
     */
    int isSearch = 0;
    /**
     * The LiveData that the search and sort paths currently observe, held so its observers can be
     * removed before the next one is attached; init()'s observer is not stored here.
     */
    LiveData<PagedList<ServiceChargeData.Invoice>> observedBills;
    OnlineScViewModel paidScViewModel;
    OnlineScAdapter paidAdapter;
    LinearLayoutManager linearLayoutManager;
    CustomProgressDialog customProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paid_sc, container, false);
        unbinder = ButterKnife.bind(this, view);
        paidScViewModel = new OnlineScViewModel(this);
        paidAdapter = new OnlineScAdapter(getActivity(), this);

        init();
        searchInit();
        return view;
    }

    void init() {
        // The dialog stays up until the first list arrives, the first page comes back empty or
        // fails, or a row is bound.
        customProgressDialog = new CustomProgressDialog(getActivity(), false);
        customProgressDialog.show();

        // Observed with the fragment itself as owner, unlike the later observers, which use the
        // view lifecycle owner. Only this observer sets a layout manager; the search and sort
        // observers set the adapter alone.
        paidScViewModel.getBillPagedList().observe(this, new Observer<PagedList<ServiceChargeData.Invoice>>() {
            @Override
            public void onChanged(PagedList<ServiceChargeData.Invoice> bills) {
                try {
                    customProgressDialog.dismiss();
                    if (bills != null) {
                        paidAdapter.submitList(bills);
                        rvPaidSc.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvPaidSc.setAdapter(paidAdapter);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    void searchInit() {
        acSearchPaidSc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box resets the sort state and icon and reloads the unfiltered list;
                // isSearch keeps its value.
                if (s.length() == 0) {
                    isSorted = 0;
                    ivSort.setImageResource(R.drawable.ic_default_unsorted);
                    paidScViewModel.performFilter("paid", "", "");
                    sortData();
                }
            }
        });

        acSearchPaidSc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        isSearch = 1;
                        rvPaidSc.setVisibility(View.VISIBLE);
                        hideEmpty();
                        // A search is sent with no sort order, which the icon shows.
                        isSorted = 0;
                        ivSort.setImageResource(R.drawable.ic_default_unsorted);
                        paidScViewModel.performFilter(
"paid", "", acSearchPaidSc.getText().toString());
                        // The old observer is dropped first so a replaced list cannot push pages
                        // into the shared adapter.
                        if (observedBills != null) observedBills.removeObservers(getViewLifecycleOwner());
                        // performFilter has already run, so the observer attaches to whatever list
                        // that call left in the field.
                        observedBills = paidScViewModel.billPagedList;
                        observedBills.observe(getViewLifecycleOwner(), new Observer<PagedList<ServiceChargeData.Invoice>>() {
                            @Override
                            public void onChanged(PagedList<ServiceChargeData.Invoice> bills) {
                                try {
                                    customProgressDialog.dismiss();
                                    if (bills != null) {
                                        // This path reuses the field adapter, while sortData
                                        // builds a new one.
                                        paidAdapter.submitList(bills);
                                        rvPaidSc.setAdapter(paidAdapter);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.e("oooo", "Exception: " + e.toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases OnlineScFragment_ViewBinding, which nulls the view fields and the sort button's
        // listener; code that runs after this must not use those fields.
        unbinder.unbind();
    }

    int isSorted = 0;

    @OnClick(R.id.ivSort)
    public void onViewClicked() {

        // Taps cycle from 0 to 1 (desc), then to 2 (asc), then back to 0 (no order), with the icon
        // changed to match. Every sort request sends an empty search string, so it lists
        // unfiltered results while the typed text stays in the box.
        if (isSorted == 0) {
            isSorted = 1;
            paidScViewModel.performFilter("paid", "desc", "");
            ivSort.setImageResource(R.drawable.ic_high_to_low_sort);
            sortData();

        } else if (isSorted == 1) {
            isSorted = 2;
            paidScViewModel.performFilter("paid", "asc", "");
            ivSort.setImageResource(R.drawable.ic_low_to_high_sort);
            sortData();

        } else if (isSorted == 2) {
            paidScViewModel.performFilter("paid", "", "");
            ivSort.setImageResource(R.drawable.ic_default_unsorted);
            isSorted = 0;
            sortData();
        }
    }

    void sortData() {
        customProgressDialog.show();
        rvPaidSc.setVisibility(View.VISIBLE);
        hideEmpty();
        // A new adapter for each sort means the new list is not diffed against the previous
        // adapter's rows; this local shadows the field paidAdapter.
        final OnlineScAdapter paidAdapter = new OnlineScAdapter(getActivity(), this);
        if (observedBills != null) observedBills.removeObservers(getViewLifecycleOwner());
        observedBills = paidScViewModel.billPagedList;
        observedBills.observe(getViewLifecycleOwner(), new Observer<PagedList<ServiceChargeData.Invoice>>() {
            @Override
            public void onChanged(PagedList<ServiceChargeData.Invoice> bills) {
                try {
                    customProgressDialog.dismiss();
                    if (bills != null) {
                        paidAdapter.submitList(bills);
                        rvPaidSc.setAdapter(paidAdapter);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /** A reload shows the list again, so an earlier empty result's message goes. */
    void hideEmpty() {
        tvEmptyTextMsg.setVisibility(View.GONE);
        ivEmptyImage.setVisibility(View.GONE);
        tvLooksLikeEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onListEmpty() {
        // The view fields are null once onDestroyView has unbound them, so a network callback that
        // arrives later throws inside this try and is ignored.
        try {
            customProgressDialog.dismiss();
            // Before any search, an empty result also hides the search box and sort button,
            // leaving only the empty message. After a search, only the list is swapped for the
            // message, so the user can search again.
            if (isSearch == 1) {
                tvEmptyTextMsg.setVisibility(View.VISIBLE);
                ivEmptyImage.setVisibility(View.VISIBLE);
                tvLooksLikeEmpty.setVisibility(View.VISIBLE);
                rvPaidSc.setVisibility(View.GONE);

            } else {
                acSearchPaidSc.setVisibility(View.GONE);
                ivSort.setVisibility(View.GONE);
                rvPaidSc.setVisibility(View.GONE);
                tvEmptyTextMsg.setVisibility(View.VISIBLE);
                ivEmptyImage.setVisibility(View.VISIBLE);
                tvLooksLikeEmpty.setVisibility(View.VISIBLE);
            }
        } catch(Exception e){

        }
    }

    @Override
    public void onRecyclerviewEmpty() {

    }

    @Override
    public void onRecyclerviewLoaded() {
        customProgressDialog.dismiss();
    }
}
