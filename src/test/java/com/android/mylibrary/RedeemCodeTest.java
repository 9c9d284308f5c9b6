package com.android.mylibrary;

import static org.junit.Assert.assertTrue;

import com.zenratra.testing.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedeemCodeTest {
    @Rule
    public StandInRule rule = new StandInRule();

    @Test
    public void useRedeemCodeSendsTheContentOnceThenTheRefusals() {
        MainActivity activity = Games.launchAgreed();
        activity.UseRedeemCode("");
        // an empty code fails at once, before any request
        assertTrue(StandInRule.unity().contains("SDKHelper.SDKCallback: PL_UseRedeemCodeFail:104,gcCode is null"));

        activity.UseRedeemCode("VIP888");
        StandInRule.awaitUnity("SDKHelper.SDKCallback: PL_UseRedeemCode:diamond:88");
        // The same user using the same code again is refused with 409.
        activity.UseRedeemCode("VIP888");
        StandInRule.awaitUnity("SDKHelper.SDKCallback: PL_UseRedeemCodeFail:409,cdkey already used by this user");
        activity.UseRedeemCode("NOPE");
        StandInRule.awaitUnity("SDKHelper.SDKCallback: PL_UseRedeemCodeFail:404,cdkey not found");
    }
}
