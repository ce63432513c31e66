/*
 * Turns an exception's message into the text to report, chosen by the exception's simple class
 * name. A static map, filled once when the class loads, pairs each known name with a formatter
 * object, and sanitize looks the name up and runs that formatter on the message. Each formatter is
 * a Kotlin function reference bound to the single instance. It forwards through a static accessor
 * to one of three private methods: pass the message through unchanged, mask quoted migration
 * values, or trim a JSON decoding message. Names missing from the map yield an empty string, so
 * unlisted exceptions report no message at all.
 */
package app.di;

import com.server.auditor.ssh.client.billing.GoogleBillingException;
import com.server.auditor.ssh.client.ui.sessionlogs.domain.SessionLogFileUploadException;
import com.server.auditor.ssh.client.ui.util.JsonDecodeFromStringFailed;
import com.server.auditor.ssh.client.ui.util.MissingCryptorException;
import com.server.auditor.ssh.client.utils.ApplySQLiteMigrationPatchException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import we.k_2;

public final class ExceptionMessageSanitizer {

    /**
     * The only instance. It must be declared before the static block, because that block reads it
     * as the receiver bound into every formatter and would otherwise bind null.
     */
    public static final ExceptionMessageSanitizer INSTANCE = new ExceptionMessageSanitizer();
    // Exception simple class name -> formatter applied to that exception's message.
    private static final HashMap formatters;
    public static final int stable;

    static {
        ExceptionMessageSanitizer instance = INSTANCE;
        // Lookup ignores packages: any exception whose simple name equals a key matches, and a
        // subclass with a different name does not. Some keys are literal strings rather than class
        // references. If two pairs shared a key, hashMapOf would keep the later one. Eighteen
        // names are mapped: fifteen pass through fullMessage, two trim JSON content and one masks
        // migration values.
        formatters = MapsKt.hashMapOf(TuplesKt.to("IllegalStateException", new IllegalStateFormatter(instance)), TuplesKt.to("BackgroundServiceStartNotAllowedException", new BackgroundServiceFormatter(instance)), TuplesKt.to("ForegroundServiceStartNotAllowedException", new ForegroundServiceFormatter(instance)), TuplesKt.to(GoogleBillingException.class.getSimpleName(), new GoogleBillingFormatter(instance)), TuplesKt.to(com.google.android.gms.common.api.b_2.class.getSimpleName(), new GoogleApiFormatter(instance)), TuplesKt.to(k_2.class.getSimpleName(), new GoogleApiResultFormatter(instance)), TuplesKt.to(MissingCryptorException.class.getSimpleName(), new MissingCryptorFormatter(instance)), TuplesKt.to(UnsupportedOperationException.class.getSimpleName(), new UnsupportedOperationFormatter(instance)), TuplesKt.to(SocketTimeoutException.class.getSimpleName(), new SocketTimeoutFormatter(instance)), TuplesKt.to(SocketException.class.getSimpleName(), new SocketFormatter(instance)), TuplesKt.to(ConnectException.class.getSimpleName(), new ConnectFormatter(instance)), TuplesKt.to(SessionLogFileUploadException.class.getSimpleName(), new SessionLogUploadFormatter(instance)), TuplesKt.to("ConnectionResetException", new ConnectionResetFormatter(instance)), TuplesKt.to("ApplicationNotResponding", new AppNotRespondingFormatter(instance)), TuplesKt.to("DiagnosticCoroutineContextException", new DiagnosticContextFormatter(instance)), TuplesKt.to("JsonDecodingException", new JsonDecodingSanitizer(instance)), TuplesKt.to(JsonDecodeFromStringFailed.class.getSimpleName(), new JsonDecodeFromStringSanitizer(instance)), TuplesKt.to(ApplySQLiteMigrationPatchException.class.getSimpleName(), new MigrationPatchSanitizer(instance)));
        stable = 8;
    }

    private ExceptionMessageSanitizer() {
    }

    /**
     * Static bridges like this one let the nested formatter classes reach the outer class's
     * private methods. Each takes the instance explicitly and hands the message on to the matching
     * method.
     */
    public static final String accessFullMessage(ExceptionMessageSanitizer sanitizer, String message) {
        return sanitizer.fullMessage(message);
    }

    /**
     * Only MigrationPatchSanitizer reaches the masking method, through this bridge.
     */
    public static final String accessSanitizeApplySQLiteMigrationPatchException(ExceptionMessageSanitizer sanitizer, String message) {
        return sanitizer.sanitizeApplySQLiteMigrationPatchException(message);
    }

    /**
     * Both JSON formatters use this bridge, so changing sanitizeJsonContent changes the output for
     * two exception names.
     */
    public static final String accessSanitizeJsonContent(ExceptionMessageSanitizer sanitizer, String message) {
        return sanitizer.sanitizeJsonContent(message);
    }

    private final String fullMessage(String str) {
        return str;
    }

    // Masks every single-quoted value in the message.
    private final String sanitizeApplySQLiteMigrationPatchException(String str) {
        // Quotes pair left to right without overlap, so "near 'users' and 'id'" becomes "near
        // '[REDACTED]' and '[REDACTED]'". An empty '' also becomes '[REDACTED]', and a final quote
        // with no partner is left as is.
        return new Regex("'[^']*'").replace(str, "'[REDACTED]'");
    }

    // Keeps the first line, cut before the "JSON input:" label wherever that label stands in it.
    private final String sanitizeJsonContent(String str) {
        // With the whole string as fallback, a message that has no newline is kept intact. A label
        // on a later line is already gone along with that line.
        String head = StringsKt.substringBefore(str, "\n", str);
        // Example: "Unexpected token at offset 4 JSON input: {k:1}" followed by a newline and more
        // text becomes "Unexpected token at offset 4 ", trailing space kept. A first line that
        // starts with the label yields an empty string, and one without the label is returned
        // whole.
        return head.contains("JSON input:") ? StringsKt.substringBefore(head, "JSON input:", head) : head;
    }

    // Returns the formatted message for a known exception name, or an empty string otherwise.
    public final String sanitize(String message, String exceptionName) {
        Function1 formatter;
        String result;
        // Evaluated left to right with short-circuit, so the formatter never runs on a null
        // message. A null message or name, a name absent from the map, or a formatter returning
        // null all fall through to the empty string. The assignments inside the condition capture
        // the formatter and its result for the final return. Example: sanitize("x", "IOException")
        // returns an empty string because that name is not a key.
        if (message == null || exceptionName == null || (formatter = (Function1) formatters.get(exceptionName)) == null || (result = (String) formatter.invoke(message)) == null) {
            return "";
        }
        return result;
    }

    /**
     * Bound reference to fullMessage on INSTANCE. The arity is 1 and the superclass stores the
     * receiver. The name and JVM signature strings describe the target for Kotlin reflection and
     * equality, and are kept in step with the method invoke calls.
     */
    static final class IllegalStateFormatter extends FunctionReferenceImpl implements Function1 {
        IllegalStateFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        /**
         * Generic entry point that sanitize calls. The cast throws ClassCastException for a
         * non-String, though sanitize only passes the non-null message.
         */
        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        /**
         * receiver is the bound INSTANCE, cast back to the sanitizer before going through the
         * static bridge.
         */
        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Pass-through like IllegalStateFormatter, for the BackgroundServiceStartNotAllowedException
     * key.
     */
    static final class BackgroundServiceFormatter extends FunctionReferenceImpl implements Function1 {
        BackgroundServiceFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Pass-through for the ForegroundServiceStartNotAllowedException key.
     */
    static final class ForegroundServiceFormatter extends FunctionReferenceImpl implements Function1 {
        ForegroundServiceFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Pass-through keyed by GoogleBillingException's simple name.
     */
    static final class GoogleBillingFormatter extends FunctionReferenceImpl implements Function1 {
        GoogleBillingFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Pass-through keyed by the simple name of b_2.
     */
    static final class GoogleApiFormatter extends FunctionReferenceImpl implements Function1 {
        GoogleApiFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Pass-through keyed by the simple name of k_2.
     */
    static final class GoogleApiResultFormatter extends FunctionReferenceImpl implements Function1 {
        GoogleApiResultFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Pass-through keyed by MissingCryptorException's simple name.
     */
    static final class MissingCryptorFormatter extends FunctionReferenceImpl implements Function1 {
        MissingCryptorFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Pass-through keyed by UnsupportedOperationException.
     */
    static final class UnsupportedOperationFormatter extends FunctionReferenceImpl implements Function1 {
        UnsupportedOperationFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Pass-through keyed by SocketTimeoutException.
     */
    static final class SocketTimeoutFormatter extends FunctionReferenceImpl implements Function1 {
        SocketTimeoutFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Pass-through keyed by SocketException. A ConnectException does not land here; it has its own
     * key.
     */
    static final class SocketFormatter extends FunctionReferenceImpl implements Function1 {
        SocketFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Pass-through keyed by ConnectException.
     */
    static final class ConnectFormatter extends FunctionReferenceImpl implements Function1 {
        ConnectFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Pass-through keyed by SessionLogFileUploadException's simple name.
     */
    static final class SessionLogUploadFormatter extends FunctionReferenceImpl implements Function1 {
        SessionLogUploadFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Pass-through for the literal ConnectionResetException key.
     */
    static final class ConnectionResetFormatter extends FunctionReferenceImpl implements Function1 {
        ConnectionResetFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Pass-through for the literal ApplicationNotResponding key.
     */
    static final class AppNotRespondingFormatter extends FunctionReferenceImpl implements Function1 {
        AppNotRespondingFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Pass-through for the literal DiagnosticCoroutineContextException key.
     */
    static final class DiagnosticContextFormatter extends FunctionReferenceImpl implements Function1 {
        DiagnosticContextFormatter(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "fullMessage", "fullMessage(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessFullMessage((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Bound to sanitizeJsonContent and registered for the literal JsonDecodingException key.
     */
    static final class JsonDecodingSanitizer extends FunctionReferenceImpl implements Function1 {
        JsonDecodingSanitizer(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "sanitizeJsonContent", "sanitizeJsonContent(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessSanitizeJsonContent((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * Second route into sanitizeJsonContent, keyed by JsonDecodeFromStringFailed's simple name.
     */
    static final class JsonDecodeFromStringSanitizer extends FunctionReferenceImpl implements Function1 {
        JsonDecodeFromStringSanitizer(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "sanitizeJsonContent", "sanitizeJsonContent(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessSanitizeJsonContent((ExceptionMessageSanitizer) receiver, str);
        }
    }

    /**
     * The only formatter that masks text, keyed by ApplySQLiteMigrationPatchException's simple
     * name.
     */
    static final class MigrationPatchSanitizer extends FunctionReferenceImpl implements Function1 {
        MigrationPatchSanitizer(Object obj) {
            super(1, obj, ExceptionMessageSanitizer.class, "sanitizeApplySQLiteMigrationPatchException", "sanitizeApplySQLiteMigrationPatchException(Ljava/lang/String;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((String) obj);
        }

        public final String invoke(String str) {
            return ExceptionMessageSanitizer.accessSanitizeApplySQLiteMigrationPatchException((ExceptionMessageSanitizer) receiver, str);
        }
    }
}
