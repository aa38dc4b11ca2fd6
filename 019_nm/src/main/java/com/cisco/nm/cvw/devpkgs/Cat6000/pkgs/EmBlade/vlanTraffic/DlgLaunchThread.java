/*
 * Thread that builds a Dialog_VlanV for a device context and session number and keeps the result
 * in the public field dd. PollThread watches isAlive and reads dd once the thread has ended.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanTraffic;

import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog.Dialog_VlanV;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;

public class DlgLaunchThread extends Thread
        implements Serializable
{

    public DlgLaunchThread(DeviceContext dc, int randNum)
    {
        dd = null;
        this.dc = dc;
        sID = randNum;
    }

    public void run()
    {
        try
        {
            // If create throws, dd stays null.
            dd = Dialog_VlanV.create(dc, sID);
        }
        catch(Exception e) { }
    }

    public DialogDD dd;
    DeviceContext dc;
    int sID;
}
