/*
 * Keeps the crypto provider given at construction in a final field.
 */
package data;

import app.di.CryptoProvider;

public final class CryptoStorageHelper {
    private final CryptoProvider crypto;

    public CryptoStorageHelper(CryptoProvider crypto) {
        this.crypto = crypto;
    }
}
