/*
 * Builds an inline group that holds a single table element, Dialog_DevCon$216, and sets five
 * properties into it. Each property is created with its own label and stored in a public field
 * while the array handed to the table is built. The fields and the table therefore share the same
 * objects.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_mipSecAlgorithmModeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_mipSecAlgorithmTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_mipSecPeerAddressprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_mipSecReplayMethodprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_mipSecSPIprop;

class Dialog_DevCon$215 extends GroupDD {
   /**
    * Filled only during m$construct; null before that.
    */
   public Property_mipSecPeerAddressprop mipSecPeerAddressprop;
   public Property_mipSecSPIprop mipSecSPIprop;
   public Property_mipSecAlgorithmTypeprop mipSecAlgorithmTypeprop;
   public Property_mipSecAlgorithmModeprop mipSecAlgorithmModeprop;
   public Property_mipSecReplayMethodprop mipSecReplayMethodprop;
   private final DialogDevConClosure214 outer;

   Dialog_DevCon$215(DialogDevConClosure214 outer, ElementDD parent) throws Exception {
      super(parent);
      this.outer = outer;
   }

   protected void m$construct() throws Exception {
      // The table is constructed with the group's _thisElement as parent, and h$set then receives
      // the five properties in array order. The properties also take the group's _thisElement as
      // their parent, not the table. Unlike DialogDevConClosure22, each property here calls
      // _$acceptCArgs() with no argument.
      this.h$setElements(new ElementDD[]{(new Dialog_DevCon$216(this, this._thisElement, new ElmtConstrArg())).h$set(new PropertyDD[]{this.mipSecPeerAddressprop = (new Property_mipSecPeerAddressprop(this._thisElement, (new ElmtConstrArg()).label("mipSecPeerAddressprop")))._$acceptCArgs(), this.mipSecSPIprop = (new Property_mipSecSPIprop(this._thisElement, (new ElmtConstrArg()).label("mipSecSPIprop")))._$acceptCArgs(), this.mipSecAlgorithmTypeprop = (new Property_mipSecAlgorithmTypeprop(this._thisElement, (new ElmtConstrArg()).label("mipSecAlgorithmTypeprop")))._$acceptCArgs(), this.mipSecAlgorithmModeprop = (new Property_mipSecAlgorithmModeprop(this._thisElement, (new ElmtConstrArg()).label("mipSecAlgorithmModeprop")))._$acceptCArgs(), this.mipSecReplayMethodprop = (new Property_mipSecReplayMethodprop(this._thisElement, (new ElmtConstrArg()).label("mipSecReplayMethodprop")))._$acceptCArgs()})});
   }
}
