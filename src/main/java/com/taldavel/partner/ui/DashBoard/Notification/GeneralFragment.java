/*
 * Shows stored general notifications in a RecyclerView and marks them read. All database work runs
 * in static AsyncTask subclasses that report back through the DatabaseCaller, MarkAllRead and
 * AllReadFetcher interfaces this fragment implements. The initial load runs dbAsync, whose result
 * arrives with the type "normal" and either builds the adapter or shows the empty state. Tapping
 * an item runs AsyncReadOne, which updates that row and reloads with the type "readOne" so the
 * existing adapter is refreshed. Mark-all-read runs dbAsyncMarkAllRead, which then starts
 * AsyncGetAllRead, and the reloaded list is handed to the adapter.
 */
package com.taldavel.partner.ui.DashBoard.Notification;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavel.partner.R;
import com.taldavel.partner.VendorApplication;
import com.taldavel.partner.db.Entities.Notification;
import com.taldavel.partner.db.database.AppDatabase;
import com.taldavel.partner.ui.notification.AllReadFetcher;
import com.taldavel.partner.ui.notification.DatabaseCaller;
import com.taldavel.partner.ui.notification.GeneralAdapterNew;
import com.taldavel.partner.ui.notification.GeneralViewModel;
import com.taldavel.partner.ui.notification.MarkAllRead;
import com.taldavel.partner.ui.notification.SingleReadOperation;
import com.taldavel.partner.util.Log;

import java.util.Collections;
import java.util.List;

public class GeneralFragment extends Fragment implements DatabaseCaller, MarkAllRead, AllReadFetcher, SingleReadOperation {

    /**
     * Found with findViewById rather than bound, so unbind does not clear it.
     */
    RecyclerView rvGeneral;
    GeneralAdapterNew generalAdapter;
    Unbinder unbinder;
    @BindView(R.id.tv_empty_notification)
    TextView tvEmptyNotification;
    @BindView(R.id.iv_empty_notification)
    ImageView ivEmptyNotification;
    GeneralViewModel generalViewModel;

    /**
     * Latest list from the database, replaced on every "normal" or "readOne" callback.
     */
    List<Notification> notificationList;
    final String TAG = "FragGenTag";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        generalViewModel = new GeneralViewModel();

        View view = inflater.inflate(R.layout.fragment_fragment_general, container, false);
        rvGeneral = view.findViewById(R.id.rv_general);
        unbinder = ButterKnife.bind(this, view);

        // Called after bind so the empty-state views exist when the result arrives.
        getNotificationsFromDb();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    void getNotificationsFromDb(){

        new dbAsync(this).execute();

    }

    @Override
    public void onDatabaseCallComplete(final List<Notification> notificationList,String dbCallType) {
        this.notificationList = notificationList;

        if(dbCallType.equals("normal"))
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // An empty list shows the empty-state image and text and hides the RecyclerView.
                int listSize = notificationList.size();

                try {
                    if(listSize<=0) {

                        ivEmptyNotification.setVisibility(View.VISIBLE);
                        tvEmptyNotification.setVisibility(View.VISIBLE);
                        rvGeneral.setVisibility(View.GONE);
                    }
                    else {
                        // The DAO order is reversed in place before display; for example, rows [a,
                        // b, c] are shown as c, b, a.
                        Collections.reverse(notificationList);
                        generalAdapter = new GeneralAdapterNew(getActivity(), notificationList,GeneralFragment.this);
                        rvGeneral.setAdapter(generalAdapter);
                        rvGeneral.setLayoutManager(new LinearLayoutManager(getActivity()));

                        ivEmptyNotification.setVisibility(View.GONE);
                        tvEmptyNotification.setVisibility(View.GONE);
                    }

                }catch (Exception e){

                }
            }
        });

        if(dbCallType.equals("readOne")){
            final FragmentActivity activity = getActivity();
            if(activity == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reversed here too, so the refreshed list keeps the initial load's order.
                    // Assigning the field and calling notifyDataSetChanged reuses the adapter
                    // built by an earlier "normal" load.
                    Collections.reverse(notificationList);
                    generalAdapter.notificationArrayList = notificationList;
                    generalAdapter.notifyDataSetChanged();

                }
            });
        }

    }

    /**
     * Reads general notifications off the UI thread and reports them with the type "normal"; an
     * exception is only logged, so the screen stays unchanged.
     */
    static class dbAsync extends AsyncTask<String, Void, Void> {


        AppDatabase appDatabase;
        DatabaseCaller databaseCaller;

        dbAsync(DatabaseCaller databaseCaller) {
            appDatabase = VendorApplication.getAppDatabase();
            this.databaseCaller = databaseCaller;

        }

        @Override
        protected Void doInBackground(String... params) {
            try {

                List<Notification> notificationList = appDatabase.getNotificationDao().getGeneralNotifications();
                databaseCaller.onDatabaseCallComplete(notificationList,"normal");
            } catch (Exception e) {

                Log.e("Exception ", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    public void markAllRead(){

        // Starts the two-step chain: update all rows, then reload through onMarkedAllRead.
        new dbAsyncMarkAllRead(this).execute();
    }

    @Override
    public void onMarkedAllRead() {

        new AsyncGetAllRead(this).execute();
    }



    /**
     * Marks every notification read in the background, then triggers the reload from
     * onPostExecute.
     */
    static class dbAsyncMarkAllRead extends AsyncTask<String, Void, Void> {

        AppDatabase appDatabase;
        MarkAllRead markAllRead;

        dbAsyncMarkAllRead(MarkAllRead markAllRead){
            appDatabase = VendorApplication.getAppDatabase();
            this.markAllRead = markAllRead;

        }

        @Override
        protected Void doInBackground(String... strings) {

            appDatabase.getNotificationDao().updateAllRead();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Invoked on the UI thread, so the reload task is started from there.
            markAllRead.onMarkedAllRead();
        }
    }

    static class AsyncGetAllRead extends AsyncTask<String,Void,Void>{

        AppDatabase appDatabase;
        AllReadFetcher allReadFetcher;

        public AsyncGetAllRead(AllReadFetcher allReadFetcher){
            this.appDatabase = VendorApplication.getAppDatabase();
            this.allReadFetcher = allReadFetcher;
        }

        @Override
        protected Void doInBackground(String... strings) {

            List<Notification> notificationList = appDatabase.getNotificationDao().getGeneralNotifications();
            // Reversed in the background so setData receives the same order the initial load
            // displays.
            Collections.reverse(notificationList);
            allReadFetcher.getAllReadList(notificationList);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


    /**
     * A null or empty list leaves the adapter unchanged, and if the fragment is no longer attached
     * to an activity, the result is dropped.
     */
    @Override
    public void getAllReadList(final List<Notification> readList) {

        final FragmentActivity activity = getActivity();
        if(activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(readList!=null&&readList.size()>0){
                    generalAdapter.setData(readList);
                }
            }
        });
    }

    /**
     * Marks the row with the given key read, then reloads the general notifications and reports
     * them as "readOne" from the background thread.
     */
    static class AsyncReadOne extends AsyncTask<String,Void,Void>{


        int primaryKey;
        VendorApplication vendorApplication;
        DatabaseCaller databaseCaller;
        List<Notification> notificationList;

        AsyncReadOne(int primaryKey,DatabaseCaller databaseCaller){

            this.primaryKey = primaryKey;
            this.databaseCaller = databaseCaller;
        }

        @Override
        protected Void doInBackground(String... strings) {

            vendorApplication = VendorApplication.getInstance();
            AppDatabase appDatabase = VendorApplication.getAppDatabase();
            appDatabase.getNotificationDao().updateSingleRead(primaryKey);
            notificationList = appDatabase.getNotificationDao().getGeneralNotifications();
            databaseCaller.onDatabaseCallComplete(notificationList,"readOne");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * primaryKey identifies the row that AsyncReadOne passes to updateSingleRead.
     */
    @Override
    public void onSingleReadTap(int primaryKey) {


            new AsyncReadOne(primaryKey,this).execute();

    }

    @Override
    public void onResume() {
        super.onResume();

        Log.e("ooo","onResume called");


    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
