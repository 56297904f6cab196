package com.prinovo.eshop;

import com.lorvario.common.utils.ConfigHelper;
import com.lorvario.common.xeSetting;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Start-up asks the server for the home configuration, fails over to the next server, loads the home page. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        TestSupport.reset();
    }

    @Test
    public void homePageLoadedAfterFailOverToHttp() throws Exception {
        // setup() runs create, start and resume, which starts the home configuration request.
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = act.findViewById(R.id.webView);
        String home = "http://localhost:" + TestSupport.backend().getPort() + "/home.html";
        // The address is compared with startsWith because the app appends query parameters, such
        // as the packageName checked below.
        TestSupport.waitFor(() -> webView.getUrl() != null && webView.getUrl().startsWith(home));
        // https://localhost failed, so the http entry (id 1) is the one kept
        assertEquals(1, ConfigHelper.getInstance().getServerId());
        assertTrue(webView.getUrl().contains("packageName=com.prinovo.eshop.sqxp"));
    }
}
