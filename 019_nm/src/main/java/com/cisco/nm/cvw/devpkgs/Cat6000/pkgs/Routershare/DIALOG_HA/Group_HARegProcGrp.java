/*
 * Defines the HARegProcGrp dialog group of four properties. The first two are timestamp
 * properties, each built from a name, a readable text and 0. The last two are integer properties,
 * each bound to a dotted identifier through Dsg.get(...).inst(0) and given a readable alias.
 * create builds the group, fills it through _$acceptCArgs and m$construct, then registers it with
 * the category. The three public fields are null until m$construct has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_HARegProcGrp extends GroupDD implements GeneratedIf{
   static final private boolean isADP = false;


    public static void create(CategoryDD category) throws Exception
    {
        category.h$setNamedGroup((new Group_HARegProcGrp(category,
                            null))._$acceptCArgs());
    }


    /**
     * Refers only to the first timestamp property, cmiHaRegDateMaxRegsProcLoc. The second one
     * built in m$construct has no label and is held in no field of this class.
     */
    public Property_TimeStampProp TimeStampProp;
    public IntegerImplPropertyDD cmiHaRegAvgTimeRegsProcByAAA;
    public IntegerImplPropertyDD cmiHaRegMaxTimeRegsProcByAAA;

      public Group_HARegProcGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
     {
            super(parent, elmtConstrArg);
            _descriptor = Descriptor._Object;
            _label = "HARegProcGrp"; }

     public Group_HARegProcGrp _$acceptCArgs()
         throws Exception
     {
         m$construct();
         return this;
     }

      protected void m$construct()
          throws Exception {
      // The two timestamp entries differ only in name and text. The integer entries set both a
      // label matching their field name and an alias holding the readable text.
      h$setElements(
                            new ElementDD[]{
         TimeStampProp =(new Property_TimeStampProp(_thisElement,
		new ElmtConstrArg().label("TimeStampProp"))
            )._$acceptCArgs("cmiHaRegDateMaxRegsProcLoc","Max Registration Processed",0),
         (new Property_TimeStampProp(_thisElement,
		new ElmtConstrArg())
            )._$acceptCArgs("cmiHaRegDateMaxRegsProcByAAA","Max Registration processed by AAA",0),
         cmiHaRegAvgTimeRegsProcByAAA =   new IntegerImplPropertyDD(_thisElement,
                    new ElmtConstrArg().label("cmiHaRegAvgTimeRegsProcByAAA").alias("Average Processing Time"),
                    Dsg.get(".1.3.6.1.4.1.9.9.174.1.2.1.12").inst(0)),
         cmiHaRegMaxTimeRegsProcByAAA =   new IntegerImplPropertyDD(_thisElement,
                    new ElmtConstrArg().label("cmiHaRegMaxTimeRegsProcByAAA").alias("Maximum processing time"),
                    Dsg.get(".1.3.6.1.4.1.9.9.174.1.2.1.13").inst(0))
        }
        );
    }

}
