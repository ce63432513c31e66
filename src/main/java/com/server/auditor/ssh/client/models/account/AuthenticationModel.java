package com.server.auditor.ssh.client.models.account;

public final class AuthenticationModel {
}
