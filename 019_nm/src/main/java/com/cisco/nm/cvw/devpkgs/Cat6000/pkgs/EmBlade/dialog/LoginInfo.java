/*
 * Wraps a LoginPanel built from device and slot details and turns the blade rows it reports into a
 * credInfo of credData entries. getLoginDB walks the rows once, picks a key prefix from the type
 * in column 0, appends the slot from column 1, and reads three login values from the panel under
 * those keys. It also writes the row count into the static progStatus.Blades.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeFSM.progStatus;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanCred.LoginPanel;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;

import javax.swing.JPanel;

public class LoginInfo implements Serializable {

	public LoginPanel li = null;
	
	/**
	 * Leaves li null, so returnPanel and getLoginDB need an instance made with the other
	 * constructor.
	 */
	LoginInfo() {
	}
		
	public LoginInfo( DeviceContext dc, String supSlotNo, String blade, String slot, String mod, String Ip, boolean hybridCard )
    {
		li = new LoginPanel( dc, supSlotNo, blade, slot, mod, Ip, hybridCard );
    }
	
	public JPanel returnPanel() {
	return li.getJPanel();
	}
	
	public credInfo getLoginDB() {
		
			String supSlot ="";
			credInfo LoginData = new credInfo();
			
			String bladeDetails[][] = li.getBladeDetails();
			
			/* Gets the details of the blades from the login panel
				and populates the credInfo object */
			
			progStatus.Blades = bladeDetails.length; 
			// chec lets supSlot take the slot of the first matching supervisor row only; later
			// supervisor rows still get their own entries.
			boolean chec = true; 
			
			for( int i = 0; i < bladeDetails.length; i++ )
			{
				/* The following if block gets Logins for the supervisor engine */
				if( ( bladeDetails[i][0].equals("SUP720") || bladeDetails[i][0].equals("SUP") || 
				bladeDetails[i][0].equals("SUP1") || bladeDetails[i][0].equals("SUP1A") ) 
				&& bladeDetails[i][3].equals("2") )
				{
				
				if( chec )
				{
					supSlot = bladeDetails[i][1];
					chec = false;		
				}
				
				String k1 = "supTname"+bladeDetails[i][1];
				String k2 = "supTpass"+bladeDetails[i][1];
				String k4 = "supEpass"+bladeDetails[i][1];
				String testStr = li.getLoginValue(k2);
				int ln = testStr.length();
				testStr = li.getLoginValue(k4);
				ln = testStr.length();
				
				// credData receives the slot, the type, then the three panel values in key order.
				credData supCred = new credData( bladeDetails[i][1],bladeDetails[i][0], 
				 li.getLoginValue(k1), li.getLoginValue(k2), li.getLoginValue(k4));
				LoginData.addCredInfo(supCred);
				}
				
				
				/* The following if block gets Logins for the MSFC engine */
				else if( bladeDetails[i][0].equals("MSFC") || bladeDetails[i][0].equals("MSFC3") || 
				bladeDetails[i][0].equals("MSFC2") )
				{
				// An MSFC row is kept only when its slot pairs with supSlot: 15 with supervisor
				// slot 1, 5 or 7, and 16 with 2, 6 or 8. Example: supSlot "5" keeps an MSFC in 15
				// and drops one in 16. supSlot is set only by earlier rows, so an MSFC row seen
				// before any supervisor row is dropped.
				if( ( bladeDetails[i][1].equals("15") && supSlot.equals("1") ) ||
					( bladeDetails[i][1].equals("16") && supSlot.equals("2") ) ||
					( bladeDetails[i][1].equals("15") && supSlot.equals("5") ) ||
					( bladeDetails[i][1].equals("16") && supSlot.equals("6") ) ||
					( bladeDetails[i][1].equals("15") && supSlot.equals("7") ) ||
					( bladeDetails[i][1].equals("16") && supSlot.equals("8") ) )
				{
				
		
				String K1 = "msfcTname"+bladeDetails[i][1];
				String K2 = "msfcTpass"+bladeDetails[i][1];
				String K4 = "msfcEpass"+bladeDetails[i][1];

				credData msfcCred = new credData( bladeDetails[i][1],bladeDetails[i][0], 
				li.getLoginValue(K1), li.getLoginValue(K2), li.getLoginValue(K4));

				LoginData.addCredInfo(msfcCred);
				}
				}
				
				/* The following if block gets Logins for FWSM modules */
				else if( bladeDetails[i][0].equals( "FWSM" ) )
					{
					// FWSM rows, like STE rows below, are added for any slot; rows of a type not
					// matched in this chain add no entry.
					String K3 = "fwsmTname"+bladeDetails[i][1];
					String K5 = "fwsmTpass"+bladeDetails[i][1];
					String K6 = "fwsmEpass"+bladeDetails[i][1];

					credData fwsmCred = new credData( bladeDetails[i][1],bladeDetails[i][0],
					li.getLoginValue(K3), li.getLoginValue(K5), li.getLoginValue(K6) );
					LoginData.addCredInfo( fwsmCred );
					}
					
				/* The following if block gets Logins for STE modules */
				else if( bladeDetails[i][0].equals( "STE" ) )
					{
					String S3 = "steTname"+bladeDetails[i][1];
					String S5 = "steTpass"+bladeDetails[i][1];
					String S6 = "steEpass"+bladeDetails[i][1];

					credData steCred = new credData( bladeDetails[i][1],bladeDetails[i][0],
					li.getLoginValue(S3), li.getLoginValue(S5), li.getLoginValue(S6) );
					LoginData.addCredInfo( steCred );
					}
				}
	    
		return LoginData;
	}

}
