/*
 * Turns the row indexes of a table, walked through a shadow object with a fixed descriptor, into
 * read-only group-name strings. _$acceptCArgs also fixes the label and alias. It must be called
 * before m$read(i), which needs $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_RedirectGrpNameprop extends StringPropertyDD  implements GeneratedIf
{ 
  private static final boolean isADP = false; 

  public transient ShadowObject $so0; 
  public Property_RedirectGrpNameprop(ElementDD parent, ElmtConstrArg ecArgs)
  { 
    super(parent, ecArgs); 
    _descriptor = Descriptor._Object; 
    _isReadonly = true; 
  }  

  public Property_RedirectGrpNameprop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO((Dsg.walk(".1.3.6.1.4.1.9.9.260.1.6.4.1.1")));
    // Because the label is set to a literal here, the class-name fallback two lines below never
    // applies.
    this._label = "cssgTcpRedirectGrpName";
    if(this._alias == null) this._alias = "Redirect-Group Name";
    if(this._label == null) this._label = "RedirectGrpNameprop";
    if(this._alias == null) this._alias = this._label;
    return this; 
  } 

  protected void m$read(int i) throws Exception 
  {
    // the row index holds the group name as a length-prefixed list of character codes
    int [] intValue = $so0.row(i).intIndex();
    StringBuffer tmp = new StringBuffer(15);
    // For example, {4, 116, 101, 115, 116} yields "test". A length of zero or below yields an
    // empty string, and a length past the array's end throws.
    int retLen = intValue[0];
    for( int k = 1; k <= retLen; k++){
      tmp = tmp.append((char)(intValue[k]));
    }
    value = tmp.toString();
  }
}
