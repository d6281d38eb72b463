/*
 * Shows the user's personal notifications and, when a card is tapped, marks that notification read
 * and then opens the screen matching its segment. On view creation the view model is obtained and
 * a load starts, or the no-network panel shows when offline. Three live-data observers then drive
 * the screen: the list observer fills the recycler view or the empty-state views, the mark-as-read
 * observer reloads the list and navigates, and the mark-all observer reloads the list. The fields
 * id and segment carry the tapped card's data across the asynchronous mark-as-read request, so
 * navigation waits for the server's answer.
 */
package com.taldavel.partner.ui.DashBoard.Notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.PersonalNotificationData;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.Gallery.GalleryActivity;
import com.taldavel.partner.ui.MyOffers.MyOffersActivity;
import com.taldavel.partner.ui.MyOutlets.MyOutletDetailActivity;
import com.taldavel.partner.ui.ReviewsAndRatings.ReviewsAndRatingsActivity;
import com.taldavel.partner.ui.Rewards.RewardVoucherDetailActivity;
import com.taldavel.partner.ui.Rewards.offer.OfferDetailActivity;
import com.taldavel.partner.ui.Rewards.offer.OfferMainActivity;
import com.taldavel.partner.ui.Rewards.scratch.ScratchWinMainActivity;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeActivity;
import com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail.ServiceChargeDetailActivity;
import com.taldavel.partner.ui.Transactions.BillDetailsActivity;
import com.taldavel.partner.ui.Transactions.BillsActivity;
import com.taldavel.partner.ui.Transactions.CashTransaction.PaymentConfirmationActivity;
import com.taldavel.partner.ui.Transactions.OnlineBills.RefundDetailActivity;
import com.taldavel.partner.ui.Transactions.Settlement.SettlementActivity;
import com.taldavel.partner.ui.WindsServicePoints.WspActivity;
import com.taldavel.partner.ui.branchkaryakartainfo.BranchKaryakartaInfoActivity;
import com.taldavel.partner.ui.referearn.ReferAndEarnActivity;
import com.taldavel.partner.ui.wallet.WalletActivity;
import com.taldavel.partner.util.CommonUtil;
import com.taldavel.partner.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements RecyclerviewHandler so the adapter can report card taps back through onCardClick.
 */
public class PersonalFragment extends Fragment implements RecyclerviewHandler {
    static final String TAG = "FragPersonalTag";
    PersonalAdapter personalAdapter;
    @BindView(R.id.rv_personal)
    RecyclerView rvPersonal;
    @BindView(R.id.iv_empty_notification)
    ImageView ivEmptyNotification;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    double amount = 0.0;
    PersonalViewModel personalViewModel;
    /**
     * Created only in getPersonalNotifications when the device is online, with a new instance on
     * each such call; the card-tap and mark-all paths show or dismiss whichever instance was
     * created last.
     */
    CustomProgressDialog customProgressDialog;
    Unbinder unbinder;
    /**
     * Payload id of the last tapped card, set in onCardClick and sent as the "id" extra by
     * takeToAppropriateActivity. Unlike segment, it is not reset after navigation.
     */
    long id;
    /**
     * Segment of the last tapped card, cleared once used. It starts empty, so a mark-as-read success before any tap
     * opens nothing.
     */
    String segment = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_personal, container, false);
        // ButterKnife fills the @BindView fields and wires the click handlers; the returned
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        // init must run before initObserver, because the observers attach to the view model that
        // init obtains. A load that finishes before they attach is still delivered, since LiveData
        // passes its latest value to a new active observer.
        init();
        initObserver();
        return view;
    }

    void init() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned while the fragment lives, including across configuration changes.
        personalViewModel = ViewModelProviders.of(this).get(PersonalViewModel.class);
        getPersonalNotifications();
    }

    /**
     * Online, shows a fresh progress dialog and asks the view model to load; the list observer
     * later dismisses the dialog. Offline, it swaps the list for the retry panel and posts no
     * result, so no observer runs.
     */
    void getPersonalNotifications() {
        try {
            if (CommonUtil.isNetworkConnected(getActivity())) {
                Log.e("call fun ", "true");

                customProgressDialog = new CustomProgressDialog(getActivity(), false);
                customProgressDialog.show();
                personalViewModel.getPersonalNotifications();
            } else {
                rvPersonal.setVisibility(View.GONE);
                llNoNetwork.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            // Any exception here is only logged, leaving the screen as it was.
            Log.e("Exception ", e.getMessage());
        }
    }

    void initObserver() {
        // Handles each result of a list load, whether it comes from this fragment or from a reload
        // after a notification is marked read.
        personalViewModel.getPersonalLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<PersonalNotificationData>>() {
            @Override
            public void onChanged(Resource<PersonalNotificationData> personalNotificationDataResource) {
                // Dismissed first, whatever the status, when a dialog exists.
                if (customProgressDialog != null) customProgressDialog.dismiss();
                switch (personalNotificationDataResource.status) {
                    case SUCCESS:
                        try {
                            // The list area is restored before the payload is checked, so a
                            // successful retry after being offline hides the no-network panel even
                            // when the result is empty.
                            llNoNetwork.setVisibility(View.GONE);
                            rvPersonal.setVisibility(View.VISIBLE);
                            Log.e("data ", (personalNotificationDataResource.data != null && personalNotificationDataResource.data.getData() != null
                                    ? personalNotificationDataResource.data.getData().size() : 0) + "");

                            // Three cases show the empty-state image and texts: a null payload, a
                            // null list, or a list of size 0. This fragment only ever makes these
                            // views visible; it never hides them again.
                            if (personalNotificationDataResource.data != null) {

                                if (personalNotificationDataResource.data.getData() != null) {
                                    ArrayList<PersonalNotificationData.Data> list = personalNotificationDataResource.data.getData();
                                    if (list.size() == 0) {
                                        tvEmptyTextMsg.setVisibility(View.VISIBLE);
                                        tvLooksLikeEmpty.setVisibility(View.VISIBLE);
                                        ivEmptyNotification.setVisibility(View.VISIBLE);
                                    } else {
                                        rvPersonal.setVisibility(View.VISIBLE);
                                        // A new adapter is built on every successful load, with
                                        // this fragment as its tap handler. It replaces the
                                        // previous adapter, so each reload redraws the whole list.
                                        personalAdapter = new PersonalAdapter(getActivity(), list, PersonalFragment.this);
                                        rvPersonal.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        rvPersonal.setAdapter(personalAdapter);
                                    }
                                } else {
                                    tvEmptyTextMsg.setVisibility(View.VISIBLE);
                                    tvLooksLikeEmpty.setVisibility(View.VISIBLE);
                                    ivEmptyNotification.setVisibility(View.VISIBLE);
                                }
                            } else {
                                tvEmptyTextMsg.setVisibility(View.VISIBLE);
                                tvLooksLikeEmpty.setVisibility(View.VISIBLE);
                                ivEmptyNotification.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            Log.e("exception noti ", e.getMessage());
                        }
                        break;
                    // FAILURE and ERROR both show the resource's message, and showToast
                    // substitutes a fixed text when that message is null.
                    case FAILURE:
                        showToast(personalNotificationDataResource.message);
                        break;

                    case ERROR:
                        showToast(personalNotificationDataResource.message);
                        break;
                    case NO_INTERNET:
                        showToast(getString(R.string.no_internet_connection_msg));
                        break;
                }
            }
        });

        // Dismisses the dialog that onCardClick showed, then on success reloads the list and
        // navigates using the stored segment and id. Clearing segment afterwards means a later
        // success without a new tap opens nothing. On any other status segment stays set until the
        // next tap overwrites it.
        personalViewModel.getMarkAsReadLiveData().observe(getViewLifecycleOwner(), new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                customProgressDialog.dismiss();
                switch (resource.status) {
                    case SUCCESS:
                        // The reload goes straight to the view model rather than through
                        // getPersonalNotifications, so it skips the network check and creates no
                        // new dialog.
                        personalViewModel.getPersonalNotifications();
                        takeToAppropriateActivity();
                        segment = "";
                        break;
                    case FAILURE:
                        showToast(resource.message);
                        break;

                    case ERROR:
                        showToast(resource.message);
                        break;
                    case NO_INTERNET:
                        showToast(getString(R.string.no_internet_connection_msg));
                        break;
                }
            }
        });

        // On success this observer only triggers a reload and leaves dismissing the dialog to the
        // list observer that handles it. Every other status dismisses the dialog here before
        // showing a message.
        personalViewModel.getMarkAllReadLiveData().observe(getViewLifecycleOwner(), new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {

                switch (resource.status) {
                    case SUCCESS:
                        personalViewModel.getPersonalNotifications();
                        break;
                    case FAILURE:
                        customProgressDialog.dismiss();
                        showToast(resource.message);
                        break;

                    case ERROR:
                        customProgressDialog.dismiss();
                        showToast(resource.message);
                        break;
                    case NO_INTERNET:
                        customProgressDialog.dismiss();
                        showToast(getString(R.string.no_internet_connection_msg));
                        break;
                }

            }
        });
    }

    /**
     * Falls back to a fixed message when the resource carries none, so a toast appears either way.
     */
    void showToast(String msg) {
        if (msg != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps the stored segment to a destination by exact string match. Several segments also accept
     * a leading-slash form; for example, both "settlements" and "/settlements" open
     * SettlementActivity. An empty or unrecognised segment starts nothing. Where the target shows
     * one record, the stored id is passed as the "id" extra.
     */
    void takeToAppropriateActivity() {
        try {
            if (!segment.equals("")) {
                if (segment.equals("bill")) {
                    Intent intent = new Intent(getActivity(), BillDetailsActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (segment.equals("bills")) {
                    Intent intent = new Intent(getActivity(), BillDetailsActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (segment.equals("cash-bill") || segment.equals("/cash-bill")) {
                    Intent intent = new Intent(getActivity(), PaymentConfirmationActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (segment.equals("settlements") || segment.equals("/settlements")) {
                    startActivity(new Intent(getActivity(), SettlementActivity.class));
                } else if (segment.equals("service_charge")) {
                    // Opens the detail only for a non-zero id, so an id of 0 starts nothing for
                    // this segment.
                    if (id != 0 && String.valueOf(id) != null) {
                        Intent intent = new Intent(getActivity(), ServiceChargeDetailActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    }

                } else if (segment.equals("review")) {
                    startActivity(new Intent(getActivity(), ReviewsAndRatingsActivity.class));
                } else if (segment.equals("outlet")) {
                    Intent intent = new Intent(getActivity(), MyOutletDetailActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (segment.equals("service_charge_paid")) {
                    Intent intent = new Intent(getActivity(), ServiceChargeActivity.class);
                    // The "paid" extra of 1 is sent along with the id, to the same list screen
                    // that "pending_invoices" opens without extras.
                    intent.putExtra("paid", 1);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (segment.equals("qr-code")) {
                    // This segment has no activity of its own; the dashboard is opened with a
                    // "takeTo" extra naming the destination.
                    Intent intent = new Intent(getActivity(), DashboardActivity.class);
                    intent.putExtra("takeTo", "qr-code");
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (segment.equals("gallery_image")) {
                    startActivity(new Intent(getActivity(), GalleryActivity.class));
                } else if (segment.equals("pending_invoices")) {
                    startActivity(new Intent(getActivity(), ServiceChargeActivity.class));
                } else if (segment.equals("pending_bills")) {
                    startActivity(new Intent(getActivity(), BillsActivity.class));
                } else if (segment.equals("online-transaction-list")) {
                    Intent intent = new Intent(getActivity(), BillsActivity.class);
                    // Passes the segment itself as "fromWhere", so BillsActivity can tell this
                    // entry apart from "pending_bills", which opens it without extras.
                    intent.putExtra("fromWhere", segment);
                    startActivity(intent);
                } else if (segment.equals("online-transaction-refund")) {
                    Intent intent = new Intent(getActivity(), RefundDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("fromWhere", "personal_tab");
                    startActivity(intent);
                } else if (segment.equals("ending_offers")) {
                    Intent intent = new Intent(getActivity(), MyOffersActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (segment.equals("wsp")) {

                    startActivity(new Intent(getActivity(), WspActivity.class));
                } else if (segment.equals("new_captain")) {

                    startActivity(new Intent(getActivity(), BranchKaryakartaInfoActivity.class));
                } else if (segment.equals("captain")) {

                    startActivity(new Intent(getActivity(), BranchKaryakartaInfoActivity.class));
                }else if (segment.equals("club_unlock")) {
                    // This branch and the profile branch below restart the dashboard in a new task
                    // and clear the existing back stack, so Back does not return to this list.
                    Intent intent = new Intent(getActivity(), DashboardActivity.class);
                    intent.putExtra("club_unlock", 1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (segment.equals("profile") || segment.equals("location_set")) {
                    Intent intent = new Intent(getActivity(), DashboardActivity.class);
                    intent.putExtra("takeTo","profile");
                    intent.putExtra("fromWhere", "");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else if (segment.equals("reward-system") || segment.equals("/reward-system")) {
                    startActivity(new Intent(getActivity(), ScratchWinMainActivity.class));
                } else if (segment.equals("reward-offers") || segment.equals("/reward-offers")) {
                    startActivity(new Intent(getActivity(), OfferMainActivity.class));
                } else if (segment.equals("wallet") || segment.equals("/wallet") || segment.equals("dsh_commission_credited") || segment.equals("/dsh_commission_credited")) {
                    startActivity(new Intent(getActivity(), WalletActivity.class));
                } else if (segment.equals("refer-and-earn") || segment.equals("/refer-and-earn")) {
                    startActivity(new Intent(getActivity(), ReferAndEarnActivity.class));
                } else if (segment.equals("reward-voucher-detail")) {
                    Intent intent = new Intent(getActivity(), RewardVoucherDetailActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                } else if (segment.equals("reward-offers-detail")) {
                    Intent intent = new Intent(getActivity(), OfferDetailActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The retry button and the no-network panel both rerun the same load, including its network
     * check.
     */
    @OnClick(R.id.btn_retry)
    public void onRetryClicked() {
        getPersonalNotifications();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. The binding class throws
        // IllegalStateException if unbind is called a second time.
        unbinder.unbind();
    }

    @Override
    public void onCardClick(PersonalNotificationData.Data data) {
        customProgressDialog.show();
        try {
            HashMap<String, Object> map = new HashMap<>();
            id = data.getData().getPayload().getId();
            segment = data.getData().getSegment();
            // The request uses the notification's own id, a different field from the payload id
            // stored above for navigation.
            map.put("id", data.getId());
            personalViewModel.markAsRead(map);
            // Redraws the current rows immediately, before the server answers; the reload after
            // success replaces the adapter anyway.
            personalAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("NOTIFICATION EXCEPTION", e.getMessage());
        }
    }

    /**
     * Sends read_all = 1 to mark every notification read. The refreshed list arrives through the
     * mark-all observer, which triggers a reload on success.
     */
    public void markAllRead() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("read_all", 1);
            personalViewModel.markAllRead(map);
            personalAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.ll_no_network)
    public void onViewClicked() {
        getPersonalNotifications();
    }
}
