package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.api.IEditControl;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButton;

/**
 * Radio button whose change state is a flag set by callers, not a comparison of the selection with
 * a saved value.
 */
public class IRadioButton extends JRadioButton 
    implements IEditControl {

    static final long serialVersionUID = 20050620123451L;

    boolean hasDataChanged = false;

    protected Object ctrlData = null;  // optional user data

    protected Object dataAttr = null;  // optional user data attribute

    /**
     * Sets visibility status of this control
     * @param show The visibility status to set
     */
    public void setVisible(boolean show) {
        super.setVisible(show);
    }

    /**
     * Returns the name of this control
     * @return String object representing the name of this control
     */
    public String getName() {
        String name = super.getName();
        // With no component name, the button label stands in as the name, so groups can match
        // buttons by their text.
        if ((name != null) && (name.length() > 0)) return name;
        else return getText();
    }

    /**
     * Clears all text content from this control
     */
    public void clearContent() {
        super.setSelected(false);
        resetDataStatus(false);
    }

    /**
     * Sets the object data as text content to this control
     * @param dispContent The object to set to this control
     */
    public boolean setContent(Object dispContent) {
        if (dispContent == null) {
            super.setSelected(false);
        } else {
            // Only the text "true" in any case selects the button; anything else, such as "yes" or
            // "1", clears it.
            super.setSelected(dispContent.toString().compareToIgnoreCase("true") == 0);
        }
        // Resetting after the selection change, so loading content never marks the button as
        // changed.
        resetDataStatus(false);
        return true;
    }

    /**
     * Returns the text content of this control
     * @return String object of the content of this control
     */
    public Object getContent() {
        // Returns the label when selected and an empty string otherwise, so callers always get a
        // String.
        if (this.isSelected()) return this.getText();
        else return "";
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
        // Passing true forces the control to report a change; false clears it.
        hasDataChanged = isDirty;
    }

    /**
     * Returns whether the data value of this control has changed since resetDataStatus()
     * is called.
     * @return true if data has changed, false otherwise.
     */
    public boolean isDataChanged() {
        return this.isEnabled() && hasDataChanged;
    }

    /**
     * Sets object data to this control and marks the data as changed
     * @param cData user supplied object data of this control
     */
    public void setControlData(Object cData) {
        ctrlData = cData;
        // Attaching user data counts as a change here, unlike the other controls in this package.
        hasDataChanged = true;
    }

    /**
     * Returns this control's data
     * @return user supplied object data of this control
     */
    public Object getControlData() {
        return ctrlData;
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

    /** Creates new Radiobutton with no text */
    public IRadioButton() {
        super();
    }

    /** Creates new Radiobutton with text */
    public IRadioButton(String text) { 
        super(text);
    }

    /** Creates new Radiobutton with an action */
    public IRadioButton(Action act) {
        super(act);
    }

    /** Creates new Radiobutton with icon */
    public IRadioButton(Icon icon) {
        super(icon);
    }

    /** Creates new Radiobutton with text and icon */
    public IRadioButton(String text, Icon icon) {
        super(text, icon);
    }

} // end class IRadioButton.java
