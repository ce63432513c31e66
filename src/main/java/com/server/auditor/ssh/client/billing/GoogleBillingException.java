/*
 * A checked exception type with no fields or constructors of its own.
 */
package com.server.auditor.ssh.client.billing;

public final class GoogleBillingException extends Exception {
}
