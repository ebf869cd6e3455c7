// Stand-in for the LitePal ORM's entry point (org.litepal.LitePal), not the real library. Called members only.
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context context;

    /**
     * Keeps the application context for the database.
     */
    public static void initialize(Context context) {
        LitePal.context = context;
    }
}
