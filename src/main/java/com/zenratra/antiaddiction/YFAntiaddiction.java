package com.zenratra.antiaddiction;

import android.app.Activity;
import android.content.Context;

import com.zenratra.antiaddiction.d.RequestHelper;

/**
 * Static entry points; each call goes to the single instance returned by
 * RequestHelper.getInstane(), which keeps all state, so callers need no object of this class.
 */
public class YFAntiaddiction {

    public static void init(Context context,String appid,Listener listener){
        RequestHelper.getInstane().init(context,appid,listener);
    }

    /**
     * one pay
     * @param ammout
     */
    public static void pay(int ammout){

        RequestHelper.getInstane().pay(ammout);
    }

    public static boolean canPay(int amount) {
        return RequestHelper.getInstane().canPay(amount);
    }

    /**
     * when user login success you should  call this method
     * @param userId userID
     */
    public static void login(String userId){
        RequestHelper.getInstane().login(userId);
    }

    /**
     * when user login out you should call this method
     */
    public static void loginOut(){
        RequestHelper.getInstane().loginOut();
    }

    public static void register(String name,String idCard){
        RequestHelper.getInstane().reg(name,idCard);
    }

    public static int getUserType(){
        return RequestHelper.getInstane().userType();
    }

    public static void checkAbled(){
        RequestHelper.getInstane().checkAbled();
    }

    /**
     * @return left time secs
     */
    public static int leftTime(){
        return RequestHelper.getInstane().leftTime();
    }

    /**
     * @return max time(n secs)
     */
    public static int maxTime(){
        return RequestHelper.getInstane().maxTime();
    }

    /**
     *get free time money amount
     */
    public static int leftAmount(){
        return RequestHelper.getInstane().leftAmount();
    }

    /**
     *
     * @return max amount
     */
    public static int maxAmount(){
        return RequestHelper.getInstane().maxAmount();
    }

    public static int signleAmount(){
        return RequestHelper.getInstane().signleAmount();
    }


    public static String getVersion(){
        // The version string is fixed here, so it has to be changed by hand on each release.
        return "2.3.9";
    }

    /**
     * when okhttp error you should call this Method gey age
     * @param IdCard    string   id card
     * @param listener  GetAgeCallback
     *
     */
    public static void getAge(String IdCard,GetAgeCallback listener){
        RequestHelper.getInstane().getAge(IdCard,listener);
    }

    public static boolean isDisplayedPrivacyDialog(){
        return RequestHelper.getInstane().isDisplayedPrivacyDialog();
    }

    public static void showPrivacy(Activity activity){
        RequestHelper.getInstane().showPrivacy(activity);
    }

    public static int getLastTimeUserType(){
        return RequestHelper.getInstane().getLastTimeUserType();
    }

    /**
     *when you check idcard is error
     * @param idAdult  -> 0 dispaly alert dialog / 1 dispaly error alert dialog
     */
    public static void setIsPlayAge(int idAdult){
        RequestHelper.getInstane().setIsPlayAge(idAdult);
    }

    /**
     * exit
     */
    public static void exitApp(){
        RequestHelper.getInstane().exit();
    }

    /**
     * onResume
     */
    public static void onResume(){
        RequestHelper.getInstane().onResume();
    }

    /**
     * onPause
     */
    public static void onPause(){
        RequestHelper.getInstane().onPause();
    }

    public static void showRealNameDialog(Activity mActivity){
        RequestHelper.getInstane().showRealNameDialog(mActivity);
    }

    public static void setRealNameDialogAutoShow(boolean autoShow){
        RequestHelper.getInstane().setRealNameDialogAutoShow(autoShow);
    }

    /**
     * Unlike the other methods this one is not static, so calling it needs a YFAntiaddiction
     * instance.
     */
    public  boolean isAble(){
        return RequestHelper.getInstane().isAble();
    }

    /**
     * this Method you use when you want check sdk is run correct
     * @param testMode true/false
     */
    public static void switchTestMode(boolean testMode){
        RequestHelper.getInstane().switchTestMode(testMode);
    }


    public static String getUserId(){
        return RequestHelper.getInstane().getUserId();
    }

    public static boolean isRegistered() {
        return RequestHelper.getInstane().isReg();
    }
}
