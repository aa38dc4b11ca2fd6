package com.cisco.nm.uid.base;

import java.awt.Color;

/**
 * Blueprint of a Dialog Window and is a subclass of GroupBD
 */
@SuppressWarnings({ "serial","unchecked", "unchecked" })
 public class DialogBD extends GroupBD {
     /** Dialog title string */
    public String _title;
    public MenuBD _toolbar;
    public ButtonBD[] _buttons;
    public boolean _isModal = true;
    public boolean _isResizable = false;
    // Holds the last button outcome: NO_ACTION (-1) until doOK or doCancel runs. doApply and
    // doHelp leave it as it is.
    int _actionVal = -1;
    public static final int OK_CLICKED = 0;
    public static final int CANCEL_CLICKED = 1;
    public static final int NO_ACTION = -1;
    /** Default constructor */
     public DialogBD() { }

    public int getAction() {
        return _actionVal;
    }

    /**
     * Opens a dialog box. A dialog could be modal or non-modal
     */
     public void open(boolean b) {
         // Modality is stored before open() so the engine reads the requested mode. Plain open()
         // uses the current flag, which defaults to modal.
         _isModal = b;
         open();
     }
     /**
      * This method will preserve the dialog
      */
     public void preserveDialog(boolean b) {
         preserve(b);
     }
    public void open() {
        getEngineIf().openDialog(this);
    }

    /**
     * This method will close the dialog
     */
    public void close() {
        getEngineIf().close(this);
    }

    /**
     *  This method performs the OK function
     */
    public void doOK() {
        // Set before the engine handles OK, so getAction() already reports OK_CLICKED while the
        // engine runs.
        _actionVal = OK_CLICKED;
        getEngineIf().doOK(this);
    }

    /**
     *  This method performs the Apply function
     */
    public void doApply() {
        getEngineIf().doApply(this);
    }

    /**
     * This method performs the Cancel function
     */
    public void doCancel() {
        // Set before the engine handles Cancel, so getAction() reports CANCEL_CLICKED during that
        // call.
        _actionVal = CANCEL_CLICKED;
        getEngineIf().doCancel(this);
    }

    /**
     * This method performs the Help function
     */
    public void doHelp() {
        getEngineIf().doHelp(this);
    }

    /**
     * Sets the Dialog to be Resizable or not
     */
    public void setResizable(boolean b)
    {
        // Only stores the flag; this method makes no engine call.
        _isResizable = b;
    }

    /**
     * this method is used to set backgound color
     */
    public void setBgColor(Color color) {
        // Only stores the colour; this method makes no engine call.
        _bgColor = color;
    }

    /**
     * This method is used for setting busy cursor
     */
    public void setBusyCursor(boolean b) {
        getEngineIf().setBusyCursor(this, b);
    }

    /**
    * This method will return a component if it is found in dialog or one of its subpanels
     */
    public ComponentBD getComponent(String label) {
        // Buttons are searched before the group's own components, so a match in a button wins over
        // a component with the same label.
        if(_buttons != null) {
            for(int i = 0; i < _buttons.length; i++)
            {
                if(_buttons[i] != null)
                {
                    if(_buttons[i].getComponent(label) != null)
                        return (ComponentBD)_buttons[i];                }
            }
        }
        // Falls back to the group search when there are no buttons or no button matches.
        return super.getComponent(label);
    }
}
