/*
 * Shows the bank-list withdraw screen inflated from bank_list_withdraw_fragment. It looks up the
 * main layout and the name input, and sends clicks on the add-address button to this fragment's
 * onClick.
 */
package com.taldavel.partner.ui.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.taldavel.partner.R;
import com.taldavel.partner.util.uiUtils.CustomEditText;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class WithDrawMoneyMainFragment extends WalletBaseFragment implements View.OnClickListener {
    private CustomTextView tvType;
    private TextInputLayout inputLayoutName;
    private CustomEditText edtName;
    private RecyclerView rcVWinner;
    private LinearLayout homeMain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root returns the view unattached and without layout params from
        // container; the fragment attaches it.
        return inflater.inflate(R.layout.bank_list_withdraw_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeMain = (LinearLayout) view.findViewById(R.id.home_main);

        inputLayoutName = (TextInputLayout) view.findViewById(R.id.input_layout_name);
        // This fragment receives the button's clicks, and onClick switches on the clicked view's
        // id.
        view.findViewById(R.id.button_addaddress).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }


}
