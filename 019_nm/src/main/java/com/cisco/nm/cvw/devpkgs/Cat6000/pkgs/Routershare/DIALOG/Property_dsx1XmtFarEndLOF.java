/*
 * Shows a read-only checkbox that is ticked when bit value 4 of one instance's DS1 column is set,
 * and _$acceptCArgs must run before m$read because it creates the shadow object that m$read reads.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

public class Property_dsx1XmtFarEndLOF extends com.cisco.nm.cvw.cddbase.dlg.CheckboxPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{ 	
	private static final boolean isADP = false;
   	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
	public int inst;

    public Property_dsx1XmtFarEndLOF(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
       	_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
        _isReadonly = true ; 
    }


    public Property_dsx1XmtFarEndLOF _$acceptCArgs(int instance) throws Exception

    {
        inst = instance;
       	// The column OID is narrowed to the given instance, so each dialog element reads one row.
       	$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.10.18.6.1.10").inst(inst)) ;

        // A label or alias set before this call is kept.
        if (_label == null)
            _label = "dsx1XmtFarEndLOF";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read() throws Exception
    {
        // 4 is bit 2, so 5 gives true and 3 gives false.
        value = (($so0.scalar().intVal() & 4) > 0);
    }

}
