package com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.ComposeSftpPageViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain.ComposeSftpPageViewModel.Companion as Keys
import java.nio.file.Files
import java.nio.file.Path
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory
import org.apache.sshd.sftp.server.SftpSubsystemFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeSftpPageTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val folder = TemporaryFolder()
    private lateinit var root: Path
    private lateinit var server: SshServer
    private lateinit var scenario: ActivityScenario<SftpActivity>
    private lateinit var model: ComposeSftpPageViewModel

    @Before
    fun startServer() {
        root = folder.newFolder("remote").toPath()
        server = SshServer.setUpDefaultServer()
        server.host = "127.0.0.1"
        server.port = 0
        server.keyPairProvider = SimpleGeneratorHostKeyProvider()
        server.setPasswordAuthenticator { user, password, _ -> user == "tester" && password == "secret" }
        server.fileSystemFactory = VirtualFileSystemFactory(root)
        server.subsystemFactories = listOf(SftpSubsystemFactory())
        server.start()
    }

    @After
    fun stopServer() {
        if (::scenario.isInitialized) scenario.close()
        server.stop(true)
    }

    @Test
    fun browsesTheServerFromTheActivity() {
        write("a.txt", "alpha")
        write("docs/inner.txt", "x")
        open()
        compose.onNodeWithText("docs/").performClick()
        waitFor("inner.txt")
        assertEquals("/docs", model.path.value)
        compose.onNodeWithContentDescription("Up").performClick()
        waitFor("a.txt")

        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("New folder").performClick()
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("made")
        compose.onNodeWithText("OK").performClick()
        waitFor("made/")
        assertTrue(Files.isDirectory(root.resolve("made")))

        compose.onNodeWithText("made/").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Rename").performClick()
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("renamed")
        compose.onNodeWithText("OK").performClick()
        waitFor("renamed/")
        assertTrue(Files.isDirectory(root.resolve("renamed")))

        compose.onNodeWithText("renamed/").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.onNodeWithText("Delete").performClick()
        until { compose.onAllNodesWithText("renamed/").fetchSemanticsNodes().isEmpty() }
        assertFalse(Files.exists(root.resolve("renamed")))
    }

    @Test
    fun filterSortAndHiddenFilesShapeTheList() {
        write("b.txt", "bb")
        write("A.txt", "aaaa")
        write(".hidden", "")
        write("z/c.txt", "c")
        open()
        assertEquals(listOf("z", "A.txt", "b.txt"), names())
        menu("Sort by size")
        assertEquals(listOf("z", "b.txt", "A.txt"), names())
        menu("Show hidden files")
        assertEquals(listOf("z", ".hidden", "b.txt", "A.txt"), names())
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("a.")
        compose.waitForIdle()
        assertEquals(listOf("A.txt"), names())
    }

    @Test
    fun deleteWaitsForTheConfirmationAndRemovesAFolderTree() {
        write("keep/inner/deep.txt", "d")
        open()
        select("keep")
        model.onActionClick(Keys.DELETE)
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        assertEquals(emptyList<String>(), model.deleteConfirmationState.value)
        assertTrue(Files.exists(root.resolve("keep/inner/deep.txt")))

        select("keep")
        model.onActionClick(Keys.DELETE)
        compose.onNodeWithText("Delete").performClick()
        until { !Files.exists(root.resolve("keep")) }
    }

    @Test
    fun downloadAsksForTheFolderOnceAndCopiesIntoIt() {
        write("a.txt", "first")
        write("dir/b.txt", "bee")
        open()
        val local = folder.newFolder("downloads")
        select("a.txt")
        select("dir")
        model.onActionClick(Keys.DOWNLOAD)
        compose.onNodeWithText("Choose folder").performClick()
        compose.waitForIdle()
        scenario.onActivity {
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(it).nextStartedActivityForResult.intent.action)
        }
        model.onDocumentFileRootForDownloadChosen(DocumentFile.fromFile(local))
        // A fromFile folder appends the extension of the MIME type given (octet-stream: bin).
        until { local.resolve("dir/b.txt.bin").exists() && local.resolve("a.txt.bin").length() == 5L }
        assertEquals("bee", local.resolve("dir/b.txt.bin").readText())

        write("a.txt", "second")
        select("a.txt")
        model.onActionClick(Keys.DOWNLOAD)
        assertFalse(model.downloadFolderDialogState.value)
        until { local.resolve("a.txt.bin").readText() == "second" }
    }

    @Test
    fun aFailedRemoteCallShowsItsErrorUntilCleared() {
        write("a.txt", "alpha")
        open()
        model.onNewDirectoryName("a.txt")
        until { model.errorMessage.value != null }
        compose.onNodeWithText(model.errorMessage.value!!).assertExists()
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
        assertEquals(null, model.errorMessage.value)
    }

    private fun write(name: String, text: String) {
        val file = root.resolve(name)
        Files.createDirectories(file.parent)
        Files.writeString(file, text)
    }

    /** Starts the activity against the server, waits for the listing and closes the onboarding. */
    private fun open() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SftpActivity::class.java)
            .putExtra(SftpActivity.EXTRA_HOST, "127.0.0.1")
            .putExtra(SftpActivity.EXTRA_PORT, server.port)
            .putExtra(SftpActivity.EXTRA_USERNAME, "tester")
            .putExtra(SftpActivity.EXTRA_PASSWORD, "secret")
        scenario = ActivityScenario.launch(intent)
        scenario.onActivity { model = ViewModelProvider(it)[ComposeSftpPageViewModel::class.java] }
        waitFor("OK")
        compose.onNodeWithText("OK").performClick()
        until { model.fileItems.value.isNotEmpty() }
    }

    private fun waitFor(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun until(condition: () -> Boolean) =
        compose.waitUntil(timeoutMillis = 10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun menu(label: String) {
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText(label).performClick()
        compose.waitForIdle()
    }

    private fun select(name: String) {
        compose.onNodeWithText(if (Files.isDirectory(root.resolve(name))) "$name/" else name).performTouchInput { longClick() }
    }

    private fun names() = model.fileItems.value.map { it.name }
}
