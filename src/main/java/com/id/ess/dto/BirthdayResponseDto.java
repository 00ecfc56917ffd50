/*
 * Wraps a list of BirthdayDataDto entries with status fields. It is Serializable, and so is its
 * element type.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class BirthdayResponseDto implements Serializable {

    @SerializedName("data")
    ArrayList<BirthdayDataDto> data;

    @SerializedName("messageType")
    String messageType;

    @SerializedName("messageCode")
    String messageCode;

    @SerializedName("message")
    String message;

    /**
     * Boxed Boolean, so null means the field was missing rather than false.
     */
    @SerializedName("success")
    Boolean success;

}
