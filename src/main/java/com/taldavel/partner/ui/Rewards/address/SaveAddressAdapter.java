/*
 * Lists saved addresses in a RecyclerView and handles two actions per row. onBindViewHolder fills
 * the name and a joined address line, then attaches two click handlers. A row tap stores the
 * address under ADDRESS_BILLING, broadcasts it as select-address and goes back. A delete tap asks
 * for confirmation, calls the delete endpoint and, on success, broadcasts custom-message, which
 * SaveAddressFragment answers by reloading the whole list. The context passed in must be a
 * FragmentActivity, because the row tap casts it to one.
 */
package com.taldavel.partner.ui.Rewards.address;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.taldavel.partner.R;
import com.taldavel.partner.model.reward_model.address.AddressDatum;
import com.taldavel.partner.network.RestClient;
import com.taldavel.partner.util.AlertUtils;
import com.taldavel.partner.util.Log;
import com.taldavel.partner.util.SecurePreferencesUtils;
import com.taldavel.partner.util.SharedPrefUtils;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveAddressAdapter extends RecyclerView.Adapter<SaveAddressAdapter.CustomViewHolder> {
    private Context context;
    /**
     * Rows are read from this list by position and the adapter never changes it. A deleted row
     * disappears only when the fragment reloads and sets a new adapter.
     */
    private List<AddressDatum> getList;
    private LayoutInflater layoutInflater;
    private ProfileNavigationListener listener;
    SharedPrefUtils mPrefUtils;
    SecurePreferencesUtils mSecurePrefUtil;
    String token;


    /**
     * One context serves both preference helpers, the inflater, the broadcasts and the back
     * navigation.
     */
    public SaveAddressAdapter(Context mContext, List<AddressDatum> getList, ProfileNavigationListener listener) {
        this.context = mContext;
        this.getList = getList;
        this.listener = listener;
        this.token = token;
        layoutInflater = LayoutInflater.from(mContext);
        mPrefUtils = new SharedPrefUtils(context);
        mSecurePrefUtil = new SecurePreferencesUtils(context);

    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself.
        View view = layoutInflater.inflate(R.layout.row_save_address_list, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        // The click handlers below capture this address, so each tap acts on the address bound at
        // this position.
        AddressDatum addressModel = getList.get(position);
        holder.mTextTitle.setText(addressModel.getFullName());
        // Joins six parts with commas and ends with a period. Parts A, B, C, D, E and 123 give "A,
        // B, C, D, E, 123."; a null part shows as the word null.
        holder.mTextFullAddress.setText(addressModel.getStreet() +", "+addressModel.getLandmark()+", "+addressModel.getArea()+", "+addressModel.getCity()+", "+addressModel.getState()
                +", "+addressModel.getPincode()+".");

        holder.ll_click.setOnClickListener(view -> {
            if (addressModel != null) {
                // Writes the address under the same key to both stores, overwriting the default
                // that SaveAddressFragment stores when the list loads.
                mPrefUtils.setObject("ADDRESS_BILLING", addressModel);
                SecurePreferencesUtils.setObject("ADDRESS_BILLING",addressModel);
            }

            // The select-address broadcast carries the same address as an extra for any registered
            // receiver. The back press that follows closes the list.
            Intent intent = new Intent("select-address");
            intent.putExtra("ADDRESS_BILLING",addressModel);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            ((FragmentActivity) context).onBackPressed();
        });



        holder.mImageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is deleted until the positive button is pressed; the negative button
                // does nothing.
                AlertUtils.alertInfoIos(context, "", context.getResources().getString(R.string.confrom_msg),
                        context.getResources().getString(R.string.yes),
                        context.getResources().getString(R.string.no),
                        new AlertUtils.AlertUtilsNegetiveListener() {
                            @Override
                            public void onPositiveButtonClick() {
                                // The request runs asynchronously with the row's id. The row stays
                                // on screen until the reload triggered by the broadcast below
                                // replaces the adapter.
                                RestClient.webServicesScratchwin().deleteWindsAddress(addressModel.getId()).enqueue(new Callback<JsonObject>() {
                                    @Override
                                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                        if (response.isSuccessful()) {
                                            Intent intent = new Intent("custom-message");
                                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                                        } else {
                                            try {

                                                // With no error body, json stays empty, and new
                                                // JSONObject of an empty string throws. Control then
                                                // goes to the catch and no toast is shown.
                                                String json = "";
                                                if (response.errorBody() != null) {
                                                    json = response.errorBody().string();
                                                }
                                                JSONObject jb = new JSONObject(json);
                                                // A toast appears only when the error JSON has a
                                                // message key.
                                                if (jb.has("message")) {
                                                    String message = jb.getString("message");
                                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                                                }
                                            } catch (Exception e) {
                                                Log.d("zxcv", "successs");
                                            }
                                        }
                                    }

                                    // On a network failure nothing is shown and the list stays as
                                    // it is.
                                    @Override
                                    public void onFailure(Call<JsonObject> call, Throwable t) {

                                    }
                                });

                            }

                            @Override
                            public void onNegetiveButtonClick() {

                            }
                        }, true);
            }
        });


    }

    @Override
    public int getItemCount() {
        return getList.size();
    }

    private void showLoginAlert() {

    }


    /**
     * Looks up the row's views once per inflated row, so rebinding reuses them.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {


        TextView mTextTitle, mTextFullAddress;
        ImageView mImageDelete;
        LinearLayout ll_click;

        public CustomViewHolder(View itemView) {
            super(itemView);

            mTextTitle = (TextView) itemView.findViewById(R.id.textview_title);
            mTextFullAddress = (TextView) itemView.findViewById(R.id.textview_full_address);
            mImageDelete = (ImageView) itemView.findViewById(R.id.imageview_delete_address);
            ll_click = itemView.findViewById(R.id.ll_click);

        }
    }
}
