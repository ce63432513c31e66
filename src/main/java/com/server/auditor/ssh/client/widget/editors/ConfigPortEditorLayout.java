/*
 * Builds a vertical stack of label, editable field and inherited-from line in code, and exposes
 * setters for each, a raw text getter and a text-change hook on the field.
 */
package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigPortEditorLayout extends LinearLayout {
    private final TextView label;
    private final EditText editText;
    private final TextView inheritedFrom;

    public ConfigPortEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(this.label = new TextView(context));
        addView(this.editText = new EditText(context));
        addView(this.inheritedFrom = new TextView(context));
        // The inherited-from line always carries port_inherited_from; the field's id comes from
        // setupEditText instead.
        this.inheritedFrom.setId(R.id.port_inherited_from);
    }

    public void setPortLabel(int label) {
        this.label.setText(label);
    }

    public void setupEditText(boolean isNumeric, int id) {
        this.editText.setId(id);
        // False leaves the field's current input type unchanged rather than resetting it to text.
        if (isNumeric) {
            this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    public void setHint(String hint) {
        this.editText.setHint(hint);
    }

    public void setInheritGroupTitle(String groupTitle) {
        // Null clears the line's text but leaves the view in place; a title is formatted into
        // inherited_from.
        this.inheritedFrom.setText(groupTitle == null ? null : getContext().getString(R.string.inherited_from, groupTitle));
    }

    public String getPort() {
        // Returns the raw text, possibly empty, with no parsing or range check.
        return this.editText.getText().toString();
    }

    public void setPort(String port) {
        this.editText.setText(port);
    }

    public void addPortTextChangedListener(Function1<? super Editable, Unit> listener) {
        TextViewKt.doAfterTextChanged(this.editText, listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // LinearLayout does not pass its enabled state to its children, so the field is switched
        // here as well.
        this.editText.setEnabled(enabled);
    }
}
