/*
 * Wraps a RequestResult in a Message, as the HTTP layer delivers it, and passes it through
 * ComUtils.formatRequest. The tests check the ResponseInfo that comes out. They cover the
 * envelope's code, message and time, and show that data is kept as raw text for the caller to
 * parse later. They also cover which error text getErrorMsg gives for an envelope refusal, an
 * unparseable or empty body, a transport failure and a status-500 result with no body. A Message
 * holding anything other than a RequestResult must give null.
 */
package com.prinovo.eshop;

import android.os.Message;

import com.lorvario.common.utils.JsonHelper;
import com.lt.bean.RequestResult;
import com.lt.common.ConvertHelper;
import com.prinovo.eshop.bean.AppVerInfo;
import com.prinovo.eshop.bean.ResponseInfo;
import com.prinovo.eshop.request.BaseHttpRequest;
import com.prinovo.eshop.utils.ComUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** ComUtils.formatRequest for each reply kind, and the error texts ResponseInfo gives. */
@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {

    /**
     * Sets the same what on both the Message and the RequestResult and fixes mark to "m". For
     * every case, it then checks that both values are carried into the ResponseInfo.
     */
    private static ResponseInfo format(int status, String data, String message) {
        RequestResult result = new RequestResult();
        result.status = status;
        result.what = 10003;
        result.data = data;
        result.message = message;
        result.mark = "m";
        Message msg = new Message();
        msg.what = 10003;
        msg.obj = result;
        ResponseInfo info = (ResponseInfo) ComUtils.formatRequest(msg);
        assertEquals(10003, info.what);
        assertEquals("m", info.mark);
        return info;
    }

    @Test
    public void envelopeDataKeptAsText() {
        ResponseInfo home = format(200, "{\"code\":200,\"data\":\"http://h/home.html\",\"message\":\"ok\",\"time\":\"t\"}", null);
        assertTrue(home.isOk());
        // A JSON string in data arrives unquoted.
        assertEquals("http://h/home.html", home.data);
        assertEquals("t", home.time);
        ResponseInfo can = format(200, "{\"code\":200,\"data\":false,\"message\":\"no\"}", null);
        // A boolean data value becomes the text "false", which ConvertHelper turns back into
        // false.
        assertEquals("false", can.data);
        assertFalse(ConvertHelper.getInstance().getBoolean(can.data));
        ResponseInfo ver = format(200, "{\"code\":200,\"data\":{\"appVersion\":34,\"forceUpdate\":true,"
                + "\"downloadUrl\":\"http://h/a.apk\"},\"message\":\"ok\"}", null);
        // Object data stays JSON text, so the caller parses it into AppVerInfo itself.
        AppVerInfo info = JsonHelper.parseObject(ver.data, AppVerInfo.class);
        assertEquals(34, info.appVersion);
        assertTrue(info.forceUpdate);
        assertEquals("http://h/a.apk", info.downloadUrl);
    }

    @Test
    public void failuresGiveTheirErrorTexts() {
        // server refused inside the envelope: its own message
        ResponseInfo refused = format(200, "{\"code\":404,\"data\":null,\"message\":\"未知的应用：x\"}", null);
        // HTTP 200 with envelope code 404 is a failure, since isOk follows the envelope code.
        assertFalse(refused.isOk());
        assertEquals("未知的应用：x", refused.getErrorMsg());
        // body that is no envelope, or no body
        for (String body : new String[]{"<html>bad gateway</html>", ""}) {
            ResponseInfo bad = format(200, body, null);
            // The body is passed as the assertion message, so a failure shows which of the two
            // inputs broke.
            assertFalse(body, bad.isOk());
            assertEquals(body, "数据解析失败", bad.getErrorMsg());
        }
        // no answer at all (OkHttp failure): network error whatever the message
        ResponseInfo net = format(BaseHttpRequest.Http_Error, null, "timeout");
        assertFalse(net.isOk());
        // The message "timeout" is ignored for Http_Error; the fixed network text is expected
        // instead.
        assertEquals("网络错误", net.getErrorMsg());
        // no server configured
        ResponseInfo noServer = format(500, null, "获取api服务器失败");
        // With no body, the code comes from the result's status and the message is passed through.
        assertEquals(500, noServer.code);
        assertEquals("获取api服务器失败", noServer.getErrorMsg());
        // anything else than a RequestResult
        Message other = new Message();
        other.what = 10001;
        other.obj = "text";
        assertNull(ComUtils.formatRequest(other));
    }

}
