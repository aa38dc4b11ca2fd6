package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

/**
 * The Code was GENERATED automatically.
 */

public class Property_cssgServiceRouteAddrprop
   extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD
   implements com.cisco.nm.cvw.cddbase.GeneratedIf {

      public Property_cssgServiceRouteAddrprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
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
      public Property_cssgServiceRouteAddrprop _$acceptCArgs() throws Exception {

         $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.260.1.3.2.1.5"));
      
         _label = "cssgServiceRouteAddr";
         if (_alias == null)
             _alias = "Service Route Address";
         if (_label == null)
             _label = "cssgServiceRouteAddrprop";
         if (_alias == null)
             _alias = _label;
         return this;
    }

      /**
       * Method that reads from MIB
       */
      protected void m$read(int dummy) throws Exception {
		// The index starts with a length-prefixed service name, so the address fields are counted
		// from len.
		int[] Indices = $so0.row(dummy).intIndex();
		int len = Indices[0];      
			// The address type is at len+1, its length at len+2 and the address from len+3. With a
			// name of length 4 and a four-entry address it reads indices 7 to 10.
			value = Property_cssgRadiusClientAddrprop.addressText(Indices, len + 1);
      }
}
