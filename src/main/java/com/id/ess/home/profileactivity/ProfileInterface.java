/*
 * Presenter requests to load an employee's picture and to upload a new one as multipart parts.
 */
package com.id.ess.home.profileactivity;

import okhttp3.RequestBody;

public interface ProfileInterface {
    void getEmployeeProfileImage(String userEmployeeKey);
    void saveEmployeeProfileImage(RequestBody requestBody, RequestBody userEmployeeKey);
}
