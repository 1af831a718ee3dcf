/*
 * Checks that printing reaches the print service with the expected job name, B6 paper and no
 * margins, both from a print link in the main WebView and from the print screen. Two Robolectric
 * shadows make this work: one finishes every WebView load at once, and the other records the print
 * call instead of printing.
 */
package com.simasrim.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrintTest.LoadingWebView.class, PrintTest.RecordingPrintManager.class})
public class PrintTest {
    /** A WebView whose every load finishes, calling its clients as a page load does. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        @Implementation
        @Override
        protected void loadUrl(String url) {
            // The client callbacks run before the load is recorded, so the clients see a finished
            // page right away.
            performSuccessfulPageLoadClientCallbacks();
            super.loadUrl(url);
        }
    }

    /** Records the job that reaches the print service. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        static String jobName;
        static PrintAttributes attributes;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes printAttributes) {
            jobName = printJobName;
            attributes = printAttributes;
            // No real job exists, so null is returned.
            return null;
        }
    }

    @Before
    public void clear() {
        RecordingPrintManager.jobName = null;
    }

    static void assertPrinted() {
        assertEquals("Simasrim Document", RecordingPrintManager.jobName);
        assertEquals(PrintAttributes.MediaSize.ISO_B6, RecordingPrintManager.attributes.getMediaSize());
        assertEquals(PrintAttributes.Margins.NO_MARGINS, RecordingPrintManager.attributes.getMinMargins());
    }

    @Test
    public void printLinkLoadsInItsOwnViewAndPrints() {
        MainActivity activity = MainActivityTest.start();
        // Lets the launch finish, so no print has happened before the link is followed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(RecordingPrintManager.jobName);

        String link = "https://www.appserver.example/print/7";
        // The client takes over the print link, and the main WebView keeps the start page, so the
        // page to print loads in another view.
        assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, MainActivityTest.request(link)));
        assertEquals("https://www.appserver.example/", shadowOf(activity.webView).getLastLoadedUrl());
        // The print call comes from the main looper after that load.
        shadowOf(Looper.getMainLooper()).idle();
        assertPrinted();
    }

    @Test
    public void printScreenPrintsItsUrlOnceLoaded() {
        // The URL to print is passed as the intent's data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintActivity.class)
                .setData(Uri.parse("https://www.appserver.example/print/8"));
        Robolectric.buildActivity(PrintActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertPrinted();
    }
}
