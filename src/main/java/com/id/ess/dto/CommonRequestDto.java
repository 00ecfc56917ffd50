/*
 * Body of the login and OTP requests; each JSON key follows its annotation, and isOtp is sent as a
 * string.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CommonRequestDto {

    @SerializedName("userCode")
    String userCode;

    @SerializedName("password")
    String password;

    @SerializedName("isOtp")
    String isOtp;

    @SerializedName("otp")
    String otp;

    @SerializedName("type")
    String type;
}
