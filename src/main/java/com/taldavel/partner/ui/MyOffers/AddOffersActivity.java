/*
 * Screen that either creates a new offer or edits an existing one. It goes into edit mode when
 * opened with a data URL containing "edit-offer" whose last path segment is a number, or with a
 * nonzero "id" extra; it then fetches that offer through AddOfferViewModel and fills the form when
 * the data arrives. The user enters a title and description, picks start and end dates from
 * dialogs, and toggles the active switch. Saving validates the form, builds a field map, and calls
 * addOffer or saveEditOffer depending on isEdit. The observers dismiss the progress dialog, then
 * either finish with result code 900 or show a toast.
 */
package com.taldavel.partner.ui.MyOffers;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.model.AddOfferResponseData;
import com.taldavel.partner.model.EditOfferResponse;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.language.LocaleHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class AddOffersActivity extends AppCompatActivity {

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_add_start_date)
    TextView tvAddStartDate;
    @BindView(R.id.tv_add_end_date)
    TextView tvAddEndDate;
    @BindView(R.id.btn_save_offer)
    Button btnSaveOffer;
    /**
     * Captured once when the activity is built. Both date dialogs always open on that day, not on
     * a date the user picked earlier.
     */
    final Calendar myCalendar = Calendar.getInstance();

    /**
     * startDate and endDate hold the displayed dd/MM/yyyy text. The ...ForApi pair holds the
     * year-month-day form sent to the server, and only that pair is checked by isValid.
     */
    String title,description,startDate,endDate,startDateForApi,endDateForApi;
    /**
     * 0 or 1, mirroring the switch, and sent as is_active.
     */
    int isActive =0;
    CalendarView calendarView;
    DatePicker datePicker;
    AddOfferViewModel addOfferViewModel;
    @BindView(R.id.tv_starting_date_title)
    TextView tvStartingDateTitle;
    @BindView(R.id.tv_end_date_title)
    TextView tvEndDateTitle;
    @BindView(R.id.switchButton)
    SwitchCompat switchButton;
    CustomProgressDialog customProgressDialog;
    /**
     * Becomes true only after offer details load successfully. It decides whether saving updates
     * the offer or creates a new one.
     */
    boolean isEdit = false;
    long id;
    /**
     * Kept so handleBackPress can tell whether the screen was opened from a data URL.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_offers);
        ButterKnife.bind(this);
        setStatusBarGradiant(this);
        init();
        // init must run first because it creates addOfferViewModel, which initObserver uses. A
        // fetch started in init still reaches the observer, because LiveData hands its latest
        // value to an observer once the activity is started.
        initObserver();

    }

    /**
     * Acts only on API 21 and above: it makes the status and navigation bars transparent over a
     * gradient window background.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    void init(){
        tvToolbarTitle.setText(getResources().getString(R.string.add_offer));
        customProgressDialog = new CustomProgressDialog(this,false);
        // Built directly, so every onCreate gets a new instance that is not kept when the activity
        // is recreated.
        addOfferViewModel = new AddOfferViewModel();
        calendarView = new CalendarView(this);
        datePicker = new DatePicker(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        intent = getIntent();
        if(intent!=null){
            if(intent.getDataString()!=null){
                String url = intent.getDataString();

                // For example, a URL ending ".../edit-offer/42" yields "42" after the last slash,
                // so id is 42. A non-numeric segment throws NumberFormatException, which is
                // ignored, and the "id" extra is checked next.
                if(url.contains("edit-offer")){
                    try {
                        String idi = url.substring(url.lastIndexOf("/") + 1, url.length());
                        id = Long.parseLong(idi);
                        addOfferViewModel.getOfferDetails(id);
                        customProgressDialog.show();
                        // Returning here skips the extra check, so the details are not requested a
                        // second time.
                        return;
                    }catch (NumberFormatException e){
                    }

                }
            }
            // A value of 0 counts as absent, so the screen stays in create mode.
            if(intent.getLongExtra("id",0)!=0){
                id = intent.getLongExtra("id",0);
                addOfferViewModel.getOfferDetails(id);
                customProgressDialog.show();
            }

        }


    }

    void initObserver(){

        addOfferViewModel.getAddOfferLiveData().observe(this, new Observer<Resource<AddOfferResponseData>>() {
            @Override
            public void onChanged(Resource<AddOfferResponseData> addOfferResponseDataResource) {
                // Each request is preceded by show(), so the dialog is dismissed whatever the
                // status.
                customProgressDialog.dismiss();

                switch (addOfferResponseDataResource.status) {
                    case SUCCESS: {
                        Intent intent = new Intent();
                        intent.putExtra("result", "success");
                        // The caller receives result code 900 with the extra result=success.
                        setResult(900, intent);
                        finish();
                        break;
                    }case ERROR: {
                      showToast(addOfferResponseDataResource.message);
                      break;
                    }case NO_INTERNET:{
                      showToast("Please check your internet!");
                      break;
                    }case FAILURE: {
                       showToast("Something went wrong");
                       break;
                     }
                    default:
                        showToast(addOfferResponseDataResource.message);
                }
            }
        });

        addOfferViewModel.getEditLiveData().observe(this, new Observer<Resource<EditOfferResponse>>() {
            @Override
            public void onChanged(Resource<EditOfferResponse> editOfferResponseResource) {
                customProgressDialog.dismiss();
                switch (editOfferResponseResource.status){
                    case SUCCESS:
                        showData(editOfferResponseResource.data);
                        // The button text switches to "update" once the form holds the loaded
                        // offer.
                        isEdit = true;
                        if(isEdit)
                           btnSaveOffer.setText(getResources().getString(R.string.update));
                        break;
                    case ERROR:
                        showToast(editOfferResponseResource.message);
                        break;
                    case NO_INTERNET:
                        showToast(getString(R.string.no_internet_connection_msg));
                        break;
                    case FAILURE:
                        showToast("Something went wrong");
                        break;
                    default:showToast(editOfferResponseResource.message);
                }
            }
        });

        addOfferViewModel.getSaveEditOffer().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                customProgressDialog.dismiss();
                switch (resource.status) {
                    case SUCCESS: {
                        Intent intent = new Intent();
                        intent.putExtra("result", "success");
                        setResult(900, intent);
                        finish();
                        // This toast still appears after finish(), because finish() only schedules
                        // the activity's destruction.
                        showToast("Offer Edited Successfully!");
                        break;
                    }case ERROR:
                        showToast(resource.message);
                        break;
                    case NO_INTERNET:
                        showToast(getString(R.string.no_internet_connection_msg));
                        break;
                    case FAILURE:
                        // If the failure carries no message, showToast falls back to the generic
                        // text.
                        showToast(resource.message);
                        break;

                }


            }
        });
    }



    /**
     * Expects server dates as dd/MM/yyyy and reformats them as zero-padded yyyy-MM-dd for the
     * request. Any exception is swallowed, which leaves the later fields unset; on a fresh screen
     * isValid then asks for a date. isActive is only raised to 1 here; otherwise it keeps its
     * current value.
     */
    void showData(EditOfferResponse data){
        if(data!=null){

            try {
                etTitle.setText(data.getTitle());
                etDescription.setText(data.getOfferDescription());
                startDate = data.getOfferStartDate();
                endDate = data.getOfferEndDate();
                tvAddStartDate.setText(startDate);
                tvAddEndDate.setText(endDate);
                Date startdate = new SimpleDateFormat("dd/MM/yyyy").parse(startDate);
                Date endDate = new SimpleDateFormat("dd/MM/yyyy").parse(this.endDate);
                startDateForApi  = new SimpleDateFormat("yyyy-MM-dd").format(startdate);
                endDateForApi = new SimpleDateFormat("yyyy-MM-dd").format(endDate);
                if(data.getIsActive()==0)
                    switchButton.setChecked(false);
                else {
                    switchButton.setChecked(true);
                    isActive = 1;
                }
            }catch (Exception e){}
        }

    }

    @OnClick(R.id.btn_save_offer)
    public void onViewClicked() {
        if(isValid()){
            if(isEdit){
                // Shown before the request so the matching observer's dismiss closes it.
                customProgressDialog.show();
                addOfferViewModel.saveEditOffer(id,getOffer());
            }
            else {
                customProgressDialog.show();
                addOfferViewModel.addOffer(getOffer());
            }
      }

    }

    @OnClick({R.id.tv_add_end_date, R.id.tv_add_start_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_end_date:
                setEndDate();
                break;
            case R.id.tv_add_start_date:
                setStartDate();
                break;
        }
    }

    void setStartDate(){
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthofYear, int dayofMonth) {

                // DatePicker months are 0-based, so a picked March arrives as 2 and becomes 3.
                int month = monthofYear+1;
                if(dayofMonth<10)
                      startDate = String.format("%02d", dayofMonth)+"/";
                else
                    startDate = dayofMonth+"/";

               if(month<10)
                   startDate+=String.format("%02d", month);
               else
                   startDate+=month;

               startDate +="/"+year;
               tvAddStartDate.setText(startDate);
               // For example, day 7 in month 3 displays as "07/03/<year>", but the request value
               // is "<year>-3-7" without padding, unlike the padded form built in showData.
               startDateForApi  =year+ "-"+month+"-"+dayofMonth;
            }

        },myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Same flow as setStartDate, filling the end fields. Neither picker checks the end date
     * against the start date.
     */
    void setEndDate(){
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthofYear, int dayofMonth) {

                int month = monthofYear+1;
                if(dayofMonth<10)
                    endDate = String.format("%02d", dayofMonth)+"/";
                else
                    endDate = dayofMonth+"/";

                if(month<10)
                    endDate+=String.format("%02d", month);
                else
                    endDate+=month;

                endDate +="/"+year;
                tvAddEndDate.setText(endDate);
                endDateForApi = year+"-"+month+"-"+dayofMonth;
            }

        },myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }



    /**
     * Checks run in order, and the first missing field shows its toast and stops. A title of only
     * spaces passes, since TextUtils.isEmpty tests for length 0 only.
     */
    boolean isValid(){

        if(TextUtils.isEmpty(etTitle.getText().toString())){
            showToast(getResources().getString(R.string.please_enter_offer_title));
            return false;
        }
        if(TextUtils.isEmpty(etDescription.getText().toString())){
            showToast(getResources().getString(R.string.please_enter_offer_description));
            return false;
        }
        if(TextUtils.isEmpty(startDateForApi)){
            showToast(getResources().getString(R.string.please_add_a_start_date_to_your_offer));
            return false;
        }
        if(TextUtils.isEmpty(endDateForApi)){
            showToast(getResources().getString(R.string.please_add_an__end_date_to_your_offer));
            return false;
        }

        return true;
    }

    /**
     * A null message is replaced by "Something went wrong", so a missing server or failure text
     * still shows something.
     */
    void showToast(String msg){
        if(msg!=null)
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
         else
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs after the switch has toggled, so isChecked is already the new state.
     */
    @OnClick(R.id.switchButton)
    public void onClicked() {
        if(switchButton.isChecked())
          isActive = 1;
        else
          isActive = 0;
    }


    /**
     * The "" + prefix turns each field into a String. The dates are whatever the pickers or
     * showData last stored.
     */
    HashMap<String,Object> getOffer(){
        HashMap<String,Object> hm = new HashMap<>();
        hm.put("title",""+etTitle.getText().toString());
        hm.put("description",""+etDescription.getText().toString());
        hm.put("start_date",startDateForApi);
        hm.put("end_date",endDateForApi);
        hm.put("is_active",isActive);
        return hm;
    }

    /**
     * When opened from a data URL, it finishes and starts DashboardActivity in a cleared new task,
     * so the dashboard is the only activity left. Otherwise it falls back to normal back handling.
     */
    void handleBackPress() {

        if(intent.getDataString()!=null){
            finish();
            Intent i = new Intent(this,DashboardActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
      handleBackPress();
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onVClicked() {
        handleBackPress();
    }
    /**
     * The base context passes through LocaleHelper.onAttach before the activity uses it, so
     * resources and strings are looked up through the context it returns.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
}
