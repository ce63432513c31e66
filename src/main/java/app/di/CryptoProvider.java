/*
 * A stateless singleton: INSTANCE is the only object, since the constructor is private.
 */
package app.di;

public final class CryptoProvider {
    public static final CryptoProvider INSTANCE = new CryptoProvider();

    private CryptoProvider() {
    }
}
