/*
 * Hands its REST client factory and IO coroutine dispatcher to ApiWrapper; it declares nothing
 * beyond that constructor.
 */
package com.server.auditor.ssh.client.repositories.auth;

import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory;
import core.ApiWrapper;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class AuthSyncApi extends ApiWrapper {
    public AuthSyncApi(SyncRestApiClientFactory factory, ExecutorCoroutineDispatcher io) {
        super(factory, io);
    }
}
