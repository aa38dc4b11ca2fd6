package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Read-only counter property for registration requests denied after failing mobile node
 * authentication, counted in "Nos".
 */
public class Property_faMNAuthenticationFailureprop extends com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{

    private static final boolean isADP = false;

    /**
     * Shadow object for the polled MIB variable
     */
    public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject
    $so0;

    /**
     * Instance index of the MIB variable
     */
    public int
    inst;


    /**
      * Creates the property.
      * @param ctorParent
      *        Parent DD object
      * @param cargs
      *        DocLevel specific constructor arguments
    */

    public Property_faMNAuthenticationFailureprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD ctorParent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg cargs)
    {
        super(ctorParent, cargs);
        _descriptor=Descriptor._Object;

        _units = "Nos";

        _isReadonly = true;

    }

    /**
      * Gets Authentication failure.<br>
      * @param p0 - Instance index of the MIB variable
    */

    public Property_faMNAuthenticationFailureprop _$acceptCArgs(int p0)
    throws Exception
    {
		inst = p0;
		// The shadow object is bound to the given instance index, so _$acceptCArgs must run before
		// m$read.
		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.44.1.5.3.7").inst(inst)); 
		_label = "faMNAuthenticationFailure";
		if (_alias == null) { _alias = "Authentication Failure- Regns Rejected"; }
		// _label was set just above, so this fallback never fires here.
		if (_label == null) { _label = "faMNAuthenticationFailureprop"; }
		if (_alias == null) { _alias = _label; }
        return this;
    }

    /**
     * The MIB type is Counter32, so the value wraps at 2^32; a long keeps it non-negative.
     */
    protected void m$read()
    throws Exception
    {
/*
MIB Definition:
--
-- Number of registration requests rejected for failing mobile node authentication.
--

faMNAuthenticationFailure OBJECT-TYPE
	SYNTAX		Counter32
	DESCRIPTION
		"A count of the number of Registration Requests for
		a mobility agent that the agent is currently
		serving, that the agent denied due to failing
		registration authentication at the mobile node."
	::= { faStats 7 }
*/

	value = $so0.scalar().longVal(); 
	}

}
