/*
 * Stand-in for the Zeus channel SDK's billing (no billing service here). It answers unpaid
 * (onPayFailed) unless a test's own call to setPayForTest(true) makes it pay; then it answers
 * onPaySuccess with the order id and product id it was given, on the calling thread.
 */
package com.zeus.pay.api;

import android.app.Activity;

import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZeusPay {
    public static final int CODE_UNPAID = -1;
    private static final ZeusPay INSTANCE = new ZeusPay();
    private volatile boolean payForTest;
    /** Orders reported complete, in order. */
    public final List<PayOrderInfo> completed = Collections.synchronizedList(new ArrayList<>());

    public static ZeusPay getInstance() {
        return INSTANCE;
    }

    /** For tests only: whether the next payments succeed. */
    public void setPayForTest(boolean pay) {
        payForTest = pay;
    }

    public void pay(Activity activity, PayParams params, OnPayListener listener) {
        if (!payForTest) {
            listener.onPayFailed(CODE_UNPAID, "billing is not available: unpaid");
            return;
        }
        listener.onPaySuccess(new PayOrderInfo(params.getOrderId(), params.getProductId()));
    }

    public void reportOrderComplete(PayOrderInfo info, boolean retry) {
        completed.add(info);
    }
}
