/*
 * Presents a failure time from a device table as a read-only string. _$acceptCArgs creates two
 * shadow objects on the same OID and sets label and alias. m$read tests the column's integer value
 * through $so0, then formats it through $so1. Because both are created in _$acceptCArgs, that call
 * must come before any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/** cvpdnUnameToFailHistFailTimeTProp <br>
<ul>
<li>OID: .1.3.6.1.4.1.9.10.24.1.4.1.1.10</li>
</ul>

*/

public class Property_cvpdnUnameToFailHistFailTimeTProp extends StringPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   
   public Property_cvpdnUnameToFailHistFailTimeTProp  (ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super (parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;

   } // constructor


// shadow objects
  public transient ShadowObject $so0;
  /**
   * Built on the same OID as $so0; m$read uses it only to format the time stamp.
   */
  public transient ShadowObject $so1;

  public Property_cvpdnUnameToFailHistFailTimeTProp  _$acceptCArgs () throws Exception {
    if (! isADP) {
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.10"));
      $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.10"));

	}
    // The label is replaced each call, while "Failure Time" is used only when no alias was set.
    _label = "cvpdnUnameToFailHistFailTime";
    if (_alias == null)
      _alias = "Failure Time";

    if (_label == null)
         _label = "cvpdnUnameToFailHistFailTimeTProp";
    if (_alias == null)
       _alias = _label;

   return this;

} // _$acceptCArgs()

     protected  void m$read (int row) throws Exception {

    int timeStamp = $so0.row(row).intVal();
    // A zero time stamp becomes the literal "0" rather than a formatted time. Any other value is
    // rendered by timeStampSinceBootInStr for the same row.
    if (timeStamp == 0) 
		value = "0";
    else
		value = $so1.row(row).timeStampSinceBootInStr();
   } // m$read()

} // Property_cvpdnUnameToFailHistFailTimeTProp
