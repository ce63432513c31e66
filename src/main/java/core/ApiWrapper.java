/*
 * Abstract base for the API wrappers. Each subclass supplies a REST client factory and an IO
 * coroutine dispatcher, which are kept in private final fields.
 */
package core;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public abstract class ApiWrapper {
    private final SyncRestApiClientFactory factory;
    private final ExecutorCoroutineDispatcher io;

    protected ApiWrapper(SyncRestApiClientFactory factory, ExecutorCoroutineDispatcher io) {
        this.factory = factory;
        this.io = io;
    }
}
