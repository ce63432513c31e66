/*
 * An empty class with no state or behaviour.
 */
package com.server.auditor.ssh.client.fragments.hostngroups;

public final class SyncConfig {
}
