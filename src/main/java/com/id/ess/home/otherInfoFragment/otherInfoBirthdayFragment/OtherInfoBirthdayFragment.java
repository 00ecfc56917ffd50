/*
 * Lists people with birthdays from a serialized birthday response and lets the user start a
 * birthday mail to one of them. onCreateView reads the response under "bundle_birthday_info",
 * creates the progress dialog and the presenter, then fills the list. Tapping a row's mail icon
 * shows the progress dialog, saves the recipient's name and key, and asks the presenter for the
 * compose screen. The presenter answers through onUiResponseReceived, which hides the dialog and
 * then either opens BirthdayMailDialog for the saved recipient or toasts the server's message. The
 * recipient fields are shared between the tap and the later reply, so the last tap before a reply
 * decides who the dialog addresses.
 */
package com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.id.ess.dto.BirthdayDataDto;
import com.id.ess.dto.BirthdayMailResponseDto;
import com.id.ess.dto.BirthdayResponseDto;
import com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment.birthdayMailDialog.BirthdayMailDialog;
import com.id.ess.pattern.StatusCode;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.Utils;

import java.util.ArrayList;
import java.util.Random;

public class OtherInfoBirthdayFragment extends Fragment implements UiListener{

    @BindView(R.id.rvBirthdayList)
    RecyclerView rvBirthdayList;
    @BindView(R.id.tvNoBirthdaydata)
    TextView tvNoBirthdaydata;

    private BirthdayResponseDto birthdayResponseDto;
    private CustomProgressDialog customProgressDialog;
    private OtherInfoBirthdayPresenter otherInfoBirthdayPresenter;
    /**
     * Written on each mail tap and read only when the success reply arrives. The key is held as
     * text because BirthdayMailDialog receives it as a String.
     */
    private String recipiantUserKey;
    private String recipiantPersonName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_other_info_birthday,
                container, false);
        ButterKnife.bind(this, view);
        // Both are created before setAdapter runs, because the row click handlers call them.
        customProgressDialog = new CustomProgressDialog(getContext());
        otherInfoBirthdayPresenter = new OtherInfoBirthdayPresenter(getContext(),this);

        // Only the argument is checked for null here. Its getData() list goes to the adapter
        // unchecked, and getItemCount calls size() on it.
        if (getArguments().getSerializable("bundle_birthday_info") != null) {
            birthdayResponseDto = (BirthdayResponseDto)getArguments().getSerializable("bundle_birthday_info");
            setAdapter();
        }else {
            tvNoBirthdaydata.setVisibility(View.VISIBLE);
            Log.e("error sorry", "OtherInfoBirthdayFragment");
            tvNoBirthdaydata.setText("Sorry, Unable to Connect to Server");
            rvBirthdayList.setVisibility(View.GONE);
        }
        return view;
    }

    public void setAdapter(){
        rvBirthdayList.setLayoutManager(new LinearLayoutManager(getActivity()));
        BirthdayListAdapter birthdayListAdapter = new BirthdayListAdapter(getContext(),birthdayResponseDto.getData());
        rvBirthdayList.setAdapter(birthdayListAdapter);
    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        StatusCode statusCode = uiResponse.getCode();
        // Only the three mail-compose codes are handled. Any other code, including the
        // wish-sending codes the presenter can emit, passes through the switch with no effect.
        switch (statusCode) {
            case BIRTHDAY_MAIL_REQUEST_SUCCESS:
                // Every handled path hides the dialog that the row's click handler showed before
                // the request went out.
                Utils.hideProgressDialog(customProgressDialog);
                // Uses the name and key saved by the latest tap rather than anything taken from
                // the reply.
                new BirthdayMailDialog(getContext(),recipiantPersonName, recipiantUserKey).show();

                break;

            case BIRTHDAY_MAIL_REQUEST_ERROR:
            case BIRTHDAY_MAIL_REQUEST_FAILURE:
                Utils.hideProgressDialog(customProgressDialog);
                // On failure the presenter clears the response, so this is null. Only a non-empty
                // message is shown.
                BirthdayMailResponseDto errorResponse = (BirthdayMailResponseDto) uiResponse.getResponse();
                if (errorResponse != null && !TextUtils.isEmpty(errorResponse.getMessage())) {
                    Utils.customToast(getActivity(), errorResponse.getMessage(),3);
                }
                break;

        }
    }

    /**
     * Binds each BirthdayDataDto to a row with a name, a date, a tinted dot and a mail icon. Its
     * click handlers reach the outer fragment's dialog, presenter and recipient fields.
     */
    public class BirthdayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater mLayoutInflater;
        private Context mcontext;
        private ArrayList<BirthdayDataDto> birthdayList;

        private BirthdayListAdapter(Context mcontext,ArrayList<BirthdayDataDto> birthdayList){
            this.mcontext = mcontext;
            this.birthdayList = birthdayList;
            mLayoutInflater = LayoutInflater.from(mcontext);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mLayoutInflater.inflate(R.layout.list_birthday_item, parent, false);
            return new BirthdayListAdapter.BirthdayListHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            BirthdayListHolder  itemHolder = (BirthdayListHolder) holder;

            itemHolder.birthdayName.setText(birthdayList.get(position).getPersonName());
            itemHolder.birthdayDate.setText(birthdayList.get(position).getBirthDayDate());

            // Each bind tints the dot with a new random opaque color whose channels are 0 to 255,
            // so a rebound row can change color.
            itemHolder.ivBirthdayDot.setImageResource(R.drawable.circle_solid_green);
            Random rnd = new Random();
            int randomColor = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
            itemHolder.ivBirthdayDot.setColorFilter(randomColor);

            // A new listener is set on every bind and replaces the previous one. The handler reads
            // the row through the bound position.
            itemHolder.ivSendMail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is shown first. Every tap then ends with it hidden, either in the
                    // else branch just below or in onUiResponseReceived.
                    Utils.showProgressDialog(customProgressDialog);

                    // Without a user key there is no one to fetch a compose screen for, so the
                    // user gets a toast and no request is sent.
                    if(birthdayList.get(position).getUserKey() != null){
                        recipiantPersonName = birthdayList.get(position).getPersonName();
                        // Appending "" turns the numeric key into text. For example, a key of 1042
                        // is stored as "1042".
                        recipiantUserKey = birthdayList.get(position).getUserKey()+"";
                        otherInfoBirthdayPresenter.getBirthdayMailComposeScreen(birthdayList.get(position).getUserKey());
                    }
                    else {
                        Utils.hideProgressDialog(customProgressDialog);
                        Utils.customToast(getActivity(),"Mail address is not available",3);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // This is the size of the list taken from the response in onCreateView.
            return birthdayList.size();
        }

        private class BirthdayListHolder extends RecyclerView.ViewHolder {
            private LinearLayout llBirthdayItemView;
            private ImageView ivBirthdayDot ;
            private ImageView ivSendMail ;
            private TextView birthdayName ;
            private TextView birthdayDate ;


            private BirthdayListHolder(View itemView) {
                super(itemView);
                llBirthdayItemView = itemView.findViewById(R.id.llBirthdayItemView);
                ivBirthdayDot = itemView.findViewById(R.id.ivBirthdayDot);
                ivSendMail = itemView.findViewById(R.id.ivSendMail);
                birthdayName = itemView.findViewById(R.id.birthdayName);
                birthdayDate = itemView.findViewById(R.id.birthdayDate);



            }
        }
    }
}
