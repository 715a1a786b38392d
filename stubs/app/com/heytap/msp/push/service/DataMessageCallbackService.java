// Stand-in for the vendor push SDK's message service, which no registry serves. The push channel starts
// it with the message's content in the "content" extra; processMessage receives it.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("content")) {
            DataMessage message = new DataMessage();
            message.setContent(intent.getStringExtra("content"));
            processMessage(getApplicationContext(), message);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void processMessage(Context context, DataMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
