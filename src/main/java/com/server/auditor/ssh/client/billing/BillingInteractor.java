/*
 * Gathers billing's collaborators: the billing state, the billing API, a local store, the purchase
 * history and an analytics tracker. All are final and set once in the constructor, so one
 * interactor keeps the same dependencies for its lifetime.
 */
package com.server.auditor.ssh.client.billing;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import payments.BillingLocalStore;
import purchases.PurchaseHistory;

public final class BillingInteractor {
    private final BillingState state;
    private final BillingApi api;
    private final BillingLocalStore localStore;
    private final PurchaseHistory history;
    private final AnalyticsTracker analytics;

    public BillingInteractor(BillingState state, BillingApi api, BillingLocalStore localStore,
            PurchaseHistory history, AnalyticsTracker analytics) {
        this.state = state;
        this.api = api;
        this.localStore = localStore;
        this.history = history;
        this.analytics = analytics;
    }
}
