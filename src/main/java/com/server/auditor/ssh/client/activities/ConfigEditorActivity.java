/*
 * Activity that fills its content view with a BaseEditorFragment and passes its intent extras
 * along, so the fragment can read the group and telnet config ids.
 */
package com.server.auditor.ssh.client.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment;

// Hosts the config editor; its result holds the stored telnet config's id (-1 for none).
public final class ConfigEditorActivity extends AppCompatActivity {
    public static final String EXTRA_TELNET_CONFIG_ID = "telnet_config_id";
    public static final String EXTRA_GROUP_ID = "group_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second editor.
        if (savedInstanceState == null) {
            BaseEditorFragment fragment = new BaseEditorFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
