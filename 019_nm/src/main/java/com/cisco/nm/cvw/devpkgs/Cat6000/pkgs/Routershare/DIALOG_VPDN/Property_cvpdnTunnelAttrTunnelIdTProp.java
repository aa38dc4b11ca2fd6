/*
 * Exposes a read-only integer property taken from the index of a device table's rows. The
 * constructor marks it read-only. _$acceptCArgs creates the shadow object for its OID and assigns
 * label and alias. m$read reads through that shadow object. Calling m$read before _$acceptCArgs
 * meets a null $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/** cvpdnTunnelAttrTunnelIdTProp <br>
<ul>
<li>OID: .1.3.6.1.4.1.9.10.24.1.2.2.1.8</li>
</ul>

*/

public class Property_cvpdnTunnelAttrTunnelIdTProp extends IntegerPropertyDD implements GeneratedIf {

   /**
    * Constant false, so the shadow object is always created.
    */
   private static final boolean isADP = false;

   
   public Property_cvpdnTunnelAttrTunnelIdTProp  (ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super (parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;

   } // constructor


// shadow objects
  public transient ShadowObject $so0;

  public Property_cvpdnTunnelAttrTunnelIdTProp  _$acceptCArgs () throws Exception {
    if (! isADP) {
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.8"));
     }
    // The label is fixed on every call, and the alias below is set only if still null.
    _label = "cvpdnTunnelAttrTunnelId";
    if (_alias == null)
      _alias = "Tunnel Id";

    if (_label == null)
         _label = "cvpdnTunnelAttrTunnelIdTProp";
    if (_alias == null)
       _alias = _label;

   return this;

} // _$acceptCArgs()



     protected  void m$read (int row) throws Exception {

         // Reads the second sub-identifier of the row index: index {6, 42} yields 42. An index
         // with fewer than two entries throws ArrayIndexOutOfBoundsException.
         value = $so0.row(row).intIndex()[1] ;
         

   } // m$read()

} // Property_cvpdnTunnelAttrTunnelIdTProp
