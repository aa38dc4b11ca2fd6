/*
 * Exposes one read-only integer property read from a device table. The constructor sets the
 * descriptor and the read-only flag. _$acceptCArgs then creates the shadow object for the OID and
 * sets label and alias. m$read takes each row's value from the row index, not from a column value.
 * _$acceptCArgs must run before m$read, because $so0 is null until it does.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/** cvpdnSessionTunnelIdTProp <br>
<ul>
<li>OID: .1.3.6.1.4.1.9.10.24.1.3.2.1.3</li>
</ul>

*/

public class Property_cvpdnSessionTunnelIdTProp extends IntegerPropertyDD implements GeneratedIf {

   /**
    * A false constant, so _$acceptCArgs always creates the shadow object.
    */
   private static final boolean isADP = false;

   
   public Property_cvpdnSessionTunnelIdTProp  (ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super (parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;

   } // constructor


// shadow objects
  public transient ShadowObject $so0;

  public Property_cvpdnSessionTunnelIdTProp  _$acceptCArgs () throws Exception {
    if (! isADP) {
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.3"));
     }
    // The label is overwritten on every call, while the alias below is set only when none is
    // present yet.
    _label = "cvpdnTunnelAttrTunnelId";
    if (_alias == null)
      _alias = "Tunnel Id";

    if (_label == null)
         _label = "cvpdnSessionTunnelIdTProp";
    if (_alias == null)
       _alias = _label;

   // Returning this lets the call be chained onto construction.
   return this;

} // _$acceptCArgs()



     protected  void m$read (int row) throws Exception {

         // Takes element 1 of the row's integer index: for an index {2, 17} the property reads 17.
         // An index shorter than two elements throws ArrayIndexOutOfBoundsException.
         value = $so0.row(row).intIndex()[1] ;

   } // m$read()

} // Property_cvpdnSessionTunnelIdTProp
