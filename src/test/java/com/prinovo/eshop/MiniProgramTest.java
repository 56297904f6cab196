package com.prinovo.eshop;

import com.prinovo.eshop.sqxp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The page launches a mini program; WeChat's answer reaches the page through WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void answerOfTheMiniProgramGoesBackToThePage() {
        MainActivity act = JsBridgeTest.open();
        JsBridgeTest.bridge(act).launchMiniProgram("wxapp1", "gh_123", "pages/index", "1", "MP", "9");
        // Runs the main-thread work posted by the launch before the answer arrives.
        TestSupport.idle(0);

        // WeChat hands its answer to the app's entry activity, which the SDK calls back
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "{\"paid\":true}";
        // Hands over the answer the way the SDK would call the entry activity.
        entry.onResp(resp);
        TestSupport.idle(0);

        // The callback name ends with the "MP" passed at launch. extMsg reaches the page as a
        // single-quoted string, unchanged.
        assertEquals("javascript:appCallBackLaunchMiniProgramMP('{\"paid\":true}')", JsBridgeTest.lastJs(act));
        // The entry activity must not stay open once it has passed the answer on.
        assertTrue(entry.isFinishing());
    }
}
