/*
 * Stand-in for the Zeus channel SDK's payment listener.
 */
package com.zeus.pay.api;

import com.zeus.pay.api.entity.PayOrderInfo;

public interface OnPayListener {
    void onPaySuccess(PayOrderInfo info);

    void onPayFailed(int code, String msg);

    void onPayCancel();
}
