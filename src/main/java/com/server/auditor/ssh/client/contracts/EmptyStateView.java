/*
 * Moxy view that a presenter switches between loading and empty states.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface EmptyStateView extends MvpView {
    void showEmpty();
    void showLoading();
    void hideLoading();
}
