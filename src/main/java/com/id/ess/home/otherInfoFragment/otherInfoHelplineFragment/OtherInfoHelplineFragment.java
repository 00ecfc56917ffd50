/*
 * Shows the HR helpline names carried by a serialized other-info response passed in the fragment
 * arguments. onCreateView inflates the layout, binds the list and message views, and reads the
 * response under the key "bundle_other_info". When the response has data and a helpline list,
 * setAdapter attaches a vertical list backed by the nested adapter, which creates one row per
 * helpline entry and gives each row's dot a random colour. Without the argument, the list is
 * removed and an error message takes its place.
 */
package com.id.ess.home.otherInfoFragment.otherInfoHelplineFragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.id.ess.dto.HelplineDataDto;
import com.id.ess.dto.OtherInfoResponseDto;

import java.util.ArrayList;
import java.util.Random;

public class OtherInfoHelplineFragment extends Fragment {

    /**
     * Filled in onCreateView before setAdapter reads it, so setAdapter must not be called earlier.
     */
    OtherInfoResponseDto otherInfoResponseDto;

    @BindView(R.id.rvHelplineList)
    RecyclerView rvHelplineList;
    @BindView(R.id.tvNoHelplinedata)
    TextView tvNoHelplinedata;

    public OtherInfoHelplineFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_other_info_helpline, container, false);

        // The bound views are only usable after this call; the checks below touch both of them.
        ButterKnife.bind(this, view);

        if (getArguments().getSerializable("bundle_other_info") != null) {
            otherInfoResponseDto = (OtherInfoResponseDto) getArguments().getSerializable("bundle_other_info");
            // A response with no data or no helpline list leaves the screen as the layout defines
            // it, with no adapter and no message set.
            if (otherInfoResponseDto.getData() != null && otherInfoResponseDto.getData().getHrHelpLine() != null) {
                setAdapter();

            }
        }
        else {
            // A missing argument is reported as a connection failure; GONE removes the list from
            // layout entirely.
            tvNoHelplinedata.setVisibility(View.VISIBLE);
            Log.e("error sorry","OtherInfoHelplineFragment");
            tvNoHelplinedata.setText("Sorry, Unable to Connect to Server");
            rvHelplineList.setVisibility(View.GONE);
        }

        return view;
    }

    public void setAdapter() {
        // Without a layout manager RecyclerView lays out no rows.
        rvHelplineList.setLayoutManager(new LinearLayoutManager(getActivity()));
        HelplineListAdapter helplineListAdapter = new HelplineListAdapter(getContext(),otherInfoResponseDto.getData().getHrHelpLine());
        rvHelplineList.setAdapter(helplineListAdapter);
    }

    /**
     * Adapter over the helpline entries; getItemCount returns the list size, so an empty list
     * yields no rows.
     */
    public class HelplineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context mcontext;
        ArrayList<HelplineDataDto> helplineDataDtos;
        private LayoutInflater mLayoutInflater;

        private HelplineListAdapter(Context context, ArrayList<HelplineDataDto> helplineDataDtos) {
            this.mcontext = context;
            this.helplineDataDtos = helplineDataDtos;
            this.mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Passing parent with attachToRoot false lets the row take layout params from the list
            // without being added to it twice.
            View view = mLayoutInflater.inflate(R.layout.list_helpline_item, parent, false);
            return new HelplineHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            final HelplineHolder helplineHolder = (HelplineHolder) holder;

            // Only the helpline name from each entry is displayed.
            helplineHolder.helpTitle.setText(helplineDataDtos.get(position).getHrHelpLineName());

            //default image
            helplineHolder.imgHelplineDot.setImageResource(R.drawable.circle_solid_green);
            //randomn color
            Random rnd = new Random();
            // Alpha is always 255, with red, green and blue each from 0 to 255; draws of 12, 200
            // and 34 yield 0xFF0CC822.
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            // Colour is chosen afresh on each bind, so scrolling a row out and back in can change
            // it.
            helplineHolder.imgHelplineDot.setColorFilter(color);
        }

        @Override
        public int getItemCount() {
            return helplineDataDtos.size();
        }

        /**
         * Holds the row's views found once when the row is inflated, so later binds reuse them.
         */
        private class HelplineHolder extends RecyclerView.ViewHolder {

            private LinearLayout llHelplineItemView;
            ImageView imgHelplineDot;
            TextView helpTitle;

            private HelplineHolder(View itemView) {
                super(itemView);

                llHelplineItemView = itemView.findViewById(R.id.llHelplineItemView);
                imgHelplineDot = itemView.findViewById(R.id.imgHelplineDot);
                helpTitle = itemView.findViewById(R.id.helpTitle);
            }
        }
    }
}
