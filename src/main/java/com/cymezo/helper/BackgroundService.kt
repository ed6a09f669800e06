package com.cymezo.helper

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

import common.TimeTickReceiver

class BackgroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * A null action, as on a sticky restart with no intent, also registers the time-tick receiver.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.getStringExtra("action")) {
            null, "registerReceiver" -> {
                registerReceiver(TimeTickReceiver(), IntentFilter(Intent.ACTION_TIME_TICK))
            }
        }
        return Service.START_STICKY
    }

}
