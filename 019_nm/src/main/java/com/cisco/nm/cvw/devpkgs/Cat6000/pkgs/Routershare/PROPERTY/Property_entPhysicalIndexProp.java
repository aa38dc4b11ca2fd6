package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Read-only string property whose value is the caller-supplied physical entity index itself; no
 * device query is made.
 */
public class Property_entPhysicalIndexProp extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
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

    public Property_entPhysicalIndexProp(com.cisco.nm.cvw.cddbase.dlg.ElementDD ctorParent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg cargs)
    {
        super(ctorParent, cargs);
        _descriptor=Descriptor._Object;

        _isReadonly = true;

    }

    /**
      * This Property gets the Index of the Physical Component.<br>The index of the sub-object is passed as a parameter.<br>
      * @param p0 - The index of the subobject
    */

    public Property_entPhysicalIndexProp _$acceptCArgs(int p0)
    throws Exception
    {
		// The index is stored as given; its MIB range is 1 to 2147483647, but nothing here checks
		// it.
		iIndex = p0;
		_label = "entPhysicalIndex";
		if (_alias == null) { _alias = "Index"; }
		// _label was set just above, so this fallback never fires here.
		if (_label == null) { _label = "entPhysicalIndexProp"; }
		if (_alias == null) { _alias = _label; }
        return this;
    }

    /**
     * Renders the stored index as decimal text, for example 17 becomes "17".
     */
    protected void m$read()
    throws Exception
    {
/*
MIB Definition:
	An index relative to entPhysicalTable, uniquely identifying
        the entity in the scope of that table.

entPhysicalIndex OBJECT-TYPE
    --
    -- An index relative to entPhysicalTable, uniquely identifying
    -- the entity in the scope of that table
    --
    SYNTAX  INTEGER(1..2147483647)
    MAX-ACCESS  not-accessible
    STATUS  current
    DESCRIPTION
    "The index of this entPhysicalTable entry.  This index is also
    used as a component of the indexing of other tables that
    contain entries related to entities contained by a particular
    entPhysicalTable entry."
    ::= { entPhysicalEntry 1 } 
*/
		value = new StringBuffer().append("").append(iIndex).toString();

    }

}
