/*
 * Runs beside a DlgLaunchThread, refreshing the given dialog every two seconds while that thread
 * is alive and closing it when the thread ends. It then reads the cancel flag for its address and
 * session id, clears that key's cancel, first-time and status entries, and opens the launch
 * thread's dialog only when no cancel was recorded, modal when isModel is true.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.StatusInfo;

import java.io.Serializable;

public class PollThread extends Thread implements Serializable
{
public DialogIf dd;
boolean isModel = false;
DlgLaunchThread launchThread = null;
SessionInfo sInfo = new SessionInfo();
StatusInfo statInfo = new StatusInfo();

int sid;
String ipAdd = "";

	public PollThread( DialogIf dd, DlgLaunchThread launchThread, String ipaddress, int sID)
	{
		this.dd = dd;
		this.launchThread = launchThread;	
		this.sid = sID;
		this.ipAdd = ipaddress;
	}

	public PollThread( DialogIf dd, DlgLaunchThread launchThread, String ipaddress, int sID, boolean ismodel )
	{
		this.dd = dd;
		this.launchThread = launchThread;
		this.isModel = ismodel;
		this.sid = sID;
		this.ipAdd = ipaddress;
	}

	public void run()
	{
		try
		{
			while( launchThread != null && launchThread.isAlive() )	
			{
				dd.refresh();
				Thread.sleep( 2000 );
			}
			dd.close();
		}catch( Exception ex )	{
			// If the loop fails, waits for the launch thread to finish and still closes the
			// dialog, ignoring any failure of either step.
			try
			{
				if( launchThread != null ) launchThread.join();
			}catch( Exception e ) {}
			try
			{
				dd.close();
			}catch( Exception e ) {}
		}	

		try
		{
				// The flag must be read before clearCancelFlag runs on the same key.
				boolean isCancel = sInfo.checkCancelFlag(ipAdd, sid);
				sInfo.clearCancelFlag(ipAdd, sid);
				sInfo.clearfirstTimeFlag(ipAdd, sid);
				statInfo.clearStatusMsg(ipAdd, sid);
				
		if(!isCancel) 
			{
              if(isModel){
              	Device.openDialog(launchThread.dd, true); 
			  }else{
			  	Device.openDialog(launchThread.dd, false);
			  }
			}
		}catch(Exception ex) {}
	
	}
}
