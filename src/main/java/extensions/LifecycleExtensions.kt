/*
 * A thin shortcut over lifecycleScope.launch. The job is cancelled when the owner's lifecycle is
 * destroyed, and the Job is not returned to the caller.
 */
package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs block on the main thread while the owner lives (at once when already on it). */
fun LifecycleOwner.launchIn(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch(block = block)
}
