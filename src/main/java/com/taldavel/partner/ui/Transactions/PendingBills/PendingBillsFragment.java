/*
 * Shows a paged list of pending bills with a search box and a sort button that cycles through
 * three states, all fed by one NewPendingBillsViewModel. onCreateView binds the views and then
 * runs recyclerViewInit, which creates the view model and the first adapter, and searchInit, which
 * attaches the search listeners. Clearing the search box or tapping the sort icon calls
 * performFilter on the view model and then sortData, which attaches a fresh adapter and observer
 * to billPagedList. The fragment is passed to the view model and to each adapter as a callback
 * target; onListEmpty, onRecyclerviewLoaded and onRecyclerviewEmpty then dismiss the progress
 * dialog or switch to the empty-state views.
 */
package com.taldavel.partner.ui.Transactions.PendingBills;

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
import android.widget.Toast;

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

public class PendingBillsFragment extends Fragment implements LoadHandler, EmptyHandler {

    @BindView(R.id.rv_pending_bills)
    RecyclerView rvPendingBills;
    @BindView(R.id.ac_search)
    AppCompatAutoCompleteTextView autoCompleteTextView;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;
    final String TAG = "PendingBillsTag";
    CustomProgressDialog customProgressDialog;
    NewPendingBillsViewModel pendingBillsViewModel;
    Unbinder unbinder;
    boolean isSortApplied = false;
    /**
     * Sort state for the icon: 0 unsorted, 1 "desc", 2 "asec". Each tap moves it to the next
     * state, and clearing the search box sets it back to 0.
     */
    int isSorted = 0;
    boolean isDescendingSorted = false;
    /**
     * Set to 1 when a search is submitted and to 0 when the box is cleared. onListEmpty reads it
     * to decide whether the search box and sort icon stay on screen.
     */
    int isSearch = 0;

    public PendingBillsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_bills, container, false);
        // The returned Unbinder is kept so that onDestroyView can release every bound view.
        unbinder = ButterKnife.bind(this, view);
        // Created here, before any handler runs, because sortData, the search observer and the
        // empty callbacks all show or dismiss this dialog.
        customProgressDialog = new CustomProgressDialog(getActivity(), false);
        // Focus goes to the sort icon instead of the search field when the view opens.
        ivSort.requestFocus();
        // recyclerViewInit must run before any search or sort event, because it creates
        // pendingBillsViewModel and every handler dereferences it.
        recyclerViewInit();
        searchInit();
        return view;
    }

    void recyclerViewInit() {
        rvPendingBills.setLayoutManager(new LinearLayoutManager(getActivity()));
        PendingBillsAdapter pendingBillsAdapter = new PendingBillsAdapter(getActivity(), this);
        pendingBillsViewModel = new NewPendingBillsViewModel(PendingBillsFragment.this);
        // The observer is tied to the fragment's lifecycle, and each PagedList it receives is
        // handed to the adapter, which diffs it against the current rows.
        pendingBillsViewModel.billPagedList.observe(PendingBillsFragment.this, new Observer<PagedList<BillsModel.Bills>>() {

            @Override
            public void onChanged(PagedList<BillsModel.Bills> bills) {
                pendingBillsAdapter.submitList(bills);
            }
        });
        rvPendingBills.setAdapter(pendingBillsAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called after each performFilter. It shows the progress dialog and registers another observer
     * on billPagedList with a new adapter. The next list that arrives dismisses the dialog and
     * fills that adapter.
     */
    void sortData() {
        customProgressDialog.show();
        // Makes the list visible again, because onListEmpty may have set it to GONE.
        rvPendingBills.setVisibility(View.VISIBLE);
        PendingBillsAdapter pendingBillsAdapter = new PendingBillsAdapter(getActivity(), this);
        pendingBillsViewModel.billPagedList.observe(PendingBillsFragment.this, new Observer<PagedList<BillsModel.Bills>>() {

            @Override
            public void onChanged(PagedList<BillsModel.Bills> bills) {
                customProgressDialog.dismiss();
                pendingBillsAdapter.submitList(bills);
            }
        });
        rvPendingBills.setAdapter(pendingBillsAdapter);
    }

    void searchInit() {

        // One adapter is created up front and reused for every submitted search.
        PendingBillsAdapter pendingBillsAdapter = new PendingBillsAdapter(getActivity(), this);

        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An emptied box resets the sort and search state and the icon, applies an empty
                // filter, and reloads the list through sortData.
                if (s.length() == 0) {
                    isSorted = 0;
                    isSearch = 0;
                    ivSort.setImageResource(R.drawable.ic_default_unsorted);
                    pendingBillsViewModel.performFilter("", "");
                    sortData();
                }
            }
        });

        autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    isSearch = 1;

                    rvPendingBills.setVisibility(View.VISIBLE);

                    try {
                        // The query text is passed along with the fragment as a callback. An
                        // exception is printed and swallowed, so the observer below is still
                        // registered.
                        pendingBillsViewModel.search(autoCompleteTextView.getText().toString(), PendingBillsFragment.this);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        pendingBillsViewModel.billPagedList.observe(PendingBillsFragment.this, new Observer<PagedList<BillsModel.Bills>>() {

                            @Override
                            public void onChanged(PagedList<BillsModel.Bills> bills) {
                                customProgressDialog.dismiss();
                                pendingBillsAdapter.submitList(bills);
                            }
                        });
                    } catch (Exception e) {

                    }
                    rvPendingBills.setAdapter(pendingBillsAdapter);

                    // Returning true consumes the search action.
                    return true;

                }
                return false;
            }
        });
    }

    @OnClick(R.id.ivSort)
    public void onViewClicked() {
        // Each tap cycles the state. For example, the first tap from 0 sets 1 with "desc" and the
        // high-to-low icon, the next sets 2 with "asec" and the low-to-high icon, and the third
        // sets 0 with "" and the default icon. The current search text is always passed too, so
        // the sort applies to the search results.
        if (isSorted == 0) {
            isSorted = 1;
            pendingBillsViewModel.performFilter("desc", autoCompleteTextView.getText().toString());
            ivSort.setImageResource(R.drawable.ic_high_to_low_sort);
        } else if (isSorted == 1) {
            isSorted = 2;
            pendingBillsViewModel.performFilter("asec", autoCompleteTextView.getText().toString());
            ivSort.setImageResource(R.drawable.ic_low_to_high_sort);
        } else if (isSorted == 2) {
            isSorted = 0;
            pendingBillsViewModel.performFilter("", autoCompleteTextView.getText().toString());
            ivSort.setImageResource(R.drawable.ic_default_unsorted);
        }
        // The list is reloaded after every tap, whichever branch ran.
        sortData();
    }

    @Override
    public void onRecyclerviewLoaded() {
        // Checked because this callback may arrive before onCreateView has created the dialog.
        if (customProgressDialog != null) {
            customProgressDialog.dismiss();
        }
    }

    @Override
    public void onRecyclerviewEmpty() {
        Toast.makeText(getActivity(), "No data", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onListEmpty() {
        // During a search, the search box and sort icon stay visible so the user can change the
        // query. Otherwise they are hidden along with the list. Any exception is swallowed, for
        // example one raised from a view field that unbind has already set to null.
        try {
            customProgressDialog.dismiss();
            if (isSearch == 1) {
                tvEmptyTextMsg.setVisibility(View.VISIBLE);
                tvLooksLikeEmpty.setVisibility(View.VISIBLE);
                ivEmptyImage.setVisibility(View.VISIBLE);
                rvPendingBills.setVisibility(View.GONE);
            } else {
                tvEmptyTextMsg.setVisibility(View.VISIBLE);
                tvLooksLikeEmpty.setVisibility(View.VISIBLE);
                ivEmptyImage.setVisibility(View.VISIBLE);
                autoCompleteTextView.setVisibility(View.GONE);
                ivSort.setVisibility(View.GONE);
                rvPendingBills.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbind sets every bound field to null, and a second call throws IllegalStateException.
        unbinder.unbind();
    }

}
