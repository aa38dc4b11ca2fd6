/*
 * Defines the HARegProcIntMonGrp dialog group of seven long-valued properties, one per counter
 * name. Each is created with chart(0) and the same trailing 0 and "Nos" arguments. create builds
 * the group with no constructor arguments, runs m$construct through _$acceptCArgs, and only then
 * registers it with the category as a named group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_HARegProcIntMonGrp extends GroupDD implements GeneratedIf{
   static final private boolean isADP = false;


    public static void create(CategoryDD category) throws Exception
    {
        category.h$setNamedGroup((new Group_HARegProcIntMonGrp(category,
                            null))._$acceptCArgs());
    }


    /**
     * The group holds seven properties but keeps only this one field. It refers to the first
     * property, cmiHaEncapUnavailable, and stays null until m$construct runs. The other six are
     * held in no field of this class.
     */
    public Property_LongR0Prop LongR0Prop;

      public Group_HARegProcIntMonGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
     {
            super(parent, elmtConstrArg);
            _descriptor = Descriptor._Object;
            _label = "HARegProcIntMonGrp"; }

     public Group_HARegProcIntMonGrp _$acceptCArgs()
         throws Exception
     {
         m$construct();
         return this;
     }

      protected void m$construct()
          throws Exception {
      // Only the first entry gets a label. Every entry passes its counter name as both of the
      // first two arguments, followed by its readable text. To add a counter, append one more
      // entry in the same form, for example ("cmiHaNAICheckFailures", "cmiHaNAICheckFailures",
      // "NAI Check Fails", 0, "Nos").
      h$setElements(
      new ElementDD[]{
      LongR0Prop =(new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().label("LongR0Prop").chart(0))
            )._$acceptCArgs("cmiHaEncapUnavailable","cmiHaEncapUnavailable","No Encap",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaNAICheckFailures","cmiHaNAICheckFailures","NAI Check Fails",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaInitRegRequestsReceived","cmiHaInitRegRequestsReceived","Init Request Received",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaInitRegRequestsAccepted","cmiHaInitRegRequestsAccepted","Init Request Accepted",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaInitRegRequestsDenied","cmiHaInitRegRequestsDenied","Init Request Denied",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaInitRegRequestsDiscarded","cmiHaInitRegRequestsDiscarded","Init Request Discarded",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaRegTotalMobilityBindings","cmiHaRegTotalMobilityBindings","MB Table Entries",0,"Nos")
        }
        );
    }

}
