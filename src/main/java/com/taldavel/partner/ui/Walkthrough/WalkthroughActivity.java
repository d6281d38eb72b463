/*
 * Hosts the walkthrough as a ViewPager of seven pages, from FragmentTransaction through
 * FragmentLetsStart, each registered with an empty title. onCreate binds vp_walkthrough before
 * init runs, because init sets the adapter on it. The base context is passed through
 * LocaleHelper.onAttach so resources follow the chosen language.
 */
package com.taldavel.partner.ui.Walkthrough;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldavel.partner.R;
import com.taldavel.partner.util.language.LocaleHelper;

public class WalkthroughActivity extends AppCompatActivity {

    @BindView(R.id.vp_walkthrough)
    ViewPager vpWalkthrough;

    Intent intent;
    Adapter adapter;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walkthrough);
        ButterKnife.bind(this);
        try{
            // Portrait is locked only below API 26, and any exception from the orientation request
            // is ignored so the screen still opens.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }catch (Exception ignored){}
     intent=getIntent();
        init();
    }

    void init(){
        fragmentManager=getSupportFragmentManager();
        adapter = new Adapter(fragmentManager);
        // The order of addFrag calls is the order the pages are registered with the adapter,
        // ending with the lets-start page.
        adapter.addFrag(new FragmentTransaction(),"");
        adapter.addFrag(new FragmentServiceCharge(), "");
        adapter.addFrag(new FragmentWsp(), "");
        adapter.addFrag(new FragmentSettings(), "");
        adapter.addFrag(new FragmentHelp(), "");
        adapter.addFrag(new FragmentNotifications(), "");
        adapter.addFrag(new FragmentLetsStart(), "");
        vpWalkthrough.setAdapter(adapter);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext( LocaleHelper.onAttach(newBase));
    }



}
