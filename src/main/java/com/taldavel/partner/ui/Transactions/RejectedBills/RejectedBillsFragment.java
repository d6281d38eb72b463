/*
 * Shows a paged list of rejected bills with a search box and a three-state sort toggle. When a
 * load returns nothing, it swaps in empty-state views. Each search or sort asks
 * RejectedBillsViewModel to build a new billPagedList LiveData, and the fragment then attaches a
 * fresh adapter and observer to that new object, because the old LiveData does not receive the new
 * query's pages. The fragment passes itself as the EmptyHandler, so data sources can call
 * onListEmpty, which reads isSearch to decide whether the search and sort controls stay visible.
 */
package com.taldavel.partner.ui.Transactions.RejectedBills;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.BillsModel;

public class RejectedBillsFragment extends Fragment implements EmptyHandler {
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
    Unbinder unbinder;

    CustomProgressDialog customProgressDialog;
    RejectedBillsViewModel rejectedBillsViewModel;
    boolean isSortApplied = false, isDescendingSorted = false;
    /**
     * isSorted holds the toggle state: 0 is unsorted, 1 is descending and 2 is ascending. isSearch
     * becomes 1 after a keyboard search action and selects the empty-state layout in onListEmpty.
     */
    int isSorted = 0, isSearch = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rejected_bills, container, false);
        // Binding must come before recyclerViewInit and searchInit, because both use the bound
        // views straight away.
        unbinder = ButterKnife.bind(this, view);
        // Created before the list is set up, because every observer below dismisses this dialog.
        customProgressDialog = new CustomProgressDialog(getActivity(), false);
        recyclerViewInit();
        searchInit();
        return view;
    }

    void recyclerViewInit() {
        rvPendingBills.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPendingBills.requestFocus();
        rvPendingBills.setVisibility(View.VISIBLE);
        // Built directly with this fragment as its EmptyHandler, so the first load runs with empty
        // filter and search strings.
        rejectedBillsViewModel = new RejectedBillsViewModel(this);

        final RejectedBillsAdapter pendingBillsAdapter = new RejectedBillsAdapter(getActivity());
        // Each emitted PagedList dismisses the progress dialog and is diffed into the adapter by
        // submitList.
        rejectedBillsViewModel.billPagedList.observe(this, new Observer<PagedList<BillsModel.Bills>>() {
            @Override
            public void onChanged(PagedList<BillsModel.Bills> items) {
                customProgressDialog.dismiss();
                pendingBillsAdapter.submitList(items);

            }
        });
        rvPendingBills.setAdapter(pendingBillsAdapter);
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
                // Only an empty box triggers a reload here; typed text is applied only on the
                // keyboard search action. The toggle is reset to state 0 with the unsorted icon so
                // the UI matches performFilter("", "").
                if (s.length() == 0) {
                    isSorted = 0;
                    ivSort.setImageResource(R.drawable.ic_default_unsorted);
                    rejectedBillsViewModel.performFilter("", "");
                    // sortData must run after performFilter, because it observes the billPagedList
                    // that performFilter has just replaced.
                    sortData();
                }

            }
        });

        acSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action; any other action returns false so default
            // handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                try {
                    // Marks this as a search, so an empty result keeps the search box and sort
                    // icon visible.
                    isSearch = 1;
                    rvPendingBills.setVisibility(View.VISIBLE);
                    showListState();
                    final RejectedBillsAdapter approvedBillsAdapter = new RejectedBillsAdapter(getActivity());
                    // search replaces billPagedList with one backed by DataSourceSearchFactory, so
                    // the observer below must attach after this call; the current sort state is
                    // not passed along.
                    rejectedBillsViewModel.search(acSearch.getText().toString(), this);
                    rejectedBillsViewModel.billPagedList.observe(this, new Observer<PagedList<BillsModel.Bills>>() {
                        @Override
                        public void onChanged(PagedList<BillsModel.Bills> items) {
                            customProgressDialog.dismiss();
                            approvedBillsAdapter.submitList(items);
                            // The adapter is set inside onChanged, so the list keeps showing the
                            // previous adapter until the first search page arrives.
                            rvPendingBills.setAdapter(approvedBillsAdapter);
                        }
                    });
                } catch (Exception ignored) {
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Offers high-to-low and low-to-high choices in a bottom sheet; each choice rebuilds the list
     * with an empty search string, so any typed text is not applied.
     */
    void bottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_sort_options, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        dialog.show();

        TextView tvHighToLow = view.findViewById(R.id.tvHightoLow);
        TextView tvLowToHigh = view.findViewById(R.id.tvLowtoHigh);


        tvHighToLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The strings "desc" and "asec" are passed unchanged as the filter to the data
                // source factory.
                rejectedBillsViewModel.performFilter("desc", "");
                isSortApplied = true;
                sortData();
                dialog.dismiss();
            }
        });
        tvLowToHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rejectedBillsViewModel.performFilter("asec", "");
                isSortApplied = false;
                sortData();
                dialog.dismiss();
            }
        });

    }


    /**
     * Shows the progress dialog, restores the list views and binds a new adapter to the current
     * billPagedList. Callers run performFilter first; otherwise this re-observes the same
     * LiveData.
     */
    void sortData() {
        customProgressDialog.show();
        rvPendingBills.setVisibility(View.VISIBLE);
        showListState();
        final RejectedBillsAdapter pendingBillsAdapter = new RejectedBillsAdapter(getActivity());
        rejectedBillsViewModel.billPagedList.observe(this, new Observer<PagedList<BillsModel.Bills>>() {
            @Override
            public void onChanged(PagedList<BillsModel.Bills> items) {
                customProgressDialog.dismiss();
                pendingBillsAdapter.submitList(items);
            }
        });
        rvPendingBills.setAdapter(pendingBillsAdapter);

    }

    // Hides the empty-state views and shows the search box and sort icon before a new load.
    private void showListState() {
        tvEmptyTextMsg.setVisibility(View.GONE);
        ivEmptyImage.setVisibility(View.GONE);
        tvLooksLikeEmpty.setVisibility(View.GONE);
        acSearch.setVisibility(View.VISIBLE);
        ivSort.setVisibility(View.VISIBLE);
    }

    // Cycles through descending, ascending and unsorted order
    @OnClick(R.id.ivSort)
    public void onViewClicked() {
        // Example: the first tap moves 0 to 1 and requests "desc", the second moves 1 to 2 with
        // "asec", and the third returns to 0 with an empty filter. Every step passes the typed
        // text as the search argument.
        if (isSorted == 0) {
            isSorted = 1;
            rejectedBillsViewModel.performFilter("desc", acSearch.getText().toString());
            ivSort.setImageResource(R.drawable.ic_high_to_low_sort);
        } else if (isSorted == 1) {
            isSorted = 2;
            rejectedBillsViewModel.performFilter("asec", acSearch.getText().toString());
            ivSort.setImageResource(R.drawable.ic_low_to_high_sort);
        } else if (isSorted == 2) {
            isSorted = 0;
            rejectedBillsViewModel.performFilter("", acSearch.getText().toString());
            ivSort.setImageResource(R.drawable.ic_default_unsorted);
        }

        // Runs after the branch so it observes whichever LiveData that branch's performFilter
        // built.
        sortData();

    }

    @Override
    public void onListEmpty() {
        // The try block swallows any exception from touching the views, for example after unbind
        // has set the bound fields to null.
        try {
            customProgressDialog.dismiss();
            // After a search, only the list is hidden, so the user can still change the query or
            // sort. Otherwise there are no bills at all, and the search box and sort icon are
            // hidden too.
            if (isSearch == 1) {
                tvEmptyTextMsg.setVisibility(View.VISIBLE);
                ivEmptyImage.setVisibility(View.VISIBLE);
                tvLooksLikeEmpty.setVisibility(View.VISIBLE);
                rvPendingBills.setVisibility(View.GONE);
            } else {
                acSearch.setVisibility(View.GONE);
                ivSort.setVisibility(View.GONE);
                tvEmptyTextMsg.setVisibility(View.VISIBLE);
                ivEmptyImage.setVisibility(View.VISIBLE);
                tvLooksLikeEmpty.setVisibility(View.VISIBLE);
                rvPendingBills.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        } finally {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null; they stay null until onCreateView binds again.
        unbinder.unbind();
    }
}
