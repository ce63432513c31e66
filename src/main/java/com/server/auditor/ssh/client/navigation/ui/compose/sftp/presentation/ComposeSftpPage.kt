/*
 * Renders the SFTP browser screen for one session by collecting the view model's state flows and
 * passing their current values, plus callbacks into the model, to sftpPage. One-shot event flows
 * from the model open system pickers (document tree or multi-file content picker). Each picker
 * result is turned into DocumentFile roots or Uri lists and handed back through
 * onDocumentFileRootForDownloadChosen, onUploadFileChosen or onUploadFolderChosen. A file preview
 * overlay appears whenever the preview state is not Hidden. Until the model reports a connection,
 * only a centered "connecting to" message with the host address is shown.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation

import android.net.Uri

import androidx.activity.compose.LocalActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.crystalnix.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.HandleOpenFileIntents
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.ComposeSftpPageViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.SftpAnnouncementViewModel

import events.ObserveAsEvents

import java.util.Locale

import sftpstate.PreviewState

import theme.AppTheme

/**
 * The announcement model comes from the hosting activity's ViewModelStore rather than the nearest
 * owner, so onboarding requests reach the activity-level instance shared with other screens.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
@Composable
fun ComposeSftpPage(
    sessionId: Long,
    model: ComposeSftpPageViewModel = viewModel(),
    announcementModel: SftpAnnouncementViewModel = viewModel(
        viewModelStoreOwner = LocalActivity.current as ViewModelStoreOwner
    ),
) {
    // Runs on every recomposition, not once, so the model receives the same session id repeatedly
    // and has to accept repeated calls.
    model.updateCurrentSessionId(sessionId)

    // Lifecycle-aware collection pauses while the lifecycle is below STARTED; the .value reads
    // further down are what subscribe this composable to recomposition.
    val fileItems = model.fileItems.collectAsStateWithLifecycle()
    val path = model.path.collectAsStateWithLifecycle()
    val isConnected = model.isConnected.collectAsStateWithLifecycle()
    val hostAddress = model.hostAddress.collectAsStateWithLifecycle()
    val renameRequest = model.sftpRenameDialogRequest.collectAsStateWithLifecycle()
    val selectEditorRequest = model.sftpSelectEditorDialogRequest.collectAsStateWithLifecycle()
    val sortType = model.sortType.collectAsStateWithLifecycle()
    val showHidden = model.showHiddenFiles.collectAsStateWithLifecycle()
    val errorMessage = model.errorMessage.collectAsStateWithLifecycle()
    val showSelectionModeMorePopup = model.showSelectionModeMorePopup.collectAsStateWithLifecycle()
    val showUploadActionsPopup = model.showUploadActionsPopup.collectAsStateWithLifecycle()
    val previewState = model.previewState.collectAsStateWithLifecycle()
    val downloadFolderDialogState = model.downloadFolderDialogState.collectAsStateWithLifecycle()
    val filterState = model.filterQuery.collectAsStateWithLifecycle()
    val selectionModeState = model.selectionModeState.collectAsStateWithLifecycle()
    val deleteConfirmation = model.deleteConfirmationState.collectAsStateWithLifecycle()

    // Taken from the session manager singleton whenever this function recomposes, so the flag
    // reflects the queue as it was at that recomposition.
    val hasCopyTasks by rememberUpdatedState(SessionManager.getInstance().sftpSessionHelper.copyTasksQueue.isNotEmpty())

    // Held only in composition with remember, not in the model, so this popup's open state resets
    // if the screen leaves composition or the activity is recreated.
    var showMorePopup by remember { mutableStateOf(false) }

    val context = LocalContext.current
    // Keyed on context and model so the launcher keeps the same callback until either changes; the
    // callback always captures the current model.
    val downloadFolderResult = remember(context, model) {
        { result: ActivityResult ->
            if (result.resultCode == android.app.Activity.RESULT_OK && result.data != null) {
                // Persisting read and write grants on the chosen tree keeps access to that folder
                // beyond the current activity, so later downloads into it can still write there.
                result.data?.data?.let { treeUri ->
                    context.contentResolver.takePersistableUriPermission(
                        treeUri,
                        android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    // fromTreeUri can return null; in that case the model is never told a folder
                    // was chosen, and the pick is silently dropped.
                    DocumentFile.fromTreeUri(context, treeUri)
                        ?.let { model.onDocumentFileRootForDownloadChosen(it) }
                }
            }
        }
    }
    val downloadFolderLauncher =
        androidx.activity.compose.rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            downloadFolderResult
        )

    // Handles both picker outcomes: several files arrive in clipData, a single file arrives as the
    // intent's data Uri.
    val uploadFilesResult = remember(model, context) {
        { result: ActivityResult ->
            if (result.resultCode == android.app.Activity.RESULT_OK && result.data != null) {
                val treeUri = result.data?.data
                val clipData = result.data?.clipData
                // clipData is checked first because a multi-select result carries its items there,
                // even when data is also set.
                if (clipData != null) {
                    val list = mutableListOf<Uri?>()
                    for (i in 0 until clipData.itemCount) {
                        // Items without a Uri are skipped, so with 3 clip items where one lacks a
                        // Uri the model receives a list of 2.
                        clipData.getItemAt(i)?.uri?.let { list.add(it) }
                    }
                    model.onUploadFileChosen(list)
                } else if (treeUri != null && DocumentFile.fromSingleUri(
                        context,
                        treeUri
                    ) != null
                ) {
                    // Reached only when there is no clipData and fromSingleUri yields a document,
                    // giving a one-element list.
                    model.onUploadFileChosen(listOf(treeUri))
                }
            }
        }
    }
    val uploadFilesLauncher =
        androidx.activity.compose.rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            uploadFilesResult
        )

    // Same permission and DocumentFile steps as the download-folder callback, but the resulting
    // root is passed to onUploadFolderChosen.
    val uploadFolderResult = remember(context, model) {
        { result: ActivityResult ->
            if (result.resultCode == android.app.Activity.RESULT_OK && result.data != null) {
                result.data?.data?.let { treeUri ->
                    context.contentResolver.takePersistableUriPermission(
                        treeUri,
                        android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                    DocumentFile.fromTreeUri(context, treeUri)
                        ?.let { model.onUploadFolderChosen(it) }
                }
            }
        }
    }
    val uploadFolderLauncher =
        androidx.activity.compose.rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            uploadFolderResult
        )

    // Both SAF requests use ACTION_OPEN_DOCUMENT_TREE; separate launchers route each result to its
    // own callback, download here and upload below.
    ObserveAsEvents(model.sftpSAFRequest) {
        downloadFolderLauncher.launch(
            android.content.Intent(android.content.Intent.ACTION_OPEN_DOCUMENT_TREE)
        )
    }

    ObserveAsEvents(model.uploadSAFRequest) {
        uploadFolderLauncher.launch(
            android.content.Intent(android.content.Intent.ACTION_OPEN_DOCUMENT_TREE)
        )
    }

    // Forwards the guide event to the activity-scoped announcement model instead of handling
    // onboarding on this screen.
    ObserveAsEvents(model.showGuide) {
        announcementModel.onRequestShowSftpOnboarding()
    }

    ObserveAsEvents(model.sftpFileChooseRequest) {
        // Any MIME type, multiple selection and CATEGORY_OPENABLE so only documents that can be
        // opened as streams are offered; the chooser is titled with the select_file string.
        val intent = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
        intent.type = "*/*".lowercase(Locale.getDefault())
        intent.putExtra(android.content.Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.addCategory(android.content.Intent.CATEGORY_OPENABLE)
        uploadFilesLauncher.launch(
            android.content.Intent.createChooser(
                intent,
                context.getString(R.string.select_file)
            )
        )
    }

    // Failures to open a downloaded item are reported back to the model through onErrorViewFile.
    HandleOpenFileIntents(model.openDownloadedItemIntent) { error -> model.onErrorViewFile(error) }

    // Every preview state other than Hidden shows the overlay; cancelling goes through the model,
    // which presumably resets the state to Hidden.
    when (val preview = previewState.value) {
        is PreviewState.Hidden -> {}
        else -> {
            SftpFilePreview(
                previewState = preview,
                onCancelShowPreview = { model.onCancelShowPreview() }
            )
        }
    }

    if (isConnected.value) {
        // Confirming a delete reuses onActionClick with a fixed action key, so the model tells a
        // confirmed delete apart from the initial delete request by that string alone.
        sftpPage(
            path = path.value,
            fileItems = fileItems.value,
            errorMessage = errorMessage.value,
            showMorePopup = showMorePopup,
            namePopup = renameRequest.value,
            editPopup = selectEditorRequest.value,
            sortType = sortType.value,
            filterQuery = filterState.value,
            selectionModeState = selectionModeState.value,
            hasCopyTasks = hasCopyTasks,
            showSelectionModeMorePopup = showSelectionModeMorePopup.value,
            showHiddenFiles = showHidden.value,
            showUploadActionsPopup = showUploadActionsPopup.value,
            downloadFolderDialogState = downloadFolderDialogState.value,
            deleteConfirmationState = deleteConfirmation.value,
            onConfirmDelete = { model.onActionClick("sftp_option_title_delete_confirmed") },
            onDismissDeleteRequest = { model.onDismissDeleteRequest() },
            onDismissUploadActionsPopup = { model.onDismissUploadActionsPopup() },
            onDismissDownloadFolderDialog = { model.onDismissDownloadFolderDialog() },
            onChangeDownloadFolder = { model.onChangeDownloadFolder() },
            onShowMorePopup = { showMorePopup = it },
            onShowSelectionModeMorePopup = { model.onShowSelectionModeMorePopup(it) },
            onPerformAction = { model.onActionClick(it) },
            onDismissNewDirectory = { model.onDismissNewDirectory() },
            onNewDirectoryName = { model.onNewDirectoryName(it) },
            onConfirmRename = { name, value -> model.onConfirmRename(name, value) },
            onClearError = { model.clearErrorMessage() },
            onFileItemClick = { model.onFileItemClick(it) },
            onFileItemLongClick = { model.onFileItemLongClick(it) },
            onFilterQuery = { model.onFilterQueryChange(it) },
            onDismissEditDialogRequest = { model.onDismissEditDialogRequest() },
            onConfirmEditCommand = { command -> model.onConfirmEditCommand(command) }
        )
    } else {
        // Disconnected state: full-screen background padded clear of the system bars plus 50dp at
        // the top, with the message centered.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(top = 50.dp),
            contentAlignment = Alignment.Center
        ) {
            // The host address is substituted into the connecting_to string resource, so an empty
            // address still renders the surrounding text.
            Text(
                text = stringResource(
                    R.string.connecting_to,
                    hostAddress.value
                ),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
        }
    }
}
