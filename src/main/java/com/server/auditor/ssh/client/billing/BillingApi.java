/*
 * Billing's ApiWrapper: it hands the REST client factory and IO dispatcher straight to ApiWrapper
 * and defines nothing further.
 */
package com.server.auditor.ssh.client.billing;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import core.ApiWrapper;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class BillingApi extends ApiWrapper {
    public BillingApi(SyncRestApiClientFactory factory, ExecutorCoroutineDispatcher io) {
        super(factory, io);
    }
}
