/*
 * Lists the bills of one invoice by feeding each PagedList that ScBillsViewModel publishes into
 * ScBillsAdapter. A progress dialog opens first. It closes when a list arrives or when onListEmpty
 * runs, since the activity hands itself to the view model as its EmptyHandler. onListEmpty swaps
 * the list for the empty-state message.
 */
package com.taldavel.partner.ui.ServiceCharge.Bills;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ScBillsResponse;
import com.taldavel.partner.util.language.LocaleHelper;

/**
 * Lists the bills of the service-charge invoice given by the long extra "id", page by page
 * through ScBillsViewModel. Opened from the invoice's transaction count.
 */
public class ScBillsActivity extends AppCompatActivity implements EmptyHandler {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_sc_bills)
    RecyclerView rvScBills;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;

    ScBillsViewModel scBillsViewModel;
    ScBillsAdapter adapter;
    CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_bills);
        // The bound fields stay null until this call, so the toolbar title can only be set after
        // it.
        ButterKnife.bind(this);
        tvToolbarTitle.setText(R.string.sc_transactions);
        customProgressDialog = new CustomProgressDialog(this, false);
        customProgressDialog.show();

        // A missing "id" extra yields 0, and the view model is still built with it.
        long id = getIntent().getLongExtra("id", 0);
        scBillsViewModel = new ScBillsViewModel(id, this);
        adapter = new ScBillsAdapter(this);
        rvScBills.setLayoutManager(new LinearLayoutManager(this));
        rvScBills.setAdapter(adapter);
        // The first page is requested once this observer is attached.
        scBillsViewModel.billPagedList.observe(this, new Observer<PagedList<ScBillsResponse.Bill>>() {
            @Override
            public void onChanged(PagedList<ScBillsResponse.Bill> bills) {
                // This runs on every new list, and dismissing an already closed dialog again has
                // no further effect on the screen.
                customProgressDialog.dismiss();
                adapter.submitList(bills);
            }
        });
    }

    @Override
    public void onListEmpty() {
        // The dialog is closed on this path too, so an empty result never leaves it on screen.
        customProgressDialog.dismiss();
        rvScBills.setVisibility(View.GONE);
        tvEmptyTextMsg.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The activity's resources come from the context that LocaleHelper.onAttach returns. This
        // must happen here, before onCreate loads any string.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }
}
