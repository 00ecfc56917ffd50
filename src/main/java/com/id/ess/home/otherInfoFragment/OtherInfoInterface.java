package com.id.ess.home.otherInfoFragment;

public interface OtherInfoInterface {
    void getOtherInformation(String userCode);
    void getBirthdayList(String userCode);
}
