package com.server.auditor.ssh.client.navigation.ui.compose.navigation;

public enum SelectPurpose {
    TELNET
}
