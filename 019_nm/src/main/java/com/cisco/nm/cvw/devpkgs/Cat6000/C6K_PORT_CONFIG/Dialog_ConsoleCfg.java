/*
 * Builds a two-category dialog for one console port: a Physical category holds two choice
 * properties read at instance 0, and an Interface category binds each of its properties to the
 * interface index inst. Callers get the dialog through either create overload, which constructs it
 * and passes it to Device.getEffDialogDD. The constructor stores inst, and the anonymous group
 * builders inside m$construct read it later. Each group declares public fields and assigns them
 * inside its element array, so the same objects can be reached by name and through the array.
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
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Console port configuration dialog on the C6K
 */
public class Dialog_ConsoleCfg extends DialogDD implements GeneratedIf
{	
   private static final boolean isADP = false;
   	/** factory method using the given device context */
   public static DialogDD create(DeviceContext cx, int inst) throws Exception
   {
      // Returns whatever Device.getEffDialogDD gives back for the new dialog, which need not be
      // the instance created here.
      return Device.getEffDialogDD(new Dialog_ConsoleCfg(cx, inst));
   }
   /** factory method without a device context */
   public static DialogDD create(int inst) throws Exception
   {
      // Works like the two-argument overload but passes a null device context.
      return Device.getEffDialogDD(new Dialog_ConsoleCfg(null, inst));
   }
   /** ctor; stores the interface instance */
   public Dialog_ConsoleCfg(DeviceContext cx, int inst) throws Exception
   {
      super(cx);
      // Stored for the nested group builders, which pass it to each interface property binding.
      this.inst = inst;
   }
   /** builds the dialog's categories */
	protected DialogDD m$construct() throws Exception
	{
		_descriptor = Descriptor._Object;
		// Must be set before the categories are created, because each CategoryDD receives _dialog
		// as its parent; if it were assigned later, they would get whatever _dialog held before.
		_dialog = this;
		CategoryDD cat_0 = new CategoryDD(_dialog, "", "Physical", "cvcat:cvcat_conf_port_console")
		{
	        protected void m$construct() throws Exception
			{
				h$setInlineGroup(new GroupDD(_category)
				{
					public ChoiceImplPropertyDD sysBaudRate;
					public ChoiceImplPropertyDD sysEnableModem;

					/** builds the group's elements */	
					protected void m$construct() throws Exception
					{
						// Both elements use instance 0 rather than inst, so the baud rate and
						// modem setting shown are the same whichever interface the dialog was
						// created for.
						h$setElements(new ElementDD[] {
						
						sysBaudRate  = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysBaudRate"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.10").inst(0 )),
						sysEnableModem		  = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("sysEnableModem"), Dsg.get(".1.3.6.1.4.1.9.5.1.1.15").inst(0 ))
						
						});
					}});
			}
		};
		CategoryDD cat_1 = new CategoryDD(_dialog, "", "Interface", "cvcat:cvcat_conf_port_interface")
		{
	        protected void m$construct() throws Exception
			{
				h$setInlineGroup(new GroupDD(_category)
				{
					public StringImplPropertyDD ifName;
					public IntegerImplPropertyDD ifIndex;
					public IntegerImplPropertyDD ifMtu;
					public ChoiceImplPropertyDD ifType;
					public ChoiceImplPropertyDD ifOperStatus;
					public ChoiceImplPropertyDD ifLinkUpDownTrapEnable;
					public LongImplPropertyDD ifSpeed;
					public OctetsImplPropertyDD ifPhysAddress;
					public Property_ifAdminStatusProp ifAdminStatusProp;
					public Property_ifLastChangeProp ifLastChangeProp;

					/** builds the group's elements */	
					protected void m$construct() throws Exception
					{
						// Every binding here uses inst, so a dialog created with inst 3 reads each
						// property at instance 3. The admin status and last-change entries are
						// custom property classes that receive inst through _$acceptCArgs instead
						// of a Dsg binding.
						h$setElements(new ElementDD[] {
						
						ifName                = new StringImplPropertyDD (_thisElement, new ElmtConstrArg().label("ifName").alias("Name"), Dsg.get(".1.3.6.1.2.1.31.1.1.1.1").inst(inst )),
						ifIndex               = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("ifIndex").alias("Index"), Dsg.get(".1.3.6.1.2.1.2.2.1.1").inst(inst )),
						ifType                = new ChoiceImplPropertyDD (_thisElement, new ElmtConstrArg().label("ifType").alias("Type"), Dsg.get(".1.3.6.1.2.1.2.2.1.3").inst(inst )),
						ifSpeed               = new LongImplPropertyDD   (_thisElement, new ElmtConstrArg().label("ifSpeed").alias("Speed"), Dsg.get(".1.3.6.1.2.1.2.2.1.5").inst(inst )),
						ifMtu                 = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("ifMtu").alias("MTU"), Dsg.get(".1.3.6.1.2.1.2.2.1.4").inst(inst )),
						ifPhysAddress         = new OctetsImplPropertyDD (_thisElement, new ElmtConstrArg().label("ifPhysAddress"), Dsg.get(".1.3.6.1.2.1.2.2.1.6").inst(inst )),
						ifAdminStatusProp     = new Property_ifAdminStatusProp (_thisElement, new ElmtConstrArg().label("ifAdminStatusProp"))._$acceptCArgs(inst),
						ifOperStatus          = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("ifOperStatus"), Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst )),
						ifLastChangeProp      = new Property_ifLastChangeProp      (_thisElement, new ElmtConstrArg().label("ifLastChangeProp"))._$acceptCArgs(inst),
						ifLinkUpDownTrapEnable= new ChoiceImplPropertyDD (_thisElement, new ElmtConstrArg().label("ifLinkUpDownTrapEnable").alias("Up/Down Traps"), Dsg.get(".1.3.6.1.2.1.31.1.1.1.14").inst(inst ))
							
						});
					}});
			}
		};

		// Only the two categories listed here are registered, Physical before Interface, and the
		// dialog itself is returned once they are set.
		h$setCategories(new CategoryDD[] {cat_0, cat_1 });
		return this;
	}
	
	// interface instance index
	public int inst;

	
}
