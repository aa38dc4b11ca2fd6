/*
 * Shows a read-only integer counter property for one specific table instance, formed from a parent
 * instance followed by an index. The constructor fixes the descriptor, unit and read-only flag.
 * _$acceptCArgs stores both numbers, creates a shadow object for that exact path and sets a 0 to
 * 100 scale with thresholds. m$read afterwards takes no row and copies the scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class
    Property_sdlcLSStatsIFramesOutprop 
    extends                         IntegerPropertyDD
    implements                      GeneratedIf
{
    private static final boolean    isADP = false;

    public transient ShadowObject   $so0;
    /**
     * First path component after the column.
     */
    public int                      inst;
    /**
     * Second path component after inst; for inst 1 and index 4 the instance suffix is .1.4.
     */
    public int			    index;

    public                          Property_sdlcLSStatsIFramesOutprop(
        ElementDD                   parent,
        ElmtConstrArg               elmtConstrArg)
    {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        // Unit label attached when the property is constructed.
        _units      = "Nos";
        _isReadonly = true;
    }

    public Property_sdlcLSStatsIFramesOutprop _$acceptCArgs(
        int                         _inst,
	int                         _index)
        throws Exception
    {
        inst 	= _inst;
	index   = _index;
	// The two inst calls append inst then index to the base path, yielding a single instance
	// rather than a walk.
	$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.41.1.2.3.1.12")
				.inst(inst)
				.inst(index)
			      );
        /*
            MIB object RFC1406-MIB::sdlcLSStatsIFramesOut
            access      : RO
            OID         : 1.3.6.1.2.1.41.1.2.3.1.12
            description : "The number of SDLC I-frames sent by this station
                           over this logical station link. "
            syntax      : INTEGER
        */
        _label = "sdlcLSStatsIFramesOut";
        if(_alias == null)
            _alias = "IFrames Out";
        // Range is 0 to 100, and the chained copies make both _alert and _warning equal 100.
        _min            = 0;
        _max            = 100;
        _alert          = _max;
        _warning        = _alert;
        _hasClassifier  = true;
        if(_label == null)
            _label = "sdlcLSStatsIFramesOutprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    /**
     * No row argument is needed, since the shadow object already names one instance; calling this
     * before _$acceptCArgs leaves $so0 null.
     */
    protected void                 m$read()
         throws Exception
    {
	value  = $so0.scalar().intVal();
    }
}
