/*
 * Adds a key list and a timed sync status to progress display.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.List;

public interface KeysView extends ProgressView {
    void showItems(List items);

    void showSyncStatus(String statusMessage, long time);
}
