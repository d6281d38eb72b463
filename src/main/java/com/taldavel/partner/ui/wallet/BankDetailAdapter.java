/*
 * Binds each bank account in the wrapper's data list to a row showing bank, holder name, number,
 * IFSC and branch, and keeps a single choice across recycled rows. An array indexed by position
 * holds the check image of whichever holder is currently bound to that row, so a click can clear
 * the other visible checks. selectedPos restores the check when a row is rebound. Clicking a row
 * broadcasts the chosen account locally under the action "custom-message", and tapping the delete
 * icon passes the account id to the EventListener given to the constructor.
 */
package com.taldavel.partner.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavel.partner.R;
import com.taldavel.partner.model.wallet.BankAccountListResponse;
import com.taldavel.partner.model.wallet.BankAccountListWrapper;
import com.taldavel.partner.util.CustomViewOutlineProvider;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import java.text.DecimalFormat;

public class BankDetailAdapter extends RecyclerView.Adapter<BankDetailAdapter.CustomViewHolder> {
    private static ImageView lastChecked;
    private static int lastCheckedPos;
    CustomViewOutlineProvider customViewOutlineProvider;
    int selection;
    private LayoutInflater layoutInflater;
    private Context context;
    private BankAccountListWrapper arrayList;
    /**
     * Slot i holds the check image of the holder now showing row i, or null once that holder has
     * moved to another row. The array is sized once from the data count in the constructor.
     */
    private ImageView[] listSelection;
    /**
     * Position of the last clicked row, -1 until a click. It survives recycling, unlike the
     * selected state of the images.
     */
    private int selectedPos = -1;
    EventListener listener;

    DecimalFormat df = new DecimalFormat("####0.00");


    public BankDetailAdapter(Context context, BankAccountListWrapper arrayList, EventListener eventListener) {
        this.context = context;
       this.listener = eventListener;
        this.arrayList = arrayList;
        layoutInflater = LayoutInflater.from(context);
        listSelection = new ImageView[arrayList.getData().size()];
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.raw_bank_acc_list, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {


        holder.mTextBankname.setText(arrayList.getData().get(position).getBank());
        holder.mTextAccountName.setText(context.getString(R.string.walllet_account)+" "+arrayList.getData().get(position).getAccountName());
        holder.mTextNum.setText(context.getString(R.string.wallet_account_no)+" "+arrayList.getData().get(position).getAccountNumber());
        holder.mTextIfsc.setText("IFSC: "+arrayList.getData().get(position).getIfsc());
        holder.mTextBranch.setText(context.getString(R.string.wallet_branch)+" "+arrayList.getData().get(position).getBranch());

        // A recycled holder may still sit in the slot of the row it showed before. Clearing that
        // slot stops clearOtherSelection and getSelectedCardPosition from acting on a view that
        // now shows a different account. For example, a holder moving from row 0 to row 9 leaves
        // slot 0 null and fills slot 9.
        for (int i = 0; i < listSelection.length; i++) {
            if (listSelection[i] == holder.imgCheck) {
                listSelection[i] = null;
            }
        }
        listSelection[position] = holder.imgCheck;
        // The check is derived again from selectedPos, because a reused view may still carry the
        // selected state from its previous row.
        holder.imgCheck.setSelected(position == selectedPos);


        holder.itemView.setTag(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                (arrayList.getData().get(position)).setSelect(true);

                if (arrayList.getData().get(position).isSelect()) {
                    holder.imgCheck.setSelected(true);
                    if (arrayList.getData().get(position) != null) {


                        // Receivers registered with LocalBroadcastManager for this action get the
                        // chosen account under the "bank_detail" extra, and the broadcast stays
                        // inside the app process.
                        Intent intent = new Intent("custom-message");
                        intent.putExtra("bank_detail", arrayList.getData().get(position));
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);


                        selectedPos = position;
                        // Only rows whose holders are bound have images to clear. Unbound rows get
                        // the correct state from selectedPos when they are next bound.
                        clearOtherSelection(position);
                    } else
                        Toast.makeText(context, context.getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
                else{
                    holder.imgCheck.setSelected(false);
                }
            }
        });


        // The adapter does not remove the row itself; the listener receives only the account id.
        holder.imgDelete.setOnClickListener(v -> {
            listener.onDeleteClick(arrayList.getData().get(position).getId());
        });

    }

    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();


            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }


    @Override
    public int getItemCount() {


        if (arrayList.getData().size() != 0)
            return arrayList.getData().size();
        else
            return 0;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgCheck;
        private CustomTextView mTextBankname,mTextAccountName,mTextNum,mTextBranch,mTextIfsc;
        private ImageView imgDelete;


        public CustomViewHolder(View view) {
            super(view);
            imgCheck = (ImageView) view.findViewById(R.id.img_check);
            imgDelete = (ImageView) view.findViewById(R.id.img_delete);

            mTextBankname = view.findViewById(R.id.textview_bank_name);
            mTextAccountName = view.findViewById(R.id.textview_account_name);
            mTextNum = view.findViewById(R.id.textview_account_num);
            mTextIfsc = view.findViewById(R.id.textview_account_ifsc);
            mTextBranch = (CustomTextView) view.findViewById(R.id.textview_bank_branch);


        }
    }
    private void clearOtherSelection(int position) {
        for (int i = 0; i < listSelection.length; i++) {
            if (i != position) {
                if (listSelection[i] != null) {
                    listSelection[i].setSelected(false);
                }
            }
        }
    }

    /**
     * Returns the index of the selected row, or -1 when none is. Rows not currently bound have no
     * image and are skipped in the scan.
     */
    public int getSelectedCardPosition() {
        for (int i = 0; i < listSelection.length; i++) {
            if (listSelection[i] != null && listSelection[i].isSelected()) {
                return i;
            }
        }
        // Reached when no bound image is checked, for example when the selected row has scrolled
        // out of view and its slot is null. The recorded click position is returned instead.
        return selectedPos; // -1 when no card selected
    }


    /**
     * Implemented by the host to act on delete taps, and called from the row's delete click
     * handler.
     */
    public interface EventListener {
        void onDeleteClick(int id);
    }


}
