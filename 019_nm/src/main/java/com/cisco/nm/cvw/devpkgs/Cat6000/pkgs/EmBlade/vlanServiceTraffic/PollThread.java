/*
 * Keeps a progress dialog alive beside a launch thread by refreshing it every two seconds until
 * that thread ends, then closing it. If polling throws, it waits for the launch thread to finish
 * before closing the dialog. Finally, unless the cancel flag is set for this address and session
 * ID, it opens the launch thread's own dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic;

import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.SessionInfo;

import java.io.Serializable;

public class PollThread extends Thread implements Serializable {

	public DialogIf dd;
	DlgLaunchThread launchThread=null;
	SessionInfo sInfo=new SessionInfo();
	String ipaddress="";
	int sID;

	public PollThread(DialogIf dd, DlgLaunchThread launchThread,String IPAddress,int SessionID) {
		this.dd = dd;
		this.launchThread = launchThread;
		ipaddress=IPAddress;
		sID=SessionID;
	}

	public void run() {
		try {
			// keep the progress dialog refreshed while the launch thread is working
			while (launchThread!=null && launchThread.isAlive()){ 
				this.dd.refresh(); 
				Thread.sleep(2000); 
			}
				
			this.dd.close();
				
		}
		catch(Exception ex) {
			try {
				if (launchThread!=null) launchThread.join();
			}
			catch(Exception e) {}
			try {
				this.dd.close();
			}
			catch(Exception e) {}
		}

		try{
			boolean isCancel=sInfo.checkCancelFlag(ipaddress,sID);
			if (!isCancel)
		    {
		    	Device.openDialog(launchThread.dd, false);
			}
		}
		catch(Exception ex) {}

	}
}
