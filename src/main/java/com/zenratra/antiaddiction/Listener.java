/*
 * Callbacks the host implements to hear about check, login, privacy dialog and exit events; each
 * reports either a result or a message, some with a code.
 */
package com.zenratra.antiaddiction;

public interface Listener {
    void checkSuccess(boolean able);
    void checkError(String msg);
    void loginSuccess(String userTime);
    void loginOut();
    //用户需要根据这个函数处理弹窗信息
    void loginStatus(int status);
    void loginError(String msg, int code);

    void privacyDialogShowError(String msg, int code);
    void privacyDialogAgree();
    void privacyDialogDisagree();
    void privacyDialogShoweRsult(boolean isShow);
    void privacyDialogClose();
    //alert dialog
    void exit();

    void notAgeGroup();
}
