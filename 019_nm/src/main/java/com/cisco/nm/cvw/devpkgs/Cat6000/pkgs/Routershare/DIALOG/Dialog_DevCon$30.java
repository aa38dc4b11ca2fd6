/*
 * Groups six property elements: five StringImplPropertyDD values, each bound through Dsg.get to an
 * OID with instance 0, and one Property_cgprsGtpTIDOfLastUnexpPDPCxtprop finished through
 * _$acceptCArgs(0). All of them are built in m$construct. DialogDevConClosure29 creates this group
 * inline and is kept as outer.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsGtpTIDOfLastUnexpPDPCxtprop;

class Dialog_DevCon$30 extends GroupDD {
   /**
    * These public fields stay null until m$construct assigns them inside the element array
    * initializer.
    */
   public StringImplPropertyDD cgprsGtpVersion;
   public StringImplPropertyDD cgprsGtpLastGSNidNoRespToEcho;
   public StringImplPropertyDD cgprsGtpLastGSNidRecovered;
   public StringImplPropertyDD cgprsGtpGSNidOfLastUnexpPDPCxt;
   public StringImplPropertyDD cgprsGtpRejReasonOfLastUnexpPDPCxt;
   public Property_cgprsGtpTIDOfLastUnexpPDPCxtprop cgprsGtpTIDOfLastUnexpPDPCxtprop;
   private final DialogDevConClosure29 outer;

   Dialog_DevCon$30(DialogDevConClosure29 outer, ElementDD parent) throws Exception {
      super(parent);
      this.outer = outer;
   }

   /**
    * Element order follows the array, not the field declarations: the TID property comes fifth,
    * between the strings whose OIDs end in .4 and .6, while its field is declared last. Each label
    * repeats its field's name.
    */
   protected void m$construct() throws Exception {
      this.h$setElements(new ElementDD[]{this.cgprsGtpVersion = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cgprsGtpVersion"), Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.3.1").inst(0)), this.cgprsGtpLastGSNidNoRespToEcho = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cgprsGtpLastGSNidNoRespToEcho"), Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.3.2").inst(0)), this.cgprsGtpLastGSNidRecovered = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cgprsGtpLastGSNidRecovered"), Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.3.3").inst(0)), this.cgprsGtpGSNidOfLastUnexpPDPCxt = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cgprsGtpGSNidOfLastUnexpPDPCxt"), Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.3.4").inst(0)), this.cgprsGtpTIDOfLastUnexpPDPCxtprop = new Property_cgprsGtpTIDOfLastUnexpPDPCxtprop(this._thisElement, new ElmtConstrArg().label("cgprsGtpTIDOfLastUnexpPDPCxtprop"))._$acceptCArgs(0), this.cgprsGtpRejReasonOfLastUnexpPDPCxt = new StringImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cgprsGtpRejReasonOfLastUnexpPDPCxt"), Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.3.6").inst(0))});
   }
}
