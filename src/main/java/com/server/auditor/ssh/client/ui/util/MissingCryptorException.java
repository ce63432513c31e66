/*
 * A checked exception type declaring no fields, constructors or methods.
 */
package com.server.auditor.ssh.client.ui.util;

public final class MissingCryptorException extends Exception {
}
