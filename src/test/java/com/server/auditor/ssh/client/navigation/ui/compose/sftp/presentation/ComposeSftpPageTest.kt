/*
 * Runs SftpActivity under Robolectric against an in-process Apache MINA SSHD server that serves a
 * temporary folder over SFTP. The test drives the Compose page through its semantics tree and
 * through the activity's ComposeSftpPageViewModel. Before each test, the server starts on a free
 * port and accepts one password login. launch passes the connection as intent extras and fetches
 * the model, and After closes the activity and stops the server. Tests write files under root, act
 * on the page or the model, then check the model's state and the real files on disk.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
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
import kotlinx.coroutines.test.StandardTestDispatcher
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

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ComposeSftpPageTest {
    /** Effects run on the test's own thread, as on the device's main thread, not on the thread that set a flow. */
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())
    @get:Rule val folder = TemporaryFolder()
    /**
     * The folder the server serves as its file system root, so root.resolve("docs") is the file
     * behind the remote path /docs.
     */
    private lateinit var root: Path
    private lateinit var server: SshServer
    private lateinit var scenario: ActivityScenario<SftpActivity>
    private lateinit var model: ComposeSftpPageViewModel

    @Before
    fun startServer() {
        root = folder.newFolder("remote").toPath()
        server = SshServer.setUpDefaultServer()
        server.host = "127.0.0.1"
        // Port 0 lets the system pick a free port; after start, server.port holds the bound one,
        // which launch reads.
        server.port = 0
        server.keyPairProvider = SimpleGeneratorHostKeyProvider()
        // Only tester with secret is accepted; launch("wrong") is refused here.
        server.setPasswordAuthenticator { user, password, _ -> user == "tester" && password == "secret" }
        server.fileSystemFactory = VirtualFileSystemFactory(root)
        server.subsystemFactories = listOf(SftpSubsystemFactory())
        server.start()
    }

    @After
    fun stopServer() {
        // scenario is set only by launch, so a test that fails before launching would otherwise
        // throw again here.
        if (::scenario.isInitialized) scenario.close()
        server.stop(true)
    }

    @Test
    fun browsesTheServerFromTheActivity() {
        write("a.txt", "alpha")
        write("docs/inner.txt", "x")
        open()
        // Folders are labelled with a trailing slash; select builds the same label.
        tap(hasText("docs/"))
        waitFor("inner.txt")
        assertEquals("/docs", model.path.value)
        tap(hasContentDescription("Up"))
        waitFor("a.txt")

        tap(hasContentDescription("More"))
        tap(hasText("New folder"))
        enterName("made")
        waitFor("made/")
        // Checks the disk as well as the list, so the folder really exists on the server side.
        assertTrue(Files.isDirectory(root.resolve("made")))

        select("made")
        // A long press enters selection mode; its Close selection button shows the mode is on
        // before the menu is opened.
        waitFor(hasContentDescription("Close selection"))
        tap(hasContentDescription("More"))
        tap(hasText("Rename"))
        enterName("renamed")
        waitFor("renamed/")
        assertTrue(Files.isDirectory(root.resolve("renamed")))

        select("renamed")
        tap(hasContentDescription("Delete"))
        // The first tap hits the toolbar Delete icon, the second hits the Delete button of the
        // confirmation.
        tap(hasText("Delete"))
        until { compose.onAllNodesWithText("renamed/").fetchSemanticsNodes().isEmpty() }
        assertFalse(Files.exists(root.resolve("renamed")))
    }

    @Test
    fun aRefusedLoginShowsTheServersMessageAndOkClosesTheActivity() {
        launch("wrong")
        // The login error arrives asynchronously, so the test waits for the model's message and
        // then for the page to show that same text.
        until { model.errorMessage.value != null }
        waitFor(model.errorMessage.value!!)
        assertTrue(model.errorMessage.value!!.contains("authentication"))
        tap(hasText("OK"))
        // OK on the error dialog finishes the activity.
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun filterSortAndHiddenFilesShapeTheList() {
        write("b.txt", "bb")
        write("A.txt", "aaaa")
        write(".hidden", "")
        write("z/c.txt", "c")
        open()
        // The folder comes first, then files by name, and .hidden is left out.
        assertEquals(listOf("z", "A.txt", "b.txt"), names())
        menu("Sort by size")
        // By size, b.txt (2 bytes) comes before A.txt (4 bytes), while the folder stays first.
        assertEquals(listOf("z", "b.txt", "A.txt"), names())
        menu("Show hidden files")
        // The 0-byte .hidden now shows and sorts ahead of b.txt.
        assertEquals(listOf("z", ".hidden", "b.txt", "A.txt"), names())
        // The first text field is the filter; "a." keeps only A.txt, so the match ignores case.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("a.")
        compose.waitForIdle()
        assertEquals(listOf("A.txt"), names())
    }

    @Test
    fun deleteWaitsForTheConfirmationAndRemovesAFolderTree() {
        write("keep/inner/deep.txt", "d")
        open()
        select("keep")
        // The view model opens the confirmation directly; Cancel must clear
        // deleteConfirmationState to an empty list and leave the tree on disk.
        model.onActionClick(Keys.DELETE)
        tap(hasText("Cancel"))
        assertEquals(emptyList<String>(), model.deleteConfirmationState.value)
        assertTrue(Files.exists(root.resolve("keep/inner/deep.txt")))

        select("keep")
        model.onActionClick(Keys.DELETE)
        tap(hasText("Delete"))
        // The folder goes with its inner folder and file, so deletion is recursive.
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
        tap(hasText("Choose folder"))
        var picker: Intent? = null
        // Robolectric records a started activity instead of running it, so the picker intent is
        // read from the shadow and the answer is given through the view model.
        until { scenario.onActivity { picker = shadowOf(it).nextStartedActivityForResult?.intent }; picker != null }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker!!.action)
        model.onDocumentFileRootForDownloadChosen(DocumentFile.fromFile(local))
        // A fromFile folder appends the extension of the MIME type given (octet-stream: bin).
        until { local.resolve("dir/b.txt.bin").exists() && local.resolve("a.txt.bin").length() == 5L }
        assertEquals("bee", local.resolve("dir/b.txt.bin").readText())

        write("a.txt", "second")
        select("a.txt")
        model.onActionClick(Keys.DOWNLOAD)
        // The folder chosen before is reused, so no dialog opens and a.txt.bin is overwritten with
        // "second".
        assertFalse(model.downloadFolderDialogState.value)
        until { local.resolve("a.txt.bin").readText() == "second" }
    }

    @Test
    fun aFailedRemoteCallShowsItsErrorUntilCleared() {
        write("a.txt", "alpha")
        open()
        // A folder cannot be made under the name of an existing file, so the remote call fails and
        // sets errorMessage.
        model.onNewDirectoryName("a.txt")
        until { model.errorMessage.value != null }
        waitFor(model.errorMessage.value!!)
        tap(hasText("OK"))
        // OK clears the message back to null.
        assertEquals(null, model.errorMessage.value)
    }

    private fun write(name: String, text: String) {
        val file = root.resolve(name)
        // Creates parent folders for nested names such as docs/inner.txt; for a top-level name the
        // parent is root, which already exists.
        Files.createDirectories(file.parent)
        Files.writeString(file, text)
    }

    private fun launch(password: String) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SftpActivity::class.java)
            .putExtra(SftpActivity.EXTRA_HOST, "127.0.0.1")
            .putExtra(SftpActivity.EXTRA_PORT, server.port)
            .putExtra(SftpActivity.EXTRA_USERNAME, "tester")
            .putExtra(SftpActivity.EXTRA_PASSWORD, password)
        scenario = ActivityScenario.launch(intent)
        // The test fetches the view model through the activity as owner, so it works on the
        // activity's model and not on a separate one.
        scenario.onActivity { model = ViewModelProvider(it)[ComposeSftpPageViewModel::class.java] }
    }

    /** Starts the activity against the server, closes the onboarding and waits for the listing. */
    private fun open() {
        launch("secret")
        tap(hasText("OK"))
        // Both conditions are needed: the onboarding OK must be gone, and the first listing must
        // have arrived.
        until { compose.onAllNodesWithText("OK").fetchSemanticsNodes().isEmpty() && model.fileItems.value.isNotEmpty() }
    }

    /** Waits until the page shows a node that [matcher] finds; effects run only as the test clock moves. */
    private fun waitFor(matcher: SemanticsMatcher) = until { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun waitFor(text: String) = waitFor(hasText(text))

    private fun tap(matcher: SemanticsMatcher) {
        waitFor(matcher)
        // onNode needs exactly one match, so a label that shows twice makes this tap fail.
        compose.onNode(matcher).performClick()
    }

    private fun until(condition: () -> Boolean) =
        compose.waitUntil(timeoutMillis = 10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun enterName(name: String) {
        waitFor("OK")
        // The last text field is the dialog's name field, since the filter field comes first;
        // replacement clears any name already filled in.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement(name)
        tap(hasText("OK"))
    }

    private fun menu(label: String) {
        tap(hasContentDescription("More"))
        tap(hasText(label))
    }

    private fun select(name: String) {
        // Folder rows show a trailing slash, so the label is taken from the disk to match the row.
        val label = if (Files.isDirectory(root.resolve(name))) "$name/" else name
        waitFor(label)
        compose.onNodeWithText(label).performTouchInput { longClick() }
    }

    /**
     * Reads names from the model's list rather than the screen, so sort and filter checks see the
     * model's order.
     */
    private fun names() = model.fileItems.value.map { it.name }
}
