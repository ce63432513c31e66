package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Shows the SFTP onboarding the first time it is asked for. */
class SftpAnnouncementViewModel : ViewModel() {
    private var shown = false
    private val _showOnboarding = MutableStateFlow(false)
    val showOnboarding: StateFlow<Boolean> = _showOnboarding

    fun onRequestShowSftpOnboarding() {
        if (shown) return
        shown = true
        _showOnboarding.value = true
    }

    fun onDismissSftpOnboarding() {
        _showOnboarding.value = false
    }
}
