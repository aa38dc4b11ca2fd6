/*
 * Lists the rows of one table column that belong to a single instance, and for each row reports
 * the second component of the row's index as an integer. _$acceptCArgs must run first: it builds a
 * walk that starts under the given instance, with an anonymous stopper that ends the walk at the
 * first row outside that instance. The framework then calls m$read(row) for each walked row, which
 * reads only the row's index, never its value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_sonetSectionIntervalNumberprop extends IntegerPropertyDD implements GeneratedIf
{

    public transient ShadowObject $so0;
    public int inst;
    private static final boolean isADP = false;

    public Property_sonetSectionIntervalNumberprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_sonetSectionIntervalNumberprop _$acceptCArgs(int route)
        throws Exception
    {
        // inst must be stored before the walk is built, because the stopper reads this field when
        // it decides where the walk ends.
        inst = route;
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.10.39.1.2.2.1.2").inst(inst).start("")
            .stop(new SnmpWalkStopper() {

                // Ends the walk once the row index no longer belongs to this instance
                public boolean stop()
                    throws Exception
                {
                    // This is a prefix test on the string index including the trailing separator,
                    // so instance 1 does not match rows of instance 10, 11 and so on.
                    return !stringIndex().startsWith((new StringBuffer()).append(".").append(inst).append(".").toString());
                }

            }
));
        _label = "sonetSectionIntervalNumber";
        if(_alias == null)
            _alias = "Section Interval Number";
        if(_label == null)
            _label = "sonetSectionIntervalNumberprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int row)
        throws Exception
    {
        int indexes[] = $so0.row(row).intIndex();
        // With a row index of .4.12 the array is {4, 12}; the first entry is the instance the
        // stopper already matched, and 12 becomes the value.
        value = indexes[1];
    }
}
