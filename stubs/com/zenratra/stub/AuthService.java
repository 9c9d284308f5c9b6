/*
 * Stand-in for the studio's auth service (served by StandInServer under /auth/): users with an
 * archive id, registration by device trace (each makes a new user), "SType#account" social
 * bindings (one user per account; a user keeps every account bound to it and shows the last),
 * logins by user id or social account, user info updates and look-ups. State in memory.
 */
package com.zenratra.stub;

import com.zenratra.auth.r.Auth;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AuthService {
    private static class User {
        final String userid;
        final int archiveId;
        String saccount = "";
        String name = "";
        String icon = "";
        String country = "";

        User(String userid, int archiveId) {
            this.userid = userid;
            this.archiveId = archiveId;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    /** The user id of each bound social account, in the order they were bound. */
    private final Map<String, String> owners = new LinkedHashMap<>();
    private int registered = 0;

    public AuthService(StandInServer server) {
        server.route("/auth/register", (ex, body) -> register(Auth.AuthRequest.parseFrom(body)));
        server.route("/auth/login", (ex, body) -> login(Auth.AuthRequest.parseFrom(body)));
        server.route("/auth/sociallogin", (ex, body) -> socialLogin(Auth.AuthRequest.parseFrom(body)));
        server.route("/auth/bind", (ex, body) -> bind(Auth.AuthRequest.parseFrom(body), false));
        server.route("/auth/registsocial", (ex, body) -> bind(Auth.AuthRequest.parseFrom(body), true));
        server.route("/auth/unbind", (ex, body) -> unbind(Auth.AuthRequest.parseFrom(body)));
        server.route("/auth/update", (ex, body) -> update(Auth.AuthUserInfo.parseFrom(body)));
        server.route("/auth/userinfos", (ex, body) -> userInfos(Auth.UserInfosRequest.parseFrom(body)));
    }

    /** The user id bound to saccount ("SType#account"); null when unbound. */
    public synchronized String userIdBySocial(String saccount) {
        return owners.get(saccount);
    }

    /** The archive id of the user; 0 when unknown. */
    public synchronized int archiveIdOf(String userId) {
        User user = users.get(userId);
        return user == null ? 0 : user.archiveId;
    }

    private synchronized byte[] register(Auth.AuthRequest request) {
        registered++;
        User user = new User(String.valueOf(100000 + registered), registered);
        user.country = request.getRegion();
        users.put(user.userid, user);
        return answer(user);
    }

    private synchronized byte[] login(Auth.AuthRequest request) throws StandInServer.Refused {
        return answer(user(request.getUserid()));
    }

    private synchronized byte[] socialLogin(Auth.AuthRequest request) throws StandInServer.Refused {
        String owner = owners.get(saccount(request));
        if (owner == null) {
            throw new StandInServer.Refused(404, "no user has " + request.getSaccount());
        }
        return answer(users.get(owner));
    }

    /**
     * Binds the account to the user. An account of another user is refused, or with anyOwner
     * (registWithSocial) answers that user instead.
     */
    private synchronized byte[] bind(Auth.AuthRequest request, boolean anyOwner) throws StandInServer.Refused {
        String saccount = saccount(request);
        String owner = owners.get(saccount);
        if (owner != null && (anyOwner || owner.equals(request.getUserid()))) {
            return answer(users.get(owner));
        }
        if (owner != null) {
            throw new StandInServer.Refused(409, saccount + " is bound to another user");
        }
        User user = user(request.getUserid());
        owners.put(saccount, user.userid);
        user.saccount = saccount;
        if (!request.getName().isEmpty()) {
            user.name = request.getName();
        }
        if (user.country.isEmpty()) {
            user.country = request.getRegion();
        }
        return answer(user);
    }

    private synchronized byte[] unbind(Auth.AuthRequest request) throws StandInServer.Refused {
        User user = user(request.getUserid());
        String saccount = saccount(request);
        if (!user.userid.equals(owners.get(saccount))) {
            throw new StandInServer.Refused(404, saccount + " is not bound to user " + user.userid);
        }
        owners.remove(saccount);
        if (saccount.equals(user.saccount)) {
            user.saccount = "";
            for (Map.Entry<String, String> bound : owners.entrySet()) {
                if (bound.getValue().equals(user.userid)) {
                    user.saccount = bound.getKey();
                }
            }
        }
        return answer(user);
    }

    private synchronized byte[] update(Auth.AuthUserInfo request) throws StandInServer.Refused {
        User user = user(request.getUserid());
        if (!request.getName().isEmpty()) {
            user.name = request.getName();
        }
        if (!request.getIcon().isEmpty()) {
            user.icon = request.getIcon();
        }
        if (!request.getCountryCode().isEmpty()) {
            user.country = request.getCountryCode();
        }
        return info(user).toByteArray();
    }

    private synchronized byte[] userInfos(Auth.UserInfosRequest request) {
        Auth.UserInfosResponse.Builder answer = Auth.UserInfosResponse.newBuilder();
        for (String userid : request.getUseridsList()) {
            User user = users.get(userid);
            if (user != null) {
                answer.addInfos(info(user));
            }
        }
        return answer.build().toByteArray();
    }

    private User user(String userid) throws StandInServer.Refused {
        User user = users.get(userid);
        if (user == null) {
            throw new StandInServer.Refused(404, "unknown user: " + userid);
        }
        return user;
    }

    private static String saccount(Auth.AuthRequest request) throws StandInServer.Refused {
        String saccount = request.getSaccount();
        if (saccount.indexOf('#') <= 0 || saccount.endsWith("#")) {
            throw new StandInServer.Refused(400, "a social account is \"SType#account\": " + saccount);
        }
        return saccount;
    }

    private static byte[] answer(User user) {
        return Auth.AuthUser.newBuilder()
                .setUserid(user.userid)
                .setArchiveId(user.archiveId)
                .setSaccount(user.saccount)
                .setName(user.name)
                .build().toByteArray();
    }

    private static Auth.AuthUserInfo info(User user) {
        return Auth.AuthUserInfo.newBuilder()
                .setUserid(user.userid)
                .setName(user.name)
                .setIcon(user.icon)
                .setCountryCode(user.country)
                .build();
    }
}
