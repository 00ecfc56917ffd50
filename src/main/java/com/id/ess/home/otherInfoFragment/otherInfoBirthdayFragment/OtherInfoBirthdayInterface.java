/*
 * Presenter requests: mail screen data for a birthday person's key, and sending a wish to a
 * recipient.
 */
package com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment;

import com.id.ess.dto.BirthdayWishesRecipiantsDto;

public interface OtherInfoBirthdayInterface {
    void getBirthdayMailComposeScreen(Long birthdayCandidateUserKey);
    void sendBirthdayWishes(String userCode, String message, BirthdayWishesRecipiantsDto recipiant);
}
