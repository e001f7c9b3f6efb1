/*
 * Copies a bundled PDF asset into the app's files directory and opens it in an external viewer.
 * runIntent takes the asset name from a string resource, writes a fresh copy, wraps it in a
 * FileProvider content URI and checks the package manager for PDF handlers. When one exists the
 * system chooses it; otherwise, or when that start fails, a single named reader package is tried,
 * and a dialog offers a store page when that package is missing. Each step gates the next and
 * failures stop quietly.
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

public class Pdf_1595033381_7db442fe07 {

    /**
     * Null-tolerant so the finally block can call it for streams never opened; close errors are
     * printed, not rethrown.
     */
    private void close(Closeable resource) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true if the class-named folder exists or can be created, parents included; false
     * ends runIntent.
     */
    private boolean createActivityFolder(Context ctx) {
        File folder = new File(ctx.getFilesDir() + File.separator + "Pdf_1595033381_7db442fe07");
        return folder.exists() || folder.mkdirs();
    }

    /**
     * Succeeds only when the copy reaches end of stream with no IOException; any failure returns
     * false, possibly leaving a partial file behind.
     */
    private boolean createProviderFile(Context ctx, String assetFileName, File providerFile) {
        // An earlier copy is removed first; the unchecked delete is harmless because the output
        // stream truncates the file.
        if (providerFile.exists()) {
            providerFile.delete();
        }

        // Copy the asset into a fresh provider file.
        InputStream istr = null;
        OutputStream outstr = null;

        boolean success = false;
        try {
            istr = ctx.getAssets().open(assetFileName);
            outstr = new FileOutputStream(providerFile);

            // Each write uses the count the read returned: 3000 bytes become chunks of 1024, 1024
            // and 952 before read returns -1.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = istr.read(buffer)) > 0) {
                outstr.write(buffer, 0, length);
            }
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not the copy threw, so neither stream stays open.
            close(istr);
            close(outstr);
        }
        return success;
    }

    /**
     * Has no read-grant flag. Used for the handler query.
     */
    private Intent getBasePDFIntent(Uri contentUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri, "application/pdf");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /**
     * The read grant lets the target app open the content URI; setFlags overwrites, leaving this
     * the only flag.
     */
    private Intent getDataAndTypePDFIntent(Uri contentUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri, "application/pdf");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /**
     * Counts handlers carrying CATEGORY_DEFAULT, the ones an implicit launch can use; null context
     * yields false.
     */
    boolean isPDFReaderInstalled(Context ctx, Uri contentUri) {
        if (ctx != null) {
            Intent intent = getBasePDFIntent(contentUri);
            List<ResolveInfo> availableAppList = ctx.getPackageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            return availableAppList != null && !availableAppList.isEmpty();
        }
        return false;
    }

    void openUsingAdobe(final Context ctx, Uri contentUri) {
        if (ctx != null || contentUri != null) {
            Intent intent = getDataAndTypePDFIntent(contentUri);
            // Pinning the package means a missing app throws ActivityNotFoundException below
            // rather than another viewer opening.
            intent.setPackage("com.adobe.reader");

            try {
                ctx.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Adobe Reader is not installed:
                // offer to open its store page via a dialog
                try {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(ctx);
                    builder.setTitle("Adobe Reader")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dlg, int id) {
                                    // StoreLauncher picks the device family; every branch gives
                                    // openStore a store-app URI and a web page as second choice.
                                    if (StoreLauncher.isAmazonDevice()) {
                                        String amzPackage = "amzn://apps/android?p=com.adobe.reader";
                                        String webLink = "http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader";
                                        StoreLauncher.openStore(ctx, amzPackage, webLink);
                                    } else if (StoreLauncher.isSamsungDevice()) {
                                        String samsungLink = StoreLauncher.samsungAppsUri("com.adobe.reader");
                                        String webLink = "http://www.samsungapps.com/topApps/search.as?q=PDF";
                                        StoreLauncher.openStore(ctx, samsungLink, webLink);
                                    } else {
                                        String googlePackage = "market://details?id=com.adobe.reader";
                                        String webLink = "https://play.google.com/store/apps/details?id=com.adobe.reader";
                                        StoreLauncher.openStore(ctx, googlePackage, webLink);
                                    }
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dlg, int id) {
                                    dlg.cancel();
                                }
                            });
                    builder.create()
                            .show();
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(ctx, R.string.market_not_installed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Lets the system pick any PDF handler, and retries with the fixed package if none resolves at
     * launch time.
     */
    void openUsingGenericViewer(final Context ctx, Uri fileUri) {
        if (ctx != null || fileUri != null) {
            Intent intent = getDataAndTypePDFIntent(fileUri);

            try {
                ctx.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no PDF viewer found, fall back to Adobe Reader
                openUsingAdobe(ctx, fileUri);
            }
        }
    }

    public void runIntent(Context ctx) {
        // The resource string is both the asset path to read and the output file name.
        String fileName = ctx.getApplicationContext().getResources().getString(R.string.Pdf_1595033381_7db442fe07_pdf);
        if (!"".equals(fileName)) {
            if (createActivityFolder(ctx)) {
                File outputFile = new File(ctx.getFilesDir(), fileName);
                if (createProviderFile(ctx, fileName, outputFile)) {
                    // The authority must match a manifest-declared provider whose paths include
                    // the files directory, or IllegalArgumentException is thrown.
                    Uri contentUri = FileProvider.getUriForFile(ctx, "com.ixlerel.dev477263.app838005", outputFile);
                    if (isPDFReaderInstalled(ctx, contentUri)) {
                        // open using generic intent
                        openUsingGenericViewer(ctx, contentUri);
                    } else {
                        // open using specific intent for Adobe Reader only
                        openUsingAdobe(ctx, contentUri);
                    }
                }
            }
        }
    }
}
