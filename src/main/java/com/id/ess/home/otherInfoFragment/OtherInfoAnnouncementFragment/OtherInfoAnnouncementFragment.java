/*
 * Shows an organization's announcements as a list, with each row holding an announcement name and
 * a colored dot. onCreateView takes a serialized other-info response from the fragment arguments
 * under "bundle_other_info". When the response's data and its announcement list are both present,
 * setAdapter gives the RecyclerView a vertical LinearLayoutManager and the inner adapter over that
 * list. When the argument itself is absent, the list is hidden and the no-data text shows a
 * connection message instead. The adapter keeps a reference to the list it is given and only reads
 * it.
 */
package com.id.ess.home.otherInfoFragment.OtherInfoAnnouncementFragment;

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
import com.id.ess.dto.AnnouncementDataDto;
import com.id.ess.dto.OtherInfoResponseDto;

import java.util.ArrayList;
import java.util.Random;

public class OtherInfoAnnouncementFragment extends Fragment {
    @BindView(R.id.rvAnnouncementsList)
    RecyclerView rvAnnouncementList;
    @BindView(R.id.tvAnnouncementNodata)
    TextView tvAnnouncementNodata;
    /**
     * Assigned only from the arguments in onCreateView, and setAdapter reads it, so it must be set
     * before setAdapter runs.
     */
    OtherInfoResponseDto otherInfoResponseDto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_other_info_announcements,
                container, false);
        // Binding has to come before any bound view is used below, because until then the
        // annotated fields are null.
        ButterKnife.bind(this, view);
        if (getArguments().getSerializable("bundle_other_info") != null) {
            otherInfoResponseDto = (OtherInfoResponseDto) getArguments().getSerializable("bundle_other_info");
            // If the data or its announcement list is null, nothing else happens. No adapter is
            // attached, and the no-data text keeps whatever visibility the layout gives it.
            if (otherInfoResponseDto.getData() != null)
                if (otherInfoResponseDto.getData().getOrganizationAnnouncment() != null) {
                    setAdapter();
                }
        } else {
            tvAnnouncementNodata.setVisibility(View.VISIBLE);
            Log.e("error sorry", "OtherInfoAnnouncementFragment");
            tvAnnouncementNodata.setText("Sorry, Unable to Connect to Server");
            rvAnnouncementList.setVisibility(View.GONE);
        }
        return view;
    }


    public void setAdapter() {
        rvAnnouncementList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list passed here is the adapter's only source. Its size is the row count, and its
        // items are bound by position.
        AnnouncementListAdapter announcementListAdapter = new AnnouncementListAdapter(getContext(), otherInfoResponseDto.getData().getOrganizationAnnouncment());
        rvAnnouncementList.setAdapter(announcementListAdapter);
    }


    /**
     * There is only one view type, so every holder this adapter creates and binds is an
     * AnnouncementListHolder.
     */
    public class AnnouncementListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater mLayoutInflater;
        Context mcontext;
        ArrayList<AnnouncementDataDto> announcementDataDtos;

        private AnnouncementListAdapter(Context mcontext, ArrayList<AnnouncementDataDto> announcementDataDtos) {
            this.mcontext = mcontext;
            this.announcementDataDtos = announcementDataDtos;
            mLayoutInflater = LayoutInflater.from(mcontext);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.list_announcements_item, parent, false);
            return new AnnouncementListAdapter.AnnouncementListHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // This cast always succeeds because onCreateViewHolder only builds
            // AnnouncementListHolder instances.
            AnnouncementListHolder itemHolder = (AnnouncementListHolder) holder;

            itemHolder.AnnouncementName.setText(announcementDataDtos.get(position).getAnnouncementName());

            // The fixed drawable is tinted with a fully opaque color. Red, green and blue each
            // come from nextInt(256), so each is 0 to 255. A new Random per bind means a row gets
            // a different color every time it is rebound, for example after scrolling away and
            // back.
            itemHolder.ivAnnouncementDot.setImageResource(R.drawable.circle_solid_green);
            Random rnd = new Random();
            int randomColor = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            itemHolder.ivAnnouncementDot.setColorFilter(randomColor);

        }

        @Override
        public int getItemCount() {
            // The list is non-null here because setAdapter only runs after the null check in
            // onCreateView.
            return announcementDataDtos.size();
        }

        /**
         * Looks up the row's child views once per inflated row, so rebinding does not search the
         * view tree again.
         */
        private class AnnouncementListHolder extends RecyclerView.ViewHolder {
            private LinearLayout llAnnouncementItemView;
            ImageView ivAnnouncementDot;
            TextView AnnouncementName;

            private AnnouncementListHolder(View itemView) {
                super(itemView);
                llAnnouncementItemView = itemView.findViewById(R.id.llAnnouncementItemView);
                ivAnnouncementDot = itemView.findViewById(R.id.ivAnnouncementDot);
                AnnouncementName = itemView.findViewById(R.id.AnnouncementName);
            }
        }
    }
}
