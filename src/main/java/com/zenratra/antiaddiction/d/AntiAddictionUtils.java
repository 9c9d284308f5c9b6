/*
 * Asks a geo service over HTTP for a country code and caches it under "_geo_cty" in
 * RequestHelper's cache. A failed request is only logged.
 */
package com.zenratra.antiaddiction.d;

import biz2.Geo;

import com.zenratra.utils.http.Callback;
import com.zenratra.utils.http.HttpUtils;
import com.zenratra.utils.http.Request;
import com.zenratra.utils.http.Response;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public class AntiAddictionUtils {

    public static void getGeo(){
        HttpUtils.get("https://spatial.example/getgeo", new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e(" geo update onFailure: "+e.getMessage());
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // The body is parsed as a protobuf Geo.Response; a body that fails to parse is
                    // printed and nothing is cached.
                    String cty = Geo.Response.parseFrom(response.responseContent).getCty();
                    // If the cache is not set up yet, the country is dropped rather than stored.
                    if(RequestHelper.getInstane().cacheUtils != null){
                        RequestHelper.getInstane().cacheUtils.put("_geo_cty",cty);
                        LogUtils.d(" geo update onSuccess! country: "+cty);
                    }
                } catch ( InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
