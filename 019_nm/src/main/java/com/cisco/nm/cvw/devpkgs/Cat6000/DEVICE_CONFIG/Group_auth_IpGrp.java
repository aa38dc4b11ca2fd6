/*
 * Builds the dialog group that creates one IP-keyed authorization row on the device, with three
 * input properties, an OK button and a cancel button. m$write reads the address, mask and policy
 * name and checks them with validateIpAddr. It turns the mask into a number through
 * calcWildcardMask and then sends all three columns of the new row in one SNMP set. Each input
 * error is raised as a DevApiException with presentation 2, so the user sees a message and no
 * partial set is sent.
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
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

import java.util.StringTokenizer;

/**
 * This Group has properties / actions and helper methods for creating an EOU authorization entry keyed by IP address.
 *
 */
public class Group_auth_IpGrp extends GroupDD implements GeneratedIf
{   
    
	private static final boolean isADP = false;


  /**
   * Dialog that gets the "Row creation succeed" status and a refresh once the OK action works; it
   * is set in _$acceptCArgs.
   */
  public DialogDD parentDialog ;
  public ButtonDD ok;
	public ButtonDD cancel ;
    /**
     * These three properties hold the user input that m$write reads; they are assigned only inside
     * m$construct, so they are null until it has run.
     */
    public  Property_cnnEouAuthIpAddrProp cnnEouAuthIpAddrProp;
 	public  Property_cnnEouAuthIpAddrMaskProp cnnEouAuthIpAddrMaskProp;
 	public  Property_cnnEouAuthIpPolicyProp cnnEouAuthIpPolicyProp;

	/**
	 * Passes a null constructor argument, hands the parent dialog in through _$acceptCArgs and
	 * registers the fully built group as a named group on the category.
	 */
	public static void create(CategoryDD c,  DialogDD dialog) throws Exception {
      c.h$setNamedGroup( new Group_auth_IpGrp(c, null)._$acceptCArgs(	 dialog ));
    }

  	public Group_auth_IpGrp(ElementDD m__parent, ElmtConstrArg _elmtConstrArg) {
  	    super(m__parent, _elmtConstrArg);
  			_descriptor = Descriptor._Object;
  			_label = "auth_IpGrp";
  	}



  	/**
  	 * Stores the parent dialog first and then builds the child elements, and returns this so
  	 * create can chain the call.
  	 */
  	public Group_auth_IpGrp _$acceptCArgs(   DialogDD dialog) throws Exception {
  	
  	    this.parentDialog  = dialog ;
  	    m$construct();
  	    return this;
  	}


  	protected void m$construct() throws Exception {
  			h$setElements( new ElementDD[] {

  			cnnEouAuthIpAddrProp = new Property_cnnEouAuthIpAddrProp( _thisElement,new ElmtConstrArg().label( "cnnEouAuthIpAddrProp") )._$acceptCArgs( ),
  			cnnEouAuthIpAddrMaskProp = new Property_cnnEouAuthIpAddrMaskProp( _thisElement,new ElmtConstrArg().label( "cnnEouAuthIpAddrMaskProp") )._$acceptCArgs( ),
			cnnEouAuthIpPolicyProp = new Property_cnnEouAuthIpPolicyProp( _thisElement,new ElmtConstrArg().label( "cnnEouAuthIpPolicyProp") )._$acceptCArgs( ),

  			});
  			// Sets the OK button, whose action runs only when the button is pressed, and the
  			// standard cancel button.
  			h$setButtons( new ButtonDD[] {
			 this.ok = new ButtonDD(  _thisElement, new ElmtConstrArg().label("ok").alias("OK") ) {
			 	protected void m$action() throws Exception {
			 Device.getDialog(parentDialog);// result unused; called before modify()
			 // The dialog is closed and the parent is told and refreshed only when modify reports
			 // success; on failure the dialog stays open with its input intact.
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

		String IpAddrStr = "" ;
		   // Any failure while reading the address, such as a null value, becomes an empty string,
		   // which validateIpAddr then rejects with a clear message.
		   try
		   {
		   IpAddrStr = cnnEouAuthIpAddrProp.value.toString().trim();
		   }
		   catch(Exception ex1){
			IpAddrStr = "" ;
		   }
			IpAddrStr = validateIpAddr(IpAddrStr,true);
			// The same address-based suffix goes on all three column names, so the mask, policy
			// and row status all land in the same table row.
			mibvar[0] =  "cnnEouAuthIpAddrMask.1.4."+IpAddrStr;
			mibvar[1] =  "cnnEouAuthIpPolicy.1.4."+IpAddrStr;
			mibvar[2] =  "cnnEouAuthIpRowStatus.1.4."+IpAddrStr;

		String ipMask =    (cnnEouAuthIpAddrMaskProp.value == null) ? null : cnnEouAuthIpAddrMaskProp.value.toString();
		ipMask = validateIpAddr(ipMask,false);

		// The mask in dotted form becomes one unsigned 32-bit number for the gauge value.
		Long maskValue = calcWildcardMask( ipMask);

		if(maskValue < 0L )
		{
				String msg = "Please Enter a proper IP address mask";
				DevApiException ex = new DevApiException(msg);
				ex.setPresentation((byte) 2);
				throw ex;
	  }
	  	obj[0] =  new SnmpGauge32(	maskValue   );
      if (cnnEouAuthIpPolicyProp.value == null) {
				String msg = "Please enter a value for Ip Policy Name";
				DevApiException ex = new DevApiException(msg);
				ex.setPresentation((byte) 2);
				throw ex;
			}
		if (cnnEouAuthIpPolicyProp.value.toString().trim().length() == 0) {
			String msg = "Please enter a value for Ip Policy Name";
			DevApiException ex = new DevApiException(msg);
			ex.setPresentation((byte) 2);
			throw ex;
		}

		// The value sent is the trimmed string form of the policy, with spaces turned into
		// underscores, for example " guest policy " becomes "guest_policy".
		obj[1] =  new SnmpOctet(	cnnEouAuthIpPolicyProp.value );
		obj[1] = obj[1].toString().trim().replace(' ','_');
		obj[2] =   new Integer( 4 );

	  		try {
				// All three variables go in one set request, and any non-zero error status is
				// reported as a failed creation.
				SnmpResult result = Snmp.snmpSet(dc( ), mibvar,obj);
				if (result.errStatus( ) != 0) {
					throw new DevApiException("snmp Failed ! unable to create the entry ");
				} else {
					return;
				}
			}catch (SnmpException snmpEx) {
				String msg = "Set fail! unable to set ";
				DevApiException ex = new DevApiException(msg);
				ex.setPresentation((byte) 2);
				throw ex;
			}
		}

	public String  validateIpAddr(String IpAddrStr, boolean ip) throws DevApiException
	   {
		 int[] val = new int[4];
		 if((IpAddrStr!= null ) && (!IpAddrStr.equals(""))&& (!(IpAddrStr.equals("255.255.255.255")&& ip)) )
		  {
			StringTokenizer st = new  StringTokenizer(IpAddrStr,".");
			int numElements  = st.countTokens();
			int i =0 ;
			// Exactly four dot-separated tokens are needed; "10.1.1" fails here before any
			// parsing.
			if((numElements != 4 ))
			  {
					String msg = "Please Enter the proper IP Address value";
					DevApiException ex = new DevApiException(msg);
					ex.setPresentation((byte) 2);
					throw ex;
			  }
			try
		      {
		      while (st.hasMoreElements ( ))
		          {
		          String str  =  st.nextToken();
		          val[i] = Integer.parseInt(str);
		          i++ ;
		          }
		      }
            catch(NumberFormatException ex)
		      {
		          String msg = "Please Enter the proper IP Address eg : 10.72.134.27";
		          DevApiException ex1 = new DevApiException(msg);
		          ex1.setPresentation((byte) 2);
		          throw ex1;
		  	   }

			if((val[0] < 0 ) || (val[0] > 255) ||(val[1] < 0 ) || (val[1] > 255) ||
			(val[2] < 0 ) || (val[2] > 255) || (val[3] < 0 ) || (val[3] > 255))
			  {
					String msg = "Please Enter the proper IP Address value";
					DevApiException ex = new DevApiException(msg);
					ex.setPresentation((byte) 2);
					throw ex;
		  	  }

			else
			      return IpAddrStr;

			}
			else
			{
				String msg = IpAddrStr +  " is not a Valid IP Address value";
				DevApiException ex = new DevApiException(msg);
				ex.setPresentation((byte) 2);
				throw ex;
			 }
		}


		  public Long calcWildcardMask(String ipMask) throws DevApiException
	{
		String binString ="" ;
		try {
		StringTokenizer st = new StringTokenizer(ipMask,".");
		while( st.hasMoreElements( ))
		{
			String strToken = st.nextToken ( );
            String str ="";
			if(strToken == null){
			str = "0";
			}
			else {
			str = Integer.toBinaryString( Integer.parseInt(strToken)).trim();
			}
			int len = str.length();
				// Left-pads with zeros to 8 bits, for example 5 becomes "101" and then "00000101",
				// so every octet takes its fixed place in the 32-bit string.
				for(int i = 8;i > len ;i--)
				{
				str = "0"+str;
			}


		binString = binString + str;
		}
		Long maskVal = new Long (Long.parseLong(binString,2));
		return maskVal;
	}   catch(Exception ex1)
		{
			String msg = "Please Enter a proper IP wildcard mask";
			DevApiException ex = new DevApiException(msg);
			ex.setPresentation((byte) 2);
			throw ex;

			} // catch
	} // calcWildcardMask

	}
