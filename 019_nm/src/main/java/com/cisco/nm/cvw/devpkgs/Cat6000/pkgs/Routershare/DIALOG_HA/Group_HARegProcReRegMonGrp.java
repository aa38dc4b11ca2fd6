/*
 * Defines the HARegProcReRegMonGrp dialog group of eight long-valued counter properties. Four of
 * them count re-registration requests and four count deregistration requests, each split into
 * received, accepted, denied and discarded. Every entry is built with chart(0) and the same
 * trailing 0 and "Nos" arguments. create builds the group, fills it through _$acceptCArgs and
 * m$construct, and then registers it with the category as a named group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_HARegProcReRegMonGrp extends GroupDD implements GeneratedIf{
   static final private boolean isADP = false;


    public static void create(CategoryDD category) throws Exception
    {
        category.h$setNamedGroup((new Group_HARegProcReRegMonGrp(category,
                            null))._$acceptCArgs());
    }


    /**
     * Refers only to the first property, cmiHaReRegRequestsReceived, and is null until m$construct
     * runs. The other seven properties are held in no field of this class.
     */
    public Property_LongR0Prop LongR0Prop;

      public Group_HARegProcReRegMonGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
     {
            super(parent, elmtConstrArg);
            _descriptor = Descriptor._Object;
            _label = "HARegProcReRegMonGrp"; }

     public Group_HARegProcReRegMonGrp _$acceptCArgs()
         throws Exception
     {
         m$construct();
         return this;
     }

      protected void m$construct()
          throws Exception {
      // The entries follow a fixed order: the four re-registration counters first, then the four
      // deregistration counters, each set ordered received, accepted, denied, discarded. Only the
      // first entry is labelled. Each entry repeats its counter name in its first two arguments.
      h$setElements(
      new ElementDD[]{
      LongR0Prop =(new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().label("LongR0Prop").chart(0))
            )._$acceptCArgs("cmiHaReRegRequestsReceived","cmiHaReRegRequestsReceived","Re-Reg Received",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaReRegRequestsAccepted","cmiHaReRegRequestsAccepted","Re-Reg Accepted",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaReRegRequestsDenied","cmiHaReRegRequestsDenied","Re-Reg Denied",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaReRegRequestsDiscarded","cmiHaReRegRequestsDiscarded","Re-Reg Discarded",0,"Nos"),
      (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaDeRegRequestsReceived","cmiHaDeRegRequestsReceived","De-Reg Received",0,"Nos"),
                (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaDeRegRequestsAccepted","cmiHaDeRegRequestsAccepted","De-Reg Accepted",0,"Nos"),
                (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaDeRegRequestsDenied","cmiHaDeRegRequestsDenied","De-Reg Denied",0,"Nos"),
                (new Property_LongR0Prop(_thisElement,
		new ElmtConstrArg().chart(0))
            )._$acceptCArgs("cmiHaDeRegRequestsDiscarded","cmiHaDeRegRequestsDiscarded","De-Reg Discarded",0,"Nos")
        }
        );
    }

}
