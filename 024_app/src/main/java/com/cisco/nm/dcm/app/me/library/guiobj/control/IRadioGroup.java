package com.cisco.nm.dcm.app.me.library.guiobj.control;

import com.cisco.nm.dcm.app.me.library.api.IEditControl;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JButton;

/**
 * IRadioGroup is just the borrow of ButtonGroup to group implementation
 * of mulitple RadioButtons (or any version of AbstractButton)
 */
public class IRadioGroup extends ButtonGroup implements IEditControl {

    static final long serialVersionUID = 20050620123451L;

    ButtonModel initBM = null;

    protected Object ctrlData = null;  // optional user data

    protected Object dataAttr = null;  // optional user data attribute

    protected boolean isEnabled = true;

    protected String name = "";

    /**
     * Selects/unselects a button based on a model
     * @param bm A buttonModel to associate with this button
     * @param select Selected status if true, unselect otherwise.
     */
    public void setSelected(ButtonModel bm, boolean select) {
        // Every explicit selection also becomes the baseline, so a programmatic select never reads
        // as a user change.
        initBM = bm;
        super.setSelected(bm, select);
    }

    /**
     * Returns name of this group
     * @return A String object representing name of this group
     */
    public String getName() {
        return name;
    }

    /**
     * Sets name for this group
     * @param name A String representing name to set to this group
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets object data to this control 
     * @param cData user supplied object data of this control
     */
    public void setControlData(Object cData) {
        ctrlData = cData;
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

    /**
     * Clear content of this group
     */
    public void clearContent() {
        AbstractButton btn = null;
        // Each button is cleared one at a time; the group's own selection model is not cleared
        // through ButtonGroup.
        for (int b = 0; b < buttons.size(); b++) {
            btn = buttons.get(b);
            btn.setSelected(false);
        }
        resetDataStatus(false);
    }

    /**
     * Tries to display the current selected content
     * @return N/A
     */
    public boolean setContent(Object dispContent) {
        AbstractButton btn = null;
        for (int b = 0; b < buttons.size(); b++) {
            btn = buttons.get(b);
            String btnName = btn.getName();
            // Buttons are matched by getName(), so for IRadioButton an unset name falls back to
            // the label; a null or unmatched value deselects every button.
            if (btnName != null && btnName.equals(dispContent)) {
                btn.setSelected(true);
            } else {
                btn.setSelected(false);
            }
        }
        resetDataStatus(false);
        return true;
    }

    /**
     * Returns current content
     * @return The content display of this group
     */
    public Object getContent() {
        AbstractButton btn = null;
        for (int b = 0; b < buttons.size(); b++) {
            btn = buttons.get(b);
            if(btn.isSelected()) {
                // The first selected button wins; a group with none selected returns an empty
                // string, not null.
                return btn.getName();
            }
        }
        return "";
    }

    /**
     * This method is just a fake for setting visible
     * @param show Visibility flag (true if visible, false otherwise.)
     */
    public void setVisible(boolean show) {
        AbstractButton btn = null;
        for (int b = 0; b < buttons.size(); b++) {
            btn = buttons.get(b);
            btn.setVisible(show);
        }
    }

    /**
     * Enable/disable this control
     * @param enable The enable status to set
     */
    public void enableControl(boolean enable) {
        isEnabled = enable;
        AbstractButton btn = null;
        for (int b = 0; b < buttons.size(); b++) {
            btn = buttons.get(b);
            btn.setEnabled(enable);
        }
    }

    /**
     * Returns whether this control is enable/disabled
     * @return true if this control is enabled, false otherwise.
     */
    public boolean isControlEnabled() {
        return isEnabled;
    }

    /**
     * Resets data changed status of this control
     * @param isDirty Reset data changed status if true, false if resets data value.
     */
    public void resetDataStatus(boolean isDirty) {
        if (isDirty) {
            // A new model matches no button in the group, so any current selection reads as
            // changed.
            initBM = new JButton().getModel();
        } else {
            // A null baseline makes isDataChanged false until a selection is made through
            // setSelected.
            initBM = null;
        }
    }

    /**
     * Returns whether the data value of this control has changed since resetDataStatus()
     * is called.
     * @return true if data has changed, false otherwise.
     */
    public boolean isDataChanged() {
        // A group with nothing selected never reports a change.
        return (initBM != null) && (this.getSelection() != null) &&
               !this.getSelection().equals(initBM);
    }

} // end IRadioGroup class
