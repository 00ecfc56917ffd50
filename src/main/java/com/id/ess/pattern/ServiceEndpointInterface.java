/*
 * Declares the HR service's calls as Retrofit methods over one shared client: login and OTP,
 * module lists, mPunch authorization, other information, birthdays and wishes, and reading and
 * uploading profile pictures. Each returns a Call that the caller must execute or enqueue, with
 * Gson turning JSON bodies into the DTOs. The picture calls take a raw ResponseBody rather than a
 * DTO.
 */
package com.id.ess.pattern;

import com.id.ess.BuildConfig;
import com.id.ess.dto.BirthdayMailResponseDto;
import com.id.ess.dto.BirthdayResponseDto;
import com.id.ess.dto.BirthdayWishesRecipiantsDto;
import com.id.ess.dto.CommonRequestDto;
import com.id.ess.dto.CommonResponseDto;
import com.id.ess.dto.ModuleResponseDto;
import com.id.ess.dto.OtherInfoResponseDto;
import com.id.mpunch.model.AuthorizeOTPResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Every call of the HR service. The system property "ess.server.url" points the app at another
 * server, such as one on this machine; without it the app talks to BuildConfig.SERVER_URL.
 */
public interface ServiceEndpointInterface {

    /**
     * A field in an interface is static and final, so this client is built once when the interface
     * is first used; Retrofit requires the base URL to end in "/" and resolves paths such as
     * "login" against it.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("ess.server.url", BuildConfig.SERVER_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    @POST("login")
    Call<CommonResponseDto> getLoginAccess(@Body CommonRequestDto commonRequestDto);

    @POST("login/otp")
    Call<CommonResponseDto> getOtpService(@Body CommonRequestDto commonRequestDto);

    @GET("modules")
    Call<ModuleResponseDto> getModulesInfo(@Query("userCode") String userCode);

    @GET("mpunch/authorize")
    Call<AuthorizeOTPResponse> getmPunchRes(@Query("regNo") String regNo);

    @GET("otherInfo")
    Call<OtherInfoResponseDto> getOtherInformation(@Query("userCode") String userCode);

    @GET("birthdays")
    Call<BirthdayResponseDto> getBirthdayList(@Query("userCode") String userCode);

    @GET("birthdays/mail")
    Call<BirthdayMailResponseDto> getBirthdayMailComposeScreen(@Query("userKey") Long userKey);

    /**
     * The message travels as a URL query parameter and the recipient as the JSON body.
     */
    @POST("birthdays/wishes")
    Call<BirthdayMailResponseDto> sendBirthdayWishes(@Query("userCode") String userCode, @Query("message") String message,
                                                     @Body BirthdayWishesRecipiantsDto recipiant);

    @GET("profile/image")
    Call<ResponseBody> getEmployeeProfileImage(@Query("userEmployeeKey") String userEmployeeKey);

    /**
     * Each RequestBody becomes one named part, "files" and "userEmployeeKey".
     */
    @Multipart
    @POST("profile/image")
    Call<ResponseBody> saveEmployeeProfileImage(@Part("files") RequestBody file, @Part("userEmployeeKey") RequestBody userEmployeeKey);
}
