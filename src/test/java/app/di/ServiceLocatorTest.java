package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import clock.ClockService;
import features.SyncCoordinatorImpl;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import passwords.KeyValueManager;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorTest {
    private final ServiceLocator locator = ServiceLocator.instance;

    @Test
    public void syncCoordinatorBuildsItsChainOnSharedServices() throws Exception {
        SyncCoordinatorImpl coordinator = locator.getSyncCoordinator();
        List<Object> clients = dependencies(field(coordinator, "clientFactory"));

        assertSame(locator.getActivityTracker(), field(coordinator, "tracker"));
        assertSame(locator.getSyncDataFacade(), field(coordinator, "dataFacade"));
        assertTrue(clients.containsAll(List.of(locator.getSyncInteractor(), locator.getSessionManager(), locator.getKeyStoreRepo())));
        assertTrue(dependencies(locator.getSessionManager()).contains(locator.getActivityTracker()));
        assertTrue(dependencies(locator.getSyncInteractor()).contains(locator.getWorkerExecutor()));
        assertTrue(((Lazy<?>) clients.get(12)).getValue() instanceof KeyValueManager);
        assertTrue(((Lazy<?>) clients.get(13)).getValue() instanceof ClockService);
    }

    @Test
    public void everyGetterKeepsOneObject() throws Exception {
        for (Method getter : ServiceLocator.class.getDeclaredMethods()) {
            if (Modifier.isPublic(getter.getModifiers()) && getter.getName().startsWith("get")) {
                Object first = getter.invoke(locator);
                assertNotNull(getter.getName(), first);
                assertSame(getter.getName(), first, getter.invoke(locator));
            }
        }
        assertNotSame(locator.getWorkerExecutor(), locator.getWorkerExecutorCopy());
        assertNotSame(locator.createKeyValueDbRepository(), locator.createKeyValueDbRepository());
    }

    @Test
    public void appVersionProviderReadsTheVersionAtEachCall() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        Function0<Integer> provider = locator.getAppVersionProvider();

        info.setLongVersionCode(41);
        assertEquals(Integer.valueOf(41), provider.invoke());
        info.setLongVersionCode(42);
        assertEquals(Integer.valueOf(42), provider.invoke());
    }

    @Test
    public void jsonInstancesFollowTheirBuilders() {
        Json basic = locator.getJsonSerializer();
        Json strict = locator.getSecondaryJson();
        Json lenient = locator.getJsonSerializerAlt();
        // encodeDefaults, explicitNulls, ignoreUnknownKeys, isLenient
        assertEquals("true true true false", flags(basic));
        assertEquals("true false true false", flags(strict));
        assertEquals("true true true true", flags(lenient));

        KSerializer<String> string = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
        String withUnknownKey = "{\"first\":\"a\",\"second\":\"b\",\"unknown\":1}";
        assertEquals(new Pair<>("a", "b"), strict.decodeFromString(BuiltinSerializersKt.PairSerializer(string, string), withUnknownKey));
        assertEquals("{\"first\":\"a\"}", lenient.parseToJsonElement("{first:\"a\"}").toString());
        assertThrows(RuntimeException.class, () -> basic.parseToJsonElement("{first:\"a\"}"));
    }

    private static String flags(Json json) {
        JsonConfiguration c = json.getConfiguration();
        return c.getEncodeDefaults() + " " + c.getExplicitNulls() + " " + c.getIgnoreUnknownKeys() + " " + c.isLenient();
    }

    private static List<Object> dependencies(Object owner) throws Exception {
        return Arrays.asList((Object[]) field(owner, "dependencies"));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
