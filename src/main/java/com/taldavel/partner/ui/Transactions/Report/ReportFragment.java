/*
 * Shows a paged settlement report that can be narrowed to a date range chosen in a Material range
 * picker. intiApi is the one reload path: it shows the progress dialog, removes observers from the
 * previous ReportViewModel, builds a new one from limit, startDate and endDate, and binds a new
 * adapter to its paged list. Picking a range, clearing it, or receiving a fragment result whose
 * bundleKey is "result" all lead to a reload. The fragment is its own EmptyHandler, so an empty or
 * failed first page replaces the list with the empty view.
 */
package com.taldavel.partner.ui.Transactions.Report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.taldavel.partner.R;
import com.taldavel.partner.common.CustomProgressDialog;
import com.taldavel.partner.databinding.FragmentReportScreenBinding;
import com.taldavel.partner.interfaces.EmptyHandler;
import com.taldavel.partner.util.DateAndTimeUtil;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.uiUtils.CustomTextView;

public class ReportFragment extends Fragment implements EmptyHandler {
    FragmentReportScreenBinding binding;
    ReportViewModel reportViewModel;
    ReportListAdapter adapter;
    CustomProgressDialog customProgressDialog;
    /**
     * Page size sent to the API; Init sets it back to 20 before each reload.
     */
    int limit = 20;
    /**
     * Empty strings mean no date filter. Both dates are set together by the picker and cleared
     * together by the close icon.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_screen, container, false);
        customProgressDialog = new CustomProgressDialog(getActivity(), false);
        Init();

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate with this fragment as the lifecycle owner, so results are
        // delivered only while the fragment is at least started.
        getParentFragmentManager().setFragmentResultListener("requestKey", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle bundle) {

                // Senders must include a bundleKey string; only the value result, compared
                // case-insensitively, triggers a reload.
                if (bundle.getString("bundleKey").equalsIgnoreCase("result")) {
                    // Calling Init again replaces the click listeners rather than stacking them,
                    // because each view holds a single click listener.
                    Init();
                }

            }
        });

    }

    private void Init() {
        limit = 20;
        intiApi();

        binding.edtDate.setOnClickListener((view) -> {
            datepopup();
        });
        binding.ibdate.setOnClickListener((view) -> {
            datepopup();
        });
        // Both dates are emptied before intiApi so the reload runs without a date filter.
        binding.icclose.setOnClickListener((view -> {
            binding.edtDate.setText("");
            binding.icclose.setVisibility(View.GONE);
            startDate = "";
            endDate = "";
            intiApi();
        }));

    }

    private void datepopup() {//Make sure user can't choose date from the future.
        CalendarConstraints.Builder constraintsBuilder =
                new CalendarConstraints.Builder()
                        .setValidator(DateValidatorPointBackward.now());
        // The range picker's selection is a Pair of millisecond timestamps, with first holding the
        // start day and second the end day.
        MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker().setCalendarConstraints(constraintsBuilder.build());
        builder.setTitleText("Select Date");
        builder.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar);
        final MaterialDatePicker<Pair<Long, Long>> picker = builder.build();

        picker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
            @Override
            public void onPositiveButtonClick(Pair<Long, Long> selection) {
                // The same formatted strings are displayed in the field and sent as the API's from
                // and to dates, so their format is what the web service receives.
                binding.edtDate.setText(DateAndTimeUtil.getSelectedDate(selection.first) + " to " + DateAndTimeUtil.getSelectedDate(selection.second));
                binding.icclose.setVisibility(View.VISIBLE);
                startDate = DateAndTimeUtil.getSelectedDate(selection.first);
                endDate = DateAndTimeUtil.getSelectedDate(selection.second);
                intiApi();
            }
        });
        picker.show(getChildFragmentManager(), "MATERIAL_DATE_PICKER");
    }

    /**
     * Shows a bottom sheet with a calendar set to today. Both the close icon and the OK button
     * only dismiss it, and the start and end date views are looked up but never filled.
     */
    private void showBottomSheetsDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(R.layout.datefilter_bottom_popup);

        final ImageView imgClose = bottomSheetDialog.findViewById(R.id.img_dig_close);

        final Button button = bottomSheetDialog.findViewById(R.id.ok);
        final CustomTextView tvStartDate = bottomSheetDialog.findViewById(R.id.tv_startDate);
        final CustomTextView tvEndDate = bottomSheetDialog.findViewById(R.id.tv_endDate);
        final CalendarView cal = bottomSheetDialog.findViewById(R.id.calender);
        cal.setDate(System.currentTimeMillis(), false, true);

        imgClose.setOnClickListener((v) -> {
            bottomSheetDialog.dismiss();
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    private void intiApi() {
        customProgressDialog.show();
        binding.rvReport.setVisibility(View.VISIBLE);
        binding.llEmptyview.setVisibility(View.GONE);
        Log.e("limit", "" + limit);
        // Old observers are removed first, because the observer lambda submits to the adapter
        // field; a late page from the previous range would otherwise land in the new adapter.
        if (reportViewModel != null) {
            reportViewModel.billPagedList.removeObservers(getViewLifecycleOwner());
        }
        // The new view model starts a data source with the current limit and dates, so changes to
        // startDate or endDate take effect only when this line runs.
        reportViewModel = new ReportViewModel(this, limit, startDate, endDate);

        (binding.rvReport).setLayoutManager(new LinearLayoutManager(getActivity()));
        (binding.rvReport).requestFocus();
        adapter = new ReportListAdapter(getActivity());
        // Observing with the view lifecycle owner ends delivery when the view is destroyed, even
        // though the fragment itself may live on.
        reportViewModel.billPagedList.observe(getViewLifecycleOwner(), (list) -> {
            Log.e("item ", list.size() + "");
            customProgressDialog.dismiss();
            adapter.submitList(list);
        });
        binding.rvReport.setAdapter(adapter);
    }

    /**
     * Shows s, or a generic message when s is null. If showing the toast throws, the same call is
     * tried once more and a second failure is swallowed.
     */
    void showToast(String s) {
        try {
            if (s != null)
                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            else Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            try {
                if (s != null)
                    Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                else Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
            } finally {
            }

        } finally {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is null from here on, so a late onListEmpty hits a null binding, which its try
        // block catches.
        binding = null;
    }

    @Override
    public void onResume() {
        Log.e("ONRESUMECASH", "RESUME");
        super.onResume();
    }

    @Override
    public void onListEmpty() {
        try {
            customProgressDialog.dismiss();
            // Shows the empty view and hides the list; the next intiApi call reverses both.
            binding.llEmptyview.setVisibility(View.VISIBLE);
            binding.rvReport.setVisibility(View.GONE);
        } catch (Exception ignored) {
        } finally {
        }
    }
}
