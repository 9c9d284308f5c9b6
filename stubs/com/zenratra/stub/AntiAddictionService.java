/*
 * Stand-in for the studio's anti-addiction service (/v2/<action>, the URLConfigs actions) and its
 * geo service (/getgeo). It derives the age from an 18-digit ID number, the user type from the
 * age, and applies the PRC rules for online games (2019 notice), kept short: guests play 1 hour
 * per device in 15 days and pay nothing; minors play 1.5 hours a day; under 8 no payments; from 8
 * to 16 at most 50 yuan a payment and 200 a month; from 16 to 18 at most 100 and 400. It keeps
 * each user's play time and spending in memory. Amounts in fen, times in seconds.
 */
package com.zenratra.stub;

import biz2.Geo;

import com.sun.net.httpserver.HttpExchange;
import com.zenratra.antiaddiction.GetAgeCallback;
import com.zenratra.antiaddiction.proto.Anti;

import java.time.Clock;
import java.time.LocalDate;
import java.time.Period;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AntiAddictionService {
    /** User types; ADULT is URLConfigs.getAdultCode(). */
    public static final int ADULT = 0, GUEST = 1, UNDER_8 = 2, UNDER_16 = 3, UNDER_18 = 4;
    /** Limits by user type; -1 no limit. */
    private static final int[] MAX_TIME = {-1, 3600, 5400, 5400, 5400};
    private static final int[] SINGLE_AMOUNT = {-1, 0, 0, 5000, 10000};
    private static final int[] MONTH_AMOUNT = {-1, 0, 0, 20000, 40000};
    private static final int GUEST_DAYS = 15;
    private static final int UNKNOWN_USER = 104;
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /** The service's clock (its day, month and ages); a test may set it. */
    public volatile Clock clock = Clock.system(ZoneId.of("Asia/Shanghai"));
    /** The country /getgeo gives the caller. */
    public volatile String country = "CN";
    /** App ids for which the anti-addiction service is switched off (active/switch answer so). */
    public final Set<String> switchedOff = ConcurrentHashMap.newKeySet();

    private final Map<String, Player> users = new HashMap<>();
    private final Map<String, Player> byIdCard = new HashMap<>();
    private final Map<String, Player> guests = new HashMap<>();

    private static class Player {
        final String id;       // "" for a guest
        final LocalDate birth; // null for a guest
        LocalDate periodStart;
        long played;
        YearMonth month;
        int spent;

        Player(String id, LocalDate birth) {
            this.id = id;
            this.birth = birth;
        }
    }

    AntiAddictionService(StandInServer server) {
        server.route("/v2/", (exchange, body) -> handle(action(exchange), Anti.Request.parseFrom(body)));
        server.route("/getgeo", (exchange, body) -> Geo.Response.newBuilder().setCty(country).build().toByteArray());
    }

    private static String action(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private synchronized byte[] handle(String action, Anti.Request r) throws StandInServer.Refused {
        LocalDate today = LocalDate.now(clock);
        switch (action) {
            case "active":
            case "switch":
                return Anti.SwitchResponse.newBuilder().setEnabled(!switchedOff.contains(r.getAppId())).build().toByteArray();
            case "age": {
                LocalDate birth = birth(r.getIdCard(), today);
                int age = birth == null ? -1 : Period.between(birth, today).getYears();
                int code = birth == null ? GetAgeCallback.ID_CARD_ERROR
                        : age >= 18 ? GetAgeCallback.IS_PLAY_AGE : GetAgeCallback.NOT_PLAY_AGE;
                return Anti.AgeResponse.newBuilder().setCode(code).setAge(age).build().toByteArray();
            }
            case "register": {
                String idCard = r.getIdCard().toUpperCase();
                LocalDate birth = birth(idCard, today);
                if (birth == null) {
                    return error(GetAgeCallback.ID_CARD_ERROR, "invalid ID number");
                }
                Player p = byIdCard.get(idCard);
                if (p == null) {
                    p = new Player("u" + (users.size() + 1), birth);
                    byIdCard.put(idCard, p);
                    users.put(p.id, p);
                }
                return state(p, today);
            }
            case "login":
            case "heart":
            case "pay": {
                Player p = player(r);
                if (p == null) {
                    return error(UNKNOWN_USER, "unknown user " + r.getUserId());
                }
                refresh(p, today);
                if (action.equals("heart")) {
                    p.played += Math.max(0, r.getSeconds());
                } else if (action.equals("pay")) {
                    p.spent += Math.max(0, r.getAmount());
                }
                return state(p, today);
            }
            default:
                throw new StandInServer.Refused(404, "unknown action " + action);
        }
    }

    private Player player(Anti.Request r) throws StandInServer.Refused {
        if (!r.getUserId().isEmpty()) {
            return users.get(r.getUserId());
        }
        if (r.getDeviceId().isEmpty()) {
            throw new StandInServer.Refused(400, "a guest needs a device id");
        }
        return guests.computeIfAbsent(r.getDeviceId(), d -> new Player("", null));
    }

    /** Starts a new period of play time (a day; 15 days for a guest) and a new month of spending. */
    private void refresh(Player p, LocalDate today) {
        int days = p.birth == null ? GUEST_DAYS : 1;
        if (p.periodStart == null || !today.isBefore(p.periodStart.plusDays(days))) {
            p.periodStart = today;
            p.played = 0;
        }
        if (!YearMonth.from(today).equals(p.month)) {
            p.month = YearMonth.from(today);
            p.spent = 0;
        }
    }

    private static int type(Player p, LocalDate today) {
        if (p.birth == null) {
            return GUEST;
        }
        int age = Period.between(p.birth, today).getYears();
        return age >= 18 ? ADULT : age < 8 ? UNDER_8 : age < 16 ? UNDER_16 : UNDER_18;
    }

    private byte[] state(Player p, LocalDate today) {
        refresh(p, today);
        int type = type(p, today);
        int leftTime = MAX_TIME[type] < 0 ? -1 : (int) Math.max(0, MAX_TIME[type] - p.played);
        int leftAmount = MONTH_AMOUNT[type] < 0 ? -1 : Math.max(0, MONTH_AMOUNT[type] - p.spent);
        return Anti.UserState.newBuilder().setUserId(p.id).setUserType(type).setStatus(leftTime == 0 ? 1 : 0)
                .setLeftTime(leftTime).setMaxTime(MAX_TIME[type]).setSingleAmount(SINGLE_AMOUNT[type])
                .setMaxAmount(MONTH_AMOUNT[type]).setLeftAmount(leftAmount).build().toByteArray();
    }

    private static byte[] error(int code, String msg) {
        return Anti.UserState.newBuilder().setCode(code).setMsg(msg).build().toByteArray();
    }

    /** The birth date of an 18-digit ID number (check digit included); null when malformed. */
    private static LocalDate birth(String idCard, LocalDate today) {
        String id = idCard.toUpperCase();
        if (!id.matches("\\d{17}[\\dX]")) {
            return null;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
            return null;
        }
        try {
            LocalDate birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            return birth.isAfter(today) ? null : birth;
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
