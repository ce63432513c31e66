package com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation

import android.text.format.Formatter
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.ComposeSftpPageViewModel.Companion as Keys
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.ComposeSftpPageViewModel.FileItem
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.ComposeSftpPageViewModel.NameRequest
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.ComposeSftpPageViewModel.SortType
import theme.AppTheme

/**
 * The connected page: path bar with its menus, transfer progress, error, filter and the list,
 * plus the dialogs the model asks for. Every action goes out as its key through [onPerformAction].
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongParameterList", "FunctionNaming")
@Composable
fun sftpPage(
    path: String,
    fileItems: List<FileItem>,
    errorMessage: String?,
    showMorePopup: Boolean,
    namePopup: NameRequest?,
    editPopup: String?,
    sortType: SortType,
    filterQuery: String,
    selectionModeState: Set<String>,
    hasCopyTasks: Boolean,
    showSelectionModeMorePopup: Boolean,
    showHiddenFiles: Boolean,
    showUploadActionsPopup: Boolean,
    downloadFolderDialogState: Boolean,
    deleteConfirmationState: List<String>,
    onConfirmDelete: () -> Unit,
    onDismissDeleteRequest: () -> Unit,
    onDismissUploadActionsPopup: () -> Unit,
    onDismissDownloadFolderDialog: () -> Unit,
    onChangeDownloadFolder: () -> Unit,
    onShowMorePopup: (Boolean) -> Unit,
    onShowSelectionModeMorePopup: (Boolean) -> Unit,
    onPerformAction: (String) -> Unit,
    onDismissNewDirectory: () -> Unit,
    onNewDirectoryName: (String) -> Unit,
    onConfirmRename: (String, String) -> Unit,
    onClearError: () -> Unit,
    onFileItemClick: (FileItem) -> Unit,
    onFileItemLongClick: (FileItem) -> Unit,
    onFilterQuery: (String) -> Unit,
    onDismissEditDialogRequest: () -> Unit,
    onConfirmEditCommand: (String) -> Unit,
) {
    val context = LocalContext.current
    Column(
        Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconAction(Icons.AutoMirrored.Filled.ArrowBack, R.string.sftp_option_title_up) { onPerformAction(Keys.UP) }
            Text(path, Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            Box {
                if (selectionModeState.isEmpty()) {
                    IconAction(Icons.Filled.MoreVert, R.string.sftp_more) { onShowMorePopup(true) }
                    DropdownMenu(showMorePopup, { onShowMorePopup(false) }) {
                        val act = { key: String -> onShowMorePopup(false); onPerformAction(key) }
                        MenuItem(R.string.sftp_option_title_new_folder, false) { act(Keys.NEW_FOLDER) }
                        MenuItem(R.string.sftp_option_title_upload, false) { act(Keys.UPLOAD) }
                        MenuItem(R.string.sftp_option_title_sort_name, sortType == SortType.NAME) { act(Keys.SORT_NAME) }
                        MenuItem(R.string.sftp_option_title_sort_size, sortType == SortType.SIZE) { act(Keys.SORT_SIZE) }
                        MenuItem(R.string.sftp_option_title_sort_date, sortType == SortType.DATE) { act(Keys.SORT_DATE) }
                        MenuItem(R.string.sftp_option_title_show_hidden, showHiddenFiles) { act(Keys.SHOW_HIDDEN) }
                    }
                } else {
                    Row {
                        IconAction(Icons.Filled.Close, R.string.sftp_option_title_close_selection) { onPerformAction(Keys.CLOSE_SELECTION) }
                        IconAction(Icons.Filled.Delete, R.string.sftp_option_title_delete) { onPerformAction(Keys.DELETE) }
                        IconAction(Icons.Filled.MoreVert, R.string.sftp_more) { onShowSelectionModeMorePopup(true) }
                    }
                    DropdownMenu(showSelectionModeMorePopup, { onShowSelectionModeMorePopup(false) }) {
                        MenuItem(R.string.sftp_option_title_download, false) { onPerformAction(Keys.DOWNLOAD) }
                        if (selectionModeState.size == 1) {
                            MenuItem(R.string.sftp_option_title_rename, false) { onPerformAction(Keys.RENAME) }
                            MenuItem(R.string.sftp_option_title_preview, false) { onPerformAction(Keys.PREVIEW) }
                            MenuItem(R.string.sftp_option_title_open, false) { onPerformAction(Keys.OPEN) }
                            MenuItem(R.string.sftp_option_title_edit, false) { onPerformAction(Keys.EDIT) }
                        }
                    }
                }
                DropdownMenu(showUploadActionsPopup, onDismissUploadActionsPopup) {
                    MenuItem(R.string.sftp_option_title_upload_files, false) { onPerformAction(Keys.UPLOAD_FILES) }
                    MenuItem(R.string.sftp_option_title_upload_folder, false) { onPerformAction(Keys.UPLOAD_FOLDER) }
                }
            }
        }
        if (hasCopyTasks) LinearProgressIndicator(Modifier.fillMaxWidth())
        errorMessage?.let {
            Row(
                Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.errorContainer).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(it, Modifier.weight(1f), color = MaterialTheme.colorScheme.onErrorContainer)
                TextButton(onClearError) { Text(stringResource(android.R.string.ok)) }
            }
        }
        OutlinedTextField(
            filterQuery,
            onFilterQuery,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            placeholder = { Text(stringResource(R.string.sftp_filter)) },
            singleLine = true
        )
        LazyColumn(Modifier.fillMaxSize()) {
            items(fileItems, key = { it.name }) { item ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(if (item.name in selectionModeState) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
                        .combinedClickable(onLongClick = { onFileItemLongClick(item) }) { onFileItemClick(item) }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    val name = if (item.isDirectory) item.name + "/" else item.name
                    Text(name, Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
                    if (!item.isDirectory) Text(Formatter.formatShortFileSize(context, item.size), color = AppTheme.colors.textPrimary)
                }
            }
        }
    }

    namePopup?.let { request ->
        val title = if (request.oldName == null) R.string.sftp_option_title_new_folder else R.string.sftp_option_title_rename
        TextDialog(stringResource(title), request.oldName.orEmpty(), onDismissNewDirectory) { value ->
            request.oldName?.let { onConfirmRename(it, value) } ?: onNewDirectoryName(value)
        }
    }
    editPopup?.let { TextDialog(stringResource(R.string.sftp_edit_command, it), "", onDismissEditDialogRequest, onConfirmEditCommand) }
    if (deleteConfirmationState.isNotEmpty()) {
        ConfirmDialog(
            stringResource(R.string.sftp_delete_confirmation, deleteConfirmationState.joinToString()),
            R.string.sftp_option_title_delete,
            onConfirmDelete,
            onDismissDeleteRequest
        )
    }
    if (downloadFolderDialogState) {
        ConfirmDialog(stringResource(R.string.sftp_download_folder), R.string.sftp_choose_folder, onChangeDownloadFolder, onDismissDownloadFolderDialog)
    }
}

@Composable
private fun IconAction(icon: ImageVector, label: Int, onClick: () -> Unit) {
    IconButton(onClick) { Icon(icon, stringResource(label)) }
}

@Composable
private fun MenuItem(label: Int, checked: Boolean, onClick: () -> Unit) {
    DropdownMenuItem(
        text = { Text(stringResource(label)) },
        onClick = onClick,
        trailingIcon = if (checked) ({ Icon(Icons.Filled.Check, null) }) else null
    )
}

@Composable
private fun TextDialog(title: String, initial: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    var text by remember { mutableStateOf(initial) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { OutlinedTextField(text, { text = it }, singleLine = true) },
        confirmButton = { TextButton({ onConfirm(text) }, enabled = text.isNotBlank()) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) } }
    )
}

@Composable
private fun ConfirmDialog(text: String, confirmLabel: Int, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(text) },
        confirmButton = { TextButton(onConfirm) { Text(stringResource(confirmLabel)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) } }
    )
}
