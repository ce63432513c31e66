/*
 * View binding for the ssh_config_editor layout. inflate builds the view tree, and the private
 * constructor looks up each child by id exactly once and exposes it as a public final field. The
 * fields cover a telnet section (header, title, switch, expandable container, and the port,
 * identity, color scheme and charset editors) plus a save button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.editors.CharsetEditorLayout;
import com.server.auditor.ssh.client.widget.editors.ColorSchemeEditorLayout;
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout;
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout;

public final class SshConfigEditorBinding {
    private final View rootView;
    public final View telnetHeader;
    public final TextView telnetTitle;
    public final CompoundButton telnetSwitch;
    public final View expandableTelnet;
    public final ConfigPortEditorLayout telnetConfigPortEditorLayout;
    public final IdentityEditorLayout telnetIdentityEditorLayout;
    public final ColorSchemeEditorLayout telnetColorSchemeEditorLayout;
    public final CharsetEditorLayout telnetCharsetEditorLayout;
    public final Button saveButton;

    /**
     * Lookups run only here, so reading a field later costs nothing. findViewById yields null for
     * an id that the inflated layout does not contain.
     */
    private SshConfigEditorBinding(View rootView) {
        this.rootView = rootView;
        this.telnetHeader = rootView.findViewById(R.id.telnet_header);
        this.telnetTitle = rootView.findViewById(R.id.telnet_title);
        this.telnetSwitch = rootView.findViewById(R.id.telnet_switch);
        this.expandableTelnet = rootView.findViewById(R.id.expandable_telnet);
        this.telnetConfigPortEditorLayout = rootView.findViewById(R.id.telnet_config_port_editor_layout);
        this.telnetIdentityEditorLayout = rootView.findViewById(R.id.telnet_identity_editor_layout);
        this.telnetColorSchemeEditorLayout = rootView.findViewById(R.id.telnet_color_scheme_editor_layout);
        this.telnetCharsetEditorLayout = rootView.findViewById(R.id.telnet_charset_editor_layout);
        this.saveButton = rootView.findViewById(R.id.save_button);
    }

    /**
     * Returns the inflated layout root, the same view the fields were looked up in.
     */
    public View getRoot() {
        return this.rootView;
    }

    public static SshConfigEditorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot means parent only supplies layout parameters. The view is
        // not added to parent, so the caller must add getRoot() to a container itself.
        return new SshConfigEditorBinding(inflater.inflate(R.layout.ssh_config_editor, parent, false));
    }
}
