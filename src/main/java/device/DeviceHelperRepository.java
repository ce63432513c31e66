/*
 * Holds a mobile device helper and shared preferences, both given at construction and kept in
 * final fields.
 */
package device;

import app.di.AppSharedPreferences;
import com.server.auditor.ssh.client.synchronization.api.models.MobileDeviceHelper;

public final class DeviceHelperRepository {
    private final MobileDeviceHelper deviceHelper;
    private final AppSharedPreferences prefs;

    public DeviceHelperRepository(MobileDeviceHelper deviceHelper, AppSharedPreferences prefs) {
        this.deviceHelper = deviceHelper;
        this.prefs = prefs;
    }
}
