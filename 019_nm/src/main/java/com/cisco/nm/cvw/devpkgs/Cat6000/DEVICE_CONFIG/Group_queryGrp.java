/*
 * Builds a dialog group that creates a host query row on the device over SNMP. Eight property
 * elements collect the row's index, mask, interface, IP address, MAC address, posture token, skip
 * count and token string. `m$write` checks the index against `cnnEouHostMaxQueries.0` and against
 * existing rows, then validates the IP and MAC text. It then collects matching lists of column
 * names and values and sends them in a single SNMP set. The OK button acts only when the dialog's
 * modify succeeds, then closes it and reports to and refreshes the parent dialog stored by
 * `_$acceptCArgs`.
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
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;
import com.cisco.nm.lib.snmp.lib.SnmpInteger32;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

import java.util.StringTokenizer;
import java.util.Vector;

public class Group_queryGrp extends GroupDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public  DialogDD            parentDialog;
    public ButtonDD            ok;
    public ButtonDD            cancel;
    public Property_cnnEouHostQueryIndexRWProp        cnnEouHostQueryIndexRWProp;
    public Property_cnnEouHostQueryMaskProp        cnnEouHostQueryMaskProp;
    public Property_cnnEouHostQueryInterfaceProp        cnnEouHostQueryInterfaceProp;
    public Property_cnnEouHostQueryIpAddrProp        cnnEouHostQueryIpAddrProp;
    public Property_cnnEouHostQueryMacAddrProp        cnnEouHostQueryMacAddrProp;
    public Property_cnnEouHostQueryPostureTokenProp        cnnEouHostQueryPostureTokenProp;
    public Property_cnnEouHostQuerySkipNHostsProp  cnnEouHostQuerySkipNHostsProp;
    public Property_cnnEouHostQueryPostureTokenStrProp	cnnEouHostQueryPostureTokenStrProp;
	
    /**
     * Stores the parent dialog through `_$acceptCArgs` before registering the group, so the OK
     * action can reach it.
     */
    public static void create(CategoryDD context,  DialogDD     p$parentDialog)
                                               throws Exception
    {
        Group_queryGrp group = new Group_queryGrp(context, null);
        context.h$setNamedGroup(group._$acceptCArgs(p$parentDialog));
    }

	public Group_queryGrp(ElementDD   parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);

		_descriptor = Descriptor._Object;

		_label = "queryGrp";
	}

	public Group_queryGrp _$acceptCArgs(DialogDD   p$parentDialog)
                         throws Exception
    {

		// Set before `m$construct`, because the OK action built there uses it to report back.
		parentDialog = p$parentDialog;

		m$construct();

		return this;
	}

	protected void m$construct()
                      throws Exception
    {

		h$setElements(new ElementDD[] {

  			cnnEouHostQueryIndexRWProp = new Property_cnnEouHostQueryIndexRWProp(_thisElement, new ElmtConstrArg().label("cnnEouHostQueryIndexRWProp"))._$acceptCArgs(),
   
  			cnnEouHostQueryMaskProp = new Property_cnnEouHostQueryMaskProp(_thisElement, new ElmtConstrArg().label("cnnEouHostQueryMaskProp"))._$acceptCArgs(),
   
  			cnnEouHostQueryInterfaceProp = new Property_cnnEouHostQueryInterfaceProp(_thisElement, new ElmtConstrArg().label("cnnEouHostQueryInterfaceProp"))._$acceptCArgs(),
   
  			cnnEouHostQueryIpAddrProp = new Property_cnnEouHostQueryIpAddrProp(_thisElement, new ElmtConstrArg().label("cnnEouHostQueryIpAddrProp"))._$acceptCArgs(),
   
  			cnnEouHostQueryMacAddrProp = new Property_cnnEouHostQueryMacAddrProp(_thisElement, new ElmtConstrArg().label("cnnEouHostQueryMacAddrProp"))._$acceptCArgs(),
   
  			cnnEouHostQueryPostureTokenProp = new Property_cnnEouHostQueryPostureTokenProp(_thisElement, new ElmtConstrArg().label("cnnEouHostQueryPostureTokenProp"))._$acceptCArgs(),
   
  			cnnEouHostQuerySkipNHostsProp = new Property_cnnEouHostQuerySkipNHostsProp(_thisElement, new ElmtConstrArg().label("cnnEouHostQuerySkipNHostsProp"))._$acceptCArgs(),

  			
  			cnnEouHostQueryPostureTokenStrProp = new Property_cnnEouHostQueryPostureTokenStrProp(_thisElement, new ElmtConstrArg().label("cnnEouHostQueryPostureTokenStrProp"))._$acceptCArgs(),  
   
		});
   

  h$setButtons(new ButtonDD[]{

  			ok = new ButtonDD(_thisElement, new ElmtConstrArg().label("ok").alias("OK")) {
      		// Only when `modify()` returns true is the dialog closed and the parent given the
      		// status text and a refresh; on false nothing further happens.
      		protected void m$action()
                          throws Exception
          	{
				Device.getDialog(parentDialog);
				if( Device.getDialog().modify() ){
					Device.getDialog().close();
					Device.getDialog(parentDialog).showStatus("Row creation succeed");
					Device.getDialog(parentDialog).refresh();
				}
	
          	}
    		},
    
    		cancel = new StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel"), 7),
   
		});

	}
   /**
    * Each failed check throws `DevApiException` before anything is sent, so a rejected entry
    * writes no column.
    */
   protected void m$write()
                    throws Exception
    {


	Vector mibVar = new Vector();
	Vector obj = new Vector();
	
	long index = cnnEouHostQueryIndexRWProp.value;

	SnmpResult res = Snmp.snmpGet(dc(), "cnnEouHostMaxQueries.0");

	String IpAddrStr = cnnEouHostQueryIpAddrProp.value;

	byte[] t = new byte[4];
	int val[] = new int[4];

	int i=0;

	int[] Arr = new int[6];

	// Accepts indexes from 1 up to the device maximum inclusive. With a maximum of 5, index 5
	// passes, while 6 fails because 5+1 <= 6.
	if ((1>index)||((res.longVal()+1)<=index)){

		String errmsg = "Please Enter the Index value in the range (1 - "+res.longVal()+")";
		throw new DevApiException( errmsg );
	}
	else{

		// reject an index that already has a query row
		try {
      // Walks the mask column and compares each row's first index with the entered one. If the
      // walk throws `SnmpException`, the check is skipped and writing continues.
      SnmpResult result1 = Snmp.snmpWalk(dc(),"cnnEouHostQueryMask");
      int[][] idx = result1.rows().intIndex();
      for(i=0; i < idx.length; i++){
	if (index == idx[i][0])
	  throw new DevApiException("Please Enter the Index Value which doesn't exist already");
	System.out.println("Index : "+idx[i][0]);
      }
		} catch (SnmpException snmpEx)
		{};

		System.out.println("After QueryMask");

		// The IP address is optional; an empty or null string skips both validation and the IP
		// column.
		if ((IpAddrStr != null) && (!IpAddrStr.equals(""))) {

			StringTokenizer st = new StringTokenizer(IpAddrStr,".");

			int numElements = st.countTokens();

			i=0;

			// Requires exactly four dot-separated tokens, so "10.72.134" is rejected here, before
			// any parsing.
			if (numElements != 4)
			{
        DevApiException ex = new DevApiException("Please Enter the proper IP Address value ");
        ex.setPresentation((byte)2 );
        throw ex;
			}
			else {
				try {
	  				while (st.hasMoreElements()) {
	    				String str = st.nextToken();
	    				val[i]=Integer.parseInt(str);
	    				// `byteValue` keeps the low eight bits, so 200 is stored as -56 but still
	    				// goes out as the byte 0xC8.
	    				t[i]=(new Integer(str)).byteValue();
		    			i++;
	  				}
				} catch (NumberFormatException ex) {
          String msg = "Please Enter the proper IP Address eg : 10.72.134.27";
          DevApiException ex1 = new DevApiException(msg);
          ex1.setPresentation((byte)2 );
          throw ex1;
	    }
	    if ( (val[0] < 0) || (val[0] > 255) || (val[1] < 0) || (val[1] > 255) ||
				 (val[2] < 0) || (val[2] > 255) || (val[3] < 0) || (val[3] > 255))
				{
          DevApiException ex = new DevApiException("Please Enter the proper IP Address value ");
          ex.setPresentation((byte)2 );
          throw ex;
        }
  		}
		}

		System.out.println("After IP Address");

		String answer = cnnEouHostQueryMacAddrProp.value;

		if (answer != null){

			// `isMAC` ensures six groups before parsing, so `Arr` never overflows. Each group is
			// read as base 16, so "0a:0B:45:32:23:90" gives 10, 11, 69, 50, 35, 144.
			if (!isMAC(answer)){
		 		throw new DevApiException( "Please enter proper MAC Address, ex: 0a:0B:45:32:23:90");
			}
			i = 0;

			StringTokenizer strTknz = new StringTokenizer(cnnEouHostQueryMacAddrProp.value, ":");

			while (strTknz.hasMoreTokens()){
        String Str = strTknz.nextToken();
        Arr[i]= Integer.parseInt(Str,16);
        i++;
			}
		}

		System.out.println("After MAC Address");


		// `mibVar` and `obj` grow in step, so the column name and value at the same position form
		// one binding; adding to one without the other would misalign the set.
		Object tmp = "cnnEouHostQueryMask."+index;

		mibVar.addElement(tmp);
		// Sends the selected mask value plus one, so a property value of 0 is written as 1.
		tmp = new Integer(cnnEouHostQueryMaskProp.value+1);
		obj.addElement(tmp);

		tmp = "cnnEouHostQueryInterface."+index;
		mibVar.addElement(tmp);
		tmp = new SnmpInteger32(cnnEouHostQueryInterfaceProp.value);
		obj.addElement(tmp);

		tmp = "cnnEouHostQueryIpAddrType."+index;
		mibVar.addElement(tmp);
		tmp = new Integer(1);
		obj.addElement(tmp);

		// The IP column is included only when an address was entered, using the four bytes filled
		// in above.
		if ((IpAddrStr != null) && (!IpAddrStr.equals(""))) {

			tmp = "cnnEouHostQueryIpAddr."+index;
			mibVar.addElement(tmp);
			tmp = new SnmpOctet(t);
			obj.addElement(tmp);

		}

		// The MAC column is added whenever the property is non-null, using all six parsed values.
		if (answer != null){

			tmp = "cnnEouHostQueryMacAddr."+index;
			mibVar.addElement(tmp);
			tmp = new SnmpOctet(Arr,0,6);
			obj.addElement(tmp);
		}

		tmp = "cnnEouHostQueryPostureToken."+index;
		mibVar.addElement(tmp);
		tmp = new Integer(cnnEouHostQueryPostureTokenProp.value+1);
		obj.addElement(tmp);

		tmp = "cnnEouHostQuerySkipNHosts."+index;
		mibVar.addElement(tmp);
		tmp = new SnmpGauge32(cnnEouHostQuerySkipNHostsProp.value);
		obj.addElement(tmp);

		tmp = "cnnEouHostQueryStatus."+index;
		mibVar.addElement(tmp);
		tmp = new Integer(4);
		obj.addElement(tmp);

		tmp = "cnnEouHostQueryPostureTokenStr."+index;
		mibVar.addElement(tmp);
		tmp = new SnmpOctet(cnnEouHostQueryPostureTokenStrProp.value+1);
		obj.addElement(tmp);

		System.out.println("Before SNMP set");

		// The lists become parallel arrays for `snmpSet`, so all columns go to the device in one
		// request.
		if (mibVar.size()!=0) {
		    SnmpResult result = null;

			try {
  				int size = mibVar.size();

  				String[] varBind =  new String[size];
  				Object[] varBindVal = new Object[size];

  				for( int Cnt = 0; Cnt < size ; Cnt++){
  					varBind[Cnt] = (String)mibVar.elementAt(Cnt);
  					varBindVal[Cnt] = obj.elementAt(Cnt);
   				System.out.println("Value : "+ varBind[Cnt] +"==========" + varBindVal[Cnt].toString());
  				}

          result = snmpSet(varBind, varBindVal);

          System.out.println("Before SNMP set");

			} catch (SnmpException snmpEx) {

				String msg = "Snmp set failed due to "+snmpEx.getMessage();
      	DevApiException ex = new DevApiException(msg);
      	ex.setPresentation((byte)2 );
      	throw ex;
			}

			// A set that returns without an exception but with a non-zero error status is also
			// treated as a failed row creation.
			if (result.errStatus() != 0)
		  	throw new DevApiException( "snmp Failed ! Unable to create the entry" );
		}
	}
   }
   
	/**
	 * Returns true only if every character is a hex digit or a colon and there are exactly six
	 * colon-separated groups of at most two characters. For example, "0a:0B:45:32:23:90" passes
	 * and "0a0B:45:32:23:90" fails on the count.
	 */
	public boolean isMAC(String answer) {

		int i, count;

		String numsys = "0123456789abcdefABCDEF:";

		for (i=0; i< answer.length(); i++) {
			char c = answer.charAt(i);
			if(numsys.indexOf(c)==-1)
				return false;
		}

		StringTokenizer strTknz = new StringTokenizer(answer, ":");

		StringBuffer textBuffer = new StringBuffer();

		count = strTknz.countTokens();

		// six colon-separated groups of at most two hex digits
		if(count != 6)
			return false;
		else{
			while (strTknz.hasMoreElements()){
				String str = strTknz.nextToken();

				if(str.trim().length()>2)
					return false;
			}
		}
		return true;
	}

}
