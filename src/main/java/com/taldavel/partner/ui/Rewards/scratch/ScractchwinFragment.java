/*
 * Shows the user's reward cards in a two-column grid that pages in from the rewards web service,
 * and opens each card according to its type and state. Tapping an unused card first loads its
 * image with Glide as the scratch overlay, then opens a full-screen dialog. Scratching in that
 * dialog sends the card to the process endpoint and merges the returned card into the list entry.
 * Spin cards go to a wheel activity, whose result is merged the same way in onActivityResult. The
 * paths share scratchList (the adapter's data), scratchdata (the card last opened), drawable,
 * cardId and the dialog view fields. A local "refresh_after_claim" broadcast empties the list and
 * reloads from page 1.
 */
package com.taldavel.partner.ui.Rewards.scratch;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.reward_model.CardProcessResponse;
import com.taldavel.partner.model.reward_model.Datum;
import com.taldavel.partner.model.reward_model.ScratchSpinListModel;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.ui.profile.WebViewActivity;
import com.taldavel.partner.ui.Rewards.RewardVoucherDetailActivity;
import com.taldavel.partner.ui.Rewards.claimprice.ClaimedPrizeDetailActivity;
import com.taldavel.partner.ui.Rewards.offer.OfferMainActivity;
import com.taldavel.partner.ui.Rewards.spin.SpinMainActivity;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.EndlessRecyclerViewScrollListener;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SharedPrefUtils;

import in.codeshuffle.scratchcardlayout.listener.ScratchListener;
import in.codeshuffle.scratchcardlayout.ui.ScratchCardLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Acts as its own ScratchListener, so scratch events from whichever dialog is open arrive here. It
 * also handles the toolbar click.
 */
public class ScractchwinFragment extends Fragment implements View.OnClickListener, ScratchListener {
    private RecyclerView recyclerView_scrathcwin;
    private ProgressBar progress_scratch;
    /**
     * Matched in onActivityResult to pick out results from SpinMainActivity among any other
     * activity results.
     */
    private static final int SPIN_WHEEL_REQUEST_CODE = 2;
    /**
     * Passed unchanged into the adapter when initialiseView builds it. The adapter receives the
     * reference held at that moment, so setListItemListener must run before onViewCreated for the
     * adapter to get a non-null listener.
     */
    ScratchClickLisner listItemListener;
    ScratchwinAdapterRow adapterRow;
    /**
     * The adapter's backing list, so changes here need a notify call to show. Pages are appended
     * to it, entries are updated in place after a scratch or spin, and an entry is removed when
     * processing returns no card.
     */
    List<Datum> scratchList = new ArrayList<>();
    LinearLayout ll_emptyScreen_scratch;
    LinearLayout ll_scratch;
    LinearLayout ll_reward_info;
    RelativeLayout empty_image_view;

    ImageView img_back;
    TextView toolbar_title;
    ImageView btn_popup;
    /**
     * Holds the dialog currently built. buildDialogAddCertificate returns early while it is
     * showing, so a second tap cannot stack a second dialog.
     */
    Dialog dialogs;
    Button view_offers;

    /**
     * This field and the view fields below it are rebound to the newest dialog's views each time a
     * dialog is built. The scratch callbacks write to them, so they always act on the latest
     * dialog.
     */
    ScratchCardLayout scratchCardLayout_main;
    TextView tv_scratch_here;
    TextView tv_scratch_winprice_note;
    LinearLayout normalLayout;
    TextView textview_scratched_win_value;
    TextView textview_scratch_win_value;
    TextView tv_scratched_date;
    TextView textview_scratch_win_text;
    ImageView img_api_imgview;
    /**
     * Overlay image for the scratch layout, set only when Glide finishes loading an unused card's
     * image. Won-card dialogs do not reload it, so they receive whatever the last load left,
     * possibly null, but their branch hides the scratch layout anyway.
     */
    Drawable drawable;
    TextView scratchvoucherDetails;
    ImageView ivScratch;
    ImageView img_dig_close;
    TextView claimedMessage;
    TextView claimedDate;
    TextView voucherDetails;
    /**
     * The card shown in the open dialog. onScratchStarted reads its won flag and type, copies the
     * processed result into it, and uses its stored position to find or remove the list slot.
     */
    Datum scratchdata;
    Button btn_share_win_item;
    LinearLayout rl_check_offer_view;
    TextView btn_check_offers;
    private ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Starts at 0 until a dialog for an unused card sets it.
     */
    private long cardId = 0;
    /**
     * The host activity's intent, read in onViewCreated. handleBackPress later uses its data
     * string to choose where back navigation goes.
     */
    Intent intent;
    /**
     * Stays "" unless the host intent carries a fromWhere extra. The value "notification" makes
     * back navigation restart the dashboard.
     */
    String fromWhere = "";
    /**
     * Shown while an unused card's overlay image loads, and hidden by Glide's listener on either
     * success or failure.
     */
    private CustomProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_scractchwin, container, false);

        // Built with the view so it exists before any card tap can call show on it.
        progressDialog = new CustomProgressDialog(getActivity(), false);

        return view;
    }


    /**
     * Stores the listener only. It has an effect only if called before initialiseView passes the
     * field to a new adapter.
     */
    public void setListItemListener(ScratchClickLisner listener) {
        listItemListener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads the activity's intent, not fragment arguments. Only a non-null extra replaces the
        // "" default.
        intent = getActivity().getIntent();
        if (intent != null && intent.getStringExtra("fromWhere") != null) {
            fromWhere = intent.getStringExtra("fromWhere");
        }
        this.progress_scratch = view.findViewById(R.id.progress_scratch);
        this.ll_emptyScreen_scratch = view.findViewById(R.id.ll_emptyScreen_scratch);
        this.ll_scratch = view.findViewById(R.id.ll_scratch);
        this.ll_reward_info = view.findViewById(R.id.ll_reward_info);
        this.toolbar_title = view.findViewById(R.id.tv_toolbar_title);
        this.recyclerView_scrathcwin = view.findViewById(R.id.recyclerView_scrathcwin);
        this.view_offers = view.findViewById(R.id.view_offers);
        this.img_back = view.findViewById(R.id.iv_toolbar_back);
        this.btn_popup = view.findViewById(R.id.btn_popup);
        this.rl_check_offer_view = view.findViewById(R.id.rl_check_offer_view);
        this.empty_image_view = view.findViewById(R.id.empty_image_view);
        this.btn_check_offers = view.findViewById(R.id.btn_check_offers);

        // The popup button is never shown on this screen.
        this.btn_popup.setVisibility(View.GONE);

        ll_reward_info.setVisibility(View.VISIBLE);

        view_offers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), OfferMainActivity.class));
            }
        });
        // Opens the rewards info page in WebViewActivity. The URL is Constants.Rewards_PURL
        // followed by the stored language, trimmed.
        ll_reward_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lang = SharedPrefUtils.getLanguage(getActivity()).trim();
                Log.e("urllll",Constants.Rewards_DURL+lang);
                Intent launchNewIntent = new Intent(getActivity(), WebViewActivity.class);
                launchNewIntent.putExtra("title", getActivity().getResources().getString(R.string.your_reward_info));
                launchNewIntent.putExtra("webURL",  Constants.Rewards_PURL+lang);
                launchNewIntent.putExtra("fromWhere", "normal");
                startActivity(launchNewIntent);
            }
        });
        // Routed through onClick, which matches on the view id.
        img_back.setOnClickListener(this);

        // Builds the adapter and scroll pager, then requests page 1.
        initialiseView();

        // Registered once per view creation and unregistered in onDestroyView, so the receiver
        // lives as long as the view does.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver_refresh_claim,
                new IntentFilter("refresh_after_claim"));


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver_refresh_claim);
    }

    /**
     * After a claim elsewhere, empties the shared list and runs initialiseView again. That builds
     * a new adapter and pager and fetches page 1 into the empty list, so no stale entries survive.
     */
    private BroadcastReceiver mMessageReceiver_refresh_claim = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            scratchList.clear();
            initialiseView();
        }
    };

    private void initialiseView() {
        // Sets the title and sets up the grid, adapter, pager and first fetch. The RecyclerView
        // must already be bound by onViewCreated.
        toolbar_title.setText(getString(R.string.your_rewards));

        // Two columns. The same manager is handed to the endless-scroll listener so it can track
        // the visible positions.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerView_scrathcwin.setLayoutManager(gridLayoutManager);
        recyclerView_scrathcwin.setHasFixedSize(true);
        // The adapter gets scratchList itself, not a copy, so appends and removals made here show
        // after notifyDataSetChanged.
        adapterRow = new ScratchwinAdapterRow(getActivity(), scratchList, listItemListener, new scratchdialogClick() {
            @Override
            public void onDialogopen(int position, Datum data) {
                // Records the tapped adapter position on the card, so later callbacks can find its
                // slot in scratchList.
                data.setPosition(position);
                // Four routes. A won voucher opens voucher details by card id. A claimed won prize
                // opens claimed-prize details by claim id. An unclaimed won prize opens the dialog
                // at once, with no new overlay. Any other card type loads its image first and then
                // opens the dialog.
                if (data.getCardType().equalsIgnoreCase("won-card")) {
                    if (data.getType().equalsIgnoreCase("voucher")) {
                        Intent launchNewIntent = new Intent(getActivity(), RewardVoucherDetailActivity.class);
                        launchNewIntent.putExtra("id", data.getId());
                        getActivity().startActivity(launchNewIntent);
                    } else {
                        if (data.getIs_claimed()) {
                            Intent launchNewIntent = new Intent(getActivity(), ClaimedPrizeDetailActivity.class);
                            launchNewIntent.putExtra("id", data.getClaim_id());
                            getActivity().startActivity(launchNewIntent);
                        } else {
                            scratchdata = data;
                            buildDialogAddCertificate(R.style.DialogTheme_scrach, "Up - Down Animation!", data);
                        }

                    }
                } else {
                    scratchdata = data;
                    // Blocks the screen until Glide reports back. On load failure the dialog never
                    // opens, so the user has to tap again.
                    progressDialog.show();
                    Glide.with(getActivity())
                            .asDrawable()
                            .load(data.getImageUrl())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    progressDialog.hide();
                                    return false;
                                }
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Saved to the field before the dialog is built, because
                                    // buildDialogAddCertificate reads drawable rather than taking
                                    // it as a parameter. Returning false lets Glide still deliver
                                    // the resource to the target.
                                    drawable = resource;
                                    progressDialog.hide();
                                    buildDialogAddCertificate(R.style.DialogTheme_scrach, "Up - Down Animation!", data);
                                    return false;
                                }
                            }).into(new CustomTarget<Drawable>() {
                                // A view-less target keeps the listener's calls on the main thread.
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                }
            }

            @Override
            public void launchSpinWheelActivity(int position, Datum data) {
                Intent intent = new Intent(getContext(), SpinMainActivity.class);
                // Stores the position before the card goes out as the "wheel_data" extra.
                // onActivityResult indexes scratchList with the position carried by the returned
                // response.
                data.setPosition(position);
                intent.putExtra("wheel_data", data);
                startActivityForResult(intent, SPIN_WHEEL_REQUEST_CODE);
            }
        });
        // Each load-more event asks for page + 1, so a reported page of 1 fetches page 2. Page 1
        // itself is requested directly by the call below.
        recyclerView_scrathcwin.addOnScrollListener(new EndlessRecyclerViewScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                callApiPagination(scratchList, page + 1);
            }
        });
        recyclerView_scrathcwin.setAdapter(adapterRow);

        // First fetch, appending into the shared list.
        callApiPagination(scratchList, 1);
    }

    /**
     * Fetches one page and appends it to mScratchList, which every caller here passes as
     * scratchList. The page number goes out as a decimal string.
     */
    private void callApiPagination(List<Datum> mScratchList, int page_no) {
        try {
            Call<ScratchSpinListModel> call = RestClient.webServicesScratchwin().getRewardwinList(page_no + "");
            call.enqueue(new Callback<ScratchSpinListModel>() {
                @Override
                public void onResponse(Call<ScratchSpinListModel> call, Response<ScratchSpinListModel> response) {
                    // The spinner is hidden on every response, including errors, and also in
                    // onFailure.
                    progress_scratch.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        try {
                            ScratchSpinListModel responce = response.body();
                            List<Datum> mScratchList_temp = new ArrayList<>();
                            // An empty page shows the empty screen only when the grid has no items
                            // yet. An empty later page, such as page 3 after two full pages,
                            // leaves the grid as it is. A null body throws, and the catch below
                            // logs it.
                            if (responce.getData().size() == 0) {
                                if (recyclerView_scrathcwin.getAdapter().getItemCount() == 0) {
                                    showEmptyView();
                                }
                            } else {
                                hideEmptyView();
                                // Copied into a temporary list, then appended.
                                // notifyDataSetChanged redraws the whole grid rather than only the
                                // new range.
                                mScratchList_temp.addAll(responce.getData());
                                mScratchList.addAll(mScratchList_temp);
                                adapterRow.notifyDataSetChanged();
                            }

                        } catch (Exception e) {
                            Log.e("Exception ", e.getMessage());
                        }
                    } else {
                        try {
                            // Parses the error body as JSON and toasts its "message" field, or an
                            // empty text when that field is absent. A missing or non-JSON body
                            // makes the parse throw, and the catch swallows it, so no toast
                            // appears.
                            String error_string = response.errorBody() != null ? response.errorBody().string() : "";
                            JSONObject error_json = new JSONObject(error_string);
                            String msg_key = "";
                            if (error_json.has("message"))
                                msg_key = error_json.getString("message");
                            Toast.makeText(getActivity(), msg_key, Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ScratchSpinListModel> call, Throwable t) {

                    // A network failure only hides the spinner and shows no message, so an empty
                    // list stays blank with no empty screen.
                    progress_scratch.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the call. Only a non-null
            // message is logged.
            if (e.getMessage() != null)
                Timber.e("ERROR: %s", e.getMessage());
        }
    }

    /**
     * Builds and shows the card dialog. anim is a style resource applied as the window animation,
     * and glassName is not read. Nothing happens when a dialog is already showing or when the
     * fragment has no activity.
     */
    private void buildDialogAddCertificate(int anim, String glassName, Datum mglassDatum) {
        if (dialogs != null && dialogs.isShowing()) return;
       if (getActivity() != null) {
            dialogs = new Dialog(getActivity());
           dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
           dialogs.setContentView(R.layout.dialog_zoom_scratch_win);
           // Fills the screen with a transparent window background, so the dialog layout draws its
           // own backdrop.
           dialogs.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
           dialogs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
           dialogs.getWindow().setGravity(Gravity.CENTER);


           // Rebinds the shared view fields to this dialog's views. onScratchStarted and
           // onScratchProgress act on these later.
           tv_scratch_here = dialogs.findViewById(R.id.tv_scratch_here);
           textview_scratch_win_text = dialogs.findViewById(R.id.textview_scratch_win_text);
           tv_scratch_winprice_note = dialogs.findViewById(R.id.tv_scratch_winprice_note);
           img_api_imgview = dialogs.findViewById(R.id.img_api_imgview);
           scratchCardLayout_main = dialogs.findViewById(R.id.scratchCardLayout_main);
           normalLayout = dialogs.findViewById(R.id.ll_normal_layout);
           btn_share_win_item = dialogs.findViewById(R.id.btn_share_win_item);
           img_dig_close = dialogs.findViewById(R.id.img_dig_close);
           ivScratch = dialogs.findViewById(R.id.iv_scratch);
           claimedMessage = dialogs.findViewById(R.id.tv_claimed_massage);
           claimedDate = dialogs.findViewById(R.id.tv_claimed_date);
           voucherDetails = dialogs.findViewById(R.id.tv_voucher_details);
           scratchvoucherDetails = dialogs.findViewById(R.id.scrach_voucher_detail);
           textview_scratched_win_value = dialogs.findViewById(R.id.textview_scratched_win_value);
           textview_scratch_win_value = dialogs.findViewById(R.id.textview_scratch_win_value);
           tv_scratched_date = dialogs.findViewById(R.id.tv_scratched_date);

           // Only dismisses. The card's list entry is changed by the scratch callbacks, not by
           // closing.
           img_dig_close.setOnClickListener(v -> dialogs.dismiss());
           // Uses the field drawable, set by the Glide listener for unused cards.
           scratchCardLayout_main.setScratchDrawable(drawable);

           // Scratch events from this layout go to this fragment's onScratchStarted,
           // onScratchProgress and onScratchComplete.
           scratchCardLayout_main.setScratchListener(this);
           // Brush width is 90 dip, and the library reveals the whole card at 40 percent
           // scratched. onScratchProgress separately stops scratching once progress passes 50.
           scratchCardLayout_main.setScratchWidthDip(90);
           scratchCardLayout_main.setRevealFullAtPercent(40);
           if (mglassDatum != null) {
               // The static result layout starts hidden. Only the already-processed branch below
               // shows it.
               normalLayout.setVisibility(View.GONE);


               // An "unused-card" gets the scratch surface over its result. Every other card type
               // shows its result straight away.
               if (mglassDatum.getCardType().equalsIgnoreCase("unused-card")) {

                   // This id is what onScratchStarted sends to processScratchCard.
                   cardId = mglassDatum.getId();
                   scratchCardLayout_main.setVisibility(View.VISIBLE);
                   tv_scratch_here.setVisibility(View.VISIBLE);

                   // The note shows the source, a blank line, then the description.
                   String notales = mglassDatum.getSource() + "\n\n" + mglassDatum.getDescription();
                   tv_scratch_winprice_note.setText(notales);

                   // An empty but non-null rewards list shows the better-luck state. A null list
                   // skips this block and the reward loop.
                   if (mglassDatum.getRewards() != null && mglassDatum.getRewards().isEmpty()) {
                       // Hides the value, date and voucher link, and shows the better-luck image
                       // with the two string resources joined by a newline.
                       voucherDetails.setVisibility(View.GONE);
                       textview_scratched_win_value.setVisibility(View.GONE);
                       img_api_imgview.setImageDrawable(getResources().getDrawable(R.drawable.ic_better_luck));
                       textview_scratch_win_text.setText(getActivity().getResources().getString(R.string.oops)+"\n"+getActivity().getResources().getString(R.string.better_luck));
                       tv_scratched_date.setVisibility(View.GONE);
                   }

                   if (mglassDatum.getRewards() != null) {
                       // Each reward writes to the same views, so with several rewards only the
                       // last one's image and texts remain. For rewards [voucher 100, cash 50],
                       // the value shows the rupee_symbol string followed by " 50". "voucher" and
                       // "cash" are matched literally, while the wsp and wrp types come from
                       // string resources. Any other type shows the reward's name.
                       for (int i = 0; i < mglassDatum.getRewards().size(); i++) {
                           Glide.with(getActivity())
                                   .load(mglassDatum.getRewards().get(i).getImageUrl())
                                   .into(img_api_imgview);
                           tv_scratched_date.setVisibility(View.VISIBLE);
                           if (mglassDatum.getRewards().get(i).getType().equalsIgnoreCase("voucher")) {
                               textview_scratch_win_text.setText(mglassDatum.getRewards().get(i).getDisplayName());
                               textview_scratch_win_value.setText(getResources().getString(R.string.rupee_symbol) + " " + mglassDatum.getRewards().get(i).getValue());
                           } else if (mglassDatum.getRewards().get(i).getType().equalsIgnoreCase(getResources().getString(R.string.wsp))) {
                               textview_scratch_win_text.setText(mglassDatum.getRewards().get(i).getDisplayName());
                               textview_scratch_win_value.setText(mglassDatum.getRewards().get(i).getValue() + " " + getResources().getString(R.string.wsp));
                           } else if (mglassDatum.getRewards().get(i).getType().equalsIgnoreCase(getResources().getString(R.string.wrp))) {
                               textview_scratch_win_text.setText(mglassDatum.getRewards().get(i).getDisplayName());
                               textview_scratch_win_value.setText(mglassDatum.getRewards().get(i).getValue() + " " + getResources().getString(R.string.wrp));
                           } else if (mglassDatum.getRewards().get(i).getType().equalsIgnoreCase("cash")) {
                               textview_scratch_win_text.setText(mglassDatum.getRewards().get(i).getDisplayName());
                               textview_scratch_win_value.setText(getResources().getString(R.string.rupee_symbol) + " " + mglassDatum.getRewards().get(i).getValue());
                           } else {
                               textview_scratch_win_text.setText(mglassDatum.getRewards().get(i).getDisplayName());
                               textview_scratch_win_value.setText(mglassDatum.getRewards().get(i).getName());
                           }
                       }


                       // The won flag here comes from the unused card's own data. The date is set,
                       // but both branches leave the voucher link hidden. onScratchStarted shows
                       // it for vouchers once processing succeeds.
                       if (mglassDatum.getWon()) {
                           claimedDate.setText(getResources().getString(R.string.on) + " " + mglassDatum.getWinningDate());

                           if (mglassDatum.getType().equalsIgnoreCase("voucher")) {
                               scratchvoucherDetails.setVisibility(View.GONE);
                               scratchvoucherDetails.setOnClickListener(v -> {
                                   dialogs.dismiss();
                                   Intent launchNewIntent = new Intent(getActivity(), RewardVoucherDetailActivity.class);
                                   launchNewIntent.putExtra("id", mglassDatum.getId());
                                   getActivity().startActivity(launchNewIntent);
                               });
                           } else {
                               scratchvoucherDetails.setVisibility(View.GONE);
                           }

                       }

                   }
               } else {
                   // Already-processed card: no scratching. The result layout, share button and an
                   // enlarged all-caps note are shown, and the date uses the card's winning date.
                   tv_scratch_here.setVisibility(View.GONE);
                   claimedDate.setText(getResources().getString(R.string.on) + " " + mglassDatum.getWinningDate());

                   normalLayout.setVisibility(View.VISIBLE);
                   scratchCardLayout_main.setVisibility(View.GONE);
                   btn_share_win_item.setVisibility(View.VISIBLE);
                   tv_scratch_winprice_note.setVisibility(View.VISIBLE);
                   tv_scratch_winprice_note.setAllCaps(true);
                   tv_scratch_winprice_note.setTextSize(20);
                   // Formats the value from the card's own fields with the same type rules as the
                   // reward loop. A voucher also gets a details link, which stays hidden here.
                   if (mglassDatum.getType().equalsIgnoreCase("voucher")) {

                       claimedMessage.setText(mglassDatum.getDisplayName());
                       textview_scratched_win_value.setText(getResources().getString(R.string.rupee_symbol) + " " + mglassDatum.getValue());
                       voucherDetails.setVisibility(View.GONE);
                       Log.e("Voucher_Won_ID", mglassDatum.getId() + "");
                       voucherDetails.setOnClickListener(v -> {
                           dialogs.dismiss();
                           Intent launchNewIntent = new Intent(getActivity(), RewardVoucherDetailActivity.class);

                           launchNewIntent.putExtra("id", mglassDatum.getId());
                           getActivity().startActivity(launchNewIntent);
                       });
                   } else if (mglassDatum.getType().equalsIgnoreCase(getResources().getString(R.string.wsp))) {
                       claimedMessage.setText(mglassDatum.getDisplayName());
                       textview_scratched_win_value.setText(mglassDatum.getValue() + " " + getResources().getString(R.string.wsp));
                   } else if (mglassDatum.getType().equalsIgnoreCase(getResources().getString(R.string.wrp))) {
                       claimedMessage.setText(mglassDatum.getDisplayName());
                       textview_scratched_win_value.setText(mglassDatum.getValue() + " " + getResources().getString(R.string.wrp));
                   } else if (mglassDatum.getType().equalsIgnoreCase("cash")) {
                       claimedMessage.setText(mglassDatum.getDisplayName());
                       textview_scratched_win_value.setText(getResources().getString(R.string.rupee_symbol) + " " + mglassDatum.getValue());
                   } else {
                       claimedMessage.setText(mglassDatum.getDisplayName());
                       textview_scratched_win_value.setText(mglassDatum.getName());
                   }

                   // Loads the card's image into the static result view, not into the scratch
                   // overlay.
                   Glide.with(getActivity())
                           .load(mglassDatum.getImageUrl())
                           .into(ivScratch);
               }

           }

           // Offers a plain-text share through the system chooser. Any exception from starting it
           // is swallowed, so a failed share does nothing.
           btn_share_win_item.setOnClickListener(v -> {
               try {
                   Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                   sharingIntent.setType("text/plain");
                   sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "BREEZELY");
                   sharingIntent.putExtra(Intent.EXTRA_TEXT,
                           "Hey I just got lucky by winning this amazing reward on BREEZELY App. Try your luck on BREEZELY! https://breezely.example/app");
                   startActivity(Intent.createChooser(sharingIntent, "Share via"));
               } catch (Exception e) {

               }
           });
           // Set on the window before show, so the style's enter animation plays.
           dialogs.getWindow().getAttributes().windowAnimations = anim;

           // Shows the dialog. The scratch callbacks rely on the view fields bound above.
           dialogs.show();
       }
    }


    /**
     * Blocking helper: reads the URL's content, casts it to a stream and decodes a Drawable from
     * it. Any exception, such as a failed connection or content that is not a stream, yields null.
     */
    public static Drawable LoadImageFromWebURL(String url) {
        try {
            InputStream is = (InputStream) new URL(url).getContent();
            Drawable d = Drawable.createFromStream(is, "srcname");
            return d;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs when the library reports that scratching has begun. It hides the hint and sends cardId
     * to the process endpoint. The UI is updated only after the server answers.
     */
    @Override
    public void onScratchStarted() {
        tv_scratch_here.setVisibility(View.GONE);
        Call<CardProcessResponse> processResponseCall = RestClient.webServicesScratchwin().processScratchCard(cardId);
        processResponseCall.enqueue(new Callback<CardProcessResponse>() {
            @Override
            public void onResponse(Call<CardProcessResponse> call, Response<CardProcessResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        CardProcessResponse pojo = response.body();

                        // Decides on the won flag the card had before this response, not on the
                        // response's data. Winners get the congratulation note, and vouchers also
                        // get a details link.
                        if (scratchdata.getWon()) {
                            tv_scratch_winprice_note.setText(getResources().getString(R.string.congratalation));
                            tv_scratch_winprice_note.setVisibility(View.VISIBLE);
                            tv_scratch_winprice_note.setAllCaps(true);
                            tv_scratch_winprice_note.setTextSize(20);
                            btn_share_win_item.setVisibility(View.VISIBLE);

                            if (scratchdata.getType().equalsIgnoreCase("voucher")) {
                                scratchvoucherDetails.setVisibility(View.VISIBLE);
                                scratchvoucherDetails.setOnClickListener(v -> {
                                    dialogs.dismiss();
                                    Intent launchNewIntent = new Intent(getActivity(), RewardVoucherDetailActivity.class);
                                    // The link opens the id of the first processed card in the
                                    // response, not the card's earlier id.
                                    launchNewIntent.putExtra("id", pojo.getData().get(0).getId());
                                    getActivity().startActivity(launchNewIntent);
                                });
                            } else {
                                scratchvoucherDetails.setVisibility(View.GONE);
                            }

                        } else {
                            tv_scratch_winprice_note.setVisibility(View.GONE);
                            tv_scratch_winprice_note.setAllCaps(false);
                        }
                        Log.d("zxcv", "successs");

                        // When the server returns a card, its fields are copied into scratchdata
                        // and the grid is redrawn. The grid then scrolls back to the card's stored
                        // position.
                        if (!pojo.getData().isEmpty()) {
                            scratchdata.setCardType(pojo.getData().get(0).getCardType());
                            scratchdata.setId(pojo.getData().get(0).getId());
                            scratchdata.setType(pojo.getData().get(0).getType());
                            scratchdata.setWinningDate(pojo.getData().get(0).getWinningDate());
                            scratchdata.setRewardId(pojo.getData().get(0).getRewardId());
                            scratchdata.setValue(pojo.getData().get(0).getValue());
                            scratchdata.setProcessed(pojo.getData().get(0).getProcessed());
                            scratchdata.setProcessedAt(pojo.getData().get(0).getProcessedAt());
                            scratchdata.setImageUrl(pojo.getData().get(0).getImageUrl());
                            scratchdata.setImageUrlNew(pojo.getData().get(0).getImageUrlNew());
                            scratchdata.setName(pojo.getData().get(0).getName());
                            scratchdata.setDisplayName(pojo.getData().get(0).getDisplayName());
                            scratchdata.setCan_claim(pojo.getData().get(0).getCan_claim());
                            scratchdata.setIs_claimed(pojo.getData().get(0).getIs_claimed());
                            scratchdata.setClaim_id(pojo.getData().get(0).getClaim_id());
                            adapterRow.notifyDataSetChanged();

                            recyclerView_scrathcwin.scrollToPosition(scratchdata.getPosition());

                        } else {
                            // An empty result removes the entry at the stored index, so position 3
                            // in a four-item list leaves three. Later entries shift down, but each
                            // tap resets the position before it is used again. An emptied grid
                            // triggers a reload of page 1.
                            scratchList.remove(scratchdata.getPosition());
                            adapterRow.notifyDataSetChanged();
                            recyclerView_scrathcwin.scrollToPosition(0);
                            if (adapterRow.getItemCount() == 0) {
                                callApiPagination(scratchList, 1);
                            }
                        }

                    } catch (Exception e) {
                        // Parse or update errors, such as a null body, are printed and the dialog
                        // stays as it is.
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // Same error-message handling as pagination, except that any exception
                        // here is caught and only logged.
                        String error_string = response.errorBody() != null ? response.errorBody().string() : "";
                        JSONObject error_json = new JSONObject(error_string);
                        String msg_key = "";
                        if (error_json.has("message"))
                            msg_key = error_json.getString("message");
                        Toast.makeText(getActivity(), msg_key, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.d("zxcv", "successs");
                    }
                }

            }

            // A failed request is ignored. The overlay can still be scratched, but the list entry
            // is not updated.
            @Override
            public void onFailure(Call<CardProcessResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Once progress passes 50 percent, for example at 51, scratching stops and any running
     * animation on the layout is cleared.
     */
    @Override
    public void onScratchProgress(ScratchCardLayout scratchCardLayout, int percent) {
        tv_scratch_here.setVisibility(View.GONE);
        if (percent > 50) {
            scratchCardLayout_main.stopScratching();
            scratchCardLayout_main.clearAnimation();
        }
    }

    /**
     * Nothing to do on completion. The result is already applied in onScratchStarted.
     */
    @Override
    public void onScratchComplete() {

    }

    /**
     * Only the toolbar back arrow is handled. Other ids fall through to the empty default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                handleBackPress();
                break;
            default:
                break;
        }
    }

    /**
     * Needs onViewCreated to have set intent first. An intent with a data URI, or a notification
     * launch, restarts the dashboard in a fresh task that clears the current one. Otherwise the
     * host activity simply finishes.
     */
    public void handleBackPress() {
        if (intent.getDataString() != null || fromWhere.equals("notification")) {
            Intent intents = new Intent(getActivity(), DashboardActivity.class);
            intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intents);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Shows the empty screen and hides both the grid and the offers row.
     */
    private void showEmptyView() {
        ll_emptyScreen_scratch.setVisibility(View.VISIBLE);
        rl_check_offer_view.setVisibility(View.GONE);
        ll_scratch.setVisibility(View.GONE);
    }

    /**
     * Shows the grid and offers row and hides both empty views. The offers click listener is set
     * again on every non-empty page, which only replaces the same action.
     */
    private void hideEmptyView() {
        ll_scratch.setVisibility(View.VISIBLE);
        empty_image_view.setVisibility(View.GONE);
        ll_emptyScreen_scratch.setVisibility(View.GONE);
        rl_check_offer_view.setVisibility(View.VISIBLE);
        btn_check_offers.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), OfferMainActivity.class));
        });
    }

    /**
     * Handles only OK results from the spin wheel. The response's position picks the list entry,
     * and the merge or removal then follows the same rules as in onScratchStarted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SPIN_WHEEL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The response comes back serialized under "CARD_PROCESS_RESPONSE", along with the
                // position that SpinMainActivity returns.
                CardProcessResponse pojo = (CardProcessResponse) data.getSerializableExtra("CARD_PROCESS_RESPONSE");
                if (!pojo.getData().isEmpty()) {
                    Datum mData = scratchList.get(pojo.getPosition());
                    mData.setId(pojo.getData().get(0).getId());
                    mData.setCardType(pojo.getData().get(0).getCardType());
                    mData.setType(pojo.getData().get(0).getType());
                    mData.setWinningDate(pojo.getData().get(0).getWinningDate());
                    mData.setRewardId(pojo.getData().get(0).getRewardId());
                    mData.setProcessed(pojo.getData().get(0).getProcessed());
                    mData.setProcessedAt(pojo.getData().get(0).getProcessedAt());
                    mData.setImageUrl(pojo.getData().get(0).getImageUrl());
                    mData.setImageUrlNew(pojo.getData().get(0).getImageUrlNew());
                    mData.setName(pojo.getData().get(0).getName());
                    mData.setValue(pojo.getData().get(0).getValue());
                    mData.setDisplayName(pojo.getData().get(0).getDisplayName());
                    mData.setCan_claim(pojo.getData().get(0).getCan_claim());
                    mData.setIs_claimed(pojo.getData().get(0).getIs_claimed());
                    mData.setClaim_id(pojo.getData().get(0).getClaim_id());
                    adapterRow.notifyDataSetChanged();
                    recyclerView_scrathcwin.scrollToPosition(pojo.getPosition());

                } else {
                    // Removes by object after looking it up by index, so the first element equal
                    // to that entry is removed. A grid left empty reloads page 1.
                    scratchList.remove(scratchList.get(pojo.getPosition()));
                    adapterRow.notifyDataSetChanged();
                    recyclerView_scrathcwin.scrollToPosition(0);
                    if (adapterRow.getItemCount() == 0) {
                        callApiPagination(scratchList, 1);
                    }
                }
            }
        }
    }

    /**
     * Linear search by card id that returns the first matching index. When nothing matches it
     * returns the list size, for example 3 for a three-item list. The int parameter hides the long
     * field of the same name.
     */
    private int getCardIndex(int cardId) {
        int i = 0;
        for (Datum data : scratchList) {
            if (data.getId() == (cardId)) {
                return i;
            }
            i++;
        }
        return i;
    }
}
