/*
 * Shows the opportunities from a serialized other-info response as a list, with each row holding a
 * name and a colored dot. onCreateView reads the response from the arguments under
 * "bundle_other_info". It calls setAdapter only when both the data and its opportunity list are
 * non-null, and setAdapter then attaches a vertical list layout and the inner adapter. A missing
 * argument hides the list and shows a connection message in the no-data text.
 */
package com.id.ess.home.otherInfoFragment.OtherInfoOpportunitiesFragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.id.ess.R;
import com.id.ess.dto.OpportunityDataDto;
import com.id.ess.dto.OtherInfoResponseDto;

import java.util.ArrayList;
import java.util.Random;

public class OtherInfoOpportunitiesFragment extends Fragment {



    @BindView(R.id.rvOpportunitiesList)
    RecyclerView rvOpportunitiesList;
    @BindView(R.id.tvNoOpportunitiesdata)
    TextView tvNoOpportunitiesdata;

    /**
     * Filled in onCreateView before setAdapter is called, since setAdapter dereferences it
     * directly.
     */
    OtherInfoResponseDto otherInfoResponseDto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_other_info_opportunities,
                container, false);
        // This must run before the bound RecyclerView and TextView are used, otherwise those
        // fields are still null.
        ButterKnife.bind(this, view);

        if (getArguments().getSerializable("bundle_other_info") != null) {
        otherInfoResponseDto = (OtherInfoResponseDto)getArguments().getSerializable("bundle_other_info");
            // When the data or the opportunity list is null, the method returns the view with no
            // adapter and leaves the no-data text as the layout defines it.
            if(otherInfoResponseDto.getData()!=null)
                if (otherInfoResponseDto.getData().getOpportunities()!=null){
                    setAdapter();
                }
        }else {
            tvNoOpportunitiesdata.setVisibility(View.VISIBLE);
            tvNoOpportunitiesdata.setText("Sorry, Unable to Connect to Server");
            rvOpportunitiesList.setVisibility(View.GONE);
        }
        return view;
    }

    public void setAdapter(){
        rvOpportunitiesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps this exact list. getItemCount and onBindViewHolder read it by
        // position.
        OpportunitiesListAdapter opportunitiesListAdapter = new OpportunitiesListAdapter(getContext(),otherInfoResponseDto.getData().getOpportunities());
        rvOpportunitiesList.setAdapter(opportunitiesListAdapter);
    }

    /**
     * Binds each OpportunityDataDto to a row inflated from list_opportunities_item. The adapter
     * uses a single view type throughout.
     */
    public class OpportunitiesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater mLayoutInflater;
        Context mcontext;
        ArrayList<OpportunityDataDto> opportunityDataDtos;


        private OpportunitiesListAdapter(Context mcontext, ArrayList<OpportunityDataDto> opportunityDataDtos){
            this.mcontext = mcontext;
            this.opportunityDataDtos = opportunityDataDtos;
            mLayoutInflater = LayoutInflater.from(mcontext);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.list_opportunities_item, parent, false);
            return new OpportunitiesListAdapter.OpportunitiesListHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // This cast is safe because OpportunitiesListHolder is the only holder type
            // onCreateViewHolder returns.
            OpportunitiesListHolder  itemHolder = (OpportunitiesListHolder) holder;

            itemHolder.opportunityName.setText(opportunityDataDtos.get(position).getOpportunityName());
            // The dot keeps the same drawable but gets a random opaque tint, with each RGB channel
            // between 0 and 255. Because the color is drawn on every bind, the same row can change
            // color when it is recycled and shown again.
            itemHolder.ivOpportunityDot.setImageResource(R.drawable.circle_solid_green);
            Random rnd = new Random();
            int randomColor = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            itemHolder.ivOpportunityDot.setColorFilter(randomColor );

        }

        @Override
        public int getItemCount() {
            // This cannot be null at this point, because the adapter is only built after
            // getOpportunities() was checked.
            return opportunityDataDtos.size();
        }

        /**
         * Caches the row's views at inflation time so that binding only sets text and tint.
         */
        private class OpportunitiesListHolder extends RecyclerView.ViewHolder {
            private LinearLayout llOpportunitiesItemView;
            ImageView ivOpportunityDot ;
            TextView opportunityName ;


            private OpportunitiesListHolder(View itemView) {
                super(itemView);
                llOpportunitiesItemView = itemView.findViewById(R.id.llOpportunitiesItemView);
                ivOpportunityDot = itemView.findViewById(R.id.ivOpportunityDot);
                opportunityName = itemView.findViewById(R.id.opportunityName);
            }
        }
    }
}
