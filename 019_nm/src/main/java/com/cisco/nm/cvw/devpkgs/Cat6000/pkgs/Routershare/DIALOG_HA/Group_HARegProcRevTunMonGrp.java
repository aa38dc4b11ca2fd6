/*
 * Defines the HARegProcRevTunMonGrp dialog group of four long-valued counter properties. Each is
 * built with chart(0), its counter name given twice, a readable text, 0 and "Nos". create builds
 * the group, fills it through _$acceptCArgs and m$construct, and only then registers it with the
 * category as a named group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_HARegProcRevTunMonGrp extends GroupDD implements GeneratedIf{
   static final private boolean isADP = false;


    public static void create(CategoryDD category) throws Exception
    {
        category.h$setNamedGroup((new Group_HARegProcRevTunMonGrp(category,
                            null))._$acceptCArgs());
    }


    /**
     * Refers only to the first property, cmiHaReverseTunnelUnavailable, and stays null until
     * m$construct runs. The other three properties are held in no field of this class.
     */
    public Property_LongR0Prop LongR0Prop;

      public Group_HARegProcRevTunMonGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
     {
            super(parent, elmtConstrArg);
            _descriptor = Descriptor._Object;
            _label = "HARegProcRevTunMonGrp"; }

     public Group_HARegProcRevTunMonGrp _$acceptCArgs()
         throws Exception
     {
         m$construct();
         return this;
     }

      protected void m$construct()
          throws Exception {
      // Only the first entry is labelled. A further counter is added by appending one more entry
      // of the same form to this array.
      h$setElements(
      new ElementDD[]{
      LongR0Prop =(new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().label("LongR0Prop").chart(0))
            )._$acceptCArgs("cmiHaReverseTunnelUnavailable","cmiHaReverseTunnelUnavailable","No Reverse Tunnel",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaReverseTunnelBitNotSet","cmiHaReverseTunnelBitNotSet","No-T Bit",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaEncapsulationUnavailable","cmiHaEncapsulationUnavailable","No Encap",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaCvsesFromMnRejected","cmiHaCvsesFromMnRejected","CVSE Rejected",0,"Nos")
        }
        );
    }

}
