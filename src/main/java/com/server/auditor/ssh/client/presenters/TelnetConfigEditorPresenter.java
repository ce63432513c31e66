/*
 * Keeps a host's own telnet properties and the properties its groups pass on, and turns every
 * change into calls on the view state. Charset and color scheme each resolve to the own value,
 * then a group's value, then a fixed default. Credentials resolve to an attached vault identity,
 * typed username and password, or the group's identity. Key authentication is never offered: it is
 * hidden on first attach and after every key action.
 */
package com.server.auditor.ssh.client.presenters;

import android.text.TextUtils;

import com.server.auditor.ssh.client.contracts.TelnetEditorContract;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout.IdentityEditorMode;
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout.IdentityIconState;

import java.util.function.BiConsumer;

import app.di.AppComponents;
import app.di.ServiceLocator;
import moxy.InjectViewState;
import moxy.MvpPresenter;
import utils.StringUtils;
import vault.AutoImportCredentialsFlowStatus;

// Edits a host's telnet properties (the view's own object) against what its groups pass on.
@InjectViewState
public final class TelnetConfigEditorPresenter extends MvpPresenter<TelnetEditorContract> {
    /**
     * Starts as an empty object so handlers called before onPropertiesUpdated have something to
     * write to; onPropertiesUpdated replaces it with the caller's object, which is then changed in
     * place.
     */
    private TelnetProperties properties = new TelnetProperties();
    /**
     * Null until onPropertiesUpdated; every reader checks for null and then treats the host as
     * having no group values.
     */
    private TelnetProperties inherited;
    private boolean isPasswordRevealed;

    @Override
    protected void onFirstViewAttach() {
        hideKeyAuth();
    }

    public void onPropertiesUpdated(TelnetProperties properties, TelnetProperties inherited, GroupDBModel group) {
        this.properties = properties;
        this.inherited = inherited;
        refreshCharset();
        refreshColorScheme();
        showIdentity();
    }

    public void refreshCharset() {
        showValue(this.properties.getCharset(), this.inherited == null ? null : this.inherited.getCharsetInheritanceData(),
                "UTF-8", getViewState()::onCharsetChanged);
    }

    public void refreshColorScheme() {
        showValue(this.properties.getColorScheme(), this.inherited == null ? null : this.inherited.getColorSchemeInheritanceData(),
                "Default", getViewState()::onColorSchemeChanged);
    }

    public void onCharsetClicked() {
        getViewState().onCharsetSelectionRequested();
    }

    public void onColorSchemeClicked() {
        getViewState().requestColorSchemeSelection();
    }

    public void onCharsetSelected(String charset) {
        this.properties.setCharset(charset);
    }

    public void onColorSchemeSelected(String colorScheme) {
        this.properties.setColorScheme(colorScheme);
    }

    /**
     * ownIdentity creates an empty identity if the host has none, so the first typed character
     * gives the host its own credentials and showCredentialsInUse moves the view off the group's.
     */
    public void onUsernameChanged(String username) {
        ownIdentity().setUsername(username);
        showCredentialsInUse();
    }

    public void onPasswordChanged(String password) {
        ownIdentity().setPassword(password);
        showCredentialsInUse();
    }

    public void onAttachIdentityClicked() {
        getViewState().setTelnetSelectionEnabled(true);
    }

    // A tap on the attached identity picks another; on the inherited one it opens the editor.
    public void onIdentityContainerClicked() {
        if (isAttached()) {
            onAttachIdentityClicked();
        } else {
            onAddIdentityRequested();
        }
    }

    public void onAddIdentityRequested() {
        getViewState().onIdentityEditorVisibilityChanged(true);
    }

    public void onIdentitySelected(long identityId) {
        getViewState().setTelnetSelectionEnabled(false);
        this.properties.setIdentity(AppComponents.getInstance().getIdentityDBAdapter().getItemById(identityId));
        showIdentity();
    }

    public void onDetachIdentityClicked() {
        this.properties.setIdentity(null);
        showIdentity();
    }

    /**
     * Clearing charset and scheme to null makes showValue fall back to a group value or the
     * default; the identity is cleared through onDetachIdentityClicked so the credentials are
     * redrawn too.
     */
    public void onResetRequested() {
        this.properties.setCharset(null);
        this.properties.setColorScheme(null);
        onDetachIdentityClicked();
        refreshCharset();
        refreshColorScheme();
    }

    public void onRevealPasswordToggled(boolean isRevealed) {
        this.isPasswordRevealed = isRevealed;
        showInheritedPassword();
    }

    // Hosts edited together: the username stays editable unless another host's password goes with it.
    public void setPasswordOptions(boolean hasEmptyPass, boolean hasOtherHostPass) {
        // Example: hasEmptyPass false and hasOtherHostPass true gives false, locking the username;
        // any empty password, or no other host password, keeps it open.
        getViewState().onUsernameEnabledChanged(hasEmptyPass || !hasOtherHostPass);
    }

    // Typed credentials go into the vault under their username.
    public void onCredentialsModeSelectorClicked() {
        Identity own = this.properties.getIdentity();
        // Nothing is offered for import when a vault identity is attached or no username was
        // typed; otherwise READY, sent together with the billing state's isProUser flag.
        getViewState().onVaultFlowSelected(isAttached() || own == null || TextUtils.isEmpty(own.getUsername())
                ? AutoImportCredentialsFlowStatus.NOTHING_TO_IMPORT : AutoImportCredentialsFlowStatus.READY,
                ServiceLocator.instance.getBillingState().isProUser());
    }

    public void onCredentialsModeChanged(String credentialsMode) {
        getViewState().onCredentialsModeChanged(credentialsMode);
    }

    /**
     * Each key action ends in hideKeyAuth, so a key control that was reached is hidden again and
     * nothing is stored.
     */
    public void onAddKeyRequested() {
        hideKeyAuth();
    }

    public void onAttachKeyClicked() {
        hideKeyAuth();
    }

    public void onDetachKeyClicked() {
        hideKeyAuth();
    }

    public void onMultikeyClicked() {
        hideKeyAuth();
    }

    // Telnet has no key authentication.
    private void hideKeyAuth() {
        getViewState().onKeyAuthToggled(false);
        getViewState().onKeyAuthEnabledChanged(false);
        getViewState().onKeyEnabledChanged(false);
        getViewState().onKeyInheritanceChanged("");
    }

    // The own value, else the one a group sets (with its title), else the default.
    private static void showValue(String own, TelnetProperties.InheritanceData<String> inherited, String fallback,
                                  BiConsumer<String, String> view) {
        // Example: own null and group data with value KOI8-R and title Prod shows KOI8-R tagged
        // Prod; group data whose value is null falls through to the default with no title.
        if (own != null) {
            view.accept(own, null);
        } else if (inherited != null && inherited.getValue() != null) {
            view.accept(inherited.getValue(), inherited.getGroupTitle());
        } else {
            view.accept(fallback, null);
        }
    }

    private void showIdentity() {
        Identity own = this.properties.getIdentity();
        Identity group = inheritedIdentity();
        boolean isAttached = isAttached();
        TelnetEditorContract view = getViewState();
        // Attached means the own identity has a title, so own is non-null wherever its title or
        // username is read below.
        view.onIdentityEditorModeChanged(isAttached ? IdentityEditorMode.IDENTITY : IdentityEditorMode.CREDENTIALS);
        view.onIdentityAttachedChanged(isAttached);
        view.onUsernameVisibilityChanged(!isAttached);
        view.onIdentityTitleChanged(isAttached ? own.getTitle() : null);
        view.onIdentityLabelChanged(isAttached ? own.getUsername() : null);
        // A host that uses its group's identity keeps the editor closed until asked to override it.
        view.onIdentityEditorVisibilityChanged(group == null || !StringUtils.isNullOrEmpty(own));
        view.onUsernameInheritanceChanged(group == null ? null : group.getUsername());
        // The group's identity is named by its title, or by its username when it has none.
        view.onIdentityInheritanceChanged(group == null ? null : group.getTitle() != null ? group.getTitle() : group.getUsername());
        if (group != null) {
            view.onIdentityInheritanceNameChanged(group.getGroupTitle());
        }
        showInheritedPassword();
        showCredentialsInUse();
    }

    // Whether the own credentials or the group's are used; typing changes it.
    private void showCredentialsInUse() {
        Identity group = inheritedIdentity();
        // The group's credentials are in use only when a group identity exists and the own
        // identity is empty as StringUtils judges it.
        boolean usesGroup = group != null && StringUtils.isNullOrEmpty(this.properties.getIdentity());
        Identity used = usesGroup ? group : this.properties.getIdentity();
        TelnetEditorContract view = getViewState();
        view.onDefaultIdentityChanged(usesGroup);
        // An empty string, never null, is sent because IdentityEditorLayout calls isEmpty on it
        // and hides the credentials-from line for empty.
        view.onCredentialsInheritanceChanged(usesGroup ? group.getGroupTitle() : "");
        // No group hides the icon, a group identity in use is ACTIVE, one replaced by own
        // credentials is OVERRIDDEN; the flag says whether the group identity has a title.
        view.onInheritedIdentityIconStateChanged(group == null ? IdentityIconState.HIDDEN
                : usesGroup ? IdentityIconState.ACTIVE : IdentityIconState.OVERRIDDEN, group != null && group.getTitle() != null);
        view.onIdentityNameChanged(used == null || TextUtils.isEmpty(used.getUsername()) ? null : used.getUsername());
    }

    // The group's password is the password field's hint, masked until revealed.
    private void showInheritedPassword() {
        Identity group = inheritedIdentity();
        String password = group == null || TextUtils.isEmpty(group.getPassword()) ? null : group.getPassword();
        // Example: group password secret with reveal off gives six bullets; reveal on gives secret
        // itself; no group or an empty password gives null, which puts back the field's plain
        // hint.
        getViewState().onPasswordInheritanceChanged(password == null || this.isPasswordRevealed ? password : "••••••");
    }

    /**
     * Creates and stores an empty identity on first use, so callers always get a non-null object
     * owned by the host.
     */
    private Identity ownIdentity() {
        if (this.properties.getIdentity() == null) {
            this.properties.setIdentity(new Identity());
        }
        return this.properties.getIdentity();
    }

    private Identity inheritedIdentity() {
        return this.inherited == null ? null : this.inherited.getIdentity();
    }

    /**
     * A title marks an attached identity; typed credentials live in an identity without one.
     */
    private boolean isAttached() {
        return this.properties.getIdentity() != null && this.properties.getIdentity().getTitle() != null;
    }
}
