/*
 * Shows a paged list of approved bills with a search box and a three-state sort toggle, and swaps
 * in an empty-state view when a data source reports no results. Every change of sort or search
 * follows the same order: remove observers from the current billPagedList, ask
 * ApprovedBillsViewModel to build a new one, then observe the new LiveData with a fresh adapter.
 * That order matters because the view model replaces the field rather than updating it.
 * onListEmpty is called back through EmptyHandler and uses isSearch to decide whether the search
 * box stays visible.
 */
package com.taldavel.partner.ui.Transactions.ApprovedBills;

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

public class ApprovedBillsFragment extends Fragment implements EmptyHandler {
    ApprovedBillsViewModel approvedBillsViewModel;
    CustomProgressDialog customProgressDialog;
    /**
     * Cycles 0 → 1 → 2 → 0 on each tap of the sort icon: 0 passes an empty order, 1 passes "desc"
     * and 2 passes "asec" to performFilter.
     */
    int isSorted = 0;
    boolean isSortApplied = false;
    /**
     * Set to 1 by the search action and not reset in this fragment, so from then on onListEmpty
     * takes the branch that keeps the search box visible.
     */
    int isSearch = 0;
    @BindView(R.id.ac_search_approvedbills)
    AppCompatAutoCompleteTextView acSearchApprovedbills;
    @BindView(R.id.rv_approved_bills)
    RecyclerView rvApprovedBills;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approved_bills, container, false);
        // Binding must happen before recyclerViewInit and searchInit, which both touch bound
        // views; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Shown by sortData and dismissed when a page list arrives or when onListEmpty runs.
        customProgressDialog = new CustomProgressDialog(getActivity(), false);
        recyclerViewInit();
        searchInit();

        return view;
    }

    void recyclerViewInit() {
        rvApprovedBills.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvApprovedBills.requestFocus();
        // The fragment passes itself as the EmptyHandler, so the view model's data sources can
        // report an empty or failed first load back to onListEmpty.
        approvedBillsViewModel = new ApprovedBillsViewModel(this);
        ApprovedBillsAdapter approvedBillsAdapter = new ApprovedBillsAdapter(getActivity());
        // Tied to the view lifecycle, so the observer is dropped automatically when the view is
        // destroyed, and explicitly whenever a filter change replaces billPagedList.
        approvedBillsViewModel.billPagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<BillsModel.Bills>>() {
            @Override
            public void onChanged(PagedList<BillsModel.Bills> bills) {
                approvedBillsAdapter.submitList(bills);
            }
        });
        rvApprovedBills.setAdapter(approvedBillsAdapter);
    }

   void searchInit(){
       acSearchApprovedbills.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable editable) {
               // Cleared search box: reload the unfiltered list
               if (editable.length() == 0) {
                   // Resets the toggle and its icon so the next tap starts again at "desc",
                   // matching the unsorted, unfiltered reload below.
                   isSorted = 0;
                   ivSort.setImageResource(R.drawable.ic_default_unsorted);
                   // Must run before performFilter, because performFilter swaps billPagedList for
                   // a new LiveData and the old one could no longer be reached to detach it.
                   approvedBillsViewModel.billPagedList.removeObservers(getViewLifecycleOwner());
                   approvedBillsViewModel.performFilter( "", "");
                   // Attaches a new adapter to the LiveData just built by performFilter.
                   sortData();
               }
           }
       });
       acSearchApprovedbills.setOnEditorActionListener(new TextView.OnEditorActionListener() {
           @Override
           public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
               // Only the keyboard's search action is handled and consumed with true; any other
               // action returns false so the default handling still applies.
               if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                   try {
                       isSearch = 1;
                       // Undoes any empty state left by an earlier search before the new results
                       // arrive.
                       rvApprovedBills.setVisibility(View.VISIBLE);
                       tvEmptyTextMsg.setVisibility(View.GONE);
                       tvLooksLikeEmpty.setVisibility(View.GONE);
                       ivEmptyImage.setVisibility(View.GONE);
                       final ApprovedBillsAdapter approvedBillsAdapter = new ApprovedBillsAdapter(getActivity());
                       try {
                           // If search throws, the observe call below still runs and re-attaches
                           // to the unchanged billPagedList.
                           approvedBillsViewModel.billPagedList.removeObservers(getViewLifecycleOwner());
                           approvedBillsViewModel.search(acSearchApprovedbills.getText().toString(), ApprovedBillsFragment.this);
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                       approvedBillsViewModel.billPagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<BillsModel.Bills>>() {
                           @Override
                           public void onChanged(PagedList<BillsModel.Bills> bills) {
                               rvApprovedBills.setVisibility(View.VISIBLE);
                               customProgressDialog.dismiss();
                               approvedBillsAdapter.submitList(bills);

                               // The adapter is set inside onChanged, so the RecyclerView keeps
                               // showing the previous adapter until the first search page arrives.
                               rvApprovedBills.setAdapter(approvedBillsAdapter);
                           }
                       });
                   } catch (Exception e) {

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
        unbinder.unbind();
    }

    /**
     * Passes the current search text with each order, so sorting applies to the searched term.
     * Example: from isSorted 0 a tap sends "desc" and shows the high-to-low icon, the next sends
     * "asec", and the third sends an empty order and resets to 0.
     */
    @OnClick(R.id.ivSort)
    public void onViewClicked() {
        approvedBillsViewModel.billPagedList.removeObservers(getViewLifecycleOwner());
        if (isSorted == 0) {
            isSorted = 1;
            approvedBillsViewModel.performFilter( "desc", acSearchApprovedbills.getText().toString());
            ivSort.setImageResource(R.drawable.ic_high_to_low_sort);
        } else if (isSorted == 1) {
            isSorted = 2;
            approvedBillsViewModel.performFilter( "asec", acSearchApprovedbills.getText().toString());
            ivSort.setImageResource(R.drawable.ic_low_to_high_sort);
        } else if (isSorted == 2) {
            isSorted = 0;
            approvedBillsViewModel.performFilter( "", acSearchApprovedbills.getText().toString());
            ivSort.setImageResource(R.drawable.ic_default_unsorted);
        }
        // Observes the LiveData that the branch above just built.
        sortData();
    }

    void bottomSheet() {
        final View view = getLayoutInflater().inflate(R.layout.bottom_sheet_sort_options, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        dialog.show();
        TextView tvHighToLow = view.findViewById(R.id.tvHightoLow);
        TextView tvLowToHigh = view.findViewById(R.id.tvLowtoHigh);
        tvHighToLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                approvedBillsViewModel.billPagedList.removeObservers(getViewLifecycleOwner());
                approvedBillsViewModel.performFilter( "desc", "");
                isSortApplied = true;
                sortData();
                dialog.dismiss();
            }
        });
        tvLowToHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                approvedBillsViewModel.billPagedList.removeObservers(getViewLifecycleOwner());
                approvedBillsViewModel.performFilter( "asec", "");
                isSortApplied = false;
                sortData();
                dialog.dismiss();
            }
        });
    }
    /**
     * Observes whatever billPagedList the view model currently holds, so callers must call
     * performFilter first. Unlike the search path, the new adapter is installed at once and stays
     * empty until the first list arrives.
     */
    void sortData(){
        customProgressDialog.show();
        rvApprovedBills.setVisibility(View.VISIBLE);
        tvEmptyTextMsg.setVisibility(View.GONE);
        tvLooksLikeEmpty.setVisibility(View.GONE);
        ivEmptyImage.setVisibility(View.GONE);
        final ApprovedBillsAdapter pendingBillsAdapter
 = new ApprovedBillsAdapter(getActivity());
        approvedBillsViewModel.billPagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<BillsModel.Bills>>() {
            @Override
            public void onChanged(PagedList<BillsModel.Bills> bills) {
                customProgressDialog.dismiss();
                pendingBillsAdapter.submitList(bills);
            }
        });

        rvApprovedBills.setAdapter(pendingBillsAdapter);
    }

    /**
     * Reached from data-source network callbacks, which can run after this view is gone; the catch
     * absorbs the resulting failures, for example when bound fields have been cleared by unbind.
     */
    @Override
    public void onListEmpty() {
        try {
            customProgressDialog.dismiss();
            // After a search, only the list is hidden and the search box stays so the user can try
            // another term.
            if (isSearch == 1) {
                tvEmptyTextMsg.setVisibility(View.VISIBLE);
                tvLooksLikeEmpty.setVisibility(View.VISIBLE);
                ivEmptyImage.setVisibility(View.VISIBLE);
                rvApprovedBills.setVisibility(View.GONE);
                acSearchApprovedbills.setVisibility(View.VISIBLE);
            }else {
                // With no search active, an empty result means there is nothing to search or sort,
                // so both controls are hidden along with the list.
                acSearchApprovedbills.setVisibility(View.GONE);
                ivSort.setVisibility(View.GONE);
                rvApprovedBills.setVisibility(View.GONE);
                tvEmptyTextMsg.setVisibility(View.VISIBLE);
                tvLooksLikeEmpty.setVisibility(View.VISIBLE);
                ivEmptyImage.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }

    }
}
