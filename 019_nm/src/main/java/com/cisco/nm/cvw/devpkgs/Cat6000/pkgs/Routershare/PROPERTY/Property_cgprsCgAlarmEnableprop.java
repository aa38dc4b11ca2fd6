/*
 * Shows a device setting as a choice between "true" and "false" and lets it be changed.
 * _$acceptCArgs stores the instance and builds two shadow objects for the same OID plus that
 * instance: $so0 for m$read and $so1 for m$write. Both go through scalar() rather than a row. Both
 * objects are null until _$acceptCArgs runs, so it has to come before any read or write.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgAlarmEnableprop extends ChoicePropertyDD implements GeneratedIf
{

    private static final boolean isADP = false;
    // Shadow objects for reading and writing the scalar
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
  
    public int inst ;

    public Property_cgprsCgAlarmEnableprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        this._descriptor = Descriptor._Object;
	// Position 0 matches device value 1 and position 1 matches 2, so reading 1 yields index 0,
	// shown as "true".
	String acpttypes[] = {"true","false"};
       this._labels = acpttypes;
    }

    public Property_cgprsCgAlarmEnableprop _$acceptCArgs( int Instance )
                                        throws Exception
    {

        this.inst = Instance ;
        this.$so0 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.9.192.1.4.1" ).inst( Instance ));
        this.$so1 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.9.192.1.4.1").inst( Instance ));
        _label = "cgprsCgAlarmEnable";
        if( _alias == null )
            _alias = "Alarm State";
        if( _label == null )
            _label = "cgprsCgAlarmEnableprop";
        if( _alias == null )
            _alias = _label;
        
       return this;
    }

    // The MIB enumeration starts at 1, the choice index at 0
    protected void m$read()
    throws Exception
    {

        int tmp = this.$so0.scalar().intVal();
        this.value =  tmp - 1;

    }
     protected void m$write()
    throws Exception
    {
        // Picking "false" (index 1) sends 2 to the device.
        this.$so1.scalar().set(this.value+1);
    }
}
