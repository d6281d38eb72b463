package com.taldavel.partner.ui.ServiceCharge.OnlineSC;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ServiceChargeData;
import com.taldavel.partner.ui.ServiceCharge.Reversed.ReversedDataSourceFactory;
import com.taldavel.partner.ui.Transactions.PendingBills.LoadHandler;

/**
 * Lists the pending service-charge invoices (type "pending") in the rows of the paid list; a tap
 * opens the invoice's detail screen, where it can be paid. An empty first page shows the empty
 * state.
 */
public class PendingScFragment extends Fragment implements EmptyHandler, LoadHandler {

    @BindView(R.id.rv_pending_sc)
    RecyclerView rvPendingSc;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;
    Unbinder unbinder;

    /**
     * Pages of 50 invoices without placeholders, as in the other invoice lists.
     */
    PagedList.Config config = new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(50)
            .build();
    LiveData<PagedList<ServiceChargeData.Invoice>> billPagedList;
    OnlineScAdapter pendingAdapter;
    CustomProgressDialog customProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_sc, container, false);
        unbinder = ButterKnife.bind(this, view);
        pendingAdapter = new OnlineScAdapter(getActivity(), this);
        init();
        return view;
    }

    void init() {
        // The dialog closes when the list arrives, when a row is bound or when the list is empty.
        customProgressDialog = new CustomProgressDialog(getActivity(), false);
        customProgressDialog.show();

        // The invoices endpoint filtered by status "pending", with no sort order and no search.
        ReversedDataSourceFactory itemDataSourceFactory = new ReversedDataSourceFactory("pending", "", "", this);
        billPagedList = (new LivePagedListBuilder<>(itemDataSourceFactory, config)).build();
        rvPendingSc.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPendingSc.setAdapter(pendingAdapter);
        billPagedList.observe(this, new Observer<PagedList<ServiceChargeData.Invoice>>() {
            @Override
            public void onChanged(PagedList<ServiceChargeData.Invoice> bills) {
                try {
                    customProgressDialog.dismiss();
                    if (bills != null) {
                        pendingAdapter.submitList(bills);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onListEmpty() {
        // Called from the network callback, possibly after the views were unbound; the catch
        // absorbs that case.
        try {
            customProgressDialog.dismiss();
            rvPendingSc.setVisibility(View.GONE);
            ivEmptyImage.setVisibility(View.VISIBLE);
            tvLooksLikeEmpty.setVisibility(View.VISIBLE);
            tvEmptyTextMsg.setVisibility(View.VISIBLE);
        } catch (Exception e) {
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
