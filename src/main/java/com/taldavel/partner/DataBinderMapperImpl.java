/*
 * Maps the app's data-binding layouts to their binding classes, in both directions. getDataBinder
 * turns a layout resource id into a local code 1 to 15 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against that layout's expected string and builds the matching
 * BindingImpl. getLayoutId goes the other way, from that tag string back to the layout resource
 * id, and convertBrIdToString turns a bindable id into its name. The lookup tables are static and
 * filled once in static initializers; the two holder classes are only initialized the first time
 * their method reads them.
 */
package com.taldavel.partner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldavel.partner.databinding.ActivityEditBankDetailBindingImpl;
import com.taldavel.partner.databinding.ActivityEditNomineeBindingImpl;
import com.taldavel.partner.databinding.ActivityPaymentConfirmationBindingImpl;
import com.taldavel.partner.databinding.ActivitySettlementBindingImpl;
import com.taldavel.partner.databinding.FragmentReportScreenBindingImpl;
import com.taldavel.partner.databinding.LayoutReferredItemBindingImpl;
import com.taldavel.partner.databinding.NewCongratulationActivityBindingImpl;
import com.taldavel.partner.databinding.NewRegisterBankDetailUiBindingImpl;
import com.taldavel.partner.databinding.NewRegisterBranchCountDetailsBindingImpl;
import com.taldavel.partner.databinding.NewRegisterCaptainDetailsBindingImpl;
import com.taldavel.partner.databinding.NewRegisterDeclarationUiBindingImpl;
import com.taldavel.partner.databinding.NewRegisterFragmentBindingImpl;
import com.taldavel.partner.databinding.NewRegisterLocationAddressBindingImpl;
import com.taldavel.partner.databinding.NewRegisterNomineeDetailBindingImpl;
import com.taldavel.partner.databinding.NewRegisterPromoterDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data-binding mapper: finds the binding class for each data-binding layout by its
 * layout id and checks the root's tag before building it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes for the switch in getDataBinder. They start at 1 because SparseIntArray.get
     * returns 0 for an absent key, so 0 has to mean "not one of this mapper's layouts"; each code
     * must stay unique and nonzero.
     */
    private static final int LAYOUT_ACTIVITYEDITBANKDETAIL = 1;
    private static final int LAYOUT_ACTIVITYEDITNOMINEE = 2;
    private static final int LAYOUT_ACTIVITYPAYMENTCONFIRMATION = 3;
    private static final int LAYOUT_ACTIVITYSETTLEMENT = 4;
    private static final int LAYOUT_FRAGMENTREPORTSCREEN = 5;
    private static final int LAYOUT_LAYOUTREFERREDITEM = 6;
    private static final int LAYOUT_NEWCONGRATULATIONACTIVITY = 7;
    private static final int LAYOUT_NEWREGISTERBANKDETAILUI = 8;
    private static final int LAYOUT_NEWREGISTERBRANCHCOUNTDETAILS = 9;
    private static final int LAYOUT_NEWREGISTERCAPTAINDETAILS = 10;
    private static final int LAYOUT_NEWREGISTERDECLARATIONUI = 11;
    private static final int LAYOUT_NEWREGISTERFRAGMENT = 12;
    private static final int LAYOUT_NEWREGISTERLOCATIONADDRESS = 13;
    private static final int LAYOUT_NEWREGISTERNOMINEEDETAIL = 14;
    private static final int LAYOUT_NEWREGISTERPROMOTERDETAILS = 15;

    /**
     * Keyed by R.layout id, valued by the local code above; its initial capacity of 15 is the
     * number of entries the static block adds.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        // Each layout id should be put once: a second put for the same id would replace the
        // earlier code, and that layout would then reach the wrong case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.activity_edit_bank_detail, LAYOUT_ACTIVITYEDITBANKDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.activity_edit_nominee, LAYOUT_ACTIVITYEDITNOMINEE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.activity_payment_confirmation, LAYOUT_ACTIVITYPAYMENTCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.activity_settlement, LAYOUT_ACTIVITYSETTLEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.fragment_report_screen, LAYOUT_FRAGMENTREPORTSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.layout_referred_item, LAYOUT_LAYOUTREFERREDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.new_congratulation_activity, LAYOUT_NEWCONGRATULATIONACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.new_register_bank_detail_ui, LAYOUT_NEWREGISTERBANKDETAILUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.new_register_branch_count_details, LAYOUT_NEWREGISTERBRANCHCOUNTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.new_register_captain_details, LAYOUT_NEWREGISTERCAPTAINDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.new_register_declaration_ui, LAYOUT_NEWREGISTERDECLARATIONUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.new_register_fragment, LAYOUT_NEWREGISTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.new_register_location_address, LAYOUT_NEWREGISTERLOCATIONADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.new_register_nominee_detail, LAYOUT_NEWREGISTERNOMINEEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.taldavel.partner.R.layout.new_register_promoter_details, LAYOUT_NEWREGISTERPROMOTERDETAILS);
    }

    /**
     * Builds the binding for a single root view, or returns null when layoutId is not in the
     * table. A known layout whose root has no tag, or the wrong tag, throws instead of returning
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_edit_nominee gives 2 here, while any unregistered layout
        // id gives 0 and falls straight through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so views of other layouts are never required
            // to carry one.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with one exact string and builds the binding only on a
            // match. A different string, or a tag that is not a String at all, fails equals and
            // throws IllegalArgumentException with the received tag in the message.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYEDITBANKDETAIL: {
                    if ("layout/activity_edit_bank_detail_0".equals(tag)) {
                        return new ActivityEditBankDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_bank_detail is invalid. Received: " + tag);
                }
                // Worked case: layoutId R.layout.activity_edit_nominee maps to 2, and a root
                // tagged "layout/activity_edit_nominee_0" yields a new
                // ActivityEditNomineeBindingImpl built on that view.
                case  LAYOUT_ACTIVITYEDITNOMINEE: {
                    if ("layout/activity_edit_nominee_0".equals(tag)) {
                        return new ActivityEditNomineeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_nominee is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAYMENTCONFIRMATION: {
                    if ("layout/activity_payment_confirmation_0".equals(tag)) {
                        return new ActivityPaymentConfirmationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_payment_confirmation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTLEMENT: {
                    if ("layout/activity_settlement_0".equals(tag)) {
                        return new ActivitySettlementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settlement is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREPORTSCREEN: {
                    if ("layout/fragment_report_screen_0".equals(tag)) {
                        return new FragmentReportScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_report_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTREFERREDITEM: {
                    if ("layout/layout_referred_item_0".equals(tag)) {
                        return new LayoutReferredItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_referred_item is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWCONGRATULATIONACTIVITY: {
                    if ("layout/new_congratulation_activity_0".equals(tag)) {
                        return new NewCongratulationActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_congratulation_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWREGISTERBANKDETAILUI: {
                    if ("layout/new_register_bank_detail_ui_0".equals(tag)) {
                        return new NewRegisterBankDetailUiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_register_bank_detail_ui is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWREGISTERBRANCHCOUNTDETAILS: {
                    if ("layout/new_register_branch_count_details_0".equals(tag)) {
                        return new NewRegisterBranchCountDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_register_branch_count_details is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWREGISTERCAPTAINDETAILS: {
                    if ("layout/new_register_captain_details_0".equals(tag)) {
                        return new NewRegisterCaptainDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_register_captain_details is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWREGISTERDECLARATIONUI: {
                    if ("layout/new_register_declaration_ui_0".equals(tag)) {
                        return new NewRegisterDeclarationUiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_register_declaration_ui is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWREGISTERFRAGMENT: {
                    if ("layout/new_register_fragment_0".equals(tag)) {
                        return new NewRegisterFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_register_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWREGISTERLOCATIONADDRESS: {
                    if ("layout/new_register_location_address_0".equals(tag)) {
                        return new NewRegisterLocationAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_register_location_address is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWREGISTERNOMINEEDETAIL: {
                    if ("layout/new_register_nominee_detail_0".equals(tag)) {
                        return new NewRegisterNomineeDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_register_nominee_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWREGISTERPROMOTERDETAILS: {
                    if ("layout/new_register_promoter_details_0".equals(tag)) {
                        return new NewRegisterPromoterDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_register_promoter_details is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP; each known code has a case
        // that either returns or throws.
        return null;
    }

    /**
     * Only a layout whose root is a merge tag is bound from several views, and none is.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Inverse of the tag check in getDataBinder. For example, "layout/new_register_fragment_0"
     * gives R.layout.new_register_fragment. The strings in InnerLayoutIdLookup must equal the ones
     * the switch cases test, or a layout found here would be rejected there.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the lookup, so InnerLayoutIdLookup is not initialized for
        // it.
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives null from the map; the check below keeps that null from being
        // unboxed, which would throw NullPointerException, and returns 0 instead.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns null for every id except 0, which maps to "_all", because SparseArray.get returns
     * null for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list holding a new base adapters mapper on every call, rather than a shared
     * instance.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class whose sKeys is filled the first time convertBrIdToString reads it, by the
     * language's class initialization rules.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Key 0 matches BR._all, the only bindable id declared.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holder class initialized on the first getLayoutId call with a non-null tag. It holds the
     * same 15 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of by local code.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

        static {
            // Each key is the same literal that the corresponding switch case in getDataBinder
            // compares against, so both tables must be edited together when a layout is added,
            // renamed or removed.
            sKeys.put("layout/activity_edit_bank_detail_0", com.taldavel.partner.R.layout.activity_edit_bank_detail);
            sKeys.put("layout/activity_edit_nominee_0", com.taldavel.partner.R.layout.activity_edit_nominee);
            sKeys.put("layout/activity_payment_confirmation_0", com.taldavel.partner.R.layout.activity_payment_confirmation);
            sKeys.put("layout/activity_settlement_0", com.taldavel.partner.R.layout.activity_settlement);
            sKeys.put("layout/fragment_report_screen_0", com.taldavel.partner.R.layout.fragment_report_screen);
            sKeys.put("layout/layout_referred_item_0", com.taldavel.partner.R.layout.layout_referred_item);
            sKeys.put("layout/new_congratulation_activity_0", com.taldavel.partner.R.layout.new_congratulation_activity);
            sKeys.put("layout/new_register_bank_detail_ui_0", com.taldavel.partner.R.layout.new_register_bank_detail_ui);
            sKeys.put("layout/new_register_branch_count_details_0", com.taldavel.partner.R.layout.new_register_branch_count_details);
            sKeys.put("layout/new_register_captain_details_0", com.taldavel.partner.R.layout.new_register_captain_details);
            sKeys.put("layout/new_register_declaration_ui_0", com.taldavel.partner.R.layout.new_register_declaration_ui);
            sKeys.put("layout/new_register_fragment_0", com.taldavel.partner.R.layout.new_register_fragment);
            sKeys.put("layout/new_register_location_address_0", com.taldavel.partner.R.layout.new_register_location_address);
            sKeys.put("layout/new_register_nominee_detail_0", com.taldavel.partner.R.layout.new_register_nominee_detail);
            sKeys.put("layout/new_register_promoter_details_0", com.taldavel.partner.R.layout.new_register_promoter_details);
        }
    }
}
