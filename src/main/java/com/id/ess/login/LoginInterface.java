/*
 * Presenter requests for sign-in and OTP checks, both sent as CommonRequestDto.
 */
package com.id.ess.login;

import com.id.ess.dto.CommonRequestDto;

public interface LoginInterface {
    void loginRequest(CommonRequestDto commonRequestDto);
    void otpRequest(CommonRequestDto commonRequestDto);
}
