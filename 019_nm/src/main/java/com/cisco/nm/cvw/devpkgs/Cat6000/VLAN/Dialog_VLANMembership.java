/*
 * Defines a dialog that shows, per row, the interface name, VLAN membership type, VLAN ID and VLAN
 * status in one table. The create methods wrap a new instance through Device.getEffDialogDD.
 * m$construct sets the title and one category whose inline group builds the table, with each
 * column given a label and a display alias.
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
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_VLANMembership extends DialogDD implements GeneratedIf
{
    /**
     * Wraps a new dialog for the given context; the no-argument overload below passes null
     * instead.
     */
    public static DialogDD create(DeviceContext dc) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_VLANMembership(dc));
    }

    public static DialogDD create() throws Exception
    {
        return Device.getEffDialogDD(new Dialog_VLANMembership(null));
    }

    public Dialog_VLANMembership(DeviceContext dc)
        throws Exception
    {
        super(dc);
    }

    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
            _title = "VLAN & Ports";
            h$setCategories(
	    new CategoryDD[] {
                new CategoryDD(_dialog, "", "VLAN and Ports", "cvcat:device_config_vlanmembership_vlan_and_ports") {
                    protected void m$construct() throws Exception
                    {
                        h$setInlineGroup(
			  new GroupDD(_category) {
                            // These fields are filled as the property array below is built, giving
                            // code that holds the group direct access to each column.
                            public Property_vmVlanIfNameProp vmVlanIfNameProp;
                            public Property_vmVlanTypeProp vmVlanTypeProp;
                            public Property_vmVlanProp vmVlanProp;
                            public ChoiceImplPropertyDD vmPortStatus;

                            protected void m$construct() throws Exception
                            {
                                // The status column, unlike the other three, is a
                                // ChoiceImplPropertyDD whose choices come from Dsg.walk over the
                                // OID written in the code, not a Property_ class of this package.
                                h$setElements(
                                  new ElementDD[] {
                                    new TableDD(_thisElement, new ElmtConstrArg()) {

                                        // Runs for the table itself and only sets its descriptor;
                                        // its columns are supplied through h$set.
                                        protected void m$init() throws Exception
                                        {
                                            _descriptor = Descriptor._Object;
                                        }

                                    }.h$set(
                                      new PropertyDD[] {
                                        vmVlanIfNameProp = new Property_vmVlanIfNameProp(_thisElement, new ElmtConstrArg().label("vmVlanIfNameProp").alias("Interface Name"))._$acceptCArgs(),
                                        vmVlanTypeProp = new Property_vmVlanTypeProp(_thisElement, new ElmtConstrArg().label("vmVlanTypeProp").alias("Type of Membership"))._$acceptCArgs(),
                                        vmVlanProp = new Property_vmVlanProp(_thisElement, new ElmtConstrArg().label("vmVlanProp").alias("VLAN ID"))._$acceptCArgs(),
                                        vmPortStatus = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("vmPortStatus").alias("VLAN Status"), Dsg.walk(".1.3.6.1.4.1.9.9.68.1.2.2.1.3")) }
                                    )
                                }
                            );
		          }

                        });
                    }

                }

            });
                return this;
    }

    private static final boolean isADP = false;

}
