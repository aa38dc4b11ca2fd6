/*
 * Builds read-only group-name strings from the row indexes of a table walked through a shadow
 * object. It differs from the neighbouring group-name properties only in the descriptor it walks.
 * _$acceptCArgs must run before m$read(i), because $so0 is null until that walk is set up.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_RedirectGrpName2prop extends StringPropertyDD  implements GeneratedIf
{ 
  private static final boolean isADP = false; 

  public transient ShadowObject $so0; 
  public Property_RedirectGrpName2prop(ElementDD parent, ElmtConstrArg ecArgs)
  { 
    super(parent, ecArgs); 
    _descriptor = Descriptor._Object; 
    _isReadonly = true; 
  }  

  public Property_RedirectGrpName2prop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO((Dsg.walk(".1.3.6.1.4.1.9.9.260.1.6.6.1.1")));
    this._label = "cssgTcpRedirectGrpName";
    if(this._alias == null) this._alias = "Redirect-Group Name";
    if(this._label == null) this._label = "RedirectGrpName2prop";
    if(this._alias == null) this._alias = this._label;
    return this; 
  } 

  protected void m$read(int i) throws Exception 
  {
    // the row index holds the group name as a length-prefixed list of character codes
    int [] intValue = $so0.row(i).intIndex();
    StringBuffer tmp = new StringBuffer(15);
    // For example, an index of {2, 120, 121} yields "xy". A zero length yields "", and a length
    // larger than the array holds throws ArrayIndexOutOfBoundsException. The buffer starts at 15
    // characters but grows as needed.
    int retLen = intValue[0];
    for( int k = 1; k <= retLen; k++){
      tmp = tmp.append((char)(intValue[k]));
    }
    value = tmp.toString();
  }
}
