/*
 * Static helpers for lenient JSON handling: reading a long without throwing, picking the first
 * non-empty string, shallow-copying and merging objects key by key, and checking a patch MIME type
 * against a download setting flag. Both copy and mergeAll build a fresh object and delegate to
 * merge, so later sources overwrite earlier keys.
 */
package com.ss.android.download.api.json;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static long getLong(JSONObject obj, String key) {
        if (obj == null) {
            return 0L;
        }
        // A missing key yields "", which Long.valueOf rejects, so absent and non-integer values
        // such as "1.5" both fall through to 0.
        String value = obj.optString(key);
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static String firstNonEmpty(String ... args) {
        for (String arg : args) {
            if (!TextUtils.isEmpty(arg)) {
                return arg;
            }
        }
        // Returns "" rather than null when every argument is null or empty.
        return "";
    }

    @NonNull
    public static JSONObject copy(JSONObject from) {
        return merge(from, new JSONObject());
    }

    /**
     * Values are copied by reference, so nested objects stay shared with from, and keys already
     * present in to are overwritten. If put fails midway, the keys copied so far remain.
     */
    public static JSONObject merge(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return to;
        }
        try {
            Iterator<String> iterator = from.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                to.put(key, from.get(key));
            }
        } catch (JSONException e) {
            // ignore
        }
        return to;
    }

    @NonNull
    public static JSONObject mergeAll(JSONObject...args) {
        JSONObject ret = new JSONObject();
        if (args == null || args.length == 0) {
            return ret;
        }
        // Later arguments win on clashing keys: merging {a:1} then {a:2,b:3} gives {a:2,b:3}.
        for (JSONObject obj : args) {
            if (obj != null) {
                merge(obj, ret);
            }
        }
        return ret;
    }

    public static boolean isPatchMimeHandled(DownloadSetting opt, String mimeType) {
        // An absent setting counts as enabled, because the default is 1.
        if (opt != null && opt.optInt("apk_update_handler_enable", 1) == 1) {
            return "application/ttpatch".equals(mimeType);
        }
        return false;
    }
}
