/*
 * Holds the fixed request settings IapApi uses: endpoint path names, the API version, the platform
 * code and the base URL that each endpoint name is appended to, so CREATE_ORDER gives
 * ".../iap/createorder".
 */
package com.zenratra.iap.api;

public class ApiConfig {

    public enum Endpoint {
        QUERY_PRODUCT("queryproduct"),
        CREATE_ORDER("createorder"),
        QUERY_ORDER("queryorder"),
        DELIVER_ORDER("deliverorder");

        Endpoint(String value) {
            this.name = value;
        }

        private final String name;

        public String getName() {
            return name;
        }
    }

    protected static String getApiVersion() {
        return "2.0";
    }

    protected static String buildUrl(Endpoint endpoint) {
        return "https://iap-server.example/iap/" + endpoint.getName();
    }

    protected static int getPlatform() {
        return 1;
    }

}
