/*
 * Group placed inline in DialogDevConClosure58 whose only element is the table Dialog_DevCon$60.
 * The table's columns are five properties: address type, first address, last address, row status
 * and usage. m$construct creates the table, attaches these properties in display order through
 * h$set on the table, and stores each one in a public field. Other dialog code can therefore reach
 * a column property by name once construction has finished.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class Dialog_DevCon$59 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD
{
	private final com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.DialogDevConClosure58 owner; 

	Dialog_DevCon$59(com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.DialogDevConClosure58 owner, com.cisco.nm.cvw.cddbase.dlg.ElementDD parent) throws java.lang.Exception
	{
		super(parent);
		this.owner = owner;
	}


	/**
	 * These fields are assigned inside the array built in m$construct and are null until that
	 * method has run.
	 */
	public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnPlmnAddrRangeIpAddrTypeprop cGgsnPlmnAddrRangeIpAddrTypeprop;
	public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnPlmnAddrRangeFirstIpprop cGgsnPlmnAddrRangeFirstIpprop;
	public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnPlmnAddrRangeLastIpprop cGgsnPlmnAddrRangeLastIpprop;
	public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_RowstatusProp RowstatusProp;
	public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnPlmnAddrRangeUsageprop cGgsnPlmnAddrRangeUsageprop;

	/**
	 * Unlike the other four columns, the row-status property takes three strings: the same column
	 * name twice, then its display text.
	 */
	protected void m$construct() throws java.lang.Exception
	{
		//-------------------------------- DD codes --------------------------------//
		h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
		new Dialog_DevCon$60(this,_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()).h$set ( new com.cisco.nm.cvw.cddbase.dlg.PropertyDD[] {
		cGgsnPlmnAddrRangeIpAddrTypeprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnPlmnAddrRangeIpAddrTypeprop(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cGgsnPlmnAddrRangeIpAddrTypeprop"))._$acceptCArgs(),
		cGgsnPlmnAddrRangeFirstIpprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnPlmnAddrRangeFirstIpprop(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cGgsnPlmnAddrRangeFirstIpprop"))._$acceptCArgs(),
		cGgsnPlmnAddrRangeLastIpprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnPlmnAddrRangeLastIpprop(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cGgsnPlmnAddrRangeLastIpprop"))._$acceptCArgs(),
		RowstatusProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_RowstatusProp(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("RowstatusProp"))._$acceptCArgs("cGgsnPlmnAddrRangeRowStatus","cGgsnPlmnAddrRangeRowStatus","Rowstatus"),
		cGgsnPlmnAddrRangeUsageprop = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnPlmnAddrRangeUsageprop(_thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label("cGgsnPlmnAddrRangeUsageprop"))._$acceptCArgs(),}
		)}
		);
	}

}
