/*
 * An ApiWrapper that keeps a kotlinx.serialization Json instance of its own beside the REST client
 * factory and IO dispatcher given to the base class.
 */
package core;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.json.Json;

public final class UserFlowRepository extends ApiWrapper {
    private final Json json;

    public UserFlowRepository(SyncRestApiClientFactory factory, ExecutorCoroutineDispatcher io, Json json) {
        super(factory, io);
        this.json = json;
    }
}
