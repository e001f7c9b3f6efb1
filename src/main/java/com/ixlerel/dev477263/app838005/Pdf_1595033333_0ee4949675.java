/*
 * Copies a PDF asset into the app's internal files directory, exposes it through a FileProvider
 * content URI, and asks another app to display it. runIntent drives the whole flow: it reads the
 * asset name from a string resource, ensures a folder exists, and copies the asset with
 * createProviderFile. It then builds the URI and uses isPDFReaderInstalled to choose between
 * openUsingGenericViewer and openUsingAdobe. The generic path falls back to the fixed-package path
 * on ActivityNotFoundException, and that path in turn offers a store dialog. No state is kept
 * between calls.
 */
package com.ixlerel.dev477263.app838005;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Pdf_1595033333_0ee4949675 {

    /**
     * Ensures a subdirectory named after this class exists under the internal files directory. It
     * returns true if the folder was already there or mkdirs created it, and runIntent stops on
     * false. The PDF copy itself is written directly in the files directory, not in this
     * subdirectory.
     */
    private boolean createActivityFolder(Context context) {
        File directory = new File(context.getFilesDir() + File.separator + "Pdf_1595033333_0ee4949675");
        return directory.exists() || directory.mkdirs();
    }

    private boolean createProviderFile(Context context, String assetName, File fileOut) {
        // Any earlier copy is removed first so each run writes a fresh file. The result of delete
        // is not checked.
        if (fileOut.exists()) {
            fileOut.delete();
        }

        InputStream in = null;
        OutputStream out = null;
        boolean operationResult = false;
        try {
            in = context.getAssets().open(assetName);
            out = new FileOutputStream(fileOut);

            // Copies in 1 KB chunks. For example, a 2500-byte asset takes reads of 1024, 1024 and
            // 452 bytes, then read returns -1 and the loop ends.
            byte[] bytes = new byte[1024];
            int read;
            while ((read = in.read(bytes)) > 0) {
                out.write(bytes, 0, read);
            }
            // Set only after the whole stream is copied, so a failure while opening, reading or
            // writing leaves the result false. Whatever was written before the failure stays on
            // disk.
            operationResult = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether or not the copy succeeded. Null is tolerated, which
            // covers an open failure before out was created.
            close(in);
            close(out);
        }

        return operationResult;
    }

    /**
     * A null argument is ignored, and an IOException from close is printed rather than thrown, so
     * a close failure never changes the copy's result.
     */
    private void close(final Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries no grant flag; used for the resolver query.
     */
    private Intent getBasePDFIntent(Uri contentUri) {
        final Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(contentUri, "application/pdf");
        pdfIntent.addCategory(Intent.CATEGORY_DEFAULT);
        return pdfIntent;
    }

    /**
     * Same as getBasePDFIntent plus FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
     * read the content URI. setFlags replaces existing flags rather than adding to them.
     */
    private Intent getDataAndTypePDFIntent(Uri contentUri) {
        final Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(contentUri, "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pdfIntent.addCategory(Intent.CATEGORY_DEFAULT);
        return pdfIntent;
    }

    /**
     * Returns true when the query finds at least one default-category activity for this PDF URI. A
     * null context yields false without any query.
     */
    boolean isPDFReaderInstalled(Context context, Uri contentUri) {
        boolean operationResult = false;
        if (context != null) {
            final Intent pdfIntent = getBasePDFIntent(contentUri);
            final PackageManager packageManager = context.getPackageManager();
            final List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(pdfIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                operationResult = true;
            }
        }
        return operationResult;
    }

    void openUsingAdobe(final Context context, Uri uri) {
        // The early return happens only when both arguments are null; with just one of them null
        // the method goes on.
        if (context == null && uri == null) {
            return;
        }

        final Intent adobeIntent = getDataAndTypePDFIntent(uri);
        // Restricting the intent to one package makes startActivity throw
        // ActivityNotFoundException when that package is absent, which leads to the dialog below.
        adobeIntent.setPackage("com.adobe.reader");
        try {
            context.startActivity(adobeIntent);
        } catch (ActivityNotFoundException ex) {
            try {
                // Adobe Reader is missing: offer to get it from the device's app store
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
                builder.setTitle("Adobe Reader").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Checks run in order, so the first matching device type wins, and the
                            // last branch is used when neither check is true. Each branch passes a
                            // primary link and a second web link to StoreLauncher.openStore.
                            if (StoreLauncher.isAmazonDevice()) {
                                StoreLauncher.openStore(context,
                                        "amzn://apps/android?p=com.adobe.reader",
                                        "http://www.amazon.com/gp/mas/dl/android?p=" + "com.adobe.reader");
                            } else if (StoreLauncher.isSamsungDevice()) {
                                final String samsungLink = StoreLauncher.samsungAppsUri("com.adobe.reader");
                                StoreLauncher.openStore(context,
                                        samsungLink,
                                        "http://www.samsungapps.com/topApps/search.as?q=PDF");
                            } else {
                                StoreLauncher.openStore(context,
                                        "market://details?id=" + "com.adobe.reader",
                                        "https://play.google.com/store/apps/details?id=" + "com.adobe.reader");
                            }
                        }
                    }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                // If ActivityNotFoundException escapes building or showing the dialog, the
                // market_not_installed toast is shown instead.
                builder.create().show();
            } catch (ActivityNotFoundException ex1) {
                final Toast toastMarketNotInstalled = Toast.makeText(context, R.string.market_not_installed, Toast.LENGTH_SHORT);
                toastMarketNotInstalled.show();
            }
        }
    }

    /**
     * Tries any viewer first, and on ActivityNotFoundException falls back to openUsingAdobe with
     * the same URI.
     */
    void openUsingGenericViewer(Context context, Uri uri) {
        if (context == null && uri == null) {
            return;
        }

        final Intent pdfIntent = getDataAndTypePDFIntent(uri);
        try {
            context.startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            openUsingAdobe(context, uri);
        }
    }

    public void runIntent(final Context context) {
        final Context appContext = context.getApplicationContext();
        // The resource value serves both as the path inside assets and as the local file name.
        final String assetPdf = appContext.getResources().getString(R.string.Pdf_1595033333_0ee4949675_pdf);

        if ("".equals(assetPdf)) { return; }
        if (!createActivityFolder(context)) { return; }

        File localFile = new File(context.getFilesDir(), assetPdf);
        if (!createProviderFile(context, assetPdf, localFile)) {
            return;
        }

        // This authority must match a FileProvider declared for the app, and localFile must lie in
        // a path it exposes, or getUriForFile throws IllegalArgumentException.
        final String authority = "com.ixlerel.dev477263.app838005";
        final Uri contentUri = FileProvider.getUriForFile(context, authority, localFile);
        // With at least one matching viewer the generic intent is tried. Otherwise the
        // fixed-package intent is tried directly, which leads to the store dialog if that app is
        // missing.
        final boolean atLeastOnePDFReader = isPDFReaderInstalled(context, contentUri);
        if (atLeastOnePDFReader) {
            openUsingGenericViewer(context, contentUri);
        } else {
            openUsingAdobe(context, contentUri);
        }
    }

}
