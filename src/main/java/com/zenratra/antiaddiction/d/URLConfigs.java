/*
 * Builds endpoint URLs by appending an action's path name to the release host, and supplies a
 * fixed sign version and a fixed adult code.
 */
package com.zenratra.antiaddiction.d;

public class URLConfigs {
    private static final String HOST_RELEASE = "https://service.example/v2/";
    private static final String HOST_DEBUG = "http://192.168.10.5:41555/v2/";

    /**
     * For example, LOGIN yields the release host followed by "login".
     */
    protected static String getUrlAction(Action action) {
        return HOST_RELEASE + action.getName();
    }

    protected static String getSignVersion() {
        return "1.0";
    }

    protected static int getAdultCode() {
        return 0;
    }

    /**
     * Each constant carries the path segment appended to the host.
     */
    public enum Action {
        GETAGE("age"),
        REGISTER("register"),
        LOGIN("login"),
        HEART("heart"),
        PAY("pay"),
        ACTIVE("active"),
        SWITCH("switch")
        ;

        private final String name;
        Action(String name){
            this.name = name;
        }

        public String getName(){
            return name;
        }
    }

    public static final String HOST = "https://service.example/v2/";
}
