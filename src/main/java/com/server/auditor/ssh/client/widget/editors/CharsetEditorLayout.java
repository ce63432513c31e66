/*
 * Shows the charset as one formatted line, naming the group it comes from when there is one, and
 * forwards clicks to a CharsetActionsListener.
 */
package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

import listeners.CharsetActionsListener;

public final class CharsetEditorLayout extends TextView {

    public CharsetEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCharsetForUI(String charset, String inheritedFrom) {
        // Both formats get the group title; with null the plain format leaves that extra argument
        // unused.
        setText(getContext().getString(inheritedFrom == null ? R.string.config_value : R.string.config_value_inherited,
                getContext().getString(R.string.charset), charset, inheritedFrom));
    }

    public void setCharsetActionsListener(CharsetActionsListener listener) {
        setOnClickListener(view -> listener.onCharsetClick());
    }
}
