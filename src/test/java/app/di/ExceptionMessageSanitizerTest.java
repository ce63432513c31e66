package app.di;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExceptionMessageSanitizerTest {
    private final ExceptionMessageSanitizer sanitizer = ExceptionMessageSanitizer.INSTANCE;

    @Test
    public void listedNameKeepsTheWholeMessage() {
        assertEquals("timeout after 10s", sanitizer.sanitize("timeout after 10s", "SocketTimeoutException"));
        assertEquals("no cryptor", sanitizer.sanitize("no cryptor", "MissingCryptorException"));
    }

    @Test
    public void jsonDecodingKeepsOnlyTheLineBeforeTheInput() {
        assertEquals("Unexpected JSON token at offset 3",
                sanitizer.sanitize("Unexpected JSON token at offset 3\nJSON input: {\"password\":\"x\"}", "JsonDecodingException"));
        assertEquals("", sanitizer.sanitize("JSON input:\n{\"password\":\"x\"}", "JsonDecodeFromStringFailed"));
        assertEquals("Unexpected JSON token at offset 3: ",
                sanitizer.sanitize("Unexpected JSON token at offset 3: JSON input: {\"password\":\"x\"}", "JsonDecodingException"));
    }

    @Test
    public void migrationPatchMasksEverySingleQuotedValue() {
        assertEquals("UPDATE '[REDACTED]' SET name='[REDACTED]' WHERE it's",
                sanitizer.sanitize("UPDATE 'hosts' SET name='' WHERE it's", "ApplySQLiteMigrationPatchException"));
    }

    @Test
    public void unknownOrMissingInputGivesEmptyText() {
        assertEquals("", sanitizer.sanitize("secret", "RuntimeException"));
        assertEquals("", sanitizer.sanitize("secret", "sockettimeoutexception"));
        assertEquals("", sanitizer.sanitize(null, "SocketTimeoutException"));
        assertEquals("", sanitizer.sanitize("secret", null));
    }
}
