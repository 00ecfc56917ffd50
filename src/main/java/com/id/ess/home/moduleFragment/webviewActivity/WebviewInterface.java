/*
 * Presenter request for an employee's profile picture by employee key.
 */
package com.id.ess.home.moduleFragment.webviewActivity;

public interface WebviewInterface {
    void getEmployeeProfileImage(String employeeKey);
}
