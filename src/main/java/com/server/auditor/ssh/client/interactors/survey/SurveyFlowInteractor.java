package com.server.auditor.ssh.client.interactors.survey;

import app.di.AppSharedPreferences;
import com.crystalnix.termius.libtermius.wrappers.NewConnectionFlowQueue;
import com.server.auditor.ssh.client.app.AppInstance;
import data.AnalyticsLogger;
import data.CryptoProviderFactory;
import data.CryptoSerializer;
import data.CryptoStorageHelper;
import data.SettingsSerializer;

public final class SurveyFlowInteractor {
    private final Object[] dependencies;

    public SurveyFlowInteractor(AppInstance app, AppSharedPreferences prefs,
            CryptoProviderFactory cryptoFactory, CryptoStorageHelper cryptoHelper,
            CryptoSerializer cryptoSerializer, SettingsSerializer settingsSerializer, AnalyticsLogger logger,
            CustomerSurveyCachedDataInteractor surveyData, SurveyHelper surveyHelper,
            NewConnectionFlowQueue flowQueue) {
        this.dependencies = new Object[]{app, prefs, cryptoFactory, cryptoHelper, cryptoSerializer,
                settingsSerializer, logger, surveyData, surveyHelper, flowQueue};
    }
}
