/*
 * Buffers and forwards FlowView calls for Moxy. Each public method wraps its arguments in a
 * command object, hands it to the command queue's strategy, calls every attached view, then
 * reports completion to the queue. When no view is attached, the queued command is kept so it can
 * be replayed on attach. Animation start and view setup keep only their latest call, while closing
 * the flow runs once.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FlowViewState extends MvpViewState<FlowView> implements FlowView {

    public class StartAnimationCommand extends ViewCommand<FlowView> {
        StartAnimationCommand() {
            // AddToEndSingleStrategy drops any earlier command with the same tag before queuing
            // this one, so a view attached later replays only the latest animation start.
            super("startAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FlowView mvpView) {
            mvpView.startAnimation();
        }
    }

    @Override
    public void startAnimation() {
        StartAnimationCommand command = new StartAnimationCommand();
        this.viewCommands.beforeApply(command);

        // Returning before afterApply leaves the command queued, so a view attached later still
        // receives it.
        if (hasNotView()) {
            return;
        }

        for (FlowView view : views) {
            view.startAnimation();
        }

        this.viewCommands.afterApply(command);
    }

    public class InitViewsCommand extends ViewCommand<FlowView> {
        public final SubscriptionPeriodInfo info;

        InitViewsCommand(SubscriptionPeriodInfo info) {
            super("initViews", AddToEndSingleStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(FlowView mvpView) {
            mvpView.initViews(this.info);
        }
    }

    @Override
    public void initViews(SubscriptionPeriodInfo info) {
        InitViewsCommand command = new InitViewsCommand(info);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FlowView view : views) {
            view.initViews(info);
        }

        this.viewCommands.afterApply(command);
    }

    public class CloseFlowCommand extends ViewCommand<FlowView> {
        public final int flowOwner;

        CloseFlowCommand(int flowOwner) {
            // OneExecutionStateStrategy removes the command in afterApply, so closing is delivered
            // once and is not repeated on later attaches.
            super("closeFlow", OneExecutionStateStrategy.class);
            this.flowOwner = flowOwner;
        }

        @Override
        public void apply(FlowView mvpView) {
            mvpView.closeFlow(this.flowOwner);
        }
    }

    @Override
    public void closeFlow(int flowOwner) {
        CloseFlowCommand command = new CloseFlowCommand(flowOwner);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FlowView view : views) {
            view.closeFlow(flowOwner);
        }

        this.viewCommands.afterApply(command);
    }
}
