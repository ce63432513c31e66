// Stand-in for the maker's native SSH library's SFTP helper: keeps the transfers that are running.
package com.crystalnix.termius.libtermius.wrappers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class SftpSessionHelper {
    private final Queue<String> copyTasksQueue = new ConcurrentLinkedQueue<>();

    public final Queue<String> getCopyTasksQueue() {
        return this.copyTasksQueue;
    }

    /** Copies one file (closing both streams), listed in copyTasksQueue while it runs. */
    public final void copy(String name, InputStream from, OutputStream to) throws IOException {
        this.copyTasksQueue.add(name);
        try (InputStream in = from; OutputStream out = to) {
            in.transferTo(out);
        } finally {
            this.copyTasksQueue.remove(name);
        }
    }
}
