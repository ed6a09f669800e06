/*
 * Keeps a TimeTickReceiver registered for the minute-tick broadcast while the service runs, and
 * unregisters it when the service is destroyed; binding is not supported.
 */
package com.cymezo.helper

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

import common.TimeTickReceiver

class BackgroundService : Service() {

    private var receiver: TimeTickReceiver? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.getStringExtra("action")) {
            // A null intent, as on a sticky restart, also registers; the null check stops a
            // repeated start from registering a second receiver.
            null, "registerReceiver" -> {
                if (receiver == null) {
                    receiver = TimeTickReceiver()
                    registerReceiver(receiver, IntentFilter(Intent.ACTION_TIME_TICK))
                }
            }
        }
        return Service.START_STICKY
    }

    override fun onDestroy() {
        receiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

}
