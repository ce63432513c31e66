/*
 * Adds to ProgressView a connected state and display of host text.
 */
package com.server.auditor.ssh.client.contracts;

public interface SessionView extends ProgressView {
    void showConnected();
    void showHost(String text);
}
