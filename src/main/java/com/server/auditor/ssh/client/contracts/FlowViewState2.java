/*
 * Records flow calls as Moxy view commands and forwards them to every attached FlowView2, so calls
 * made while no view is attached can be replayed later. Each interface method builds its command,
 * passes it to the command queue with beforeApply, and returns early when no view is attached.
 * Otherwise it calls the same method on each view and then calls afterApply. The strategy given in
 * each command's constructor decides what stays queued: initView keeps only its newest call for
 * replay, while the four navigation commands are dropped once they have been applied.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FlowViewState2 extends MvpViewState<FlowView2> implements FlowView2 {
    /**
     * Replays initView on a view; AddToEndSingleStrategy removes older initView commands and keeps
     * the newest in the queue, so a re-attached view runs it once more.
     */
    public class InitViewCommand extends ViewCommand<FlowView2> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FlowView2 mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        // Queued before the view check so the call is recorded even when no view is attached yet.
        viewCommands.beforeApply(initViewCommand);

        // Returning here skips afterApply, leaving the command queued to run when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (FlowView2 view : views) {
            view.initView();
        }

        viewCommands.afterApply(initViewCommand);
    }

    /**
     * OneExecutionStateStrategy makes back navigation run a single time: once applied it is
     * removed, so a later re-attached view does not navigate back again.
     */
    public class NavigateBackCommand extends ViewCommand<FlowView2> {
        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FlowView2 mvpView) {
            mvpView.navigateBack();
        }
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        viewCommands.beforeApply(navigateBackCommand);

        if (hasNotView()) {
            return;
        }

        for (FlowView2 view : views) {
            view.navigateBack();
        }

        // For a one-execution command this removes it from the queue after the attached views have
        // handled it.
        viewCommands.afterApply(navigateBackCommand);
    }

    /**
     * Also single-execution, so closing the flow is not repeated when a view re-attaches.
     */
    public class CloseFlowCommand extends ViewCommand<FlowView2> {
        CloseFlowCommand() {
            super("closeFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FlowView2 mvpView) {
            mvpView.closeFlow();
        }
    }

    @Override
    public void closeFlow() {
        CloseFlowCommand closeFlowCommand = new CloseFlowCommand();
        viewCommands.beforeApply(closeFlowCommand);

        if (hasNotView()) {
            return;
        }

        for (FlowView2 view : views) {
            view.closeFlow();
        }

        viewCommands.afterApply(closeFlowCommand);
    }

    public class NavigateToRequestExtensionScreenCommand extends ViewCommand<FlowView2> {
        NavigateToRequestExtensionScreenCommand() {
            super("navigateToRequestExtensionScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FlowView2 mvpView) {
            mvpView.navigateToRequestExtensionScreen();
        }
    }

    @Override
    public void navigateToRequestExtensionScreen() {
        NavigateToRequestExtensionScreenCommand navigateToRequestExtensionScreenCommand = new NavigateToRequestExtensionScreenCommand();
        viewCommands.beforeApply(navigateToRequestExtensionScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (FlowView2 view : views) {
            view.navigateToRequestExtensionScreen();
        }

        viewCommands.afterApply(navigateToRequestExtensionScreenCommand);
    }

    public class NavigateToProSuccessfullyDeactivatedScreenCommand extends ViewCommand<FlowView2> {
        NavigateToProSuccessfullyDeactivatedScreenCommand() {
            super("navigateToProSuccessfullyDeactivatedScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FlowView2 mvpView) {
            mvpView.navigateToProSuccessfullyDeactivatedScreen();
        }
    }

    @Override
    public void navigateToProSuccessfullyDeactivatedScreen() {
        NavigateToProSuccessfullyDeactivatedScreenCommand command = new NavigateToProSuccessfullyDeactivatedScreenCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) {
            return;
        }

        for (FlowView2 view : views) {
            view.navigateToProSuccessfullyDeactivatedScreen();
        }

        viewCommands.afterApply(command);
    }
}
