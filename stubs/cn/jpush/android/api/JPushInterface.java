// Stand-in for JPush (cn.jpush, push notifications), which no registry here serves.
// A plain stand-in: deleting the alias only forgets it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String sAlias;

    private JPushInterface() {
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }
}
