/*
 * Holds the purchase API wrapper given at construction.
 */
package features;

import core.PurchaseApi;

public final class PurchaseInteractor {
    private final PurchaseApi api;

    public PurchaseInteractor(PurchaseApi api) {
        this.api = api;
    }
}
