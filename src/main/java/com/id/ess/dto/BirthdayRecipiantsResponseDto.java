/*
 * Wraps a list of birthday recipients with the usual message and success status fields, for Gson
 * to fill from a JSON response.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Data;

@Data
public class BirthdayRecipiantsResponseDto {

    /**
     * Gson builds this as an ArrayList, and it stays null if the JSON has no data field.
     */
    @SerializedName("data")
    ArrayList<BirthdayRecipiantsDataDto> data;

    @SerializedName("messageType")
    String messageType;

    @SerializedName("messageCode")
    String messageCode;

    @SerializedName("message")
    String message;

    @SerializedName("success")
    Boolean success;

}
