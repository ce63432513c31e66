/*
 * A sync pull API wrapper that only forwards the REST client factory and IO dispatcher to
 * ApiWrapper.
 */
package core;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class SyncPullApi extends ApiWrapper {
    public SyncPullApi(SyncRestApiClientFactory factory, ExecutorCoroutineDispatcher io) {
        super(factory, io);
    }
}
