/*
 * One page of the offers pager, showing the offer at a given index of a list. getInstance stores
 * the index and the whole list in the arguments bundle. onCreate reads them back, so the values
 * survive fragment recreation. onCreateView inflates the row layout and binds it. Tapping the
 * details view opens OfferDetailActivity for that offer's id.
 */
package com.taldavel.partner.ui.Rewards.offer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.taldavel.partner.R;
import com.taldavel.partner.model.reward_model.rewardOffers.RewardDatum;
import com.taldavel.partner.util.Log;

import java.util.ArrayList;

public class OfferFragment extends Fragment {

    TextView offer_title,tv_offer_details,tv_offer_des;
    ImageView iv_offer;
    int position;
    ArrayList<RewardDatum> rewardData;

    /**
     * Pages are meant to be built through this factory; a fragment made with the bare constructor
     * has no arguments bundle for onCreate to read.
     */
    public static Fragment getInstance(int position, ArrayList<RewardDatum> result) {
        OfferFragment f = new OfferFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        // Every page receives the full list plus its own index, not just its own item.
        b.putParcelableArrayList("data",result);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardData = getArguments().getParcelableArrayList("data");
        position = getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.offer_list_row, container, false);
       Init(view);
       return view;
    }

    private void Init(View view) {
        offer_title = view.findViewById(R.id.tv_offer_title);
        iv_offer = view.findViewById(R.id.iv_offer);
        tv_offer_des = view.findViewById(R.id.tv_offer_des);
        tv_offer_details = view.findViewById(R.id.tv_offer_details);
        // Binding happens only after all four views are found, since setData writes to them
        // directly.
        setData(position,rewardData);
    }

    private void setData(int position, ArrayList<RewardDatum> rewardData) {
        // A null list or an index outside it throws inside this try, which leaves the page showing
        // the layout defaults.
        try {
            offer_title.setText(rewardData.get(position).getTitle());
            tv_offer_des.setText(rewardData.get(position).getDescription());
            Glide.with(getActivity()).load(rewardData.get(position).getImageUrl()).into(iv_offer);
            this.rewardData.get(position).getId();
            tv_offer_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), OfferDetailActivity.class);
                    // The id is read when the click happens, from the list captured at bind time;
                    // OfferDetailActivity reads it with getLong under the same "id" key.
                    intent.putExtra("id", rewardData.get(position).getId());
                    getActivity().startActivity(intent);
                }
            });
        } catch (Exception e) {
            Log.e("Exception_error_offers",e.getMessage());
        }

    }
}
