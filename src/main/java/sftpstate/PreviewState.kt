package sftpstate

sealed interface PreviewState {
    data object Hidden : PreviewState

    data class Text(val name: String, val content: String) : PreviewState
}
