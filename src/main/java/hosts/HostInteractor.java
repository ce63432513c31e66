/*
 * Holds a host API wrapper, a cached customer survey data interactor and a clock source, all given
 * at construction and kept in final fields.
 */
package hosts;

import com.server.auditor.ssh.client.interactors.survey.CustomerSurveyCachedDataInteractor;
import data.HostApi;
import time.ClockSource;

public final class HostInteractor {
    private final HostApi api;
    private final CustomerSurveyCachedDataInteractor surveyData;
    private final ClockSource clock;

    public HostInteractor(HostApi api, CustomerSurveyCachedDataInteractor surveyData, ClockSource clock) {
        this.api = api;
        this.surveyData = surveyData;
        this.clock = clock;
    }
}
