/*
 * Resolves telnet settings for a group by walking from that group up through its parents and
 * merging their telnet configs. Both adapters are fetched from AppComponents on every call, so
 * AppComponents must be set up first. Each property keeps the first non-null value met, and its
 * inheritance data records the title of the group that supplied it.
 */
package inheritance;

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

import java.util.HashSet;
import java.util.Set;

import app.di.AppComponents;

public final class TelnetPropertiesResolver {

    // Each value comes from the nearest group of the chain (up the parents) that sets it.
    public static TelnetProperties getGroupProperties(long groupId) {
        GroupDBAdapter groups = AppComponents.getInstance().getGroupDBAdapter();
        TelnetConfigDBAdapter configs = AppComponents.getInstance().getTelnetConfigDBAdapter();
        TelnetProperties result = new TelnetProperties();
        // seen holds the database ids already visited. add returns false on a repeat, so a parent
        // chain that loops back ends the walk instead of cycling forever.
        Set<Long> seen = new HashSet<>();
        // If groupId finds no group, the loop never runs and the freshly built result is returned
        // untouched.
        GroupDBModel group = groups.getItemByLocalId(groupId);
        while (group != null && seen.add(group.getIdInDatabase())) {
            // A group with no telnet config id, or one whose id finds no config, contributes
            // nothing, but the walk still moves on to its parent.
            TelnetProperties config = group.getTelnetConfigId() == null ? null : configs.getItemById(group.getTelnetConfigId());
            if (config != null) {
                String title = group.getTitle();
                result.setPort(inherit(result.getPort(), config.getPort(), result.getPortInheritanceData(), title));
                result.setCharset(inherit(result.getCharset(), config.getCharset(), result.getCharsetInheritanceData(), title));
                result.setColorScheme(inherit(result.getColorScheme(), config.getColorScheme(), result.getColorSchemeInheritanceData(), title));
                // Identity is merged by hand rather than through inherit. The nearest config that
                // has an identity wins, and setGroupTitle is called on that identity before it is
                // stored.
                if (result.getIdentity() == null && config.getIdentity() != null) {
                    config.getIdentity().setGroupTitle(title);
                    result.setIdentity(config.getIdentity());
                }
            }
            // Example: for group 5 whose parent is 2, and 2 has no parent, the walk visits 5, then
            // 2, then stops at the null parent id.
            group = group.getParentGroupId() == null ? null : groups.getItemByLocalId(group.getParentGroupId());
        }
        return result;
    }

    /**
     * Keeps current if it is already set, so nearer groups win; otherwise it adopts value and
     * records groupTitle in data. Example: port null at group 5 and 22 at its parent gives 22,
     * with data holding the parent's title. A null value leaves both current and data unchanged.
     */
    private static <T> T inherit(T current, T value, TelnetProperties.InheritanceData<T> data, String groupTitle) {
        if (current != null || value == null) {
            return current;
        }
        data.set(value, groupTitle);
        return value;
    }

    /**
     * Runs a full resolution up the chain on every call and keeps only the charset.
     */
    public final String getInheritedCharset(long groupId) {
        return getGroupProperties(groupId).getCharset();
    }
}
