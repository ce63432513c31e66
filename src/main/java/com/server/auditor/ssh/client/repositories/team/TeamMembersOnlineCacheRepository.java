/*
 * Gathers a key-value helper, local and remote team member stores and the app's shared
 * preferences, all supplied through the constructor and kept in final fields; it declares no
 * methods.
 */
package com.server.auditor.ssh.client.repositories.team;

import app.di.AppSharedPreferences;
import data.KeyValueHelper;
import team.TeamMembersLocalStore;
import team.TeamMembersRemoteStore;

public final class TeamMembersOnlineCacheRepository {
    private final KeyValueHelper helper;
    private final TeamMembersLocalStore local;
    private final TeamMembersRemoteStore remote;
    private final AppSharedPreferences prefs;

    public TeamMembersOnlineCacheRepository(KeyValueHelper helper, TeamMembersLocalStore local,
            TeamMembersRemoteStore remote, AppSharedPreferences prefs) {
        this.helper = helper;
        this.local = local;
        this.remote = remote;
        this.prefs = prefs;
    }
}
