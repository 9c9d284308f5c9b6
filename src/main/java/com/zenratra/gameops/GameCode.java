package com.zenratra.gameops;

/**
 * A gift code as the service answers it: the code, its content, its activate type, how often it
 * may be used in all and how often it has been used.
 */
public class GameCode {
    private final String cdkey;
    private final String content;
    private final int activateType;
    private final int uses;
    private final int used;

    public GameCode(String cdkey, String content, int activateType, int uses, int used) {
        this.cdkey = cdkey;
        this.content = content;
        this.activateType = activateType;
        this.uses = uses;
        this.used = used;
    }

    public String getCdkey() {
        return cdkey;
    }

    public String getContent() {
        return content;
    }

    public int getActivateType() {
        return activateType;
    }

    public int getUses() {
        return uses;
    }

    public int getUsed() {
        return used;
    }
}
