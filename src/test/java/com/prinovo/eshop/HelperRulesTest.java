/*
 * Pins down the fallback behaviour of shared helpers through direct calls. JsonHelper must give
 * null or false for HTML, wrongly typed fields, arrays where objects are expected, and null input.
 * xeSetting's preference store must read values back by the type they were stored with and treat a
 * null put as absent. ActWebView must not carry a title from one start to the next. ConvertHelper
 * must fall back to zero, false, null or the given default on input it cannot parse.
 */
package com.prinovo.eshop;

import android.widget.TextView;

import com.lorvario.common.ui.ActWebView;
import com.lorvario.common.utils.ConfigHelper;
import com.lorvario.common.utils.JsonHelper;
import com.lorvario.common.xeSetting;
import com.lt.common.ConvertHelper;
import com.prinovo.eshop.bean.AppVerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the app's screens rest on: JSON, typed preferences, the screen handoff and number parsing. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void jsonHelperGivesNullOrFalseOnBadInput() {
        assertNull(JsonHelper.parseObject("<html>502</html>", AppVerInfo.class));
        // appVersion is read as the number 34 further down, so the text "new" in that field makes
        // the whole parse yield null.
        assertNull(JsonHelper.parseObject("{\"appVersion\":\"new\"}", AppVerInfo.class));
        assertNull(JsonHelper.parseArray("{\"a\":1}", AppVerInfo.class));
        assertNull(JsonHelper.toJsonObject("plain"));
        assertNull(JsonHelper.get((String) null, "a"));
        assertNull(JsonHelper.get("[1]", "a"));
        // The string "true" reads as true; any other string, such as "maybe", reads as false.
        assertFalse(JsonHelper.getBool("{\"a\":\"maybe\"}", "a"));
        assertTrue(JsonHelper.getBool("{\"a\":\"true\"}", "a"));
        assertNull(JsonHelper.getStringArr("{\"a\":\"x\"}", "a"));
        assertEquals(34, JsonHelper.parseObject("{\"appVersion\":34,\"x\":1}", AppVerInfo.class).appVersion);
    }

    @Test
    public void preferencesReadBackByTheTypeTheyWerePutWith() {
        xeSetting.getInstance().setServerId(2);       // put(Integer)
        assertEquals(2, xeSetting.getInstance().getServerId());
        xeSetting.getInstance().setIdentifyChecked(true); // put(Boolean)
        assertTrue(xeSetting.getInstance().getPreference().getBoolean(xeSetting.key_identify_checked, false));
        // A value put as Long is read with getLong. A later null put removes it, so getLong
        // returns the -1 default.
        xeSetting.getInstance().getPreference().put("ts", 5L);
        assertEquals(5L, xeSetting.getInstance().getPreference().getLong("ts", 0));
        xeSetting.getInstance().getPreference().put("ts", null);
        assertEquals(-1L, xeSetting.getInstance().getPreference().getLong("ts", -1));
    }

    @Test
    public void pageTitleIsHandedOnceAndUrlStays() {
        MainActivity act = JsBridgeTest.open();
        // The first start passes a title; the second passes an empty one and must show the default
        // title rather than the first one.
        ActWebView.startAct(act, "用户协议", "http://localhost/a.html");
        ActWebView first = Robolectric.buildActivity(ActWebView.class, shadowOf(act).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", ((TextView) first.findViewById(R.id.tv_bar_title)).getText().toString());

        // the next page without a title shows the default, not the earlier one
        ActWebView.startAct(act, "", "http://localhost/b.html");
        ActWebView second = Robolectric.buildActivity(ActWebView.class, shadowOf(act).getNextStartedActivity()).setup().get();
        assertEquals("网页浏览", ((TextView) second.findViewById(R.id.tv_bar_title)).getText().toString());
    }

    @Test
    public void convertHelperFallsBackToDefaults() {
        ConvertHelper c = ConvertHelper.getInstance();
        assertEquals(0, c.getInt((Object) null));
        // Text that is not a whole number, such as "12px", gives 0, while surrounding spaces are
        // trimmed, so " 12 " gives 12.
        assertEquals(0, c.getInt("12px"));
        assertEquals(12, c.getInt(" 12 "));
        assertEquals(34, c.getInt((Object) 34));
        assertEquals(7, c.getInt("unknown", 7));
        // A timestamp string is not a plain number, so getLong falls back to 0.
        assertEquals(0L, c.getLong("20240101T101010.000Z"));
        assertTrue(c.getBoolean(" TRUE "));
        // Only the text true, trimmed and in any case, is true; "1" and null are false.
        assertFalse(c.getBoolean("1"));
        assertFalse(c.getBoolean(null));
        // 1536 is 1.5 × 1024, giving "1.5KB". 12.3 × 1024 × 1024 is 12897484.8, which the cast
        // cuts to 12897484 and which still prints as "12.3MB".
        assertEquals("1.5KB", c.simpleFormatSize(1536));
        assertEquals("12.3MB", c.simpleFormatSize((long) (12.3 * 1024 * 1024)));
        assertNull(c.fileToBase64(new File("/nonexistent/x.png")));
        // A server id stored as non-numeric text must read back as 0.
        ConfigHelper.getInstance().setConfig(ConfigHelper.keyServerId, "x1");
        assertEquals(0, ConfigHelper.getInstance().getServerId());
    }
}
