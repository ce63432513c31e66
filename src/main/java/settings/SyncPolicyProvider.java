package settings;

import files.FileSyncRepository;

public final class SyncPolicyProvider {
    private final FileSyncRepository fileSync;

    public SyncPolicyProvider(FileSyncRepository fileSync) {
        this.fileSync = fileSync;
    }
}
