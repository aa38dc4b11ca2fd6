/*
 * Shows, read-only, a service name that the device encodes in a row's index rather than in its
 * value. _$acceptCArgs must run before m$read. It creates the shadow $so0 and sets the label and
 * alias. m$read then rebuilds the name from the row's index entries and stores it in value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

/**
 * The Code was GENERATED automatically.
 */

public class Property_cssgServiceNameprop
   extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD
   implements com.cisco.nm.cvw.cddbase.GeneratedIf {

      public Property_cssgServiceNameprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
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
      public Property_cssgServiceNameprop _$acceptCArgs() throws Exception {

         $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.260.1.3.1.1.2"));
      
         _label = "cssgServiceName";
         if (_alias == null)
             _alias = "Service Name";
         if (_label == null)
             _label = "cssgServiceNameprop";
         if (_alias == null)
             _alias = _label;
         return this;
    }

      /**
       * Method that reads from MIB
       */
      protected void m$read(int dummy) throws Exception {
		int [] tmp = $so0.row(dummy).intIndex();      
		// The first index entry is the name length, and the characters follow one per entry.
		int len = tmp[0];
		StringBuffer sb = new StringBuffer(15);
		// Reads entries 1 to len. With index {3, 97, 98, 99} it yields "abc", and a length of 0
		// yields an empty string.
		for(int i = 1 ; i <= len ; i++)
                  {
                  sb = sb.append((char)(tmp[i]));
                     }
	         
			value = sb.toString();
						
                  }
}
