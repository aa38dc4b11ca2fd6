package com.cisco.nm.dice.pkgs.features.multicast.ui;

import com.cisco.nm.dice.pkgs.features.multicast.dm.MulticastModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

/**
 * This dialog asks for one IP address. Callers read the result from IPV after open() returns with
 * action 0.
 */
public class AddIP extends DialogBD  {
	
    public AddIP(MulticastModel mm) {
    	 _mm = mm;
         ipf = IPAddressFieldBD.create("IP Address",null);
         constructUI();
    }
    IPAddressFieldBD ipf;
    MulticastModel _mm;
    
    public IPAddress IPV = new IPAddress(); // instance of IPAddress which stores group IP addresses

    void constructUI() {
        _title = "Enter IP Address";
        
        this.add(ipf);
      
        // Buttons
        _buttons = new ButtonBD[2];
        _buttons[0] = (ButtonBD)(new StdButtonBD(ButtonType.OK));
        _buttons[1] = (ButtonBD)(new StdButtonBD(ButtonType.CANCEL));
    }
    
    /* (non-Javadoc)
     * @see com.cisco.nm.uid.base.DialogBD#doOK()
     */

    public void doOK() {
    	boolean isOK = true;  
    	 try {
  			// When the field is empty, IPV keeps its previous value and the dialog stays open.
  			if((ipf.getVal() != null) && (ipf.getStringVal().length() != 0)) // for checking for empty input
  	        {
  				IPV = ipf.getVal(); // get ip address from dialog box   
  	        }    
  			else
  			{
  				isOK = false;
  			}
  		} catch (Exception dex) {
  			// On an exception, super.doOK() is skipped, so the dialog stays open for correction.
  			isOK = false;
  			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,
  					"WRONG VALUE", dex.getMessage());
  			return;
  		}	    	
    	if (isOK) super.doOK();  
    }
}
