package com.server.auditor.ssh.client.models.teams;

public final class TeamMemberInvitation {
}
