/*
 * Creation dialog for a new row keyed by a network address and a mask value. m$init picks up the
 * two input properties supplied by DialogDevConClosure56.m$getCreationDialog. m$create checks both
 * values, builds the row index from them and sends one SNMP set asking for the row to be created.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class Dialog_DevCon$57
	extends com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD
{
	private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.DialogDevConClosure56 owner; 

	Dialog_DevCon$57(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.DialogDevConClosure56 owner, com.cisco.nm.cvw.cddbase.DescriptorDD descriptor, com.cisco.nm.cvw.cddbase.dlg.ElementDD parentElement) throws com.cisco.nm.lib.snmp.lib.SnmpException, com.cisco.nm.cvw.devapi.DevApiException
	{
		super(descriptor, parentElement);
		this.owner = owner;
	}
	

	public com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD DefaultNetworkAddress;
	public com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD DefaultMask;

	protected void m$init() throws java.lang.Exception
	{
    	//-------------------------------- DD codes --------------------------------//
    	_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    	DefaultNetworkAddress = (com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD)h$getEffectiveProperty(0);
    	DefaultMask = (com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD)h$getEffectiveProperty(1);
	}

	//-------------------------------- Manual codes --------------------------------//


	protected void m$create() throws java.lang.Exception
	{
			// Holds the four parsed octets. A non-numeric token, a value outside 0 to 255, a null
			// text or a fifth token (which overruns this array) all end in the same
			// invalid-address exception from the catch below.
			byte b[] = new byte[4] ;
			try{
				int j = 0;
				java.util.StringTokenizer st=new java.util.StringTokenizer(DefaultNetworkAddress.value,".");
				while (st.hasMoreTokens()){
					int a = Integer.parseInt(st.nextToken());
					if(a<0 || a>255)
						throw(new com.cisco.nm.cvw.devapi.DevApiException("Please enter a valid IP Address", 3));
					// byteValue keeps only the low 8 bits, so 200 is stored as -56. The index
					// built below masks with 0xff to get 200 back.
					b[j] = (new Integer(a)).byteValue();
					j++;
				}
				// Fewer than four tokens, such as 10.1.2, leave j at 3 and are rejected here.
				if(j != 4)
					throw(new com.cisco.nm.cvw.devapi.DevApiException("Please enter a valid IP Address", 3));
			}
			catch(Exception e){
				throw(new com.cisco.nm.cvw.devapi.DevApiException("Please enter a valid IP Address", 3));
			}
			// The mask is accepted only from 0 to 32 inclusive.
			if(DefaultMask.value < 0 || DefaultMask.value > 32 )
				throw(new com.cisco.nm.cvw.devapi.DevApiException("Please enter a valid Subnet Mask ", 3));
		        String index1 = "1.4."+(b[0]&0xff)+"."+(b[1]&0xff)+"."+(b[2]&0xff)+"."+(b[3]&0xff)+"."+DefaultMask.value;
			final String[] oidlist = new String[1];
                        final Object[] vlist = new Object[1];
                        oidlist[0] = "cGgsnDefaultAggregRowStatus."+index1;
			// row status 4 = createAndGo
			vlist[0] = new Integer(4);
			final com.cisco.nm.cvw.devapi.SnmpResult sresult=snmpSet(oidlist,vlist);
 			// A zero error status means success and needs no further step. Any other status is
 			// reported as a failure to create the row.
 			if (sresult.errStatus()==0)	
			{
			}
 			else
			{
				throw(new com.cisco.nm.cvw.devapi.DevApiException("Unable to create row.Please check  \n1.Subnet mask is valid for the IP Address entered", 3));
			}
		
		
	}	

}
