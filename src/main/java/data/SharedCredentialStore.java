/*
 * An ApiWrapper subclass with no members of its own; it passes the REST client factory and IO
 * dispatcher straight to the base constructor.
 */
package data;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import core.ApiWrapper;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class SharedCredentialStore extends ApiWrapper {
    public SharedCredentialStore(SyncRestApiClientFactory factory, ExecutorCoroutineDispatcher io) {
        super(factory, io);
    }
}
