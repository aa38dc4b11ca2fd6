/*
 * Builds the Interface configuration dialog for one BRI channel on top of the port-configuration
 * dialog it extends. Callers use either create overload, which constructs the dialog and hands it
 * to Device.getEffDialogDD for the DialogDD they get back. The content is built in m$construct,
 * which first lets the superclass build and then sets the descriptor and title and one category
 * whose inline group holds ten interface properties, all bound to the same instance inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Dialog showing the interface configuration of a BRI channel.
 */
public class Dialog_briChannelConfig
    extends Dialog_portConfig
    implements GeneratedIf
{
	private static final boolean	isADP	= false;

	/**
	 * Factory for callers that hold a device context; the new dialog is not returned as is but
	 * through Device.getEffDialogDD.
	 */
	public static DialogDD  create( DeviceContext dc, int inst, int dummyIfType, int cardType, int parentSlot, int slot, int portNo, procs common, String entPhyVendorType) 
	throws Exception
	{
		return Device.getEffDialogDD( 
				new Dialog_briChannelConfig( dc, inst,  dummyIfType, cardType, parentSlot, slot, portNo, common, entPhyVendorType));

	}
	
    /**
     * Same as the other create, except that the constructor receives null as the device context.
     */
    public static DialogDD create(int inst, int dummyIfType, int cardType, int parentSlot, int slot, int portNo, procs common, String entPhyVendorType)
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_briChannelConfig(null, inst, dummyIfType, cardType, parentSlot, slot, portNo, common, entPhyVendorType));
    }

    /**
     * Every argument goes unchanged to Dialog_portConfig; this class declares no instance fields
     * of its own.
     */
    public Dialog_briChannelConfig(DeviceContext dc, int inst, int dummyIfType, int cardType, int parentSlot, int slot, int portNo, procs common, String entPhyVendorType)
        throws Exception
    {
        super(dc, inst, dummyIfType, cardType, parentSlot, slot, portNo, common, entPhyVendorType);
    }
    
    protected DialogDD m$construct()
        throws Exception
    {
        // The superclass builds first, so the assignments to _descriptor, _dialog and _title below
        // take effect over any values it set.
        super.m$construct();
        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = (new StringBuffer()).append(dc().ipAddress()).append(": Channel Configuration").toString();
        h$setCategories(new CategoryDD[] {
            new CategoryDD(_dialog, "", "Interface", "config:Typical_Interface_Configuration_Information") {

                protected void m$construct()
                    throws Exception
                {
                    // The group's element fields are public, so each element can be reached by
                    // name as well as through the array given to h$setElements.
                    h$setInlineGroup(new GroupDD(_category) {

                        public IntegerImplPropertyDD ifIndex;
                        public StringImplPropertyDD ifDescr;
                        public ChoiceImplPropertyDD ifType;
                        public ChoiceImplPropertyDD ifOperStatus;
                        public Property_ifMtuprop ifMtuprop;
                        public Property_ifSpeedprop ifSpeedprop;
                        public OctetsImplPropertyDD ifPhysAddress;
                        public Property_ifAdminStatusprop ifAdminStatusprop;
                        public Property_ifLastChangeprop ifLastChangeprop;
                        public Property_ifAliasprop ifAliasprop;

                        protected void m$construct()
                            throws Exception
                        {
                            // Each field is assigned inside the array initializer, so each element
                            // is both kept in its field and passed in the array. The plain
                            // Integer, String, Choice and Octets property types are bound directly
                            // to an OID through Dsg.get(...).inst(inst), while the Property_
                            // classes take inst through _$acceptCArgs. The array order, with
                            // ifOperStatus after the admin status element, is what h$setElements
                            // receives and differs from the field declaration order.
                            h$setElements(new ElementDD[] {
                                ifIndex = new IntegerImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("ifIndex").alias("Index"), Dsg.get(".1.3.6.1.2.1.2.2.1.1").inst(inst)), ifDescr = new StringImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("ifDescr"), Dsg.get(".1.3.6.1.2.1.2.2.1.2").inst(inst)), ifType = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("ifType"), Dsg.get(".1.3.6.1.2.1.2.2.1.3").inst(inst)), ifMtuprop = new Property_ifMtuprop(_thisElement, (new ElmtConstrArg()).label("ifMtuprop"))._$acceptCArgs(inst), ifSpeedprop = new Property_ifSpeedprop(_thisElement, (new ElmtConstrArg()).label("ifSpeedprop"))._$acceptCArgs(inst), ifPhysAddress = new OctetsImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("ifPhysAddress"), Dsg.get(".1.3.6.1.2.1.2.2.1.6").inst(inst)), ifAdminStatusprop = new Property_ifAdminStatusprop(_thisElement, (new ElmtConstrArg()).label("ifAdminStatusprop"))._$acceptCArgs(inst), ifOperStatus = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("ifOperStatus"), Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst)), ifLastChangeprop = new Property_ifLastChangeprop(_thisElement, (new ElmtConstrArg()).label("ifLastChangeprop"))._$acceptCArgs(inst), ifAliasprop = new Property_ifAliasprop(_thisElement, (new ElmtConstrArg()).label("ifAliasprop"))._$acceptCArgs(inst)
                            });
                        }

                    });
                }

            }
        });
        // The dialog returns itself as its DialogDD result.
        return this;
    }
}
