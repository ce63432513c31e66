/*
 * View contract for an SSH settings screen, covering its dialog, saving and loading indicators,
 * input form and title.
 */
package com.server.auditor.ssh.client.contracts;

/**
 * Implementers must also provide every method declared by ProgressView.
 */
public interface SshSettingsView extends ProgressView {
    void showDialog();
    void dismissDialog();
    void showSaving();
    void hideSaving();
    void enableControls();
    void disableControls();
    void setProgress(int percentage);
    void resetForm();
    void clearInput();
    void requestFocus();
    void setTitle(String title);
    void setLoadingVisible(boolean isVisible);
}
