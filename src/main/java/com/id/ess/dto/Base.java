/*
 * Carries the common status fields of a response envelope, mapped by Gson. Here success is a
 * String, while the birthday response classes declare it as Boolean.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class Base {

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("messageCode")
    private String messageCode;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
    private String success;

}
