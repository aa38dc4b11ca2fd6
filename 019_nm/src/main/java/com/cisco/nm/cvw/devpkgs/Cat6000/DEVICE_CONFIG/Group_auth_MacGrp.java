/*
 * Builds the dialog group that creates one MAC-keyed authorization row, with address, mask and
 * policy properties plus OK and cancel buttons. m$write checks the inputs in a fixed order: the
 * policy name first, then the MAC address, then the mask and the address format through isMAC. The
 * address becomes a dotted-decimal row index and the mask becomes six raw octets. All three
 * columns are then sent in one SNMP set, and a non-zero error status is raised as a
 * DevApiException.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

import java.util.StringTokenizer;

/**
 * This Group has properties / actions and helper methods for creating an EOU authorization entry keyed by MAC address.
 *
 */
public class Group_auth_MacGrp extends GroupDD implements GeneratedIf
{   
	private static final boolean isADP = false;


  /**
   * Dialog that gets the success status and a refresh after the row is created.
   */
  public DialogDD parentDialog ;
  public ButtonDD ok;
	public ButtonDD cancel ;
    public  Property_cnnEouAuthMacAddrProp cnnEouAuthMacAddrProp;
 	public  Property_cnnEouAuthMacAddrMaskProp cnnEouAuthMacAddrMaskProp;
 	public  Property_cnnEouAuthMacPolicyProp cnnEouAuthMacPolicyProp;

	public static void create(CategoryDD c,   DialogDD dialog) throws Exception {
      c.h$setNamedGroup( new Group_auth_MacGrp(c, null)._$acceptCArgs(	 dialog ));
    }

  	public Group_auth_MacGrp(ElementDD m__parent, ElmtConstrArg _elmtConstrArg) {
  	    super(m__parent, _elmtConstrArg);
  			_descriptor = Descriptor._Object;
  			_label = "auth_MacGrp";
  	}



  	public Group_auth_MacGrp _$acceptCArgs(   DialogDD dialog) throws Exception {
  	
  	    this.parentDialog  = dialog ;
  	    m$construct();
  	    return this;
  	}


  	protected void m$construct() throws Exception {
  			h$setElements( new ElementDD[] {

  			cnnEouAuthMacAddrProp = new Property_cnnEouAuthMacAddrProp( _thisElement,new ElmtConstrArg().label( "cnnEouAuthMacAddrProp") )._$acceptCArgs( ),
  			cnnEouAuthMacAddrMaskProp = new Property_cnnEouAuthMacAddrMaskProp( _thisElement,new ElmtConstrArg().label( "cnnEouAuthMacAddrMaskProp") )._$acceptCArgs( ),
			cnnEouAuthMacPolicyProp = new Property_cnnEouAuthMacPolicyProp( _thisElement,new ElmtConstrArg().label( "cnnEouAuthMacPolicyProp") )._$acceptCArgs( ),

  			});
  			h$setButtons( new ButtonDD[] {
			 this.ok = new ButtonDD(  _thisElement, new ElmtConstrArg().label("ok").alias("OK") ) {
			 	// The group's dialog is closed only when modify succeeds; after that the parent
			 	// dialog shows the status and refreshes.
			 	protected void m$action() throws Exception {
			 if ( Device.getDialog().modify() ) {
					Device.getDialog().close();
					Device.getDialog( parentDialog).showStatus("Row creation succeed");
				    Device.getDialog( parentDialog).refresh( );
					}
				}
			 },
			 this.cancel= new StdButtonDD( _thisElement, new ElmtConstrArg().label( "cancel"),  7
			)
   			});

  	}




        protected void m$write() throws Exception    {
                String [] mibvar = new String [3] ;
                Object[] obj = new Object [3] ;
                // The mask is read first, but it is only checked once the policy and the address
                // have been found to be present.
                String answer = cnnEouAuthMacAddrMaskProp.value ;
		String temp = cnnEouAuthMacPolicyProp.value;
		// An empty policy raises "Please Enter the Policy Name", and an empty address raises
		// "Please Enter the MAC Address", in that order.
		if((temp != null)&&(!temp.equals(""))){
			temp= cnnEouAuthMacAddrProp.value ;
			if((temp != null)&&(!temp.equals("")))
				{
				  if(!(isMAC(answer)))
				    throw new DevApiException( "Please enter proper MAC Address Mask, ex: 00:0f:ff:00:00:ff");
					else
					{
						answer = cnnEouAuthMacAddrProp.value ;
		    	    	StringTokenizer strTknz = new StringTokenizer( answer, ":" );
						StringBuffer idx = new StringBuffer();
				    	int i= 0;
					int [] Arr = new int[6];
					// The address is only tokenized here after it passes isMAC, so the loop below
					// sees exactly six hex tokens.
					if(!(isMAC(answer)))
					  throw new DevApiException("Please enter proper MAC Address, ex: 0a:0B:45:32:23:90");
					else{
					// Each hex octet is turned into decimal and joined with dots; for example
					// "0a:0B:45:32:23:90" becomes the index "10.11.69.50.35.144".
					while ( strTknz.hasMoreTokens()) {
				    	int tmp = Integer.parseInt(strTknz.nextToken(), 16);
				    	idx.append(tmp);
				    	if (++i < 6)
				     		idx.append(".");
				 	}
                i = 0;
                 temp = cnnEouAuthMacAddrMaskProp.value ;
               strTknz = new StringTokenizer( temp, ":" );
               // The mask already passed isMAC, so it gives exactly six tokens and fills Arr
               // without going past its end.
               while ( strTknz.hasMoreTokens())
                {
                Arr[i] = Integer.parseInt(strTknz.nextToken(), 16);
                i++ ;
                 }
                  mibvar[0] =  "cnnEouAuthMacAddrMask." + idx;
                  mibvar[1] =  "cnnEouAuthMacPolicy." + idx;
                  mibvar[2] =  "cnnEouAuthMacRowStatus." + idx;
              // The mask is sent as six raw octets, while the policy is sent as given, with no
              // trimming or underscore replacement.
              obj[0] =  new SnmpOctet( Arr, 0, 6 );
              obj[1] =  new SnmpOctet( cnnEouAuthMacPolicyProp.value);
              obj[2] =   new Integer( 4 );
              // Prints each variable name and value to standard output before the set request.
              for(int k=0;k<3;k++)
              System.out.println("MIB :"+mibvar[k]+ "            Value :"+obj[k].toString());
              SnmpResult result = Snmp.snmpSet(dc(), mibvar, obj );
               if (result.errStatus( ) != 0)
                     throw new DevApiException("snmp Failed ! unable to create the entry ");
               else
                     return;
				}
				}
			}
			else
	 			throw new DevApiException("Please Enter the MAC Address ");
		}
		else
          	throw new DevApiException("Please Enter the Policy Name");
  	}


	 /**
	  * Accepts only hex digits and colons, in exactly six colon-separated groups of at most two
	  * characters each. For example, "00:0f:ff:00:00:ff" passes, while "00:0f:ff:00:00" fails the
	  * count. Null returns false, and an empty string fails because it yields zero tokens.
	  */
	 public boolean isMAC(String  answer){
	if( answer == null)
	return false;
   	String numsys = "0123456789abcdefABCDEF:";
	for( int i=0; i< answer.length( );i++)
		  {
			 char c  = answer.charAt(i);
			 if(numsys.indexOf(c) == -1 )
			return false;
		}
		StringTokenizer strTknz = new StringTokenizer( answer, ":" );
	 	new StringBuffer();
		int count = strTknz.countTokens( );
		if (count != 6) // exactly six colon-separated octets are required
		return false;

		while ( strTknz.hasMoreElements()) {
		String str = strTknz.nextToken();
		// A group such as "0ff" is too long and rejects the whole string.
		if(str.trim().length( ) > 2)
		return false;
		}
		return true;
		}

	}
