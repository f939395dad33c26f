// Stand-in for the push SDK's background service; the client runs PushServiceManager in the app's process, so it binds nothing.
package com.lorredex.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
