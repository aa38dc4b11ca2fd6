package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

/**
 * Read-only checkbox for bit value 1024 of the same DS1 column that `Property_dsx1XmtFarEndLOF`
 * tests for bit 4.
 */
public class Property_dsx1XmtFarEndLOMF extends com.cisco.nm.cvw.cddbase.dlg.CheckboxPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{ 	
	private static final boolean isADP = false;
   	public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
	public int inst;

    public Property_dsx1XmtFarEndLOMF(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
       	_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
        _isReadonly = true ; 
    }


    public Property_dsx1XmtFarEndLOMF _$acceptCArgs(int instance) throws Exception

    {
        inst = instance;
       	$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.2.1.10.18.6.1.10").inst(inst)) ;

        // Only fills the label and alias when they are unset. The alias copies the label, so the
        // order matters.
        if (_label == null)
            _label = "dsx1XmtFarEndLOMF";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read() throws Exception
    {
        // 1024 is bit 10. For example, 1025 gives true, and 1023 gives false because none of its
        // bits reach 1024.
        value = (($so0.scalar().intVal() & 1024) > 0);
    }

}
