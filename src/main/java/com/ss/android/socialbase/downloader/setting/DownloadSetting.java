/*
 * Read-only wrapper that answers integer lookups from a settings JSON object.
 */
package com.ss.android.socialbase.downloader.setting;

import org.json.JSONObject;

public class DownloadSetting {

    private final JSONObject settings;

    public DownloadSetting(JSONObject settings) {
        this.settings = settings;
    }

    public int optInt(String key, int defaultValue) {
        // Missing or non-numeric keys yield defaultValue.
        return settings.optInt(key, defaultValue);
    }
}
