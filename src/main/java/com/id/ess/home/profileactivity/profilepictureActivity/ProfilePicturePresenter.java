/*
 * Fetches an employee's profile image with Retrofit and hands the outcome to a UiListener. The
 * call is queued asynchronously. An HTTP 2xx reply is reported as PROFILE_IMAGE_REQUEST_SUCCESS,
 * with the body's raw byte stream as the response. A non-2xx reply or a transport failure is
 * reported as PROFILE_IMAGE_REQUEST_FAILURE, and a toast shows the reply or the exception message.
 */
package com.id.ess.home.profileactivity.profilepictureActivity;

import android.app.Activity;
import android.content.Context;

import com.id.ess.pattern.ServiceEndpointInterface;
import com.id.ess.pattern.StatusCode;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePicturePresenter implements ProfilePictureInterface {
    private Context context;
    private UiListener listener;
    /**
     * One UIResponse is reused for every callback, and each result overwrites its code. On failure
     * no new response is set, so getResponse still returns whatever an earlier success stored.
     */
    private UIResponse uiResponse = new UIResponse();

    public ProfilePicturePresenter(Context context, UiListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getEmployeeProfileImage(String userEmployeeKey) {
        // A fresh service proxy is built on each call from the shared static Retrofit instance.
        ServiceEndpointInterface serviceEndpointInterface = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);
        Call<ResponseBody> getProfilePictureCallBack = serviceEndpointInterface.getEmployeeProfileImage(userEmployeeKey);
        getProfilePictureCallBack.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_SUCCESS);
                    // The stream is passed on unread; the listener has to consume it, and the
                    // bitmap is decoded from it directly.
                    uiResponse.setResponse(response.body().byteStream());
                    listener.onUiResponseReceived(uiResponse);
                } else {
                    uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    // Casting context to Activity means the presenter must be built with an
                    // Activity; ProfilePictureActivity passes itself.
                    Utils.customToast((Activity) context, response.toString(), 3);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when no HTTP reply arrives at all, for example on a connection or
                // parsing error.
                uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, t.getMessage(), 3);
            }
        });
    }
}
