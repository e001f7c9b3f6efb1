/*
 * Copies one bundled PDF asset, named by a string resource, into the app's files folder and asks
 * the system to display it. runIntent drives the sequence: ensure a per-class folder exists, copy
 * the asset, wrap the copy in a FileProvider content URI, then choose a launcher. If the package
 * manager lists a default PDF handler, a view intent with a read grant is tried. Otherwise, or if
 * that launch fails, one hard-coded reader package is targeted, and if it is absent the user is
 * offered its store page.
 */
package com.ixlerel.dev477263.app838005;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Pdf_1595033357_21c755d9a8
{

    /**
     * Accepts null so the finally block can call it when the asset failed to open before a stream
     * was assigned.
     */
    private void close(Closeable resource) 
    {
        if (resource == null) {
            return;
        }
        // Close errors are only printed, so a failing input close cannot skip closing the output.
        try {
            resource.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean createActivityFolder(Context context) 
    {
        // Get directory for this class inside the app's files folder
        File dir = new File(context.getFilesDir() + File.separator + "Pdf_1595033357_21c755d9a8");

        // Needed because mkdirs() returns false for a folder that already exists, which would stop
        // runIntent on every run after the first.
        if (dir.exists()) {
            return true;
        }

        // Returns true on success
        return dir.mkdirs();
    }

    /**
     * Returns true once the asset is fully written; any IOException while opening, reading or
     * writing is printed and yields false.
     */
    private boolean createProviderFile(Context context, String filename, File file) 
    {
        if (file.exists()) {
            file.delete();
        }

        AssetManager manager = context.getAssets();
        InputStream in = null;
        OutputStream out = null;
        try {
            in = manager.open(filename);
            out = new FileOutputStream(file);
            // Copies in 1024-byte chunks: a 2500-byte asset reads 1024, 1024 and 452 bytes, then
            // -1 ends the loop.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Used only for the resolver query, so it carries no permission grant.
     */
    private Intent getBasePDFIntent(Uri contentUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri, "application/pdf");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /**
     * Adds FLAG_GRANT_READ_URI_PERMISSION so the receiving app can read the FileProvider URI.
     */
    private Intent getDataAndTypePDFIntent(Uri contentUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(contentUri, "application/pdf");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    boolean isPDFReaderInstalled(Context context, Uri contentUri) {
        if (context == null) {
            return false;
        }
        Intent pdfIntent = getBasePDFIntent(contentUri);

        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities declaring CATEGORY_DEFAULT, the ones
        // startActivity can pick for an implicit intent; one match is enough for true.
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(pdfIntent,
                        PackageManager.MATCH_DEFAULT_ONLY);

        return list != null && !list.isEmpty();
    }

    void openUsingAdobe(final Context context, final Uri contentUri) {
        if (context == null && contentUri == null) {
            return;
        }
        Intent adobeIntent = getDataAndTypePDFIntent(contentUri);
        // setPackage restricts resolution to this one package, so ActivityNotFoundException means
        // that app is not installed or cannot take the intent.
        adobeIntent.setPackage("com.adobe.reader");
        try {
            context.startActivity(adobeIntent);
        } catch (ActivityNotFoundException e) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Adobe Reader")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // The store is chosen by StoreLauncher's device checks in this
                                // order; each branch hands openStore an app-store URI and, as its
                                // second argument, a web URL.
                                if (StoreLauncher.isAmazonDevice()) {
                                    String uri = "amzn://apps/android?p=com.adobe.reader";
                                    String url = "http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader";
                                    StoreLauncher.openStore(context, uri, url);
                                } else if (StoreLauncher.isSamsungDevice()) {
                                    String uri = StoreLauncher.samsungAppsUri("com.adobe.reader");
                                    String url = "http://www.samsungapps.com/topApps/search.as?q=PDF";
                                    StoreLauncher.openStore(context, uri, url);
                                } else {
                                    String uri = "market://details?id=com.adobe.reader";
                                    String url = "https://play.google.com/store/apps/details?id=com.adobe.reader";
                                    StoreLauncher.openStore(context, uri, url);
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, R.string.market_not_installed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Falls back to openUsingAdobe when no activity accepts the read-granting intent at launch
     * time.
     */
    void openUsingGenericViewer(Context context, Uri contentUri) {
        if (context == null && contentUri == null) {
            return;
        }
        Intent intent = getDataAndTypePDFIntent(contentUri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openUsingAdobe(context, contentUri);
        }
    }

    public void runIntent(Context context) {
        // Pass an Activity: the same context starts activities without FLAG_ACTIVITY_NEW_TASK and
        // builds the AlertDialog, and both need an activity context.
        Context appContext = context.getApplicationContext();
        String filename = appContext.getResources().getString(R.string.Pdf_1595033357_21c755d9a8_pdf);
        if (filename.isEmpty()) {
            return;
        }

        if (!createActivityFolder(context)) {
            return;
        }

        // Copy PDF from assets to the app's files folder
        File file = new File(context.getFilesDir(), filename);
        // The copy sits directly under getFilesDir() with the asset's name, so a value of
        // guide.pdf gives files/guide.pdf. getUriForFile below throws IllegalArgumentException
        // unless a provider with this authority is declared with paths covering that file.
        if (!createProviderFile(context, filename, file)) {
            return;
        }

        // Get content URI from the file provider
        Uri contentUri = FileProvider.getUriForFile(context, "com.ixlerel.dev477263.app838005", file);

        // If any PDF reader is installed, open the file with a read-permission intent
        if (isPDFReaderInstalled(context, contentUri)) {
            openUsingGenericViewer(context, contentUri);
        } else {
            // No default PDF handler was found, so go straight to the hard-coded reader and its
            // store prompt.
            openUsingAdobe(context, contentUri);
        }
    }
}
