/*
 * Holds the result of a birthday mail request: a single string payload plus status fields that are
 * declared here and not inherited from Base.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class BirthdayMailResponseDto {

    @SerializedName("data")
    String data;

    @SerializedName("messageType")
    String messageType;

    @SerializedName("messageCode")
    String messageCode;

    @SerializedName("message")
    String message;

    /**
     * Boxed Boolean, so it stays null when the JSON leaves out success.
     */
    @SerializedName("success")
    Boolean success;

}
