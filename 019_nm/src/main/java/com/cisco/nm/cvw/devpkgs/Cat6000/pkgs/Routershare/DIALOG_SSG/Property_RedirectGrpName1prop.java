/*
 * Lists group names, taken from the row indexes of a table walked through a shadow object, as
 * read-only strings. _$acceptCArgs walks a fixed descriptor and sets a fixed label and alias. It
 * must run before m$read(i), which decodes the index of row i into text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_RedirectGrpName1prop extends StringPropertyDD  implements GeneratedIf
{ 
  private static final boolean isADP = false; 

  public transient ShadowObject $so0; 
  public Property_RedirectGrpName1prop(ElementDD parent, ElmtConstrArg ecArgs)
  { 
    super(parent, ecArgs); 
    _descriptor = Descriptor._Object; 
    _isReadonly = true; 
  }  

  public Property_RedirectGrpName1prop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO((Dsg.walk(".1.3.6.1.4.1.9.9.260.1.6.5.1.1")));
    this._label = "cssgTcpRedirectGrpName";
    if(this._alias == null) this._alias = "Redirect-Group Name";
    if(this._label == null) this._label = "RedirectGrpName1prop";
    if(this._alias == null) this._alias = this._label;
    return this; 
  } 

  protected void m$read(int i) throws Exception 
  {
    // the row index holds the group name as a length-prefixed list of character codes
    int [] intValue = $so0.row(i).intIndex();
    StringBuffer tmp = new StringBuffer(15);
    // For example, {3, 97, 98, 99} gives "abc". A length of 0 or less yields an empty string, and
    // a length past the array's end throws. 15 is only the buffer's starting capacity.
    int retLen = intValue[0];
    for( int k = 1; k <= retLen; k++){
      tmp = tmp.append((char)(intValue[k]));
    }
    value = tmp.toString();
  }
}
