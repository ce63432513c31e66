/*
 * A session sync API wrapper that only forwards the REST client factory and IO dispatcher to
 * ApiWrapper.
 */
package core;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class SessionSyncApi extends ApiWrapper {
    public SessionSyncApi(SyncRestApiClientFactory factory, ExecutorCoroutineDispatcher io) {
        super(factory, io);
    }
}
