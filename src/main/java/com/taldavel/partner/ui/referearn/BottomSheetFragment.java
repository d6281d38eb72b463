/*
 * Shows a filter sheet over the earnings details screen with two tabs: one picks a single status
 * and the other toggles any of four service types. On creation it reads the saved status and the
 * comma-separated service codes from secure preferences and ticks the matching boxes. As the user
 * taps, the selection is kept in isConfirmed and serviceType, and each tap re-runs showHideApply
 * so Apply is enabled only when something is chosen. Apply writes both values back to preferences
 * and Clear writes empty values. Either one then calls the host EarningDetailsActivity's onResume
 * and dismisses the sheet, so the host reloads with the stored filter.
 */
package com.taldavel.partner.ui.referearn;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.taldavel.partner.R;
import com.taldavel.partner.util.Constants;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.uiUtils.CustomTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomSheetFragment extends BottomSheetDialogFragment {

    ImageView ivClose,ivShoppingSite,ivPartner,ivBillPay,ivVoucher,ivConfirmed,ivProvisional;
    LinearLayout llShoppingSite,llBillPay,llPartner,llBrandVoucher,llStatus,llServices,llConfirmed,llProvisional;
    /**
     * Each flag mirrors whether its service code is currently in serviceType, so the row's click
     * handler knows whether to add or remove that code.
     */
    boolean isShoppingSite,isPartner,isVoucher,isBillPay;
    CustomTextView txtApply,txtClear;
    TextView txtServices,txtStatus;
    View viewStatus,viewServices;
    SecurePreferencesUtils mPrefUtils;
    /**
     * Status filter: "1" for confirmed, "0" for provisional, empty for none chosen. It starts
     * empty and is replaced by the stored value in onCreateView.
     */
    String isConfirmed="";
    /**
     * Service codes picked so far: "0" shopping site, "1" bill pay, "2" partner, "3" voucher.
     * Their order follows the stored list and then the order of taps.
     */
    List<String> serviceType=new ArrayList<>();
    public BottomSheetFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_filter, container, false);
        mPrefUtils = new SecurePreferencesUtils(getActivity());
        txtServices=view.findViewById(R.id.txt_services);
        txtStatus=view.findViewById(R.id.txt_status);
        txtClear=view.findViewById(R.id.txt_clear);
        viewServices=view.findViewById(R.id.view_services);
        viewStatus=view.findViewById(R.id.view_status);
        llStatus=view.findViewById(R.id.ll_status);
        llServices=view.findViewById(R.id.ll_services);
        llConfirmed=view.findViewById(R.id.ll_confirmed);
        llProvisional=view.findViewById(R.id.ll_provisional);
        llShoppingSite=view.findViewById(R.id.ll_shopping_site);
        llBillPay=view.findViewById(R.id.ll_bill_pay);
        llBrandVoucher=view.findViewById(R.id.ll_voucher);
        llPartner=view.findViewById(R.id.ll_partner);
        txtApply=view.findViewById(R.id.txt_apply);
        ivShoppingSite=view.findViewById(R.id.iv_shopping);
        ivBillPay=view.findViewById(R.id.iv_bill_pay);
        ivPartner=view.findViewById(R.id.iv_partner);
        ivVoucher=view.findViewById(R.id.iv_voucher);
        ivConfirmed=view.findViewById(R.id.iv_confirmed);
        ivProvisional=view.findViewById(R.id.iv_provisional);
        ivClose=view.findViewById(R.id.iv_close);

        // checkData treats a null or empty stored value alike, as no status chosen.
        isConfirmed=mPrefUtils.getString(Constants.IS_CONFIRMED);
        String services=mPrefUtils.getString(Constants.SERVICE_LIST);
        // The stored list is split on commas and any spaces around them, so "0 , 2" becomes ["0",
        // "2"]. A null or empty value leaves serviceType empty.
        if (services!=null&&!services.equalsIgnoreCase("")) {
            serviceType.clear();
            serviceType.addAll(Arrays.asList(services.split("\\s*,\\s*")));
        }
        // checkData must run after every view is bound, because it sets their icons and the four
        // service flags that the click handlers below depend on.
        checkData(isConfirmed,serviceType);
        showHideApply(isConfirmed,serviceType);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Switching to the Services tab shows its panel, whitens its label, greys the Status label
        // and shows the services underline view. The Status tab does the reverse and hides that
        // underline view.
        txtServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llStatus.setVisibility(View.GONE);
                llServices.setVisibility(View.VISIBLE);
                txtServices.setBackgroundColor(getResources().getColor(R.color.white));
                txtStatus.setBackgroundColor(getResources().getColor(R.color.light_gray));
                viewServices.setVisibility(View.VISIBLE);
            }
        });
        txtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llServices.setVisibility(View.GONE);
                llStatus.setVisibility(View.VISIBLE);
                txtStatus.setBackgroundColor(getResources().getColor(R.color.white));
                txtServices.setBackgroundColor(getResources().getColor(R.color.light_gray));
                viewServices.setVisibility(View.GONE);

            }
        });
        // Once the dialog is shown, ll_internal has been laid out, so its height can be used as
        // the peek height of both the sheet's outer container and ll_internal itself. This lets
        // the collapsed sheet show the whole filter panel, and requestLayout applies the new peek
        // height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog dialog1 = (BottomSheetDialog) dialog;

                // coordinator layout
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) dialog1.findViewById(R.id.coordinatorLayout);

                // linear layout
                LinearLayout linearLayout = (LinearLayout) dialog1.findViewById(R.id.ll_internal);

                // bottom sheet behaviour
                BottomSheetBehavior<LinearLayout> bottomSheetBehavior= BottomSheetBehavior.from(linearLayout);

                // coordinator layout behaviour
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) coordinatorLayout.getParent());
                behavior.setPeekHeight(linearLayout.getHeight());
                bottomSheetBehavior.setPeekHeight(linearLayout.getHeight());
                coordinatorLayout.getParent().requestLayout();

            }
        });
        txtClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
            }
        });
        // Confirmed and provisional act as one radio pair: picking either ticks it and unticks the
        // other. Only Clear returns the status to none.
        llConfirmed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isConfirmed="1";
                ivConfirmed.setImageResource(R.drawable.ic_selected_checkbox_icon);
                ivProvisional.setImageResource(R.drawable.ic_unselected_checkbox_icon);
                showHideApply(isConfirmed,serviceType);
            }
        });
        llProvisional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isConfirmed="0";
                ivProvisional.setImageResource(R.drawable.ic_selected_checkbox_icon);
                ivConfirmed.setImageResource(R.drawable.ic_unselected_checkbox_icon);
                showHideApply(isConfirmed,serviceType);
            }
        });
        llShoppingSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because pos is an int, List.remove(int) removes by index, which takes out the
                // first "0" in the list. The flag then goes false and the icon is unticked.
                if (!isShoppingSite){
                    serviceType.add("0");
                    isShoppingSite=true;
                    ivShoppingSite.setImageResource(R.drawable.ic_selected_checkbox_icon);
                }
                else {

                    int pos = serviceType.indexOf("0");
                    serviceType.remove(pos);
                    isShoppingSite=false;
                    ivShoppingSite.setImageResource(R.drawable.ic_unselected_checkbox_icon);
                }
                showHideApply(isConfirmed,serviceType);
            }
        });

        // Same toggle as the shopping site row, here for code "2". The bill pay and voucher rows
        // below use "1" and "3".
        llPartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPartner){
                    serviceType.add("2");
                    isPartner=true;
                    ivPartner.setImageResource(R.drawable.ic_selected_checkbox_icon);            }
                else {
                    int pos = serviceType.indexOf("2");
                    serviceType.remove(pos);
                    isPartner=false;
                    ivPartner.setImageResource(R.drawable.ic_unselected_checkbox_icon);
                }
                showHideApply(isConfirmed,serviceType);
            }
        });

        llBillPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBillPay){
                    serviceType.add("1");
                    isBillPay=true;
                    ivBillPay.setImageResource(R.drawable.ic_selected_checkbox_icon);            }
                else {
                    int pos = serviceType.indexOf("1");
                    serviceType.remove(pos);
                    isBillPay=false;
                    ivBillPay.setImageResource(R.drawable.ic_unselected_checkbox_icon);
                }
                showHideApply(isConfirmed,serviceType);
            }
        });
        llBrandVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isVoucher){
                    serviceType.add("3");
                    isVoucher=true;
                    ivVoucher.setImageResource(R.drawable.ic_selected_checkbox_icon);            }
                else {
                    int pos = serviceType.indexOf("3");
                    serviceType.remove(pos);

                    isVoucher=false;
                    ivVoucher.setImageResource(R.drawable.ic_unselected_checkbox_icon);
                }
                showHideApply(isConfirmed,serviceType);
            }
        });
        txtApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // List.toString gives "[0, 2]". Stripping the brackets and the ", " separators
                // stores "0,2", the format that the split in onCreateView reads back. An empty
                // list gives "[]", which becomes an empty string.
                mPrefUtils.setString(Constants.IS_CONFIRMED, isConfirmed);
                String serv=serviceType.toString();
                String servi=serv.substring(1, serv.length()-1);
                String serviceList=servi.replace(", ",",");
                mPrefUtils.setString(Constants.SERVICE_LIST,serviceList );
                // The host activity's onResume is called directly, so it reloads with the filter
                // just saved before the sheet closes.
                if ((EarningDetailsActivity) getActivity()!= null) {
                    ((EarningDetailsActivity) getActivity()).onResume();
                }
                dismiss();
            }
        });
        return view;
    }

    /**
     * Apply is set to half opacity and disabled only when no status and no service are chosen.
     * Otherwise it is fully opaque and enabled, and its parent is asked to give it focus.
     */
    private void showHideApply(String isConfirmed, List<String> serviceType) {
        if (isConfirmed.equalsIgnoreCase("") && serviceType.size()==0){
            txtApply.setAlpha(.5f);
            txtApply.setEnabled(false);
        }
        else {
            txtApply.setAlpha(1f);
            txtApply.setEnabled(true);
            txtApply.getParent().requestChildFocus(txtApply,txtApply );
        }
    }

    /**
     * Clearing resets the in-memory selection and all icons and stores empty status and service
     * values. It then refreshes the host and closes, so no separate Apply is needed.
     */
    private void clearData() {
            isConfirmed="";
            serviceType.clear();
            isShoppingSite=false;
            isPartner=false;
            isBillPay=false;
            isVoucher=false;
            ivProvisional.setImageResource(R.drawable.ic_unselected_checkbox_icon);
            ivConfirmed.setImageResource(R.drawable.ic_unselected_checkbox_icon);
            ivShoppingSite.setImageResource(R.drawable.ic_unselected_checkbox_icon);
            ivBillPay.setImageResource(R.drawable.ic_unselected_checkbox_icon);
            ivVoucher.setImageResource(R.drawable.ic_unselected_checkbox_icon);
            ivPartner.setImageResource(R.drawable.ic_unselected_checkbox_icon);
        showHideApply(isConfirmed,serviceType);
        mPrefUtils.setString(Constants.IS_CONFIRMED, "");
        mPrefUtils.setString(Constants.SERVICE_LIST,"" );
        if ((EarningDetailsActivity) getActivity()!= null) {
            ((EarningDetailsActivity) getActivity()).onResume();
        }
        dismiss();
    }

    /**
     * Ticks the status box that matches the stored value, treating any non-empty value other than
     * "1" as provisional. It then ticks each service row whose code appears in the list and sets
     * that row's flag; codes outside "0" to "3" are ignored. Service icons are only ever ticked
     * here, never unticked.
     */
    private void checkData(String isConfirmed, List<String> serviceType) {
        if (isConfirmed!=null&&!isConfirmed.equalsIgnoreCase("")){
            if (isConfirmed.equalsIgnoreCase("1")){
                ivConfirmed.setImageResource(R.drawable.ic_selected_checkbox_icon);
                ivProvisional.setImageResource(R.drawable.ic_unselected_checkbox_icon);
            }
            else {
                ivProvisional.setImageResource(R.drawable.ic_selected_checkbox_icon);
                ivConfirmed.setImageResource(R.drawable.ic_unselected_checkbox_icon);
            }
        }
        else {
            ivProvisional.setImageResource(R.drawable.ic_unselected_checkbox_icon);
            ivConfirmed.setImageResource(R.drawable.ic_unselected_checkbox_icon);
        }
        for(int i=0;i<serviceType.size();i++){
            if (serviceType.get(i).equalsIgnoreCase("0")){
                ivShoppingSite.setImageResource(R.drawable.ic_selected_checkbox_icon);
                isShoppingSite=true;
            }
            if (serviceType.get(i).equalsIgnoreCase("1")){
                ivBillPay.setImageResource(R.drawable.ic_selected_checkbox_icon);
                isBillPay=true;
            }
            if (serviceType.get(i).equalsIgnoreCase("2")){
                ivPartner.setImageResource(R.drawable.ic_selected_checkbox_icon);
                isPartner=true;
            }
            if (serviceType.get(i).equalsIgnoreCase("3")){
                ivVoucher.setImageResource(R.drawable.ic_selected_checkbox_icon);
                isVoucher=true;
            }
        }
    }
}
