package com.server.auditor.ssh.client.navigation.ui.compose

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import events.ObserveAsEvents
import kotlinx.coroutines.flow.Flow

/** Starts each intent to open a downloaded file; a failure to start goes to [onError]. */
@Composable
fun HandleOpenFileIntents(intents: Flow<Intent>, onError: (Throwable) -> Unit) {
    val context = LocalContext.current
    ObserveAsEvents(intents) { intent ->
        try {
            context.startActivity(intent)
        } catch (e: RuntimeException) {
            onError(e)
        }
    }
}
