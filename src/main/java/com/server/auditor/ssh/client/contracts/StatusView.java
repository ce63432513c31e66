/*
 * Moxy view showing a status icon, toggling loading, hiding status, offering retry.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface StatusView extends MvpView {
    void showStatusIcon();
    void showLoading();
    void hideLoading();
    void hideStatus();

    void showRetry();
}
