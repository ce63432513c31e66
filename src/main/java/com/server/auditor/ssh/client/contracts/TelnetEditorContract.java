/*
 * Moxy view contract for the telnet section of the config editor. The presenter uses these calls
 * to push each field's value and its inheritance source, and to set whether the identity, key and
 * username controls are enabled or visible. Methods marked OneExecution are delivered once and not
 * kept in the view state. A chooser, selection toggle or vault flow is therefore not run again
 * when a view reattaches.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;
import vault.AutoImportCredentialsFlowStatus;

public interface TelnetEditorContract extends MvpView {

    void onColorSchemeChanged(String value, String inheritedFrom);

    void onCharsetChanged(String value, String inheritedFrom);

    void onIdentityEditorModeChanged(IdentityEditorLayout.IdentityEditorMode mode);

    void onIdentityEditorVisibilityChanged(boolean isVisible);

    @OneExecution
    void setTelnetSelectionEnabled(boolean isEnabled);

    void onKeyAuthToggled(boolean isVisible);

    void onKeyEnabledChanged(boolean isEnabled);

    void onIdentityTitleChanged(String title);

    void onUsernameInheritanceChanged(String inheritedUsername);

    void onIdentityLabelChanged(String label);

    void onIdentityAttachedChanged(boolean isAttached);

    void onUsernameVisibilityChanged(boolean isVisible);

    void onKeyInheritanceChanged(String inheritanceName);

    void onPasswordInheritanceChanged(String inheritedPassword);

    void onUsernameEnabledChanged(boolean isEnabled);

    void onKeyAuthEnabledChanged(boolean isEnabled);

    void onIdentityNameChanged(String name);

    void onCredentialsInheritanceChanged(String inheritanceName);

    void onCredentialsModeChanged(String credentialsMode);

    void onIdentityInheritanceChanged(String inheritedIdentityName);

    void onDefaultIdentityChanged(boolean isDefault);

    void onIdentityInheritanceNameChanged(String inheritanceName);

    /**
     * isLinked comes with the icon state in one call, so the two never arrive out of step.
     */
    void onInheritedIdentityIconStateChanged(IdentityEditorLayout.IdentityIconState iconState, boolean isLinked);

    @OneExecution
    void requestColorSchemeSelection();

    @OneExecution
    void onCharsetSelectionRequested();

    @OneExecution
    void onVaultFlowSelected(AutoImportCredentialsFlowStatus vaultFlowData, boolean isProUser);
}
