/*
 * A checked exception type that adds nothing to Exception itself.
 */
package com.server.auditor.ssh.client.ui.util;

public final class JsonDecodeFromStringFailed extends Exception {
}
