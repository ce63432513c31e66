/*
 * Moxy view for prompting a password, then showing done or cancelled.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface ConfirmDialogView extends MvpView {
    void showPasswordPrompt();
    void hideLoading();
    void showDone();
    void showCancelled();
}
