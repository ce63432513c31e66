// Stand-in for the maker's native SSH library's session manager: SFTP sessions by id, connected
// and run by Apache MINA SSHD.
package com.crystalnix.termius.libtermius.wrappers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.sftp.client.SftpClient;
import org.apache.sshd.sftp.client.SftpClientFactory;

public final class SessionManager {
    private static final SessionManager instance = new SessionManager();
    private static final long TIMEOUT_MS = 30000L;
    private final SftpSessionHelper sftpSessionHelper = new SftpSessionHelper();
    private final Map<Long, String> hosts = new ConcurrentHashMap<>();
    private final Map<Long, CompletableFuture<SftpClient>> sessions = new ConcurrentHashMap<>();
    private final AtomicLong lastId = new AtomicLong();
    private SshClient client;

    public static SessionManager getInstance() {
        return instance;
    }

    public final SftpSessionHelper getSftpSessionHelper() {
        return this.sftpSessionHelper;
    }

    /** Starts connecting and returns the new session's id at once. */
    public final long openSftpSession(String host, int port, String username, String password) {
        long id = this.lastId.incrementAndGet();
        this.hosts.put(id, host);
        this.sessions.put(id, CompletableFuture.supplyAsync(() -> {
            try {
                ClientSession session = startedClient().connect(username, host, port).verify(TIMEOUT_MS).getSession();
                session.addPasswordIdentity(password);
                session.auth().verify(TIMEOUT_MS);
                return SftpClientFactory.instance().createSftpClient(session);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }));
        return id;
    }

    public final String getHost(long id) {
        return this.hosts.get(id);
    }

    /** Waits for the session's connection; throws what connecting threw. */
    public final SftpClient getSftpClient(long id) throws IOException {
        CompletableFuture<SftpClient> session = this.sessions.get(id);
        if (session == null) {
            throw new IOException("No session " + id);
        }
        try {
            return session.get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof UncheckedIOException) {
                throw ((UncheckedIOException) e.getCause()).getCause();
            }
            throw new IOException(e.getCause().getMessage(), e.getCause());
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** Runs a command on the session's host; a failing command throws with its error output. */
    public final String execute(long id, String command) throws IOException {
        return getSftpClient(id).getClientSession().executeRemoteCommand(command);
    }

    public final void closeSession(long id) {
        this.hosts.remove(id);
        CompletableFuture<SftpClient> session = this.sessions.remove(id);
        if (session != null) {
            session.thenAccept(sftp -> {
                try {
                    sftp.getClientSession().close();
                } catch (IOException ignored) {
                }
            });
        }
    }

    private synchronized SshClient startedClient() {
        if (this.client == null) {
            this.client = SshClient.setUpDefaultClient();
            this.client.start();
        }
        return this.client;
    }
}
