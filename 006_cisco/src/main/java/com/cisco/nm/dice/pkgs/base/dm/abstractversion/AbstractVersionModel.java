/*
 * Holds a device's IOS version string, set once, and lets readers block until it is set.
 * setIosVersion stores the value and moves the model to CONSTRUCTED; getIosVersion waits for that
 * state before reading.
 */
package com.cisco.nm.dice.pkgs.base.dm.abstractversion;

import com.cisco.nm.dice.AbstractModelController;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;

/**
 * Module of Device Model Controller class to keep track of the IOS version for
 * other modules.
 *
 */
public class AbstractVersionModel extends AbstractModelController {

    public String _iosVersion;

    public AbstractVersionModel() {
    }

    public void setIosVersion(String iosVersion) {
        // A second call throws, even with the same value; a first call with null leaves the field
        // null, so a later call is still allowed.
        if (_iosVersion != null)
            throw new RuntimeException("IOS version already set");

        if (Env.verbose)
            Log.println("IOS version set to " + Str.quoted(iosVersion) + " by " + Log.getCaller(1));
        // The field is assigned before changeState, so a reader released by waitForState sees the
        // stored value.
        _iosVersion = iosVersion;
        changeState(ModelState.CONSTRUCTED);
    }

    public String getIosVersion() throws Exception {
        waitForState(ModelState.CONSTRUCTED);
        return _iosVersion;
    }

}
