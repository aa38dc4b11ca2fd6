/*
 * Builds the admission-control policy group from two horizontal rows. The first row holds the
 * editable policy table with its columns, and the second holds the button that opens traffic-class
 * details for the selected policy. create builds the group and registers it on a category, and
 * _$acceptCArgs completes construction by building the elements. The policyTable field is set
 * during construction and read later by the button's action to find the table in the open dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

public class Group_GgsnCacPolicyGrp extends GroupDD
    implements com.cisco.nm.cvw.cddbase.GeneratedIf {

private static final boolean isADP = false;

static public void create(com.cisco.nm.cvw.cddbase.dlg.CategoryDD c
                          )
                          throws Exception {
    // Construction finishes inside _$acceptCArgs before the group is registered on the category.
    c.h$setNamedGroup(new Group_GgsnCacPolicyGrp(c, (com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg)null)._$acceptCArgs());
}
   public Property_cggsnUmtsQosCacPolicyNameProp cggsnUmtsQosCacPolicyNameProp;
   /**
    * Read by the button action to find the live table; m$construct sets it before the button can
    * be pressed.
    */
   public TableDD policyTable;
   /**
    * Holds only the first gauge column, the maximum PDP-context count; the other two gauge columns
    * are created without a field.
    */
   public Property_tabGaugeLongToStrRWProp tabGaugeLongToStrRWProp;
   public ChoiceImplPropertyDD cggsnUmtsQosCacMaxTrafficClass;
   public Property_cggsnUmtsQosCacMaxTrafHandPrioProp cggsnUmtsQosCacMaxTrafHandPrioProp;
   public ChoiceImplPropertyDD cggsnUmtsQosCacMaxThruPutReject;
   public ChoiceImplPropertyDD cggsnUmtsQosCacMaxDelayClass;
   public ChoiceImplPropertyDD cggsnUmtsQosCacMaxDelayClassRej;
   /**
    * The Traffic Class Details button; its action opens the dialog for the selected policy.
    */
   public ButtonDD tclass;
    /**
     * Call _$acceptCArgs() to complete construction.
     *
     * @param parent Parent element in tree
     * @param eca Construction arguments, with the assigned label if any
     */
public Group_GgsnCacPolicyGrp(ElementDD parent, ElmtConstrArg eca) {
    super(parent, eca);
    _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    _label = "GgsnCacPolicyGrp";
}


    public Group_GgsnCacPolicyGrp _$acceptCArgs()
    throws Exception {

        m$construct();

	return this;
     }

protected void m$construct() throws Exception {
	// Column order in the table matters: the policy name must stay first, because the details
	// button reads column 0 of the selected row as the name. The two PDP gauge columns take the
	// range 0 to 4294967295, the largest unsigned 32-bit value, while the peak-throughput column
	// is limited to 0 to 9.
	Group_GgsnCacPolicyGrp.this.h$setElements(
	new ElementDD[] { 
	 new GroupDD(_thisElement, new ElmtConstrArg().layout('H')).h$setElements(
	new ElementDD[] { 

	 policyTable=new Group_GgsnCacPolicyGrp$1(this, _thisElement, new ElmtConstrArg().label("policyTable")).h$set(

	new PropertyDD[] {
	 cggsnUmtsQosCacPolicyNameProp= new Property_cggsnUmtsQosCacPolicyNameProp(_thisElement, new ElmtConstrArg().label("cggsnUmtsQosCacPolicyNameProp"))._$acceptCArgs(),

	 tabGaugeLongToStrRWProp= new Property_tabGaugeLongToStrRWProp(_thisElement, new ElmtConstrArg().label("tabGaugeLongToStrRWProp"))._$acceptCArgs("cggsnUmtsQosCacMaxPdp","Maximum Pdp-context",0,4294967295L),

	 new Property_tabGaugeLongToStrRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cggsnUmtsQosCacPdpThreshold","Maximum Pdp Threshold",0,4294967295L),

	 cggsnUmtsQosCacMaxTrafficClass=new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cggsnUmtsQosCacMaxTrafficClass").alias("Maximum Traffic Class"), Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.4.3.1.5")) ,

	 cggsnUmtsQosCacMaxTrafHandPrioProp= new Property_cggsnUmtsQosCacMaxTrafHandPrioProp(_thisElement, new ElmtConstrArg().label("cggsnUmtsQosCacMaxTrafHandPrioProp"))._$acceptCArgs(),

	 new Property_tabGaugeLongToStrRWProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("cggsnUmtsQosCacMaxThruPut","Maximum Peak-throughput",0,9),

	 cggsnUmtsQosCacMaxThruPutReject=new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cggsnUmtsQosCacMaxThruPutReject").alias("Reject on Exceeding Peak-throughput"), Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.4.3.1.8")) ,

	 cggsnUmtsQosCacMaxDelayClass=new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cggsnUmtsQosCacMaxDelayClass").alias("Maximum Delay class"), Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.4.3.1.9")) ,

	 cggsnUmtsQosCacMaxDelayClassRej=new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cggsnUmtsQosCacMaxDelayClassRej").alias("Reject on Exceeding Max Delay-class"), Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.4.3.1.10"))  } )  } )  ,
	 new GroupDD(_thisElement, new ElmtConstrArg().layout('H')).h$setElements(
	new ElementDD[] { 

	 tclass=new Group_GgsnCacPolicyGrp$3(this, _thisElement, new ElmtConstrArg().label("tclass").alias("Traffic Class Details"))
  } )  } );
	}

}
