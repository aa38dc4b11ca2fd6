/*
 * Test model that, when registered, marks itself constructed, waits for the device, adds two L3/L4
 * class maps to the MPC model, and generates, logs and delivers a delivery. It then ends the JVM
 * with status 0, or with status 1 after any exception.
 */
package com.cisco.nm.dice.pkgs.itascamgr;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.mpc.dm.AbstractMPCModel;
import com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap;
import com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType;
import com.cisco.nm.dice.transport.Delivery;
import com.cisco.nm.util.DefaultProgress;
import com.cisco.nm.util.Log;

public class TestDriverModel extends ModelController {

    private void modify() throws Exception {
        AbstractMPCModel _abstractMPCModel = (AbstractMPCModel)_device.getModel(AbstractMPCModel.class);
        _abstractMPCModel.waitForState(ModelState.CONSTRUCTED);
        
        // The current time in milliseconds makes both names new on each run, so neither put reuses
        // a name from an earlier run.
        String t = "" + System.currentTimeMillis();
        ClassMap cm1 = new ClassMap("hello" + t, FeatureType.L3_L4_Classification, MatchType.match_all);
        cm1._descr = "This is a L3_L4 Classmap";
        _abstractMPCModel._classMaps.put(cm1._name, cm1);
        
        ClassMap cm2 = new ClassMap("hello2" + t, FeatureType.L3_L4_Classification, MatchType.match_any);
        cm2._descr = "This is a L3_L4 Classmap for LoadBalancing";
        _abstractMPCModel._classMaps.put(cm2._name, cm2);
    }

    public void init() throws Exception {

        try {
            changeState(ModelState.CONSTRUCTED);
            _device.waitForConstruction();

            Log.println("making modifications");

            modify();

            Delivery dlv = _device.generateDelivery();

            Log.println("delivery:\n" + dlv.getPView().toHtml());
            Log.println("delivering...");

            dlv.deliver(new DefaultProgress());

        }

        catch (Exception ex) {
            // Any failure while waiting, modifying, generating or delivering ends up here and
            // stops the process before the exit with status 0 is reached.
            ex.printStackTrace();

            System.exit(1);

        }
        // exit status tells the caller whether the delivery succeeded
        System.exit(0);
    }

}
