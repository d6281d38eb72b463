/*
 * Shows the partner's outlets as a paged list fed by MyOutletsViewModel, whose data source reports
 * back through the EmptyHandler and LoadHandler methods here. onCreate binds the views and builds
 * the view model with this activity as its empty handler. init then shows a progress dialog and
 * observes the paged list; the first list delivery, onListEmpty or onRecyclerviewLoaded dismisses
 * the dialog. Back, from the toolbar arrow or the system key, goes through handleBackPress, which
 * reads the launching intent saved in init.
 */
package com.taldavel.partner.ui.MyOutlets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.taldavel.partner.model.OutletsResponseData;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.Transactions.PendingBills.LoadHandler;
import com.taldavel.partner.util.language.LocaleHelper;

public class MyOutletsActivity extends AppCompatActivity implements EmptyHandler, LoadHandler {
    PagedList<OutletsResponseData.Outlet> list;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.rv_my_outlets)
    RecyclerView rvMyOutlets;
    MyOutletsAdapter myOutletsAdapter;
    MyOutletsViewModel myOutletsViewModel;
    CustomProgressDialog customProgressDialog;
    Intent intent;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper.onAttach before anything reads resources, so
        // strings such as the toolbar title come from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_outlets);

        // Must follow setContentView, since it looks the annotated views up in the inflated
        // layout; init relies on them being non-null.
        ButterKnife.bind(this);
        setStatusBarGradiant(this);


        // Created before init because init observes its pagedList; passing this makes the activity
        // the target of onListEmpty calls from the data source.
        myOutletsViewModel=new MyOutletsViewModel(this);

        init();

    }

    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            // Lets the window draw behind the system bars; with both bars transparent, the
            // gradient background set next shows through them.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    void init(){
        intent=getIntent();
        customProgressDialog=new CustomProgressDialog(this, false);
        customProgressDialog.show();

        rvMyOutlets.setLayoutManager(new LinearLayoutManager(this));
        myOutletsAdapter=new MyOutletsAdapter(this);

        tvToolbarTitle.setText(getString(R.string.my_outlets));
        // Each new PagedList is handed to the adapter, which diffs it against the previous one;
        // the adapter is attached only once a list exists, and the first delivery closes the
        // dialog.
        myOutletsViewModel.pagedList.observe(this, new Observer<PagedList<OutletsResponseData.Outlet>>() {
            @Override
            public void onChanged(PagedList<OutletsResponseData.Outlet> outlets) {
                myOutletsAdapter.submitList(outlets);
                rvMyOutlets.setAdapter(myOutletsAdapter);
                customProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void onListEmpty() {
        // OutletsDataSource calls this when the first page is empty, comes back with a non-200
        // code or fails on the network; it swaps the list for the empty-state image and texts.
        customProgressDialog.dismiss();
        rvMyOutlets.setVisibility(View.GONE);
        ivEmptyImage.setVisibility(View.VISIBLE);
        tvEmptyTextMsg.setVisibility(View.VISIBLE);
        tvLooksLikeEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecyclerviewEmpty() {

    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        handleBackPress();
    }

    @Override
    public void onRecyclerviewLoaded() {
        customProgressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    void handleBackPress(){
        // A non-null data string means the activity was opened from a URI rather than from inside
        // the app, so back starts the dashboard as a fresh task instead of returning to whatever
        // launched it.
        if((intent.getDataString())!=null){
            Intent dashboardIntent=new Intent(MyOutletsActivity.this, DashboardActivity.class);
            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(dashboardIntent);
        }else{
            super.onBackPressed();
        }
    }
}
