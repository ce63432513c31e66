/*
 * Ties together a session tracker, the sync client factory and the sync data facade. Each is
 * passed in at construction and kept in a final field.
 */
package features;

import core.SessionTracker;
import core.SyncClientFactory;

public final class SyncCoordinatorImpl {
    private final SessionTracker tracker;
    private final SyncClientFactory clientFactory;
    private final SyncDataFacade dataFacade;

    public SyncCoordinatorImpl(SessionTracker tracker, SyncClientFactory clientFactory,
            SyncDataFacade dataFacade) {
        this.tracker = tracker;
        this.clientFactory = clientFactory;
        this.dataFacade = dataFacade;
    }
}
