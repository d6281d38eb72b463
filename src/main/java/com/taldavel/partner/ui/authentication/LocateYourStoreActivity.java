/*
 * Shows a map on which the partner confirms their store's position: it tracks the device location,
 * then either sends it through the view model or hands it back to the calling screen. onCreate
 * sets up the dialogs, the view model observer and the map fragment; once the map is ready,
 * onMapReady builds a two-minute location request, and enableMyLocation either asks for
 * fine-location permission or starts fused updates. Each update redraws the marker, moves the
 * camera and rebuilds apiParams, so the locate button always works with the newest fix. The
 * fromWhere extra, held in intentParam, decides whether locate returns coordinates or sends them,
 * and whether cancel goes back or logs out. A GPS prompt leads to a permission request or, through
 * the Async task, to a system dialog for turning location on, whose answer returns to
 * onActivityResult under request code 1000.
 */
package com.taldavel.partner.ui.authentication;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.ClaverTap;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;
import com.taldavel.partner.util.language.LocaleHelper;
import com.taldavel.partner.util.uiUtils.UIFunctions;

import java.util.HashMap;
import java.util.List;

/**
 * Implements the GoogleApiClient callbacks so the Async task can register this activity as the
 * client's listener; the three callback bodies are empty.
 */
public class LocateYourStoreActivity extends AppCompatActivity implements OnMapReadyCallback,
        ActivityCompat.OnRequestPermissionsResultCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
/**
 * Bound by ButterKnife; init sets its label first, and each location update sets it again
 * according to intentParam.
 */
@BindView(R.id.btn_locate)
Button mLocate;

    /**
     * Null until onMapReady runs; onResume checks it before restarting updates.
     */
    GoogleMap mGoogleMap;
    SupportMapFragment mapFrag;
    /**
     * Built in onMapReady, so onResume treats a non-null value as a sign that the map is ready.
     */
    LocationRequest mLocationRequest;
    /**
     * Newest fix from the fused client; locate() does nothing in the two create flows while this
     * is still null.
     */
    Location mLastLocation;
    /**
     * Only one marker is kept: the callback removes the previous one before adding a new one.
     */
    Marker mCurrLocationMarker;
    FusedLocationProviderClient mFusedLocationClient;
    protected View view;

    private ClaverTap clevertap;
    /**
     * Shown after the user turns location on in onActivityResult, and dismissed when the next fix
     * arrives.
     */
    CustomProgressDialog customProgressDialog;
    /**
     * Separate dialog that follows the view model's LOADING and result states.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Its label ("Cancel" or "Logout") is what onCancelClicked and handleBackPress compare to
     * decide between going back and logging out.
     */
    TextView btnCancel;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    /**
     * Launch intent, kept so fromWhere can be read again in the observer and in handleBackPress.
     */
    Intent intent;
    /**
     * Mode string: "login" by default, or the fromWhere value; "profile", "quick_on_create" and
     * "self_on_create" each change labels, parameters and what locate() does.
     */
    String intentParam;
    Dialog gpsDialog;
    /**
     * Coordinates of the newest fix, returned as extras by the success dialog.
     */
    double latitude;
    double longitude;

//    Class Data Members

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Created directly in onCreate; its response LiveData is observed in initObservers.
     */
    LocateYourStoreViewModel locateYourStoreViewModel;
    /**
     * Rebuilt by setUpdateParams on every fix and null until the first one arrives.
     */
    HashMap<String, Object> apiParams;
    /**
     * Set when permission is refused and cleared in onResumeFragments once the error dialog is
     * shown.
     */
    private boolean mPermissionDenied = false;

    String TAG="LysTag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.locate_your_store);
        // Binds the @BindView fields and @OnClick handlers; it must run before tvToolbarTitle,
        // mLocate or ivToolbarBack is used below.
        ButterKnife.bind(LocateYourStoreActivity.this);
        try {

            customProgressDialog = new CustomProgressDialog(LocateYourStoreActivity.this, false);

        // Root content view, used as the anchor for every Snackbar message shown by the observer.
        view =  findViewById(android.R.id.content);
        progressDialog = new CustomProgressDialog(LocateYourStoreActivity.this, false);
        btnCancel = findViewById(R.id.btn_cancel);

            tvToolbarTitle.setText(R.string.locate_your_store);


            locateYourStoreViewModel = new LocateYourStoreViewModel();
            // The observer is attached before any path that can call sendLocation, so no response
            // state is missed.
            initObservers();


            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(LocateYourStoreActivity.this);

            mapFrag = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            // onMapReady is called later on the main thread, and location work begins there rather
            // than here.
            mapFrag.getMapAsync(LocateYourStoreActivity.this);
            // init sets intentParam, which the location callback and locate() read; it runs here,
            // before updates can start in onMapReady.
            init();
            // The GPS prompt is shown on every creation, whether or not permission is already
            // held.
            alertBoxGpsPermission();

            ivToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
            onBackPressed();
                }
            });
        }catch (Exception e){

        }



    }

    void init(){

        try {

            intent = getIntent();

            if (intent != null) {
                // Opened without fromWhere (launch in state 101, a push, the home banner), it acts
                // as after login.
                intentParam = "login";
                // Any fromWhere value hides the back arrow first; the branches below may show it
                // again. For example, "quick_on_create" is hidden here and then made visible
                // again.
                if (intent.getStringExtra("fromWhere") != null) {
                    intentParam = intent.getStringExtra("fromWhere");
                    ivToolbarBack.setVisibility(View.GONE);
                }

                // Profile mode keeps the back arrow hidden and labels the button Cancel, so
                // pressing it goes back instead of logging out.
                if (intentParam.equals("profile")) {
                    ivToolbarBack.setVisibility(View.GONE);
                    btnCancel.setText(getResources().getString(R.string.cancel));
                } else if(intentParam.equals("quick_on_create")) {
                    ivToolbarBack.setVisibility(View.VISIBLE);
                    btnCancel.setText(getResources().getString(R.string.cancel));
                    mLocate.setText(getResources().getString(R.string.save_location));

                }else if(intentParam.equals("self_on_create")) {
                    ivToolbarBack.setVisibility(View.VISIBLE);
                    btnCancel.setText(getResources().getString(R.string.cancel));
                    mLocate.setText(getResources().getString(R.string.save_location));

                }  else {
                    ivToolbarBack.setVisibility(View.GONE);
                    btnCancel.setText(getResources().getString(R.string.logout));

                }

            }
        }catch (Exception e){

        }

    }

    /**
     * Receives fused updates on the looper passed to requestLocationUpdates, which is the main
     * looper because enableMyLocation runs on the UI thread.
     */
    LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            try
            {

                List<Location> locationList = locationResult.getLocations();
            // An empty batch is ignored, so marker, labels and parameters keep their earlier
            // values.
            if (locationList.size() > 0) {
                //The last location in the list is the newest
                Location location = locationList.get(locationList.size() - 1);
                // Closes the progress dialog shown after the user turned location on, now that a
                // fix has arrived.
                if (customProgressDialog !=null){
                    customProgressDialog.dismiss();
                }
                mLastLocation = location;
                if (mCurrLocationMarker != null) {
                    mCurrLocationMarker.remove();
                }
                  LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.title("Current Position");
                // The marker uses the composed bitmap from bitmapDescriptorFromVector, not the
                // default pin.
                markerOptions.icon(bitmapDescriptorFromVector(LocateYourStoreActivity.this, R.drawable.ic_map_marker));
                mCurrLocationMarker = mGoogleMap.addMarker(markerOptions);


            // Zoom 15.0 is roughly street level; the camera jumps with no animation on every
            // update.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));





                // The label is reset on each fix because init may have set it before any location
                // was known.
                if(intentParam.equals("quick_on_create")){
                    mLocate.setText(getResources().getString(R.string.save_location));
                }else if(intentParam.equals("self_on_create")){
                    mLocate.setText(getResources().getString(R.string.save_location));

                }else {
                    mLocate.setText(R.string.confirm_location);
                }

                latitude = location.getLatitude();
                longitude = location.getLongitude();

                // Each fix rebuilds the request parameters, so locate() always sends the newest
                // coordinates.
                setUpdateParams(location.getLatitude(),location.getLongitude());
            }
            }catch (Exception e){

            }
        }
    };


    @Override
    public void onPause() {
        super.onPause();
try {
    if (mFusedLocationClient != null) {
        // Stops updates while the screen is hidden; onResume starts them again.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }
}catch (Exception e){

}
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Updates restart only when the map is ready and permission is held; on the first
            // resume the map is usually not ready yet, so onMapReady starts them instead.
            if (mGoogleMap != null && mLocationRequest != null
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                enableMyLocation();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back button through handleBackPress, which logs out when the cancel
        // button reads Logout.
        handleBackPress();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
try {
    mGoogleMap = googleMap;

    // Terrain map; the built-in my-location button is hidden, but the blue location dot is still
    // enabled later by enableMyLocation.
    mGoogleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
    mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
    mLocationRequest = new LocationRequest();
    // Interval and fastest interval are both 120000 ms, so after the first fix new ones come in at
    // most once every two minutes.
    mLocationRequest.setInterval(120000); // two minute interval
    mLocationRequest.setFastestInterval(120000);
    mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    // Called here because it needs both mGoogleMap and mLocationRequest, and these exist only from
    // this point.
    enableMyLocation();


}catch (Exception e){

}



    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }


    /**
     * Enables the My Location layer if the fine location permission has been granted.
     */
    private void enableMyLocation() {
       try{

           // Below Android M, runtime permission checks do not apply, so updates start directly.
           if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M) {
    if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
        // Permission to access the location is missing. Show rationale and request permission
        PermissionUtils.requestPermission(this, LOCATION_PERMISSION_REQUEST_CODE,
                Manifest.permission.ACCESS_FINE_LOCATION, true);

    } else {
        // Access to the location has been granted to the app.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                Looper.myLooper());
        // setMyLocationEnabled is reached only after the permission check passes or on pre-M
        // devices, where that permission is granted at install.
        mGoogleMap.setMyLocationEnabled(true);
        mGoogleMap.setIndoorEnabled(true);
    }
           }else {
               mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback,
                       Looper.myLooper());
               mGoogleMap.setMyLocationEnabled(true);
               mGoogleMap.setIndoorEnabled(true);
           }

       }catch (Exception e){
        Log.e("Enable Location Exception",e.getMessage());
       }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Passing the result to super lets the support library deliver it to any fragments that
        // asked for it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
try {
    // alertBoxGpsPermission also requests with LOCATION_PERMISSION_REQUEST_CODE. Results from both
    // request paths arrive in this branch.
    if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
        // Only the fine-location entry in the result arrays counts; coarse alone is handled the
        // same as a refusal.
        if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Enable the my location layer if the permission has been granted.
            EnableGPSAutoMatically();
            // GPS settings are checked first, then updates start; the settings dialog may appear
            // while updates are already requested.
            enableMyLocation();

        } else {
            // Permission was denied. Display an error message
            // Display the missing permission error dialog when the fragments resume.
            mPermissionDenied = true;
        }
    }
}catch (Exception e){

    Log.e("Permission result exception",e.getMessage());
}
    }



    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        try {
        // The DialogFragment is shown here, after the fragments have resumed, and not from the
        // permission callback. The flag is cleared so one refusal gives one dialog.
        if (mPermissionDenied) {
            // Permission was not granted, display error dialog.
            showMissingPermissionError();
            mPermissionDenied = false;
        }
        }catch (Exception e){
            Log.e("Exception Denied",e.getMessage());

        }

    }

    /**
     * Displays a dialog with error message explaining that the location permission is missing.
     */
    private void showMissingPermissionError() {
        PermissionUtils.PermissionDeniedDialog
                .newInstance(true).show(getSupportFragmentManager(), "dialog");
    }


    @OnClick(R.id.btn_locate)
    public void locate(){
        // The create flows return coordinates to the caller, so without a fix the click is
        // ignored.
        if ((intentParam.equals("quick_on_create") || intentParam.equals("self_on_create")) && mLastLocation == null) {
            return;
        }
        // Both create flows open the success dialog, whose button returns the coordinates; no
        // network call is made in these modes.
        if(intentParam.equals("quick_on_create")){
            buildDialogLocationSuccess(R.style.DialogTheme,"Up - Down Animation!");
        }else if(intentParam.equals("self_on_create")){
            buildDialogLocationSuccess(R.style.DialogTheme,"Up - Down Animation!");
        }else {
            // Other modes send the params map to the view model; the outcome arrives through the
            // observer in initObservers.
            locateYourStoreViewModel.sendLocation(apiParams);
        }
    }



    private void buildDialogLocationSuccess(int animationSource, String type) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_location_update);
        // setCancelable(false) also stops cancelling by outside touch, so the dialog closes only
        // through its button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        // Full width and content height; the transparent background lets the layout's own shape
        // show.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
        
        TextView buttonAppUpdate = dialog.findViewById(R.id.button_app_update);


        // Returns RESULT_OK with location_updated "updated" and the latitude and longitude of the
        // newest fix, then closes this screen.
        buttonAppUpdate.setOnClickListener((view)->{

            try{

                Intent intent = new Intent();
                intent.putExtra("location_updated","updated");
                intent.putExtra("latitude",latitude);
                intent.putExtra("longitude",longitude);
                setResult(RESULT_OK, intent);
                dialog.dismiss();
                finish();

            }catch (Exception e){
                Log.e("LOCATION DIALOG ERROR",e.getMessage());
            }

        });
        // Applies the given style as the window animation before the dialog is shown.
        dialog.getWindow().getAttributes().windowAnimations = animationSource;


        dialog.show();

    }



//    Location Handling
    private void initObservers() {

        try {
            // Tied to this activity's lifecycle, so callbacks stop once it is destroyed.
            locateYourStoreViewModel.getResponseLocationData().observe(this, new Observer<Resource>() {
                @Override
                public void onChanged(@Nullable Resource loginResource) {
                    switch (loginResource.status) {
                        case LOADING:
                            // The same progressDialog instance is shown for LOADING and dismissed
                            // by every other state.
                            progressDialog.show();
                            break;
                        case SUCCESS:
                            progressDialog.dismiss();
                            // fromWhere is read again from the launch intent instead of relying on
                            // the current intentParam.
                            if (intent.getStringExtra("fromWhere") != null) {
                                intentParam = intent.getStringExtra("fromWhere");


                                // Profile mode returns only the location_updated flag to the
                                // caller, with no coordinates.
                                if(intentParam.equals("profile")){

                                    Intent intent = new Intent();
                                    intent.putExtra("location_updated", "updated");
                                    setResult(RESULT_OK, intent);
                                    finish();


                                }else {

                                    // Every non-profile success writes login state 100 to both
                                    // preference stores before opening the dashboard.
                                    SharedPrefUtils.setLoginState(LocateYourStoreActivity.this, 100);
                                    SecurePreferencesUtils.setLoginState(LocateYourStoreActivity.this, 100);
                                    Intent intent = new Intent(LocateYourStoreActivity.this, DashboardActivity.class);
                                    // NEW_TASK with CLEAR_TASK removes this screen and everything
                                    // below it, so back cannot return here.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            } else {
                                // With no fromWhere, meaning the default login flow, success also
                                // marks state 100 and opens the dashboard.
                                SharedPrefUtils.setLoginState(LocateYourStoreActivity.this, 100);
                                SecurePreferencesUtils.setLoginState(LocateYourStoreActivity.this, 100);
                                Intent intent = new Intent(LocateYourStoreActivity.this, DashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }

                            break;

                        case ERROR:
                            progressDialog.dismiss();
                            // ERROR shows the message carried by the resource; FAILURE and
                            // NO_INTERNET show fixed strings.
                            UIFunctions.showMessage(view,loginResource.message,Snackbar.LENGTH_LONG);
                            break;
                        case FAILURE:
                            progressDialog.dismiss();
                            UIFunctions.showMessage(view, getString(R.string.something_went_wrong_msg),  Snackbar.LENGTH_LONG);
                            break;
                        case NO_INTERNET:
                            progressDialog.dismiss();
                            UIFunctions.showMessage(view, getString(R.string.no_internet_connection_msg),  Snackbar.LENGTH_LONG);
                            break;

                        default:
                            progressDialog.dismiss();
                            UIFunctions.showMessage(view, getString(R.string.something_went_wrong_msg),
                                    Snackbar.LENGTH_LONG);
                            break;
                    }
                }
            });
        }catch (Exception e){

        }
    }

    private void  setUpdateParams(double latitude,double longitude){
        // A new map on each call means keys from an earlier mode or fix never carry over.
        apiParams = new HashMap<>();
        apiParams.put("latitude",latitude);
        apiParams.put("longitude",longitude);
        // location_updated is 1 for profile and both create modes; in the default login mode the
        // map holds only latitude and longitude.
        if(intentParam.equals("profile")){
            apiParams.put("location_updated",1);
        }else if(intentParam.equals("quick_on_create")){
            apiParams.put("location_updated",1);
        }else if(intentParam.equals("self_on_create")){
            apiParams.put("location_updated",1);
        }
    }






    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorDrawableResourceId) {
        // The background is always ic_map_marker, whatever resource is passed in.
        Drawable background = ContextCompat.getDrawable(context, R.drawable.ic_map_marker);
        background.setBounds(0, 0, background.getIntrinsicWidth(), background.getIntrinsicHeight());
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableResourceId);
        // The second drawable is offset 40 px right and 20 px down. The bitmap takes the
        // background's size, so any part past those bounds is cut off: for a 100x120 marker, the
        // overlay spans 40..140 by 20..140 and is clipped at 100 and 120.
        vectorDrawable.setBounds(40, 20, vectorDrawable.getIntrinsicWidth() + 40, vectorDrawable.getIntrinsicHeight() + 20);
        // ARGB_8888 keeps the alpha channel, so areas outside the marker stay transparent on the
        // map.
        Bitmap bitmap = Bitmap.createBitmap(background.getIntrinsicWidth(), background.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.draw(canvas);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    void alertBoxGpsPermission() {
        String message = getResources().getString(R.string.we_need_your_location_to_send_your_application_to_our_nearest_branch);
        gpsDialog = new Dialog(this);
        gpsDialog.setContentView(R.layout.layout_location_permission_popup);
        // The second call wins, so the popup can only be closed with its Okay button.
        gpsDialog.setCancelable(true);
        gpsDialog.setCancelable(false);
        Button btnOkay = gpsDialog.findViewById(R.id.btn_okay);
        TextView tv = gpsDialog.findViewById(R.id.tv_dynamic_location_message);
        tv.setText(message);
        btnOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gpsDialog.dismiss();

                // Permission is requested only when neither fine nor coarse is held; if either is
                // held, the code goes straight to the GPS settings check.
                if (ActivityCompat.checkSelfPermission(LocateYourStoreActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(LocateYourStoreActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Asks for both coarse and fine location under the shared request code, so the
                    // answer is handled in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(LocateYourStoreActivity.this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
                } else {
                    EnableGPSAutoMatically();
                }
            }
        });
        // Transparent window background so only the popup layout's own drawing is visible.
        gpsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        gpsDialog.show();
    }

    //    Location Handling
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code passed to startResolutionForResult in the Async task.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");

                // The progress dialog stays up until the location callback dismisses it on the
                // next fix.
                customProgressDialog.show();
                enableMyLocation();
            }
            if (resultCode == RESULT_CANCELED) {
                // On cancel the client is dropped, so the next EnableGPSAutoMatically call builds
                // a new one and the settings prompt can appear again.
                if (googleApiClient != null) {
                    googleApiClient.disconnect();
                }
                googleApiClient = null;
            }
        }
    }

    /**
     * Runs the settings check off the UI thread; while googleApiClient is non-null the task
     * returns null and nothing is shown.
     */
    private void EnableGPSAutoMatically() {
        new Async().execute();
    }

    /**
     * Non-null from the first settings check until the user cancels the GPS dialog; onDestroy
     * disconnects it.
     */
    GoogleApiClient googleApiClient = null;

    @Override
    public void onConnected(@Nullable Bundle bundle) {


    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    @OnClick(R.id.btn_cancel)
    public void onCancelClicked(){
        // The label set by init decides: Logout goes through handleBackPress and logs out, and any
        // other label simply goes back.
        if(btnCancel.getText().equals(getResources().getString(R.string.logout))){
            handleBackPress();
        }else {
            super.onBackPressed();
        }

    }

    void handleBackPress(){
        // fromWhere is read again so intentParam matches the launch intent before deciding.
        if (intent.getStringExtra("fromWhere") != null) {
            intentParam = intent.getStringExtra("fromWhere");
        }
        // intentParam is already set by init, so in practice the button label decides the branch.
        if(intentParam !=null && !btnCancel.getText().equals(getResources().getString(R.string.logout))){
            super.onBackPressed();
        }else {
            // Clears both preference stores except the language setting before logging out, so the
            // login screen keeps the chosen locale.
            SharedPrefUtils.clearAllExceptLanguage(LocateYourStoreActivity.this);
            SharedPrefUtils.logOut(LocateYourStoreActivity.this);
            SecurePreferencesUtils.clearAllExceptLanguage(LocateYourStoreActivity.this);
            SecurePreferencesUtils.logOut(LocateYourStoreActivity.this);

            Intent intent = new Intent(LocateYourStoreActivity.this, LoginActivity.class);
            // Clears the task so back from the login screen cannot reopen this signed-in flow.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }


    }


    //    Location Handling

    class Async extends AsyncTask<String, String, LocationSettingsRequest.Builder> {
        @Override
        protected LocationSettingsRequest.Builder doInBackground(String... strings) {
            // Builds and connects the client only on the first run; later runs return null, and
            // onPostExecute then does nothing.
            if (googleApiClient == null) {
                googleApiClient = new GoogleApiClient.Builder(LocateYourStoreActivity.this)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(LocateYourStoreActivity.this)
                        .addOnConnectionFailedListener(LocateYourStoreActivity.this).build();
                googleApiClient.connect();
                // High-accuracy request with 30 s and 5 s intervals, used only to ask whether
                // settings allow it; actual updates use mLocationRequest.
                LocationRequest locationRequest = LocationRequest.create();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(30 * 1000);
                locationRequest.setFastestInterval(5 * 1000);
                return new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            }
            return null;
        }

        @Override
        protected void onPostExecute(LocationSettingsRequest.Builder builder) {
            if (builder != null) {
                super.onPostExecute(builder);
                // setAlwaysShow asks the system to show the enable-location dialog even if it was
                // dismissed before.
                builder.setAlwaysShow(true);
                // The settings check runs through googleApiClient, and its answer arrives in the
                // callback below on the main thread.
                PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(@NonNull LocationSettingsResult result) {
                        final com.google.android.gms.common.api.Status status = result.getStatus();
                        final LocationSettingsStates state = result.getLocationSettingsStates();
                        switch (status.getStatusCode()) {
                            // When settings are already satisfied nothing more is done here;
                            // updates are requested separately through enableMyLocation.
                            case LocationSettingsStatusCodes.SUCCESS:
                                // All location settings are satisfied.
                                break;
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied.But could be fixed by showing the user
                                //a dialog.
                                try {
                                    // Show the dialog by calling startResolutionForResult(),
                                    //and check the result in onActivityResult().
                                    // Ask to turn on GPS automatically
                                    status.startResolutionForResult(LocateYourStoreActivity.this, 1000);
                                } catch (IntentSender.SendIntentException e) {
                                    // Ignore the error.
                                }
                                break;
                            // No dialog is possible in this case, so location stays off and no fix
                            // arrives to close any progress dialog.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                // Location settings are not satisfied.However, we have
                                //no way to fix the settings so we won't show the dialog.
                                break;
                        }
                    }
                });
            }

        }
    }






    // LifeCycle Methods

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates and disconnects the settings client so neither calls back into a destroyed
        // activity.
        if (mFusedLocationClient != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }

    }


//    ****************************** Base Context ***********************
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper before onCreate, so every string resource in
        // this screen resolves in the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    //****************************** Base Context ***********************

}
