/*
 * Bridges a Flow into a composable as side-effect events.
 */
package events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/** Runs [block] for each event of [flow] while in composition. */
@Composable
fun <T> ObserveAsEvents(flow: Flow<T>, block: (T) -> Unit) {
    val current by rememberUpdatedState(block)
    // Collection restarts only when flow changes, and each event calls the latest block.
    LaunchedEffect(flow) {
        flow.collect { current(it) }
    }
}
