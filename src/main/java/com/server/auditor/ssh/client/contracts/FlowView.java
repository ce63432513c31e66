/*
 * Moxy view that a subscription-flow presenter drives: starting the animation, setting up views
 * from the period info, and closing the flow for an owner.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import moxy.MvpView;

/**
 * Steps of a subscription flow; FlowViewState queues and delivers them.
 */
public interface FlowView extends MvpView {
    void startAnimation();

    void initViews(SubscriptionPeriodInfo info);

    void closeFlow(int flowOwner);
}
