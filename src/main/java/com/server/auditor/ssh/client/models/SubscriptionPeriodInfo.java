package com.server.auditor.ssh.client.models;

public final class SubscriptionPeriodInfo {
}
