/*
 * Downloads an employee's profile image through Retrofit and hands the result to a UiListener. On
 * success the raw ResponseBody is passed on as a byte stream. HTTP errors and transport failures
 * both map to PROFILE_IMAGE_REQUEST_FAILURE, but only a transport failure shows a toast. The
 * single UIResponse field is reused by every callback.
 */
package com.id.ess.home.moduleFragment.webviewActivity;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.id.ess.pattern.ServiceEndpointInterface;
import com.id.ess.pattern.StatusCode;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebviewPresenter implements WebviewInterface {

    private UiListener listener;
    private Context context;
    private UIResponse uiResponse = new UIResponse();

    public WebviewPresenter(Context context, UiListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getEmployeeProfileImage(String employeeKey) {
        ServiceEndpointInterface apiService = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);
        Call<ResponseBody> call = apiService.getEmployeeProfileImage(employeeKey);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_SUCCESS);
                    // An InputStream over the body is passed instead of decoded bytes, so the
                    // listener reads the image from the open response.
                    uiResponse.setResponse(response.body().byteStream());
                    listener.onUiResponseReceived(uiResponse);
                } else {
                    uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_FAILURE);
                    // Unlike onFailure, a non-2xx status shows no toast and leaves the previous
                    // response in the holder.
                    listener.onUiResponseReceived(uiResponse);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, t.getMessage(), 3);
            }
        });
    }
}
