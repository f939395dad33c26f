// Stand-in for the push SDK's install-referrer receiver: keeps the referrer the install broadcast names.
package com.lorredex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import push.service.PushPrefs;

public class ChabokReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer == null) return;
        PushPrefs.getSharedPreferences(context).edit().putString("referrer", referrer).apply();
        AdpPushClient.get().referrer = referrer;
    }
}
