package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.crystalnix.termius.libtermius.wrappers.SessionManager
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.sshd.sftp.client.SftpClient
import org.apache.sshd.sftp.common.SftpException
import sftpstate.PreviewState

/** One SFTP session's file browser: the listing, the dialogs and the remote calls behind them. */
class ComposeSftpPageViewModel(application: Application) : AndroidViewModel(application) {

    data class FileItem(val name: String, val isDirectory: Boolean, val size: Long, val modified: Long)

    /** The name dialog: renames [oldName], or names a new folder when it is null. */
    data class NameRequest(val oldName: String?)

    enum class SortType { NAME, SIZE, DATE }

    private val sessions = SessionManager.getInstance()
    private val resolver = application.contentResolver
    private var sessionId: Long? = null
    private var downloadRoot: DocumentFile? = null
    private var pendingDownload: (suspend (SftpClient, DocumentFile) -> Unit)? = null
    private val items = MutableStateFlow<List<FileItem>>(emptyList())

    private val _path = MutableStateFlow("")
    val path: StateFlow<String> = _path
    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected
    private val _hostAddress = MutableStateFlow("")
    val hostAddress: StateFlow<String> = _hostAddress
    private val _sortType = MutableStateFlow(SortType.NAME)
    val sortType: StateFlow<SortType> = _sortType
    private val _showHiddenFiles = MutableStateFlow(false)
    val showHiddenFiles: StateFlow<Boolean> = _showHiddenFiles
    private val _filterQuery = MutableStateFlow("")
    val filterQuery: StateFlow<String> = _filterQuery
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage
    private val _sftpRenameDialogRequest = MutableStateFlow<NameRequest?>(null)
    val sftpRenameDialogRequest: StateFlow<NameRequest?> = _sftpRenameDialogRequest

    /** The remote path of the file the editor dialog runs a command on. */
    private val _sftpSelectEditorDialogRequest = MutableStateFlow<String?>(null)
    val sftpSelectEditorDialogRequest: StateFlow<String?> = _sftpSelectEditorDialogRequest
    private val _showSelectionModeMorePopup = MutableStateFlow(false)
    val showSelectionModeMorePopup: StateFlow<Boolean> = _showSelectionModeMorePopup
    private val _showUploadActionsPopup = MutableStateFlow(false)
    val showUploadActionsPopup: StateFlow<Boolean> = _showUploadActionsPopup
    private val _previewState = MutableStateFlow<PreviewState>(PreviewState.Hidden)
    val previewState: StateFlow<PreviewState> = _previewState
    private val _downloadFolderDialogState = MutableStateFlow(false)
    val downloadFolderDialogState: StateFlow<Boolean> = _downloadFolderDialogState

    /** Names of the selected items; empty when not in selection mode. */
    private val _selectionModeState = MutableStateFlow<Set<String>>(emptySet())
    val selectionModeState: StateFlow<Set<String>> = _selectionModeState

    /** Names waiting for the delete confirmation; empty when none is asked. */
    private val _deleteConfirmationState = MutableStateFlow<List<String>>(emptyList())
    val deleteConfirmationState: StateFlow<List<String>> = _deleteConfirmationState

    private val sftpSAFRequests = Channel<Unit>(Channel.BUFFERED)
    val sftpSAFRequest = sftpSAFRequests.receiveAsFlow()
    private val uploadSAFRequests = Channel<Unit>(Channel.BUFFERED)
    val uploadSAFRequest = uploadSAFRequests.receiveAsFlow()
    private val sftpFileChooseRequests = Channel<Unit>(Channel.BUFFERED)
    val sftpFileChooseRequest = sftpFileChooseRequests.receiveAsFlow()
    private val showGuides = Channel<Unit>(Channel.BUFFERED)
    val showGuide = showGuides.receiveAsFlow()
    private val openIntents = Channel<Intent>(Channel.BUFFERED)
    val openDownloadedItemIntent = openIntents.receiveAsFlow()

    val fileItems: StateFlow<List<FileItem>> =
        combine(items, _filterQuery, _sortType, _showHiddenFiles) { list, query, sort, hidden ->
            list.filter { (hidden || !it.name.startsWith(".")) && it.name.contains(query, ignoreCase = true) }
                .sortedWith(
                    when (sort) {
                        SortType.NAME -> compareBy { it.name.lowercase() }
                        SortType.SIZE -> compareBy { it.size }
                        SortType.DATE -> compareBy<FileItem> { it.modified }
                    }
                )
                .sortedByDescending { it.isDirectory }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun updateCurrentSessionId(id: Long) {
        if (sessionId == id) return
        sessionId = id
        _isConnected.value = false
        _hostAddress.value = sessions.getHost(id).orEmpty()
        remote { client ->
            client.load(client.canonicalPath("."))
            _isConnected.value = true
            showGuides.send(Unit)
        }
    }

    fun onFileItemClick(item: FileItem) {
        if (_selectionModeState.value.isNotEmpty() || !item.isDirectory) {
            onFileItemLongClick(item)
        } else {
            val dir = child(item.name)
            remote { it.load(dir) }
        }
    }

    fun onFileItemLongClick(item: FileItem) {
        _selectionModeState.update { if (item.name in it) it - item.name else it + item.name }
    }

    fun onActionClick(key: String) {
        val selected = _selectionModeState.value
        val single = selected.singleOrNull()
        if (key in ITEM_ACTIONS) _selectionModeState.value = emptySet()
        _showSelectionModeMorePopup.value = false
        when (key) {
            UP -> {
                val parent = _path.value.substringBeforeLast('/').ifEmpty { "/" }
                remote { it.load(parent) }
            }
            NEW_FOLDER -> _sftpRenameDialogRequest.value = NameRequest(null)
            RENAME -> single?.let { _sftpRenameDialogRequest.value = NameRequest(it) }
            DELETE -> _deleteConfirmationState.value = selected.toList()
            DELETE_CONFIRMED -> {
                val paths = _deleteConfirmationState.value.map { child(it) }
                _deleteConfirmationState.value = emptyList()
                remote { client ->
                    paths.forEach { client.removeTree(it) }
                    client.load()
                }
            }
            DOWNLOAD -> {
                val chosen = items.value.filter { it.name in selected }.map { it to child(it.name) }
                withDownloadRoot { client, root ->
                    chosen.forEach { (item, path) -> client.download(path, item.name, item.isDirectory, root) }
                }
            }
            OPEN -> single?.let { name ->
                val path = child(name)
                withDownloadRoot { client, root ->
                    val file = client.download(path, name, false, root)
                    openIntents.send(
                        Intent(Intent.ACTION_VIEW).setDataAndType(file.uri, mimeType(name))
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    )
                }
            }
            PREVIEW -> single?.let { name ->
                val path = child(name)
                remote { client ->
                    val text = client.read(path).use { String(it.readNBytes(PREVIEW_LIMIT)) }
                    _previewState.value = PreviewState.Text(name, text)
                }
            }
            EDIT -> single?.let { _sftpSelectEditorDialogRequest.value = child(it) }
            UPLOAD -> _showUploadActionsPopup.value = true
            UPLOAD_FILES -> {
                _showUploadActionsPopup.value = false
                sftpFileChooseRequests.trySend(Unit)
            }
            UPLOAD_FOLDER -> {
                _showUploadActionsPopup.value = false
                uploadSAFRequests.trySend(Unit)
            }
            SORT_NAME -> _sortType.value = SortType.NAME
            SORT_SIZE -> _sortType.value = SortType.SIZE
            SORT_DATE -> _sortType.value = SortType.DATE
            SHOW_HIDDEN -> _showHiddenFiles.update { !it }
            CLOSE_SELECTION -> _selectionModeState.value = emptySet()
        }
    }

    fun onConfirmRename(name: String, value: String) {
        _sftpRenameDialogRequest.value = null
        val from = child(name)
        val to = child(value)
        remote { client ->
            client.rename(from, to)
            client.load()
        }
    }

    fun onNewDirectoryName(name: String) {
        _sftpRenameDialogRequest.value = null
        val dir = child(name)
        remote { client ->
            client.mkdir(dir)
            client.load()
        }
    }

    fun onDismissNewDirectory() {
        _sftpRenameDialogRequest.value = null
    }

    fun onConfirmEditCommand(command: String) {
        val file = _sftpSelectEditorDialogRequest.value ?: return
        _sftpSelectEditorDialogRequest.value = null
        val id = sessionId ?: return
        remote { client ->
            sessions.execute(id, command + " '" + file.replace("'", "'\\''") + "'")
            client.load()
        }
    }

    fun onDismissEditDialogRequest() {
        _sftpSelectEditorDialogRequest.value = null
    }

    fun onDismissDeleteRequest() {
        _deleteConfirmationState.value = emptyList()
    }

    fun onChangeDownloadFolder() {
        _downloadFolderDialogState.value = false
        sftpSAFRequests.trySend(Unit)
    }

    fun onDismissDownloadFolderDialog() {
        _downloadFolderDialogState.value = false
        pendingDownload = null
    }

    fun onDocumentFileRootForDownloadChosen(root: DocumentFile) {
        downloadRoot = root
        val action = pendingDownload ?: return
        pendingDownload = null
        remote { action(it, root) }
    }

    fun onUploadFileChosen(uris: List<Uri?>) {
        val files = uris.mapNotNull { uri -> uri?.let { DocumentFile.fromSingleUri(getApplication(), it) } }
        upload(files)
    }

    fun onUploadFolderChosen(folder: DocumentFile) = upload(listOf(folder))

    fun onDismissUploadActionsPopup() {
        _showUploadActionsPopup.value = false
    }

    fun onShowSelectionModeMorePopup(show: Boolean) {
        _showSelectionModeMorePopup.value = show
    }

    fun onFilterQueryChange(query: String) {
        _filterQuery.value = query
    }

    fun onCancelShowPreview() {
        _previewState.value = PreviewState.Hidden
    }

    fun onErrorViewFile(error: Throwable) {
        _errorMessage.value = error.message ?: error.toString()
    }

    fun clearErrorMessage() {
        _errorMessage.value = null
    }

    private fun upload(files: List<DocumentFile>) {
        val dir = _path.value
        remote { client ->
            files.forEach { file -> (file.name ?: file.uri.lastPathSegment)?.let { client.upload(file, child(it, dir)) } }
            client.load()
        }
    }

    /** Asks for the download folder once; the action runs when one is known. */
    private fun withDownloadRoot(action: suspend (SftpClient, DocumentFile) -> Unit) {
        val root = downloadRoot
        if (root == null) {
            pendingDownload = action
            _downloadFolderDialogState.value = true
        } else {
            remote { action(it, root) }
        }
    }

    /** Runs [block] off the main thread on the session's client; a failure becomes the error message. */
    private fun remote(block: suspend (SftpClient) -> Unit) {
        val id = sessionId ?: return
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { block(sessions.getSftpClient(id)) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _errorMessage.value = e.message ?: e.toString()
            }
        }
    }

    private fun child(name: String, dir: String = _path.value) = dir.removeSuffix("/") + "/" + name

    private fun mimeType(name: String) =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "")) ?: "*/*"

    private fun SftpClient.entries(dir: String) = readDir(dir).filter { it.filename != "." && it.filename != ".." }

    private fun SftpClient.load(dir: String = _path.value) {
        items.value = entries(dir).map {
            FileItem(it.filename, it.attributes.isDirectory, it.attributes.size, it.attributes.modifyTime?.toMillis() ?: 0L)
        }
        _path.value = dir
        _selectionModeState.value = emptySet()
    }

    private fun SftpClient.removeTree(path: String) {
        if (lstat(path).isDirectory) {
            entries(path).forEach { removeTree("$path/${it.filename}") }
            rmdir(path)
        } else {
            remove(path)
        }
    }

    private fun SftpClient.download(path: String, name: String, isDirectory: Boolean, into: DocumentFile): DocumentFile {
        if (isDirectory) {
            val dir = into.findFile(name) ?: into.createDirectory(name) ?: throw IOException("Cannot create $name")
            entries(path).forEach { download("$path/${it.filename}", it.filename, it.attributes.isDirectory, dir) }
            return dir
        }
        into.findFile(name)?.delete()
        val file = into.createFile("application/octet-stream", name) ?: throw IOException("Cannot create $name")
        sessions.sftpSessionHelper.copy(path, read(path), resolver.openOutputStream(file.uri) ?: throw IOException("Cannot write $name"))
        return file
    }

    private fun SftpClient.upload(file: DocumentFile, path: String) {
        if (file.isDirectory) {
            try {
                stat(path)
            } catch (e: SftpException) {
                mkdir(path)
            }
            file.listFiles().forEach { upload(it, "$path/${it.name}") }
        } else {
            val input = resolver.openInputStream(file.uri) ?: throw IOException("Cannot read ${file.name}")
            sessions.sftpSessionHelper.copy(path, input, write(path))
        }
    }

    companion object {
        const val UP = "sftp_option_title_up"
        const val NEW_FOLDER = "sftp_option_title_new_folder"
        const val RENAME = "sftp_option_title_rename"
        const val DELETE = "sftp_option_title_delete"
        const val DELETE_CONFIRMED = "sftp_option_title_delete_confirmed"
        const val DOWNLOAD = "sftp_option_title_download"
        const val OPEN = "sftp_option_title_open"
        const val PREVIEW = "sftp_option_title_preview"
        const val EDIT = "sftp_option_title_edit"
        const val UPLOAD = "sftp_option_title_upload"
        const val UPLOAD_FILES = "sftp_option_title_upload_files"
        const val UPLOAD_FOLDER = "sftp_option_title_upload_folder"
        const val SORT_NAME = "sftp_option_title_sort_name"
        const val SORT_SIZE = "sftp_option_title_sort_size"
        const val SORT_DATE = "sftp_option_title_sort_date"
        const val SHOW_HIDDEN = "sftp_option_title_show_hidden"
        const val CLOSE_SELECTION = "sftp_option_title_close_selection"
        private val ITEM_ACTIONS = setOf(RENAME, DELETE, DOWNLOAD, OPEN, PREVIEW, EDIT)
        private const val PREVIEW_LIMIT = 64 * 1024
    }
}
