package network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.cloudconfig.CloudConfig
import app.update.ConfigManager

/** Checks the configs again when the device comes online, unless a check just ran. */
class NetworkReceiver(private val cloudConfig: CloudConfig, private val configManager: ConfigManager) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // state 1: a Wi-Fi-only item was skipped, so a network change may let it through
        if (cloudConfig.isNetworkConnected && (configManager.state == 1 || configManager.state == 0)) {
            cloudConfig.updateNow()
        }
    }
}
