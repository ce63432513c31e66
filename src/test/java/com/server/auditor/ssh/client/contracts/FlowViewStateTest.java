/*
 * Checks that FlowViewState and FlowViewState2 pass calls made on them to an attached view, and
 * which of those calls a view attached later receives. RecordingView implements both view
 * interfaces and logs each call as a string in the order it arrives. Each test then compares the
 * calls lists with exact sequences. The order of attach, call and detach in each test decides what
 * each view should see, so moving a step changes the expected lists.
 */
package com.server.auditor.ssh.client.contracts;

import static org.junit.Assert.assertEquals;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FlowViewStateTest {
    static final class RecordingView implements FlowView, FlowView2 {
        final List<String> calls = new ArrayList<>();

        public void startAnimation() { calls.add("startAnimation"); }
        public void initViews(SubscriptionPeriodInfo info) { calls.add("initViews"); }
        /**
         * The owner number is appended to the entry, so the assertions also check that closeFlow
         * passes its argument through unchanged.
         */
        public void closeFlow(int flowOwner) { calls.add("closeFlow " + flowOwner); }
        public void initView() { calls.add("initView"); }
        public void navigateBack() { calls.add("navigateBack"); }
        public void closeFlow() { calls.add("closeFlow"); }
        public void navigateToRequestExtensionScreen() { calls.add("requestExtension"); }
        public void navigateToProSuccessfullyDeactivatedScreen() { calls.add("deactivated"); }
    }

    @Test
    public void commandWithoutViewReachesViewThatAttachesLater() {
        FlowViewState state = new FlowViewState();
        RecordingView view = new RecordingView();

        // The call comes before any view is attached, so it must be held until attachView delivers
        // it.
        state.startAnimation();
        state.attachView(view);

        assertEquals(List.of("startAnimation"), view.calls);
    }

    @Test
    public void oneExecutionCommandIsNotReplayedButSingleOneIs() {
        FlowViewState state = new FlowViewState();
        RecordingView first = new RecordingView();
        RecordingView second = new RecordingView();
        state.attachView(first);
        state.initViews(new SubscriptionPeriodInfo());
        state.closeFlow(3);
        state.detachView(first);

        state.attachView(second);

        // Both calls reach the first view while it is attached.
        assertEquals(List.of("initViews", "closeFlow 3"), first.calls);
        // The view attached after detach gets initViews again but not closeFlow 3: one is replayed
        // to each new view, the other is dropped once delivered.
        assertEquals(List.of("initViews"), second.calls);
    }

    @Test
    public void secondFlowStateReplaysOnlyItsSingleCommands() {
        FlowViewState2 state = new FlowViewState2();
        RecordingView first = new RecordingView();
        RecordingView second = new RecordingView();
        state.initView();
        state.attachView(first);
        state.navigateBack();
        state.detachView(first);

        state.attachView(second);

        // initView was called before any view was attached, yet it reaches the first view on
        // attach and the second view again; navigateBack reaches only the first.
        assertEquals(List.of("initView", "navigateBack"), first.calls);
        assertEquals(List.of("initView"), second.calls);
    }
}
