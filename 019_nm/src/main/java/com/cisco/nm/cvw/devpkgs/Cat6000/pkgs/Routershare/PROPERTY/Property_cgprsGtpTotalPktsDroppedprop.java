package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Read-only long property that polls the GTP dropped-packet counter for one instance index through
 * a shadow object created in _$acceptCArgs.
 */
public class Property_cgprsGtpTotalPktsDroppedprop extends com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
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

    public Property_cgprsGtpTotalPktsDroppedprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD ctorParent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg cargs)
    {
        super(ctorParent, cargs);
        _descriptor=Descriptor._Object;

        _isReadonly = true;

    }

    /**
      * This Property gets the Dropped Packets count.<br>
      * @param p0 - Instance index of the MIB variable
    */

    public Property_cgprsGtpTotalPktsDroppedprop _$acceptCArgs(int p0)
    throws Exception
    {
		inst = p0;
		// The shadow object is bound to the given instance index, so _$acceptCArgs must run before
		// m$read or $so0 is still null.
		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.5").inst(inst)); 
		_label = "cgprsGtpTotalPktsDropped";
		// A preset alias is kept; only a missing one gets the default text.
		if (_alias == null) { _alias = "Dropped Packets"; }
		// _label was set just above, so this fallback never fires here.
		if (_label == null) { _label = "cgprsGtpTotalPktsDroppedprop"; }
		if (_alias == null) { _alias = _label; }
        return this;
    }

    /**
     * The MIB type is Counter32, so the value is non-negative and wraps at 2^32; a long holds it
     * without sign loss.
     */
    protected void m$read()
    throws Exception
    {
/*
MIB Definition:
--
-- Total Number of packets dropped by this peer
--

cgprsGtpTotalPktsDropped OBJECT-TYPE
	SYNTAX		Counter32
        ACCESS		read-only
        STATUS          mandatory
        DESCRIPTION
        "Total incoming GTP packets dropped by this 
	peer because of protocol errors 
	(e.g Invalid information elements, 
	mandatory 
         IEs missing,...,)."
       ::= { cgprsGtpCounterEntry 5 }
*/

	value = $so0.scalar().longVal(); 
	}

}
