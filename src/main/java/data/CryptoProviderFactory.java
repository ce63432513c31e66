/*
 * Holds a crypto provider, a kotlinx.serialization Json instance and a clock source, all set once
 * at construction and never replaced.
 */
package data;

import app.di.CryptoProvider;
import kotlinx.serialization.json.Json;
import time.ClockSource;

public final class CryptoProviderFactory {
    private final CryptoProvider crypto;
    private final Json json;
    private final ClockSource clock;

    public CryptoProviderFactory(CryptoProvider crypto, Json json, ClockSource clock) {
        this.crypto = crypto;
        this.json = json;
        this.clock = clock;
    }
}
