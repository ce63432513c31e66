/*
 * Holds one Context, set at construction and never reassigned.
 */
package com.server.auditor.ssh.client.interactors;

import android.content.Context;

public final class ContextHelper {
    private final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
