package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic;

import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;

/*
 * creates the dialog on a separate thread, so that dialog creation
 * doesn't block the UI thread.
 */
public class DlgLaunchThread
    extends Thread
    implements Serializable
{

  /*
   * device context used to create the dialog
   */
  DeviceContext dc;

  /*
   * random number used for identifying the threads
   */
  int sID;

  /*
   * stores reference to the DialogDD created by the new thread
   */
  public DialogDD dd = null;

  /*
   * constructor
   */
  public DlgLaunchThread(DeviceContext dc, int randNum)
  {
    this.dc = dc;
    // The ID lets the dialog creation be matched with the session and cancel flags kept for the
    // same ID.
    this.sID = randNum;
  }

  /**
   * Runs Dialog_VlanSer.create with this thread's context and ID; on failure dd stays null, and
   * the Throwable is only printed, so callers must check dd.
   */
  public void run()
  {
    try
    {
      /*
       * launches the dialog
       */
      dd = Dialog_VlanSer.create(dc, sID);
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
  }

}
