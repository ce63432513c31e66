/*
 * Builds the whole credentials panel in code as nested vertical blocks: a mode selector, lines for
 * inherited credentials, a container for the inherited or attached identity, and an editor holding
 * username, password with a reveal box, identity buttons and a key row. Callers drive it only
 * through setters that change text, hints, enabled state and visibility, and through setters that
 * hand click and text listeners to the matching child. Lines built without fixed text start hidden
 * and appear once showText gives them a value; hidden views use GONE so they take no space.
 */
package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.sharingmodeselector.CredentialsModeSelectorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Credentials of a config: mode, inherited or attached identity, username, password, key controls.
public final class IdentityEditorLayout extends LinearLayout {
    private final CredentialsModeSelectorView modeSelector;
    /**
     * Text lines built with text(parent, 0) start GONE; showText makes them visible once it gets a
     * non-null value.
     */
    private final TextView credentialsFrom, loginName, inheritedIdentity, inheritedFrom, identityTitle, identityLabel;
    private final TextView usernameLabel, passwordLabel, keyName;
    private final LinearLayout identityContainer, editor, usernameBlock, passwordBlock, keyRow;
    private final EditText username, password;
    private final CheckBox reveal;
    private final Button attachIdentity, detachIdentity, attachKey, detachKey, multikey;

    public IdentityEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Only the mode selector and the username field get fixed ids; every other child is added
        // with NO_ID.
        this.modeSelector = add(this, new CredentialsModeSelectorView(context), R.id.credentials_mode_selector);
        this.modeSelector.setText(R.string.credentials_mode);
        this.credentialsFrom = text(this, 0);
        this.loginName = text(this, 0);
        this.identityContainer = block(this);
        this.inheritedIdentity = text(this.identityContainer, 0);
        this.inheritedFrom = text(this.identityContainer, 0);
        this.identityTitle = text(this.identityContainer, 0);
        this.identityLabel = text(this.identityContainer, 0);
        this.editor = block(this);
        this.usernameBlock = block(this.editor);
        this.usernameLabel = text(this.usernameBlock, R.string.username);
        this.username = add(this.usernameBlock, new EditText(context), R.id.identity_username);
        this.passwordBlock = block(this.editor);
        this.passwordLabel = text(this.passwordBlock, R.string.password);
        this.password = add(this.passwordBlock, new EditText(context), NO_ID);
        // The password variation masks the typed characters until the reveal box clears the
        // transformation.
        this.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        this.reveal = add(this.passwordBlock, new CheckBox(context), NO_ID);
        this.reveal.setText(R.string.reveal_password);
        this.attachIdentity = text(this.editor, new Button(context), R.string.attach_identity);
        this.detachIdentity = text(this.editor, new Button(context), R.string.detach_identity);
        this.keyRow = block(this.editor);
        this.keyName = text(this.keyRow, 0);
        this.attachKey = text(this.keyRow, new Button(context), R.string.attach_key);
        this.detachKey = text(this.keyRow, new Button(context), R.string.detach_key);
        this.multikey = text(this.keyRow, new Button(context), R.string.multikey);
        // These setters run once at the end so both hints show the field labels and the attach
        // button is shown with detach hidden.
        setInheritedUsername(null);
        setInheritedPassword(null);
        setIdentityAttached(false);
    }

    /**
     * Sets the id before adding and returns the child with its own type, so the constructor can
     * assign it straight to a typed field.
     */
    private static <T extends View> T add(ViewGroup parent, T child, int id) {
        child.setId(id);
        parent.addView(child);
        return child;
    }

    /**
     * Used for buttons: the label is always set and the view stays visible.
     */
    private static <T extends TextView> T text(ViewGroup parent, T child, int text) {
        child.setText(text);
        return add(parent, child, NO_ID);
    }

    /**
     * Zero means no fixed text, and such a view starts GONE until showText gives it a value.
     */
    private TextView text(ViewGroup parent, int text) {
        TextView view = add(parent, new TextView(getContext()), NO_ID);
        if (text != 0) {
            view.setText(text);
        } else {
            view.setVisibility(GONE);
        }
        return view;
    }

    private LinearLayout block(ViewGroup parent) {
        LinearLayout block = add(parent, new LinearLayout(getContext()), NO_ID);
        block.setOrientation(VERTICAL);
        return block;
    }

    private static void show(View view, boolean isVisible) {
        view.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Null hides the view; an empty string still shows it, only blank.
     */
    private static void showText(TextView view, String text) {
        view.setText(text);
        show(view, text != null);
    }

    public void setCredentials(String username, String password) {
        this.username.setText(username);
        this.password.setText(password);
    }

    public void setEditorMode(IdentityEditorMode mode) {
        // Only the password block depends on the mode: IDENTITY hides it, while the username block
        // has its own switch in setUsernameVisible.
        show(this.passwordBlock, mode == IdentityEditorMode.CREDENTIALS);
    }

    public void setEditorVisible(boolean isVisible) {
        show(this.editor, isVisible);
    }

    public void setKeyAuthVisible(boolean isVisible) {
        show(this.keyRow, isVisible);
    }

    public void setKeyEnabled(boolean isEnabled) {
        this.attachKey.setEnabled(isEnabled);
        this.detachKey.setEnabled(isEnabled);
    }

    public void setKeyAuthEnabled(boolean isEnabled) {
        this.keyName.setEnabled(isEnabled);
        this.multikey.setEnabled(isEnabled);
    }

    public void setInheritedKeyName(String name) {
        this.keyName.setText(name);
    }

    public void setIdentityTitle(String title) {
        showText(this.identityTitle, title);
    }

    public void setIdentityLabel(String label) {
        showText(this.identityLabel, label);
    }

    public void setIdentityName(String name) {
        // Null hides the login line; a name is placed into the login_name format first.
        showText(this.loginName, name == null ? null : getContext().getString(R.string.login_name, name));
    }

    public void setIdentityAttached(boolean isAttached) {
        // Exactly one of the two buttons is visible at any time.
        show(this.attachIdentity, !isAttached);
        show(this.detachIdentity, isAttached);
    }

    public void setUsernameVisible(boolean isVisible) {
        show(this.usernameBlock, isVisible);
    }

    public void setUsernameEnabled(boolean isEnabled) {
        this.username.setEnabled(isEnabled);
    }

    // An inherited value is the hint, under a label; otherwise the hint is the label.
    public void setInheritedUsername(String username) {
        this.username.setHint(username != null ? username : getContext().getString(R.string.username));
    }

    public void setUsernameHintExpandable(boolean isExpandable) {
        // An expandable hint hides the separate label above the field, leaving the hint to name
        // it.
        show(this.usernameLabel, !isExpandable);
    }

    public void setInheritedPassword(String password) {
        // The presenter passes the group's password masked or revealed; null puts back the field
        // label.
        this.password.setHint(password != null ? password : getContext().getString(R.string.password));
    }

    public void setPasswordHintExpandable(boolean isExpandable) {
        show(this.passwordLabel, !isExpandable);
    }

    public void setCredentialsMode(String credentialsMode) {
        this.modeSelector.setText(credentialsMode);
    }

    public void setInheritedCredentials(String groupTitle) {
        // The title must be non-null because isEmpty is called on it; an empty title hides the
        // line, any other is formatted into credentials_from.
        showText(this.credentialsFrom, groupTitle.isEmpty() ? null : getContext().getString(R.string.credentials_from, groupTitle));
    }

    public void setInheritedIdentity(String name) {
        showText(this.inheritedIdentity, name);
    }

    public void setInheritedIdentityName(String groupTitle) {
        // Always shows the line; the presenter calls this only when a group identity exists.
        showText(this.inheritedFrom, getContext().getString(R.string.inherited_from, groupTitle));
    }

    public void setDefaultIdentity(boolean isDefault) {
        // Enabled when the group's identity is the one in use, disabled when the host's own
        // credentials replace it.
        this.inheritedIdentity.setEnabled(isDefault);
    }

    // The inherited identity's icon: a lock for a vault identity, faint when overridden.
    public void setInheritedIdentityIconState(IdentityIconState state, boolean isLinked) {
        // A drawable id of 0 removes the icon; the other three drawable positions stay empty.
        this.inheritedIdentity.setCompoundDrawablesWithIntrinsicBounds(state == IdentityIconState.HIDDEN ? 0
                : isLinked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_menu_edit, 0, 0, 0);
        // Example: OVERRIDDEN draws the line at 0.4 alpha, every other state at full opacity.
        this.inheritedIdentity.setAlpha(state == IdentityIconState.OVERRIDDEN ? 0.4f : 1f);
    }

    public void setOnCredentialsModeSelectorCallback(CredentialsModeSelectorView.Callback callback) {
        this.modeSelector.setCallback(callback);
    }

    public void setOnMultikeyClickListener(OnClickListener listener) {
        this.multikey.setOnClickListener(listener);
    }

    public void setOnAttachIdentityButtonClickListener(OnClickListener listener) {
        this.attachIdentity.setOnClickListener(listener);
    }

    public void setOnDetachIdentityButtonClickListener(OnClickListener listener) {
        this.detachIdentity.setOnClickListener(listener);
    }

    public void setOnIdentityContainerClickListener(OnClickListener listener) {
        this.identityContainer.setOnClickListener(listener);
    }

    public void setOnAttachKeyButtonClickListener(OnClickListener listener) {
        this.attachKey.setOnClickListener(listener);
    }

    public void setOnDetachKeyButtonClickListener(OnClickListener listener) {
        this.detachKey.setOnClickListener(listener);
    }

    public void addUsernameTextChangedListener(Function1<? super Editable, Unit> listener) {
        TextViewKt.doAfterTextChanged(this.username, listener);
    }

    public void addPasswordTextChangedListener(Function1<? super Editable, Unit> listener) {
        TextViewKt.doAfterTextChanged(this.password, listener);
    }

    public void setOnRevealPasswordButtonClickListener(CompoundButton.OnCheckedChangeListener listener) {
        this.reveal.setOnCheckedChangeListener((button, isChecked) -> {
            // The field is unmasked or masked before the caller's listener runs, so the listener
            // sees it already in the new state; a null transformation shows plain text.
            this.password.setTransformationMethod(isChecked ? null : PasswordTransformationMethod.getInstance());
            listener.onCheckedChanged(button, isChecked);
        });
    }

    /**
     * Chosen by the presenter from whether an identity is attached: CREDENTIALS keeps the password
     * block, IDENTITY hides it.
     */
    public enum IdentityEditorMode {
        CREDENTIALS,
        IDENTITY
    }

    /**
     * HIDDEN means no group identity, ACTIVE means it is in use, OVERRIDDEN means the host's own
     * credentials replace it.
     */
    public enum IdentityIconState {
        HIDDEN,
        ACTIVE,
        OVERRIDDEN
    }
}
