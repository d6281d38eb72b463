/*
 * Lets the user edit a nominee's name, relation and age, sends them to the nominee update
 * endpoint, and on success returns the submitted values to the launching screen as an OK result.
 * onCreate fills the fields from the intent extras. btnSubmit checks the input in a fixed order
 * and calls apiCall only when every check passes. apiCall shows the progress dialog, enqueues the
 * request and dismisses the dialog in both callbacks. Server validation errors are placed back on
 * the matching input fields.
 */
package com.taldavel.partner.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.taldavel.partner.R;
import com.taldavel.partner.common.BaseActivity;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.databinding.ActivityEditNomineeBinding;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.language.LocaleHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class EditNomineeActivity extends BaseActivity {
    private ActivityEditNomineeBinding binding;
    /**
     * Created once in onCreate and used by apiCall, which shows it before the request; both
     * onResponse and onFailure dismiss it.
     */
    private CustomProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setData runs, because setData writes into its fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_nominee);
        progressDialog = new CustomProgressDialog(this, false);
        TextView profile=findViewById(R.id.tv_toolbar_title);
        profile.setText(getResources().getString(R.string.profile));
        ImageView back_btn = findViewById(R.id.iv_toolbar_back);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setData();
    }

    /**
     * Copies the "name", "age" and "relation" extras into the three fields; getStringExtra gives
     * null for any extra that is absent.
     */
    void setData() {
        if (getIntent() != null) {
            String name = getIntent().getStringExtra("name");
            String age = getIntent().getStringExtra("age");
            String relation = getIntent().getStringExtra("relation");
            binding.edtNomineeNames1.setText(name);
            binding.editAge.setText(age);
            binding.editRelation.setText(relation);
        }
    }

    /**
     * Only the first failing check shows a toast, in this order: name, then relation, then age.
     * For example, name "A" fails the length check even if the age is also invalid.
     */
    public void btnSubmit(View view) {
        String name = binding.edtNomineeNames1.getText().toString().trim();
        String age = binding.editAge.getText().toString().trim();
        String nominee = binding.editRelation.getText().toString().trim();
        if (name.equals("")) {
            toast(getResources().getString(R.string.alert_valid_nomine));
        } else if (name.length() < 2) {
            toast(getResources().getString(R.string.alert_valid_nomine));
        } else if (nominee.equals("")) {
            toast(getResources().getString(R.string.alert_valid_nomine_relationn));
        } else if (nominee.length() < 2) {
            toast(getResources().getString(R.string.alert_valid_nomine_relationn));
        } else if (age.equals("")) {
            toast(getResources().getString(R.string.alert_valid_age));
        } else {
            // Both bounds are inclusive: "17" and "99" pass, while "16" and "100" show the age
            // alert.
            if (Integer.parseInt(age) < 17 || Integer.parseInt(age) > 99) {
                toast(getResources().getString(R.string.alert_valid_age));
            } else {
                // These keys match the error keys that apiCall reads back from a failed response,
                // so each server error can be shown on its field.
                Map<String, String> requestDataJson = new HashMap<>();
                requestDataJson.put("nominee_name", name);
                requestDataJson.put("nominee_relation", nominee);
                requestDataJson.put("nominee_age", age);
                apiCall(requestDataJson);
            }
        }

    }

    /**
     * The field texts are read again here and captured for the callback, so the result intent
     * holds the values as they were sent, even if the user edits the fields while the request is
     * running.
     */
    private void apiCall(final Map<String, String> requestDataJson) {
        String name = binding.edtNomineeNames1.getText().toString().trim();
        String age = binding.editAge.getText().toString().trim();
        String relation = binding.editRelation.getText().toString().trim();
        progressDialog.show();
        try {
            Call<ResponseBody> updateNominee = RestClient.webServices().updateNominee(requestDataJson);
            updateNominee.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        try {
                            String jsonString = "";
                            // If the body is null, jsonString stays empty and the JSONObject
                            // constructor throws. The catch below only logs it, so the screen
                            // stays open without setting a result.
                            if (response.body() != null)
                                jsonString = response.body().string();
                            JSONObject jsonResults = new JSONObject(jsonString);
                            if (jsonResults.has("message")) {
                                String msg = jsonResults.getString("message");
                                toast(msg);
                            }
                            // The launching intent is reused, with its extras overwritten by the
                            // submitted values, so the caller reads the same keys it passed in.
                            Intent mIntent = getIntent();
                            mIntent.putExtra("name", name);
                            mIntent.putExtra("relation", relation);
                            mIntent.putExtra("age", age);
                            setResult(Activity.RESULT_OK, mIntent);
                            finish();
                        } catch (Exception e) {
                            Log.e("Exception ", e.getMessage());
                        }
                    } else {
                        String error_msg = null, jsonString = "";
                        try {
                            if (response.errorBody() != null) {
                                jsonString = response.errorBody().string();
                            }
                            // the raw body is shown if it cannot be parsed as JSON
                            error_msg = jsonString;
                            JSONObject jsonObject = new JSONObject(jsonString);
                            if (jsonObject.has("message")) {
                                error_msg = jsonObject.getString("message");
                            } else {
                                error_msg = jsonString;
                            }
                            // Each key that is present overwrites error_msg, so the toast shows
                            // the last one found: age before relation, relation before name, and
                            // name before form_error. For example, if both nominee_name and
                            // nominee_age are present, both fields get an error, the toast shows
                            // the age message, and focus ends on the age field.
                            if (jsonObject.has("errors")) {
                                JSONObject error = jsonObject.getJSONObject("errors");
                                if (error.has("form_error")) {
                                    error_msg = error.getJSONArray("form_error").getString(0);
                                }
                                if (error.has("nominee_name")) {
                                    error_msg = error.getJSONArray("nominee_name").getString(0);
                                    binding.edtNomineeNames1.setError(error_msg);
                                    binding.edtNomineeNames1.requestFocus();
                                }

                                if (error.has("nominee_relation")) {
                                    error_msg = error.getJSONArray("nominee_relation").getString(0);
                                    binding.editRelation.setError(error_msg);
                                    binding.editRelation.requestFocus();
                                }
                                if (error.has("nominee_age")) {
                                    error_msg = error.getJSONArray("nominee_age").getString(0);
                                    binding.editAge.setError(error_msg);
                                    binding.editAge.requestFocus();
                                }
                            }


                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                        }
                        // The toast runs after the try block, so it shows whatever error_msg holds
                        // at the point where parsing stopped.
                        toast(error_msg);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    // Network or transport failures get one generic message, and the fields are
                    // left unchanged.
                    toast(getString(R.string.something_went_wrong_msg));
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or enqueuing the call are logged only when they
            // carry a message.
            if (e.getMessage() != null) {
                Timber.e("ERROR: %s", e.getMessage());
            }
        }
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
