/*
 * Asks the user for confirmation before opening a service blade's own device manager whenever the
 * blade's device reports undelivered changes, then launches the blade manager. Both overloads
 * follow the same path: check hasDelivery on the blade's device, optionally show a yes/no question
 * on the engine's main frame, and call launchBladeManager unless the user answers no. They differ
 * only in where the dialog title comes from.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KIDS;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KNAM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KSSL;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.Engine;

public class Util 
{
    /**
     * Picks the dialog title from the blade's runtime type, so callers need not know which kind of
     * module they hold.
     */
    public static void launchDeviceManager(Blade b) throws DiceException {
        String title = "Launch Device Manager Warning";
        
        // The first matching instanceof wins, and any blade type not listed keeps the generic
        // title. FwContext and C6KFWSM both map to the same PIX title.
        if (b instanceof C6KCSM)
            title = "Launch CVDM-CSM Warning";
        else if(b instanceof FwContext)
            title = "Launch PIX Device Manager Warning";
        else if (b instanceof C6KFWSM)
            title = "Launch PIX Device Manager Warning";
        else if (b instanceof C6KNAM)
            title = "Launch NAM Device Manager Warning";
        else if (b instanceof C6KIDS)
            title = "Launch IDS Device Manager Warning";
        else if (b instanceof C6KSSL)
            title = "Launch CVDM-SSLSM Warning";
        else if (b instanceof C6KVPN)
            title = "Launch CVDM-VPNSM Warning";
        else if (b instanceof C6KWLSM)
            title = "Launch WLSE Warning";
        else if (b instanceof C6KWebVPN)
            title = "Launch CVDM-WebVPN Warning";
        
        // The question is shown only when hasDelivery is true; otherwise the manager launches at
        // once with no prompt.
        if (b.getServices()._device.hasDelivery())
        {
            int rVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                                                        Engine.getInstance().getMainFrame(),
                                                        title,
                                                        "You have made changes to the device configuration" +
                                                        " during this CVDM session. These changes will not" +
                                                        " be visible within the device manager until you" +
                                                        " deliver them and then launch the device manager.\n\n" +
                                                        "Do you want to continue launching the device manager" +
                                                        " without delivering your configuration changes?");
            // Only NO_CLICKED cancels; any other value returned by the dialog falls through to the
            // launch.
            if (rVal == UIDMessageDialog.NO_CLICKED)
                return;
        }
        // A DiceException from the launch is not caught here but propagates to the caller, which
        // decides how to report it.
        b.launchBladeManager();        
    }

    /**
     * Same confirm-then-launch flow as the overload above, except the caller supplies the dialog
     * title instead of having it chosen by blade type.
     */
    public static void launchDeviceManager(Blade b, String errTitle) throws DiceException {
        if (b.getServices()._device.hasDelivery())
        {
            int rVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
                                                        Engine.getInstance().getMainFrame(),
                                                        errTitle,
                                                        "You have made changes to the device configuration" +
                                                        " during this CVDM session. These changes will not" +
                                                        " be visible within the device manager until you" +
                                                        " deliver them and then launch the device manager.\n\n" +
                                                        "Do you want to continue launching the device manager" +
                                                        " without delivering your configuration changes?");
            if (rVal == UIDMessageDialog.NO_CLICKED)
                return;
        }
        b.launchBladeManager();        
    }

}
