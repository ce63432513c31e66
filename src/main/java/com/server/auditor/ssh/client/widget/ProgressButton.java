/*
 * An outer class holding a nested state enum that declares no constants.
 */
package com.server.auditor.ssh.client.widget;

public final class ProgressButton {
    public enum ProgressButtonState {
    }
}
