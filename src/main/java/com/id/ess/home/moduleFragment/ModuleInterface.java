/*
 * Presenter requests: a user's program list, and getmPunchRes for an employee number.
 */
package com.id.ess.home.moduleFragment;

public interface ModuleInterface {
    void getProgramList(String userCode);
    void getmPunchRes(String empno);
}
