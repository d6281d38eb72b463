package com.taldavel.partner.ui.ServiceCharge.ServiceChargeDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.Util;
import com.taldavel.partner.util.language.LocaleHelper;

/**
 * Shows the outcome of an online payment: the extra "status" ("success" or "failed"), the paid
 * "invoiceId" and "amount". Leaving it, by the button or by back, always returns an Intent whose
 * extra "result" is that status.
 */
public class PaymentResponseActivity extends AppCompatActivity {

    @BindView(R.id.iv_payment_status)
    ImageView ivPaymentStatus;
    @BindView(R.id.tv_payment_status)
    TextView tvPaymentStatus;
    @BindView(R.id.tv_invoice_id_value)
    TextView tvInvoiceIdValue;
    @BindView(R.id.tv_amount_value)
    TextView tvAmountValue;
    @BindView(R.id.btn_done)
    Button btnDone;

    String status = "";
    String rupeeSymbol = "₹ ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_response);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent.getStringExtra("status") != null)
            status = intent.getStringExtra("status");

        if (status.equals("success")) {
            ivPaymentStatus.setImageResource(R.drawable.ic_success_done);
            tvPaymentStatus.setText(R.string.sc_payment_successful);
        } else {
            ivPaymentStatus.setImageResource(R.drawable.ic_wallet_fail);
            tvPaymentStatus.setText(R.string.sc_payment_failed);
        }
        tvInvoiceIdValue.setText(intent.getStringExtra("invoiceId"));
        tvAmountValue.setText(rupeeSymbol + Util.getNumberInTwoDecimal(intent.getDoubleExtra("amount", 0)));
    }

    @OnClick(R.id.btn_done)
    public void onViewClicked() {
        sendResult();
    }

    /**
     * The caller reads "result" and, on "success", closes its own payment screen too.
     */
    void sendResult() {
        Intent result = new Intent();
        result.putExtra("result", status);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        sendResult();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }
}
