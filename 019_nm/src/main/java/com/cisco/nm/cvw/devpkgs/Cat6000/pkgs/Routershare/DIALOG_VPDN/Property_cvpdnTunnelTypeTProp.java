/*
 * Exposes a read-only choice between l2f and l2tp for rows of a device table. The constructor
 * defines _labels and the matching raw codes in _values. _$acceptCArgs creates two shadow objects
 * and sets label and alias. m$read converts the first index sub-identifier of a row into a
 * zero-based choice, using only $so0. _$acceptCArgs must precede m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/** cvpdnTunnelTypeTProp <br>
<ul>
<li>OID: .1.3.6.1.4.1.9.10.24.1.2.2.1.8</li>
<li>choices: l2f,l2tp</li>
</ul>

*/

public class Property_cvpdnTunnelTypeTProp extends ChoicePropertyDD implements GeneratedIf {

	private static final boolean isADP = false;
	public int [] _values;
   public Property_cvpdnTunnelTypeTProp  (ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super (parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
   
      _labels = new String[] {"l2f","l2tp"};
      // Same order as _labels, so raw 1 is "l2f" and raw 2 is "l2tp".
      _values = new int[] {1,2};
      _isReadonly = true;

   } // constructor




   // shadow objects
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cvpdnTunnelTypeTProp  _$acceptCArgs () throws Exception {
	if (! isADP) {
	 $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.2.2.1.8"));
	 $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.1.4.1.1"));

	}
    
    // The label is overwritten each time, whereas the alias default applies only when no alias
    // exists.
    _label = "cvpdnSystemTunnelType";
    if (_alias == null)
      _alias = "Tunnel Type";

    if (_label == null)
         _label = "cvpdnTunnelTypeTProp";
    if (_alias == null)
       _alias = _label;

   return this;

} // _$acceptCArgs()

    protected  void m$read ( int row) throws Exception {
			// The first index element minus 1 picks the label: index {1, 9} gives 0, "l2f", and
			// {2, 9} gives 1, "l2tp".
			value = $so0.row(row).intIndex()[0] - 1;

   } // m$read()


} // Property_cvpdnTunnelTypeTProp
