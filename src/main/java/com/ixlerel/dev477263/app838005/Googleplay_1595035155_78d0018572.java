/*
 * Opens a store page named by a string resource, picking the link form by device.
 * StoreLauncher.isAmazonDevice is checked first, then isSamsungDevice, and otherwise a market URI
 * is used. Each branch hands StoreLauncher.openStore an app-store link and a fallback link, which
 * can be the same link.
 */
package com.ixlerel.dev477263.app838005;

import android.content.Context;
import android.widget.Toast;

public class Googleplay_1595035155_78d0018572 {
    public void runIntent(Context ctx)
    {
        Context appCtx = ctx.getApplicationContext();
        String sublink = appCtx.getResources().getString(R.string.Googleplay_1595035155_78d0018572_sublink);

        if (StoreLauncher.isAmazonDevice()) {
            String amazonId = StoreLauncher.resolveAmazonId(sublink);
            // An empty id from resolveAmazonId means the link cannot be mapped, so only a toast is
            // shown.
            if (amazonId.length() > 0) {
                String amazonMarketUri = "amzn://apps/" + amazonId;
                String defBrowserUri = "http://www.amazon.com/gp/mas/dl/" + amazonId;
                StoreLauncher.openStore(ctx, amazonMarketUri, defBrowserUri);
            } else {
                Toast.makeText(ctx, R.string.unable_to_open_market_link, Toast.LENGTH_SHORT).show();
            }
        } else if (StoreLauncher.isSamsungDevice()) {
            String saLink = StoreLauncher.getStoreLink(ctx, sublink);
            // A null or empty link opens nothing and shows no message.
            if ((saLink != null) && !saLink.equals("")) {
                StoreLauncher.openStore(ctx, saLink, saLink);
            }
        } else {
            String marketUri = "market://" + sublink;

            String defBrowserUri = null;
            // The web fallback depends on the sublink prefix. details?, developer? and dev? go
            // under the store's apps path, and any other sublink goes directly under the store
            // path.
            if (sublink.startsWith("details?")) {
                defBrowserUri = "http://play.google.com/store/apps/" + sublink;
            } else if (sublink.startsWith("developer?")) {
                defBrowserUri = "http://play.google.com/store/apps/" + sublink;
            } else if (sublink.startsWith("dev?")) {
                defBrowserUri = "https://play.google.com/store/apps/" + sublink;
            } else {
                defBrowserUri = "http://play.google.com/store/" + sublink;
            }

            StoreLauncher.openStore(ctx, marketUri, defBrowserUri);
        }
    }
}
