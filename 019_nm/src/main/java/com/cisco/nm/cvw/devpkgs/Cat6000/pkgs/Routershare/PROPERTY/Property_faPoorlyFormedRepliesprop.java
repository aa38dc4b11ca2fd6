package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Read-only counter property for poorly formed replies received from the home agent, counted in
 * "Nos".
 */
public class Property_faPoorlyFormedRepliesprop extends com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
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

    public Property_faPoorlyFormedRepliesprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD ctorParent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg cargs)
    {
        super(ctorParent, cargs);
        _descriptor=Descriptor._Object;

        _units = "Nos";

        _isReadonly = true;

    }

    /**
      * This Property gets Poorly Formed Replies.<br>
      * @param p0 - Instance index of the MIB variable
    */

    public Property_faPoorlyFormedRepliesprop _$acceptCArgs(int p0)
    throws Exception
    {
		inst = p0;
		// The shadow object is bound to the given instance index, so _$acceptCArgs must run before
		// m$read.
		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.44.1.5.3.16").inst(inst)); 
		_label = "faPoorlyFormedReplies";
		if (_alias == null) { _alias = "Poorly Formed Replies"; }
		// _label was set just above, so this fallback never fires here.
		if (_label == null) { _label = "faPoorlyFormedRepliesprop"; }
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
-- Number of bad replies received from home agent
--

faPoorlyFormedReplies OBJECT-TYPE
	SYNTAX		Counter32
	::= { faStats 16 }
*/

	value = $so0.scalar().longVal(); 
	}

}
