/*
 * Copies a PDF bundled in the assets into internal storage and opens it in a viewer through a
 * content URI. runIntent drives the flow: it reads the asset name from a string resource, checks a
 * folder, copies the file, builds a FileProvider URI, then tries a default PDF viewer or a fixed
 * reader package. If that package is missing, a dialog offers a store that StoreLauncher picks
 * from the device type. Any failed step ends the flow quietly.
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

public class Pdf_1595033364_db4e2ea4b2 {

    /**
     * Swallows IOException so that both streams in createProviderFile's finally block get closed;
     * null is ignored, which covers a stream that was never opened.
     */
    private void close(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * runIntent stops when this folder under the files directory neither exists nor can be
     * created.
     */
    private boolean createActivityFolder(Context context) {
        File activityFolder = new File(context.getFilesDir() + File.separator + "Pdf_1595033364_db4e2ea4b2");
        return activityFolder.exists() || activityFolder.mkdirs();
    }

    /**
     * Returns true only when the whole asset at path key was copied into pdfFile without an
     * IOException.
     */
    private boolean createProviderFile(Context context, String key, File pdfFile) {
        // Removes an earlier copy first; the result of delete is not checked.
        if (pdfFile.exists()) {
            pdfFile.delete();
        }

        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(key);
            out = new FileOutputStream(pdfFile);

            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, which ends the loop; a 2500-byte asset may be
            // written as 1024, 1024 and 452 bytes.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch(IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    private Intent getBasePDFIntent(Uri pdfURI) {
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(pdfURI, "application/pdf");
        target.addCategory(Intent.CATEGORY_DEFAULT);
        return target;
    }
    private Intent getDataAndTypePDFIntent(Uri pdfURI) {
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(pdfURI, "application/pdf");
        // The grant lets the receiving viewer read the content URI; the query intent lacks it
        // because nothing is launched with that one.
        target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        target.addCategory(Intent.CATEGORY_DEFAULT);
        return target;
    }
    /**
     * True when at least one default activity accepts ACTION_VIEW for a PDF at this URI; a null
     * context gives false.
     */
    boolean isPDFReaderInstalled(Context context, Uri pdfURI) {
        boolean result = false;
        if (context !=null) {
            Intent target = getBasePDFIntent(pdfURI);
            //flag 65536 is android.content.pm.PackageManager.MATCH_DEFAULT_ONLY
            List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(target, PackageManager.MATCH_DEFAULT_ONLY);
            result = (apps == null || apps.isEmpty()) ? false : true;
        }
        return result;
    }
    void openUsingAdobe(final Context context, Uri pdfURI) {
        if (context !=null || pdfURI != null) {
            Intent target = getDataAndTypePDFIntent(pdfURI);
            target.setPackage("com.adobe.reader");

            try {
                context.startActivity(target);
            } catch (ActivityNotFoundException activityNotFound) {
                try {
                    final android.support.v7.app.AlertDialog.Builder adb = new android.support.v7.app.AlertDialog.Builder(context);
                    adb.setTitle("Adobe Reader")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //launch market/store/install adobe reader
                                    if (StoreLauncher.isAmazonDevice()) {
                                        StoreLauncher.openStore(context, "amzn://apps/android?p=com.adobe.reader", "http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader");
                                    } else if (StoreLauncher.isSamsungDevice()) {
                                        String samsungAdobeUrl = StoreLauncher.samsungAppsUri("com.adobe.reader");
                                        StoreLauncher.openStore(context,samsungAdobeUrl,"http://www.samsungapps.com/topApps/search.as?q=PDF");
                                    }else {
                                        StoreLauncher.openStore(context, "market://details?id=com.adobe.reader", "https://play.google.com/store/apps/details?id=com.adobe.reader");
                                    }

                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.cancel();
                                }
                            });
                    adb.create().show();
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(context, R.string.market_not_installed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    void openUsingGenericViewer(final Context context, Uri pdfURI) {
        if (context !=null || pdfURI != null) {
            Intent target = getDataAndTypePDFIntent(pdfURI);

            // Lets the system pick any viewer; if none accepts the intent, the fixed package is
            // tried next.
            try {
                context.startActivity(target);
            } catch (ActivityNotFoundException activityNotFound) {
                /* no generic viewer found, fall back to Adobe Reader */
                openUsingAdobe(context, pdfURI);
            }
        }
    }

    public void runIntent(Context context) {
        String filePath = context.getApplicationContext().getResources().getString(R.string.Pdf_1595033364_db4e2ea4b2_pdf);

        // An empty resource string means no PDF is configured, so nothing is created or opened.
        if (filePath.isEmpty()) {
            return;
        }

        if (!createActivityFolder(context)) {
            return;
        }

        // The copy is written straight into the files directory under the asset's own name, and
        // that same name is passed as the asset path.
        File pdfFile = new File(context.getFilesDir(), filePath);
        if (!createProviderFile(context, filePath, pdfFile)) {
            return;
        }

        // The authority must match a manifest FileProvider whose paths cover pdfFile, or
        // getUriForFile throws IllegalArgumentException.
        Uri pdfUri = FileProvider.getUriForFile(context, "com.ixlerel.dev477263.app838005", pdfFile);

        if (isPDFReaderInstalled(context, pdfUri)) {
            openUsingGenericViewer(context, pdfUri);
        } else {
            openUsingAdobe(context, pdfUri);
        }
    }
}
