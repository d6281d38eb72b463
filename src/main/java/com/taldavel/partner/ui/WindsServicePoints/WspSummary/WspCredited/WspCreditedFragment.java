/*
 * Shows the credited WSP entries as a paged list. A progress dialog stays up until data arrives,
 * and the screen switches to an empty-state view when onListEmpty is called. onCreateView binds
 * the views, then builds a WspSummaryViewModel and passes it this fragment, which is an
 * EmptyHandler. After that, init wires the adapter to the view model's pagedList. The views must
 * be bound before init runs, because init uses the RecyclerView.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspCredited;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.WspSummaryData;

public class WspCreditedFragment extends Fragment implements EmptyHandler {

    Unbinder unbinder;
    @BindView(R.id.rv_wspcredited)
    RecyclerView rvWspcredited;
    WspSummaryViewModel viewModel;
    LinearLayoutManager linearLayoutManager;
    CustomProgressDialog customProgressDialog;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_wsp_credited, container, false);
        unbinder = ButterKnife.bind(this, v);
        viewModel = new WspSummaryViewModel(this);
        init();
        return v;
    }

    void init() {
        // The dialog stays up until the first list emission or onListEmpty dismisses it.
        customProgressDialog = new CustomProgressDialog(getActivity(),false);
        customProgressDialog.show();
        rvWspcredited.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWspcredited.requestFocus();
        WspCreditedAdapter transactionAdapter = new WspCreditedAdapter(getActivity());
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so
        // no list reaches the adapter after the views are unbound.
        viewModel.pagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<WspSummaryData.Datum>>() {
            @Override
            public void onChanged(PagedList<WspSummaryData.Datum> outlets) {
                customProgressDialog.dismiss();
                // submitList compares the new list with the current one through the adapter's
                // DIFF_CALLBACK.
                transactionAdapter.submitList(outlets);
            }
        });
        rvWspcredited.setAdapter(transactionAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the progress dialog and the bound views when the fragment's view is destroyed.
        customProgressDialog.dismiss();
        unbinder.unbind();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onListEmpty() {
        customProgressDialog.dismiss();
        try {
            rvWspcredited.setVisibility(View.GONE);
            ivEmptyImage.setVisibility(View.VISIBLE);
            tvEmptyTextMsg.setVisibility(View.VISIBLE);
            tvLooksLikeEmpty.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }


}
