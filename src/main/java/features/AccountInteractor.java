/*
 * Holds a device helper repository and an account API wrapper, both set once at construction in
 * final fields.
 */
package features;

import core.AccountApi;
import device.DeviceHelperRepository;

public final class AccountInteractor {
    private final DeviceHelperRepository deviceHelper;
    private final AccountApi api;

    public AccountInteractor(DeviceHelperRepository deviceHelper, AccountApi api) {
        this.deviceHelper = deviceHelper;
        this.api = api;
    }
}
