package com.zenratra.antiaddiction;

import static com.zenratra.testing.StandInRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenratra.antiaddiction.d.AntiAddictionUtils;
import com.zenratra.antiaddiction.d.RequestHelper;
import com.zenratra.testing.StandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AntiAddictionTest {
    @Rule
    public StandInRule rule = new StandInRule();

    /**
     * Synchronized because listener calls may come from request threads while await polls the list
     * from the test thread.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * The helper is a singleton, so init in setUp rebinds its listener to this test's recorder.
     */
    private final RequestHelper helper = RequestHelper.getInstane();

    /** Records each call as "method:arg,arg". */
    private <T> T recorder(Class<T> type) {
        Object self = new Object();
        // Calls to Object's own methods (equals, hashCode, toString) go to a plain object and are
        // not recorded; every other call returns null, so only methods returning void or an object
        // can be recorded, since a primitive return would throw.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.invoke(self, args);
            }
            events.add(m.getName() + (args == null ? "" : ":" + Arrays.stream(args).map(String::valueOf)
                    .collect(Collectors.joining(","))));
            return null;
        }));
    }

    @Before
    public void setUp() {
        helper.init(RuntimeEnvironment.getApplication(), "app1", recorder(Listener.class));
        // the service's today: 2024-06-15 in Beijing
        rule.server.anti.clock = Clock.fixed(Instant.parse("2024-06-15T04:00:00Z"), ZoneId.of("Asia/Shanghai"));
    }

    /** An 18-digit ID number with the given birth date and its check digit. */
    private static String id(String birth) {
        // Worked example: id("20060615") gives the 17 digits 11010120060615123, whose weighted sum
        // is 158; 158 % 11 = 4 picks '8', so the number ends in 8.
        String s = "110101" + birth + "123";
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * w[i];
        }
        return s + "10X98765432".charAt(sum % 11);
    }

    private void awaitEvent(String prefix) {
        await(() -> events.stream().anyMatch(e -> e.startsWith(prefix)));
    }

    private void register(String idCard) {
        // Clearing first makes the wait below see this registration's loginSuccess, not one left
        // from an earlier call.
        events.clear();
        helper.reg("Li Lei", idCard);
        awaitEvent("loginSuccess");
    }

    @Test
    public void privacyDialogAnswersThroughTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper.showPrivacy(activity);
        assertTrue(helper.isDisplayedPrivacyDialog());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The listener must hear the show result, the agreement and the close, in that order.
        assertEquals(Arrays.asList("privacyDialogShoweRsult:true", "privacyDialogAgree", "privacyDialogClose"), events);
        assertFalse(helper.isDisplayedPrivacyDialog());
        assertFalse(helper.cacheUtils.getBoolean("isAgree"));
    }

    @Test
    public void realNameDialogRegisters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        helper.showRealNameDialog(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<EditText> fields = new ArrayList<>();
        // collect walks the dialog's views depth first; the test takes the first field as the name
        // and the second as the ID number.
        collect(dialog.getWindow().getDecorView(), fields);
        fields.get(0).setText("Li Lei");
        fields.get(1).setText(id("20120101"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitEvent("loginSuccess:5400");
        assertTrue(helper.isReg());
    }

    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    @Test
    public void switchAndAgeGroupAnswerThroughTheListener() {
        // switchedOff holds the app ids the service reports as off, so the check for "app1"
        // answers false.
        rule.server.anti.switchedOff.add("app1");
        YFAntiaddiction.checkAbled();
        awaitEvent("checkSuccess:false");
        assertFalse(new YFAntiaddiction().isAble());
        // Only NOT_PLAY_AGE reaches the listener, as notAgeGroup; IS_PLAY_AGE adds no event.
        YFAntiaddiction.setIsPlayAge(GetAgeCallback.IS_PLAY_AGE);
        YFAntiaddiction.setIsPlayAge(GetAgeCallback.NOT_PLAY_AGE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("checkSuccess:false", "notAgeGroup"), events);
    }

    @Test
    public void getGeoCachesTheCountry() {
        // No call here asks for the country first, so the cached "CN" comes from work started
        // during setup; getGeo then overwrites the cache with the server's new answer.
        await(() -> "CN".equals(helper.cacheUtils.getString("_geo_cty")));
        rule.server.anti.country = "JP";
        AntiAddictionUtils.getGeo();
        await(() -> "JP".equals(helper.cacheUtils.getString("_geo_cty")));
    }

    @Test
    public void ageAndLimitRulesAtTheirEdges() {
        // Born on the clock's day 18 years earlier gives code 1 and age 18; a day later gives code
        // 0 and age 17; a changed last character fails the check digit and gives ID_CARD_ERROR
        // with age -1.
        helper.getAge(id("20060615"), recorder(GetAgeCallback.class));
        helper.getAge(id("20060616"), recorder(GetAgeCallback.class));
        String good = id("20000101");   // a wrong check digit
        // The last character becomes 1 when it was 0 and 0 otherwise, so it always differs from
        // the right check digit.
        helper.getAge(good.substring(0, 17) + (good.endsWith("0") ? "1" : "0"), recorder(GetAgeCallback.class));
        await(() -> events.containsAll(Arrays.asList("getAgeSucess:1,18", "getAgeSucess:0,17",
                "getAgeSucess:" + GetAgeCallback.ID_CARD_ERROR + ",-1")));

        register(id("20060615"));   // 18 today: adult
        assertEquals(0, helper.userType());
        register(id("20160616"));   // 7: no payments
        assertFalse(helper.canPay(1));
        register(id("20060616"));   // 17, 18 tomorrow: 100 yuan a payment, 400 a month
        // Amounts are 100 times the yuan in the comments: 10000 is the 100-yuan cap per payment
        // and 40000 the 400-yuan month.
        assertTrue(helper.canPay(10000));
        assertFalse(helper.canPay(10001));
        assertEquals(40000, helper.maxAmount());

        register(id("20160615"));   // 8 today: 50 yuan a payment, 200 a month
        assertFalse(helper.canPay(5001));
        // Four payments of 5000 use up the 20000 month, leaving 15000, 10000, 5000 and 0; the wait
        // lets each payment's record reach leftAmount.
        for (int left = 15000; left >= 0; left -= 5000) {
            assertTrue(helper.canPay(5000));
            helper.pay(5000);
            // A copy of left, because the lambda below can only capture an effectively final
            // variable.
            int expected = left;
            await(() -> helper.leftAmount() == expected);
        }
        assertFalse(helper.canPay(1));

        // Moving the clock into the next month and logging in again brings the month's amount back
        // to the full 20000.
        rule.server.anti.clock = Clock.fixed(Instant.parse("2024-07-01T04:00:00Z"), ZoneId.of("Asia/Shanghai"));
        events.clear();
        helper.login(helper.getUserId());
        awaitEvent("loginSuccess");
        assertEquals(20000, helper.leftAmount());
    }
}
