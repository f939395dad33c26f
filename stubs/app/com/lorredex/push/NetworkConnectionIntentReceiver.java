// Stand-in for the push SDK's connectivity receiver: reconnects PushServiceManager when the network comes back.
package com.lorredex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import push.service.NetworkUtils;
import push.service.PushServiceManager;

public class NetworkConnectionIntentReceiver extends BroadcastReceiver {
    public Context context;
    public PushServiceManager manager;

    public NetworkConnectionIntentReceiver(Context context, PushServiceManager manager) {
        this.context = context.getApplicationContext();
        this.manager = manager;
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isConnected(context)) PushServiceManager.reconnectIfScreenOn(manager);
    }

    public void unregister() {
        context.unregisterReceiver(this);
    }
}
