/*
 * Stand-in for the studio's cloud-save service (served by StandInServer under /storage/).
 * 2.0 archives belong to a user id and its archive id as the auth service (AuthService) knows
 * them, and are found for a social account through its bindings; a save keeps, per key, the value
 * with the later modtime and raises the archive's version by one. 1.0 archives belong to an old
 * user id that social accounts (type and bare account) lead to; they come from storage_v1.tsv
 * beside this class and from a test's addOldArchive. Deletes of both. State in memory.
 */
package com.zenratra.stub;

import com.zenratra.storage.r.Storage;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StorageService {
    private static class Archive {
        long version;
        final Map<String, Storage.Entry> entries = new LinkedHashMap<>();
    }

    private final StandInServer server;
    /** 2.0 archives by "userid/archiveId". */
    private final Map<String, Archive> archives = new HashMap<>();
    /** 1.0: the old user id of each "SType#account", the archive of each old user id. */
    private final Map<String, String> oldUids = new HashMap<>();
    private final Map<String, Archive> oldArchives = new HashMap<>();

    public StorageService(StandInServer server) throws IOException {
        this.server = server;
        for (String line : StandInServer.dataLines("storage_v1.tsv")) {
            String[] f = line.split("\t", 5);
            addOldArchive(f[0], f[1], f[2], Collections.singletonMap(f[3], f[4]));
        }
        server.route("/storage/save", (ex, body) -> save(Storage.Archive.parseFrom(body)));
        server.route("/storage/query", (ex, body) -> query(Storage.ArchiveRequest.parseFrom(body)));
        server.route("/storage/version", (ex, body) -> version(Storage.SocialRequest.parseFrom(body)));
        server.route("/storage/destroy", (ex, body) -> destroy(Storage.ArchiveRequest.parseFrom(body)));
        server.route("/storage/v1/uid", (ex, body) -> oldUid(Storage.SocialRequest.parseFrom(body)));
        server.route("/storage/v1/version", (ex, body) -> oldVersion(Storage.SocialRequest.parseFrom(body)));
        server.route("/storage/v1/query", (ex, body) -> oldQuery(Storage.ArchiveRequest.parseFrom(body)));
        server.route("/storage/v1/destroy", (ex, body) -> oldDestroy(Storage.ArchiveRequest.parseFrom(body)));
    }

    /**
     * Puts the values (modtime now) into the 1.0 archive of oldUid, made when missing, and leads the
     * social account (stype, e.g. "QQ", and bare account) to it.
     */
    public synchronized void addOldArchive(String stype, String account, String oldUid, Map<String, String> values) {
        oldUids.put(stype + "#" + account, oldUid);
        Archive archive = oldArchives.computeIfAbsent(oldUid, k -> new Archive());
        long now = System.currentTimeMillis();
        for (Map.Entry<String, String> value : values.entrySet()) {
            archive.entries.put(value.getKey(), Storage.Entry.newBuilder()
                    .setKey(value.getKey()).setValue(value.getValue()).setModtime(now).build());
        }
        archive.version++;
    }

    /** The values of the 2.0 archive of (userid, archiveId); null when there is none. */
    public synchronized Map<String, String> archive(String userid, int archiveId) {
        return values(archives.get(userid + "/" + archiveId));
    }

    /** The values of the 1.0 archive of oldUid; null when there is none. */
    public synchronized Map<String, String> oldArchive(String oldUid) {
        return values(oldArchives.get(oldUid));
    }

    private synchronized byte[] save(Storage.Archive request) throws StandInServer.Refused {
        Archive archive = archives.computeIfAbsent(key(request.getUserid(), request.getArchiveId()), k -> new Archive());
        for (Storage.Entry entry : request.getEntriesList()) {
            Storage.Entry had = archive.entries.get(entry.getKey());
            if (had == null || had.getModtime() <= entry.getModtime()) {
                archive.entries.put(entry.getKey(), entry.toBuilder().setChanged(false).build());
            }
        }
        archive.version++;
        return version(archive);
    }

    private synchronized byte[] query(Storage.ArchiveRequest request) throws StandInServer.Refused {
        Archive archive = archives.get(key(request.getUserid(), request.getArchiveId()));
        return answer(request, archive == null ? new Archive() : archive);
    }

    /** The version of the 2.0 archive of the user bound to the "SType#account"; 0 when none. */
    private synchronized byte[] version(Storage.SocialRequest request) {
        String userid = server.auth.userIdBySocial(request.getSaccount());
        return version(userid == null ? null : archives.get(userid + "/" + server.auth.archiveIdOf(userid)));
    }

    private synchronized byte[] destroy(Storage.ArchiveRequest request) throws StandInServer.Refused {
        archives.remove(key(request.getUserid(), request.getArchiveId()));
        return version((Archive) null);
    }

    private synchronized byte[] oldUid(Storage.SocialRequest request) throws StandInServer.Refused {
        String uid = oldUids.get(request.getStype() + "#" + request.getSaccount());
        if (uid == null) {
            throw new StandInServer.Refused(404, "no 1.0 user has " + request.getStype() + "#" + request.getSaccount());
        }
        return Storage.Uid.newBuilder().setUid(uid).build().toByteArray();
    }

    private synchronized byte[] oldVersion(Storage.SocialRequest request) {
        String uid = oldUids.get(request.getStype() + "#" + request.getSaccount());
        return version(uid == null ? null : oldArchives.get(uid));
    }

    private synchronized byte[] oldQuery(Storage.ArchiveRequest request) throws StandInServer.Refused {
        return answer(request, oldArchive(request));
    }

    /** Deletes the old user's archive and the social accounts that lead to it. */
    private synchronized byte[] oldDestroy(Storage.ArchiveRequest request) throws StandInServer.Refused {
        oldArchive(request);
        oldArchives.remove(request.getUserid());
        oldUids.values().removeIf(uid -> uid.equals(request.getUserid()));
        return version((Archive) null);
    }

    private Archive oldArchive(Storage.ArchiveRequest request) throws StandInServer.Refused {
        Archive archive = oldArchives.get(request.getUserid());
        if (archive == null) {
            throw new StandInServer.Refused(404, "no 1.0 archive of " + request.getUserid());
        }
        return archive;
    }

    /** The key of a 2.0 archive: the user must be known to the auth service with that archive id. */
    private String key(String userid, int archiveId) throws StandInServer.Refused {
        if (archiveId == 0 || server.auth.archiveIdOf(userid) != archiveId) {
            throw new StandInServer.Refused(404, "unknown user or archive: " + userid + "/" + archiveId);
        }
        return userid + "/" + archiveId;
    }

    private static byte[] answer(Storage.ArchiveRequest request, Archive archive) {
        Storage.Archive.Builder answer = Storage.Archive.newBuilder()
                .setUserid(request.getUserid())
                .setArchiveId(request.getArchiveId())
                .setVersion(archive.version);
        for (Storage.Entry entry : archive.entries.values()) {
            if (request.getKeysCount() == 0 || request.getKeysList().contains(entry.getKey())) {
                answer.addEntries(entry);
            }
        }
        return answer.build().toByteArray();
    }

    private static byte[] version(Archive archive) {
        return Storage.Version.newBuilder().setVersion(archive == null ? 0 : archive.version).build().toByteArray();
    }

    private static Map<String, String> values(Archive archive) {
        if (archive == null) {
            return null;
        }
        Map<String, String> values = new LinkedHashMap<>();
        for (Storage.Entry entry : archive.entries.values()) {
            values.put(entry.getKey(), entry.getValue());
        }
        return values;
    }
}
