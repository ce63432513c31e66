/*
 * An empty class whose instances carry no data.
 */
package com.server.auditor.ssh.client.help;

public final class AuthResult {
}
