/*
 * Stand-in for the punch (attendance) module's answer to an authorisation request; that module
 * can't be had. It carries the common status fields and the authorisation the server made.
 */
package com.id.mpunch.model;

import com.google.gson.annotations.SerializedName;
import com.id.ess.dto.Base;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AuthorizeOTPResponse extends Base {

    @SerializedName("data")
    private AuthorizeOTPData authorizeOTPData;

    @Data
    public static class AuthorizeOTPData {
        @SerializedName("empCode")
        private String empCode;
        @SerializedName("empName")
        private String empName;
        @SerializedName("otp")
        private String otp;
        @SerializedName("validTill")
        private String validTill;
    }
}
