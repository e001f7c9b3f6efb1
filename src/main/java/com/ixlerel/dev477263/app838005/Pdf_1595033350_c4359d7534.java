/*
 * Copies one bundled PDF asset, named by a string resource, into the app's internal files
 * directory and opens it through a FileProvider content URI. runIntent runs in order: name lookup,
 * folder check, copy, URI creation, then a package-manager query deciding between the generic
 * viewer and a fixed reader package. A failed step before the URI exists ends the call without
 * showing anything. If the fixed package cannot be started, a yes/no dialog offers a store page
 * chosen by StoreLauncher's device checks.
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

/**
 * Copies a bundled PDF asset into internal storage and opens it with an installed
 * PDF viewer, falling back to Adobe Reader.
 **/
public class Pdf_1595033350_c4359d7534 {

  public void runIntent(Context ctx) {
    String pdfName = ctx.getApplicationContext().getResources().getString(R.string.
        Pdf_1595033350_c4359d7534_pdf);
    // An empty name means no PDF is configured, so the method returns before any file work.
    if (pdfName.isEmpty()) return;
    if (!createActivityFolder(ctx)) return;

    // The file sits directly in getFilesDir under the asset's name, e.g. asset guide.pdf becomes
    // <filesDir>/guide.pdf.
    File pdfFile = new File(ctx.getFilesDir(), pdfName);
    boolean ok = createProviderFile(ctx, pdfName, pdfFile);
    if (ok == false) return;
    // This authority has to match the manifest's FileProvider, and the file must be under a path
    // it exposes, or getUriForFile throws IllegalArgumentException.
    Uri pdfUri = FileProvider.getUriForFile(ctx, "com.ixlerel.dev477263.app838005", pdfFile);

    if (isPDFReaderInstalled(ctx, pdfUri)) {
      openUsingGenericViewer(ctx, pdfUri);
    } else {
      openUsingAdobe(ctx, pdfUri); //opens adobe or opens the market if not installed
    }
  }

  private boolean createActivityFolder(Context ctx) {
    String subFolder = "Pdf_1595033350_c4359d7534";
    File f = new File(ctx.getFilesDir() + File.separator + subFolder);
    // An existing folder returns true at once; otherwise mkdirs decides the result.
    if (f.exists()) return true;
    return f.mkdirs();
  }

  /**
   * Returns true only when the whole asset was written; any IOException is printed and yields
   * false, and both streams get closed either way.
   */
  private boolean createProviderFile(Context ctx, String filename, File destFile) {

    // Clears an earlier copy; the delete result is not checked, as FileOutputStream creates or
    // truncates the file regardless.
    if (destFile.exists()) {
      destFile.delete();
    }
    InputStream in = null;
    OutputStream out = null;
    try {
      in = ctx.getAssets().open(filename);
      out = new FileOutputStream(destFile);

      // Reads 1 KB at a time: a 2500-byte asset comes through as 1024, 1024 and 452 bytes before
      // read returns -1.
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
      // These closes run after the return value is fixed, so their errors are only printed.
      close(in);
      close(out);
    }

  }

  /**
   * Skips null, which is what a stream stays when its open threw.
   */
  private void close(Closeable f) {
    if (f == null) return;
    try {
      f.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

	/**
	 * Only queried, never started, so no read grant is needed here.
	 */
	private Intent getBasePDFIntent(Uri pdfUri) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(pdfUri, "application/pdf");
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		return intent;
	}

	private Intent getDataAndTypePDFIntent(Uri pdfUri) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(pdfUri, "application/pdf");
		// setFlags overwrites any other flag with the read grant so the viewer can read the
		// content URI.
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		return intent;
	}

	// True when at least one activity can view the PDF
	boolean isPDFReaderInstalled(final Context context, Uri pdfUri) {
		boolean installed = false;
		if (context != null) {
			Intent intent = getBasePDFIntent(pdfUri);
			// MATCH_DEFAULT_ONLY returns only default-category activities, matching what an
			// implicit launch can reach; null or empty means no viewer.
			List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
					PackageManager.MATCH_DEFAULT_ONLY);
			installed = list != null && !list.isEmpty();
		}
		return installed;
	}

	void openUsingAdobe(final Context context, Uri pdfUri) {
		if ((context == null) && (pdfUri == null)) {
			return;
		}
		Intent intent = getDataAndTypePDFIntent(pdfUri);
		// The explicit package means no other viewer can take the intent; if it is missing,
		// startActivity throws ActivityNotFoundException and the dialog is shown.
		intent.setPackage("com.adobe.reader");
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException anfe) {
			try {
				// Built on the passed context, which therefore has to be one that can show a
				// dialog, such as an Activity.
				android.support.v7.app.AlertDialog.Builder b = new android.support.v7.app.AlertDialog.Builder(context);
				b.setTitle("Adobe Reader").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
							@Override
							public final void onClick(DialogInterface dialog, int id) {
								// Every branch hands openStore a store-app URI first and a web URL
								// second.
								if (StoreLauncher.isAmazonDevice())
									StoreLauncher.openStore(context, "amzn://apps/android?p=com.adobe.reader",
											"http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader");
								else if (StoreLauncher.isSamsungDevice()) {
									String samsungLink = StoreLauncher.samsungAppsUri("com.adobe.reader");
									StoreLauncher.openStore(context, samsungLink,
											"http://www.samsungapps.com/topApps/search.as?q=PDF");
								} else
									StoreLauncher.openStore(context, "market://details?id=com.adobe.reader",
											"https://play.google.com/store/apps/details?id=com.adobe.reader");
							}
						}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
							@Override
							public final void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				b.create().show();
			} catch (ActivityNotFoundException e) {
				Toast.makeText(context, R.string.market_not_installed, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Lets the system pick a viewer or show a chooser; if launching fails, openUsingAdobe takes
	 * over.
	 */
	void openUsingGenericViewer(final Context context, Uri pdfUri) {
		if ((context == null) && (pdfUri == null)) {
			return;
		}
		Intent intent = getDataAndTypePDFIntent(pdfUri);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			//No app can open the PDF, so try Adobe Reader
			openUsingAdobe(context, pdfUri);
		}
	}
}
