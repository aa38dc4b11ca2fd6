/*
 * Exposes a read-only l2f/l2tp choice property backed by a device table. Construction sets the
 * labels, their raw codes and the read-only flag. _$acceptCArgs creates shadow objects for two
 * OIDs and names the property. m$read reads only through $so0, so _$acceptCArgs has to be called
 * before any row is read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/** cvpdnSystemTunnelTypeTProp <br>
<ul>
<li>OID: .1.3.6.1.4.1.9.10.24.1.1.4.1.2</li>
<li>choices: l2f,l2tp</li>
</ul>

*/

public class Property_cvpdnSystemTunnelTypeTProp extends ChoicePropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   
   public Property_cvpdnSystemTunnelTypeTProp  (ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super (parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _labels = new String[] {"l2f","l2tp"};
        // Parallel to _labels: code 1 is "l2f" and code 2 is "l2tp".
        _values = new int[] {1,2};

      _isReadonly = true;

   } // constructor

/**
 * Declared below the constructor but, having no initializer, it keeps the array the constructor
 * assigns.
 */
public int [] _values;


  // shadow objects
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cvpdnSystemTunnelTypeTProp  _$acceptCArgs () throws Exception {
    if (! isADP) {
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.1.4.1.2"));
      $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.1.4.1.1"));

     }
    // The label is set unconditionally here, while the alias defaults to "Tunnel Type" only when
    // none is present.
    _label = "cvpdnSystemTunnelType";
    if (_alias == null)
      _alias = "Tunnel Type";

    if (_label == null)
         _label = "cvpdnSystemTunnelTypeTProp";
    if (_alias == null)
       _alias = _label;

   return this;

} // _$acceptCArgs()


     protected  void m$read (int row) throws Exception {
			// The first index sub-identifier minus 1 becomes the choice position: index {1, 4}
			// gives 0, "l2f". A code other than 1 or 2 has no matching label.
			value = $so0.row(row).intIndex()[0] - 1;
   } // m$read()


} // Property_cvpdnSystemTunnelTypeTProp
