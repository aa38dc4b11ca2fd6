/*
 * Builds the dialog group labelled HARegMBGrp, whose only child is a table of seven property
 * columns. create makes the group under a category with no constructor arguments, runs
 * _$acceptCArgs so that m$construct fills in the table, and only then hands the finished group to
 * the category as a named group. Each column object is also kept in the public field of the same
 * name. Those fields are assigned inside m$construct, so they stay null until _$acceptCArgs has
 * run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_HARegMBGrp extends GroupDD implements GeneratedIf{
   static final private boolean isADP = false;


    /**
     * The group is built before it is registered, so the category receives it with its table
     * already filled in. An exception from building any property leaves create before
     * h$setNamedGroup, and the group is then not registered.
     */
    public static void create(CategoryDD category) throws Exception
    {
        category.h$setNamedGroup((new Group_HARegMBGrp(category,
                            null))._$acceptCArgs());
    }


    public Property_haMobilityBindingMNProp haMobilityBindingMNProp;
    public Property_haMobilityBindingCOAProp haMobilityBindingCOAProp;
    public Property_cmiHaRegMnIdentifierTypeProp cmiHaRegMnIdentifierTypeProp;
    public Property_cmiHaRegMnIdentifierProp cmiHaRegMnIdentifierProp;
    public Property_cmiHaRegMnIfBandwidthProp cmiHaRegMnIfBandwidthProp;
    public Property_cmiHaRegMnIfIDProp cmiHaRegMnIfIDProp;
    public Property_cmiHaRegMnIfPathMetricTypeProp cmiHaRegMnIfPathMetricTypeProp;

      public Group_HARegMBGrp(ElementDD parent, ElmtConstrArg elmtConstrArg)
     {
            super(parent, elmtConstrArg);
            // The inner table sets this same Descriptor._Object in its own m$init, so the group
            // and its table carry one descriptor.
            _descriptor = Descriptor._Object;
            _label = "HARegMBGrp"; }

     /**
      * Returns this so that building and registering can be chained in one expression, as create
      * does.
      */
     public Group_HARegMBGrp _$acceptCArgs()
         throws Exception
     {
         m$construct();
         return this;
     }

      protected void m$construct()
          throws Exception {
      // The group holds exactly one element, a table. The anonymous subclass only overrides m$init
      // to give the table the group's descriptor. Each column is created with _thisElement as
      // parent and a label equal to its field name, and the columns are passed to h$set in the
      // order listed.
      h$setElements(
      new ElementDD[]{
      (new TableDD(_thisElement,
                    new ElmtConstrArg())
         {
            protected void m$init() throws Exception
            {
                _descriptor = Descriptor._Object;
            }
         }).h$set(new PropertyDD[]{
                    haMobilityBindingMNProp =(new Property_haMobilityBindingMNProp(_thisElement,
		new ElmtConstrArg().label("haMobilityBindingMNProp"))
            )._$acceptCArgs(),
                    haMobilityBindingCOAProp =(new Property_haMobilityBindingCOAProp(_thisElement,
		new ElmtConstrArg().label("haMobilityBindingCOAProp"))
            )._$acceptCArgs(),
                    cmiHaRegMnIdentifierTypeProp =(new Property_cmiHaRegMnIdentifierTypeProp(_thisElement,
		new ElmtConstrArg().label("cmiHaRegMnIdentifierTypeProp"))
            )._$acceptCArgs(),
                    cmiHaRegMnIdentifierProp =(new Property_cmiHaRegMnIdentifierProp(_thisElement,
		new ElmtConstrArg().label("cmiHaRegMnIdentifierProp"))
            )._$acceptCArgs(),
                    cmiHaRegMnIfBandwidthProp =(new Property_cmiHaRegMnIfBandwidthProp(_thisElement,
		new ElmtConstrArg().label("cmiHaRegMnIfBandwidthProp"))
            )._$acceptCArgs(),
                            cmiHaRegMnIfIDProp =(new Property_cmiHaRegMnIfIDProp(_thisElement,
		new ElmtConstrArg().label("cmiHaRegMnIfIDProp"))
            )._$acceptCArgs(),
                            cmiHaRegMnIfPathMetricTypeProp =(new Property_cmiHaRegMnIfPathMetricTypeProp(_thisElement,
		new ElmtConstrArg().label("cmiHaRegMnIfPathMetricTypeProp"))
            )._$acceptCArgs()}
                )
        }
        );
    }

}
