/*
 * Group element holding a single table, a Dialog_DevCon$25, that carries six property elements.
 * Construction runs in two stages: the constructor only records the parent closure, and
 * m$construct later builds the table and its properties. Each property is assigned to its public
 * field while the array is built, so code outside the class can reach the properties directly.
 * Those fields stay null until m$construct has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogDevConClosure24
   extends GroupDD
{
   /**
    * Public so code outside the class can read the properties; each is set only inside
    * m$construct.
    */
   public Property_cgprsGtpChargingGWidprop                 cgprsGtpChargingGWidprop;
   public Property_cgprsGtpChargingGWNameprop               cgprsGtpChargingGWNameprop;
   public Property_cgprsGtpChargingGWTypeprop               cgprsGtpChargingGWTypeprop;
   /**
    * Typed as the generic ChoiceImplPropertyDD, unlike its siblings, because it is built directly
    * rather than from a generated property class.
    */
   public ChoiceImplPropertyDD                          cgprsGtpChargingGWOperState;
   public Property_cgprsGtpChargingGWNotifEnableprop        cgprsGtpChargingGWNotifEnableprop;
   public Property_cgprsGtpChargingGWRowStatusprop          cgprsGtpChargingGWRowStatusprop;
   private final DialogDevConClosure23  parent;

   /**
    * Passes the element to GroupDD and keeps the enclosing DialogDevConClosure23 as parent.
    */
   DialogDevConClosure24(final DialogDevConClosure23  dd,  ElementDD element )
       throws Exception {
      super( element );
      parent = dd;
   }

   /**
    * Passes this as the table's parent, so the table links back here. Five properties come from
    * generated Property_ classes and each is finished with _$acceptCArgs. The oper-state entry is
    * a plain ChoiceImplPropertyDD that receives Dsg.walk of a fixed dotted path and has no
    * _$acceptCArgs call. Every label equals its field name, and the properties go to h$set in the
    * order listed.
    */
   protected void m$construct()
       throws Exception {
      h$setElements(
          new ElementDD[] { new Dialog_DevCon$25( this, _thisElement, new ElmtConstrArg() ).h$set( new PropertyDD[] { cgprsGtpChargingGWidprop =  new Property_cgprsGtpChargingGWidprop( _thisElement, new ElmtConstrArg().label( "cgprsGtpChargingGWidprop" ) )
              ._$acceptCArgs(),
          cgprsGtpChargingGWNameprop =  new Property_cgprsGtpChargingGWNameprop( _thisElement, new ElmtConstrArg().label( "cgprsGtpChargingGWNameprop" ) )
              ._$acceptCArgs(),
          cgprsGtpChargingGWTypeprop =  new Property_cgprsGtpChargingGWTypeprop( _thisElement, new ElmtConstrArg().label( "cgprsGtpChargingGWTypeprop" ) )
              ._$acceptCArgs(),
          cgprsGtpChargingGWOperState = new ChoiceImplPropertyDD( _thisElement, new ElmtConstrArg().label( "cgprsGtpChargingGWOperState" ), Dsg.walk( ".1.3.6.1.4.1.9.10.48.1.1.2.2.1.4" ) ),
          cgprsGtpChargingGWNotifEnableprop =  new Property_cgprsGtpChargingGWNotifEnableprop( _thisElement, new ElmtConstrArg().label( "cgprsGtpChargingGWNotifEnableprop" ) )
              ._$acceptCArgs(),
          cgprsGtpChargingGWRowStatusprop =  new Property_cgprsGtpChargingGWRowStatusprop( _thisElement, new ElmtConstrArg().label( "cgprsGtpChargingGWRowStatusprop" ) )
              ._$acceptCArgs() } ) } );
   }
}
