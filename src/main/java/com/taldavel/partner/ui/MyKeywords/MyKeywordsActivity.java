/*
 * Shows the user's keywords in a paged list, with an empty-state view, a dialog for adding a
 * keyword, and delete requests arriving through onDeleteClicked. onCreate binds the views, then
 * init builds the KeywordsViewModel and starts observing the list. After that, initOberver
 * observes add and delete results; it must run after init because it uses the view model. A
 * progress dialog is shown while the first page or a request is pending and is dismissed when a
 * result or the empty state arrives. After a successful add or delete, the view model's list is
 * rebuilt and the new LiveData is observed so the adapter receives a fresh list.
 */
package com.taldavel.partner.ui.MyKeywords;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.model.MyKeywordsData;
import com.taldavel.partner.network.Resource;
import com.taldavel.partner.ui.DashBoard.DashboardActivity;
import com.taldavel.partner.util.language.LocaleHelper;

import java.util.HashMap;

public class MyKeywordsActivity extends AppCompatActivity implements EmptyHandler, KeywordHandler {
    @BindView(R.id.btn_add_keyword)
    Button btnAddKeyword;
    @BindView(R.id.rv_my_keywords)
    RecyclerView rvMyKeywords;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.iv_empty_image)
    ImageView ivEmptyImage;
    @BindView(R.id.tv_looks_like_empty)
    TextView tvLooksLikeEmpty;
    @BindView(R.id.tv_empty_text_msg)
    TextView tvEmptyTextMsg;

    KeywordsAdapter adapter;
    KeywordsViewModel keywordsViewModel;
    CustomProgressDialog customProgressDialog;
    /**
     * Launch intent, read by handleBackPress to decide whether back goes to the dashboard.
     */
    Intent intent;
    /**
     * Kept so onDestroy can dismiss an add dialog that is still open.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_keywords);
        // Views must be bound before init, which sets the toolbar title and the list layout.
        ButterKnife.bind(this);
        setStatusBarGradiant(this);
        init();
        initOberver();
    }

    void init() {
        tvToolbarTitle.setText(R.string.my_keywords);
        intent = getIntent();
        customProgressDialog = new CustomProgressDialog(this, false);
        // Stays up until onListEmpty, onDataLoaded, or a delete or add result dismisses it.
        customProgressDialog.show();
        // The activity serves as the EmptyHandler, so an empty or failed first page lands in
        // onListEmpty.
        keywordsViewModel = new KeywordsViewModel(this);
        adapter = new KeywordsAdapter(this, this);
        rvMyKeywords.setLayoutManager(new LinearLayoutManager(this));
        keywordsViewModel.getBillPagedList().observe(this, new Observer<PagedList<MyKeywordsData.Keyword>>() {
            @Override
            public void onChanged(final PagedList<MyKeywordsData.Keyword> itemPagedList) {
                adapter.submitList(itemPagedList);

            }
        });
        rvMyKeywords.setAdapter(adapter);
    }

    public void setStatusBarGradiant(Activity activity) {
        // Status and navigation bar colors can only be set from API 21, so older devices keep the
        // default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_viewpager);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            // The gradient is drawn as the window background and shows through the transparent
            // system bars.
            window.setBackgroundDrawable(background);
        }
    }

    void initOberver() {
        keywordsViewModel.getDeleteLiveData().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                customProgressDialog.dismiss();
                switch (resource.status) {
                    case SUCCESS:
                        showToast(getResources().getString(R.string.deleted_success));
                        // refreshDataSource swaps in a new LiveData, so it must be observed again
                        // here; the earlier observer keeps watching the old one.
                        keywordsViewModel.refreshDataSource();
                        keywordsViewModel.getBillPagedList().observe(MyKeywordsActivity.this, new Observer<PagedList<MyKeywordsData.Keyword>>() {
                            @Override
                            public void onChanged(final PagedList<MyKeywordsData.Keyword> itemPagedList) {
                                adapter.submitList(itemPagedList);

                            }
                        });
                        rvMyKeywords.setAdapter(adapter);
                        break;
                    case ERROR:
                        showToast(resource.message);
                        break;
                }
            }
        });
        // Handles add results the same way the delete observer handles deletes, with the
        // added-message toast.
        keywordsViewModel.getAddLiveData().observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                customProgressDialog.dismiss();
                switch (resource.status) {
                    case SUCCESS:
                        showToast(getResources().getString(R.string.added_succes));
                        keywordsViewModel.refreshDataSource();
                        keywordsViewModel.getBillPagedList().observe(MyKeywordsActivity.this, new Observer<PagedList<MyKeywordsData.Keyword>>() {
                            @Override
                            public void onChanged(final PagedList<MyKeywordsData.Keyword> itemPagedList) {
                                adapter.submitList(itemPagedList);

                            }
                        });
                        rvMyKeywords.setAdapter(adapter);

                        break;
                    case ERROR:
                        showToast(resource.message);
                        break;
                }
            }
        });
    }

    void showToast(String msg) {
        if (msg != null)
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onListEmpty() {
        // Hides the list and shows the three empty-state views; the data source calls this when
        // the first page is empty or fails.
        rvMyKeywords.setVisibility(View.GONE);
        customProgressDialog.dismiss();
        ivEmptyImage.setVisibility(View.VISIBLE);
        tvEmptyTextMsg.setVisibility(View.VISIBLE);
        tvLooksLikeEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataLoaded() {
        customProgressDialog.dismiss();
    }

    @Override
    public void onDeleteClicked(int id) {
        // The delete result observer in initOberver dismisses this progress dialog.
        customProgressDialog.show();
        keywordsViewModel.delete(id);
    }

    @OnClick(R.id.btn_add_keyword)
    public void onViewwClicked() {
        alertDialogAddKeyword();
    }

    void alertDialogAddKeyword() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_alert_add_keyword);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EditText etKeyword = dialog.findViewById(R.id.et_keyword);
        TextView tvSave = dialog.findViewById(R.id.tv_save);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty state is cleared on every Save tap, before the keyword is checked.
                rvMyKeywords.setVisibility(View.VISIBLE);
                ivEmptyImage.setVisibility(View.GONE);
                tvEmptyTextMsg.setVisibility(View.GONE);
                tvLooksLikeEmpty.setVisibility(View.GONE);
                // Only an empty field is rejected; text made only of spaces is sent as it is, so "
                // " passes.
                if (!TextUtils.isEmpty(etKeyword.getText().toString())) {
                    HashMap<String, Object> hm = new HashMap<>();
                    hm.put("keyword", etKeyword.getText().toString());
                    customProgressDialog.show();
                    keywordsViewModel.addKeyword(hm);
                    // The dialog closes only after a valid keyword is sent; on empty input it
                    // stays open and shows a toast.
                    dialog.dismiss();
                } else {
                    showToast(getResources().getString(R.string.enter_your_keyword));
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here avoids leaking the dialog's window when the activity is destroyed while
        // the dialog is open.
        if (dialog != null)
            dialog.dismiss();
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        handleBackPress();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before any resources are loaded.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    void handleBackPress() {
        // A non-null data string means the screen was opened from a URI. In that case back clears
        // the task and opens the dashboard instead of returning to an earlier screen.
        if (intent.getDataString() != null) {
            finish();
            Intent i = new Intent(this, DashboardActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else {
            // Default back behaviour finishes this activity.
            super.onBackPressed();
        }
    }
}
