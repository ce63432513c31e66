package app.sshconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.activities.ConfigEditorActivity;
import com.server.auditor.ssh.client.database.AppDatabase;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.di.AppComponents;
import inheritance.TelnetPropertiesResolver;

@RunWith(RobolectricTestRunner.class)
public class TelnetEditorTest {

    private static Activity open(long configId, long groupId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigEditorActivity.class)
                .putExtra(ConfigEditorActivity.EXTRA_TELNET_CONFIG_ID, configId)
                .putExtra(ConfigEditorActivity.EXTRA_GROUP_ID, groupId);
        Activity activity = Robolectric.buildActivity(ConfigEditorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void choose(String item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
    }

    private static long save(Activity activity) {
        activity.findViewById(R.id.save_button).performClick();
        return shadowOf(activity).getResultIntent().getLongExtra(ConfigEditorActivity.EXTRA_TELNET_CONFIG_ID, -1);
    }

    private static TelnetProperties stored(long id) {
        return AppComponents.getInstance().getTelnetConfigDBAdapter().getItemById(id);
    }

    @Test
    public void savesTheTelnetSectionAndShowsItAgain() {
        Activity activity = open(-1, -1);
        EditText port = activity.findViewById(R.id.telnet_port_edit_text);
        assertEquals("23", port.getHint().toString());
        activity.findViewById(R.id.telnet_header).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.expandable_telnet).getVisibility());
        port.setText("2323");
        activity.findViewById(R.id.telnet_charset_editor_layout).performClick();
        choose("ISO-8859-1");
        activity.findViewById(R.id.telnet_color_scheme_editor_layout).performClick();
        choose("Monokai");
        ((EditText) activity.findViewById(R.id.identity_username)).setText("root");

        long id = save(activity);
        TelnetProperties saved = stored(id);
        assertEquals(Integer.valueOf(2323), saved.getPort());
        assertEquals("ISO-8859-1", saved.getCharset());
        assertEquals("Monokai", saved.getColorScheme());
        assertEquals("root", saved.getIdentity().getUsername());

        activity = open(id, -1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.expandable_telnet).getVisibility());
        assertEquals("2323", text(activity, R.id.telnet_port_edit_text));
        assertEquals("root", text(activity, R.id.identity_username));
        assertEquals("Charset: ISO-8859-1", text(activity, R.id.telnet_charset_editor_layout));
        assertEquals("Colour scheme: Monokai", text(activity, R.id.telnet_color_scheme_editor_layout));
    }

    @Test
    public void anEmptyOrNonNumericPortSavesNoPort() {
        for (String typed : new String[]{"", "abc"}) {
            Activity activity = open(-1, -1);
            activity.findViewById(R.id.telnet_header).performClick();
            ((EditText) activity.findViewById(R.id.telnet_port_edit_text)).setText(typed);
            TelnetProperties saved = stored(save(activity));
            assertNull(saved.getPort());
            assertNull(saved.getIdentity());
        }
    }

    @Test
    public void eachValueComesFromTheNearestGroupThatSetsIt() {
        TelnetConfigDBAdapter configs = AppComponents.getInstance().getTelnetConfigDBAdapter();
        TelnetProperties parentConfig = new TelnetProperties();
        parentConfig.setPort(2424);
        parentConfig.setCharset("KOI8-R");
        parentConfig.setColorScheme("Monokai");
        parentConfig.setIdentity(new Identity());
        parentConfig.getIdentity().setUsername("admin");
        TelnetProperties childConfig = new TelnetProperties();
        childConfig.setCharset("UTF-16");
        long parent = insertGroup("Parent", null, configs.save(-1, parentConfig));
        long child = insertGroup("Child", parent, configs.save(-1, childConfig));

        TelnetProperties inherited = TelnetPropertiesResolver.getGroupProperties(child);
        assertEquals(Integer.valueOf(2424), inherited.getPort());
        assertEquals("Parent", inherited.getPortInheritanceData().getGroupTitle());
        assertEquals("UTF-16", inherited.getCharset());
        assertEquals("Child", inherited.getCharsetInheritanceData().getGroupTitle());
        assertEquals("admin", inherited.getIdentity().getUsername());

        Activity activity = open(-1, child);
        assertEquals("2424", ((EditText) activity.findViewById(R.id.telnet_port_edit_text)).getHint().toString());
        assertEquals("Inherited from Parent", text(activity, R.id.port_inherited_from));
        assertEquals("Charset: UTF-16 (inherited from Child)", text(activity, R.id.telnet_charset_editor_layout));
        assertEquals("Colour scheme: Monokai (inherited from Parent)", text(activity, R.id.telnet_color_scheme_editor_layout));
    }

    private static long insertGroup(String title, Long parentId, long telnetConfigId) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("parent_group_id", parentId);
        values.put("telnet_config_id", telnetConfigId);
        try (AppDatabase database = new AppDatabase(RuntimeEnvironment.getApplication())) {
            return database.getWritableDatabase().insert("groups", null, values);
        }
    }

    @Test
    public void anUnpaidUserGetsTheUpgradeNoticeInsteadOfTheVaultFlow() {
        Activity activity = open(-1, -1);
        activity.findViewById(R.id.telnet_header).performClick();
        ((EditText) activity.findViewById(R.id.identity_username)).setText("root");
        activity.findViewById(R.id.credentials_mode_selector).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.vault_upgrade_notice), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(AppComponents.getInstance().getIdentityDBAdapter().getSavedIdentities().isEmpty());
    }
}
