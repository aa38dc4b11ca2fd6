/*
 * Shows a read-only string property that walks a status column and reports each row as "active" or
 * blank. The constructor sets the descriptor and read-only flag. _$acceptCArgs must come before
 * m$read to create the shadow object it reads by row number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowValue;

public class
    Property_rsvpNbrStatusprop 
    extends                        StringPropertyDD
    implements                     GeneratedIf
{
    private static final boolean   isADP = false;

    /**
     * Set only by _$acceptCArgs; m$read reads rows from it.
     */
    public transient ShadowObject  $so0;

    public                         Property_rsvpNbrStatusprop(
        ElementDD                  parent,
        ElmtConstrArg              elmtConstrArg)
    {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_rsvpNbrStatusprop _$acceptCArgs()
        throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.7.1.3"));
        /*
            MIB object RSVP-MIB::rsvpNbrStatus
            access      : RO
            OID         : 1.3.6.1.2.1.51.1.7.1.3
            description : "The state of this neighbor"
            syntax      : INTEGER {
                            active(1);
                            down(2)
                        }
        */
        _label = "rsvpNbrStatus";
        if(_alias == null)
            _alias = "Neighbour Status";
        if(_label == null)
            _label = "rsvpNbrStatusprop";
        if(_alias == null)
            _alias = _label;
         return this;
    }

    protected void 	               m$read( 
        int                        rowNo)
        throws Exception
    {
        ShadowValue           row   = $so0.row(rowNo);
        // This local shadows the inherited value field, which is why the result is assigned
        // through this.value.
        int                        value = row.intVal();

        // Only 1 maps to text: a value of 2, or any other number, gives an empty string rather
        // than a name.
        if( value == 1 )
            this.value = "active";
        else
            this.value = "";
    }
}
