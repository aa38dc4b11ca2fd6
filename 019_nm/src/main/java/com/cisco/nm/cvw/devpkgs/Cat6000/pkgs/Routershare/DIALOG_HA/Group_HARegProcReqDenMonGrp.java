/*
 * Defines the HARegProcReqDenMonGrp dialog group of five long-valued counter properties. Each is
 * created with chart(0), its counter name given twice, a readable text, 0 and "Nos". create builds
 * the group with no constructor arguments, fills it through _$acceptCArgs and m$construct, and
 * registers it with the category only after that.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_HARegProcReqDenMonGrp extends GroupDD implements GeneratedIf{
   static final private boolean isADP = false;


    public static void create(CategoryDD category) throws Exception
    {
        category.h$setNamedGroup((new Group_HARegProcReqDenMonGrp(category,
                            null))._$acceptCArgs());
    }


    /**
     * Refers only to the first property, cmiHaCvsesFromFaRejected, and is null until m$construct
     * has run. The other four properties are held in no field of this class.
     */
    public Property_LongR0Prop LongR0Prop;

      public Group_HARegProcReqDenMonGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
     {
            super(parent, elmtConstrArg);
            _descriptor = Descriptor._Object;
            _label = "HARegProcReqDenMonGrp"; }

     public Group_HARegProcReqDenMonGrp _$acceptCArgs()
         throws Exception
     {
         m$construct();
         return this;
     }

      protected void m$construct()
          throws Exception {
      // The first three entries count rejected or neglected extensions by source. The last two
      // count authentication failures. Only the first entry carries a label.
      h$setElements(
      new ElementDD[]{
      LongR0Prop =(new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().label("LongR0Prop").chart(0))
            )._$acceptCArgs("cmiHaCvsesFromFaRejected","cmiHaCvsesFromFaRejected","CVSE Rejected From FA",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaNvsesFromMnNeglected","cmiHaNvsesFromMnNeglected","NVSE Rejected from MN",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaNvsesFromFaNeglected","cmiHaNvsesFromFaNeglected","NVSE Rejected from FA",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaMnHaAuthFailures","cmiHaMnHaAuthFailures","Auth Fails",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaMnAAAAuthFailures","cmiHaMnAAAAuthFailures","AAA Auth Fails",0,"Nos")
        }
        );
    }

}
