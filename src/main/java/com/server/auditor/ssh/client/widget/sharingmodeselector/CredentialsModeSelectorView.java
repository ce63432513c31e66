/*
 * A TextView whose only added behavior is passing its clicks on to a Callback.
 */
package com.server.auditor.ssh.client.widget.sharingmodeselector;

import android.content.Context;
import android.widget.TextView;

// Shows where a host's credentials are kept.
public final class CredentialsModeSelectorView extends TextView {

    public interface Callback {
        void onSelectorClick();
    }

    public CredentialsModeSelectorView(Context context) {
        super(context);
    }

    public final void setCallback(Callback callback) {
        // Each call installs a new click listener, so only the most recently set callback receives
        // clicks.
        setOnClickListener(view -> callback.onSelectorClick());
    }
}
