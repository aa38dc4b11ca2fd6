/*
 * Shows one read-only string property that walks a table column and turns the index of each
 * matching row into a dotted address text. The constructor fixes the descriptor and read-only
 * flag. _$acceptCArgs must run next to store the parent instance and create the walked shadow
 * object. Only after that may m$read be called per row, since it dereferences $so0 and compares
 * against inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class
    Property_rsvpNbrAddressprop 
    extends                         StringPropertyDD
    implements                      GeneratedIf
{
    private static final boolean    isADP = false;

    public transient ShadowObject   $so0;

    /**
     * Parent index value, stored by _$acceptCArgs; m$read keeps only rows whose first index
     * component equals it.
     */
    public int                      inst;

    public                          Property_rsvpNbrAddressprop(
        ElementDD                   parent,
        ElmtConstrArg               elmtConstrArg)
    {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_rsvpNbrAddressprop _$acceptCArgs(
        int                         _inst)
        throws Exception
    {
        inst = _inst;
        // The walk covers every row of the column, so each row's index can be inspected later;
        // $so0 stays null until this line runs.
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.7.1.2"));
        /*
            MIB object RSVP-MIB::rsvpNbrAddress
            access      : NA
            OID         : 1.3.6.1.2.1.51.1.7.1.2
            description : ""
            syntax      : InetAddress
        */
        _label = "rsvpNbrAddress";
        if(_alias == null)
            _alias = "Address";
        if(_label == null)
            _label = "rsvpNbrAddressprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void                  m$read(
        int                         row)
        throws Exception
    {
        int[]   tmp = $so0.row(row).intIndex();

        //Check to if this row is having the same parent index
        if(tmp[0] != inst)
            return;//not  a interested child object of this parent

        //read the address from the index entries 2..5, one octet each
        value = new StringBuffer().append(tmp[2] + "").append(".").append(tmp[3] + "").append(".").append(tmp[4] + "").append(".").append(tmp[5]+ "").toString() ;
    }

}
