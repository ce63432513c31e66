package com.server.auditor.ssh.client.interactors.survey;

import com.server.auditor.ssh.client.database.adapters.TableDBAdapter;

public final class SurveyHelper {
    private final TableDBAdapter syncHelper;

    public SurveyHelper(TableDBAdapter syncHelper) {
        this.syncHelper = syncHelper;
    }
}
