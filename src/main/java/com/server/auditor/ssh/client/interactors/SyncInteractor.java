package com.server.auditor.ssh.client.interactors;

import app.di.AppSharedPreferences;
import com.server.auditor.ssh.client.database.adapters.TableDBAdapter;
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository;
import data.KeyValueStore;
import data.SharedCredentialStore;
import data.SshCredentialRepository;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.serialization.json.Json;

public final class SyncInteractor {
    private final Object[] dependencies;

    public SyncInteractor(TeamMembersOnlineCacheRepository teamMembers, KeyValueStore keyValues,
            SharedCredentialStore sharedCredentials, SshCredentialRepository sshCredentials,
            AppSharedPreferences prefs, TableDBAdapter syncHelper, ExecutorCoroutineDispatcher dispatcher,
            Json json) {
        this.dependencies = new Object[]{teamMembers, keyValues, sharedCredentials, sshCredentials, prefs,
                syncHelper, dispatcher, json};
    }
}
