package com.cisco.nm.uid.base;

import java.net.URL;

/**
* Wizard BCCLC.
*
*/

public class WizardBD extends com.cisco.nm.uid.base.ComponentBD {

    /**
     * Title displayed on the wizard windowns.
     *
     */
    
    public String _title;
    
    /**
     * Image used on the wizard pages.
     *
     */
    
    public URL _image;
    
    public WizardPageBD _firstPage;
    
    public ButtonBD[] _buttons;
    
    /**
     * specifies whether the Wizard is modal or not.
     *  default is true.
     */
    public boolean _isModal = true;
    
    /**
     * specifies whether the Wizard is resizable or not.
     *  default is false.
     */
    public boolean _isResizable = false;

    
    public java.util.Hashtable _clientSize;
    
    /**
     * used to set the size of the wizard window.
     */
    public java.awt.Dimension _size;
    
    /**
     * Records the last button action; it stays NO_ACTION until one of the do* methods runs.
     */
    int _actionVal = NO_ACTION;
    
    /**
     * Action codes returned by getAction.
     */
    static public final int FINISH_CLICKED = 0;
    static public final int CANCEL_CLICKED = 1;
    static public final int HELP_CLICKED = 2;
    static public final int NEXT_CLICKED = 3;
    static public final int BACK_CLICKED = 4;
    static public final int NO_ACTION = -1;

    public int getAction() {
        return _actionVal;
    }

    public WizardPageBD setFirstPage(WizardPageBD p) {
        return (_firstPage = p);
    }

    public void open() {
        getEngineIf().openDialog(this);
    }
    
    public void setSize(int width, int height) {
    	_size = new java.awt.Dimension(width, height);
    }
    
    /**
     * Per-client sizes are kept apart from _size, and the table is created on first use.
     */
    public void setSize(ClientType client, int width, int height) {
    	if (_clientSize == null)
    		_clientSize = new java.util.Hashtable();
    	_clientSize.put(client, new java.awt.Dimension(width, height));
    }

    public void close() {
    	getEngineIf().close(this);    
    }
    
    public void doBack() {
        // The action is recorded before the engine call, so getAction already reports it while
        // that call runs.
        _actionVal = BACK_CLICKED;
        getEngineIf().doBack(this);
    }

    public void doNext() {
    	// Validation is on by default.
    	doNext(true);
    }

    public void doNext(boolean doValidate) {
        _actionVal = NEXT_CLICKED;
        getEngineIf().doNext(this, doValidate);
    }

    public void doCancel() {
        _actionVal = CANCEL_CLICKED;
        getEngineIf().doCancel(this);
    }

    public void doHelp() {
        _actionVal = HELP_CLICKED;
        getEngineIf().doHelp(this);
    }

    public void doFinish() {
        _actionVal = FINISH_CLICKED;
        getEngineIf().doFinish(this);

    }

    public WizardPageBD getCurrentWizardPage() {
            return(getEngineIf().getCurrentWizardPage(this));

    }
    
    public void setResiable(boolean b) {
    	_isResizable = b;
    }


    /**
     * Allows the setting of the mouse cursor within the dialog
     * put object on WAIT cursor during long operations in the action
     * @param b  on/off
     */
    public void setBusyCursor(boolean b) {
       getEngineIf().setBusyCursor(this,b);
    }

    
    /**
     * Buttons are searched before the base lookup, and the matching button itself is returned
     * rather than the component it found; null entries are skipped.
     */
    public ComponentBD getComponent(String label) {
        if(_buttons != null) {
	       for(int i = 0; i < _buttons.length; i++) {
	           if(_buttons[i] == null)
	        	   continue;
	           if(_buttons[i].getComponent(label) != null)
	        	   return _buttons[i];
	        }
        }
        return super.getComponent(label);
    }
}
