/*
 * A group whose only element is a Dialog_DevCon$36 table with four property columns, built from
 * the Id, Name, AddrAllocMethod and RowStatus property classes of the PROPERTY package. Each
 * column gets a label equal to its field name and is finished by _$acceptCArgs() with no argument,
 * while the TID property in Dialog_DevCon$30 passes 0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsGtpAPNAddrAllocMethodprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsGtpAPNIdprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsGtpAPNNameprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsGtpAPNRowStatusprop;

class Dialog_DevCon$35 extends GroupDD {
   /**
    * Public fields for the four columns, null until m$construct fills them.
    */
   public Property_cgprsGtpAPNIdprop cgprsGtpAPNIdprop;
   public Property_cgprsGtpAPNNameprop cgprsGtpAPNNameprop;
   public Property_cgprsGtpAPNAddrAllocMethodprop cgprsGtpAPNAddrAllocMethodprop;
   public Property_cgprsGtpAPNRowStatusprop cgprsGtpAPNRowStatusprop;
   private final DialogDevConClosure34 outer;

   Dialog_DevCon$35(DialogDevConClosure34 outer, ElementDD parent) throws Exception {
      super(parent);
      this.outer = outer;
   }

   /**
    * The columns go to h$set in array order, Id, Name, AddrAllocMethod and RowStatus, which
    * matches the field order; the table is then the sole element passed to h$setElements.
    */
   protected void m$construct() throws Exception {
      this.h$setElements(new ElementDD[]{(new Dialog_DevCon$36(this, this._thisElement, new ElmtConstrArg())).h$set(new PropertyDD[]{this.cgprsGtpAPNIdprop = new Property_cgprsGtpAPNIdprop(this._thisElement, new ElmtConstrArg().label("cgprsGtpAPNIdprop"))._$acceptCArgs(), this.cgprsGtpAPNNameprop = new Property_cgprsGtpAPNNameprop(this._thisElement, new ElmtConstrArg().label("cgprsGtpAPNNameprop"))._$acceptCArgs(), this.cgprsGtpAPNAddrAllocMethodprop = new Property_cgprsGtpAPNAddrAllocMethodprop(this._thisElement, new ElmtConstrArg().label("cgprsGtpAPNAddrAllocMethodprop"))._$acceptCArgs(), this.cgprsGtpAPNRowStatusprop = new Property_cgprsGtpAPNRowStatusprop(this._thisElement, new ElmtConstrArg().label("cgprsGtpAPNRowStatusprop"))._$acceptCArgs()})});
   }
}
