package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Read-only string property that fetches the vendor type OID of one physical entity and shows it
 * by MIB name.
 */
public class Property_entPhysicalVendorTypeProp extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{

    private static final boolean isADP = false;

    /**
     * The index of the sub-object
     */

    public int
    iIndex;


    /**
      * Creates the property.
      * @param ctorParent
      *        Parent DD object
      * @param cargs
      *        DocLevel specific constructor arguments
    */

    public Property_entPhysicalVendorTypeProp(com.cisco.nm.cvw.cddbase.dlg.ElementDD ctorParent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg cargs)
    {
        super(ctorParent, cargs);
        _descriptor=Descriptor._Object;

        _isReadonly = true;

    }

    /**
      * This Property gets the Vendor Type of the Physical Component.<br>The index of the sub-object is passed as a parameter.<br>
      * @param p0 - The index of the subobject
    */

    public Property_entPhysicalVendorTypeProp _$acceptCArgs(int p0)
    throws Exception
    {
		// Used to build the instance name, for example 3 gives "entPhysicalVendorType.3".
		iIndex = p0;
		_label = "entPhysicalVendorType";
		if (_alias == null) { _alias = "Vendor Type"; }
		// _label was set just above, so this fallback never fires here.
		if (_label == null) { _label = "entPhysicalVendorTypeProp"; }
		if (_alias == null) { _alias = _label; }
        return this;
    }

    protected void m$read()
    throws Exception
    {
/*
MIB Definition:
	An indication of the vendor-specific hardware type of the
        physical entity.

entPhysicalVendorType OBJECT-TYPE
    --
    -- An indication of the vendor-specific hardware type of the
    -- physical entity.
    --
    SYNTAX  AutonomousType
    MAX-ACCESS  read-only
    STATUS  current
    DESCRIPTION
    "An indication of the vendor-specific hardware type of the
    physical entity.  Note that this is different from the
    definition of MIB-II's sysObjectID.

    An agent should set this object to a enterprise-specific
    registration identifier value indicating the specific
    equipment type in detail.  The associated instance of
    entPhysicalClass is used to indicate the general type of
    hardware device.

    If no vendor-specific registration identifier exists for this
    physical entity, or the value is unknown by this agent, then
    the value { 0 0 } is returned."
    ::= { entPhysicalEntry 5 } 
*/

		String sTempVal = "";
		// Any failure in the get or in the name lookup leaves the value as an empty string instead
		// of propagating.
		try
		{
			sTempVal = ((com.cisco.nm.cvw.devapi.Snmp.snmpGet(this.dc(),(new StringBuffer().append("entPhysicalVendorType.").append(iIndex).toString())).oidVal()).toString());
			// Turns the dotted OID into a symbolic name, so the value shown is a name, not raw
			// digits.
			sTempVal = ((com.cisco.nm.cvw.devapi.MibService.oid2name(this.dc(),sTempVal)));
		}
		catch (Exception ExTempVal) { sTempVal = ""; }
		value = sTempVal;

    }

}
