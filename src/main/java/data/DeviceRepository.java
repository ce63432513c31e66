/*
 * An ApiWrapper subclass that adds nothing of its own and hands the REST client factory and IO
 * dispatcher to the base constructor.
 */
package data;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import core.ApiWrapper;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class DeviceRepository extends ApiWrapper {
    public DeviceRepository(SyncRestApiClientFactory factory, ExecutorCoroutineDispatcher io) {
        super(factory, io);
    }
}
