/*
 * Shows, read-only, the type code of a route address held inside a row's index as one of four
 * words. _$acceptCArgs must run before m$read. It creates the shadow $so0 and sets the label and
 * alias. m$read skips the length-prefixed name at the front of the index and turns the entry after
 * it into text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

/**
 * The Code was GENERATED automatically.
 */

public class Property_cssgServiceRouteTypeprop
   extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD
   implements com.cisco.nm.cvw.cddbase.GeneratedIf {

      public Property_cssgServiceRouteTypeprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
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
      public Property_cssgServiceRouteTypeprop _$acceptCArgs() throws Exception {

         $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.260.1.3.2.1.5"));
      
         _label = "cssgServiceRouteType";
         if (_alias == null)
             _alias = "Service Route Type";
         if (_label == null)
             _label = "cssgServiceRouteTypeprop";
         if (_alias == null)
             _alias = _label;
         return this;
    }

      /**
       * Method that reads from MIB
       */
      protected void m$read(int dummy) throws Exception {
		int[] Indices = $so0.row(dummy).intIndex();
		// Indices[0] is the name length and the name fills entries 1 to len, so the type code sits
		// at len + 1. With len 4 that is entry 5.
		int len = Indices[0];      
            // Codes other than 0, 1, 2 and 16 match no branch and leave value unchanged.
            if(Indices[len + 1]== 0)
                {
			 value = "unknown";
                }
             else if(Indices[len + 1] == 1)
                 {
                     value = "ipv4";
                 }
          else if(Indices[len + 1] == 2)
             {
                 value = "ipv6";
             }   
          else if(Indices[len + 1] == 16)
             {
                 value = "dns";
             }   
      }
}
