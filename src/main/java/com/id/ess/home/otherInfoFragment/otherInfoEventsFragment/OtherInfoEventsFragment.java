/*
 * Shows the event names carried by a serialized other-info response that arrives in the fragment
 * arguments. onCreateView inflates the layout, binds the list and message views, then reads the
 * response under the key "bundle_other_info". When the response has data and an event list,
 * setAdapter attaches a vertical list backed by the nested adapter, which inflates one row per
 * event and paints its dot a random colour. When the argument is missing, the list is removed and
 * a connection error is shown instead.
 */
package com.id.ess.home.otherInfoFragment.otherInfoEventsFragment;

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
import com.id.ess.dto.EventDataDto;
import com.id.ess.dto.OtherInfoResponseDto;

import java.util.ArrayList;
import java.util.Random;

public class OtherInfoEventsFragment extends Fragment {

    /**
     * Assigned in onCreateView and read by setAdapter, so setAdapter only works after that
     * assignment.
     */
    OtherInfoResponseDto otherInfoResponseDto;

    @BindView(R.id.rvEventList)
    RecyclerView rvEventList;
    @BindView(R.id.tvNoEventsdata)
    TextView tvNoEventsdata;


    public OtherInfoEventsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_other_info_events, container, false);

        // Must follow inflation and come before the branch below, which uses rvEventList and
        // tvNoEventsdata.
        ButterKnife.bind(this, view);

        if (getArguments().getSerializable("bundle_other_info") != null) {
            otherInfoResponseDto = (OtherInfoResponseDto) getArguments().getSerializable("bundle_other_info");
            // When the response has no data or no events, neither branch acts: no adapter is
            // attached and the message view keeps the visibility the layout gives it.
            if (otherInfoResponseDto.getData() != null && otherInfoResponseDto.getData().getEvents() != null) {
                setAdapter();

            }
        }
        else {
            // A missing argument is treated as a failed server call; the list is set to GONE so it
            // takes no space.
            tvNoEventsdata.setVisibility(View.VISIBLE);
            Log.e("error sorry","OtherInfoEventsFragment");
            tvNoEventsdata.setText("Sorry, Unable to Connect to Server");
            rvEventList.setVisibility(View.GONE);
        }

        return view;
    }

    public void setAdapter() {
        // RecyclerView lays out no rows until it has a layout manager.
        rvEventList.setLayoutManager(new LinearLayoutManager(getActivity()));
        EventListAdapter eventListAdapter = new EventListAdapter(getContext(),otherInfoResponseDto.getData().getEvents());
        rvEventList.setAdapter(eventListAdapter);
    }

    /**
     * One row per EventDataDto; the row count is the size of the list passed in, so an empty list
     * shows no rows.
     */
    public class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context mcontext;
        ArrayList<EventDataDto> eventList;
        private LayoutInflater mLayoutInflater;

        private EventListAdapter(Context context, ArrayList<EventDataDto> eventList) {
            this.mcontext = context;
            this.eventList = eventList;
            this.mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView adds the row itself; parent is still
            // passed so the row's layout params resolve against the list.
            View view = mLayoutInflater.inflate(R.layout.list_event_item, parent, false);
            return new EventListHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            final EventListHolder eventListHolder = (EventListHolder) holder;

            // Only the event name is taken from each item.
            eventListHolder.eventName.setText(eventList.get(position).getEventName());

            //default image
            eventListHolder.ivEventDot.setImageResource(R.drawable.circle_solid_green);
            //randomn color
            Random rnd = new Random();
            // Alpha is fixed at 255 and each channel is 0 to 255; draws of 12, 200 and 34 give the
            // opaque colour 0xFF0CC822.
            int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            // A new colour is drawn on every bind, so a row that is recycled and bound again can
            // show a different colour.
            eventListHolder.ivEventDot.setColorFilter(color);
        }

        @Override
        public int getItemCount() {
            return eventList.size();
        }

        /**
         * Looks up the row's views once per inflated row, so binding does not repeat findViewById.
         */
        private class EventListHolder extends RecyclerView.ViewHolder {

            private LinearLayout llitemView;
            ImageView ivEventDot;
            TextView eventName;

            private EventListHolder(View itemView) {
                super(itemView);

                llitemView = itemView.findViewById(R.id.llEventItemView);
                ivEventDot = itemView.findViewById(R.id.ivEventDot);
                eventName = itemView.findViewById(R.id.eventName);
            }
        }
    }
}
