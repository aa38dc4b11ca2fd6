/*
 * Builds an inline group with one long-valued property, mipSecTotalViolations, bound to a single
 * data source.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_DevCon$218 extends GroupDD {
   public LongImplPropertyDD mipSecTotalViolations;
   private final DialogDevConClosure217 outer;

   Dialog_DevCon$218(DialogDevConClosure217 outer, ElementDD parent) throws SnmpException, ShadobException {
      super(parent);
      this.outer = outer;
   }

   protected void m$construct() throws Exception {
      // Dsg.get with inst(0) names one instance of the given OID. The Dsg.walk sources in
      // Dialog_DevCon$220 differ, since each covers a table column. The property is stored in its
      // field while the element array is built.
      this.h$setElements(new ElementDD[]{this.mipSecTotalViolations = new LongImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("mipSecTotalViolations"), Dsg.get(".1.3.6.1.2.1.44.1.2.2").inst(0))});
   }
}
