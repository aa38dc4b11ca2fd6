package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Read-only string property for the row status column; it walks the whole column and reads one row
 * per call.
 */
public class Property_faCOAStatusprop extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{

    private static final boolean isADP = false;

    /**
     * Shadow object for the walked MIB column
     */
    public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject
    $so0;


    /**
      * Creates the property.
      * @param ctorParent
      *        Parent DD object
      * @param cargs
      *        DocLevel specific constructor arguments
    */

    public Property_faCOAStatusprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD ctorParent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg cargs)
    {
        super(ctorParent, cargs);
        _descriptor=Descriptor._Object;

        _isReadonly = true;

    }

    /**
      * This Property gets Row Status.<br>
    */

    public Property_faCOAStatusprop _$acceptCArgs()
    throws Exception
    {
		// A walk, not a get, so no instance index is taken here; the row is chosen in m$read.
		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.2.1.44.1.5.1.1.1.2")); 
		_label = "faCOAStatus";
		if (_alias == null) { _alias = "Row Status"; }
		// _label was set just above, so this fallback never fires here.
		if (_label == null) { _label = "faCOAStatusprop"; }
		if (_alias == null) { _alias = _label; }
        return this;
    }

    /**
     * p0 selects the row within the walked column.
     */
    protected void m$read(int p0)
    throws Exception
    {
/*
MIB Definition:
faCOAStatus OBJECT-TYPE
	SYNTAX INTEGER {
		active(1),
		notInService(2),
		notReady(3),
		createAndGo(4),
		createAndWait(5),
		destroy(6)
	}
	MAX-ACCESS read-create
	STATUS    current
	DESCRIPTION
		"The status of this row."
	::= { faCOAEntry 2 }
*/

		int tmp =$so0.row(p0).intVal(); 
		// Codes 1 to 6 map to the RowStatus names; any other code leaves value as it was before
		// this read.
		if(tmp == 1) { value ="active"; }
		if(tmp == 2) { value ="notInService"; }
		if(tmp == 3) { value ="notReady"; }
		if(tmp == 4) { value ="createAndGo"; }
		if(tmp == 5) { value ="createAndWait"; }
		if(tmp == 6) { value ="destroy"; }

	}

}
