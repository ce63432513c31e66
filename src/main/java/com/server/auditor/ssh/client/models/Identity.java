package com.server.auditor.ssh.client.models;

// Credentials of a config. One with a title is a vault identity that configs attach.
public final class Identity {
    private long id;
    private String title;
    private String username;
    private String password;
    private String groupTitle;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getGroupTitle() {
        return this.groupTitle;
    }

    public final void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }
}
