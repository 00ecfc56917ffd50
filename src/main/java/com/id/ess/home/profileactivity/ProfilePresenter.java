/*
 * Sends the profile picture download and upload requests through Retrofit without blocking, and
 * reports each outcome to the UiListener as a StatusCode inside a UIResponse. One UIResponse
 * instance is reused by every callback, so its code and response are overwritten on each call and
 * the listener should read them straight away. Network failures also show a toast, which requires
 * the context to be an Activity.
 */
package com.id.ess.home.profileactivity;

import android.app.Activity;
import android.content.Context;

import com.id.ess.pattern.ServiceEndpointInterface;
import com.id.ess.pattern.StatusCode;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.Utils;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Part;

public class ProfilePresenter implements ProfileInterface {

    /**
     * Shared by both requests and all their callbacks. It is never replaced, only overwritten.
     */
    private UIResponse uiResponse;
    private UiListener listener;
    private Context context;

    public ProfilePresenter(Context context, UiListener listner) {
        uiResponse = new UIResponse();
        this.context = context;
        listener = listner;
    }

    @Override
    public void getEmployeeProfileImage(String userEmployeeKey) {
        ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class).getEmployeeProfileImage(userEmployeeKey).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_SUCCESS);
                    // The body stream is passed on unread, and the listener decodes it into a
                    // bitmap.
                    uiResponse.setResponse(response.body().byteStream());
                    listener.onUiResponseReceived(uiResponse);

                } else {
                    // Only the code is updated here, so the response field still holds whatever an
                    // earlier call put there.
                    uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, t.getMessage(), 3);
            }
        });
    }

    @Override
    public void saveEmployeeProfileImage(@Part("files") final RequestBody requestBody, @Part("userEmployeeKey") final RequestBody userEmployeeKey) {
        ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class).saveEmployeeProfileImage(requestBody, userEmployeeKey).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    uiResponse.setCode(StatusCode.PROFILE_IMAGE_UPLOAD_SUCCESS);
                    listener.onUiResponseReceived(uiResponse);

                } else {
                    uiResponse.setCode(StatusCode.PROFILE_IMAGE_UPLOAD_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    // On a non-success HTTP reply, the toast shows the response's text
                    // description.
                    Utils.customToast((Activity) context, response.toString(), 3);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                uiResponse.setCode(StatusCode.PROFILE_IMAGE_UPLOAD_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, t.getMessage(), 3);
            }
        });
    }
}
