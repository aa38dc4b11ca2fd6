/*
 * Hosts a CriticalServicesGroup as a screen and keeps it in step with the circuits controller. The
 * constructor builds the group, waits for the controller to reach CONSTRUCTED, and registers a
 * listener on the CRITICAL_SERVICE_GUI channel that reloads the rows and reapplies the button
 * state. It then applies the button state once, based on whether box-to-box redundancy is enabled.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundancyChangeListenerIf;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class CriticalServicesNodeScreen extends GroupBD {

    Device device;

    GroupBD mainGroup;

    StringFieldBD name;

    StringFieldBD billingInfo;

    CircuitsController dm;

    ButtonBD buttons[];

    CriticalServicesGroup crtSvcGroup;
    RedundancyChangeListenerIf _listeners;
    boolean _isB2B;

    public CriticalServicesNodeScreen(Device deviceInstance)
    {
        device = deviceInstance;
        construct();

        dm = (CircuitsController) device.getModel(CircuitsController.class);
        try {
                    dm.waitForState(ModelState.CONSTRUCTED);
        } catch (Exception e){}

        setHelpTag("critical_services_main");

       // updateDetails runs before updateButtons because updateButtons selects row 0 of the
       // rebuilt table, or disables Delete when it is empty.
       _listeners =  new RedundancyChangeListenerIf(){
            public void refreshUI(){
               crtSvcGroup.updateDetails();
               crtSvcGroup.updateButtons(dm.isBox2BoxRedundancyEnabled());
            }
        };
        dm.addListener(_listeners,CircuitsController.CRITICAL_SERVICE_GUI);
        crtSvcGroup.updateButtons(dm.isBox2BoxRedundancyEnabled());
    }

    void construct()
    {
        crtSvcGroup = new CriticalServicesGroup(device);
        add(crtSvcGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).setInsets(0, 4, 0, 0));
    }


}
