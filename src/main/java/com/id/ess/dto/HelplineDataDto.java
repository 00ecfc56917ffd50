/*
 * One HR helpline entry from the server; Gson fills its name from hrHelpLineName.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class HelplineDataDto implements Serializable {

    @SerializedName("hrHelpLineName")
    String hrHelpLineName;
}
