package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

import org.junit.Test;

public class PendingCounterTest {
    @Test
    public void flushWithNothingPendingTracksNothing() {
        PendingCounter counter = new PendingCounter();
        int before = AnalyticsTracker.getInstance().getTrackedEvents();

        counter.flush(AnalyticsTracker.getInstance());

        assertEquals(before, AnalyticsTracker.getInstance().getTrackedEvents());
        assertEquals(0, counter.getPendingCount());
        assertThrows(NullPointerException.class, () -> counter.flush(null));
    }
}
