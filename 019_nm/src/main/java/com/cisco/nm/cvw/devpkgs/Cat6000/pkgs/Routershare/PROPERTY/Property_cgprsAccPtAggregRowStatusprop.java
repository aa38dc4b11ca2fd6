/*
 * Maps a per-row device status code onto a two-entry choice, active then destroy, for both reading
 * and writing. _$acceptCArgs creates three shadow objects, one for reading and one for each of the
 * two writes, so it must run before m$read or m$write. Device codes other than the two mapped ones
 * are ignored in both directions.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtAggregRowStatusprop extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;


    public Property_cgprsAccPtAggregRowStatusprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
		_labels = new String[]{"active","destroy"};
    }

    public Property_cgprsAccPtAggregRowStatusprop _$acceptCArgs() throws Exception
    {
        $so0 = _dc.createSO(Dsg
                .walk(".1.3.6.1.4.1.9.9.183.1.1.2.1.4"));

        $so1 = _dc.createSO(Dsg
                .walk(".1.3.6.1.4.1.9.9.183.1.1.2.1.4"));

        $so2 = _dc.createSO(Dsg
                .walk(".1.3.6.1.4.1.9.9.183.1.1.2.1.4"));

        _label = "cgprsAccPtAggregRowStatus";
		if(_alias == null)
			_alias = "Row Status";
		if(_label == null)
			_label = "cgprsAccPtAggregRowStatusprop";
		if(_alias == null)
			_alias = _label;
		return this;
    }

    protected void m$read(int index) throws Exception {
        // Subtracting one turns device code 1 into case 0 (active) and code 6 into case 5
        // (destroy); any other code falls to default and leaves value as it was.
        switch($so0.row(index).intVal() - 1) 
        {
        case 0: /* active */
            value = 0;
            break;
        case 5: /* destroy */
            value = 1;
            break;
        default:
            break;
        }
    }

    protected void m$write(int index) throws Exception {
        // Writes the device code back: choice 0 sets 1 through $so1, choice 1 sets 6 through $so2,
        // and any other value writes nothing.
        switch(value) 
        {
        case 0: /* active */
            $so1.row(index).set(1);
            break;
        case 1: /* destroy */
            $so2.row(index).set(6);
            break;
        default:
            break;
        }
    }

}
