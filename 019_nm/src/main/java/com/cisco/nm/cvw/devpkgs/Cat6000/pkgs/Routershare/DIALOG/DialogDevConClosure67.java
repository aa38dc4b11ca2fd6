/*
 * Builds a dialog group that holds a single table whose two columns are the cGtpGSNAddressTypeprop
 * and cGtpGSNAddressprop properties. The constructor only records the owner. m$construct then
 * builds the table and its columns, and it assigns both public fields, so they are null until it
 * has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpGSNAddressTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpGSNAddressprop;

class DialogDevConClosure67 extends GroupDD {
   public Property_cGtpGSNAddressTypeprop cGtpGSNAddressTypeprop;
   public Property_cGtpGSNAddressprop cGtpGSNAddressprop;
   private final DialogDevConClosure66 owner;

   DialogDevConClosure67(DialogDevConClosure66 owner, ElementDD owningElement) throws Exception {
      super(owningElement);
      this.owner = owner;
   }

   protected void m$construct() throws Exception {
      // The two properties go to the table through h$set rather than to this group. Each one is
      // owned by this._thisElement and labelled with its own field name.
      this.h$setElements(new ElementDD[]{new Dialog_DevCon$68(this, super._thisElement, new ElmtConstrArg()).h$set(new PropertyDD[]{this.cGtpGSNAddressTypeprop = new Property_cGtpGSNAddressTypeprop(this._thisElement, (new ElmtConstrArg()).label("cGtpGSNAddressTypeprop"))._$acceptCArgs(), this.cGtpGSNAddressprop = new Property_cGtpGSNAddressprop(this._thisElement, (new ElmtConstrArg()).label("cGtpGSNAddressprop"))._$acceptCArgs()})});
   }
}
