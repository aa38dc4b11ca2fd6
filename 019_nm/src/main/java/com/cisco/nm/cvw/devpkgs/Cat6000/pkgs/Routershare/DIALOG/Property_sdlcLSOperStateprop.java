package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Read-only integer property giving the link operational state for rows under one parent index.
 */
public class 
    Property_sdlcLSOperStateprop
    extends                        IntegerPropertyDD
    implements                     GeneratedIf
{
    private static final boolean   isADP = false;
    
    public transient ShadowObject  $so0;
    public transient ShadowObject  $so1;
    public int                     inst;

    public                         Property_sdlcLSOperStateprop(
        ElementDD                  parent,
        ElmtConstrArg              elmtConstrArg)
    {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_sdlcLSOperStateprop _$acceptCArgs(
        int                        _inst)
        throws Exception
    {
         inst = _inst;
	 // Two shadow objects on the same column: one is used for the row index filter, the other for
	 // the value.
	 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.3"));
         // This path is the same as the address property's, not the column named in the MIB note
         // below.
         $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.3"));
	/*
            MIB object RFC1406-MIB::sdlcLSOperState
            access      : RO
            OID         : 1.3.6.1.2.1.41.1.2.2.1.3
            description : "The actual operational state of this logical
                           station link.  The value 'active' indicates
                           that a poll has been received and further polls
                           will be serviced."
            syntax      : INTEGER {
                           active(1) ;
                           inactive(2);
                          secondaryOffLine (3);
                          negotiable (4);
                          secondaryUnInit(5);
                          internalLoop(6);
                          externalLoop(7);
                          other(99)
                       }
        */
        _label = "sdlcLSOperState";
        // The alias is set only when nothing set it earlier, so an alias given before this call is
        // kept.
        if(_alias == null)
            _alias = "LS State";
        if(_label == null)
            _label = "sdlcLSOperStateprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }
    protected void                 m$read(
         int                       rowNo)
         throws Exception
    {
        //Only rows under the parent index are read; others get -1
        int[] tmp =  $so0.row(rowNo).intIndex();
        // Both shadow objects must list rows in the same order, since rowNo is used against each
        // of them.
        if(tmp[0] == inst)
           value = $so1.row(rowNo).intVal();
        else
           value =-1 ;
    }
}
