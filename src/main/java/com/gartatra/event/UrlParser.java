package com.gartatra.event;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import com.gartatra.expression.ExpressionResolver;
import com.gartatra.meta.Marker;

@Marker(value = {0, 1, 612, 493})
public class UrlParser {
    public static EventSpec.ActionSpec parseUri(String uri, JSONObject data) {
        if (TextUtils.isEmpty(uri)) return null;
        EventSpec.ActionSpec au = new EventSpec.ActionSpec();
        // The id is the uri as given, before expression resolution, so one template keeps one id
        // whatever data it is resolved against.
        au.setId(uri);

        uri = ExpressionResolver.resolveText(uri, data);

        // escape '#' so it is not parsed as a fragment
        if(uri.contains("#")) uri = uri.replace("#","%23");

        // getQueryParameter below decodes "%23" back to "#", so a value such as c=#fff arrives
        // intact.
        Uri realUri = Uri.parse(uri);
        if (null == realUri) return null;

        // Without a scheme the protocol is not set here.
        if (!TextUtils.isEmpty(realUri.getScheme())) au.setProtocol(realUri.getScheme());
        String host = realUri.getAuthority();
        au.setName(TextUtils.isEmpty(host) ? realUri.getPath() : host);
        au.setUrl(au.getProtocol() + "://" + au.getName());

        Map<String, Object> actionParams = new HashMap<>();
        Map<String, Object> actionParamsMap = new HashMap<>();
        Set<String> names = realUri.getQueryParameterNames();
        if (null != names && names.size() > 0) {
            for (String name : names) {
                String val = realUri.getQueryParameter(name);
                actionParamsMap.put(name, val);
                // A repeated query name yields one entry holding its first value; the raw map
                // keeps the value from the already-resolved uri, while params gets a further
                // resolveText pass.
                actionParams.put(name, ExpressionResolver.resolveText(val, data));
            }
        }

        au.setParams(actionParams);
        au.setRawParams(actionParamsMap);

        return au;
    }

    public static EventSpec.ActionSpec parseJson(JSONObject obj, JSONObject data) {
        if (null == obj) return null;
        EventSpec.ActionSpec au = new EventSpec.ActionSpec();
        String parsedScheme = ExpressionResolver.resolveText(obj.optString("protocol"), data);
        au.setName(ExpressionResolver.resolveText(obj.optString("name"), data));

        if (TextUtils.isEmpty(parsedScheme)) {
            au.setProtocol("global");
        } else {
            au.setProtocol(parsedScheme);
        }
        au.setUrl( au.getProtocol() + "://" + au.getName());

        // Unlike parseUri, the id comes from this JSONObject's hashCode, not from its text.
        au.setId(String.valueOf(obj.hashCode()));
        JSONObject p = obj.optJSONObject("args");
        Map<String, Object> actionParams = new HashMap<>();
        Map<String, Object> actionParamsMap = new HashMap<>();

        if (null != p) {
            Iterator<String> keys = p.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Raw values keep their JSON types, such as numbers or nested objects; params go
                // through resolveValue, which takes any value, not just text.
                Object val = p.opt(key);
                actionParamsMap.put(key, val);
                actionParams.put(key, ExpressionResolver.resolveValue(val, data));
            }
        }

        au.setParams(actionParams);
        au.setRawParams(actionParamsMap);
        return au;

    }

}
