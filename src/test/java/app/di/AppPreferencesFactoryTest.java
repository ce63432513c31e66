package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.server.auditor.ssh.client.app.AppInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesFactoryTest {
    @Test
    public void eachStoreKeepsItsOwnValues() {
        AppPreferencesFactory factory = new AppPreferencesFactory();
        factory.getPrimaryPreferences().edit().putString("key", "primary").commit();

        assertEquals("primary", factory.getPrimaryPreferences().getString("key", null));
        assertEquals("primary", AppInstance.getInstance().getKeyValueStorage().getString("key", null));
        assertFalse(factory.getSecondaryPreferences().contains("key"));
        assertFalse(factory.getTertiaryPreferences().contains("key"));
    }
}
