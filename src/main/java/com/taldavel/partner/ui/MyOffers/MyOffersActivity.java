/*
 * Screen that lists the partner's offers from a paged LiveData held by MyOffersViewModel. onCreate
 * binds the views, styles the system bars, creates the view model and calls init, which shows a
 * progress dialog and starts observing. Each emitted PagedList goes to MyOffersAdapter.
 * onListEmpty swaps the list for the empty-state views, and reloadOffers swaps them back and
 * observes a fresh data source. Back, from either the toolbar icon or the system button, goes
 * through handleBackPress.
 */
package com.taldavel.partner.ui.MyOffers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.taldavel.partner.model.MyOffersResponseData;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.language.LocaleHelper;

/**
 * Hosts the paged offer list. Adding an offer, or tapping one to edit it, opens AddOffersActivity
 * for a result; when that returns 900 the list is loaded again from page 1.
 */
public class MyOffersActivity extends AppCompatActivity implements EmptyHandler {
    /**
     * Request code of AddOffersActivity, for both add and edit.
     */
    static final int OFFER_REQUEST = 901;

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_my_offers)
    RecyclerView rvMyOffers;
    @BindView(R.id.btn_add_offer)
    Button btnAddOffer;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;

    MyOffersAdapter myOffersAdapter;
    MyOffersViewModel myOffersViewModel;
    CustomProgressDialog customProgressDialog;
    /**
     * Kept from init so handleBackPress can check how the screen was started.
     */
    Intent intent;
    /**
     * Starts as "", so the equals check in handleBackPress works when the extra is absent.
     */
    String fromWhere = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper so resources load in the app's chosen
        // language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_offers);
        // Binding must happen before init, which reads the bound views.
        ButterKnife.bind(this);
        // On API 21 and up, the status and navigation bars become transparent and the gradient is
        // drawn as the window background behind them; on older versions nothing changes.
        setStatusBarGradiant(this);
        // Receives this activity, which implements EmptyHandler through onListEmpty.
        myOffersViewModel = new MyOffersViewModel(this);
        init();
    }

    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    void init() {
        intent = getIntent();
        if (intent.getStringExtra("fromWhere") != null) {
            fromWhere = intent.getStringExtra("fromWhere");
        }
        tvToolbarTitle.setText(getString(R.string.my_offers_title));
        customProgressDialog = new CustomProgressDialog(this, false);
        rvMyOffers.setLayoutManager(new LinearLayoutManager(this));
        // Created once and reused by every reload, so later pages and refreshes go through the
        // same adapter.
        myOffersAdapter = new MyOffersAdapter(this);
        // Dismissed by the first page arriving or by onListEmpty, whichever comes first.
        customProgressDialog.show();
        observeOffers();
    }

    void observeOffers() {
        myOffersViewModel.pagedList.observe(this, new Observer<PagedList<MyOffersResponseData.Offer>>() {
            @Override
            public void onChanged(PagedList<MyOffersResponseData.Offer> offers) {
                // The adapter is attached on each emission, so before the first page arrives the
                // RecyclerView has no adapter.
                myOffersAdapter.submitList(offers);
                rvMyOffers.setAdapter(myOffersAdapter);
                customProgressDialog.dismiss();
            }
        });
    }

    /**
     * Leaves the empty state and loads the list again from page 1 on a new LiveData.
     */
    void reloadOffers() {
        rvMyOffers.setVisibility(View.VISIBLE);
        ivEmptyImage.setVisibility(View.GONE);
        tvEmptyTextMsg.setVisibility(View.GONE);
        tvLooksLikeEmpty.setVisibility(View.GONE);
        customProgressDialog.show();
        // The old observers are removed first so the previous LiveData cannot keep pushing lists
        // into the shared adapter.
        myOffersViewModel.pagedList.removeObservers(this);
        myOffersViewModel.refreshDataSource();
        observeOffers();
    }

    @Override
    public void onListEmpty() {
        customProgressDialog.dismiss();
        rvMyOffers.setVisibility(View.GONE);
        ivEmptyImage.setVisibility(View.VISIBLE);
        tvEmptyTextMsg.setVisibility(View.VISIBLE);
        tvLooksLikeEmpty.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_add_offer)
    public void onAddOfferClicked() {
        startActivityForResult(new Intent(this, AddOffersActivity.class), OFFER_REQUEST);
    }

    /**
     * AddOffersActivity finishes with 900 after an offer was added or edited.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a different result such as a cancel, leaves the list as it
        // is.
        if (requestCode == OFFER_REQUEST && resultCode == 900) {
            reloadOffers();
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        handleBackPress();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Opened from a link or a notification, there may be no screen beneath, so back restarts the
     * dashboard as a fresh task; otherwise it is a normal back.
     */
    void handleBackPress() {
        // A non-null data string means the activity was started from a URI, which is the link
        // case.
        if (intent.getDataString() != null || fromWhere.equals("notification")) {
            Intent dashboardIntent = new Intent(this, DashboardActivity.class);
            // CLEAR_TASK with NEW_TASK removes this activity and everything else in the task,
            // leaving the dashboard as the only screen.
            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(dashboardIntent);
        } else {
            super.onBackPressed();
        }
    }
}
