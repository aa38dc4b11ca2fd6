/*
 * Maps a writable table column with two numbered states onto a zero-based choice between "real"
 * and "virtual". _$acceptCArgs binds two shadow objects to the same column through Dsg.walk: $so0
 * is used by m$read and $so1 by m$write, each addressed by row index. Unlike the counter
 * properties, the constructor leaves _isReadonly alone and supplies the label list.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtTypeprop extends ChoicePropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    // Shadow objects for reading and writing the column
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_cgprsAccPtTypeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        this._descriptor = Descriptor._Object;
	// The array order has to match the device numbering: position 0 pairs with device value 1, and
	// position 1 with 2.
	String acpttypes[] = {"real","virtual"};
       this._labels = acpttypes;
    }

    public Property_cgprsAccPtTypeprop _$acceptCArgs()
    throws Exception
    {

        this.$so0 = _dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.183.1.1.1.1.29" ) );
        this.$so1 = _dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.183.1.1.1.1.29" ) );
        
        
        _label = "cgprsAccPtType";
        if( _alias == null )
            _alias = "type of APN";
        if( _label == null )
            _label = "cgprsAccPtTypeprop";
        if( _alias == null )
            _alias = _label;
        
       return this;
    }

    // The MIB enumeration starts at 1, the choice index at 0
    protected void m$read(int index)
    throws Exception
    {

            int tmp = this.$so0.row( index ).intVal();
            // A row holding 2 gives value 1, the position of "virtual".
            this.value =  tmp - 1;
    }

    protected void m$write( int index )
    throws Exception
    {
        // Writing adds the 1 back, so choosing "real" (index 0) stores 1 in the row.
        this.$so1.row(index).set(this.value + 1);
    }
}
