/*
 * Shows whom the wish is for. On Send it reads the signed-in employee code from the stored
 * "user_info" and hands it, the trimmed message and a single "TO" recipient to
 * OtherInfoBirthdayPresenter. The presenter calls back onUiResponseReceived, which hides the
 * spinner and shows the server's message as a toast in both outcomes.
 */
package com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment.birthdayMailDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.id.ess.R;
import com.id.ess.dto.BirthdayMailResponseDto;
import com.id.ess.dto.BirthdayWishesRecipiantsDto;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment.OtherInfoBirthdayPresenter;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;

/**
 * Takes a birthday wish for one person and sends it by mail through the server. A sent wish
 * closes the dialog; a refused one leaves it open with the server's message shown.
 */
public class BirthdayMailDialog extends Dialog implements UiListener {

    /**
     * Used both in the heading and as the recipient's name sent with the wish.
     */
    private final String recipiantPersonName;
    /**
     * Sent as-is as the recipient's key; the dialog never parses it.
     */
    private final String recipiantUserKey;
    private CustomProgressDialog customProgressDialog;

    public BirthdayMailDialog(Context context, String recipiantPersonName, String recipiantUserKey) {
        super(context);
        this.recipiantPersonName = recipiantPersonName;
        this.recipiantUserKey = recipiantUserKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_birthday_mail);
        // Created in onCreate, so the response handler relies on onCreate having run; only the
        // Send button set up here starts a request.
        customProgressDialog = new CustomProgressDialog(getContext());
        ((TextView) findViewById(R.id.tvWishTo)).setText("Send your wishes to " + recipiantPersonName);
        EditText etWishMessage = findViewById(R.id.etWishMessage);
        OtherInfoBirthdayPresenter otherInfoBirthdayPresenter = new OtherInfoBirthdayPresenter(getContext(), this);
        findViewById(R.id.btnSendWish).setOnClickListener(view -> {
            // The spinner goes up before the request and comes down first thing in
            // onUiResponseReceived.
            Utils.showProgressDialog(customProgressDialog);
            otherInfoBirthdayPresenter.sendBirthdayWishes(
                    SharedPreference.getObjectFromPref(getContext(), "user_info", CommonDataDto.class).getEmpCode(),
                    etWishMessage.getText().toString().trim(),
                    new BirthdayWishesRecipiantsDto(recipiantPersonName, recipiantUserKey, "TO"));
        });
    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        // Hidden before the switch, so it also comes down for codes neither case handles.
        Utils.hideProgressDialog(customProgressDialog);
        switch (uiResponse.getCode()) {
            case BIRTHDAY_WISHES_SEND_SUCCESS:
                Utils.customToast(getContext(), ((BirthdayMailResponseDto) uiResponse.getResponse()).getMessage(), 3);
                dismiss();
                break;
            // The dialog stays open on error so the user can edit the message and press Send
            // again.
            case BIRTHDAY_WISHES_SEND_ERROR:
                Utils.customToast(getContext(), ((BirthdayMailResponseDto) uiResponse.getResponse()).getMessage(), 3);
                break;
        }
    }
}
