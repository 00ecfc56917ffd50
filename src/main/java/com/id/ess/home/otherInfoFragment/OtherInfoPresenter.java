/*
 * Fetches the other-information data and the birthday list for an employee through Retrofit and
 * reports each result to a UiListener. Both methods enqueue the call and map an HTTP success to
 * SUCCESS or ERROR using the body's success flag. A non-2xx status or a transport failure maps to
 * FAILURE and shows a toast. The two requests are independent here, and the listener decides their
 * order. One UIResponse is reused for all callbacks.
 */
package com.id.ess.home.otherInfoFragment;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.id.ess.dto.BirthdayResponseDto;
import com.id.ess.dto.OtherInfoResponseDto;
import com.id.ess.pattern.ServiceEndpointInterface;
import com.id.ess.pattern.StatusCode;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherInfoPresenter implements OtherInfoInterface {

    private UiListener listener;
    private Context context;
    /**
     * Shared by both requests. Failure paths set only the code and leave the previously stored
     * response in place.
     */
    private UIResponse uiResponse = new UIResponse();

    public OtherInfoPresenter(Context context, UiListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getOtherInformation(String userCode) {
        ServiceEndpointInterface apiService = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);
        Call<OtherInfoResponseDto> call = apiService.getOtherInformation(userCode);
        // Returns at once, and the result arrives later through onResponse or onFailure.
        call.enqueue(new Callback<OtherInfoResponseDto>() {
            @Override
            public void onResponse(@NonNull Call<OtherInfoResponseDto> call, @NonNull Response<OtherInfoResponseDto> response) {
                if (response.isSuccessful()) {
                    OtherInfoResponseDto otherInfoResponseDto = response.body();
                    // getSuccess decides between SUCCESS and ERROR, and both attach the body so
                    // the listener can show its message.
                    if (otherInfoResponseDto.getSuccess()) {
                        uiResponse.setCode(StatusCode.OTHER_INFO_REQUEST_SUCCESS);
                        uiResponse.setResponse(otherInfoResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    } else {
                        uiResponse.setCode(StatusCode.OTHER_INFO_REQUEST_ERROR);
                        uiResponse.setResponse(otherInfoResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    }
                } else {
                    uiResponse.setCode(StatusCode.OTHER_INFO_REQUEST_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    // The context is cast to Activity for the toast, so the presenter must be
                    // built with an Activity context.
                    Utils.customToast((Activity) context, response.toString(), 3);
                }
            }

            @Override
            public void onFailure(@NonNull Call<OtherInfoResponseDto> call, @NonNull Throwable t) {
                uiResponse.setCode(StatusCode.OTHER_INFO_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, t.getMessage(), 3);
            }
        });
    }

    @Override
    public void getBirthdayList(String userCode) {
        ServiceEndpointInterface apiService = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);
        Call<BirthdayResponseDto> call = apiService.getBirthdayList(userCode);
        call.enqueue(new Callback<BirthdayResponseDto>() {
            @Override
            public void onResponse(@NonNull Call<BirthdayResponseDto> call, @NonNull Response<BirthdayResponseDto> response) {
                if (response.isSuccessful()) {
                    BirthdayResponseDto birthdayResponseDto = response.body();
                    // The birthday body's success flag picks OTHER_INFO_BIRTHDAY_REQUEST_SUCCESS
                    // or OTHER_INFO_BIRTHDAY_REQUEST_ERROR.
                    if (birthdayResponseDto.getSuccess()) {
                        uiResponse.setCode(StatusCode.OTHER_INFO_BIRTHDAY_REQUEST_SUCCESS);
                        uiResponse.setResponse(birthdayResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    } else {
                        uiResponse.setCode(StatusCode.OTHER_INFO_BIRTHDAY_REQUEST_ERROR);
                        uiResponse.setResponse(birthdayResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    }
                } else {
                    // No response is set here, so a listener reading getResponse sees whatever the
                    // holder held before.
                    uiResponse.setCode(StatusCode.OTHER_INFO_BIRTHDAY_REQUEST_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    Utils.customToast((Activity) context, response.toString(), 3);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BirthdayResponseDto> call, @NonNull Throwable t) {
                // Transport errors and HTTP errors share the FAILURE code. Only the toast text
                // differs: the exception message here, the Response's string form above.
                uiResponse.setCode(StatusCode.OTHER_INFO_BIRTHDAY_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, t.getMessage(), 3);
            }
        });
    }
}
