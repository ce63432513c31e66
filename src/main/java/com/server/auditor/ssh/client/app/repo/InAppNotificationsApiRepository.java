/*
 * A thin ApiWrapper subclass: it passes the REST client factory and IO dispatcher to the
 * ApiWrapper constructor and adds nothing of its own.
 */
package com.server.auditor.ssh.client.app.repo;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import core.ApiWrapper;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class InAppNotificationsApiRepository extends ApiWrapper {
    public InAppNotificationsApiRepository(SyncRestApiClientFactory factory, ExecutorCoroutineDispatcher io) {
        super(factory, io);
    }
}
