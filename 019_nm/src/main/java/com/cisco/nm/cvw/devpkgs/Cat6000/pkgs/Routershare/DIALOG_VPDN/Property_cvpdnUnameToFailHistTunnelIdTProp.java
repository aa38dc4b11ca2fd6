/*
 * Exposes a read-only integer property taken from the index of a device table's rows. The
 * constructor marks the property read-only. _$acceptCArgs creates the shadow object for the OID
 * and sets label and alias. m$read picks one sub-identifier from each row's index. _$acceptCArgs
 * must be called first, or $so0 is null when a row is read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/** cvpdnUnameToFailHistTunnelIdTProp <br>
<ul>
<li>OID: .1.3.6.1.4.1.9.10.24.1.4.1.1.4</li>
</ul>

*/

public class Property_cvpdnUnameToFailHistTunnelIdTProp extends IntegerPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   
   public Property_cvpdnUnameToFailHistTunnelIdTProp  (ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super (parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;

   } // constructor


// shadow objects
  public transient ShadowObject $so0;

  public Property_cvpdnUnameToFailHistTunnelIdTProp  _$acceptCArgs () throws Exception {
    if (! isADP) {
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.4"));
     }
    // The label is fixed here, while "Tunnel Id" is applied only when no alias exists.
    _label = "cvpdnUnameToFailHistTunnelId";
    if (_alias == null)
      _alias = "Tunnel Id";

    if (_label == null)
         _label = "cvpdnUnameToFailHistTunnelIdTProp";
    if (_alias == null)
       _alias = _label;

   return this;

} // _$acceptCArgs()

     protected  void m$read (int row) throws Exception {

		// the tunnel id is the last sub-identifier of the row index
		int[] i = $so0.row(row).intIndex();
		// Indexing by i.length - 1 works for any index length: for {3, 98, 111, 98, 7} it gives 7.
		// An empty index throws ArrayIndexOutOfBoundsException.
		int subId = i[i.length - 1];
	   	value = subId;
   } // m$read()

} // Property_cvpdnUnameToFailHistTunnelIdTProp
