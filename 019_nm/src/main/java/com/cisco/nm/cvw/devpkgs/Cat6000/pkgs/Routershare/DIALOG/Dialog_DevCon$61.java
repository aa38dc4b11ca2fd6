/*
 * Creation dialog for an address-range row, filled with the first-address and last-address strings
 * from Dialog_DevCon$60. m$init binds two shadow objects to the same table walk and picks up the
 * two input properties by position. m$create joins the two strings into a row key and sets a
 * row-status value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class Dialog_DevCon$61
	extends com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD
{
private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_DevCon$60 owner; 

Dialog_DevCon$61(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_DevCon$60 owner, com.cisco.nm.cvw.cddbase.DescriptorDD descriptor, com.cisco.nm.cvw.cddbase.dlg.ElementDD parentElement) throws com.cisco.nm.xms.xdi.transport.shadob.ShadobException
{
	super(descriptor, parentElement);
	this.owner = owner;
}


/**
 * m$create puts the row key in $so0 and the row status in $so1, so m$init must create both first.
 */
public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so1;


	public com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD FirstAddress;
	public com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD LastAddress;

	protected void m$init() throws java.lang.Exception
	{
	//-------------------------------- DD codes --------------------------------//
	_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
	$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.9.1.4"));
	$so1 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.9.1.4"));
	FirstAddress = (com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD)h$getEffectiveProperty(0);
	LastAddress = (com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD)h$getEffectiveProperty(1);
	}

	//-------------------------------- Manual codes --------------------------------//



protected void m$create() throws java.lang.Exception
{
	    final String s = "1.4."+FirstAddress.value+".4."+LastAddress.value;
	        $so0.setKey(s);
		// row status 4 = createAndGo
		$so1.row(0).set(4);
}




}
