/*
 * Shows, read-only, a redirect-group name that the device encodes in a row's index. _$acceptCArgs
 * must run before m$read. It creates the shadow $so0 and sets the label and alias. m$read then
 * rebuilds the name from the index and stores it in value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

/**
 * The Code was GENERATED automatically.
 */

public class Property_cssgTcpRedirectGrpNameprop
   extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD
   implements com.cisco.nm.cvw.cddbase.GeneratedIf {

      public Property_cssgTcpRedirectGrpNameprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
         super(parent, elmtConstrArg);
         _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
         _isReadonly = true;
      }

      private final static boolean isADP = false;

      // Shadow of the MIB object this property reads from
      public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;

      /**
       * Creates the MIB shadow and sets the label and alias.
       */
      public Property_cssgTcpRedirectGrpNameprop _$acceptCArgs() throws Exception {

         $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.260.1.6.1.1.5"));
      
         _label = "cssgTcpRedirectGrpName";
         if (_alias == null)
             _alias = "Redirect-Group Name";
         if (_label == null)
             _label = "cssgTcpRedirectGrpNameprop";
         if (_alias == null)
             _alias = _label;
         return this;
    }

      /**
       * Method that reads from MIB
       */
      protected void m$read(int dummy) throws Exception {
		int [] tmp = $so0.row(dummy).intIndex();      
		// The first index entry is the name length, and each later entry is one character code.
		int len = tmp[0];
		// 15 is only the starting capacity, and the StringBuffer grows for longer names.
		StringBuffer sb = new StringBuffer(15);
		// With index {2, 103, 49} this yields "g1". A length of 0 yields an empty string, and a
		// length that runs past the array's end throws ArrayIndexOutOfBoundsException.
		for(int i = 1 ; i <= len ; i++)
                  {
                  sb = sb.append((char)(tmp[i]));
                     }
	         
			value = sb.toString();
                  }
}
