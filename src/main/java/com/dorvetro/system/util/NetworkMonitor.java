/*
 * Answers whether the device currently has a connected active network, using ConnectivityManager.
 */
package com.dorvetro.system.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkMonitor {

    private Context mContext;

    public NetworkMonitor(Context context) {
        // Keeps the application context when there is one, so the monitor does not hold an
        // Activity alive.
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one still connecting, counts as not connected.
        return info != null && info.isConnected();
    }
}
