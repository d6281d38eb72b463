package com.taldavel.partner.ui.authentication.registration.new_self_registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.taldavel.partner.R;
import com.taldavel.partner.databinding.NewCongratulationActivityBinding;
import com.taldavel.partner.util.language.LocaleHelper;

/**
 * Shown once the self-registration form is submitted: the form is now under review. Continue
 * opens the submitted form read-only.
 */
public class NewCongratulationsActivity extends AppCompatActivity {

    private NewCongratulationActivityBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.new_congratulation_activity);

        // The toolbar is a plain included layout, so its views are looked up inside it.
        TextView title = binding.toolLay.findViewById(R.id.tv_toolbar_title);
        title.setText(getString(R.string.self_registration));
        ImageView back = binding.toolLay.findViewById(R.id.iv_toolbar_back);
        back.setOnClickListener(v -> onBackPressed());

        binding.iv.setImageResource(R.drawable.ic_success_done);
        binding.tv.setText(getString(R.string.reg_form_submitted));

        // "isView" makes NewMainRegisterActivity hide its save buttons when the server reports
        // the form as view-only; the task is cleared so back does not return here.
        binding.btnContinue.setOnClickListener(v -> {
            Intent intent = new Intent(this, NewMainRegisterActivity.class);
            intent.putExtra("isView", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }
}
