/*
 * Waits for a DlgLaunchThread, refreshing the given dialog every 2000 ms while that thread is
 * alive, then closes the dialog. Unless the session's cancel flag is set for (ipaddress, sID), it
 * then opens the dialog the launch thread built.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanTraffic;

import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;

import java.io.Serializable;

public class PollThread extends Thread
        implements Serializable
{

    public PollThread(DialogIf dd, DlgLaunchThread launchThread, String ipaddress, int randNum)
    {
        this.launchThread = null;
        sInfo = new SessionInfo();
        this.ipaddress = "";
        this.dd = dd;
        this.launchThread = launchThread;
        this.ipaddress=ipaddress;
        sID= randNum;
    }

    public void run()
    {
        try
        {
            while(launchThread != null && launchThread.isAlive())
            {
                dd.refresh();
                Thread.sleep(2000);
            }
            dd.close();
        }
        catch(Exception ex)
        {
            // If a refresh or the sleep throws, this joins the launch thread before closing, so
            // launchThread.dd is final when checked below.
            try
            {
                if(launchThread != null) launchThread.join();
            }
            catch(Exception e) {}
            try
            {
                dd.close();
            }
            catch(Exception e) {}
        }
        try
        {              
             // Runs after either path above, so a cancelled session never opens the built dialog.
             boolean isCancel = sInfo.checkCancelFlag(ipaddress,sID);
             if(!isCancel)
             {
               Device.openDialog(launchThread.dd, false);

             }
        }
        catch(Exception ex) {}
    }

    public DialogIf dd;
    DlgLaunchThread launchThread;
    SessionInfo sInfo;
    String ipaddress;
    int sID;
}
