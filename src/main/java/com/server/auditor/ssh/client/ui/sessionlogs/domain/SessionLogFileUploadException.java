/*
 * A checked exception type with no members beyond those of Exception.
 */
package com.server.auditor.ssh.client.ui.sessionlogs.domain;

public final class SessionLogFileUploadException extends Exception {
}
