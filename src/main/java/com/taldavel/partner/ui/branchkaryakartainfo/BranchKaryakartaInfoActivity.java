/*
 * Contact details come in through the view model's LiveData, which drives one overlay view:
 * LOADING shows it empty, SUCCESS hides it and fills the details, and each error status shows a
 * message, an image and a refresh link that fetches again. The loaded details are kept in a field
 * that the four contact buttons read, so those buttons do nothing until a fetch succeeds. Both the
 * toolbar arrow and the system back go through handleBackPress, and attachBaseContext wraps the
 * context with LocaleHelper.
 */
package com.taldavel.partner.ui.branchkaryakartainfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.model.BranchKaryakartaResponseData;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.language.LocaleHelper;

/**
 * Shows the partner's branch with its head and the karyakarta looking after the store, loaded
 * through BranchKaryakartaInfoViewModel, and lets the partner call or mail either of them. Opened
 * from a notification ("fromWhere" = "notification"), back goes to the dashboard.
 */
public class BranchKaryakartaInfoActivity extends AppCompatActivity {

    /**
     * The overlay and its parts are the whole loading, error and refresh UI; hideNetworkStateError
     * and showNetworkStateError switch their visibility together.
     */
    @BindView(R.id.network_state)
    View networkStateView;
    @BindView(R.id.iv_network_state)
    ImageView ivNetworkState;
    @BindView(R.id.tv_network_state)
    TextView tvNetworkState;
    @BindView(R.id.tv_refresh)
    TextView tvRefreshView;
    @BindView(R.id.tv_nodata)
    TextView tvNoData;
    @BindView(R.id.tv_branch_head)
    TextView tvBranchHead;
    @BindView(R.id.tv_branch_head_mobile)
    TextView tvBranchHeadMobile;
    @BindView(R.id.tv_branch_head_email)
    TextView tvBranchHeadEmail;
    @BindView(R.id.tv_karyakarta)
    TextView tvKaryakarta;
    @BindView(R.id.tv_karyakarta_mobile)
    TextView tvKaryakartaMobile;
    @BindView(R.id.tv_title_branch_name)
    TextView tvTitleBranchName;
    @BindView(R.id.tv_branch_name)
    TextView tvBranchName;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Shown together with tv_note only when the server's edit flag is true.
     */
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_note)
    TextView tv_note;

    BranchKaryakartaInfoViewModel branchKaryakartaInfoViewModel;
    /**
     * The last details loaded; the call and mail buttons read their numbers and addresses here.
     */
    BranchKaryakartaResponseData branchKaryakartaData;
    /**
     * The launching intent, kept so handleBackPress can read its "fromWhere" extra.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_karyakarta_info);
        ButterKnife.bind(this);
        tvToolbarTitle.setText(R.string.auth_branch_karyakarta_title);
        intent = getIntent();

        branchKaryakartaInfoViewModel = new BranchKaryakartaInfoViewModel();
        // The observer is registered before the first fetch, so both the LOADING state and the
        // result reach it; tied to this activity, it receives updates only while the activity is
        // started.
        initObserver();
        // Refresh hides the error parts first, so the overlay looks like loading until the next
        // status arrives.
        tvRefreshView.setOnClickListener(v -> {
            hideNetworkStateError();
            branchKaryakartaInfoViewModel.getBranchKaryakartaDetail();
        });
        hideNetworkStateError();
        branchKaryakartaInfoViewModel.getBranchKaryakartaDetail();
    }

    private void initObserver() {
        branchKaryakartaInfoViewModel.getBranchKaryakartaData().observe(this, new Observer<Resource<BranchKaryakartaResponseData>>() {
            @Override
            public void onChanged(Resource<BranchKaryakartaResponseData> resource) {
                // Only ERROR shows the server's message from the resource; FAILURE and any
                // unlisted status share the generic message.
                switch (resource.status) {
                    case LOADING:
                        networkStateView.setVisibility(View.VISIBLE);
                        hideNetworkStateError();
                        break;
                    case SUCCESS:
                        networkStateView.setVisibility(View.GONE);
                        // A successful fetch with no data shows the no-data text, while the views
                        // and the stored details keep whatever an earlier success set.
                        if (resource.data == null) {
                            showNoDataMsg(getString(R.string.auth_no_branch_details));
                        } else {
                            displayData(resource.data);
                        }
                        break;
                    case ERROR:
                        showNetworkStateError(resource.message, R.drawable.im_something_went_wrong);
                        break;
                    case NO_INTERNET:
                        showNetworkStateError(getString(R.string.no_internet_connection_msg), R.drawable.im_no_internet);
                        break;
                    case FAILURE:
                    default:
                        showNetworkStateError(getString(R.string.something_went_wrong_msg), R.drawable.im_something_went_wrong);
                        break;
                }
            }
        });
    }

    private void displayData(BranchKaryakartaResponseData data) {
        // Stored before the views are filled so the call and mail buttons act on this response;
        // the karyakarta's email is not displayed, but its mail button still reads it from here.
        branchKaryakartaData = data;
        tvBranchName.setText(data.getBranchName());
        tvBranchHead.setText(data.getBranchHead());
        tvBranchHeadMobile.setText(data.getBranchMobile());
        tvBranchHeadEmail.setText(data.getBranchEmail());
        tvKaryakarta.setText(data.getKaryakartaHead());
        tvKaryakartaMobile.setText(data.getKaryakartaMobile());
        // edit_button_display may be absent, which counts as false.
        int editVisibility = Boolean.TRUE.equals(data.getEditButtonDisplay()) ? View.VISIBLE : View.GONE;
        tv_edit.setVisibility(editVisibility);
        tv_note.setVisibility(editVisibility);
    }

    private void showNetworkStateError(String messageText, @DrawableRes int errorImage) {
        networkStateView.setVisibility(View.VISIBLE);
        tvNetworkState.setText(messageText);
        tvNetworkState.setVisibility(View.VISIBLE);
        ivNetworkState.setImageResource(errorImage);
        ivNetworkState.setVisibility(View.VISIBLE);
        // Refresh appears only here, in the error states; the loading path hides it again.
        tvRefreshView.setVisibility(View.VISIBLE);
    }

    public void showNoDataMsg(String msg) {
        tvNoData.setText(msg);
        tvNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the overlay up as the loading state, with its error parts hidden.
     */
    private void hideNetworkStateError() {
        tvNoData.setVisibility(View.GONE);
        networkStateView.setVisibility(View.VISIBLE);
        tvNetworkState.setVisibility(View.GONE);
        ivNetworkState.setVisibility(View.GONE);
        tvRefreshView.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_branch_head_call)
    public void onClickBranchHeadCall() {
        if (branchKaryakartaData != null) {
            dial(branchKaryakartaData.getBranchMobile());
        }
    }

    @OnClick(R.id.iv_branch_head_mail)
    public void onClickBranchHeadMail() {
        if (branchKaryakartaData != null) {
            mail(branchKaryakartaData.getBranchEmail());
        }
    }

    @OnClick(R.id.iv_karyakarta_call)
    public void onClickKaryakartaCall() {
        if (branchKaryakartaData != null) {
            dial(branchKaryakartaData.getKaryakartaMobile());
        }
    }

    @OnClick(R.id.iv_karyakarta_mail)
    public void onClickKaryakartaMail() {
        if (branchKaryakartaData != null) {
            mail(branchKaryakartaData.getKaryakartaEmail());
        }
    }

    /**
     * ACTION_DIAL only fills the dialer, so no call permission is needed.
     */
    private void dial(String phoneNumber) {
        // Uri.fromParts builds a tel: URI with the number encoded as its scheme-specific part.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
    }

    private void mail(String emailId) {
        // ACTION_SENDTO with a mailto: URI offers only apps that handle mail to that address.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailId, null)));
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        handleBackPress();
    }

    /**
     * Opened from a notification there may be nothing beneath this screen, so back starts the
     * dashboard in a cleared task instead.
     */
    void handleBackPress() {
        if ("notification".equals(intent.getStringExtra("fromWhere"))) {
            Intent dashboard = new Intent(this, DashboardActivity.class);
            dashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(dashboard);
            finish();
        } else {
            // Calls super.onBackPressed, not this class's override, which would lead straight back
            // into handleBackPress.
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale wrapper is applied here, before any resources are loaded, so every string on
        // this screen comes from the context LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
