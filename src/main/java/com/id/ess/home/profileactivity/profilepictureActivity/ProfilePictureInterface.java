package com.id.ess.home.profileactivity.profilepictureActivity;

public interface ProfilePictureInterface {
    void getEmployeeProfileImage(String userEmployeeKey);
}
