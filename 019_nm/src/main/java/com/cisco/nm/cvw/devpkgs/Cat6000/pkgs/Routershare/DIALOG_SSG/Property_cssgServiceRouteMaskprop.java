package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

/**
 * The Code was GENERATED automatically.
 */

public class Property_cssgServiceRouteMaskprop
   extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD
   implements com.cisco.nm.cvw.cddbase.GeneratedIf {

      public Property_cssgServiceRouteMaskprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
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
      public Property_cssgServiceRouteMaskprop _$acceptCArgs() throws Exception {

         $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.260.1.3.2.1.5"));
      
         _label = "cssgServiceRouteMask";
         if (_alias == null)
             _alias = "Service Mask Address";
         if (_label == null)
             _label = "cssgServiceRouteMaskprop";
         if (_alias == null)
             _alias = _label;
         return this;
    }

      /**
       * Method that reads from MIB
       */
      protected void m$read(int dummy) throws Exception {
		// The index array must reach the end of the mask, or this read throws ArrayIndexOutOfBoundsException.
		int[] Indices = $so0.row(dummy).intIndex();
		int len = Indices[0];      
			// The mask is taken past the name, the address (whose length is read from its index),
			// the mask type and the mask length. With len 4 and four-entry addresses it reads indices 13 to 16.
			value = Property_cssgRadiusClientAddrprop.addressText(Indices, len + 3 + Indices[len + 2]);
      }
}
