/*
 * Keeps the Context it is given in a final field and defines no operations.
 */
package com.server.auditor.ssh.client.help;

import android.content.Context;

public final class HelpInteractor {
    private final Context context;

    public HelpInteractor(Context context) {
        this.context = context;
    }
}
