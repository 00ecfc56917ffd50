/*
 * Sends the login and OTP requests with Retrofit and turns each outcome into a StatusCode for the
 * listener. An HTTP 2xx reply whose body reports success becomes the SUCCESS code, with the body
 * attached. A 2xx reply whose body reports no success becomes the ERROR code, also with the body
 * attached. A non-2xx reply or a transport failure becomes the FAILURE code, with no new body and
 * a toast. Both methods fill the same UIResponse object. LoginDialog calls loginRequest first and
 * otpRequest only after a login success.
 */
package com.id.ess.login;

import android.app.Activity;
import android.content.Context;

import com.id.ess.dto.CommonRequestDto;
import com.id.ess.dto.CommonResponseDto;
import com.id.ess.pattern.ServiceEndpointInterface;
import com.id.ess.pattern.StatusCode;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter implements LoginInterface{
   private Context context;
   private UiListener listener;
   /**
    * Shared by both methods and every callback; each result overwrites its code, and FAILURE
    * leaves the previous response in place.
    */
   private UIResponse uiResponse= new UIResponse();
    public LoginPresenter(Context context, UiListener listener) {
        this.context=context;
        this.listener=listener;
    }


    @Override
    public void loginRequest(CommonRequestDto commonRequestDto) {
        // A fresh service proxy is built per request from the shared static Retrofit instance.
        ServiceEndpointInterface serviceEndpointInterface = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);
        Call<CommonResponseDto> loginResponseCallback = serviceEndpointInterface.getLoginAccess(commonRequestDto);
        loginResponseCallback.enqueue(new Callback<CommonResponseDto>() {
            @Override
            public void onResponse(Call<CommonResponseDto> call, Response<CommonResponseDto> response) {
                // isSuccessful means an HTTP status from 200 to 299. Anything else, such as 401 or
                // 500, goes to the FAILURE branch below.
                if(response.isSuccessful()) {
                    CommonResponseDto responseData = response.body();
                    // A 2xx reply can still carry a rejection, for example wrong credentials,
                    // which is reported as LOGIN_REQUEST_ERROR so the dialog can show its message.
                    if(responseData.getSuccess()) {
                        uiResponse.setCode(StatusCode.LOGIN_REQUEST_SUCCESS);
                        uiResponse.setResponse(responseData);
                        listener.onUiResponseReceived(uiResponse);
                    } else {
                        uiResponse.setCode(StatusCode.LOGIN_REQUEST_ERROR);
                        uiResponse.setResponse(responseData);
                        listener.onUiResponseReceived(uiResponse);
                    }
                } else {
                    uiResponse.setCode(StatusCode.LOGIN_REQUEST_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    // context is cast to Activity for the toast, so this presenter must be built
                    // with an Activity; LoginDialog passes itself.
                    Utils.customToast((Activity) context, response.toString(), 3);
                }
            }

            @Override
            public void onFailure(Call<CommonResponseDto> call, Throwable t) {
                // Reached when no HTTP reply arrives, for example on a connection or parsing
                // error; the exception message is toasted.
                uiResponse.setCode(StatusCode.LOGIN_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context,t.getMessage(), 3);
            }
        });
    }

    @Override
    public void otpRequest(CommonRequestDto commonRequestDto) {
    ServiceEndpointInterface serviceEndpointInterface = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);
    // LoginDialog sends the login DTO here with its password and OTP nulled and type set to
    // "Login".
    Call<CommonResponseDto> otpResponseCallback = serviceEndpointInterface.getOtpService(commonRequestDto);
    otpResponseCallback.enqueue(new Callback<CommonResponseDto>() {
        @Override
        public void onResponse(Call<CommonResponseDto> call, Response<CommonResponseDto> response) {
            if (response.isSuccessful()) {
                CommonResponseDto responseData = response.body();

                // The same split as login: the body's flag separates OTP_REQUEST_SUCCESS from
                // OTP_REQUEST_ERROR, and both carry the body.
                if (responseData.getSuccess()) {
                    uiResponse.setCode(StatusCode.OTP_REQUEST_SUCCESS);
                    uiResponse.setResponse(responseData);
                    listener.onUiResponseReceived(uiResponse);
                } else {
                    uiResponse.setCode(StatusCode.OTP_REQUEST_ERROR);
                    uiResponse.setResponse(responseData);
                    listener.onUiResponseReceived(uiResponse);
                }
            } else {
                // On a non-2xx reply no response body is attached, so the dialog's null check on
                // getResponse relies on what was stored earlier.
                uiResponse.setCode(StatusCode.OTP_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, response.toString(), 3);
            }
        }

        @Override
        public void onFailure(Call<CommonResponseDto> call, Throwable t) {
            uiResponse.setCode(StatusCode.OTP_REQUEST_FAILURE);
            listener.onUiResponseReceived(uiResponse);
            Utils.customToast((Activity) context, t.getMessage(), 3);
        }
    });
}
}
