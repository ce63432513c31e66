/*
 * Moxy view contract for saving progress, messages, success and error reporting.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface ProgressView2 extends MvpView {
    void showSavingProgress();
    void showMessage(String message);
    void onSuccess();
    void showError(String error);
    void hideSavingProgress();
}
