/*
 * Holds the table adapter passed in as completion, fixed at construction in a final field.
 */
package data;

import com.server.auditor.ssh.client.database.adapters.TableDBAdapter;

public final class CompletionRepository {
    private final TableDBAdapter completion;

    public CompletionRepository(TableDBAdapter completion) {
        this.completion = completion;
    }
}
