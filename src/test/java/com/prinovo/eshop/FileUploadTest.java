/*
 * Checks that a page's file-chooser request is always answered through the ValueCallback its
 * WebChromeClient receives. Media is registered under authority media as a media store holding one
 * image. chooseFile calls onShowFileChooser with an image-only MODE_OPEN request, and its callback
 * appends each answer to mPageGot. One test taps the album entry, builds the picker from the
 * started intent, finds its GridView and taps the first cell. The other test taps cancel.
 * JsBridgeTest.open supplies the MainActivity.
 */
package com.prinovo.eshop;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.GridView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A page's file input opens the camera/album sheet; the album's photo (or the cancel) goes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {

    /** The device's media store with one image (id 5). */
    public static class Media extends ContentProvider {
        /**
         * Any URI gets a cursor with the caller's projection. Only paths containing images get the
         * single row, so other media queries come back empty.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().contains("images")) {
                // Values are positional and must line up with the projection the picker asks for.
                // The first value, 5, is the id the album test expects at the end of the returned
                // URI.
                cursor.addRow(new Object[]{5, "a.jpg", "/sdcard/a.jpg", 1700000000, 10, 10, 1234, "image/jpeg", 0});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /**
     * Each callback invocation adds one entry, null included, so a size of 1 shows the page was
     * answered exactly once.
     */
    private final List<Uri[]> mPageGot = new ArrayList<>();
    private MainActivity mAct;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        Robolectric.setupContentProvider(Media.class, "media");
        mAct = JsBridgeTest.open();
    }

    /** The page's &lt;input type=file accept=image/*&gt; is tapped. */
    private void chooseFile() {
        WebView webView = mAct.findViewById(R.id.webView);
        // The method reference hands each answer straight to mPageGot, so whatever the app
        // returns, array or null, is recorded as is.
        ValueCallback<Uri[]> toPage = mPageGot::add;
        // The anonymous params answer only what a chooser may read; createIntent returns null, so
        // no intent is supplied from here.
        webView.getWebChromeClient().onShowFileChooser(webView, toPage, new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return null;
            }
        });
    }

    @Test
    public void albumPhotoGoesToThePage() {
        chooseFile();
        // The chooser sheet is the most recent dialog, and its tv_album entry starts the album
        // picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Intent album = shadowOf(mAct).getNextStartedActivity();
        // The picker activity is built from the intent the shadow recorded, so it gets the same
        // extras the app set.
        EasyPhotosActivity picker = Robolectric.buildActivity(EasyPhotosActivity.class, album).setup().get();
        GridView grid = findGrid(picker.getWindow().getDecorView());
        // A null view with position 0 and id 0 taps the first cell. idle(0) then lets the picked
        // result travel back to the page callback.
        grid.performItemClick(null, 0, 0);
        TestSupport.idle(0);

        assertEquals(1, mPageGot.size());
        assertArrayEquals(new Uri[]{Uri.parse("content://media/external/images/media/5")}, mPageGot.get(0));
    }

    @Test
    public void cancelReportsNull() {
        chooseFile();
        // Cancelling must still answer the page, with null.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(1, mPageGot.size());
        assertNull(mPageGot.get(0));
    }

    /**
     * Depth-first search through the view tree that returns the first GridView found, or null when
     * there is none.
     */
    private static GridView findGrid(android.view.View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                GridView found = findGrid(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
