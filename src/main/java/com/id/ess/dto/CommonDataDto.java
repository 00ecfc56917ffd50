/*
 * Gson fills each field from the JSON key in its annotation, and Lombok's @Data adds the getters
 * and setters.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * The signed-in employee's details, stored as "user_info".
 */
@Data
public class CommonDataDto implements Serializable {

    @SerializedName("empCode")
    String empCode;

    @SerializedName("empName")
    String empName;

    @SerializedName("joinDate")
    String joinDate;

    @SerializedName("position")
    String position;

    @SerializedName("deptDesc")
    String deptDesc;

    @SerializedName("gradDesc")
    String gradDesc;

    /**
     * Boxed, so it is null when the key is absent; WebviewActivity checks it before use.
     */
    @SerializedName("empKey")
    Long empKey;
}
