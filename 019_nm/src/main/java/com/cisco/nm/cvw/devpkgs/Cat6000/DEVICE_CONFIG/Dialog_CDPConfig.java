package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

/**
 * Cisco Discovery Protocol dialog: the global CDP settings of the device and its table of CDP
 * neighbors. The neighbors' management addresses are shown from Panama (6.3) on.
 */
public class Dialog_CDPConfig extends DialogDD implements GeneratedIf {

    private static final boolean isADP = false;

    public boolean isPanama;

    public static DialogDD create(DeviceContext dc, boolean isPanama) throws Exception {
        return Device.getEffDialogDD(new Dialog_CDPConfig(dc, isPanama));
    }

    public Dialog_CDPConfig(DeviceContext dc, boolean isPanama) throws Exception {
        super(dc);
        this.isPanama = isPanama;
    }

    protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
        _dialog = this;
        _title = "Cisco Discovery Protocol";
        h$setCategories(new CategoryDD[] {
            new CategoryDD(_dialog, "", "Global", "cvcat:cvcat_conf_dev_cdc") {
                protected void m$construct() throws Exception {
                    h$setInlineGroup(new GroupDD(_category) {
                        protected void m$construct() throws Exception {
                            h$setElements(new ElementDD[] {
                                new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cdpGlobalRun"),
                                    Dsg.get(".1.3.6.1.4.1.9.9.23.1.3.1").inst(0)),
                                new Property_cdpGlobalMessageIntervalprop(_thisElement,
                                    new ElmtConstrArg().label("cdpGlobalMessageIntervalprop"))._$acceptCArgs(0),
                                new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("cdpGlobalHoldTime"),
                                    Dsg.get(".1.3.6.1.4.1.9.9.23.1.3.3").inst(0))
                            });
                        }
                    });
                }
            },
            new CategoryDD(_dialog, "", "Neighbors", "cvcat:cvcat_conf_dev_cdc") {
                protected void m$construct() throws Exception {
                    h$setInlineGroup(new GroupDD(_category) {
                        protected void m$construct() throws Exception {
                            h$setElements(new ElementDD[] {
                                new TableDD(_thisElement, new ElmtConstrArg().label("cdpCacheTable")).h$set(new PropertyDD[] {
                                    new Property_cdpCacheSysNameProp(_thisElement, new ElmtConstrArg().label("cdpCacheSysNameProp"))._$acceptCArgs(),
                                    new Property_cdpCacheAddressProp(_thisElement, new ElmtConstrArg().label("cdpCacheAddressProp"))._$acceptCArgs(),
                                    new Property_cdpCachePortProp(_thisElement, new ElmtConstrArg().label("cdpCachePortProp"))._$acceptCArgs(),
                                    new Property_cdpCacheCapabilitiesProp(_thisElement, new ElmtConstrArg().label("cdpCacheCapabilitiesProp"))._$acceptCArgs(),
                                    new Property_cdpCacheVersionProp(_thisElement, new ElmtConstrArg().label("cdpCacheVersionProp"))._$acceptCArgs(),
                                    new Property_cdpCachePhysLocationProp(_thisElement, new ElmtConstrArg().label("cdpCachePhysLocationProp"))._$acceptCArgs(),
                                    !isPanama ? null : new Property_cdpCachePrimaryMgmtAddrProp(_thisElement,
                                        new ElmtConstrArg().label("cdpCachePrimaryMgmtAddrProp"))._$acceptCArgs(),
                                    !isPanama ? null : new Property_cdpCacheSecondaryMgmtAddrProp(_thisElement,
                                        new ElmtConstrArg().label("cdpCacheSecondaryMgmtAddrProp"))._$acceptCArgs()
                                })
                            });
                        }
                    });
                }
            }
        });
        return this;
    }
}
