package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

/**
 * The Code was GENERATED automatically.
 */

public class Property_cssgRadiusClientAddrprop
   extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD
   implements com.cisco.nm.cvw.cddbase.GeneratedIf {

      public Property_cssgRadiusClientAddrprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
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
      public Property_cssgRadiusClientAddrprop _$acceptCArgs() throws Exception {

         $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.260.1.8.1.1.3"));
      
         _label = "cssgRadiusClientAddr";
         if (_alias == null)
             _alias = "Radius Client Address";
         if (_label == null)
             _label = "cssgRadiusClientAddrprop";
         if (_alias == null)
             _alias = _label;
         return this;
    }

      /**
       * Method that reads from MIB
       */
      protected void m$read(int dummy) throws Exception {
		int[] Indices = $so0.row(dummy).intIndex();      
			// Index 0 is the address type and index 1 the address length; the address follows.
			value = addressText(Indices, 0);
      }

      /**
       * The text of an address in a row index: Indices[at] is its type, Indices[at + 1] its length,
       * and its entries follow.
       */
      static String addressText(int[] Indices, int at) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < Indices[at + 1]; i++) {
				if (Indices[at] == 16) {
					sb.append((char) Indices[at + 2 + i]);
				} else if (Indices[at] == 2) {
					if (i > 0 && i % 2 == 0)
						sb.append(":");
					String hex = Integer.toHexString(Indices[at + 2 + i] & 0xff);
					sb.append(hex.length() < 2 ? "0" + hex : hex);
				} else {
					if (i > 0)
						sb.append(".");
					sb.append(Indices[at + 2 + i]);
				}
			}
			return sb.toString();
      }
}
