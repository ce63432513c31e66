/*
 * Declares an empty final type carrying no fields or methods.
 */
package com.server.auditor.ssh.client.ui.vaults.data;

public final class VaultKeyId {
}
