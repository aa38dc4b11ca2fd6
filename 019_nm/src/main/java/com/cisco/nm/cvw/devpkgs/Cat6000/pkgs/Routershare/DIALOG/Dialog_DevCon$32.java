/*
 * A group holding one table, a Dialog_DevCon$33, whose single column is a LongImplPropertyDD read
 * through Dsg.walk on an OID rather than through Dsg.get with a fixed instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_DevCon$32 extends GroupDD {
   public LongImplPropertyDD cgprsGtpNumAllocIpAddr;
   private final DialogDevConClosure31 outer;

   Dialog_DevCon$32(DialogDevConClosure31 outer, ElementDD parent) throws SnmpException, ShadobException {
      super(parent);
      this.outer = outer;
   }

   /**
    * h$set hands the table its column array; the field cgprsGtpNumAllocIpAddr is assigned inside
    * that array and is null before this runs.
    */
   protected void m$construct() throws Exception {
      this.h$setElements(new ElementDD[]{(new Dialog_DevCon$33(this, this._thisElement, new ElmtConstrArg())).h$set(new PropertyDD[]{this.cgprsGtpNumAllocIpAddr = new LongImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cgprsGtpNumAllocIpAddr"), Dsg.walk(".1.3.6.1.4.1.9.10.48.1.2.2.3.1.1"))})});
   }
}
