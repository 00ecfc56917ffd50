/*
 * Requests the birthday mail compose screen and sends birthday wishes over Retrofit, reporting
 * each outcome to the UiListener as a StatusCode plus a response. Both methods build a service
 * from the shared retrofit instance and enqueue the call. The callback sorts the result three
 * ways: a 2xx reply whose body reports success, a 2xx reply whose body does not (an error), and a
 * non-2xx reply or transport failure (a failure). Failures also toast the raw response or the
 * exception message through the context, which is cast to Activity.
 */
package com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment;

import android.app.Activity;
import android.content.Context;

import com.id.ess.dto.BirthdayMailResponseDto;
import com.id.ess.dto.BirthdayWishesRecipiantsDto;
import com.id.ess.pattern.ServiceEndpointInterface;
import com.id.ess.pattern.StatusCode;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherInfoBirthdayPresenter implements OtherInfoBirthdayInterface{
    private Context context;
    private UiListener listener;
    /**
     * One UIResponse is reused for every call. Each callback overwrites its code and response; the
     * failure paths clear the response.
     */
    private UIResponse uiResponse = new UIResponse();

    /**
     * The context must be an Activity, because every failure toast casts it to one. The listener
     * receives every outcome of both calls.
     */
    public OtherInfoBirthdayPresenter(Context context, UiListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getBirthdayMailComposeScreen(Long birthdayCandidateUserKey) {
        // A new service proxy is created on each call from the shared retrofit instance.
        ServiceEndpointInterface service = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);
        Call<BirthdayMailResponseDto> call = service.getBirthdayMailComposeScreen(birthdayCandidateUserKey);
        // enqueue sends the request asynchronously. On Android, Retrofit delivers the callback on
        // the main thread, which lets the listener update views.
        call.enqueue(new Callback<BirthdayMailResponseDto>() {
            @Override
            public void onResponse(Call<BirthdayMailResponseDto> call, Response<BirthdayMailResponseDto> response) {
                // isSuccessful means a 2xx status. The body's success flag then picks SUCCESS or
                // ERROR, and both pass the body on so the listener can read its message.
                if (response.isSuccessful()) {
                    BirthdayMailResponseDto birthdayMailResponseDto = response.body();
                    if (birthdayMailResponseDto.getSuccess()) {
                        uiResponse.setCode(StatusCode.BIRTHDAY_MAIL_REQUEST_SUCCESS);
                        uiResponse.setResponse(birthdayMailResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    } else {
                        uiResponse.setCode(StatusCode.BIRTHDAY_MAIL_REQUEST_ERROR);
                        uiResponse.setResponse(birthdayMailResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    }
                } else {
                    // A non-2xx reply yields no body to pass on, so the response is cleared before
                    // the listener is notified. The raw Response text is then toasted.
                    uiResponse.setCode(StatusCode.BIRTHDAY_MAIL_REQUEST_FAILURE);
                    uiResponse.setResponse(null);
                    listener.onUiResponseReceived(uiResponse);
                    Utils.customToast((Activity) context,response.toString(),3);
                }
            }
            @Override
            public void onFailure(Call<BirthdayMailResponseDto> call, Throwable t) {
                // Network and conversion errors take the same FAILURE path as a non-2xx reply, but
                // toast the exception message instead.
                uiResponse.setCode(StatusCode.BIRTHDAY_MAIL_REQUEST_FAILURE);
                uiResponse.setResponse(null);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context,t.getMessage(),3);
            }
        });
    }

    /**
     * Sends the signed-in employee's wish to one recipient; the server answers with a message.
     */
    @Override
    public void sendBirthdayWishes(String userCode, String message, BirthdayWishesRecipiantsDto recipiant) {
        // The user code, the message and the recipient DTO travel in a single request.
        ServiceEndpointInterface service = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);
        Call<BirthdayMailResponseDto> call = service.sendBirthdayWishes(userCode, message, recipiant);
        call.enqueue(new Callback<BirthdayMailResponseDto>() {
            @Override
            public void onResponse(Call<BirthdayMailResponseDto> call, Response<BirthdayMailResponseDto> response) {
                if (response.isSuccessful()) {
                    BirthdayMailResponseDto birthdayWishesResponseDto = response.body();
                    // Follows the same 2xx split as the compose call, folded into one expression.
                    // A true success flag gives SEND_SUCCESS, and false gives SEND_ERROR.
                    uiResponse.setCode(birthdayWishesResponseDto.getSuccess() ? StatusCode.BIRTHDAY_WISHES_SEND_SUCCESS : StatusCode.BIRTHDAY_WISHES_SEND_ERROR);
                    uiResponse.setResponse(birthdayWishesResponseDto);
                    listener.onUiResponseReceived(uiResponse);
                } else {
                    // Here the response is not cleared, so a listener reading it gets whatever the
                    // previous callback on this presenter stored.
                    uiResponse.setCode(StatusCode.BIRTHDAY_WISHES_SEND_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    Utils.customToast((Activity) context,response.toString(),3);
                }
            }
            @Override
            public void onFailure(Call<BirthdayMailResponseDto> call, Throwable t) {
                // A transport failure reports SEND_FAILURE and, like the branch above, leaves the
                // stored response as it was.
                uiResponse.setCode(StatusCode.BIRTHDAY_WISHES_SEND_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context,t.getMessage(),3);
            }
        });
    }
}
