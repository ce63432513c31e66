/*
 * Counts pending analytics events and drains that count by reporting each one to an
 * AnalyticsClient.
 */
package app.di;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsClient;

import kotlin.jvm.internal.Intrinsics;

public final class PendingCounter {

    private boolean closed;
    private int pendingCount;

    public final int getPendingCount() {
        return this.pendingCount;
    }

    // Reports each pending event to the given instance until none are left.
    public final void flush(AnalyticsClient instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        // The count drops only after each report, so if trackPendingEvent throws, the count still
        // includes that event. A zero or negative count reports nothing.
        while (this.pendingCount > 0) {
            instance.trackPendingEvent();
            this.pendingCount--;
        }
    }

    public final void setClosed(boolean closed) {
        this.closed = closed;
    }
}
