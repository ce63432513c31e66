package com.server.auditor.ssh.client.models;

public final class Identity {
    private String groupTitle;

    public final String getGroupTitle() {
        return this.groupTitle;
    }

    public final void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }
}
