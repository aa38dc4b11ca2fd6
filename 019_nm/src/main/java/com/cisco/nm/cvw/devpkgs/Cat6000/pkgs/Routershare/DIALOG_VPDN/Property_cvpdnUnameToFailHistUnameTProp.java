/*
 * Rebuilds a username string from the index of a device table's rows and exposes it as a read-only
 * property. _$acceptCArgs creates the shadow object for the OID and sets label and alias. m$read
 * decodes the length-prefixed sub-identifiers of each row's index into characters. _$acceptCArgs
 * must run before m$read, since $so0 is null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_VPDN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/** cvpdnUnameToFailHistUnameTProp <br>
<ul>
<li>OID: .1.3.6.1.4.1.9.10.24.1.4.1.1.4</li>
</ul>

*/

public class Property_cvpdnUnameToFailHistUnameTProp extends StringPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;

   
   public Property_cvpdnUnameToFailHistUnameTProp  (ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super (parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isReadonly = true;

   } // constructor


// shadow objects
  public transient ShadowObject $so0;

  public Property_cvpdnUnameToFailHistUnameTProp  _$acceptCArgs () throws Exception {
    if (! isADP) {
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.4"));
     }
    // The label is reassigned each call, while "Username" is used only when no alias is present.
    _label = "cvpdnUnameToFailHistUname";
    if (_alias == null)
      _alias = "Username";

    if (_label == null)
         _label = "cvpdnUnameToFailHistUnameTProp";
    if (_alias == null)
       _alias = _label;

   return this;

} // _$acceptCArgs()

     protected  void m$read (int row) throws Exception {

	 int[] i = $so0.row(row).intIndex();

	 //First element indicates length of string, followed by one char per element
	 int length = i[0];
	 // Starting from the empty string makes a length of 0 yield an empty name.
	 value = "";
	 // Each element from 1 through length is cast to one char: {3, 98, 111, 98} gives "bob".
	 // Elements after the name are ignored. An index shorter than length + 1 makes the loop throw
	 // ArrayIndexOutOfBoundsException.
	 for (int j=1; j<=length; j++)
	     value = value + (char)i[j];
	 
   } // m$read()

} // Property_cvpdnUnameToFailHistUnameTProp
