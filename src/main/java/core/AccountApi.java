/*
 * An account API wrapper that adds nothing of its own and passes the REST client factory and IO
 * dispatcher to ApiWrapper.
 */
package core;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class AccountApi extends ApiWrapper {
    public AccountApi(SyncRestApiClientFactory factory, ExecutorCoroutineDispatcher io) {
        super(factory, io);
    }
}
