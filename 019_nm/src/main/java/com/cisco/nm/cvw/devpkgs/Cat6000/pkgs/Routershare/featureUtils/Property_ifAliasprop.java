/*
 * Editable string property for the alias of one interface instance inst. _$acceptCArgs creates two
 * shadow objects on the same instance OID, one used by m$read and the other by m$write.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.featureUtils;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ifAliasprop extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public int inst;
    public Property_ifAliasprop( ElementDD parent, ElmtConstrArg ElmtConstrArg ) {
        super(parent,ElmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_ifAliasprop _$acceptCArgs( int p$inst ) throws Exception {
        inst = p$inst;
        // Both objects must exist before any read or write, since m$read and m$write dereference
        // them directly.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.31.1.1.1.18").inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.31.1.1.1.18").inst(inst));
        _label = "ifAlias";
        // The display alias defaults only when the constructor argument left none.
        if ( _alias == null )_alias = "Local Description";
        if ( _label == null )_label = "ifAliasprop";
        if ( _alias == null )_alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
        // The device string is copied into value as read; an empty alias stays an empty string.
        String ifAlias = $so0.scalar().stringVal();
        if ( ifAlias.equals("") ) {
            value = "";
        }
        else
            value = ifAlias;
    }

    /**
     * Set failures are rethrown after printing the trace.
     */
    protected void m$write() throws Exception   {
        try {
            $so1.scalar().set(value);
        }
        catch( Exception e )    {
            e.printStackTrace();
            throw e;
        }
    }
}
