/*
 * Gives each row of a read-only table column an integer taken from that row's index rather than
 * from its cell. _$acceptCArgs binds $so0 to the column through Dsg.walk, and m$read looks up the
 * row at the given position and uses its index components.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * This class represents the properties which represents the cgprsCgAlarmHistIndex MIB OID.
*/

public class Property_cgprsCgAlarmHistIndexprop extends IntegerPropertyDD implements GeneratedIf
{

    private static final boolean isADP = false;
    // Shadow object used to read the column
    public transient ShadowObject $so0;

    
    public Property_cgprsCgAlarmHistIndexprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super( parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true ;
    }

    public Property_cgprsCgAlarmHistIndexprop _$acceptCArgs()
    throws Exception
    {
      
        this.$so0 = _dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.192.1.4.3.1.2" ));
        
        _label = "cgprsCgAlarmHistIndex";
        if( _alias == null )
        _alias = "Charging gateway Id";
        if( _label == null )
        _label = "cgprsCgAlarmHistIndexprop";
        if( _alias == null )
        _alias = _label;
                

       return this;
    }


    // The value is the first component of the row index
    protected void m$read(int index)
    throws Exception
    {
       
            // Only the first component is kept; a row indexed by 5.2, for example, yields 5. The
            // cell content itself is never read, and intIndex() must return at least one component
            // or the array access fails.
            int Indices[] = this.$so0.row( index ).intIndex();
            this.value = Indices[0];

    }
}
