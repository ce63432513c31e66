/*
 * Loads the telnet config and group named by its id arguments, builds the telnet section over
 * them, and on save either stores the section's properties or deletes the stored config. Setup
 * runs in a fixed order: the section's presenter is created and the stored port and untitled
 * credentials are written into its fields. Then initViews, the properties and group inheritance
 * follow. The chooser dialogs hand each pick back to the section, and the resulting configId is
 * returned to the activity.
 */
package com.server.auditor.ssh.client.fragments.editors.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.activities.ConfigEditorActivity;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import app.di.AppComponents;
import app.sshconfig.TelnetEditorFragment;
import databinding.SshConfigEditorBinding;
import moxy.MvpAppCompatFragment;
import vault.AutoImportCredentialsFlowStatus;

// Root of a host's config editor: the telnet section of the config and group in its arguments
// (both optional), its choosers, and saving.
public class BaseEditorFragment extends MvpAppCompatFragment {
    private SshConfigEditorBinding binding;
    private TelnetEditorFragment telnetEditor;
    /**
     * -1 means no stored config; save replaces it with the id written, or with -1 after removal.
     */
    private long configId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SshConfigEditorBinding.inflate(inflater, container);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Missing arguments read as empty, so both ids fall back to -1 and the editor starts
        // blank.
        Bundle arguments = getArguments() == null ? Bundle.EMPTY : getArguments();
        this.configId = arguments.getLong(ConfigEditorActivity.EXTRA_TELNET_CONFIG_ID, -1);
        // For -1 or an unknown id the adapter returns null, so the section gets no group.
        GroupDBModel group = AppComponents.getInstance().getGroupDBAdapter()
                .getItemByLocalId(arguments.getLong(ConfigEditorActivity.EXTRA_GROUP_ID, -1));
        TelnetProperties config = AppComponents.getInstance().getTelnetConfigDBAdapter().getItemById(this.configId);
        this.telnetEditor = new TelnetEditorFragment(requireContext(), this, getChildFragmentManager(), group, this.binding);
        this.telnetEditor.onCreate();
        if (config != null) {
            // Stored values go into the fields before initViews adds the listeners that report edits.
            this.telnetEditor.getPortLayout().setPort(config.getPort() == null ? "" : String.valueOf(config.getPort()));
            Identity identity = config.getIdentity();
            // Only untitled identities count as typed credentials; a titled one is a vault
            // identity and reaches the section through setProperties instead.
            if (identity != null && identity.getTitle() == null) {
                this.telnetEditor.getIdentityLayout().setCredentials(identity.getUsername(), identity.getPassword());
            }
            this.telnetEditor.scheduleTelnetExpansion();
        }
        this.telnetEditor.initViews();
        this.telnetEditor.setProperties(config == null ? new TelnetProperties() : config);
        this.telnetEditor.showGroupInheritance(group);
        this.binding.saveButton.setOnClickListener(v -> save());
    }

    // A host whose telnet section is switched off keeps no telnet config.
    private void save() {
        // Runs the section's pre-save hook before isExpanded and getPropertiesForSave are read.
        this.telnetEditor.onPrepareSave();
        TelnetConfigDBAdapter configs = AppComponents.getInstance().getTelnetConfigDBAdapter();
        if (this.telnetEditor.isExpanded()) {
            // For example, a new host saved expanded has configId -1, so a row is inserted and its
            // new id kept; an existing config is updated under its id.
            this.configId = configs.save(this.configId, this.telnetEditor.getPropertiesForSave());
        } else {
            // With configId -1 this deletes nothing, so collapsing a host that never had a config
            // just reports -1.
            configs.remove(this.configId);
            this.configId = -1;
        }
        requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(ConfigEditorActivity.EXTRA_TELNET_CONFIG_ID, this.configId));
        requireActivity().finish();
    }

    public void showCharsetSelector(SelectPurpose purpose, String current, String fallback) {
        // Lists every charset the runtime supports, sorted by name because availableCharsets
        // returns a sorted map.
        choose(Charset.availableCharsets().keySet().toArray(new String[0]), current, fallback, this.telnetEditor::applyCharset);
    }

    public void showColorSchemeSelector(SelectPurpose purpose, String current, String fallback) {
        choose(getResources().getStringArray(R.array.color_schemes), current, fallback, this.telnetEditor::applyColorScheme);
    }

    private void choose(String[] items, String current, String fallback, Consumer<String> onChosen) {
        List<String> list = Arrays.asList(items);
        new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(items, list.contains(current) ? list.indexOf(current) : list.indexOf(fallback), (dialog, which) -> {
                    dialog.dismiss();
                    onChosen.accept(items[which]);
                }).show();
    }

    // While enabled, the vault's identities are offered to attach (a pick closes the list).
    public void setSelectionEnabled(SelectPurpose purpose, boolean isEnabled) {
        if (isEnabled) {
            List<Identity> identities = AppComponents.getInstance().getIdentityDBAdapter().getSavedIdentities();
            // Titles keep getSavedIdentities' order, so which indexes the same list and the picked
            // identity's id is attached to the section.
            new AlertDialog.Builder(requireContext()).setItems(identities.stream().map(Identity::getTitle).toArray(String[]::new),
                    (dialog, which) -> this.telnetEditor.onIdentitySelected(identities.get(which).getId())).show();
        }
    }

    // The vault flow moves typed credentials into the vault as an identity the host then uses, or
    // else offers the vault's identities.
    public void openVaultFlow(boolean isProUser, AutoImportCredentialsFlowStatus status) {
        if (!isProUser) {
            new AlertDialog.Builder(requireContext()).setMessage(R.string.vault_upgrade_notice).setPositiveButton(android.R.string.ok, null).show();
        } else if (status == AutoImportCredentialsFlowStatus.READY) {
            // The section's identity takes its username as its title, which is what makes
            // getSavedIdentities list it afterwards.
            Identity identity = this.telnetEditor.requireProperties().getIdentity();
            identity.setTitle(identity.getUsername());
            // save updates the identity in place if it already has a positive id, else inserts it;
            // either way the returned id is attached.
            this.telnetEditor.onIdentitySelected(AppComponents.getInstance().getIdentityDBAdapter().save(identity));
        } else {
            setSelectionEnabled(SelectPurpose.TELNET, true);
        }
    }

    // The section's presenter is a child of this fragment's delegate, which does not destroy it.
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter only when leaving for good, not on a configuration change;
        // telnetEditor stays null if the view was never created.
        if (this.telnetEditor != null && (requireActivity().isFinishing() || isRemoving())) {
            this.telnetEditor.getMvpDelegate().onDestroy();
        }
    }
}
