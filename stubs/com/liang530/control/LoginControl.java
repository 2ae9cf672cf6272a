// Stand-in for com.liang530.control.LoginControl (liang530 library, not served): keeps the signed-in user's info JSON in memory.
package com.liang530.control;

public class LoginControl {
    private static String userInfo;

    /** null forgets the saved info (sign-out). */
    public static void saveUserInfo(String json) {
        userInfo = json;
    }
}
