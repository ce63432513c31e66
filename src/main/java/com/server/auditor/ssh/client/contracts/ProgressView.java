/*
 * Moxy view contract letting a presenter show or hide a loading indicator.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface ProgressView extends MvpView {
    void showLoading();

    void hideLoading();
}
