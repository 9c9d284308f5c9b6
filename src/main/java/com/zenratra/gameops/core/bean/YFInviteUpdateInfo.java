package com.zenratra.gameops.core.bean;

/**
 * One change of an invited user's data: the user's level for a mark.
 */
public class YFInviteUpdateInfo {
    private String mark;
    private int level;

    public YFInviteUpdateInfo() {
    }

    public YFInviteUpdateInfo(String mark, int level) {
        this.mark = mark;
        this.level = level;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
