/*
 * Exposes a read-only two-choice property, l2f or l2tp, read from a device table. The constructor
 * fills the parallel _labels and _values arrays. _$acceptCArgs creates shadow objects for two OIDs
 * and sets label and alias. m$read turns the first sub-identifier of a row's index into a
 * zero-based choice, reading only $so0. _$acceptCArgs must run first, or $so0 is still null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/** cvpdnSessionTunnelTypeTProp <br>
<ul>
<li>OID: .1.3.6.1.4.1.9.10.24.1.3.2.1.3</li>
<li>choices: l2f,l2tp</li>
</ul>

*/

public class Property_cvpdnSessionTunnelTypeTProp extends ChoicePropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public int [] _values; 
   public Property_cvpdnSessionTunnelTypeTProp  (ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super (parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
   
      _labels = new String[] {"l2f","l2tp"};
      // Raw codes in the same order as _labels, so code 1 pairs with "l2f" and code 2 with "l2tp".
      _values = new int[] {1,2};
      _isReadonly = true;

   } // constructor




   // shadow objects
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cvpdnSessionTunnelTypeTProp  _$acceptCArgs () throws Exception {
	if (! isADP) {
	 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.3.2.1.3"));
	 $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.1.4.1.1"));

	}
    
    // The label is replaced on every call, while the alias is filled in only when it is still
    // null.
    _label = "cvpdnSystemTunnelType";
    if (_alias == null)
      _alias = "Tunnel Type";

    if (_label == null)
         _label = "cvpdnSessionTunnelTypeTProp";
    if (_alias == null)
       _alias = _label;

   return this;

} // _$acceptCArgs()

    protected  void m$read ( int row) throws Exception {
			// Subtracting 1 turns the raw code into a position in _labels: for an index {2, 5},
			// code 2 gives 1, which is "l2tp". A code outside 1..2 gives a position with no label.
			value = $so0.row(row).intIndex()[0] - 1;

   } // m$read()


} // Property_cvpdnSessionTunnelTypeTProp
