/*
 * Holds the kotlinx serialization Json instance it is built with in a final field.
 */
package com.server.auditor.ssh.client.synchronization.retrofit;

import kotlinx.serialization.json.Json;

public final class SyncRestApiClientFactory {
    private final Json json;

    public SyncRestApiClientFactory(Json json) {
        this.json = json;
    }
}
