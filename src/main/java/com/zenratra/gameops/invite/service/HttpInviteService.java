/*
 * Each InviteApi method builds an Invite protobuf request and posts it to HOST plus a path. Calls
 * without a result go through the three-argument post, which reports onSuccess for any delivered
 * reply without reading its body. inviteList and createInviteCode parse the reply instead.
 * updateInviteLevel and updateInviteInfo both send an InviteUpdateRequest to "/invite/update"; the
 * first sends exactly one entry. init should come first so X-AppKey is sent.
 */
package com.zenratra.gameops.invite.service;

import android.content.Context;

import com.zenratra.gameops.core.GameOpsHttp;
import com.zenratra.gameops.core.GameOpsHttp.Answer;
import com.zenratra.gameops.core.GameOpsHttp.Failure;
import com.zenratra.gameops.core.bean.YFInviteUpdateInfo;
import com.zenratra.gameops.core.callback.CommonCallBack;
import com.zenratra.gameops.core.callback.InviteCodeCallBack;
import com.zenratra.gameops.core.callback.InviteListCallBack;
import com.zenratra.gameops.proto.Invite;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The invite service over HTTP: protobuf bodies posted through HttpUtils, the app key as the
 * X-AppKey header. A refused call reaches the callback with the HTTP status and the service's
 * message; no answer at all with HttpUtils.NETWORK_ERROR; an answer that can't be read with 304.
 * Callbacks are called on a background thread.
 */
public class HttpInviteService implements InviteApi {
    /**
     * Prefix for the log lines GameOpsHttp writes for invite calls.
     */
    private static final String LOG_TAG = "[Invite] ";
    private static final String HOST = "https://invite.example.com";

    /**
     * Only the application context is kept, so an Activity passed to init is not held here.
     */
    private Context context;
    private String appKey;

    @Override
    public void init(Context context, String app_key) {
        // A null context stays null instead of throwing.
        this.context = context == null ? null : context.getApplicationContext();
        this.appKey = app_key;
    }

    /**
     * Sends a single-entry update. mark is not guarded here, unlike updateInviteInfo, so a null
     * mark throws in the builder.
     */
    @Override
    public void updateInviteLevel(String user_id, int level, String mark, CommonCallBack callBack) {
        Invite.InviteUpdateRequest request = Invite.InviteUpdateRequest.newBuilder()
                .setUserId(user_id)
                .addList(Invite.InviteLevel.newBuilder().setMark(mark).setLevel(level))
                .build();
        post("/invite/update", request.toByteArray(), callBack);
    }

    @Override
    public void inviteList(String user_id, final InviteListCallBack inviteInfoListCallBack) {
        Invite.InviteListRequest request = Invite.InviteListRequest.newBuilder().setUserId(user_id).build();
        // A reply that fails to parse reaches onError with 304 through GameOpsHttp.
        post("/invite/list", request.toByteArray(), (c, m) -> {
            if (inviteInfoListCallBack != null) inviteInfoListCallBack.onError(c, m);
        }, content -> {
            List<Invite.InviteInfo> list = Invite.InviteListResponse.parseFrom(content).getListList();
            if (inviteInfoListCallBack != null) inviteInfoListCallBack.onSuccess(list);
        });
    }

    @Override
    public void useInviteCode(String user_id, String code, CommonCallBack callBack) {
        Invite.UseInviteCodeRequest request = Invite.UseInviteCodeRequest.newBuilder()
                .setUserId(user_id)
                .setCode(code)
                .build();
        post("/invite/code/use", request.toByteArray(), callBack);
    }

    @Override
    public void createInviteCode(String user_id, String mark, final InviteCodeCallBack inviteCodeCallBack) {
        Invite.InviteCodeRequest request = Invite.InviteCodeRequest.newBuilder()
                .setUserId(user_id)
                .setMark(mark)
                .build();
        post("/invite/code/create", request.toByteArray(), (c, m) -> {
            if (inviteCodeCallBack != null) inviteCodeCallBack.onError(c, m);
        }, content -> {
            // Only the code field of the reply is passed on.
            String code = Invite.InviteCodeResponse.parseFrom(content).getCode();
            if (inviteCodeCallBack != null) inviteCodeCallBack.onSuccess(code);
        });
    }

    @Override
    public void inviteAdd(String user_id, String from_user_id, String mark, CommonCallBack callBack) {
        // Sends both user ids and the mark; a null in any of them throws in the protobuf setter
        // before posting.
        Invite.InviteAddRequest request = Invite.InviteAddRequest.newBuilder()
                .setUserId(user_id)
                .setFromUserId(from_user_id)
                .setMark(mark)
                .build();
        post("/invite/add", request.toByteArray(), callBack);
    }

    @Override
    public void updateInviteInfo(String user_id, List<YFInviteUpdateInfo> list, CommonCallBack callBack) {
        Invite.InviteUpdateRequest.Builder request = Invite.InviteUpdateRequest.newBuilder().setUserId(user_id);
        // Entries are added in list order. A null mark becomes "" and the level is copied as is.
        // An empty list sends only the user id; a null list throws before posting.
        for (YFInviteUpdateInfo info : list) {
            request.addList(Invite.InviteLevel.newBuilder()
                    .setMark(info.getMark() == null ? "" : info.getMark())
                    .setLevel(info.getLevel()));
        }
        post("/invite/update", request.build().toByteArray(), callBack);
    }

    /**
     * The reply body is ignored, so every reply the HTTP layer delivers counts as success. If
     * onSuccess throws, the exception is caught and the same callback gets onError with 304.
     */
    private void post(String path, byte[] body, final CommonCallBack callBack) {
        post(path, body, (c, m) -> {
            if (callBack != null) callBack.onError(c, m);
        }, content -> {
            if (callBack != null) callBack.onSuccess();
        });
    }

    /**
     * A fresh header map per call; X-AppKey is set only when init got a non-null key.
     */
    private void post(final String path, byte[] body, final Failure failure, final Answer answer) {
        Map<String, String> headers = new HashMap<>();
        if (appKey != null) headers.put("X-AppKey", appKey);
        GameOpsHttp.post(LOG_TAG, HOST + path, headers, body, failure, answer);
    }
}
