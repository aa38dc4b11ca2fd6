package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.api.IEditControl;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.JPasswordField;

/**
 * IPasswordField overwrites JPasswordField, implement IEditControl interface.
 */
public class IPasswordField extends JPasswordField implements IEditControl {

    static final long serialVersionUID = 20050620123451L;

    protected String initText = null;  // holds the text displayed on this control when first created

    protected Object ctrlData = null;  // optional user data

    protected Object dataAttr = null;  // optional user data attribute

    /**
     * Sets the enable state to this control
     * @param enable the enable state
     */
    public void setEnabled(boolean enable) {
        // Only the editable flag and background change; super.setEnabled is never called, so
        // isEnabled() stays true and focus and selection still work.
        setEditable(enable);
        setBackground(enable ? Color.white : SystemColor.control);
    }

    /**
     * Sets the object data as text content to this control
     * @param obj the object to set
     */
    public void setText(Object obj) {
        // A null object shows as an empty field rather than the text "null".
        setText((obj == null) ? "" : obj.toString()); //$NON-NLS-1$
    }

    /**
     * Sets the string data as text content to this control
     * @param text the String object to set to this control
     */
    public void setText(String text) {
        // Only the first non-null text becomes the baseline, so later setText calls count as edits
        // until resetDataStatus is called.
        if ((initText == null) && (text != null)) {
            initText = text;
        }
        super.setText(text);
    }

    /**
     * Selects all text content from this control (no copy to clip)
     */
    public void setSelectAll() {
        setSelectionStart(0);
        // The selection end is clamped to the password length; the characters are read but never
        // copied to the clipboard.
        if (this.getPassword() != null) {
            setSelectionEnd(this.getPassword().length); 
        }
    }

    /**
     * Sets visibility status of this control
     * @param show The visibility status to set
     */
    public void setVisible(boolean show) {
        super.setVisible(show);
    }

    /**
     * Clears all text content from this control
     */
    public void clearContent() {
        super.setText(""); //$NON-NLS-1$
        resetDataStatus(false);
    }

    /**
     * Sets the object data as text content to this control
     * @param dispContent The object to set to this control
     */
    public boolean setContent(Object dispContent) {
        // The baseline is taken before the new text is set, so right after setContent the control
        // reports a change if the text differs from what was shown before.
        resetDataStatus(false);
        if (dispContent == null) {
            setText(""); //$NON-NLS-1$
        } else {
            setText(dispContent.toString());
        }
        return true;
    }

    /**
     * Returns the text content of this control
     * @return String object of the content of this control
     */
    public Object getContent() {
        // Turns the char array into a String; the password then lives on in an immutable string.
        return String.valueOf(getPassword());
    }

    /**
     * Enable/disable this control
     * @param enable The enable status to set
     */
    public void enableControl(boolean enable) {
        setEnabled(enable);
    }

    /**
     * Returns whether this control is enable/disabled
     * @return true if this control is enabled, false otherwise.
     */
    public boolean isControlEnabled() {
        return isEnabled();
    }

    /**
     * Resets data changed status of this control
     * @param isDirty Reset data changed status if true, false if resets data value.
     */
	public void resetDataStatus(boolean isDirty) {
        if (isDirty) {
            // Appending a marker the field text cannot end up equal to unless typed, so
            // isDataChanged reports true until the next reset.
            initText = String.valueOf(getPassword()) + " `";
        } else {
            initText = String.valueOf(getPassword());
        }
	}

    /**
     * Returns whether the data value of this control has changed since resetDataStatus()
     * is called.
     * @return true if data has changed, false otherwise.
     */
    public boolean isDataChanged() {
        // A null baseline means nothing was ever set, which counts as unchanged; a disabled
        // control never reports a change.
        if (isEnabled() && 
            (initText != null) && 
            !String.valueOf(getPassword()).equals(initText)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns this control's data
     * @return user supplied object data of this control
     */
    public Object getControlData() {
        return ctrlData;
    }

    /**
     * Sets object data to this control 
     * @param cData user supplied object data of this control
     */
    public void setControlData(Object cData) {
        ctrlData = cData;
    }

    /**
     * Sets this control's attribute such as suggested column width, column name, type etc.
     * @param cAttr the object attribute of this control
     */
    public void setControlAttribute(Object cAttr) {
        dataAttr = cAttr;
    }

    /**
     * Returns this control's attribute such as suggested column width, column name, type etc.
     * @return the object attribute of this control
     */
    public Object getControlAttribute() {
        return dataAttr;
    }

} // end class IPasswordField
