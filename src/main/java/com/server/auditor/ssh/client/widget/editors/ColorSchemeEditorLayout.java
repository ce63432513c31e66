/*
 * Shows the color scheme as one formatted line whose label depends on whether a group or a host is
 * edited, and forwards clicks to a ColorSchemeActionsListener.
 */
package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

import listeners.ColorSchemeActionsListener;

public final class ColorSchemeEditorLayout extends TextView {
    /**
     * Read only when the text is built, so setIsGroupEditor takes effect on the next
     * setColorSchemeName call.
     */
    private int label = R.string.color_scheme;

    public ColorSchemeEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorSchemeName(String colorScheme, String inheritedFrom) {
        setText(getContext().getString(inheritedFrom == null ? R.string.config_value : R.string.config_value_inherited,
                getContext().getString(this.label), colorScheme, inheritedFrom));
    }

    // A group's scheme is the default of its hosts.
    public void setIsGroupEditor(boolean isGroupEditor) {
        this.label = isGroupEditor ? R.string.group_color_scheme : R.string.color_scheme;
    }

    public void setColorSchemeActionsListener(ColorSchemeActionsListener listener) {
        setOnClickListener(view -> listener.onColorSchemeClick());
    }
}
