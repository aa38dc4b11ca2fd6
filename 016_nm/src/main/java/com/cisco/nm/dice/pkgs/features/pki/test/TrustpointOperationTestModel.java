/*
 * Waits until the connection model is CONSTRUCTED, points the device's CLI parser at a fixed
 * version and the PKI grammar path, runs the trustpoint authenticate test on the device context,
 * then reports itself CONSTRUCTED.
 */
package com.cisco.nm.dice.pkgs.features.pki.test;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointOperation;
import com.cisco.nm.util.Log;

public class TrustpointOperationTestModel
        extends ModelController {
    /**
     * Connection model for this device.
     */
    public transient AbstractConnectionModel _connModel;

    /**
     * Initialize the TrustpointOperationTestModel.
     */
    public void init()
            throws Exception {
        // Wait for the ConnectionModel to be initialized.
        _connModel.waitForState(ModelState.CONSTRUCTED);
        _device._dc.getCliContext().setCliParserInfo(
                "12.3(7)",
                "/com/cisco/nm/dice/pkgs/features/pki/grammar/");

        test();
        // Test exceptions are caught and logged inside test(), so this state change is reached
        // even when the test fails.
        changeState(ModelState.CONSTRUCTED);
    }

    void test() {
        try {
            TrustpointOperation.testAuthenticate(_device._dc);
        } catch (Exception e) {
            Log.printStackTrace(e);
        }
    }
}
