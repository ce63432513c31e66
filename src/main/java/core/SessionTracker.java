/*
 * An ApiWrapper that also keeps its own kotlinx.serialization Json instance, besides the factory
 * and dispatcher it hands to the base class.
 */
package core;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.json.Json;

public final class SessionTracker extends ApiWrapper {
    private final Json json;

    public SessionTracker(SyncRestApiClientFactory factory, ExecutorCoroutineDispatcher io, Json json) {
        super(factory, io);
        this.json = json;
    }
}
