/*
 * Holds the file sync repository given at construction in a final field.
 */
package core;

import files.FileSyncRepository;

public final class NotificationsClient {
    private final FileSyncRepository fileSync;

    public NotificationsClient(FileSyncRepository fileSync) {
        this.fileSync = fileSync;
    }
}
