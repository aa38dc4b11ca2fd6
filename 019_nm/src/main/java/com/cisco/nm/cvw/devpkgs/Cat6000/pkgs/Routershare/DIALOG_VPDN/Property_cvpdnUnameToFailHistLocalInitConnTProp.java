/*
 * Shows a read-only true/false choice read from a device table column. The constructor sets
 * _labels and their raw codes. _$acceptCArgs creates two shadow objects for the same OID and names
 * the property. m$read maps each row's integer column value to a label position through $so0.
 * _$acceptCArgs must run before m$read, since $so0 starts out null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/** cvpdnUnameToFailHistLocalInitConnTProp <br>
<ul>
<li>OID: .1.3.6.1.4.1.9.10.24.1.4.1.1.4</li>
<li>choices: true(1),false(2)</li>
</ul>

*/

public class Property_cvpdnUnameToFailHistLocalInitConnTProp extends ChoicePropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    public int [] _values;
    public Property_cvpdnUnameToFailHistLocalInitConnTProp  (ElementDD parent, ElmtConstrArg elmtConstrArg) {
	super (parent, elmtConstrArg);
	_descriptor = Descriptor._Object;
	_labels = new String[] {"true","false"};
	// Codes in label order: 1 pairs with "true" and 2 with "false".
	_values = new int[] {1,2};
	_isReadonly = true;

    } // constructor




   // shadow objects
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cvpdnUnameToFailHistLocalInitConnTProp  _$acceptCArgs () throws Exception {
      if (! isADP) {
	  $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.4"));
	  // Walks the same OID as $so0, and m$read reads only $so0.
	  $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.4"));

      }
      // The label is always reassigned, while the alias becomes "Local Initiated Connection" only
      // if still null.
      _label = "cvpdnUnameToFailHistLocalInitConn";
      if (_alias == null)
      _alias = "Local Initiated Connection";
      
      if (_label == null)
      _label = "cvpdnUnameToFailHistLocalInitConnTProp";
      if (_alias == null)
      _alias = _label;
      
      return this;
      
  } // _$acceptCArgs()


     protected  void m$read (int row) throws Exception {
         
         // The column value is used here, not the index. Subtracting 1 maps 1 to 0, "true", and 2
         // to 1, "false". Any other value falls outside _labels.
         value = $so0.row(row).intVal() - 1;
         
   } // m$read()

} // Property_cvpdnUnameToFailHistLocalInitConnTProp
