/*
 * Hosts the deleted-bills screen: it inflates the layout, binds its views with ButterKnife, and
 * feeds PagedLists from DeletedBillsViewModel's billPagedList into DeletedBillsAdapter. The sort
 * icon, the search action and clearing the search field each call into the view model and then
 * observe billPagedList again with a fresh adapter. The fragment is passed to the view model, and
 * as EmptyHandler its onListEmpty swaps the list for an empty-state message. A progress dialog is
 * shown before each reload, and it is dismissed when a list arrives or the empty state is shown.
 */
package com.taldavel.partner.ui.Transactions.Deleted;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.BillsModel;

public class DeletedBillsFragment extends Fragment implements EmptyHandler {
    @BindView(R.id.rv_pending_bills)
    RecyclerView rvPendingBills;
    @BindView(R.id.ac_search)
    AppCompatAutoCompleteTextView acSearch;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    boolean isSortApplied = false;
    boolean isDescendingSorted = false;
    DeletedBillsViewModel mViewModel;
    /**
     * isSorted cycles through 0 for unsorted, 1 for descending and 2 for ascending in
     * onViewClicked. isSearch becomes 1 on the first search action, is not reset anywhere here,
     * and changes what onListEmpty hides.
     */
    int isSorted = 0, isSearch = 0;
    CustomProgressDialog customProgressDialog;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_rejected_bills, container, false);
        // Binding must come first, because recyclerViewInit and searchInit both use the bound
        // views.
        unbinder = ButterKnife.bind(this, root);
        customProgressDialog = new CustomProgressDialog(getActivity(), false);
        recyclerViewInit();
        searchInit();
        return root;
    }

    void recyclerViewInit() {
        rvPendingBills.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPendingBills.requestFocus();
        rvPendingBills.setVisibility(View.VISIBLE);
        // The fragment itself is the view model's constructor argument.
        mViewModel = new DeletedBillsViewModel(this);

        final DeletedBillsAdapter mAdapter = new DeletedBillsAdapter(getActivity());
        mViewModel.billPagedList.observe(this, new Observer<PagedList<BillsModel.Bills>>() {
            @Override
            public void onChanged(@Nullable PagedList<BillsModel.Bills> bills) {
                customProgressDialog.dismiss();
                // submitList diffs each new list against the previous one using the adapter's
                // DIFF_CALLBACK.
                mAdapter.submitList(bills);
            }
        });
        rvPendingBills.setAdapter(mAdapter);
    }

    void searchInit() {

        acSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied field triggers a reload: the sort state returns to 0 with the
                // unsorted icon, and both sort and search are cleared. Other text does nothing
                // until the search action is used.
                if (editable.length() == 0) {
                    isSorted = 0;
                    ivSort.setImageResource(R.drawable.ic_default_unsorted);
                    mViewModel.performFilter("", "");
                    sortData();
                }
            }
        });

        // Returning true marks IME_ACTION_SEARCH as handled; any other action returns false, so
        // default handling goes ahead.
        acSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                try {
                    isSearch = 1;
                    rvPendingBills.setVisibility(View.VISIBLE);
                    tvEmptyTextMsg.setVisibility(View.GONE);
                    ivEmptyImage.setVisibility(View.GONE);
                    tvLooksLikeEmpty.setVisibility(View.GONE);
                    final DeletedBillsAdapter approvedBillsAdapter = new DeletedBillsAdapter(getActivity());
                    // Receives the field's current text and this fragment.
                    mViewModel.search(acSearch.getText().toString(), this);
                    // Unlike sortData, the adapter is attached inside onChanged, so the
                    // RecyclerView keeps its previous adapter until the first searched list
                    // arrives.
                    mViewModel.billPagedList.observe(this, new Observer<PagedList<BillsModel.Bills>>() {
                        @Override
                        public void onChanged(@Nullable PagedList<BillsModel.Bills> bills) {
                            customProgressDialog.dismiss();
                            approvedBillsAdapter.submitList(bills);
                            rvPendingBills.setAdapter(approvedBillsAdapter);
                        }
                    });
                } catch (Exception e) {
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Offers high-to-low and low-to-high choices. Each choice sets a sort order with an empty
     * search, records isSortApplied, reloads through sortData and closes the dialog. Neither
     * choice changes isSorted or the sort icon.
     */
    void bottomSheet() {
        View v = getLayoutInflater().inflate(R.layout.bottom_sheet_sort_options, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(v);
        dialog.show();
        TextView tvHighToLow = v.findViewById(R.id.tvHightoLow), tvLowToHigh = v.findViewById(R.id.tvLowtoHigh);
        tvHighToLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.performFilter("desc", "");
                isSortApplied = true;
                sortData();
                dialog.dismiss();
            }
        });

        tvLowToHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.performFilter("asec", "");
                isSortApplied = false;
                sortData();
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs after each performFilter. It shows the progress dialog, restores the list that
     * onListEmpty may have hidden, and attaches a new adapter whose observer dismisses the dialog
     * on each list.
     */
    void sortData() {
        customProgressDialog.show();
        rvPendingBills.setVisibility(View.VISIBLE);
        tvEmptyTextMsg.setVisibility(View.GONE);
        ivEmptyImage.setVisibility(View.GONE);
        tvLooksLikeEmpty.setVisibility(View.GONE);
        final DeletedBillsAdapter pendingBillsAdapter = new DeletedBillsAdapter(getActivity());
        // Observers added by earlier calls stay registered as well, each submitting lists to its
        // own adapter, but only the adapter attached last is shown.
        mViewModel.billPagedList.observe(this, new Observer<PagedList<BillsModel.Bills>>() {
            @Override
            public void onChanged(@Nullable PagedList<BillsModel.Bills> bills) {
                customProgressDialog.dismiss();
                pendingBillsAdapter.submitList(bills);
            }
        });
        rvPendingBills.setAdapter(pendingBillsAdapter);
    }

    /**
     * Example: from state 0, a tap moves to 1, sorts desc with the current search text and shows
     * the high-to-low icon. The third tap returns to 0 with an empty sort order.
     */
    @OnClick(R.id.ivSort)
    public void onViewClicked() {
        if (isSorted == 0) {
            isSorted = 1;
            mViewModel.performFilter("desc", acSearch.getText().toString());
            ivSort.setImageResource(R.drawable.ic_high_to_low_sort);
        } else if (isSorted == 1) {
            isSorted = 2;
            mViewModel.performFilter("asec", acSearch.getText().toString());
            ivSort.setImageResource(R.drawable.ic_low_to_high_sort);
        } else if (isSorted == 2) {
            isSorted = 0;
            mViewModel.performFilter("", acSearch.getText().toString());
            ivSort.setImageResource(R.drawable.ic_default_unsorted);
        }
        // Every branch ends with a reload.
        sortData();
    }

    @Override
    public void onListEmpty() {
        // Exceptions here, such as those from views already cleared by unbind, are caught and
        // ignored.
        try {
            customProgressDialog.dismiss();
            // After a search, only the list is swapped for the empty message; before any search,
            // the search field and sort icon are hidden as well.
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
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they stay null until the next onCreateView.
        unbinder.unbind();
    }

}
