package com.server.auditor.ssh.client.models.proxy;

public final class ProxyDataMediator {
}
