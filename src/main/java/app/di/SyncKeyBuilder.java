/*
 * Describes a mutable, chainable holder for a synchronization key. Getters expose the key
 * material, label, version and flags, while each with method sets one value and returns a
 * SyncKeyBuilder so calls can be chained.
 */
package app.di;

import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import javax.crypto.SecretKey;

public interface SyncKeyBuilder {
    public abstract ApiKey getApiKey();

    public abstract byte[] getNonce();

    public abstract byte[] getPayload();

    public abstract byte[] getSalt();

    public abstract String getLabel();

    public abstract SecretKey getMasterKey();

    public abstract SecretKey getSessionKey();

    public abstract Integer getVersion();

    public abstract boolean isEncrypted();

    public abstract boolean isSynced();

    /**
     * Unlike the other setters it returns nothing, so it cannot sit inside a with chain. The
     * version is a boxed Integer, so the type admits null.
     */
    public abstract void setVersion(Integer version);

    public abstract SyncKeyBuilder setSynced(boolean synced);

    public abstract SyncKeyBuilder withCiphertext(byte[] ciphertext);

    public abstract SyncKeyBuilder withHash(byte[] hash);

    public abstract SyncKeyBuilder withLabel(String label);

    public abstract SyncKeyBuilder withMac(byte[] mac);

    public abstract SyncKeyBuilder withMasterKey(SecretKey masterKey);

    public abstract SyncKeyBuilder withNonce(byte[] nonce);

    public abstract SyncKeyBuilder withPayload(byte[] payload);

    public abstract SyncKeyBuilder withSalt(byte[] salt);

    public abstract SyncKeyBuilder withSessionKey(SecretKey sessionKey);

    public abstract SyncKeyBuilder withSignature(byte[] signature);

    public abstract SyncKeyBuilder withTag(byte[] tag);

    public abstract SyncKeyBuilder withKeyData(byte[] keyData);
}
