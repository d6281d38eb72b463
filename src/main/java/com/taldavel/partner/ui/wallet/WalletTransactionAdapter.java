/*
 * Shows a list of wallet transactions as expandable rows in a RecyclerView. onCreateViewHolder
 * inflates wallet_item_row, and a CustomViewHolder binds its views. onBindViewHolder fills a row
 * from the TransactionData at its position, choosing icon, labels and visible lines by whether the
 * type text matches the credits string and, for other rows, by the status text. It also sets a tap
 * handler on the arrow that hides or reshows the detail lines, keeping that state in the holder's
 * collapsed flag. Most text is a string resource, a space and the data value.
 */
package com.taldavel.partner.ui.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavel.partner.R;
import com.taldavel.partner.model.wallet.TransactionData;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import java.util.List;

public class WalletTransactionAdapter extends RecyclerView.Adapter<WalletTransactionAdapter.CustomViewHolder> {

   private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Rows read this list by position on every bind and tap. It is kept as passed, not copied, so
     * getItemCount follows its current size.
     */
    List<TransactionData> transactionDataList;
    // Expand/collapse toggle of the row being tapped, loaded from its holder
    Boolean click=false;
    public WalletTransactionAdapter(Context ct, List<TransactionData> transactionDataList){
        context = ct;
        layoutInflater = LayoutInflater.from(context);
        this.transactionDataList=transactionDataList;
    }
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach false gives the row layout params from the RecyclerView
        // without adding it; RecyclerView adds the view itself.
        View view = layoutInflater.inflate(R.layout.wallet_item_row, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
          // The amount text is shown as received after the rupee symbol, so any commas in it stay
          // visible.
          holder.textAmount.setText(context.getResources().getString(R.string.rupee_symbol)+" "+transactionDataList.get(position).getAmount());
         // The amount is also stripped of commas and parsed: "1,250.50" becomes "1250.50" and then
         // 1250.5. This parse sits outside the try below, so a non-numeric amount throws
         // NumberFormatException out of onBindViewHolder.
         final String amount = transactionDataList.get(position).getAmount().replace(",", "");
        Double amount1 = Double.valueOf(Double.parseDouble(amount));
        Log.e("Exception amount ",amount);

        // Any exception in the branches below is printed and stops binding at that point, leaving
        // the remaining views with the text and visibility they had before.
        try{
         // A row counts as a credit when its type text equals the credits string resource,
         // ignoring case; every other type goes to the debit branch.
         if(transactionDataList.get(position).getTypeText().equalsIgnoreCase(context.getResources().getString(R.string.credits))){
             holder.ic_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wallet_reward));
             holder.textview_status.setText(transactionDataList.get(position).getStatusText());
             holder.textBankName.setText(transactionDataList.get(position).getDescription());
             holder.textview_ref.setVisibility(View.VISIBLE);
             holder.textDate.setVisibility(View.VISIBLE);
             holder.textview_ref.setText(context.getResources().getString(R.string.tx_ref)+" "+transactionDataList.get(position).getTransactionReference());
             // The date line reads the credited_at label, a space, the time, " , " and the date.
             holder.textDate.setText(context.getResources().getString(R.string.credited_at)+" "+transactionDataList.get(position).getTime()+" , "+transactionDataList.get(position).getDate());
             if(transactionDataList.get(position).getHasTds()){
                 // If the TDS details are missing or reading them throws, this catch hides both
                 // TDS lines so no half-filled label stays on screen.
                 try{
                 holder.textview_tds_deducted.setVisibility(View.VISIBLE);
                 holder.textview_tds_rate.setVisibility(View.VISIBLE);
                 holder.textview_tds_rate.setText(context.getResources().getString(R.string.tds_rate)+" "+transactionDataList.get(position).getTdsDetails().getFinalTdsRate());
                 holder.textview_tds_deducted.setText(context.getResources().getString(R.string.tds_deducted_txt)+" "+  context.getResources().getString(R.string.rupee_symbol)+" "+transactionDataList.get(position).getTdsDetails().getFinalTdsDeducted());
             }catch (Exception e){
                     e.printStackTrace();
                     holder.textview_tds_deducted.setVisibility(View.GONE);
                     holder.textview_tds_rate.setVisibility(View.GONE);
                 }}else{
                 holder.textview_tds_deducted.setVisibility(View.GONE);
                 holder.textview_tds_rate.setVisibility(View.GONE);
             }
             // A credit without a withdrawal request hides the whole bank-account block, the
             // request date and the failure reason.
             if(transactionDataList.get(position).getWithdrawalRequest()==null){
                 holder.textAcname.setVisibility(View.GONE);
                 holder.textAcnum.setVisibility(View.GONE);
                 holder.textBankBranch.setVisibility(View.GONE);
                 holder.textview_requested_date.setVisibility(View.GONE);
                 holder.textIfsc.setVisibility(View.GONE);
                 holder.textview_pan.setVisibility(View.GONE);
                 holder.textview_reason.setVisibility(View.GONE);

             }


         }else{
             // In this branch the TDS lines and the transaction reference are hidden. Which icon
             // and lines appear depends on the status text below.
             holder.textview_tds_deducted.setVisibility(View.GONE);
             holder.textview_tds_rate.setVisibility(View.GONE);
             holder.textview_ref.setVisibility(View.GONE);
             // The status text is matched, ignoring case, against the debit_success,
             // withdraw_failed and withdraw_pending strings in that order. A status matching none
             // leaves the icon, status and description as they were.
             if(transactionDataList.get(position).getStatusText().equalsIgnoreCase(context.getResources().getString(R.string.debit_success))){
                 holder.ic_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wallet_debit));
                 holder.textview_status.setText(transactionDataList.get(position).getStatusText());
                 holder.textDate.setVisibility(View.VISIBLE);
                 holder.textDate.setText(context.getResources().getString(R.string.debited_at)+" "+transactionDataList.get(position).getTime()+" , "+transactionDataList.get(position).getDate());
                 // The UTR line is made visible only when a payment UTR exists; otherwise it keeps
                 // its current visibility.
                 if (transactionDataList.get(position).getWithdrawalRequest().getPaymentUtr() != null){
                     holder.textview_utr_no.setVisibility(View.VISIBLE);
                         holder.textview_utr_no.setText(context.getResources().getString(R.string.utr_no)+" "+transactionDataList.get(position).getWithdrawalRequest().getPaymentUtr());
                 }
             }else if(transactionDataList.get(position).getStatusText().equalsIgnoreCase(context.getResources().getString(R.string.withdraw_failed))){
                 holder.ic_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wallet_fail));
                 holder.textview_status.setText(transactionDataList.get(position).getStatusText());
                 holder.textBankName.setText(transactionDataList.get(position).getDescription());
                 holder.textview_reason.setVisibility(View.VISIBLE);
                 holder.textview_reason.setText(context.getResources().getString(R.string.reason_txt)+" "+transactionDataList.get(position).getWithdrawalRequest().getErrorMessage());
             }else if(transactionDataList.get(position).getStatusText().equalsIgnoreCase(context.getResources().getString(R.string.withdraw_pending))){
                 holder.ic_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_wallet_pending));
                 holder.textview_status.setText(transactionDataList.get(position).getStatusText());
                 holder.textBankName.setText(transactionDataList.get(position).getDescription());}

             // This runs after the status branches, so the bank name set below replaces the
             // description that the failed or pending branch set.
             if(transactionDataList.get(position).getWithdrawalRequest()!=null) {
                 holder.textAcname.setVisibility(View.VISIBLE);
                 holder.textAcnum.setVisibility(View.VISIBLE);
                 holder.textBankBranch.setVisibility(View.VISIBLE);
                 holder.textview_requested_date.setVisibility(View.VISIBLE);
                 holder.textIfsc.setVisibility(View.VISIBLE);
                 holder.textview_pan.setVisibility(View.VISIBLE);
                 holder.textAcname.setText(context.getResources().getString(R.string.acc_name)+" "+transactionDataList.get(position).getWithdrawalRequest().getBankAccount().getAccountName());
                 holder.textAcnum.setText(context.getResources().getString(R.string.acc_no)+" "+transactionDataList.get(position).getWithdrawalRequest().getBankAccount().getAccountNumber());
                 holder.textBankName.setText(transactionDataList.get(position).getWithdrawalRequest().getBankAccount().getBank());
                 holder.textBankBranch.setText(context.getResources().getString(R.string.branch1)+" "+transactionDataList.get(position).getWithdrawalRequest().getBankAccount().getBranch());
                 holder.textview_requested_date.setText(context.getResources().getString(R.string.requested_at)+" "+transactionDataList.get(position).getWithdrawalRequest().getCreatedAt());
                 holder.textIfsc.setText(context.getResources().getString(R.string.ifsc)+" "+transactionDataList.get(position).getWithdrawalRequest().getBankAccount().getIfsc());
                 holder.textview_pan.setText(context.getResources().getString(R.string.pan1)+" "+transactionDataList.get(position).getWithdrawalRequest().getBankAccount().getPan());
             }
         }
     }catch (Exception e){
            e.printStackTrace();
        }

        // A new listener replaces the previous one on each bind. It captures this call's position
        // and holder and reads the list again on every tap, so it sees the current item at that
        // index.
        holder.iv_arrow.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                // The row's own toggle is read and flipped on each tap. Rows are bound with details
                // visible, so with the initial false the first tap hides details and shows
                // ic_down. The next tap shows them and shows ic_up.
                click=holder.collapsed;
                // A true flag means the row is collapsed, so this branch expands it. The arrow
                // becomes ic_up and the lines hidden on collapse come back, each shown only when
                // the item has the data for it.
                if(click){
                    if(transactionDataList.get(position).getTypeText().equalsIgnoreCase(context.getResources().getString(R.string.credits))){
                        click=false;
                        holder.iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_up));
                        holder.textview_ref.setVisibility(View.VISIBLE);
                        holder.textDate.setVisibility(View.VISIBLE);
                        if(transactionDataList.get(position).getHasTds()){
                        holder.textview_tds_deducted.setVisibility(View.VISIBLE);
                        holder.textview_tds_rate.setVisibility(View.VISIBLE);}
                    }else{click=false;
                        holder.iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_up));
                    // The bank-account lines return only when a withdrawal request exists.
                    // textview_reason is not in this group and comes back only through the
                    // failed-status check below.
                    if(transactionDataList.get(position).getWithdrawalRequest()!=null) {
                        holder.textAcname.setVisibility(View.VISIBLE);
                        holder.textAcnum.setVisibility(View.VISIBLE);
                        holder.textBankBranch.setVisibility(View.VISIBLE);
                        holder.textview_requested_date.setVisibility(View.VISIBLE);
                        holder.textIfsc.setVisibility(View.VISIBLE);
                        holder.textview_pan.setVisibility(View.VISIBLE);
                    }
                    if(transactionDataList.get(position).getStatusText().equalsIgnoreCase(context.getResources().getString(R.string.debit_success))){
                        holder.textDate.setVisibility(View.VISIBLE);
                        if (transactionDataList.get(position).getWithdrawalRequest() != null && transactionDataList.get(position).getWithdrawalRequest().getPaymentUtr() != null) {
                            holder.textview_utr_no.setVisibility(View.VISIBLE);
                        }
                    }else if(transactionDataList.get(position).getStatusText().equalsIgnoreCase(context.getResources().getString(R.string.withdraw_failed))){
                        if(transactionDataList.get(position).getWithdrawalRequest()!=null) {
                        holder.textview_reason.setVisibility(View.VISIBLE);
                    }}} }

                else{
                    // Collapsing a credit hides the reference and TDS lines but keeps the date
                    // visible.
                    if(transactionDataList.get(position).getTypeText().equalsIgnoreCase(context.getResources().getString(R.string.credits))) {
                        click=true;
                        holder.iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_down));
                        holder.textview_ref.setVisibility(View.GONE);
                        holder.textDate.setVisibility(View.VISIBLE);
                        if(transactionDataList.get(position).getHasTds()){
                        holder.textview_tds_deducted.setVisibility(View.GONE);
                        holder.textview_tds_rate.setVisibility(View.GONE);}
                    }else{click=true;
                        holder.iv_arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_down));
                    if(transactionDataList.get(position).getWithdrawalRequest()!=null) {
                        // Collapsing a debit keeps the account name visible and hides the other
                        // account lines. A collapsed debit row still shows bank name, account
                        // name, amount and status.
                        holder.textAcname.setVisibility(View.VISIBLE);
                        holder.textAcnum.setVisibility(View.GONE);
                        holder.textBankBranch.setVisibility(View.GONE);
                        holder.textview_requested_date.setVisibility(View.GONE);
                        holder.textview_pan.setVisibility(View.GONE);
                        holder.textIfsc.setVisibility(View.GONE);
                    }
                    if(transactionDataList.get(position).getStatusText().equalsIgnoreCase(context.getResources().getString(R.string.debit_success))){
                        // For a successful debit the date and UTR lines are hidden too; a failed
                        // debit hides its reason line.
                        holder.textDate.setVisibility(View.GONE);
                        if (transactionDataList.get(position).getWithdrawalRequest() != null && transactionDataList.get(position).getWithdrawalRequest().getPaymentUtr() != null) {
                            holder.textview_utr_no.setVisibility(View.GONE);
                        }
                    }else if(transactionDataList.get(position).getStatusText().equalsIgnoreCase(context.getResources().getString(R.string.withdraw_failed))){
                        holder.textview_reason.setVisibility(View.GONE);
                    }} }
                // Writing the new state back to the holder makes the next tap take the other
                // branch; the shared click field carries it only within this call.
                holder.collapsed=click;
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactionDataList.size();
    }
    /**
     * Returning the position gives every row its own view type. RecyclerView reuses a holder only
     * for an item of the same view type, so each holder stays with one position, together with its
     * collapsed flag and the visibility changes made by taps. With n rows there are up to n
     * distinct view types.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_bank_name) CustomTextView textBankName;
        @BindView(R.id.textview_bank_branch) CustomTextView textBankBranch;
        @BindView(R.id.textview_account_ifsc) CustomTextView textIfsc;
        @BindView(R.id.textview_account_num) CustomTextView textAcnum;
        @BindView(R.id.textview_account_name) CustomTextView textAcname;
        @BindView(R.id.text_amount) CustomTextView textAmount;
        @BindView(R.id.textview_debit_date) CustomTextView textDate;
        @BindView(R.id.ic_icon) ImageView ic_icon;
        @BindView(R.id.iv_arrow) ImageView iv_arrow;
        @BindView(R.id.textview_tds_rate) CustomTextView textview_tds_rate;
        @BindView(R.id.textview_tds_deducted) CustomTextView textview_tds_deducted;
        @BindView(R.id.textview_ref) CustomTextView textview_ref;
        @BindView(R.id.textview_reason) CustomTextView textview_reason;
        @BindView(R.id.textview_utr_no) CustomTextView textview_utr_no;
        @BindView(R.id.textview_requested_date) CustomTextView textview_requested_date;
        @BindView(R.id.textview_pan) CustomTextView textview_pan;
        @BindView(R.id.textview_status) CustomTextView textview_status;
        /**
         * False means the row shows its details, as onBindViewHolder leaves it; the arrow handler
         * flips it on each tap.
         */
        Boolean collapsed=false;





        public CustomViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the matching _ViewBinding, which fills every @BindView field
            // and throws if any id is missing from the row layout.
            ButterKnife.bind( this, view);

        }
    }

}
