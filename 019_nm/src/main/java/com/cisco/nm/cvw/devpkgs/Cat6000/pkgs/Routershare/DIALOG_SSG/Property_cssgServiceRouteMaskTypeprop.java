package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

/**
 * The Code was GENERATED automatically.
 */

public class Property_cssgServiceRouteMaskTypeprop
   extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD
   implements com.cisco.nm.cvw.cddbase.GeneratedIf {

      public Property_cssgServiceRouteMaskTypeprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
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
      public Property_cssgServiceRouteMaskTypeprop _$acceptCArgs() throws Exception {

         $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.260.1.3.2.1.5"));
      
         _label = "cssgServiceRouteMaskType";
         if (_alias == null)
             _alias = "Service Mask Type";
         if (_label == null)
             _label = "cssgServiceRouteMaskTypeprop";
         if (_alias == null)
             _alias = _label;
         return this;
    }

      /**
       * Method that reads from MIB
       */
      protected void m$read(int dummy) throws Exception {
		// The type code sits past the name, the address type, the address length and the address.
		int[] Indices = $so0.row(dummy).intIndex();
		int len = Indices[0];      
		int at = len + 3 + Indices[len + 2];
            // Codes 0, 1, 2 and 16 map to unknown, ipv4, ipv6 and dns. Any other code leaves value
            // unchanged.
            if(Indices[at]== 0)
                {
			 value = "unknown";
                }
             else if(Indices[at] == 1)
                 {
                     value = "ipv4";
                 }
          else if(Indices[at] == 2)
             {
                 value = "ipv6";
             }   
          else if(Indices[at] == 16)
             {
                 value = "dns";
             }    
      }
}
