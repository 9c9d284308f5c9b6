/*
 * Stand-in for the studio's invite service, served by StandInServer under /invite/: invite codes
 * per user and mark, who invited whom for which mark, and the users' levels per mark. State in
 * memory.
 */
package com.zenratra.stub;

import com.zenratra.gameops.proto.Invite;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteService {

    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private static class Invitation {
        String from;
        String user;
        String mark;
        long time;
    }

    private final SecureRandom random = new SecureRandom();
    /** "user#mark" -> code, and code -> {user, mark}. */
    private final Map<String, String> codeOf = new HashMap<>();
    private final Map<String, String[]> owner = new HashMap<>();
    private final List<Invitation> invitations = new ArrayList<>();
    /** "user#mark" -> level. */
    private final Map<String, Integer> levels = new HashMap<>();

    public InviteService(StandInServer server) {
        server.route("/invite/code/create", (ex, body) -> createCode(Invite.InviteCodeRequest.parseFrom(body)).toByteArray());
        server.route("/invite/code/use", (ex, body) -> {
            useCode(Invite.UseInviteCodeRequest.parseFrom(body));
            return new byte[0];
        });
        server.route("/invite/add", (ex, body) -> {
            Invite.InviteAddRequest request = Invite.InviteAddRequest.parseFrom(body);
            add(request.getUserId(), request.getFromUserId(), request.getMark());
            return new byte[0];
        });
        server.route("/invite/update", (ex, body) -> {
            update(Invite.InviteUpdateRequest.parseFrom(body));
            return new byte[0];
        });
        server.route("/invite/list", (ex, body) -> list(Invite.InviteListRequest.parseFrom(body)).toByteArray());
    }

    private synchronized Invite.InviteCodeResponse createCode(Invite.InviteCodeRequest request) {
        String key = request.getUserId() + "#" + request.getMark();
        String code = codeOf.get(key);
        if (code == null) {
            do {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 8; i++) {
                    sb.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
                }
                code = sb.toString();
            } while (owner.containsKey(code));
            codeOf.put(key, code);
            owner.put(code, new String[]{request.getUserId(), request.getMark()});
        }
        return Invite.InviteCodeResponse.newBuilder().setCode(code).build();
    }

    private synchronized void useCode(Invite.UseInviteCodeRequest request) throws StandInServer.Refused {
        String[] from = owner.get(request.getCode());
        if (from == null) {
            throw new StandInServer.Refused(404, "invite code not found");
        }
        add(request.getUserId(), from[0], from[1]);
    }

    /** user was invited by from for mark: once per user and mark, never by oneself. */
    private synchronized void add(String user, String from, String mark) throws StandInServer.Refused {
        if (user.equals(from)) {
            throw new StandInServer.Refused(400, "a user can't invite himself");
        }
        for (Invitation i : invitations) {
            if (i.user.equals(user) && i.mark.equals(mark)) {
                throw new StandInServer.Refused(409, "user already invited for " + mark);
            }
        }
        Invitation invitation = new Invitation();
        invitation.user = user;
        invitation.from = from;
        invitation.mark = mark;
        invitation.time = System.currentTimeMillis();
        invitations.add(invitation);
    }

    private synchronized void update(Invite.InviteUpdateRequest request) {
        for (Invite.InviteLevel level : request.getListList()) {
            levels.put(request.getUserId() + "#" + level.getMark(), level.getLevel());
        }
    }

    private synchronized Invite.InviteListResponse list(Invite.InviteListRequest request) {
        Invite.InviteListResponse.Builder list = Invite.InviteListResponse.newBuilder();
        for (Invitation i : invitations) {
            if (i.from.equals(request.getUserId())) {
                list.addList(Invite.InviteInfo.newBuilder().setUserId(i.user).setMark(i.mark)
                        .setLevel(levels.getOrDefault(i.user + "#" + i.mark, 0)).setTime(i.time));
            }
        }
        return list.build();
    }
}
