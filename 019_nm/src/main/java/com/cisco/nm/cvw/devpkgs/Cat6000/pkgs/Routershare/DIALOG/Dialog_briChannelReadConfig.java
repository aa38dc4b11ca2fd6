/*
 * Builds a BRI channel Interface dialog on top of the port-configuration dialog, like the channel
 * configuration dialog but showing admin status and alias through read-only property classes.
 * Either create overload builds an instance and returns whatever Device.getEffDialogDD yields for
 * it. In m$construct the superclass builds first; then the descriptor and title are set, and one
 * category is added whose inline group lists ten interface properties, each tied to the instance
 * inst.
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
 * Dialog showing the interface configuration of a BRI channel, with read-only admin status and alias.
 */
public class Dialog_briChannelReadConfig
    extends Dialog_portConfig
    implements GeneratedIf
{
	private static final boolean	isADP	= false;

	/**
	 * Factory taking a device context; the result comes from Device.getEffDialogDD, not from the
	 * constructor directly.
	 */
	public static DialogDD create( DeviceContext dc, int inst, int dummyIfType, int cardType, int parentSlot, int slot, int portNo, procs common, String entPhyVendorType) 
	throws Exception
	{
		return Device.getEffDialogDD( 
				new Dialog_briChannelReadConfig( dc, inst,  dummyIfType, cardType, parentSlot, slot, portNo, common, entPhyVendorType));

	}
	
    /**
     * Variant of create that gives the constructor a null device context and otherwise passes the
     * same arguments.
     */
    public static DialogDD create(int inst, int dummyIfType, int cardType, int parentSlot, int slot, int portNo, procs common, String entPhyVendorType)
        throws Exception
    {
        return Device.getEffDialogDD(new Dialog_briChannelReadConfig(null, inst, dummyIfType, cardType, parentSlot, slot, portNo, common, entPhyVendorType));
    }

    /**
     * Hands all arguments to Dialog_portConfig unchanged.
     */
    public Dialog_briChannelReadConfig(DeviceContext dc, int inst, int dummyIfType, int cardType, int parentSlot, int slot, int portNo, procs common, String entPhyVendorType)
        throws Exception
    {
        super(dc, inst, dummyIfType, cardType, parentSlot, slot, portNo, common, entPhyVendorType);
    }

    protected DialogDD m$construct()
        throws Exception
    {
        // The superclass construction must come first; the assignments after it then override what
        // it may have set for the descriptor, dialog reference and title.
        super.m$construct();
        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = (new StringBuffer()).append(dc().ipAddress()).append(": Channel Configuration").toString();
        h$setCategories(new CategoryDD[] {
            new CategoryDD(_dialog, "", "Interface", "config:Typical_Interface_Configuration_Information") {

                protected void m$construct()
                    throws Exception
                {
                    h$setInlineGroup(new GroupDD(_category) {

                        public IntegerImplPropertyDD ifIndex;
                        public StringImplPropertyDD ifDescr;
                        public ChoiceImplPropertyDD ifType;
                        public ChoiceImplPropertyDD ifOperStatus;
                        public Property_ifMtuprop ifMtuprop;
                        public Property_ifSpeedprop ifSpeedprop;
                        public OctetsImplPropertyDD ifPhysAddress;
                        // Admin status uses the read property class here, not
                        // Property_ifAdminStatusprop; the alias field below is likewise
                        // Property_ifAliasreadprop.
                        public Property_ifAdminStatusreadprop ifAdminStatusreadprop;
                        public Property_ifLastChangeprop ifLastChangeprop;
                        public Property_ifAliasreadprop ifAliasreadprop;

                        protected void m$construct()
                            throws Exception
                        {
                            // Fields are filled inside the array initializer, so the array and the
                            // named fields refer to the same elements. Elements of the plain
                            // property types read their OID through Dsg.get(...).inst(inst), while
                            // each Property_ class receives inst through _$acceptCArgs. Apart from
                            // the two read-only classes, the labels, OIDs and element order match
                            // the channel configuration dialog, with ifOperStatus placed after
                            // admin status.
                            h$setElements(new ElementDD[] {
                                ifIndex = new IntegerImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("ifIndex").alias("Index"), Dsg.get(".1.3.6.1.2.1.2.2.1.1").inst(inst)), ifDescr = new StringImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("ifDescr"), Dsg.get(".1.3.6.1.2.1.2.2.1.2").inst(inst)), ifType = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("ifType"), Dsg.get(".1.3.6.1.2.1.2.2.1.3").inst(inst)), ifMtuprop = new Property_ifMtuprop(_thisElement, (new ElmtConstrArg()).label("ifMtuprop"))._$acceptCArgs(inst), ifSpeedprop = new Property_ifSpeedprop(_thisElement, (new ElmtConstrArg()).label("ifSpeedprop"))._$acceptCArgs(inst), ifPhysAddress = new OctetsImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("ifPhysAddress"), Dsg.get(".1.3.6.1.2.1.2.2.1.6").inst(inst)), ifAdminStatusreadprop = new Property_ifAdminStatusreadprop(_thisElement, (new ElmtConstrArg()).label("ifAdminStatusreadprop"))._$acceptCArgs(inst), ifOperStatus = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("ifOperStatus"), Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst)), ifLastChangeprop = new Property_ifLastChangeprop(_thisElement, (new ElmtConstrArg()).label("ifLastChangeprop"))._$acceptCArgs(inst), ifAliasreadprop = new Property_ifAliasreadprop(_thisElement, (new ElmtConstrArg()).label("ifAliasreadprop"))._$acceptCArgs(inst)
                            });
                        }

                    });
                }

            }
        });
        // Returns this object as the constructed DialogDD.
        return this;
    }
}
