package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.featureUtils;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ifAdminStatusprop extends ChoicePropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public int inst;
    public Property_ifAdminStatusprop( ElementDD parent, ElmtConstrArg ElmtConstrArg ) {
        super(parent,ElmtConstrArg);
        _descriptor = Descriptor._Object;
        // Choice index is the SNMP value minus one: 0 is up (1), 1 is down (2) and 2 is testing (3).
        _labels = new String[]
        { "up", "down", "testing" };
    }

    public Property_ifAdminStatusprop _$acceptCArgs( int p$inst ) throws Exception {
        inst = p$inst;
        // Separate shadow objects are used for reading and writing the same instance.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
        _label = "ifAdminStatus";
        if ( _alias == null )_alias = "Admin Status";
        if ( _label == null )_label = "ifAdminStatusprop";
        if ( _alias == null )_alias = _label;
        return this;
    }
    protected void m$read() throws Exception    {
        // For example, a device value of 2 gives index 1, which is "down". Other status values
        // produce an index outside the three labels.
        value = $so0.scalar().intVal() - 1;
    }

    protected void m$write() throws Exception   {
        try {
            // Converts back, so index 0 writes 1. Errors are printed and passed on to the caller.
            $so1.scalar().set(value+1);
        }
        catch( Exception e )    {
            e.printStackTrace();
            throw e;
        }
    }

}
