/*
 * Moxy view contract through which a presenter drives progress buttons, content visibility,
 * lifecycle callbacks, retry, success and errors.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.MvpView;

public interface ActionButtonView extends MvpView {
    void resetButtons();
    void setButtonState(ProgressButton.ProgressButtonState state);
    void onStart();
    void onStop();
    void showContent();
    void hideContent();
    void onRetry();
    void showSuccess();
    /**
     * Takes the message text itself as a String.
     */
    void showErrorMessage(String errorMessage);
    void setProgressState(ProgressButton.ProgressButtonState state);
}
