/*
 * Builds a single-category dialog that lists the properties of one interface, each bound to the
 * index inst. Either create overload constructs the dialog and passes it through
 * Device.getEffDialogDD. The constructor stores inst, and the anonymous category and group in
 * m$construct read it while building the element array. Fields declared in the group are assigned
 * inside that array, so each element can also be reached by name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Interface configuration dialog for an interface on the C6K
 */
public class Dialog_IOSPortCfg extends DialogDD implements GeneratedIf
{	

private static final boolean isADP = false;
    /** factory method using the given device context */
    public static DialogDD create(DeviceContext cx, int inst) throws Exception
    {
        // Callers receive what Device.getEffDialogDD returns for the new dialog rather than the
        // raw instance.
        return Device.getEffDialogDD(new Dialog_IOSPortCfg(cx, inst));
    }
    /** factory method without a device context */
    public static DialogDD create(int inst) throws Exception
    {
        // Builds the dialog with a null device context and otherwise matches the two-argument
        // overload.
        return Device.getEffDialogDD(new Dialog_IOSPortCfg(null, inst));
    }
    /** ctor; stores the interface instance */
    public Dialog_IOSPortCfg(DeviceContext cx, int inst) throws Exception
    {
        super(cx);
        // Kept for m$construct, whose nested builders bind every property to this instance.
        this.inst = inst;
    }
    /** builds the dialog's categories */
	protected DialogDD m$construct() throws Exception
	{
		_descriptor = Descriptor._Object;
		// Set before h$setCategories because the category constructor receives _dialog as its
		// parent; if it were assigned afterwards, the category would get the earlier value.
		_dialog = this;
      
		h$setCategories(new CategoryDD[] {
			new CategoryDD(_dialog, "", "Interface", "cvcat:cvcat_conf_port_interface")
			{
		        protected void m$construct() throws Exception
				{
					h$setInlineGroup(new GroupDD(_category)
					{
						public StringImplPropertyDD ifName;
						public StringImplPropertyDD ifDescr;
						public IntegerImplPropertyDD ifIndex;
						public IntegerImplPropertyDD ifMtu;
						public ChoiceImplPropertyDD ifType;
						public ChoiceImplPropertyDD ifOperStatus;
						public Property_ifSpeedProp ifSpeedProp;
						public OctetsImplPropertyDD ifPhysAddress;
						public Property_ifAdminStatusProp ifAdminStatusProp;
						public Property_ifLastChangeProp ifLastChangeProp;

						/** builds the group's elements */	
						protected void m$construct() throws Exception
						{
							// All ten elements use inst, so inst 5 makes ifName, ifMtu and the
							// rest read instance 5. Speed, admin status and last change are custom
							// property classes that take inst via _$acceptCArgs rather than a Dsg
							// binding.
							h$setElements(new ElementDD[] {
							
							ifName                = new StringImplPropertyDD (_thisElement, new ElmtConstrArg().label("ifName").alias("Name"), Dsg.get(
									".1.3.6.1.2.1.31.1.1.1.1").inst(inst )),
							ifIndex               = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("ifIndex").alias("Index"), Dsg.get(
									".1.3.6.1.2.1.2.2.1.1").inst(inst )),
							ifDescr			      = new StringImplPropertyDD (_thisElement, new ElmtConstrArg().label("ifDescr").alias("Descriptor"), Dsg.get(".1.3.6.1.2.1.2.2.1.2").inst(
									inst )),
							ifType                = new ChoiceImplPropertyDD (_thisElement, new ElmtConstrArg().label("ifType").alias("Type"), Dsg.get(".1.3.6.1.2.1.2.2.1.3").inst(
									inst )),
							
							ifMtu                 = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("ifMtu").alias("MTU"), Dsg.get(
									".1.3.6.1.2.1.2.2.1.4").inst(inst )),
								ifSpeedProp           = new Property_ifSpeedProp (_thisElement, new ElmtConstrArg().label("ifSpeedProp"))._$acceptCArgs(inst),
							ifPhysAddress         = new OctetsImplPropertyDD (_thisElement, new ElmtConstrArg().label("ifPhysAddress"), Dsg.get(
									".1.3.6.1.2.1.2.2.1.6").inst(inst )),
							ifAdminStatusProp     = new Property_ifAdminStatusProp (_thisElement, new ElmtConstrArg().label("ifAdminStatusProp"))._$acceptCArgs(inst),
								ifOperStatus          = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("ifOperStatus"), Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(
									inst )),
								ifLastChangeProp      = new Property_ifLastChangeProp      (_thisElement, new ElmtConstrArg().label("ifLastChangeProp"))._$acceptCArgs(inst)
								
							});
						}});
				}
			}
			});

		// The dialog itself is returned once its single category is registered.
		return this;
	}

   // interface instance index
   public int inst;

	
}
