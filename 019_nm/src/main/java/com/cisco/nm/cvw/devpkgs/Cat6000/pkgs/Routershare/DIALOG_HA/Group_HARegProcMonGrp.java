/*
 * Defines the HARegProcMonGrp dialog group of nine long-valued counter properties. Each is created
 * with chart(0) and with its counter name given twice, then a readable text, 0 and "Nos". create
 * constructs the group with no constructor arguments, fills it by calling _$acceptCArgs, which
 * runs m$construct, and then registers the filled group with the category under h$setNamedGroup.
 * The public field is assigned inside m$construct, so it reads null before that call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_HARegProcMonGrp extends GroupDD implements GeneratedIf{
   static final private boolean isADP = false;


    /**
     * Registration comes after construction, so an exception while building any of the nine
     * properties stops create before the category receives the group.
     */
    public static void create(CategoryDD category) throws Exception
    {
        category.h$setNamedGroup((new Group_HARegProcMonGrp(category,
                            null))._$acceptCArgs());
    }


    /**
     * Refers to the first of the nine properties only, cmiHaRegTotalProcLocRegs. The remaining
     * eight are held in no field of this class.
     */
    public Property_LongR0Prop LongR0Prop;

      public Group_HARegProcMonGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
     {
            super(parent, elmtConstrArg);
            _descriptor = Descriptor._Object;
            _label = "HARegProcMonGrp"; }

     /**
      * Returns this so that create can build the group and pass it to the category in one
      * expression.
      */
     public Group_HARegProcMonGrp _$acceptCArgs()
         throws Exception
     {
         m$construct();
         return this;
     }

      protected void m$construct()
          throws Exception {
      // The nine entries fall into two sets. The first six come in threes: a total, a per-minute
      // maximum, and a last-minute value, first for local processing and then for processing by
      // AAA. The last three are received, denied and discarded request counts. Only the first
      // entry carries a label.
      h$setElements(
      new ElementDD[]{
      LongR0Prop =(new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().label("LongR0Prop").chart(0))
            )._$acceptCArgs("cmiHaRegTotalProcLocRegs","cmiHaRegTotalProcLocRegs","Registration Requests",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaRegMaxProcLocInMinRegs","cmiHaRegMaxProcLocInMinRegs","Max Requests",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaRegProcLocInLastMinRegs","cmiHaRegProcLocInLastMinRegs","Requests Processed",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaRegTotalProcByAAARegs","cmiHaRegTotalProcByAAARegs","Processed by HA",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaRegMaxProcByAAAInMinRegs","cmiHaRegMaxProcByAAAInMinRegs","MaxProcessing by HA",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaRegProcAAAInLastByMinRegs","cmiHaRegProcAAAInLastByMinRegs","Last Min Processing by HA",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaRegRequestsReceived","cmiHaRegRequestsReceived","Requests Received by HA",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaRegRequestsDenied","cmiHaRegRequestsDenied","Requests Denied by HA",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaRegRequestsDiscarded","cmiHaRegRequestsDiscarded","Requests Discarded by HA",0,"Nos")
        }
        );
    }

}
