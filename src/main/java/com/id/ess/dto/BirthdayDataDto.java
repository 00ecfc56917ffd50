/*
 * Describes one person with a birthday, as an element of BirthdayResponseDto's data list.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class BirthdayDataDto implements Serializable {

    @SerializedName("personName")
    String personName;

    /**
     * Kept as the raw JSON string, because this class does no date parsing.
     */
    @SerializedName("birthDayDate")
    String birthDayDate;

    @SerializedName("userKey")
    Long userKey;

    @SerializedName("email")
    String email;

}
