/*
 * Binds reward cards from a shared list into scratch-card rows and routes taps on them. Unused
 * cards show only their image and a tap prompt that differs for spin-wheel cards. Revealed cards
 * also show claim status, the winning date and a title built from their type and value. A tap on a
 * spin-wheel card with wheel options goes to scratchdialogClick's spin-wheel launcher. A
 * claimable, unclaimed revealed card goes to ScratchClickLisner's claim callback, and other cards
 * open the scratchdialogClick dialog.
 */
package com.taldavel.partner.ui.Rewards.scratch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldavel.partner.R;
import com.taldavel.partner.model.reward_model.Datum;
import com.taldavel.partner.util.Log;

import java.util.List;

public class ScratchwinAdapterRow extends RecyclerView.Adapter<ScratchwinAdapterRow.CustomViewHolder> {

    private LayoutInflater layoutInflater;
    /**
     * Held by reference and read again at tap time, so changes to the caller's list show up here;
     * callers must notify the adapter after changing it.
     */
    private List<Datum> getlist;
    private Context context;
    scratchdialogClick click;
    ScratchClickLisner listener;

    public ScratchwinAdapterRow(Context context, List<Datum> getlist, ScratchClickLisner listener, scratchdialogClick click) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.click = click;
        this.getlist = getlist;
        this.listener = listener;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_scratchwin, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        try {
            // A recycled card shows no earlier card's picture when this one has none.
            Glide.with(context).clear(holder.img_api_imgview);
            holder.img_api_imgview.setImageDrawable(null);
            // Card type is matched case-insensitively here; an unused card shows only its image
            // and a tap prompt.
            if (getlist.get(position).getCardType().equalsIgnoreCase("unused-card")) {
                if (getlist.get(position).getType().equals("spin-wheel")) {
                    if (getlist.get(position).getImageUrl() != null) {
                        Glide.with(context).load(getlist.get(position).getImageUrl()).into(holder.img_api_imgview);
                    }
                    holder.tvSpin.setVisibility(View.VISIBLE);
                    holder.tvSpin.setText(context.getResources().getString(R.string.tap_to_spin));

                } else {
                    if (getlist.get(position).getImageUrl() != null) {
                        Glide.with(context).load(getlist.get(position).getImageUrl()).into(holder.img_api_imgview);
                    }
                    holder.tvSpin.setVisibility(View.VISIBLE);
                    holder.tvSpin.setText(context.getResources().getString(R.string.tap_scratch));
                }
                // INVISIBLE rather than GONE keeps the bottom strip's layout space, so unused and
                // revealed rows keep the same shape.
                holder.bottomView.setVisibility(View.INVISIBLE);
            } else {
                holder.bottomView.setVisibility(View.VISIBLE);
                holder.tvSpin.setVisibility(View.GONE);
                if (getlist.get(position).getImageUrl() != null) {
                    Glide.with(context).load(getlist.get(position).getImageUrl()).into(holder.img_api_imgview);
                }
                // Claimed is checked first, so a card flagged both claimed and claimable reads as
                // claimed; with neither flag the status line is hidden.
                if (getlist.get(position).getIs_claimed()) {
                    holder.tv_claimed.setVisibility(View.VISIBLE);
                    holder.tv_claimed.setText(context.getResources().getString(R.string.prize_claimed));
                    holder.tv_claimed.setTextColor(context.getResources().getColor(R.color.tv_light));
                } else if (getlist.get(position).getCan_claim()) {
                    holder.tv_claimed.setVisibility(View.VISIBLE);
                    holder.tv_claimed.setText(context.getResources().getString(R.string.claim_your_prize));
                    holder.tv_claimed.setTextColor(context.getResources().getColor(R.color.color_blue_thin));
                } else {
                    holder.tv_claimed.setVisibility(View.GONE);
                }
                holder.date.setText(getlist.get(position).getWinningDate());
                // Title depends on type: voucher and cash put the rupee symbol string before the
                // value, wsp and wrp put their unit string after it, and other types append the
                // name; for example a wsp card with display name Bonus and value 50 reads "Bonus
                // 50 " followed by the wsp string.
                if (getlist.get(position).getType().equalsIgnoreCase("voucher")) {
                    holder.tv_scratch_sard_title.setText(getlist.get(position).getDisplayName() + " " + context.getResources().getString(R.string.rupee_symbol) + " " + getlist.get(position).getValue());
                } else if (getlist.get(position).getType().equalsIgnoreCase("wsp")) {
                    holder.tv_scratch_sard_title.setText(getlist.get(position).getDisplayName() + " " + getlist.get(position).getValue() + " " + context.getResources().getString(R.string.wsp));
                } else if (getlist.get(position).getType().equalsIgnoreCase("wrp")) {
                    holder.tv_scratch_sard_title.setText(getlist.get(position).getDisplayName() + " " + getlist.get(position).getValue() + " " + context.getResources().getString(R.string.wrp));
                } else if (getlist.get(position).getType().equalsIgnoreCase("cash")) {
                    holder.tv_scratch_sard_title.setText(getlist.get(position).getDisplayName() + " " + context.getResources().getString(R.string.rupee_symbol) + " " + getlist.get(position).getValue());
                } else {
                    holder.tv_scratch_sard_title.setText(getlist.get(position).getDisplayName() + " " + getlist.get(position).getName());
                }
            }
            // The handler captures the bound position and looks the card up again when tapped.
            holder.rl_card_click.setOnClickListener(view -> {
                // Spin-wheel matching here is case-sensitive; a spin-wheel card with no wheel
                // options ignores the tap, and the claim checks below are skipped for every
                // spin-wheel card.
                if (getlist.get(position).getType().equals("spin-wheel")) {
                    if(getlist.get(position).getSpinWheelOptions().size() != 0) {
                        click.launchSpinWheelActivity(position, getlist.get(position));
                    }
                    return;
                }
                Datum datum = getlist.get(position);
                if (!datum.getCardType().equalsIgnoreCase("unused-card")) {
                    // Claimable, unclaimed prizes open the claim screen; others show the card dialog
                    if (datum.getCan_claim() && !datum.getIs_claimed()) {
                        if (listener != null) {
                            listener.onclamimpriceClick(position, datum);
                        }
                    } else {
                        if (click != null) {
                            click.onDialogopen(position, datum);
                        }
                    }
                } else {
                    // Unused cards that are not spin wheels always open the dialog.
                    if (click != null) {
                        click.onDialogopen(position, datum);
                    }

                }
            });
        } catch (Exception e) {
            // Any exception while binding, such as a null card type, is logged and the row keeps
            // whatever was set before it was thrown.
            Log.e("Exception", e.getMessage());
        }


    }

    @Override
    public int getItemCount() {
        return getlist.size();
    }

    /**
     * Looks up each row's views once when the row is created, so each bind reuses them.
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder {
        ImageView img_api_imgview;
        TextView tv_claimed, tv_scratch_sard_title, date, tvSpin;
        FrameLayout rl_card_click;
        LinearLayout bottomView;

        public CustomViewHolder(View view) {
            super(view);
            this.tv_scratch_sard_title = (TextView) view.findViewById(R.id.tv_scratch_card_title);
            this.img_api_imgview = (ImageView) view.findViewById(R.id.img_api_imgview);
            this.rl_card_click = (FrameLayout) view.findViewById(R.id.rl_card_click);
            this.date = (TextView) view.findViewById(R.id.tv_date);
            this.bottomView = (LinearLayout) view.findViewById(R.id.ll_bottom_view);
            this.tvSpin = (TextView) view.findViewById(R.id.tv_spin);
            this.tv_claimed = (TextView) view.findViewById(R.id.tv_claimed);

        }
    }
}
