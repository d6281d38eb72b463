/*
 * Shows a paged list of online bills with a search box and a three-state sort toggle, and swaps in
 * an empty-state panel when a load finds nothing. The fragment creates an OnlinesBillsViewModel in
 * onStart and reads its billPagedList. Each sort, clear or search first asks the view model to
 * build a new LiveData, then observes that new one with a fresh OnlineBillsAdapter. Load results
 * come back through the EmptyHandler interface: onListEmpty hides the list and, depending on
 * whether a keyboard search has run, keeps or hides the search and sort controls. isSorted and
 * isSearch are the state these paths share.
 */
package com.taldavel.partner.ui.Transactions.OnlineBills;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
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
import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.BillsModel;

public class OnlineBillsFragment extends Fragment implements EmptyHandler {
    Unbinder unbinder;
    OnlinesBillsViewModel onlinesBillsViewModel;
    OnlineBillsAdapter adapter;
    LinearLayoutManager linearLayoutManager;

    @BindView(R.id.ac_search)
    AppCompatAutoCompleteTextView acSearch;
    @BindView(R.id.rv_pending_bills)
    RecyclerView rvPendingBills;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;
    CustomProgressDialog customProgressDialog;


    /**
     * Sort state that onViewClicked cycles through: 0 is unsorted, 1 is descending and 2 is
     * ascending. It goes back to 0 whenever the list is rebuilt unfiltered, in recyclerViewInit or
     * when the search box is cleared.
     */
    int isSorted = 0;
    boolean isSortApplied = false;
    /**
     * Set to 1 by the first keyboard search, and onListEmpty reads it to keep the search box on
     * screen. Nothing in this class sets it back to 0, so it stays 1 for the rest of the
     * fragment's life.
     */
    int isSearch = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rejected_bills, container, false);
        unbinder = ButterKnife.bind(this, view);
        customProgressDialog = new CustomProgressDialog(getActivity(), false);
        // searchInit attaches listeners to acSearch, so it must run after ButterKnife.bind has
        // filled the fields.
        searchInit();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment builds a fresh view model and
        // reloads the unsorted, unsearched list.
        recyclerViewInit();
    }


    void recyclerViewInit() {
        // Built directly with this fragment as its EmptyHandler, so it starts with an empty sort
        // order and empty search text.
        onlinesBillsViewModel = new OnlinesBillsViewModel(this);
        isSorted = 0;
        ivSort.setImageResource(R.drawable.ic_default_unsorted);
        rvPendingBills.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPendingBills.requestFocus();
        final OnlineBillsAdapter approvedBillsAdapter = new OnlineBillsAdapter(getActivity());
        // Each new PagedList the view model emits is handed to this adapter, which then displays
        // it.
        onlinesBillsViewModel.billPagedList.observe(OnlineBillsFragment.this, new Observer<PagedList<BillsModel.Bills>>() {
            @Override
            public void onChanged(PagedList<BillsModel.Bills> bills) {
                approvedBillsAdapter.submitList(bills);
            }
        });
        rvPendingBills.setAdapter(approvedBillsAdapter);
    }

    void searchInit() {
        // Clearing the search box reloads the unfiltered list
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
                    // Only an emptied box triggers work here; typed text is not applied until the
                    // keyboard's search action fires.
                    if (s.length() == 0) {
                        isSorted = 0;
                        ivSort.setImageResource(R.drawable.ic_default_unsorted);
                        // performFilter replaces billPagedList, so sortData must come after it to
                        // observe the new list rather than the old one.
                        onlinesBillsViewModel.performFilter("", "");
                        sortData();
                    }
                } catch (Exception e) {

                }
            }
        });

        acSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Any other editor action returns false, which leaves that action's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        isSearch = 1;
                        hideEmptyState();
                        rvPendingBills.setVisibility(View.VISIBLE);
                        final OnlineBillsAdapter approvedBillsAdapter = new OnlineBillsAdapter(getActivity());
                        // Drops observers of the current list that are tied to the view's
                        // lifecycle, before search swaps billPagedList for a new one.
                        onlinesBillsViewModel.billPagedList.removeObservers(getViewLifecycleOwner());
                        try {
                            onlinesBillsViewModel.search(acSearch.getText().toString(), OnlineBillsFragment.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // Observed with the fragment's view as lifecycle owner, unlike the other
                        // observers that use the fragment.
                        onlinesBillsViewModel.billPagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<BillsModel.Bills>>() {
                            @Override
                            public void onChanged(PagedList<BillsModel.Bills> bills) {
                                rvPendingBills.setVisibility(View.VISIBLE);
                                customProgressDialog.dismiss();
                                approvedBillsAdapter.submitList(bills);
                                rvPendingBills.setAdapter(approvedBillsAdapter);
                            }
                        });
                    } catch (Exception e) {

                    }
                    handled = true;
                }
                return handled;
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.ivSort)
    public void onViewClicked() {
        // Each tap moves one step through unsorted, "desc" and "asec" and keeps the current search
        // text. For example, three taps starting from 0 go to 1, then 2, then back to 0, which
        // ends unsorted again.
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

        // Observes the list that performFilter just built, showing the progress dialog until its
        // first page arrives.
        sortData();
    }

    /**
     * Shows the progress dialog, clears any empty state and attaches a new adapter fed by the
     * current billPagedList. The dialog closes when the first PagedList is delivered.
     */
    void sortData() {
        customProgressDialog.show();
        hideEmptyState();
        rvPendingBills.setVisibility(View.VISIBLE);
        final OnlineBillsAdapter pendingBillsAdapter = new OnlineBillsAdapter(getActivity());
        onlinesBillsViewModel.billPagedList.observe(OnlineBillsFragment.this, new Observer<PagedList<BillsModel.Bills>>() {
            @Override
            public void onChanged(PagedList<BillsModel.Bills> bills) {
                customProgressDialog.dismiss();
                pendingBillsAdapter.submitList(bills);
            }
        });
        rvPendingBills.setAdapter(pendingBillsAdapter);
    }

    /** Takes away the empty state an earlier result left, before the list loads again. */
    void hideEmptyState() {
        tvEmptyTextMsg.setVisibility(View.GONE);
        tvLooksLikeEmpty.setVisibility(View.GONE);
        ivEmptyImage.setVisibility(View.GONE);
        acSearch.setVisibility(View.VISIBLE);
        ivSort.setVisibility(View.VISIBLE);
    }

    @Override
    public void onListEmpty() {
        try {
            customProgressDialog.dismiss();
            // After a search, the box stays visible so another query can be typed. Without a
            // search, both the search box and the sort control are hidden, since there is nothing
            // to filter or sort.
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

        } catch (Exception e) {

        }
    }
}
