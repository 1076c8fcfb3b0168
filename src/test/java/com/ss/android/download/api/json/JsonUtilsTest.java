/*
 * Unit tests that pin the lenient behaviour of the static JsonUtils helpers: long parsing, picking
 * the first non-empty string, copying, merging, and the patch MIME-type check driven by a
 * DownloadSetting. They run under Robolectric, which supplies Android's org.json classes.
 */
package com.ss.android.download.api.json;

import static com.ss.android.download.api.json.JsonUtils.*;
import static org.junit.Assert.*;

import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void readsLongLeniently() throws Exception {
        JSONObject obj = new JSONObject("{n:12,s:'34',x:'ab'}");
        assertEquals(12L, getLong(obj, "n"));
        // A numeric string is parsed, while unparsable, missing or null input falls back to 0.
        assertEquals(34L, getLong(obj, "s"));
        assertEquals(0L, getLong(obj, "x"));
        assertEquals(0L, getLong(obj, "missing"));
        assertEquals(0L, getLong(null, "n"));
    }

    @Test
    public void picksFirstNonEmpty() {
        assertEquals("a", firstNonEmpty(null, "", "a", "b"));
        assertEquals("", firstNonEmpty(null, ""));
        assertEquals("", firstNonEmpty());
    }

    @Test
    public void copiesObject() throws Exception {
        JSONObject from = new JSONObject("{a:1}");
        JSONObject copy = copy(from);
        copy.put("b", 2);
        // The copy is independent, so adding "b" leaves the source unchanged.
        assertEquals("{\"a\":1,\"b\":2}", copy.toString());
        assertEquals("{\"a\":1}", from.toString());
    }

    @Test
    public void mergesObjects() throws Exception {
        JSONObject to = new JSONObject("{a:1}");
        // merge writes into and returns its second argument, so "to" now holds b:2.
        assertSame(to, merge(new JSONObject("{b:2}"), to));
        assertNull(merge(to, null));
        // Null entries are skipped, later objects override earlier keys, and b:2 comes from the
        // previous merge.
        assertEquals("{\"a\":3,\"b\":2}", mergeAll(to, null, new JSONObject("{a:3}")).toString());
    }

    @Test
    public void handlesPatchMime() throws Exception {
        String mime = "application/ttpatch";
        DownloadSetting absent = new DownloadSetting(new JSONObject());
        // An absent apk_update_handler_enable key counts as enabled.
        assertTrue(isPatchMimeHandled(absent, mime));
        assertFalse(isPatchMimeHandled(absent, "text/plain"));
        assertFalse(isPatchMimeHandled(new DownloadSetting(new JSONObject("{apk_update_handler_enable:0}")), mime));
        assertFalse(isPatchMimeHandled(null, mime));
    }
}
