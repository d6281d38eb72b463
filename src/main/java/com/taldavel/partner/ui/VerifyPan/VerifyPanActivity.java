/*
 * Collects a name, a PAN number and a date, then asks VerifyPanViewModel to submit them. The name
 * and number may be prefilled from the launching intent's extras, while the date comes only from a
 * picker that fills both the shown text and dateForApi. The verify button checks that all three
 * are non-empty, shows a progress dialog and sends the request; the observer then closes the
 * dialog and either finishes with result code 800 or shows a toast. Back navigation goes to the
 * dashboard in a new task when the launch intent carries a data URI, and otherwise behaves
 * normally.
 */
package com.taldavel.partner.ui.VerifyPan;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.language.LocaleHelper;

import java.util.Calendar;
import java.util.HashMap;

public class VerifyPanActivity extends AppCompatActivity {

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.cl_toolbar)
    ConstraintLayout clToolbar;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_pan_number)
    EditText etPanNumber;
    @BindView(R.id.et_date)
    TextView etDate;
    @BindView(R.id.btn_verify_my_acc)
    Button btnVerifyMyAcc;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    VerifyPanViewModel verifyPanViewModel;

    String panNumber;
    String vendorName;
    String dateForApi;
    String birthDate;
    /**
     * The launch intent, kept so handleBackPress can check its data URI later.
     */
    Intent intent;


    /**
     * Read once when the activity is created, so the picker always opens on that day rather than
     * on a date picked earlier.
     */
    final Calendar myCalendar = Calendar.getInstance();

    CustomProgressDialog customProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_pan);
        // Must follow setContentView, because binding looks views up in the window's content;
        // every bound field is null before this call.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        etDate.setCursorVisible(false);
        tvToolbarTitle.setText(R.string.verify_pan);

        // Obtained from the provider, so the same instance and its pending request outlive
        // configuration changes.
        verifyPanViewModel = ViewModelProviders.of(this).get(VerifyPanViewModel.class);
        intent = getIntent();

        init(intent);
        initObserver();
    }

    void init(Intent intent){

        customProgressDialog = new CustomProgressDialog(this, false);

        // Missing extras leave the fields empty for the user to fill in.
        if (intent != null){
            panNumber = intent.getStringExtra("panNumber");
            vendorName = intent.getStringExtra("vendorName");
            intent.putExtra("vendorName",  vendorName);
            intent.putExtra("panNumber",  panNumber);

            if (vendorName != null)
                etUserName.setText(vendorName);

            if (panNumber!= null)
                etPanNumber.setText(panNumber);


        }
    }

    void initObserver(){

        verifyPanViewModel.getPanVerificationLiveData().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                // Closed for every status before branching, so the dialog shown in onVerifyClicked
                // does not stay up after a result.
                customProgressDialog.dismiss();

                switch (resource.status){

                    case SUCCESS:
                        // Hands result code 800 and an empty Intent back to the caller before
                        // closing the screen.
                        setResult(800, new Intent());
                        Toast.makeText(VerifyPanActivity.this,"Pan applied for verification successfully !", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    // ERROR, FAILURE and NO_INTERNET all toast resource.message; when it is null,
                    // showToast falls back to a generic text.
                    case ERROR:
                        showToast(resource.message);
                        break;
                    case FAILURE:
                        showToast(resource.message);
                        break;
                    case NO_INTERNET:
                        showToast(resource.message);
                        break;

                }
            }
        });

    }


    /**
     * Keys the request by pan_name, pan_number and pan_date. pan_date stays null until a date is
     * picked, and isValid rules that out before this is called.
     */
    public HashMap<String, Object> getParamss() {
        HashMap<String, Object> mapForFilters = new HashMap<>();
        mapForFilters.put("pan_name", etUserName.getText().toString());
        mapForFilters.put("pan_number", etPanNumber.getText().toString());
        mapForFilters.put("pan_date", dateForApi);

        return mapForFilters;
    }

    void showToast(String message){
        if (message != null)
            Toast.makeText(this, message,Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(this, "Something went wrong",Toast.LENGTH_SHORT).show();

    }

    /**
     * Only checks for empty text: a field holding just spaces passes, and the PAN number's format
     * is not checked.
     */
    boolean isValid(){
        if (TextUtils.isEmpty(etUserName.getText().toString()))
            return false;

        if (TextUtils.isEmpty(etPanNumber.getText().toString()))
            return false;

        if (!TextUtils.isEmpty(dateForApi))
            return true;
        else
            return false;

    }

    /**
     * The dashboard is started with CLEAR_TASK and NEW_TASK, which removes this activity along
     * with the rest of its task, so no finish call is needed.
     */
    void handleBackPress(){
        if (intent.getDataString()!= null){
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }else {
            super.onBackPressed();

        }
    }


    /**
     * Both strings are rebuilt from scratch on each pick, so picking again replaces the earlier
     * date.
     */
    void setStartDate(){

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthofYear, int day) {
                // DatePicker months start at 0, hence the +1. For example, day 5, monthofYear 2
                // and year Y give birthDate "05/03/Y" for display and dateForApi "Y-3-5", whose
                // parts are not zero-padded.
                int month = monthofYear+1;
                dateForApi = "" + year;
                if (day < 10)
                    birthDate = String.format("%02d",day) + "/";
                else
                    birthDate = day + "/";

                if (month < 10)
                    birthDate = birthDate+String.format("%02d",month);
                else
                    birthDate = birthDate + month;

                birthDate = birthDate + "/"+ year;
                etDate.setText("" + birthDate);
                dateForApi = dateForApi + "-" + month + "-" + day;

            }

        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }



    @OnClick(R.id.et_date)
    public void onViewClicked() {

        setStartDate();

    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewwClicked(){
        handleBackPress();
    }

    /**
     * Routes the system back key through handleBackPress so it follows the same rule as the
     * toolbar arrow.
     */
    @Override
    public void onBackPressed() {

        handleBackPress();
    }


    @OnClick(R.id.btn_verify_my_acc)
    public void onVerifyClicked() {
        if (isValid()){
            customProgressDialog.show();
            verifyPanViewModel.verifyPan(getParamss());
        }else{
            showToast("Please enter valid data");
        }


    }

    /**
     * Wraps the base context through LocaleHelper before the activity loads resources, so
     * resources come from the context it returns.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

}
