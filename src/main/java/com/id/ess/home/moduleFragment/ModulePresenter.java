/*
 * Fetches data over Retrofit for the module screen and reports each outcome to a UiListener as a
 * status code plus payload. Both getProgramList and getmPunchRes build a service from the shared
 * ServiceEndpointInterface.retrofit instance and enqueue the call asynchronously. Each result is
 * turned into a success, error or failure code. One UIResponse object is reused for every
 * callback, so the listener should read it inside onUiResponseReceived. Failure paths also show a
 * toast, which casts the stored context to Activity.
 */
package com.id.ess.home.moduleFragment;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.id.ess.dto.ModuleResponseDto;
import com.id.ess.pattern.ServiceEndpointInterface;
import com.id.ess.pattern.StatusCode;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.Utils;
import com.id.mpunch.model.AuthorizeOTPResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModulePresenter implements ModuleInterface {

    private UiListener listener;
    private Context context;
    /**
     * This single holder is shared by both requests. Each callback overwrites its code, and on
     * non-failure paths its response, before it notifies the listener.
     */
    private UIResponse uiResponse = new UIResponse();

    public ModulePresenter(Context context, UiListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getProgramList(String userCode) {
        ServiceEndpointInterface apiService = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);
        Call<ModuleResponseDto> call = apiService.getModulesInfo(userCode);
        // enqueue returns at once, and the outcome arrives later through onResponse or onFailure.
        call.enqueue(new Callback<ModuleResponseDto>() {
            @Override
            public void onResponse(@NonNull Call<ModuleResponseDto> call, @NonNull Response<ModuleResponseDto> response) {
                if (response.isSuccessful()) {
                    ModuleResponseDto moduleResponseDto = response.body();
                    // HTTP success alone is not enough: the body's own success flag picks SUCCESS
                    // or ERROR. Both branches attach the body so the listener can read its
                    // message.
                    if (moduleResponseDto.getSuccess()) {
                        uiResponse.setCode(StatusCode.PROGRAM_LIST_REQUEST_SUCCESS);
                        uiResponse.setResponse(moduleResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    } else {
                        uiResponse.setCode(StatusCode.PROGRAM_LIST_REQUEST_ERROR);
                        uiResponse.setResponse(moduleResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    }
                } else {
                    // For a non-2xx status only the code is set, so the response slot still holds
                    // whatever an earlier callback stored. The toast shows the Response's string
                    // form.
                    uiResponse.setCode(StatusCode.PROGRAM_LIST_REQUEST_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    Utils.customToast((Activity) context, response.toString(), 3);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModuleResponseDto> call, @NonNull Throwable t) {
                // Network and conversion errors arrive here, and the exception message is toasted.
                uiResponse.setCode(StatusCode.PROGRAM_LIST_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, t.getMessage(), 3);
            }
        });
    }

    @Override
    public void getmPunchRes(String empno) {
        // The employee number is sent wrapped in single quotes, so 1234 becomes '1234'.
        String regNo = "'" + empno + "'";
        ServiceEndpointInterface apiService = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);
        Call<AuthorizeOTPResponse> call = apiService.getmPunchRes(regNo);
        call.enqueue(new Callback<AuthorizeOTPResponse>() {
            @Override
            public void onResponse(@NonNull Call<AuthorizeOTPResponse> call, @NonNull Response<AuthorizeOTPResponse> response) {
                if (response.isSuccessful()) {
                    AuthorizeOTPResponse authorizeOTPResponse = response.body();
                    // Here success is a String compared with "true", and the body must also carry
                    // non-null OTP data. Anything else, such as "false" or missing data, is
                    // reported as MPUNCHOTP_FAILURE with the body attached.
                    if (authorizeOTPResponse.getSuccess().equals("true") && authorizeOTPResponse.getAuthorizeOTPData() != null) {
                        uiResponse.setCode(StatusCode.MPUNCHOTP_SUCCESS);
                        uiResponse.setResponse(authorizeOTPResponse);
                        listener.onUiResponseReceived(uiResponse);
                    } else {
                        uiResponse.setCode(StatusCode.MPUNCHOTP_FAILURE);
                        uiResponse.setResponse(authorizeOTPResponse);
                        listener.onUiResponseReceived(uiResponse);
                    }
                } else {
                    // This uses the same failure code as the negative-body case, but no new
                    // response is set and a toast is shown.
                    uiResponse.setCode(StatusCode.MPUNCHOTP_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    Utils.customToast((Activity) context, response.toString(), 3);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AuthorizeOTPResponse> call, @NonNull Throwable t) {
                uiResponse.setCode(StatusCode.MPUNCHOTP_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, t.getMessage(), 3);
            }
        });
    }
}
