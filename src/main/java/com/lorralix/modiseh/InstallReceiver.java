/*
 * Receives a broadcast and passes the same context and intent to a new ChabokReferrerReceiver,
 * adding no handling of its own.
 */
package com.lorralix.modiseh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorredex.push.ChabokReferrerReceiver;

public class InstallReceiver extends BroadcastReceiver {
 
    @Override
    public void onReceive(Context context, Intent intent)
    {
        new ChabokReferrerReceiver().onReceive(context, intent);
    }
}
