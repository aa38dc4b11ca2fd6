/*
 * Builds a group of six tunnel statistics properties for DialogPortMonClosure8: three
 * encapsulation counters and three de-encapsulation counters, all on the interface given by
 * category.dialog.ifIdx. The second argument to _$acceptCArgs selects the row, using 2, 3 and 4
 * for the entries aliased CDP, VTP and STP.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_PortMon$9 extends GroupDD  {
    protected void m$construct() throws Exception {
        // Only the first property of each kind gets a label and is stored in a field. The VTP and
        // STP instances exist only in this array, so cltcTunnelEncapStatsProp and
        // cltcTunnelDeEncapStatsProp refer to the CDP rows.
        h$setElements(new ElementDD[] {
              cltcTunnelEncapStatsProp = new Property_cltcTunnelEncapStatsProp(_thisElement, new ElmtConstrArg().label("cltcTunnelEncapStatsProp").alias("CDP Encapsulation PDUs")) ._$acceptCArgs( (category.dialog.ifIdx), (2)),
new Property_cltcTunnelEncapStatsProp(_thisElement, new ElmtConstrArg().alias("VTP Encapsulation PDUs")) ._$acceptCArgs( (category.dialog.ifIdx), (3)),
new Property_cltcTunnelEncapStatsProp(_thisElement, new ElmtConstrArg().alias("STP Encapsulation PDUs")) ._$acceptCArgs( (category.dialog.ifIdx), (4)),
cltcTunnelDeEncapStatsProp = new Property_cltcTunnelDeEncapStatsProp(_thisElement, new ElmtConstrArg().label("cltcTunnelDeEncapStatsProp").alias("CDP DeEncapsulation PDUs")) ._$acceptCArgs( (category.dialog.ifIdx), (2)),
new Property_cltcTunnelDeEncapStatsProp(_thisElement, new ElmtConstrArg().alias("VTP DeEncapsulation PDUs")) ._$acceptCArgs( (category.dialog.ifIdx), (3)),
new Property_cltcTunnelDeEncapStatsProp(_thisElement, new ElmtConstrArg().alias("STP DeEncapsulation PDUs")) ._$acceptCArgs( (category.dialog.ifIdx), (4))

        });
    }

    Dialog_PortMon$9(DialogPortMonClosure8 category, ElementDD parent) throws Exception {
        super(parent);
        this.category = category;
    }

    public Property_cltcTunnelEncapStatsProp cltcTunnelEncapStatsProp;
    public Property_cltcTunnelDeEncapStatsProp cltcTunnelDeEncapStatsProp;
   private final DialogPortMonClosure8 category;
}
