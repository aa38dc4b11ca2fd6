package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowValue;

/**
 * Read-only string property showing when the link last failed, as time since boot.
 */
public class
    Property_sdlcLSOperLastFailTimeprop 
    extends                        StringPropertyDD
    implements                     GeneratedIf
{
    private static final boolean   isADP = false;

    public transient ShadowObject  $so0;

    public                         Property_sdlcLSOperLastFailTimeprop(
        ElementDD                  parent,
        ElmtConstrArg              elmtConstrArg)
    {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_sdlcLSOperLastFailTimeprop _$acceptCArgs()
        throws Exception
    {
        // Per the MIB text, a zero reading means the link has not failed since the last
        // reinitialisation.
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.41.1.2.2.1.15"));
        /*
            MIB object RFC1406-MIB::sdlcLSOperLastFailTime
            access      : RO
            OID         : 1.3.6.1.2.1.41.1.2.2.1.15
            description : "The value of sysUpTime when this logical station
                            link last transitioned from the 'active' state to the
                            'inactive' state. A value of zero means this has not
                            occurred since the last system re-initialization."
            syntax      : TIMETICKS
        */
        _label = "sdlcLSOperLastFailTime";
        // The alias is set only when nothing set it earlier, so an alias given before this call is
        // kept.
        if(_alias == null)
            _alias = "Last Failed Time";
        if(_label == null)
            _label = "sdlcLSOperLastFailTimeprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void 	              m$read( 
        int                        rowNo)
        throws Exception
    {
        ShadowValue           row   = $so0.row(rowNo);
       
        // The raw ticks are turned into a readable time since boot rather than shown as a count.
        value = row.timeStampSinceBootInStr();
    }
}
