/*
 * Tests the feedback form against an in-process HttpServer. The server records each request in
 * mBodies as method, path and URL-decoded body, and answers every path with the same code-200 JSON
 * reply. setUp points config entry server_1 at the server's port and selects server id 1, so the
 * app's requests land there; tearDown stops the server. The first test reaches the form through
 * ActSetting's feedback entry; the other two open ActFm directly, with FmFeedback handed over
 * through DataHolder.
 */
package com.prinovo.eshop;

import android.content.Intent;
import android.os.Message;
import android.widget.EditText;

import com.lorvario.common.utils.ConfigHelper;
import com.lorvario.common.xeSetting;
import com.lt.app.DataHolder;
import com.prinovo.eshop.ui.ActSetting;
import com.prinovo.eshop.ui.fm.ActFm;
import com.prinovo.eshop.ui.fm.FmFeedback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feedback form checks its fields, sends the feedback, thanks the user and closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * A CopyOnWriteArrayList is used because the server's handler thread adds entries while the
     * test thread reads them.
     */
    private final List<String> mBodies = new CopyOnWriteArrayList<>();
    private HttpServer mServer;

    @Before
    public void setUp() throws Exception {
        xeSetting.getInstance().setFirstRun();
        TestSupport.reset();
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort(); a backlog of 0 means the system default.
        mServer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        mServer.createContext("/", ex -> {
            // The body is decoded so assertions can match form fields as plain text instead of
            // their percent-encoded form.
            mBodies.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " "
                    + URLDecoder.decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            byte[] reply = "{\"code\":200,\"data\":true,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            // Closing the response body stream ends the exchange, so the app's request completes.
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply);
            }
        });
        mServer.start();
        // The config value is host:port with no scheme. The http choice comes from server id 1,
        // set on the next line.
        ConfigHelper.getInstance().setConfig("server_1", "localhost:" + mServer.getAddress().getPort());
        ConfigHelper.getInstance().setServerId(1); // http
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    @Test
    public void emptyFieldsAreRefusedThenFeedbackIsSent() throws Exception {
        ActSetting setting = Robolectric.buildActivity(ActSetting.class).setup().get();
        setting.findViewById(R.id.view_feedback).performClick();
        // Under Robolectric the click only records the intent it starts, and the form activity is
        // then built from that intent.
        Intent start = shadowOf(setting).getNextStartedActivity();
        ActFm form = Robolectric.buildActivity(ActFm.class, start).setup().get();
        TestSupport.idle(0);
        EditText feedback = form.findViewById(R.id.et_feedback);
        EditText contact = form.findViewById(R.id.et_contact);

        // Empty feedback raises the hint_feedback toast; feedback without contact raises the
        // contact hint. Neither may send a request, as the empty mBodies confirms.
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals(form.getString(R.string.hint_feedback), ShadowToast.getTextOfLatestToast());
        feedback.setText("页面打不开");
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals(form.getString(R.string.hint_contact_information), ShadowToast.getTextOfLatestToast());
        assertTrue(mBodies.isEmpty());

        contact.setText("13800000000");
        form.findViewById(R.id.bt_submit).performClick();
        // The request is asynchronous, so the test polls until the activity finishes, which marks
        // success before the toast and body are checked.
        TestSupport.waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, mBodies.size());
        // Exactly one POST to /api/host/can is expected, with the feedback text sent as its url
        // field. The body is passed as the failure message.
        assertTrue(mBodies.get(0), mBodies.get(0).startsWith("POST /api/host/can url=页面打不开"));
    }

    @Test
    public void unreachableServerShowsTheErrorAndKeepsTheForm() throws Exception {
        // The server is stopped before the form opens, so the submit cannot connect.
        mServer.stop(0);
        // ActFm receives FmFeedback through DataHolder under ActFm._key, with an empty Intent,
        // instead of going through ActSetting's click.
        DataHolder.getInstance().setData(ActFm._key, FmFeedback.class);
        ActFm form = Robolectric.buildActivity(ActFm.class, new Intent()).setup().get();
        ((EditText) form.findViewById(R.id.et_feedback)).setText("页面打不开");
        ((EditText) form.findViewById(R.id.et_contact)).setText("13800000000");
        form.findViewById(R.id.bt_submit).performClick();
        TestSupport.waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed send must leave the activity open, with the error toast shown.
        assertFalse(form.isFinishing());
    }

    @Test
    public void replyThatIsNoResultClosesTheProgressDialog() {
        DataHolder.getInstance().setData(ActFm._key, FmFeedback.class);
        ActFm form = Robolectric.buildActivity(ActFm.class, new Intent()).setup().get();
        FmFeedback fm = (FmFeedback) form.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        // The progress dialog is shown first, so the test can check that handling the reply closes
        // it.
        fm.showProgressDialog();
        Message reply = new Message();
        // A message with this what value and a String rather than a result object in obj is given
        // straight to the fragment. idle(0) then delivers it, and the dialog must close with the
        // error_request toast.
        reply.what = 10001;
        reply.obj = "no RequestResult";
        fm.sendMessage(reply);
        TestSupport.idle(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(form.getString(R.string.error_request), ShadowToast.getTextOfLatestToast());
    }
}
