/*
 * Builds the element group for the port monitor's traffic counters. It reads the ATM flag, the
 * interface index and dup from the owning dialog, which it reaches through category. Each property
 * is created, given its arguments through _$acceptCArgs, stored in a public field and placed into
 * one array that is passed to h$setElements. The utilization, unicast, error and discard
 * properties also receive the ATM flag. The broadcast and multicast properties receive only the
 * interface index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class DialogPortMonClosure2 extends GroupDD  {
    protected void m$construct() throws Exception {
        // broadcast and multicast counters are left out for ATM ports
        h$setElements(new ElementDD[] {
              UtilOctetsProp = new Property_UtilOctetsProp(_thisElement, new ElmtConstrArg().label("UtilOctetsProp").alias("Utilization ")) ._$acceptCArgs( (category.ownerDialog.IsATMPortMon() ), (category.ownerDialog. interfaceIdx), (category.ownerDialog. dup)),
UnicastProp = new Property_UnicastProp(_thisElement, new ElmtConstrArg().label("UnicastProp").alias("Unicasts")) ._$acceptCArgs( (category.ownerDialog.IsATMPortMon() ), (category.ownerDialog. interfaceIdx)),

            (category.ownerDialog.IsATMPortMon() ) ? null : (

               BroadcastProp = new Property_BroadcastProp(_thisElement, new ElmtConstrArg().label("BroadcastProp").alias("Broadcasts")) ._$acceptCArgs( (category.ownerDialog. interfaceIdx))

            ),

            (category.ownerDialog.IsATMPortMon() ) ? null : (

               MulticastProp = new Property_MulticastProp(_thisElement, new ElmtConstrArg().label("MulticastProp").alias("Multicasts")) ._$acceptCArgs( (category.ownerDialog. interfaceIdx))

            ),
ErrorProp = new Property_ErrorProp(_thisElement, new ElmtConstrArg().label("ErrorProp").alias("Errors")) ._$acceptCArgs( (category.ownerDialog.IsATMPortMon() ), (category.ownerDialog. interfaceIdx)),
DiscardProp = new Property_DiscardProp(_thisElement, new ElmtConstrArg().label("DiscardProp").alias("Discards")) ._$acceptCArgs( (category.ownerDialog.IsATMPortMon() ), (category.ownerDialog. interfaceIdx))

        });
    }

    DialogPortMonClosure2(Dialog_PortMon$1 category, ElementDD parent) throws Exception {
        super(parent);
        this.category = category;
    }

    public Property_UtilOctetsProp UtilOctetsProp;
    public Property_UnicastProp UnicastProp;
    public Property_BroadcastProp BroadcastProp;
    public Property_MulticastProp MulticastProp;
    public Property_ErrorProp ErrorProp;
    public Property_DiscardProp DiscardProp;
   /**
    * Supplies ownerDialog. IsATMPortMon() on ownerDialog is called again for each element that
    * needs the flag, rather than read once.
    */
   private final Dialog_PortMon$1 category;
}
