/*
 * Covers the store link and the PDF items. Each test starts MainActivity, runs an item's runIntent
 * and reads the intent that was started. By default Robolectric records any start, while
 * checkActivities(true) makes a start fail unless an installed app resolves it, which is how the
 * fallbacks are reached. Build.MANUFACTURER decides the store and is changed by reflection, so it
 * is saved when the test instance is created and restored after each test.
 */
package com.ixlerel.dev477263.app838005;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StoreAndPdfTest {

    /**
     * Captured at construction, before any test changes it.
     */
    private final String maker = Build.MANUFACTURER;

    @Before
    public void setUp() {
        TestApps.forgetFileProviderRoots();
    }

    @After
    public void restoreMaker() {
        setMaker(maker);
    }

    /**
     * The Play sublink for this app, used by both the market link check and the web link check.
     */
    private static final String SUBLINK = "details?id=com.ixlerel.dev477263.app838005";

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void setMaker(String manufacturer) {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
    }

    @Test
    public void storeLinkViewsTheMarketLinkElseTheWebLink() throws Exception {
        MainActivity activity = start();
        new Googleplay_1595035155_78d0018572().runIntent(activity);
        assertEquals("market://" + SUBLINK, shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checks on, nothing resolves market:, so the code falls back to the web
        // link, which the installed browser resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        TestApps.install("com.example.browser", TestApps.viewFilter("http", null));
        new Googleplay_1595035155_78d0018572().runIntent(activity);
        assertEquals("http://play.google.com/store/apps/" + SUBLINK,
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void storeLinkFollowsTheDeviceMaker() {
        MainActivity activity = start();
        // This maker switches to an amzn link that carries the package as its p parameter.
        setMaker("Amazon");
        new Googleplay_1595035155_78d0018572().runIntent(activity);
        assertEquals("amzn://apps/android?p=com.ixlerel.dev477263.app838005",
                shadowOf(activity).getNextStartedActivity().getDataString());

        setMaker("samsung");
        // The lowercase maker name selects the samsungapps ProductDetail link.
        new Googleplay_1595035155_78d0018572().runIntent(activity);
        assertEquals("samsungapps://ProductDetail/com.ixlerel.dev477263.app838005",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // A sublink that names no app gives no Amazon id and no Galaxy Store link.
        assertEquals("", StoreLauncher.resolveAmazonId("developer?id=Someone"));
        // Both return the empty string, not null and not a fallback link.
        assertEquals("", StoreLauncher.getStoreLink(activity, "developer?id=Someone"));

        setMaker("Google");
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checks on and no app for either link, both starts fail and only a toast is shown.
        StoreLauncher.openStore(activity, "market://details?id=x", "https://play.google.com/x");
        assertEquals("Unable to open the store link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pdfIsCopiedAndOfferedToAViewer() throws Exception {
        MainActivity activity = start();
        // A viewer for content URIs of type application/pdf is installed, so the view intent
        // resolves and no package-specific fallback is used.
        TestApps.install("com.example.pdf", TestApps.viewFilter("content", "application/pdf"));
        new Pdf_1595033322_9328f2552f().runIntent(activity);

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file is shared through FileProvider, with the app's package as authority and the
        // files folder as root.
        assertEquals("content://com.ixlerel.dev477263.app838005/files/Pdf_1595033322_9328f2552f/document_1.pdf",
                view.getDataString());
        // The read grant lets the viewer open the content URI, and no package is set, so any
        // matching viewer may take it.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        assertNull(view.getPackage());

        File copy = new File(activity.getFilesDir(), "Pdf_1595033322_9328f2552f/document_1.pdf");
        try (InputStream asset = activity.getAssets().open("Pdf_1595033322_9328f2552f/document_1.pdf")) {
            // The buffer is sized from the copy, and an equal read count and equal bytes prove the
            // copy is whole; this relies on one read returning the whole asset.
            byte[] expected = new byte[(int) copy.length()];
            assertEquals(expected.length, asset.read(expected));
            assertArrayEquals(expected, Files.readAllBytes(copy.toPath()));
        }
    }

    @Test
    public void withoutAViewerAdobeReaderIsAskedForThenOffered() {
        MainActivity activity = start();
        // With checks off, the intent aimed at the com.adobe.reader package is recorded as started
        // even though no such app is installed.
        new Pdf_1595033389_773457a11b().runIntent(activity);
        Intent adobe = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.adobe.reader", adobe.getPackage());
        assertEquals("application/pdf", adobe.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, adobe.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // With checks on, that start fails, so a dialog offering the reader is shown instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        new Pdf_1595033348_48f5143361().runIntent(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The appcompat title id is used because this is the support AlertDialog.
        TextView title = (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Adobe Reader", title.getText().toString());

        // Checks go off again so that the store link from the positive button is recorded, and the
        // samsung maker selects the samsungapps link for the reader's package.
        shadowOf(activity.getApplication()).checkActivities(false);
        setMaker("samsung");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog delivers button clicks through a handler message, so the looper is idled
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("samsungapps://ProductDetail/com.adobe.reader",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
