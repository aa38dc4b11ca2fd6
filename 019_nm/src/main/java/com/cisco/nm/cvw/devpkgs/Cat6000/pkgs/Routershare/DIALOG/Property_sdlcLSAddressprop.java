package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only integer property giving the station address from the row index, filtered to one
 * parent.
 */
public class
    Property_sdlcLSAddressprop 
    extends                         IntegerPropertyDD
    implements                      GeneratedIf
{
    private static final boolean    isADP = false;

    public transient ShadowObject   $so0;

    public int                      inst;

    public                          Property_sdlcLSAddressprop(
        ElementDD                   parent,
        ElmtConstrArg               elmtConstrArg)
    {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_sdlcLSAddressprop _$acceptCArgs(
        int                         _inst)
        throws Exception
    {
        inst = _inst;
        // Only the rows of this column are used; the value comes from each row's index.
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.3"));
        /*
            MIB object RFC1406-MIB::sdlcLSAddress
            access      : RO
            OID         : 1.3.6.1.2.1.41.1.2.2.1.3
            description : "Undirected physical address of the secondary
                            station for this logical station link."
            syntax      : INTEGER
        */
        _label = "sdlcLSAddress";
        // The alias is set only when nothing set it earlier, so an alias given before this call is
        // kept.
        if(_alias == null)
            _alias = "Address";
        if(_label == null)
            _label = "sdlcLSAddressprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    //This is the interface method to read value from the device
    protected void                  m$read(
        int                         row)
        throws Exception 
    {
        // Entry 0 of the index is the parent instance and entry 1 is the address; rows of other
        // parents read as -1.
        int[]       tmp = $so0.row(row).intIndex();

        //Check to if this row is having the same parent index
        if(tmp[0] == inst)
            value = tmp[1];
        else
            value = -1;
    }
 
}
