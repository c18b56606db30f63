// Stand-in for the com.bytedance.router URL router: opens the activity of this app that takes
// the route's URL (a "//path" route is read as "aweme://path"), its parameters given as extras.
package com.bytedance.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class SmartRouter {
    private SmartRouter() {
    }

    public static RouteIntent buildRoute(Context context, String url) {
        return new RouteIntent(context, url);
    }

    public static final class RouteIntent {
        private final Context context;
        private final Intent intent;

        RouteIntent(Context context, String url) {
            this.context = context;
            String full = url != null && url.startsWith("//") ? "aweme:" + url : url;
            this.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(full == null ? "" : full));
            intent.setPackage(context.getPackageName());
        }

        public RouteIntent withParam(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }

        public RouteIntent withParam(String key, boolean value) {
            intent.putExtra(key, value);
            return this;
        }

        public RouteIntent withParam(String key, int value) {
            intent.putExtra(key, value);
            return this;
        }

        /** Starts the activity; false when no activity takes the route. */
        public boolean open() {
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return false;
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }
    }
}
