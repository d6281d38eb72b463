/*
 * Screen listing reversed service-charge invoices, with a search box and a three-state sort
 * button. onCreateView binds the views, creates the view model and an adapter that reports back to
 * this fragment, then starts the first load and wires up the search box. Each search or sort
 * change asks the view model to filter anew and observes its paged list again, handing every new
 * list to an adapter. isSorted holds the sort state and isSearch whether a search has run.
 * onListEmpty reads isSearch to decide how much of the screen to hide.
 */
package com.taldavel.partner.ui.ServiceCharge.Reversed;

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
import com.taldavel.partner.model.ServiceChargeData;
import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.ui.Transactions.PendingBills.LoadHandler;
import com.taldavel.partner.util.Log;

public class ReversedFragment extends Fragment implements EmptyHandler, LoadHandler {

    @BindView(R.id.ac_search_paidsc)
    AppCompatAutoCompleteTextView acSearchPaidSc;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.rv_paidsc)
    RecyclerView rvPaidSc;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;

    Unbinder unbinder;
    ReversedViewModel mViewModel;
    CustomProgressDialog customProgressDialog;

    /**
     * isSorted is 0 for the default order, 1 for "desc" and 2 for "asc". isSearch becomes 1 on the
     * first search, and nothing here sets it back to 0.
     */
    int isSearch=0,isSorted=0;

    ReversedAdapter mAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_reversed, container, false);
        unbinder = ButterKnife.bind(this, view);
        mViewModel = new ReversedViewModel(this);
        // getActivity() supplies the context the adapter uses to inflate rows and start the detail
        // screen.
        mAdapter = new ReversedAdapter(getActivity(),this);
        init();
        searchInit();
        return view;


    }

    void init() {

        // Shown before observing so it covers the first load. The first list, the first bound row
        // or an empty result dismisses it.
        customProgressDialog = new CustomProgressDialog(getActivity(),false);
        customProgressDialog.show();

        // The fragment's view is the lifecycle owner here, so this observer lives only as long
        // as this view.
        mViewModel.getBillPagedList().observe(getViewLifecycleOwner(), new Observer<PagedList<ServiceChargeData.Invoice>>() {
            @Override
            public void onChanged(PagedList<ServiceChargeData.Invoice> paidBillsResponseResource) {
                try {
                    customProgressDialog.dismiss();
                    if (paidBillsResponseResource != null) {

                        mAdapter.submitList(paidBillsResponseResource);
                        rvPaidSc.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvPaidSc.setAdapter(mAdapter);
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    void searchInit(){

        acSearchPaidSc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box undoes a search: the sort returns to default and the list
                // reloads with no sort and no search text. Typing alone never searches; only the
                // keyboard's search action does.
                if (editable.length() == 0) {
                    isSorted=0;
                    ivSort.setImageResource(R.drawable.ic_default_unsorted);
                    mViewModel.performFilter("reversed", "","");
                    sortData();
                }
            }
        });

        acSearchPaidSc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Only the keyboard search action is handled. Returning false for other actions
                // leaves them to the system's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {

                        // From now on an empty result only swaps the list for the message. The
                        // search box and sort button stay, so another query can be entered.
                        isSearch = 1;
                        rvPaidSc.setVisibility(View.VISIBLE);
                        hideEmpty();
                        // A search always runs with the default sort order, which the icon shows.
                        isSorted=0;
                        ivSort.setImageResource(R.drawable.ic_default_unsorted);
                        mViewModel.performFilter("reversed","",acSearchPaidSc.getText().toString());
                        mViewModel.billPagedList.observe(getViewLifecycleOwner(),new Observer<PagedList<ServiceChargeData.Invoice>>() {
                            @Override
                            public void onChanged(PagedList<ServiceChargeData.Invoice> paidBillsResponseResource) {
                                // The search path never shows the progress dialog, so these calls
                                // only close one left open by an earlier load.
                                customProgressDialog.dismiss();
                                try {
                                    customProgressDialog.dismiss();
                                    if (paidBillsResponseResource != null) {

                                        mAdapter.submitList(paidBillsResponseResource);
                                        rvPaidSc.setAdapter(mAdapter);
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
        // Nulls the bound view fields once the view is destroyed, so the fragment keeps no
        // references to those views.
        unbinder.unbind();
    }


    /**
     * Each tap moves the sort one step: default to "desc", "desc" to "asc", then "asc" back to
     * default. For example, three taps from a fresh screen return to the default order. Every step
     * reloads with an empty search text, while the text in the box is left as it is.
     */
    @OnClick(R.id.ivSort)
    public void onViewClicked() {

        if (isSorted==0){
            isSorted=1;
            mViewModel.performFilter("reversed","desc","");
            ivSort.setImageResource(R.drawable.ic_high_to_low_sort);
            sortData();

        }
        else if (isSorted==1){
            isSorted=2;
            mViewModel.performFilter("reversed","asc","");
            ivSort.setImageResource(R.drawable.ic_low_to_high_sort);
            sortData();

        }

        else if (isSorted==2){
            mViewModel.performFilter("reversed", "","");
            ivSort.setImageResource(R.drawable.ic_default_unsorted);
            isSorted=0;
            sortData();

        }

    }

    void sortData() {

        // The list is made visible again because an earlier empty result may have hidden it.
        customProgressDialog.show();
        rvPaidSc.setVisibility(View.VISIBLE);
        hideEmpty();
        // A new adapter per reload replaces the list outright instead of diffing against the
        // previous one. The fragment's view is the lifecycle owner here.
        final ReversedAdapter mAdapter = new ReversedAdapter(getActivity(),this);
        mViewModel.billPagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<ServiceChargeData.Invoice>>() {
            @Override
            public void onChanged(PagedList<ServiceChargeData.Invoice> paidBillsResponseResource) {
                try {
                    customProgressDialog.dismiss();
                    if (paidBillsResponseResource != null) {
                        // The list is submitted to the new adapter before it is set on the
                        // RecyclerView, so the view receives the whole new list at once.
                        mAdapter.submitList(paidBillsResponseResource);
                        rvPaidSc.setAdapter(mAdapter);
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

        // Dismisses the dialog and swaps the list for the empty message. Without a search, the
        // search box and sort button are hidden as well, since there is nothing to search or sort.
        try {
            customProgressDialog.dismiss();
            if (isSearch==1){
                tvEmptyTextMsg.setVisibility(View.VISIBLE);
                ivEmptyImage.setVisibility(View.VISIBLE);
                tvLooksLikeEmpty.setVisibility(View.VISIBLE);
                rvPaidSc.setVisibility(View.GONE);
            }
            else{
                acSearchPaidSc.setVisibility(View.GONE);
                ivSort.setVisibility(View.GONE);
                rvPaidSc.setVisibility(View.GONE);
                tvEmptyTextMsg.setVisibility(View.VISIBLE);
                ivEmptyImage.setVisibility(View.VISIBLE);
                tvLooksLikeEmpty.setVisibility(View.VISIBLE);
            }


        }
        catch (Exception e){

        }
    }

    @Override
    public void onRecyclerviewLoaded() {
        // Runs on every row bind, so the dialog goes away as soon as the first row of a new list
        // is drawn.
        customProgressDialog.dismiss();
    }

    /**
     * Nothing here reacts to this callback; empty results are handled in onListEmpty.
     */
    @Override
    public void onRecyclerviewEmpty() {

    }
}
