package com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import sftpstate.PreviewState

/** A text file's content in a dialog, until cancelled. */
@Composable
fun SftpFilePreview(previewState: PreviewState, onCancelShowPreview: () -> Unit) {
    val preview = previewState as? PreviewState.Text ?: return
    AlertDialog(
        onDismissRequest = onCancelShowPreview,
        title = { Text(preview.name) },
        text = { Text(preview.content, Modifier.verticalScroll(rememberScrollState()), fontFamily = FontFamily.Monospace) },
        confirmButton = { TextButton(onCancelShowPreview) { Text(stringResource(android.R.string.ok)) } }
    )
}
