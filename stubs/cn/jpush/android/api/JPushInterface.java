// Stand-in for JPush (cn.jpush, push notifications), which no registry here serves.
// A plain stand-in: no alias is ever set here, so deleting it does nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void deleteAlias(Context context, int sequence) {
    }
}
