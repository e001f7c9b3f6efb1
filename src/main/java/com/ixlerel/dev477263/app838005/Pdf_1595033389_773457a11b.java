/*
 * Shows a bundled PDF: the asset named by this class's string resource is copied into the app's
 * files directory, exposed through a FileProvider URI, and sent to a viewer. runIntent calls the
 * helpers in a fixed order: folder check, asset copy, URI creation, then a package-manager query
 * for default PDF handlers. A match leads to openUsingGenericViewer, which falls back to
 * openUsingAdobe when startActivity finds nothing; no match goes straight to openUsingAdobe, which
 * aims at one reader package and, if it is missing, shows a dialog that defers to StoreLauncher.
 * No fields exist, so nothing carries over between calls.
 */
package com.ixlerel.dev477263.app838005;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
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

public class Pdf_1595033389_773457a11b {
   //~--- methods --------------------------------------------------------------

   private void close(Closeable c) {
      if (c == null) {
         return;
      }

      try {
         c.close();
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   /**
    * Yields true if the class-named folder under the files directory is already there or mkdirs
    * builds it; a false result makes runIntent give up before copying.
    */
   private boolean createActivityFolder(Context context) {
      File folder = new File(context.getFilesDir() + File.separator + "Pdf_1595033389_773457a11b");

      return (folder.exists()
              ? true
              : folder.mkdirs());
   }

   // Copies the bundled asset into the given file, replacing any earlier copy.
   private boolean createProviderFile(Context context, String assetFilePath, File providerFile) {
      // Defaults to failure; only a copy that reaches the end of the asset without an exception
      // sets it to true.
      boolean result = false;

      if (providerFile.exists()) {
         providerFile.delete();
      }

      InputStream is = null;
      OutputStream os = null;

      try {
         is = context.getAssets().open(assetFilePath);
         // If opening the asset throws, this line never runs, os stays null and no output file is
         // created here.
         os = new FileOutputStream(providerFile);

         byte[] buff = new byte[1024];
         int    len;

         // The loop stops when read returns -1 at end of stream, and each write covers just the
         // bytes read; a 1500-byte asset, for example, is written as 1024 and then 476 bytes.
         while ((len = is.read(buff)) > 0) {
            os.write(buff, 0, len);
         }

         result = true;
      } catch (IOException e) {
         e.printStackTrace();

         result = false;
      } finally {
         // Both streams are closed whatever happened above; null ones are skipped by close.
         close(is);
         close(os);
      }

      return result;
   }

   /**
    * This intent carries no URI grant flag. It is used to query for handlers.
    */
   private Intent getBasePDFIntent(Uri fileUri) {
      final Intent intent = new Intent(Intent.ACTION_VIEW);

      intent.setDataAndType(fileUri, "application/pdf");
      intent.addCategory(Intent.CATEGORY_DEFAULT);

      return intent;
   }

   /**
    * Adds FLAG_GRANT_READ_URI_PERMISSION to the plain view intent so the receiving activity may
    * read the content URI; setFlags overwrites rather than merges the flag set.
    */
   private Intent getDataAndTypePDFIntent(Uri fileUri) {
      final Intent intent = new Intent(Intent.ACTION_VIEW);

      intent.setDataAndType(fileUri, "application/pdf");
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.addCategory(Intent.CATEGORY_DEFAULT);

      return intent;
   }

   /**
    * Counts activities that resolve the ungranted intent with MATCH_DEFAULT_ONLY, so only those
    * declaring the default category are included; any match gives true, and a null context gives
    * false.
    */
   boolean isPDFReaderInstalled(Context context, Uri fileUri) {
      boolean result = false;

      if (context != null) {
         final Intent            intent  = getBasePDFIntent(fileUri);
         final List<ResolveInfo> list    = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

         result = (list != null) && !list.isEmpty();
      }

      return result;
   }

   void openUsingAdobe(final Context context, Uri fileUri) {
      if ((context == null) && (fileUri == null)) {
         return;
      }

      final Intent intent = getDataAndTypePDFIntent(fileUri);

      // Restricting the intent to this package means startActivity resolves only within it, and
      // other viewers are ignored.
      intent.setPackage("com.adobe.reader");

      try {
         context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);

            // Confirming hands the choice of store to StoreLauncher, while declining simply
            // cancels the dialog.
            builder.setTitle("Adobe Reader").setPositiveButton(android.R.string.yes,
                                                    new DialogInterface.OnClickListener() {
               @Override public final void onClick(DialogInterface dialog,
                                                   int which) {
                  // The checks run as isAmazonDevice, then isSamsungDevice, then the default links.
                  // Each branch returns, so only one store is opened.
                  if (StoreLauncher.isAmazonDevice()) {
                     StoreLauncher.openStore(context, "amzn://apps/android?p=com.adobe.reader","http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader");

                     return;
                  }

                  if (StoreLauncher.isSamsungDevice()) {
                     String appUrl = StoreLauncher.samsungAppsUri("com.adobe.reader");
                     StoreLauncher.openStore(context, appUrl, "http://www.samsungapps.com/topApps/search.as?q=PDF");
                     return;
                  }

                  StoreLauncher.openStore(context, "market://details?id=com.adobe.reader","https://play.google.com/store/apps/details?id=com.adobe.reader");
               }
            }).setNegativeButton(android.R.string.no,
                                                                          new DialogInterface.OnClickListener() {
               @Override public final void onClick(final DialogInterface dialog,
                                                   int id) {
                  dialog.cancel();
               }
            });

            AlertDialog downloadAdobe = builder.create();

            downloadAdobe.show();
         } catch (final ActivityNotFoundException ex) {
            Toast.makeText(context, R.string.market_not_installed,
                           Toast.LENGTH_SHORT).show();
         }
      }
   }

   /**
    * Starts the first default viewer for the granted intent; if startActivity finds none, the
    * package-specific path in openUsingAdobe takes over.
    */
   void openUsingGenericViewer(Context context, Uri fileUri) {
      if ((context == null) && (fileUri == null)) {
         return;
      }

      final Intent intent = getDataAndTypePDFIntent(fileUri);

      try {
         context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         openUsingAdobe(context, fileUri);
      }
   }

   /**
    * Resources are read through the application context, but the folder, copy, FileProvider lookup
    * and launches all use the caller's context.
    */
   public void runIntent(Context context) {
      Context         appContext = context.getApplicationContext();
      Resources       res        = appContext.getResources();
      String          pdfFile    = res.getString(R.string.Pdf_1595033389_773457a11b_pdf);

      // With an empty resource string there is no PDF for this class, and nothing else runs.
      if (!"".equals(pdfFile)) {
         if (createActivityFolder(context)) {
            // The target sits directly under the files directory with the asset's name, so an
            // asset called manual.pdf is copied to files/manual.pdf.
            File file = new File(context.getFilesDir(), pdfFile);

            if (createProviderFile(context, pdfFile, file)) {
               // This authority has to equal the FileProvider authority declared for the app; the
               // handler query runs only after a successful copy.
               Uri fileUri = FileProvider.getUriForFile(context, "com.ixlerel.dev477263.app838005", file); if (isPDFReaderInstalled(context,
                        fileUri)) {
                  openUsingGenericViewer(context, fileUri);
               } else {
                  openUsingAdobe(context, fileUri);
               }
            }
         }
      }
   }
}
