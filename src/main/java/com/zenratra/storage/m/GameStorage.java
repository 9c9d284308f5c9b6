package com.zenratra.storage.m;

import com.zenratra.storage.r.Storage;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A game's archive: String values by key, each with a "<key>_modtime" entry (when the value was
 * last set, ms since 1970), which values are changed (not yet in the cloud), and the cloud archive
 * the storage was last in step with (user id, archive id, version; version 0 for none).
 */
public class GameStorage {
    public static final String MODTIME_SUFFIX = "_modtime";

    private final Map<String, String> values = new LinkedHashMap<>();
    private final Map<String, Long> modtimes = new LinkedHashMap<>();
    private final Set<String> changed = new HashSet<>();
    private String userid = "";
    private int archiveId = 0;
    private long version = 0;

    public GameStorage() {
    }

    /**
     * The storage an archive holds (from the cloud, or kept on the device).
     */
    public GameStorage(Storage.Archive archive) {
        userid = archive.getUserid();
        archiveId = archive.getArchiveId();
        version = archive.getVersion();
        for (Storage.Entry entry : archive.getEntriesList()) {
            values.put(entry.getKey(), entry.getValue());
            modtimes.put(entry.getKey(), entry.getModtime());
            if (entry.getChanged()) {
                changed.add(entry.getKey());
            }
        }
    }

    /**
     * Every value and its "<key>_modtime" entry, all Strings (a copy).
     */
    public synchronized Map<String, String> getAllArchives() {
        Map<String, String> all = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            all.put(entry.getKey(), entry.getValue());
            all.put(entry.getKey() + MODTIME_SUFFIX, String.valueOf(modtimes.get(entry.getKey())));
        }
        return all;
    }

    /**
     * The value of key; "" when it is unset.
     */
    public synchronized String getStringValue(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /**
     * Sets the value of key, stamps its modtime (now, and later than any other in this storage)
     * and marks it changed.
     */
    public synchronized void setStringValue(String key, String value) {
        long modtime = Math.max(System.currentTimeMillis(), newestModtime(false) + 1);
        values.put(key, value);
        modtimes.put(key, modtime);
        changed.add(key);
    }

    /**
     * Marks every value changed, so that the next save sends all of them.
     */
    public synchronized void resetStorageState2Chanded() {
        changed.addAll(values.keySet());
    }

    /**
     * Whether some value is changed (not yet in the cloud).
     */
    public synchronized boolean isChanged() {
        return !changed.isEmpty();
    }

    /**
     * The newest modtime of the changed values (changedOnly) or of all; 0 when there is none.
     */
    public synchronized long newestModtime(boolean changedOnly) {
        long newest = 0;
        for (Map.Entry<String, Long> entry : modtimes.entrySet()) {
            if (!changedOnly || changed.contains(entry.getKey())) {
                newest = Math.max(newest, entry.getValue());
            }
        }
        return newest;
    }

    public synchronized long getVersion() {
        return version;
    }

    /**
     * Whether both storages stand at the same version of the same cloud archive.
     */
    public boolean isSameVersion(GameStorage other) {
        return base().equals(other.base());
    }

    private synchronized String base() {
        return userid + "/" + archiveId + "/" + version;
    }

    /**
     * This storage as an archive: every value with its modtime, and with its changed mark
     * (withChanged: how the device keeps it; the cloud gets none).
     */
    public synchronized Storage.Archive toArchive(boolean withChanged) {
        Storage.Archive.Builder archive = Storage.Archive.newBuilder()
                .setUserid(userid)
                .setArchiveId(archiveId)
                .setVersion(version);
        for (Map.Entry<String, String> entry : values.entrySet()) {
            archive.addEntries(Storage.Entry.newBuilder()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .setModtime(modtimes.get(entry.getKey()))
                    .setChanged(withChanged && changed.contains(entry.getKey())));
        }
        return archive.build();
    }

    /**
     * The cloud took the sent archive and now stands at version: the values not set again since
     * are in step with it, and so is this storage (unless it is already in step with a later
     * version of that archive).
     */
    public synchronized void saved(Storage.Archive sent, long version) {
        for (Storage.Entry entry : sent.getEntriesList()) {
            Long modtime = modtimes.get(entry.getKey());
            if (modtime != null && modtime == entry.getModtime()) {
                changed.remove(entry.getKey());
            }
        }
        if (!sent.getUserid().equals(userid) || sent.getArchiveId() != archiveId || version > this.version) {
            userid = sent.getUserid();
            archiveId = sent.getArchiveId();
            this.version = version;
        }
    }
}
