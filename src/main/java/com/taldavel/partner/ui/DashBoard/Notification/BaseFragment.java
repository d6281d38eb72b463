/*
 * Hosts the notification screen. Two toggle buttons swap a general or a personal child fragment
 * into frag_container, and a popup menu marks all notifications read in whichever child is
 * showing. currentFrag (0 general, 1 personal) is the shared state that ties the buttons, the
 * launched child and the menu action together, so every tab switch updates it along with the
 * button colors. ButterKnife binds the view fields in onCreateView and releases them in
 * onDestroyView.
 */
package com.taldavel.partner.ui.DashBoard.Notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;

public class BaseFragment extends Fragment  implements NotificationHandler {


    @BindView(R.id.btn_personal)
    Button btnPersonal;
    @BindView(R.id.btn_general)
    Button btnGeneral;
    Unbinder unbinder;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_popup)
    ImageView btnPopup;

    /**
     * Child fragment manager, assigned in init; the launch methods use it, so they may run only
     * after init.
     */
    FragmentManager fragmentManager;
    @BindView(R.id.frag_container)
    FrameLayout fragContainer;

    /**
     * A new instance is created on every switch to this tab, and the menu action calls the latest
     * one.
     */
    GeneralFragment generalFragment;
    PersonalFragment personalFragment;
    /**
     * 0 means the general tab and 1 the personal tab; the menu reads it to pick which child to
     * mark.
     */
    int currentFrag = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_base, container, false);
        unbinder = ButterKnife.bind(this, v);


        // Must follow bind so the button and title fields are set when init styles them.
        init();
        return v;
    }

    private void init(){

        try{
            fragmentManager = getChildFragmentManager();
            // The general tab starts highlighted; the personal branch below overrides this
            // styling.
            btnGeneral.setBackground(getResources().getDrawable(R.drawable.bg_notification_active));
            btnGeneral.setTextColor(getResources().getColor(R.color.white));
            btnPersonal.setBackground(getResources().getDrawable(R.drawable.bg_notification_inactive));
            btnPersonal.setTextColor(getResources().getColor(R.color.color_text_blue_login));
            tvToolbarTitle.setText(R.string.notification);

            Bundle bundle = getArguments();

            // With no arguments, or with arguments but no "takeTo", the general tab is shown.
            if(bundle==null){
                launchGeneralFragment();
            }else {

                String takeTo = bundle.getString("takeTo");
                // The content of takeTo is not inspected, so any non-null string opens the
                // personal tab and sets currentFrag so the menu targets that child.
                if(takeTo!=null){
                    currentFrag=1;
                    launchPersonalFragment();
                    changeButtonColor("personal");
                }else {
                    launchGeneralFragment();
                }

            }


        } catch (Exception e)
        {

        }

    }

    /**
     * Swaps active and inactive styling between the two buttons; the personal case uses the
     * right-hand drawable variants, and any other string leaves both buttons unchanged.
     */
    void changeButtonColor(String scrn){

        switch (scrn){
            case "general":
                btnGeneral.setBackground(getResources().getDrawable(R.drawable.bg_notification_active));
                btnGeneral.setTextColor(getResources().getColor(R.color.white));
                btnPersonal.setBackground(getResources().getDrawable(R.drawable.bg_notification_inactive));
                btnPersonal.setTextColor(getResources().getColor(R.color.color_text_blue_login));
                break;
                case "personal":
                    btnPersonal.setBackground(getResources().getDrawable(R.drawable.bg_notification_active_right));
                    btnPersonal.setTextColor(getResources().getColor(R.color.white));
                    btnGeneral.setBackground(getResources().getDrawable(R.drawable.bg_notification_inactive_right));
                    btnGeneral.setTextColor(getResources().getColor(R.color.color_text_blue_login));
                    break;

        }

    }

    /**
     * Each tab click sets currentFrag before replacing the child, keeping the menu target in step
     * with the visible tab.
     */
    @OnClick({R.id.btn_personal, R.id.btn_general})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_personal:
                currentFrag=1;
                changeButtonColor("personal");
                launchPersonalFragment();
                break;
            case R.id.btn_general:
                currentFrag=0;
                changeButtonColor("general");
                launchGeneralFragment();
                break;
        }
    }

    void launchGeneralFragment(){

        generalFragment = new GeneralFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container, so switching tabs discards the
        // previous child and its state.
        transaction.replace(R.id.frag_container,generalFragment);
        transaction.commit();
    }

    void launchPersonalFragment(){

        personalFragment = new PersonalFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frag_container,personalFragment);
        transaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings, so bound views must not be touched after this.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_popup)
    public void onViewClicked() {

        onMenuClick();

    }

    void onMenuClick(){

        // Anchored to btnPopup so the menu opens beside that button.
        PopupMenu popupMenu = new PopupMenu(getActivity(),btnPopup);
        popupMenu.getMenuInflater().inflate(R.menu.notification_menu,popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {


                if(item.getItemId() == R.id.mark_all_read){



                    // currentFrag selects which child receives the request.
                    if(currentFrag == 0){
                        generalFragment.markAllRead();

                    }else {
                        if(personalFragment!=null){
                            personalFragment.markAllRead();
                        }
                    }
                }

                // Returning true reports the click as handled for every item, including items
                // other than mark_all_read.
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * A value of 0 hides the popup button with GONE, so it takes no layout space; any other value
     * shows it.
     */
    public void changeMarkAllReadVisibility(int visible){

        if(visible == 0)
        btnPopup.setVisibility(View.GONE);
        else
            btnPopup.setVisibility(View.VISIBLE);
    }

    /**
     * Implements NotificationHandler by hiding the mark-all-read menu button.
     */
    @Override
    public void onNoNotificationFound() {

        changeMarkAllReadVisibility(0);
    }

    /**
     * Delegates to the hosting BaseActivity. If the host is another type or absent, the cast or
     * call throws and the exception is swallowed, so nothing is added.
     */
    public void addFragment(Fragment fragment, int containerId, boolean addToBackStack) {

        try {
            ((BaseActivity) getActivity()).addFragment(fragment, containerId, addToBackStack);

        } catch (Exception e) {

        }
    }

}
