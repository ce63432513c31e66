package com.server.auditor.ssh.client.interactors.survey;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

import time.ClockSource;

public final class SurveyInteractor {
    private final AnalyticsTracker analytics;
    private final ClockSource clock;
    private final CustomerSurveyCachedDataInteractor surveyData;
    private final SurveyHelper surveyHelper;

    // Mask bits 1 and 2 take the defaults.
    public SurveyInteractor(AnalyticsTracker analytics, ClockSource clock, CustomerSurveyCachedDataInteractor surveyData,
            SurveyHelper surveyHelper, int mask, Object marker) {
        this.analytics = (mask & 1) != 0 ? AnalyticsTracker.getInstance() : analytics;
        this.clock = (mask & 2) != 0 ? ClockSource.INSTANCE : clock;
        this.surveyData = surveyData;
        this.surveyHelper = surveyHelper;
    }
}
