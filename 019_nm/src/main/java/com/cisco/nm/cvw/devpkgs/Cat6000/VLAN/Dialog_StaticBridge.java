/*
 * Builds a static bridging table dialog scoped to one VLAN. The create methods wrap a new instance
 * through Device.getEffDialogDD. m$construct first replaces the device context with a session from
 * getDC whose read and write community strings carry the VLAN number. It then defines one category
 * whose inline group holds a single table of four static-address properties.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_StaticBridge extends DialogDD implements GeneratedIf
{
    /**
     * Passes the context and VLAN number to the constructor and returns what Device.getEffDialogDD
     * yields for the new dialog; the overload below passes a null context instead.
     */
    public static DialogDD create(DeviceContext dc, int p$vlan_id) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_StaticBridge(dc, p$vlan_id));
    }

    public static DialogDD create(int p$vlan_id) throws Exception
    {
        return Device.getEffDialogDD(new Dialog_StaticBridge(null, p$vlan_id));
    }

    public Dialog_StaticBridge(DeviceContext dc, int p$vlan_id)
        throws Exception
    {
        super(dc);
        // getDC reads this value when it builds the community strings.
        vlan_id = p$vlan_id;
    }

    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = this;
            // The per-VLAN session is assigned to _dc before the category and its table are
            // defined.
            _dc = getDC();
            _title = "Static Bridge";
            h$setCategories(
	      new CategoryDD[] {
		new CategoryDD(_dialog, "", "", "cvcat:cvcat_conf_dev_bridge_static") {
                    protected void m$construct() throws Exception
                    {
                        h$setInlineGroup(
		          new GroupDD(_category) {
                            public Property_dot1dStaticAddressProp dot1dStaticAddressProp;
                            public Property_dot1dStaticReceivePortProp dot1dStaticReceivePortProp;
                            public Property_Brdot1dStaticAllowedToGoTo Brdot1dStaticAllowedToGoTo;
                            public Property_dot1dStaticStatusProp dot1dStaticStatusProp;

                            protected void m$construct() throws Exception
                            {
                                h$setElements(
                                  new ElementDD[] {
                                    new TableDD(_thisElement, new ElmtConstrArg()) {

                                        protected void m$init() throws Exception
                                        {
                                            _descriptor = Descriptor._Object;
                                        }

                                    }.h$set(
                                      new PropertyDD[] {
                                        dot1dStaticAddressProp = new Property_dot1dStaticAddressProp(_thisElement, new ElmtConstrArg().label("dot1dStaticAddressProp"))._$acceptCArgs(),
                                        dot1dStaticReceivePortProp = new Property_dot1dStaticReceivePortProp(_thisElement, (new ElmtConstrArg()).label("dot1dStaticReceivePortProp"))._$acceptCArgs(),
                                        Brdot1dStaticAllowedToGoTo = new Property_Brdot1dStaticAllowedToGoTo(_thisElement, (new ElmtConstrArg()).label("Brdot1dStaticAllowedToGoTo"))._$acceptCArgs(),
                                        dot1dStaticStatusProp = new Property_dot1dStaticStatusProp(_thisElement, new ElmtConstrArg().label("dot1dStaticStatusProp"))._$acceptCArgs() }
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

    DeviceContext getDC()
    {
        try
	{
	     // Appends "@" and the VLAN number to the read community; for example, read community abc
	     // with vlan_id 10 gives abc@10, and the write community is built the same way.
	     String rdComm = (new StringBuffer()).append(dc().rdCommunity()).append("@").append(vlan_id).toString() ;
	     String wrComm = (new StringBuffer()).append(dc().wrCommunity()).append("@").append(vlan_id).toString() ;
	     // Both strings are set on the session that newSession returns, and that session becomes
	     // the dialog's context.
	     return (dc().newSession()).setRdCommunity(rdComm).setWrCommunity(wrComm) ;
	}

	catch (Exception ex)
	{
	    // Any exception while reading the communities or opening the session shows an error box
	    // and falls back to the unmodified context, so the dialog is built without the VLAN
	    // suffix.
	    Prompt.showMessageBox("CiscoView", "Unable to set community", 2);
	    return dc();
	}
    }

    /**
     * VLAN number from the factory; only getDC reads it.
     */
    public int vlan_id;
}
