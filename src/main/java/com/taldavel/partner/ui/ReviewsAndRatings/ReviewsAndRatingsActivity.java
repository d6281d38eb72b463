/*
 * Shows a reviews screen with a summary (average rating, total count and a circular progress ring)
 * above a paged RecyclerView of individual reviews. onCreate styles the window and creates the
 * adapter. init() then shows a progress dialog, builds ReviewsViewModel with this activity as its
 * EmptyHandler, requests the summary and feeds each PagedList to the adapter, and initObserver()
 * reacts to the summary result. The dialog is closed by whichever comes first: a summary result,
 * an empty first page or a loaded-list callback. Back navigation opens DashboardActivity when the
 * screen came from a data URI or a notification.
 */
package com.taldavel.partner.ui.ReviewsAndRatings;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.ReviewsDetailsResponseData;
import com.taldavel.partner.model.ReviewsResponseData;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.Transactions.PendingBills.LoadHandler;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;

/**
 * Implements EmptyHandler so the paging data source can switch the screen to its empty state, and
 * LoadHandler for list-loaded callbacks.
 */
public class ReviewsAndRatingsActivity extends AppCompatActivity  implements EmptyHandler, LoadHandler {

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_reviews_ratings)
    RecyclerView rvReviewsRatings;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.tv_total_review_ratings)
    TextView tvTotalReviewRatings;
    @BindView(R.id.cpb_ratings)
    CircleProgressbar cpbRatings;
    @BindView(R.id.cl_ratings)
    ConstraintLayout clRatings;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;
    CustomProgressDialog customProgressDialog;
    ReviewsAdapter reviewsAdapter;
    ReviewsViewModel reviewsViewModel;
    @BindView(R.id.ll_wsp)
    LinearLayout llWsp;
    Intent intent;
    /**
     * Starts as an empty string rather than null, so fromWhere.equals in handleBackpress cannot
     * throw when the extra is absent.
     */
    String fromWhere = "";
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews_and_ratings);
        ButterKnife.bind(this);
        setStatusBarGradiant(this);


        reviewsAdapter = new ReviewsAdapter(this);

        // init must run before initObserver because it creates reviewsViewModel; the other order
        // would throw a NullPointerException.
        init();
        initObserver();

    }

    /**
     * Only on API 21 and later: lets the window draw behind the system bars, makes both bars
     * transparent and sets the gradient as the window background so it shows through them.
     */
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
        // The dialog stays up until the summary result, onListEmpty or onRecyclerviewLoaded
        // dismisses it.
        customProgressDialog = new CustomProgressDialog(this, false);
        customProgressDialog.show();
        tvToolbarTitle.setText(R.string.reviews_and_ratings);
        rvReviewsRatings.setLayoutManager(new LinearLayoutManager(this));
        // Passing this as EmptyHandler lets ReviewsDataSource call onListEmpty when the first page
        // has no reviews.
        reviewsViewModel = new ReviewsViewModel( this);

        intent=getIntent();

        if (intent!=null&& intent.getStringExtra("fromWhere")!=null)
        {
           fromWhere= intent.getStringExtra("fromWhere");
        }

        // The request starts before initObserver subscribes. LiveData keeps the last value and
        // delivers it once the observer is attached and active, so no result is lost.
        reviewsViewModel.getDetails();

        reviewsViewModel.getBillPagedList().observe(this, new Observer<PagedList<ReviewsResponseData.Reviews>>() {
            @Override
            public void onChanged(PagedList<ReviewsResponseData.Reviews> reviewsList) {

                reviewsAdapter.submitList(reviewsList);
            }
        });
        rvReviewsRatings.setAdapter(reviewsAdapter);

    }


    void initObserver() {
        reviewsViewModel.getDetailssLiveData().observe(this, new Observer<Resource<ReviewsDetailsResponseData>>() {
            @Override
            public void onChanged(Resource<ReviewsDetailsResponseData> reviewsDetailsResponseDataResource) {
                // Any status not listed in the switch only closes the dialog.
                customProgressDialog.dismiss();
                switch (reviewsDetailsResponseDataResource.status) {
                    case SUCCESS:
                        llWsp.setVisibility(View.VISIBLE);
                        setData(reviewsDetailsResponseDataResource.data);
                        break;
                    case ERROR:
                        showToast(reviewsDetailsResponseDataResource.message);
                        break;
                    case FAILURE:
                        showToast(reviewsDetailsResponseDataResource.message);
                        break;
                }
            }
        });
    }


    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {

        handleBackpress();


    }

    void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    void setData(ReviewsDetailsResponseData detailsResponseData) {
        Log.e("Data", String.valueOf(detailsResponseData != null ? detailsResponseData.getAvg_rating() : null));
        if (detailsResponseData != null)
            try {
                tvRating.setText("" + detailsResponseData.getAvg_rating());
                // For example, 12 total reviews gives "12 " followed by the reviews_and_ratings
                // string.
                tvTotalReviewRatings.setText(String.valueOf(detailsResponseData.getTotal_reviews()).concat(" ").concat(getResources().getString(R.string.reviews_and_ratings)));

                // A non-numeric or null average throws here and is caught below, leaving the two
                // texts already set but the ring unchanged.
                float ratings = Float.parseFloat(detailsResponseData.getAvg_rating());


                // Maps a 0 to 5 rating onto a percentage, so "4.5" becomes 4.5 / 5 * 100 = 90.
                cpbRatings.setProgress((ratings / 5) * 100);
            } catch (Exception e) {
                Log.e("Number Exception", e.getMessage());
            }
    }

    @Override
    public void onRecyclerviewEmpty() {

    }

    /**
     * Triggered by ReviewsDataSource when the first page comes back null or empty; hides the list
     * and summary and shows the empty-state image and messages.
     */
    @Override
    public void onListEmpty() {

        customProgressDialog.dismiss();
        rvReviewsRatings.setVisibility(View.GONE);
        clRatings.setVisibility(View.GONE);
        tvTotalReviewRatings.setVisibility(View.GONE);
        ivEmptyImage.setVisibility(View.VISIBLE);
        tvEmptyTextMsg.setVisibility(View.VISIBLE);
        tvLooksLikeEmpty.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRecyclerviewLoaded() {
        customProgressDialog.dismiss();
    }

    void handleBackpress() {
        // A non-null data string means the activity was started from a URI, and "notification"
        // comes from the fromWhere extra; either case opens the dashboard as a fresh task instead
        // of the default back behaviour.
        if (intent.getDataString() != null||fromWhere.equals("notification")) {
            Intent intent = new Intent(this, DashboardActivity.class);
            // NEW_TASK with CLEAR_TASK empties the current task, so the dashboard becomes its only
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else
            super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        handleBackpress();
    }





    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context goes through LocaleHelper.onAttach first, so resources looked up by
        // this activity come from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
