package com.taldavel.partner.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import com.taldavel.partner.R;

/**
 * Lets the user filter the wallet transactions: all, credits ("0") or debits ("1"). The
 * "selected" argument holds the current filter, which starts checked. Tapping an option reports
 * its value ("" for all) to the target fragment through OnChangeListener and closes the dialog.
 */
public class WalletFilterDialog extends DialogFragment {

    /**
     * Implemented by the target fragment to receive the chosen filter.
     */
    public interface OnChangeListener {
        void setFilter(String selectedFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wallet_filter, container, false);
        RadioButton rbAll = view.findViewById(R.id.rb_wallet_filter_all);
        RadioButton rbCredits = view.findViewById(R.id.rb_wallet_filter_credits);
        RadioButton rbDebits = view.findViewById(R.id.rb_wallet_filter_debits);

        String selected = getArguments().getString("selected");
        if ("0".equals(selected)) {
            rbCredits.setChecked(true);
        } else if ("1".equals(selected)) {
            rbDebits.setChecked(true);
        } else {
            rbAll.setChecked(true);
        }

        rbAll.setOnClickListener(v -> report(""));
        rbCredits.setOnClickListener(v -> report("0"));
        rbDebits.setOnClickListener(v -> report("1"));
        return view;
    }

    private void report(String filter) {
        ((OnChangeListener) getTargetFragment()).setFilter(filter);
        dismiss();
    }
}
