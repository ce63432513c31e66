/*
 * Adds to ProgressView a second loading toggle, text messages, back handling, an empty state and
 * action enabling.
 */
package com.server.auditor.ssh.client.contracts;

public interface ImportProgressContract extends ProgressView {

    void showLoading2();
    void hideLoading2();
    void showMessage(String message);
    void onBackPressed();
    void showEmptyState();
    void enableActions();
    void disableActions();
}
