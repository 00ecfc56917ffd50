/*
 * One recipient, with a name and a numeric key, as an element of BirthdayRecipiantsResponseDto's
 * data list.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class BirthdayRecipiantsDataDto {

    @SerializedName("recipiantName")
    String recipiantName;

    @SerializedName("recipiantKey")
    Long recipiantKey;

}
