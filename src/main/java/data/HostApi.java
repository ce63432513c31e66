/*
 * A host API wrapper that only forwards the REST client factory and IO dispatcher to ApiWrapper.
 */
package data;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import core.ApiWrapper;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class HostApi extends ApiWrapper {
    public HostApi(SyncRestApiClientFactory factory, ExecutorCoroutineDispatcher io) {
        super(factory, io);
    }
}
