package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Choice property for the interface admin status; index 0 is "up" and 1 is "down".
 */
public class Property_ifAdminStatusProp extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    
    // generated properties
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    // copy constructor parameters
    public int indx;

    public Property_ifAdminStatusProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        
        // other non-transient noncopy member init
        _descriptor = Descriptor._Object;
        _labels = new String[] {
            "up" ,	
            "down" ,	
            "testing" ,
            };
    }

    //
    // Initialize this with copy constructor args
    //
    public Property_ifAdminStatusProp _$acceptCArgs(int newIndx) throws Exception
    {
        indx = newIndx;
        
        $so0 = _dc.createSO(Dsg.get(
            ".1.3.6.1.2.1.2.2.1.7").inst(indx));
        $so1 = _dc.createSO(Dsg.get(
            ".1.3.6.1.2.1.2.2.1.7").inst(indx));
        
        // other non-transient copy member init
        _label = "ifAdminStatus" + "";
        if (_alias == null)
            _alias = "Admin Status";
        if (_label == null)
            _label = "ifAdminStatusProp" + "";
        if (_alias == null)
            _alias = _label;
        
        return this;
    }

    protected void m$read() throws Exception
    {
        // simple class assignment
        value = $so0.scalar().intVal();
        // Device values 1 (up), 2 (down) and 3 (testing) become indexes 0 to 2, so any other
        // device value falls outside the labels.
        value--;

    }

    protected void m$write() throws Exception
    {
        // simple class assignment
        $so1.scalar().set(value+1);

    }
}
