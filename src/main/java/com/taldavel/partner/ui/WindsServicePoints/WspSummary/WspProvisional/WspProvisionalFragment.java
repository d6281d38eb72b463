/*
 * Shows the provisional list and switches to an empty-state view when the data source reports no
 * items. onCreateView inflates the layout, binds its views and builds a WspProvisionalViewModel
 * with the fragment as its EmptyHandler; init then shows a progress dialog and observes the paged
 * list. Each new list goes to the adapter, the dialog is dismissed and the adapter attached.
 * onListEmpty instead dismisses the dialog, hides the list and shows the empty image and texts.
 * Bindings are released in onDestroyView.
 */
package com.taldavel.partner.ui.WindsServicePoints.WspSummary.WspProvisional;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.taldavel.partner.model.WspProvisionalData;

public class WspProvisionalFragment extends Fragment implements EmptyHandler {


    LinearLayoutManager linearLayoutManager;

    @BindView(R.id.rv_wspcredited)
    RecyclerView rvWspcredited;

    WspProvisionalAdapter adapter;
    WspProvisionalViewModel viewModel;

    Unbinder unbinder;

    CustomProgressDialog customProgressDialog;

    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;

    public WspProvisionalFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wsp_credited, container, false);

        unbinder = ButterKnife.bind(this , view);

        // Must be set before init, which reads viewModel.pagedList; each created view gets a new
        // view model and so a new paged list.
        viewModel = new WspProvisionalViewModel(this);

        init();
        return view;
    }

    void init(){

        // The dialog is created before the list is observed, because both onChanged and
        // onListEmpty dismiss it.
        customProgressDialog = new CustomProgressDialog(getActivity() , false);
        customProgressDialog.show();

        rvWspcredited.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWspcredited.requestFocus();

        adapter = new WspProvisionalAdapter(getActivity());

        // Tied to the view's lifecycle, so updates stop once the view is destroyed and its
        // bindings are cleared.
        viewModel.pagedList.observe(getViewLifecycleOwner(), new Observer<PagedList<WspProvisionalData.Datum>>() {
            @Override
            public void onChanged(PagedList<WspProvisionalData.Datum> outlets) {
                adapter.submitList(outlets);
                customProgressDialog.dismiss();
                rvWspcredited.setAdapter(adapter);
                adapter.notifyDataSetChanged();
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
        // If this runs after onDestroyView, the bound views are null and the exception is caught
        // here.
        try {
            customProgressDialog.dismiss();
            rvWspcredited.setVisibility(View.GONE);
            ivEmptyImage.setVisibility(View.VISIBLE);

            tvEmptyTextMsg.setVisibility(View.VISIBLE);
            tvLooksLikeEmpty.setVisibility(View.VISIBLE);

        }catch (Exception e){

        }

    }
}
