/*
 * A checked exception type with no members of its own.
 */
package com.server.auditor.ssh.client.utils;

public final class ApplySQLiteMigrationPatchException extends Exception {
}
