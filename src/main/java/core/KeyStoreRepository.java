/*
 * Keeps the file sync repository passed in at construction in one final field.
 */
package core;

import files.FileSyncRepository;

public final class KeyStoreRepository {
    private final FileSyncRepository fileSync;

    public KeyStoreRepository(FileSyncRepository fileSync) {
        this.fileSync = fileSync;
    }
}
