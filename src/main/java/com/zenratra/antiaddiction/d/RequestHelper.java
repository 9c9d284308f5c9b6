package com.zenratra.antiaddiction.d;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zenratra.antiaddiction.GetAgeCallback;
import com.zenratra.antiaddiction.Listener;
import com.zenratra.antiaddiction.proto.Anti;
import com.zenratra.utils.http.HttpUtils;
import com.zenratra.utils.http.Response;
import com.zenratra.utils.http.XCallback;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * The single instance behind YFAntiaddiction. It sends each URLConfigs action to the
 * anti-addiction service (POST, protobuf Anti.Request; amounts in fen, times in seconds), keeps
 * the last answers in cacheUtils for the synchronous getters and the next launch, reports play
 * time with a heartbeat between onResume and onPause, and shows the privacy and real-name dialogs.
 * Listener calls run on the main thread.
 */
public class RequestHelper {
    /** User type of a guest, and of nobody logged in; an adult is URLConfigs.getAdultCode(). */
    public static final int TYPE_GUEST = 1;
    /** loginStatus: 0 may play, STATUS_TIME_UP the allowed play time is used up. */
    public static final int STATUS_OK = 0;
    public static final int STATUS_TIME_UP = 1;
    /** How often the heartbeat reports play time while the app is resumed. */
    public static final long HEART_INTERVAL_MS = 60 * 1000;
    /** privacyDialogShowError: no activity to show the dialog in. */
    public static final int NO_ACTIVITY = -2;
    /** XCallback error codes of our own: the answer could not be read; init was not called. */
    private static final int BAD_ANSWER = -3;
    private static final int NOT_INITIALISED = -4;

    private static final String PRIVACY_TERMS = "To protect minors, this game follows the rules for"
            + " online games: play time and payments of guests and minors are limited. For this we"
            + " keep a device id, your play time and payments, and, when you register, your name and"
            + " ID number, and send them to the anti-addiction service, which uses them for nothing"
            + " else.\n\nAgree to start the game; Disagree to leave it.";

    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_ABLE = "able";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_REGISTERED = "registered";
    /** whom the cached type, times and amounts belong to: a user id, "" for a guest */
    private static final String KEY_SESSION = "session_id";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_LEFT_TIME = "left_time";
    private static final String KEY_MAX_TIME = "max_time";
    private static final String KEY_SINGLE_AMOUNT = "single_amount";
    private static final String KEY_MAX_AMOUNT = "max_amount";
    private static final String KEY_LEFT_AMOUNT = "left_amount";

    private static RequestHelper instance;

    /** null until init */
    public CacheUtils cacheUtils;

    private String appId;
    private String deviceId;
    private volatile Listener listener;
    private volatile Handler handler;
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private boolean realNameAutoShow = true;
    private int lastTimeUserType = TYPE_GUEST;
    private AlertDialog privacyDialog;
    /** answers to requests sent before the last init are dropped */
    private volatile int generation;

    /** The logged-in user: a user id, "" for a guest, null for nobody. */
    private volatile String sessionUser;
    private boolean resumed;
    private long lastBeat;
    private int unsentSeconds;

    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            heart();
            int left = leftTime();
            handler.postDelayed(this, left > 0 && left * 1000L < HEART_INTERVAL_MS ? left * 1000L : HEART_INTERVAL_MS);
        }
    };

    public static synchronized RequestHelper getInstane() {
        if (instance == null) {
            instance = new RequestHelper();
        }
        return instance;
    }

    public synchronized void init(Context context, String appid, Listener listener) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        generation++;
        handler = new Handler(Looper.getMainLooper());
        this.appId = appid;
        this.listener = listener;
        activity = new WeakReference<>(context instanceof Activity ? (Activity) context : null);
        sessionUser = null;
        resumed = false;
        unsentSeconds = 0;
        privacyDialog = null;
        realNameAutoShow = true;
        cacheUtils = new CacheUtils(context.getApplicationContext());
        lastTimeUserType = cacheUtils.getInt(KEY_USER_TYPE, TYPE_GUEST);
        deviceId = cacheUtils.getString(KEY_DEVICE_ID);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            cacheUtils.put(KEY_DEVICE_ID, deviceId);
        }
        send(URLConfigs.Action.ACTIVE, Anti.Request.newBuilder(), new SwitchAnswer("active", false));
        AntiAddictionUtils.getGeo();
    }

    // ---------------------------------------------------------------- login, register, pay

    /** @param userId a registered user's id; null (or empty) logs in as a guest */
    public void login(String userId) {
        String identity = userId == null ? "" : userId;
        if (cacheUtils != null && !identity.equals(cacheUtils.getString(KEY_SESSION))) {
            clearLimits();
            cacheUtils.put(KEY_SESSION, identity);
        }
        sessionUser = identity;
        send(URLConfigs.Action.LOGIN, Anti.Request.newBuilder().setUserId(identity), new LoginAnswer("login", false));
    }

    /** Registers a person by name and 18-digit ID number and logs the new user in. */
    public void reg(String name, String idCard) {
        if (cacheUtils != null) {
            clearLimits();
            cacheUtils.remove(KEY_SESSION);
        }
        send(URLConfigs.Action.REGISTER, Anti.Request.newBuilder().setName(nz(name)).setIdCard(nz(idCard)),
                new LoginAnswer("register", true));
    }

    public void loginOut() {
        synchronized (this) {
            if (resumed) {
                heart();
            }
            sessionUser = null;
        }
        if (cacheUtils != null) {
            clearLimits();
            cacheUtils.remove(KEY_SESSION, KEY_USER_ID, KEY_REGISTERED);
        }
        fire(l -> l.loginOut());
    }

    /** Reports one payment of the logged-in user, in fen. */
    public void pay(int amount) {
        send(URLConfigs.Action.PAY, Anti.Request.newBuilder().setUserId(nz(sessionUser)).setAmount(amount),
                new Answer("pay") {
                    @Override
                    void onAnswer(byte[] body) throws InvalidProtocolBufferException {
                        Anti.UserState state = Anti.UserState.parseFrom(body);
                        if (state.getCode() == 0) {
                            save(cache, state);
                        }
                    }
                });
    }

    /** Whether a payment of amount fen stays within the single and the monthly limit. */
    public boolean canPay(int amount) {
        return within(amount, signleAmount()) && within(amount, leftAmount());
    }

    private static boolean within(int amount, int limit) {
        return limit < 0 || amount <= limit;
    }

    public void getAge(String idCard, final GetAgeCallback callback) {
        send(URLConfigs.Action.GETAGE, Anti.Request.newBuilder().setIdCard(nz(idCard)), new Answer("age") {
            @Override
            void onAnswer(byte[] body) throws InvalidProtocolBufferException {
                final Anti.AgeResponse age = Anti.AgeResponse.parseFrom(body);
                runOnMain(() -> callback.getAgeSucess(age.getCode(), String.valueOf(age.getAge())));
            }

            @Override
            void onError(int code, final String msg) {
                runOnMain(() -> callback.getAgeError(msg));
            }
        });
    }

    /** The caller's own age check: NOT_PLAY_AGE tells the listener notAgeGroup. */
    public void setIsPlayAge(int idAdult) {
        if (idAdult == GetAgeCallback.NOT_PLAY_AGE) {
            fire(l -> l.notAgeGroup());
        }
    }

    /** Asks the service whether anti-addiction is on for the app id; answers checkSuccess/checkError. */
    public void checkAbled() {
        send(URLConfigs.Action.SWITCH, Anti.Request.newBuilder(), new SwitchAnswer("switch", true));
    }

    /** The service's last answer to active/switch; true until it answered. */
    public boolean isAble() {
        return cacheUtils == null || cacheUtils.getBoolean(KEY_ABLE, true);
    }

    /** Test mode only changes logging. */
    public void switchTestMode(boolean testMode) {
        LogUtils.setDebug(testMode);
    }

    // ---------------------------------------------------------------- the last answers

    public int userType() {
        return cached(KEY_USER_TYPE, TYPE_GUEST);
    }

    /** The user type the previous launch ended with. */
    public int getLastTimeUserType() {
        return lastTimeUserType;
    }

    /** Seconds; -1 no limit. */
    public int leftTime() {
        return cached(KEY_LEFT_TIME, 0);
    }

    public int maxTime() {
        return cached(KEY_MAX_TIME, 0);
    }

    /** Fen left this month; -1 no limit. */
    public int leftAmount() {
        return cached(KEY_LEFT_AMOUNT, 0);
    }

    public int maxAmount() {
        return cached(KEY_MAX_AMOUNT, 0);
    }

    public int signleAmount() {
        return cached(KEY_SINGLE_AMOUNT, 0);
    }

    public boolean isReg() {
        return cacheUtils != null && cacheUtils.getBoolean(KEY_REGISTERED);
    }

    public String getUserId() {
        String id = cacheUtils == null ? null : cacheUtils.getString(KEY_USER_ID);
        return id == null ? "" : id;
    }

    private int cached(String key, int defValue) {
        return cacheUtils == null ? defValue : cacheUtils.getInt(key, defValue);
    }

    private static void save(CacheUtils cache, Anti.UserState state) {
        cache.putInt(KEY_USER_TYPE, state.getUserType());
        cache.putInt(KEY_LEFT_TIME, state.getLeftTime());
        cache.putInt(KEY_MAX_TIME, state.getMaxTime());
        cache.putInt(KEY_SINGLE_AMOUNT, state.getSingleAmount());
        cache.putInt(KEY_MAX_AMOUNT, state.getMaxAmount());
        cache.putInt(KEY_LEFT_AMOUNT, state.getLeftAmount());
    }

    /** Forgets another user's limits: until the service answers, the strictest values hold. */
    private void clearLimits() {
        cacheUtils.remove(KEY_USER_TYPE, KEY_LEFT_TIME, KEY_MAX_TIME, KEY_SINGLE_AMOUNT, KEY_MAX_AMOUNT,
                KEY_LEFT_AMOUNT);
    }

    // ---------------------------------------------------------------- play time

    public synchronized void onResume() {
        if (handler == null || resumed) {
            return;
        }
        resumed = true;
        lastBeat = SystemClock.elapsedRealtime();
        handler.postDelayed(beat, HEART_INTERVAL_MS);
    }

    public synchronized void onPause() {
        if (handler == null || !resumed) {
            return;
        }
        resumed = false;
        handler.removeCallbacks(beat);
        heart();
    }

    /** The app is leaving: reports the last play time and stops the heartbeat. */
    public void exit() {
        onPause();
    }

    /** Reports the play time since the last beat for the logged-in user; nobody's time is dropped. */
    private synchronized void heart() {
        long now = SystemClock.elapsedRealtime();
        final int seconds = (int) ((now - lastBeat) / 1000) + unsentSeconds;
        lastBeat = now - (now - lastBeat) % 1000;
        unsentSeconds = 0;
        if (sessionUser == null || seconds <= 0) {
            return;
        }
        send(URLConfigs.Action.HEART, Anti.Request.newBuilder().setUserId(sessionUser).setSeconds(seconds),
                new Answer("heart") {
                    @Override
                    void onAnswer(byte[] body) throws InvalidProtocolBufferException {
                        Anti.UserState state = Anti.UserState.parseFrom(body);
                        if (state.getCode() != 0) {
                            return;
                        }
                        save(cache, state);
                        if (state.getStatus() == STATUS_TIME_UP) {
                            fire(l -> l.exit());
                        }
                    }

                    @Override
                    void onError(int code, String msg) {
                        if (code == HttpUtils.NETWORK_ERROR) {
                            synchronized (RequestHelper.this) {
                                unsentSeconds += seconds;
                            }
                        }
                    }
                });
    }

    // ---------------------------------------------------------------- dialogs

    /** The privacy terms with Agree and Disagree; storing the consent is the listener's part. */
    public void showPrivacy(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            fire(l -> l.privacyDialogShowError("no activity to show the privacy terms in", NO_ACTIVITY));
            return;
        }
        if (isDisplayedPrivacyDialog()) {
            return;
        }
        privacyDialog = new AlertDialog.Builder(activity)
                .setTitle("Privacy terms")
                .setMessage(PRIVACY_TERMS)
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> fire(l -> l.privacyDialogAgree()))
                .setNegativeButton("Disagree", (dialog, which) -> fire(l -> l.privacyDialogDisagree()))
                .setOnDismissListener(dialog -> fire(l -> l.privacyDialogClose()))
                .create();
        privacyDialog.show();
        fire(l -> l.privacyDialogShoweRsult(true));
    }

    /** Whether the privacy dialog is showing now. */
    public boolean isDisplayedPrivacyDialog() {
        return privacyDialog != null && privacyDialog.isShowing();
    }

    /** Name and ID number; Submit registers them. */
    public void showRealNameDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final EditText name = new EditText(activity);
        name.setHint("Name");
        name.setSingleLine();
        final EditText idCard = new EditText(activity);
        idCard.setHint("ID number");
        idCard.setSingleLine();
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(name);
        form.addView(idCard);
        new AlertDialog.Builder(activity)
                .setTitle("Real-name registration")
                .setView(form)
                .setPositiveButton("Submit", (dialog, which) ->
                        reg(name.getText().toString().trim(), idCard.getText().toString().trim()))
                .show();
    }

    /** Whether a guest login shows the real-name dialog (in the activity given to init). */
    public void setRealNameDialogAutoShow(boolean autoShow) {
        realNameAutoShow = autoShow;
    }

    // ---------------------------------------------------------------- plumbing

    private interface Call {
        void on(Listener l);
    }

    private void fire(final Call call) {
        final Listener l = listener;
        if (l != null) {
            runOnMain(() -> call.on(l));
        }
    }

    private void runOnMain(Runnable r) {
        if (handler == null || Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private void send(URLConfigs.Action action, Anti.Request.Builder request, Answer answer) {
        if (cacheUtils == null) {
            answer.onFailure(null, NOT_INITIALISED, "YFAntiaddiction.init was not called");
            return;
        }
        request.setAppId(nz(appId)).setDeviceId(deviceId);
        LogUtils.d("post " + action.getName());
        HttpUtils.post(URLConfigs.getUrlAction(action), URLConfigs.getSignVersion(), null, true, null,
                request.build().toByteArray(), answer);
    }

    /** An answer of the service, read on HttpUtils' thread; dropped when init ran again since. */
    private abstract class Answer implements XCallback {
        private final int gen = generation;
        final CacheUtils cache = cacheUtils;
        private final String what;

        Answer(String what) {
            this.what = what;
        }

        abstract void onAnswer(byte[] body) throws InvalidProtocolBufferException;

        void onError(int code, String msg) {
        }

        @Override
        public void onResponse(Response response) {
            if (gen != generation) {
                return;
            }
            try {
                onAnswer(response.responseContent);
            } catch (InvalidProtocolBufferException e) {
                onFailure(response, BAD_ANSWER, e.getMessage());
            }
        }

        @Override
        public void onFailure(Response response, int errorCode, String errorMsg) {
            if (gen != generation) {
                return;
            }
            LogUtils.e(what + " onFailure: " + errorCode + " " + errorMsg);
            onError(errorCode, errorMsg);
        }
    }

    /** register and login: loginStatus, then loginSuccess or loginError; exit when time is up. */
    private class LoginAnswer extends Answer {
        private final boolean register;

        LoginAnswer(String what, boolean register) {
            super(what);
            this.register = register;
        }

        @Override
        void onAnswer(byte[] body) throws InvalidProtocolBufferException {
            final Anti.UserState state = Anti.UserState.parseFrom(body);
            if (state.getCode() != 0) {
                onError(state.getCode(), state.getMsg());
                return;
            }
            if (register) {
                cache.put(KEY_USER_ID, state.getUserId());
                cache.putBoolean(KEY_REGISTERED, true);
                cache.put(KEY_SESSION, state.getUserId());
                sessionUser = state.getUserId();
            }
            save(cache, state);
            fire(l -> {
                l.loginStatus(state.getStatus());
                l.loginSuccess(String.valueOf(state.getLeftTime()));
                if (state.getStatus() == STATUS_TIME_UP) {
                    l.exit();
                }
            });
            final Activity shown = activity.get();
            if (state.getUserType() == TYPE_GUEST && realNameAutoShow && shown != null) {
                runOnMain(() -> showRealNameDialog(shown));
            }
        }

        @Override
        void onError(final int code, final String msg) {
            fire(l -> {
                l.loginStatus(code);
                l.loginError(msg, code);
            });
        }
    }

    private class SwitchAnswer extends Answer {
        private final boolean report;

        SwitchAnswer(String what, boolean report) {
            super(what);
            this.report = report;
        }

        @Override
        void onAnswer(byte[] body) throws InvalidProtocolBufferException {
            final boolean enabled = Anti.SwitchResponse.parseFrom(body).getEnabled();
            cache.putBoolean(KEY_ABLE, enabled);
            if (report) {
                fire(l -> l.checkSuccess(enabled));
            }
        }

        @Override
        void onError(final int code, final String msg) {
            if (report) {
                fire(l -> l.checkError(msg));
            }
        }
    }
}
