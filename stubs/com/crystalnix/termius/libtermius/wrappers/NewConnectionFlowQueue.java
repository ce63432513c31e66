package com.crystalnix.termius.libtermius.wrappers;

/**
 * Stand-in for the maker's native library's new-connection flow queue; only its instance is read.
 */
public final class NewConnectionFlowQueue {
    public static final NewConnectionFlowQueue INSTANCE = new NewConnectionFlowQueue();

    private NewConnectionFlowQueue() {
    }
}
