/*
 * Copies a PDF asset into the app's internal files directory and asks the system to open it; the
 * asset's name comes from a string resource. runIntent drives the sequence: make a folder, copy
 * the asset with createProviderFile, turn the copy into a FileProvider content URI, then ask the
 * package manager whether any activity views PDFs. If one does, a generic ACTION_VIEW intent is
 * sent. Otherwise, or when that launch throws, openUsingAdobe targets one fixed reader package
 * and, failing that, shows a dialog that hands off to StoreLauncher. The class has no fields, so
 * every call works only from its Context argument.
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

public class Pdf_1595033322_9328f2552f {

    /**
     * Returns true when the folder already exists, or else whatever mkdirs reports. runIntent
     * copies nothing when this is false.
     */
    private boolean createActivityFolder(Context context) {
        String folder = context.getFilesDir() + File.separator + "Pdf_1595033322_9328f2552f";
        File filesDir = new File(folder);
        if (!filesDir.exists()) {
            return filesDir.mkdirs();
        }
        return true;
    }

    /**
     * Returns true only when the whole copy finished without an IOException. On a missing asset or
     * a write error it returns false, and the finally block still closes both streams.
     */
    private boolean createProviderFile(Context context, String assetName, File providerFile) {
        if (providerFile.exists()) {
            providerFile.delete();
        }

        boolean createdProviderFile = false;
        InputStream stream = null;
        OutputStream outputStream = null;
        try {
            stream = context.getAssets().open(assetName); //Read from asset
            outputStream = new FileOutputStream(providerFile);
            // The copy moves in chunks of 1024 bytes: a 2500-byte asset takes writes of 1024, 1024
            // and 452 bytes. Only the count actually read is written, and read returns -1 at the
            // end, which stops the loop.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = stream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            createdProviderFile = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(stream);
            close(outputStream);
        }
        return createdProviderFile;
    }

    /**
     * A null is skipped because the try may fail before a stream is opened. An IOException is
     * printed, not thrown, so the second close in the finally block still runs.
     */
    private void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Intent getBasePDFIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /**
     * setFlags replaces every flag with FLAG_GRANT_READ_URI_PERMISSION. This gives the chosen
     * viewer temporary read access to the FileProvider URI, which it could not otherwise open.
     */
    private Intent getDataAndTypePDFIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    // True as soon as at least one activity can view the PDF.
    boolean isPDFReaderInstalled(Context context, Uri contentUri) {
        boolean readerInstalled = false;
        if (context != null) {
            Intent checkPDFIntent = getBasePDFIntent(contentUri);
            // MATCH_DEFAULT_ONLY keeps only activities declaring CATEGORY_DEFAULT, the ones
            // startActivity can pick for an implicit intent. A null context skips the query and
            // yields false.
            List<ResolveInfo> listPDFIntent = context.getPackageManager().queryIntentActivities(checkPDFIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (listPDFIntent != null && !listPDFIntent.isEmpty()) {
                readerInstalled = true;
            }
        }
        return readerInstalled;
    }

    void openUsingAdobe(final Context context, Uri contentUri) {
        if (context == null && contentUri == null) {
            return;
        }
        Intent adobeIntent = getDataAndTypePDFIntent(contentUri);
        // setPackage limits resolution to that single package. If it is not installed,
        // startActivity throws ActivityNotFoundException instead of choosing another app.
        adobeIntent.setPackage("com.adobe.reader");
        try {
            context.startActivity(adobeIntent);
        } catch (ActivityNotFoundException e) {
            try {
                // Offer to install Adobe Reader from the device's app store
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
                builder.setTitle("Adobe Reader").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int id) {
                        if (StoreLauncher.isAmazonDevice()) {
                            StoreLauncher.openStore(context, "amzn://apps/android?p=com.adobe.reader",
                                    "http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader");
                        } else if (StoreLauncher.isSamsungDevice()) {
                            String samsungLink = StoreLauncher.samsungAppsUri("com.adobe.reader");
                            StoreLauncher.openStore(context, samsungLink, "http://www.samsungapps.com/topApps/search.as?q=PDF");
                        } else {
                            StoreLauncher.openStore(context, "market://details?id=com.adobe.reader",
                                    "https://play.google.com/store/apps/details?id=com.adobe.reader");
                        }
                    }
                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            } catch (ActivityNotFoundException e1) {
                // When the dialog step throws ActivityNotFoundException, the user sees a short
                // toast with market_not_installed.
                Toast.makeText(context, R.string.market_not_installed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * If the system finds no activity at launch time, control falls through to openUsingAdobe and
     * its dialog path.
     */
    void openUsingGenericViewer(Context context, Uri contentUri) {
        if (context == null && contentUri == null) {
            return;
        }
        Intent pdfIntent = getDataAndTypePDFIntent(contentUri);
        try {
            context.startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            openUsingAdobe(context, contentUri);
        }
    }

    /**
     * Each step must succeed before the next runs. Any failure ends the call silently, with no
     * message.
     */
    public void runIntent(Context context) {
        String pdfName = context.getApplicationContext().getResources().getString(R.string.Pdf_1595033322_9328f2552f_pdf);

        // The same string names the asset to read and the file written directly in getFilesDir. An
        // empty string skips everything.
        if (!pdfName.isEmpty()) {
            if (createActivityFolder(context)) {
                File newFile = new File(context.getFilesDir(), pdfName);
                if (createProviderFile(context, pdfName, newFile)) {
                    // The authority must match a FileProvider declared for this app, and the file
                    // must lie under one of its configured paths, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri contentUri = FileProvider.getUriForFile(context, "com.ixlerel.dev477263.app838005", newFile);
                    if (isPDFReaderInstalled(context, contentUri)) {
                        openUsingGenericViewer(context, contentUri);
                    } else {
                        openUsingAdobe(context, contentUri);
                    }
                }
            }
        }
    }

}
