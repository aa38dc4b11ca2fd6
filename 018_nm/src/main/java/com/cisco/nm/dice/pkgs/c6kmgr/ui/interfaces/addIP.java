/*
 * Dialog that asks for one IP address and, on OK, accepts it only if it is a legal class A, B or C
 * address that is not loopback and not already in the source vector. Any failure is shown in an
 * error dialog and the dialog stays open; an accepted address is left in IPV for the caller.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.IPAddress;

import java.util.Vector;

public class addIP extends DialogBD {
  
  
    IPAddressFieldBD ipf = IPAddressFieldBD.create( "IP Address", null )  ;
    public IPAddress IPV;
    private Vector _source;
    public addIP(Vector source ) {
        
	_source = source;
        _title = "Add IP Address";
        constructUI();
    }
    void constructUI() {
        
        add(ipf);
        _buttons =
            new ButtonBD[] {
            new StdButtonBD(ButtonType.OK),
            new StdButtonBD(ButtonType.CANCEL),
            new StdButtonBD(ButtonType.HELP, "ip_addr_add")
            };
        
    }

    public void doOK(){
      boolean isOK = true;
      try{
      // "Helper" is the type label inserted into the error messages.
      isValidAddress(ipf.getStringVal(),"Helper");
      isDuplicate(_source,ipf.getVal());
              IPV = ipf.getVal();
      }
      catch(Exception dex)
	  {
	      isOK = false;
	      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, null,"IP Address Error", dex.getMessage());
	      // Returning here skips super.doOK, so the dialog stays open for correction.
	      return;
	  }
      
      if(isOK)
        super.doOK();
      
    }
			  
    
  
  public void isValidAddress(String s,String type) throws DiceException {
          addressNoNull (s,type);
	boolean ilIP = IPAddress.isLegalIPAddress(s);
	if (!ilIP) throw new DiceException ("{0} is an invalid {1} Address.", s, type);
	
	boolean classA = new IPAddress(s).isClassA();
	boolean classB = new IPAddress(s).isClassB();
	boolean classC = new IPAddress(s).isClassC();
	boolean loopback = new IPAddress(s).isLoopbackAddr();

	// An address passes only if it is class A, B or C and not loopback.
	boolean check = ((classA || classB || classC) && !loopback);

	if (!check) {
	 throw new DiceException ("{0} is an invalid {1} Address.", s.toString(), type);
	}
	
    }
   public void addressNoNull (String address,String type) throws DiceException {
      
      // Empty input is reported as a prompt to enter the address rather than as an invalid
      // address.
      if (address == null || address.length() == 0) {
	  throw new DiceException ("Please enter {0} Address.", type); 
	  }
     
  }	  
       public void isDuplicate(java.util.Vector source, IPAddress v) throws DiceException
	{

            boolean ret = false;
 
            for(int i = 0; i < source.size(); i++)
               {
                  String ipadd = source.get(i).toString();
                  // Entries whose string form contains a hyphen never count as duplicates; others
                  // must match the address's string form exactly.
                  if (ipadd.indexOf("-") == (-1) &&  ipadd.equals(v.toString()))
                      {
			ret = true;
                        break;
                       }
               }

            if (ret)
		throw new DiceException ("{0} is already configured as {1}. Please configure a different {1}.", v.toString(), "Helper IP Address");
	
	}
}
