/*
 * Answer to the login and OTP calls; success is boxed, so it is null when absent.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CommonResponseDto {

    @SerializedName("data")
    CommonDataDto data;

    @SerializedName("message")
    String message;

    @SerializedName("success")
    Boolean success;
}
