/*
 * Moxy view contract switching a subscription screen between progress, empty, content and
 * network-error states.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface SubscriptionView2 extends MvpView {
    void showProgress();
    void hideProgress();
    void showEmptyState();
    void showContent();
    void showNetworkError();
    void hideContent();
}
