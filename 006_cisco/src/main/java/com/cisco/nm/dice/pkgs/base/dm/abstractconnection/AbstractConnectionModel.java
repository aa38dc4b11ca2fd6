package com.cisco.nm.dice.pkgs.base.dm.abstractconnection;

import com.cisco.nm.dice.AbstractModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.lib.cmdsvc.Protocol;

/**
 * Model Controller class to keep track of the connection for other modules
 * which require CLI.
 *
 */
public class AbstractConnectionModel extends AbstractModelController {

    public Protocol _protocol;
    boolean _connected;

    public AbstractConnectionModel() {
    }

    /**
     * This is one-way; nothing in this class clears _connected.
     */
    public void setConnected() {
        _connected = true;
    }

    /**
     * Blocks until the model reaches CONSTRUCTED, so callers never see a value read too early.
     */
    public boolean isConnected() throws Exception {
        waitForState(ModelState.CONSTRUCTED);
        return _connected;
    }

}
