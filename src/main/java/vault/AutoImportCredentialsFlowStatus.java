package vault;

// Whether a host's typed credentials can go into the vault.
public enum AutoImportCredentialsFlowStatus {
    NOTHING_TO_IMPORT,
    READY
}
