package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

/**
 * The Code was GENERATED automatically.
 */

public class Property_cssgTalUserIPAddressProp
   extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD
   implements com.cisco.nm.cvw.cddbase.GeneratedIf {

      public Property_cssgTalUserIPAddressProp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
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
      public Property_cssgTalUserIPAddressProp _$acceptCArgs() throws Exception {

         $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.260.1.10.19.1.3"));
      
         _label = "cssgTalUserIPAddress";
         if (_alias == null)
             _alias = "User IP Address";
         if (_label == null)
             _label = "cssgTalUserIPAddressProp";
         if (_alias == null)
             _alias = _label;
         return this;
    }

      /**
       * Method that reads from MIB
       */
      protected void m$read(int dummy) throws Exception {
		// The row index holds the address type at 0 and the address length at 1; the user address
		// follows from index 2.
		int [] tmp = $so0.row(dummy).intIndex();      
			value = Property_cssgRadiusClientAddrprop.addressText(tmp, 0);
      }
}
