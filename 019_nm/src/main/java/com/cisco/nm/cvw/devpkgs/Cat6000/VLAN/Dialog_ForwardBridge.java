/*
 * Builds the "Forward Bridge" dialog, which shows one table of forwarding entries read from the
 * device for a single VLAN. m$construct first replaces _dc with a session from getDC whose
 * communities carry the VLAN suffix. It then builds one category holding an inline group with a
 * three-column table. Each column is a property bound to a walk of an OID: dot1dTpFdbAddress as
 * octets, dot1dTpFdbPort as an integer and dot1dTpFdbStatus as a choice.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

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
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_ForwardBridge extends DialogDD implements GeneratedIf {

	private static final boolean isADP = false;

  public static DialogDD create(DeviceContext v$dc0, int v$vlan_id) throws Exception {
		return Device.getEffDialogDD(new Dialog_ForwardBridge(v$dc0, v$vlan_id));
	}
	public static DialogDD create(int v$vlan_id) throws Exception {
		return Device.getEffDialogDD(new Dialog_ForwardBridge(null, v$vlan_id));
	}
	public Dialog_ForwardBridge(DeviceContext v$dc0, int v$vlan_id) throws Exception {
		super(v$dc0);
		vlan_id = v$vlan_id;
	}

	public int vlan_id;

	protected DialogDD m$construct() throws Exception {
		_descriptor = Descriptor._Object;
		_dialog = this;
		// getDC reads vlan_id, which the constructor stores only after super returns, so this call
		// has to come after construction of the instance; if the rewrite fails, the original
		// context is kept.
		_dc = getDC();
		_title = "Forward Bridge";

		h$setCategories(new CategoryDD[]{
			new CategoryDD(_dialog, "", "", "cvcat:cvcat_conf_dev_bridge_forward") {
				protected void m$construct() throws Exception {
					h$setInlineGroup(new GroupDD(_category){
						protected void m$construct() throws Exception {
							h$setElements(new ElementDD[]{
								new TableDD(_thisElement,new ElmtConstrArg()) {
									protected void m$init() throws Exception {
										_descriptor = Descriptor._Object;
										
									}
								}.h$set(new PropertyDD[]{
									dot1dTpFdbAddress=new OctetsImplPropertyDD(_thisElement,new ElmtConstrArg().label("dot1dTpFdbAddress"),Dsg.walk(".1.3.6.1.2.1.17.4.3.1.1")),
									dot1dTpFdbPort=new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dot1dTpFdbPort"),Dsg.walk(".1.3.6.1.2.1.17.4.3.1.2")),
									dot1dTpFdbStatus=new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().label("dot1dTpFdbStatus"),Dsg.walk(".1.3.6.1.2.1.17.4.3.1.3")),
								}),
							});
						}
						public OctetsImplPropertyDD dot1dTpFdbAddress;
						public IntegerImplPropertyDD dot1dTpFdbPort;
						public ChoiceImplPropertyDD dot1dTpFdbStatus;
					});
				}
			}
		});
		return this;
	}

	// New session whose read/write communities carry the "@<vlan_id>" suffix
	DeviceContext getDC() {
		try {
			// For example, vlan_id 20 turns a read or write community "abc" into "abc@20".
			String newRdComm = dc().rdCommunity() + "@" + vlan_id;
			String newWrComm = dc().wrCommunity() + "@" + vlan_id;
			return dc().newSession().setRdCommunity(newRdComm).setWrCommunity(newWrComm);
		} catch (Exception e) {	
			Prompt.showMessageBox("CiscoView", "Unable to set community", 2); 
			return dc();
		}
	}

}
