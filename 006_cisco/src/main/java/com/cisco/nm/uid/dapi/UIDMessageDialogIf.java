package com.cisco.nm.uid.dapi;

/**
 * The dialog calls this with the return value when Yes, No, OK or Help closes it.
 */
public interface UIDMessageDialogIf {

    /**
     *
     * @param command int that indicates what button was clicked
     */
    public void userAction(int command);
}
