package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Read-only string property showing the foreign agent busy flag as "true" or "false".
 */
public class Property_faIsBusyprop extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{

    private static final boolean isADP = false;

    /**
     * Shadow object for the polled MIB variable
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

    public Property_faIsBusyprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD ctorParent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg cargs)
    {
        super(ctorParent, cargs);
        _descriptor=Descriptor._Object;

        _isReadonly = true;

    }

    /**
      * This Property gets FA is Busy.<br>
    */

    public Property_faIsBusyprop _$acceptCArgs()
    throws Exception
    {
		// A fixed scalar instance ending in .0, so this property takes no index argument.
		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.44.1.5.2.1.0")); 
		_label = "faIsBusy";
		if (_alias == null) { _alias = "FA Busy"; }
		// _label was set just above, so this fallback never fires here.
		if (_label == null) { _label = "faIsBusyprop"; }
		if (_alias == null) { _alias = _label; }
        return this;
    }

    protected void m$read()
    throws Exception
    {
/*
MIB Definition:
--
-- The FA Globals section
--

faIsBusy OBJECT-TYPE
	SYNTAX	TruthValue
	DESCRIPTION
		"False when the foreign agent is able to serve
		additional users; true when no additional
		users can be accepted at the time."
	::= { faGlobals 1 }
*/

	int tmp = $so0.scalar().intVal();
	// TruthValue uses 1 for true and 2 for false; any code other than 1, including unexpected
	// ones, is shown as "false".
	if(tmp == 1){ value="true";} 
	else{ value ="false"; }

	}

}
