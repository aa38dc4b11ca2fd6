/*
 * Registers a dialog group with one table of SLB virtual server rows that the user can create and
 * delete over SNMP. The creation dialog takes a server address, a next-hop address and a VRF name,
 * and checks each one. It builds the row index from the server address and sends next hop, VRF
 * name and row status in one snmpSet call. Deletion sets the status of a row in a shadow object
 * built in the table's m$init, then saves that row. The group-level row status choice and the
 * shadow object walk the same column.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSlbVserAddrTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSlbVserAddressprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSlbVserNextHopAddrTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSlbVserNextHopAddressprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSlbVserVrfNameprop;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Group_GgsnVirSerTab extends GroupDD implements GeneratedIf
{
    public Property_cGgsnSlbVserAddrTypeprop cGgsnSlbVserAddrTypeprop;
    public Property_cGgsnSlbVserAddressprop cGgsnSlbVserAddressprop;
    public Property_cGgsnSlbVserNextHopAddrTypeprop cGgsnSlbVserNextHopAddrTypeprop;
    public Property_cGgsnSlbVserNextHopAddressprop cGgsnSlbVserNextHopAddressprop;
    public Property_cGgsnSlbVserVrfNameprop cGgsnSlbVserVrfNameprop;
    /**
     * This choice column is built over the same column walk that the table's shadowObject uses for
     * deletion.
     */
    public ChoiceImplPropertyDD cGgsnSlbVserRowStatus;

    private static final boolean isADP = false;

    public static void create(CategoryDD c) throws Exception
    {
        // Builds the group, constructs its table through _$acceptCArgs, and only then registers it
        // as a named group.
        c.h$setNamedGroup(new Group_GgsnVirSerTab(c, null)._$acceptCArgs());
    }

    public Group_GgsnVirSerTab(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;	
				_label = "GgsnVirSerTab";
    }

    public Group_GgsnVirSerTab _$acceptCArgs() throws Exception
    {
        m$construct();
        return this;
    }

    protected void m$construct() throws Exception
    {
        h$setElements(new ElementDD[] {
            /*<<<users table>>>*/
            new TableDD(_thisElement, new ElmtConstrArg()) {
                // Created in m$init and used only by m$delete. It is transient, so it is not
                // serialised with the table.
                public transient ShadowObject shadowObject;

                protected void m$init() throws Exception
                {
                    /* BEGIN user code block <init> */
                    _descriptor = Descriptor._Object;	
                    _rowsAreCreatable = true;
                    _rowsAreDeletable = true;
                    /* END user code block <init> */

                    /* BEGIN user code block <shadow> */
                    shadowObject = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.23.1.6"));
                    /* END user code block <shadow> */
                }

                protected CreationDialogDD m$getCreationDialog() throws Exception
                {
        /*<<<creation dialog>>>*/
                    CreationDialogDD dialog = new CreationDialogDD(Descriptor._Object, _thisElement) {
                        // Bound in m$init to the dialog's elements 0 to 2, in the order they are
                        // passed to dialog.h$set below. Changing that order breaks these casts.
                        public Property_cGgsnSlbVserAddressprop SlbVserverAddress;
                        public Property_cGgsnSlbVserNextHopAddressprop SlbVserNextHopAddr;
                        public Property_cGgsnSlbVserVrfNameprop SlbVserVrfName;
                        protected void m$init() throws Exception
                        {
                            /* BEGIN user code block <init> */
                            _descriptor = Descriptor._Object;	
                            /* END user code block <init> */

                            /* BEGIN user code block <construct> */
                            SlbVserverAddress = (Property_cGgsnSlbVserAddressprop)h$getEffectiveProperty(0);
                            SlbVserNextHopAddr = (Property_cGgsnSlbVserNextHopAddressprop)h$getEffectiveProperty(1);
                            SlbVserVrfName = (Property_cGgsnSlbVserVrfNameprop)h$getEffectiveProperty(2);
                            /* END user code block <construct> */
                        }

                        // Normalises the next hop to dotted form and validates both addresses and
                        // the VRF name. It then derives the index and issues a single three-column
                        // set. Any failed check throws before anything is sent to the device.
                        protected void m$create() throws Exception
                        {
                            /* BEGIN user code block <create> */
                            // A next hop given as four raw octets is rendered in dotted form for validation
                            String tmpSlbVserNextHopAddr = "";
                            try{
                                byte[] tmp = SlbVserNextHopAddr.value.getBytes();
                                if(tmp.length == 4){
                                    // Masking with 0xFF reads each byte as unsigned, so the bytes
                                    // -64, -88, 1, 1 become 192.168.1.1.
                                    tmpSlbVserNextHopAddr = ((tmp[0]&0xFF)+"."+(tmp[1]&0xFF)+"."+(tmp[2]&0xFF)+"."+(tmp[3]&0xFF));
                                } else {
                                    tmpSlbVserNextHopAddr = SlbVserNextHopAddr.value;
                                }
                            }catch(Exception e){
                                // If reading the bytes throws, the value is validated as the user
                                // typed it. If the value is not four bytes, it is also validated
                                // as typed.
                                tmpSlbVserNextHopAddr = SlbVserNextHopAddr.value;
                            }
                            // The server address is validated as entered, without the four-byte
                            // conversion applied to the next hop.
                            if(!validation.valIPAddr(SlbVserverAddress.value)){
                                throw new DevApiException("Please enter proper value.", 3, (byte) 2);
                            }
                            if(!validation.valIPAddr(tmpSlbVserNextHopAddr)){
                                throw new DevApiException("Please enter proper value.", 3, (byte) 2);
                            }
                            if(!validation.valIPAddr(tmpSlbVserNextHopAddr)){
                                throw new DevApiException("Please enter proper value.", 3, (byte) 2);
                            }
                            // Only an empty VRF name is rejected; its existence on the device is
                            // checked by the set itself.
                            if(SlbVserVrfName.value.equals("")){
                                throw new DevApiException("Please enter proper value.", 3, (byte) 2);
                            }
                            // Row index: address type 1, address length 4, then the address
                            String index = "1.4."+SlbVserverAddress.value;
                            String oidlist[] = new String[3];
                            Object vlist[] = new Object[3];
                            oidlist[0] = "cGgsnSlbVserNextHopAddress."+index;
                            oidlist[1] = "cGgsnSlbVserVrfName."+index;
                            oidlist[2] = "cGgsnSlbVserRowStatus."+index;
                            // The device receives the four octets of the validated dotted form, as
                            // the next hop property's own write sends them.
                            byte[] nextHop = new byte[4];
                            // The loop expects at least four dot-separated numbers in the
                            // validated text; with fewer, nextToken throws.
                            java.util.StringTokenizer st = new java.util.StringTokenizer(tmpSlbVserNextHopAddr, ".");
                            // Each token is narrowed to a byte, so 192 is stored as -64, and the
                            // device receives octet 0xC0.
                            for(int i = 0; i < 4; i++)
                                nextHop[i] = (byte)Integer.parseInt(st.nextToken());
                            vlist[0] = nextHop;
                            // The VRF name goes out as a fresh String copy of the entered text.
                            vlist[1] = new String(SlbVserVrfName.value);
                            // row status createAndGo
                            vlist[2] = new Integer(4);
                            
                            // A non-zero error status aborts with a hint covering a missing VRF
                            // and a duplicate server address.
                            SnmpResult sresult = snmpSet(oidlist, vlist);
                            if (sresult.errStatus() != 0)
                                throw new DevApiException("Unable to create row.Please check \n1.If VRF name is configured in device using 'ip vrf' command \n2.If SlbVserverAddress value already exists in the table", 3);
                            /* END user code block <create> */
                        }
                    };
                    return dialog.h$set(new ElementDD[] {
					new Property_cGgsnSlbVserAddressprop(dialog._category,
                            new ElmtConstrArg()
                            .label("SlbVserverAddress")
                            .alias("SLB Vserver address"))._$acceptCArgs(),
					new Property_cGgsnSlbVserNextHopAddressprop(dialog._category,
                            new ElmtConstrArg()
                            .label("SlbVserNextHopAddr")
                            .alias("Next Hop Virtual Server Address"))._$acceptCArgs(),
					new Property_cGgsnSlbVserVrfNameprop(dialog._category,
                            new ElmtConstrArg()
                            .label("SlbVserVrfName")
                            .alias("VRF name"))._$acceptCArgs()});
                }

                // Writes the destroy status into the given shadow row, then saves that same row;
                // the set alone is followed by save in this order.
                protected void m$delete(int row) throws Exception
                {
                    /* BEGIN user code block <delete> */
                    // row status destroy
                    shadowObject.row(row).set(6);
                    shadowObject.save(row);
                    /* END user code block <delete> */
                }
            }
            .h$set(new PropertyDD[]{

            	cGgsnSlbVserAddrTypeprop = new Property_cGgsnSlbVserAddrTypeprop(_thisElement, new ElmtConstrArg().label("cGgsnSlbVserAddrTypeprop"))._$acceptCArgs(),
                cGgsnSlbVserAddressprop = new Property_cGgsnSlbVserAddressprop(_thisElement, new ElmtConstrArg().label("cGgsnSlbVserAddressprop"))._$acceptCArgs(),
                cGgsnSlbVserNextHopAddrTypeprop = new Property_cGgsnSlbVserNextHopAddrTypeprop(_thisElement, new ElmtConstrArg().label("cGgsnSlbVserNextHopAddrTypeprop"))._$acceptCArgs(),
                cGgsnSlbVserNextHopAddressprop = new Property_cGgsnSlbVserNextHopAddressprop(_thisElement, new ElmtConstrArg().label("cGgsnSlbVserNextHopAddressprop"))._$acceptCArgs(),
                cGgsnSlbVserVrfNameprop = new Property_cGgsnSlbVserVrfNameprop(_thisElement, new ElmtConstrArg().label("cGgsnSlbVserVrfNameprop"))._$acceptCArgs(),
                cGgsnSlbVserRowStatus = new ChoiceImplPropertyDD(_thisElement,
                            new ElmtConstrArg()
                            .label("cGgsnSlbVserRowStatus")
                            .alias("Virtual Server Rowstatus"),
                            Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.23.1.6"))})
        });
    }
}
