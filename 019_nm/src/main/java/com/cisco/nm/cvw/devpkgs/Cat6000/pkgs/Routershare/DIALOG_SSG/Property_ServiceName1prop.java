/*
 * Shows, as read-only text, a service name that the device keeps only in the row index of a table,
 * not in a column value. _$acceptCArgs binds $so0 to a fixed column path and sets the label and
 * alias. It must run before m$read, which rebuilds the name from each row's index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ServiceName1prop extends StringPropertyDD implements GeneratedIf {

  public transient ShadowObject $so0;
  
     private static final boolean isADP = false;
  public Property_ServiceName1prop(ElementDD parent, ElmtConstrArg ca) {
    super(parent, ca);
    _descriptor = Descriptor._Object;
    this._isReadonly = true;
  }

  public Property_ServiceName1prop _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.260.1.7.1.1.1"));
    _label = "cssgServiceName";
    // The default alias "Service Name" applies only when no alias was set earlier. The label
    // fallbacks after it cover the case where _label is null.
    if (_alias == null) _alias = "Service Name"; //NOI18N
    if (_label == null) _label = "ServiceName1prop"; //NOI18N
    if (_alias == null) _alias = _label;
    return this;
  }
  // The service name is encoded in the row index as a length followed by characters
  protected void m$read(int $rowNum) throws Exception {
     // temp[0] is the name length and temp[1] to temp[len] hold one character code each, so the
     // index needs at least len + 1 entries. For example, {3, 97, 98, 99} gives "abc", and a
     // length of 0 gives "".
     int temp[] = $so0.row($rowNum).intIndex();
     int len = temp[0];
     // The starting capacity of 15 only sizes the buffer; longer names make it grow.
     StringBuffer sb = new StringBuffer(15);
     for(int i=1;i<=len;i++)
       sb = sb.append((char)temp[i]);
     
     value = sb.toString();
   }
}
