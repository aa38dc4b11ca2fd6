/*
 * Shows, read-only, the address-type code at the start of a row's index as one of four words.
 * _$acceptCArgs must run before m$read. It builds the shadow $so0 over one MIB column and sets the
 * label and alias. m$read then takes a row of that shadow and turns its first index entry into the
 * text in value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SSG;

/**
 * The Code was GENERATED automatically.
 */

public class Property_cssgRadiusClientAddrTypeprop
   extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD
   implements com.cisco.nm.cvw.cddbase.GeneratedIf {

      public Property_cssgRadiusClientAddrTypeprop(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg elmtConstrArg) {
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
      public Property_cssgRadiusClientAddrTypeprop _$acceptCArgs() throws Exception {

         // m$read dereferences $so0, so calling it before this method has run throws
         // NullPointerException.
         $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.260.1.8.1.1.3"));
      
         _label = "cssgRadiusClientAddrType";
         // An alias that is already set is kept; only a null alias takes this display text.
         if (_alias == null)
             _alias = "Radius Client Type";
         if (_label == null)
             _label = "cssgRadiusClientAddrTypeprop";
         if (_alias == null)
             _alias = _label;
         return this;
    }

      /**
       * Method that reads from MIB
       */
      protected void m$read(int dummy) throws Exception {
		// Only the first index entry is read. Codes other than 0, 1, 2 and 16 match no branch and
		// leave value as it was before the read.
		int[] Indices = $so0.row(dummy).intIndex();
             if(Indices[0]== 0)
                {
			 value = "unknown";
                }
             else if(Indices[0] == 1)
                 {
                     value = "ipv4";
                 }
          else if(Indices[0] == 2)
             {
                 value = "ipv6";
             }   
          else if(Indices[0] == 16)
             {
                 value = "dns";
             }   
      }
}
