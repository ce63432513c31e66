/*
 * Moxy view for subscription screens: loading toggle, restore purchases, trial length in days and
 * details of a SubscriptionPeriodInfo.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import moxy.MvpView;

public interface SubscriptionView extends MvpView {
    void showLoading();

    void showRestorePurchases();

    void hideLoading();

    void showTrialDays(int trialDays);

    void showPeriodInfo(SubscriptionPeriodInfo periodInfo);
}
