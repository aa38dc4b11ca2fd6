/*
 * Defines the device configuration dialog as an ordered list of categories, which m$construct
 * builds. The static create methods make an instance, with or without a DeviceContext, and return
 * what Device.getEffDialogDD gives back for it. m$construct first sets the dialog's descriptor and
 * self reference, then creates each category and passes it _dialog. Several categories are
 * separate classes that also receive this dialog. The configuration file, status, history and IP
 * table categories are anonymous CategoryDD subclasses whose own m$construct installs an inline
 * GroupDD of properties. The withQos flag, stored by the constructor, decides whether the QoS
 * category is created at all.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
 * Besides the DeviceContext handed to DialogDD, withQos is the only per-instance value that
 * changes which categories m$construct creates.
 */
public class Dialog_MsmCfg extends DialogDD implements GeneratedIf {
    /**
     * In this class only m$construct reads it: true adds the QoS Configuration category, and false
     * leaves that slot null.
     */
    public boolean withQos;
    private static final boolean isADP = false;

    /**
     * Builds a dialog for the given device context and returns what Device.getEffDialogDD yields
     * for it, not the new object directly.
     */
    public static DialogDD create(DeviceContext dc, boolean withQos) throws Exception {
        return Device.getEffDialogDD(new Dialog_MsmCfg(dc, withQos));
    }

    /**
     * Same as the two-argument form, but passes null as the DeviceContext.
     */
    public static DialogDD create(boolean withQos) throws Exception {
        return Device.getEffDialogDD(new Dialog_MsmCfg(null, withQos));
    }

    /**
     * Stores the QoS choice after DialogDD has received dc; the category list is built later, in
     * m$construct, not here.
     */
    public Dialog_MsmCfg(DeviceContext dc, boolean qos) throws Exception {
        super(dc);
        withQos = qos;
    }

    protected DialogDD m$construct() throws Exception {
        // These must be set before the array below, because every category constructor there
        // receives _dialog and would otherwise see whatever value it held before.
        _descriptor = Descriptor._Object;
        _dialog = this;
        // The array always has thirteen slots in display order. With withQos false the third slot
        // is null instead of being dropped, so the categories after it keep their positions.
        h$setCategories(new CategoryDD[]{
                // Management Category
                new Dialog_MsmCfg$1(this, _dialog, "", "Management",
                             "cvcat:cvcat_router_conf_dev_management2"),

                // System Configuration
                new DialogMsmCfgClosure3(this,
                        _dialog, "", "System Configuration", "cvcat:cvcat_router_conf_dev_chassis"),

                // QoS configuration, only when requested
                withQos ? new DialogMsmCfgClosure5(this, _dialog, "",
                        "QoS Configuration",
                       "cvcat:cvcat_router_conf_dev_qos_settings2") : null,

                // CDP configuration
                new DialogMsmCfgClosure9(this, _dialog, "",
                        "CDP Global Configuration",
                           "cvcat:cvcat_router_conf_cdp_global"),

                // Configuration Files
                new CategoryDD(_dialog, "", "Configuration Files",
                             "cvcat:cvcat_router_config_files") {

                     // Installs a single inline group, built against this category's _category,
                     // that holds the network and host configuration file addresses and names.
                     protected void m$construct() throws Exception {
                         h$setInlineGroup(new GroupDD(_category) {
                             // These fields are set by the assignments inside the element array
                             // below, so they refer to the same objects the group lists.
                             public IpAddressImplPropertyDD netConfigAddr;
                             public IpAddressImplPropertyDD hostConfigAddr;
                             public StringImplPropertyDD netConfigName;
                             public StringImplPropertyDD hostConfigName;
                             protected void m$construct() throws Exception {
                                 // Element order is network address, network name, host address,
                                 // host name, which differs from the field declaration order. Each
                                 // element is a scalar bound with Dsg.get on its OID followed by
                                 // inst(0).
                                 h$setElements(new ElementDD[] {
                                     netConfigAddr = new IpAddressImplPropertyDD(_thisElement,
                                         new ElmtConstrArg().label("netConfigAddr"), Dsg.get(".1.3.6.1.4.1.9.2.1.48").inst(0)),
                                     netConfigName = new StringImplPropertyDD(_thisElement,
                                         new ElmtConstrArg().label("netConfigName"), Dsg.get(".1.3.6.1.4.1.9.2.1.49").inst(0)),
                                     hostConfigAddr = new IpAddressImplPropertyDD(_thisElement,
                                         new ElmtConstrArg().label("hostConfigAddr"), Dsg.get(".1.3.6.1.4.1.9.2.1.51").inst(0)),
                                     hostConfigName = new StringImplPropertyDD(_thisElement,
                                         new ElmtConstrArg().label("hostConfigName"), Dsg.get(".1.3.6.1.4.1.9.2.1.52").inst(0)),
                                   });
                               }
                           });
                    }
                },

                // Configuration Status
                new CategoryDD(_dialog, "", "Configuration Status",
                               "cvcat:cvcat_router_conf_confstatus") {

                     // The three history timestamps use their own Property_ classes set up with
                     // _$acceptCArgs(0) rather than a direct OID binding. The maximum-entries and
                     // bumped counts bind directly to scalar OIDs.
                     protected void m$construct() throws Exception {
                         h$setInlineGroup(new GroupDD(_category) {
                             public Property_ccmHistoryRunningLastChangedProp ccmHistoryRunningLastChangedProp;
                             public Property_ccmHistoryRunningLastSavedProp   ccmHistoryRunningLastSavedProp;
                             public Property_ccmHistoryStartupLastChangedProp ccmHistoryStartupLastChangedProp;
                             public IntegerImplPropertyDD                     ccmHistoryMaxEventEntries;
                             public LongImplPropertyDD                        ccmHistoryEventEntriesBumped;
                             protected void m$construct() throws Exception {
                                 // Array order sets element order: the three timestamp properties
                                 // first, then the maximum entries count, then the bumped count.
                                 h$setElements(new ElementDD[] {
                                     ccmHistoryRunningLastChangedProp = new Property_ccmHistoryRunningLastChangedProp(_thisElement,
                                         new ElmtConstrArg().label("ccmHistoryRunningLastChangedProp"))._$acceptCArgs(0),
                                     ccmHistoryRunningLastSavedProp = new Property_ccmHistoryRunningLastSavedProp(_thisElement,
                                         new ElmtConstrArg().label("ccmHistoryRunningLastSavedProp"))._$acceptCArgs(0),
                                     ccmHistoryStartupLastChangedProp = new Property_ccmHistoryStartupLastChangedProp(_thisElement,
                                         new ElmtConstrArg().label("ccmHistoryStartupLastChangedProp"))._$acceptCArgs(0),
                                     ccmHistoryMaxEventEntries = new IntegerImplPropertyDD(_thisElement,
                                         new ElmtConstrArg().label("ccmHistoryMaxEventEntries"), Dsg.get(".1.3.6.1.4.1.9.9.43.1.1.4").inst(0)),
                                     ccmHistoryEventEntriesBumped = new LongImplPropertyDD(_thisElement,
                                         new ElmtConstrArg().label("ccmHistoryEventEntriesBumped"), Dsg.get(".1.3.6.1.4.1.9.9.43.1.1.5").inst(0)),
                                   });
                               }
                           });
                    }
                },

                // Configuration History
                new CategoryDD(_dialog, "", "Configuration History", 
                               "cvcat:cvcat_router_conf_confhistory") {
                    
                     // Unlike the other inline groups, this one holds a single table element, and
                     // the history event properties are its columns.
                     protected void m$construct() throws Exception {
                         h$setInlineGroup(new GroupDD(_category) {
                             // Column order comes from the h$set array below, not from the order
                             // of these field declarations.
                             public Property_ccmHistoryEventTimeProp ccmHistoryEventTimeProp;
                             public ChoiceImplPropertyDD             ccmHistoryEventCommandSource;
                             public ChoiceImplPropertyDD             ccmHistoryEventConfigSource;
                             public ChoiceImplPropertyDD             ccmHistoryEventConfigDestination;
                             public ChoiceImplPropertyDD             ccmHistoryEventTerminalType;
                             public IntegerImplPropertyDD            ccmHistoryEventTerminalNumber;
                             public StringImplPropertyDD             ccmHistoryEventTerminalUser;
                             public StringImplPropertyDD             ccmHistoryEventTerminalLocation;
                             public StringImplPropertyDD             ccmHistoryEventVirtualHostName;
                             public StringImplPropertyDD             ccmHistoryEventFile;
                             public StringImplPropertyDD             ccmHistoryEventRcpUser;
                             // Declared near the end, but placed in the column list between the
                             // terminal location and virtual host name columns.
                             public IpAddressImplPropertyDD			 ccmHistoryEventCommandSourceAddress;
                             public IpAddressImplPropertyDD			 ccmHistoryEventServerAddress;
                             
                             protected void m$construct() throws Exception {
                                 // The element array receives the return value of h$set, so the
                                 // table already has its columns when it is handed to the group.
                                 // After the time property, columns follow the last OID arc in
                                 // ascending order, 3 through 14. Each binds with Dsg.walk on a
                                 // column OID instead of Dsg.get(...).inst(0). The time property
                                 // calls _$acceptCArgs() with no argument, unlike the (0) used for
                                 // scalar properties elsewhere.
                                 h$setElements(new ElementDD[] {
                                 // configuration history event table
                                     new TableDD(_thisElement, new ElmtConstrArg()) {
                                         // Gives the table the same descriptor object that
                                         // m$construct assigns to the dialog itself.
                                         protected void m$init() throws Exception {
                                             _descriptor =Descriptor._Object;
                                         }
                                         }.h$set(new PropertyDD[] {
                                        ccmHistoryEventTimeProp = new Property_ccmHistoryEventTimeProp(_thisElement, 
                                                     new ElmtConstrArg().label("ccmHistoryEventTimeProp"))._$acceptCArgs(),

                                        ccmHistoryEventCommandSource = new ChoiceImplPropertyDD(_thisElement, 
                                                     new ElmtConstrArg().label("ccmHistoryEventCommandSource"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.3")),

                                        ccmHistoryEventConfigSource = new ChoiceImplPropertyDD(_thisElement, 
                                                     new ElmtConstrArg().label("ccmHistoryEventConfigSource"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.4")),
                                          
                                        ccmHistoryEventConfigDestination = new ChoiceImplPropertyDD(_thisElement, 
                                                     new ElmtConstrArg().label("ccmHistoryEventConfigDestination"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.5")),
                                                     
                                        ccmHistoryEventTerminalType = new ChoiceImplPropertyDD(_thisElement, 
                                                     new ElmtConstrArg().label("ccmHistoryEventTerminalType"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.6")),

                                        ccmHistoryEventTerminalNumber = new IntegerImplPropertyDD(_thisElement, 
                                                     new ElmtConstrArg().label("ccmHistoryEventTerminalNumber"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.7")),

                                        ccmHistoryEventTerminalUser = new StringImplPropertyDD(_thisElement, 
                                                     new ElmtConstrArg().label("ccmHistoryEventTerminalUser"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.8")),
                                                     
                                        ccmHistoryEventTerminalLocation = new StringImplPropertyDD(_thisElement, 
                                                     new ElmtConstrArg().label("ccmHistoryEventTerminalLocation"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.9")),
                                        
                                        ccmHistoryEventCommandSourceAddress = new IpAddressImplPropertyDD(_thisElement, 
                                                 new ElmtConstrArg().label("ccmHistoryEventCommandSourceAddress"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.10")),

                                        ccmHistoryEventVirtualHostName = new StringImplPropertyDD(_thisElement, 
                                                 new ElmtConstrArg().label("ccmHistoryEventVirtualHostName"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.11")),
                                                 
                                        ccmHistoryEventServerAddress = new IpAddressImplPropertyDD(_thisElement, 
                                                 new ElmtConstrArg().label("ccmHistoryEventServerAddress"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.12")),

                                        ccmHistoryEventFile = new StringImplPropertyDD(_thisElement, 
                                                 new ElmtConstrArg().label("ccmHistoryEventFile"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.13")),

                                        ccmHistoryEventRcpUser = new StringImplPropertyDD(_thisElement, 
                                                 new ElmtConstrArg().label("ccmHistoryEventRcpUser"), Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.14")),
                                     }),
                             });
                         }
                     });
                 }
            },

                // IP Table
                new CategoryDD(_dialog, "", "IP Table",
                               "cvcat:cvcat_router_conf_dev_iptable") {

                     // The IP Table content comes entirely from Dialog_MsmCfg$19, constructed with
                     // this category's _category.
                     protected void m$construct() throws Exception {
                         h$setInlineGroup(new Dialog_MsmCfg$19(_category));
                     }
                },
                // IP Route Table
                new DialogMsmCfgClosure21(this, _dialog, "", 
                        "IP Route",
                               "cvcat:cvcat_router_conf_dev_ip_route"),
                           
                // ARP
                new DialogMsmCfgClosure24(this, _dialog, "", 
                        "ARP Table",
                               "cvcat:cvcat_router_conf_dev_arp"),
                // TCP
                new DialogMsmCfgClosure27(this,
                    _dialog, "", "TCP", "cvcat:cvcat_router_conf_dev_tcp"),
                // TCP Connections Table
                new DialogMsmCfgClosure29(this,
                    _dialog, "", "TCP Connections", "cvcat:cvcat_router_conf_dev_tcpconns"),
                // UDP
                new DialogMsmCfgClosure32(this,
                    _dialog, "", "UDP", "cvcat:cvcat_router_conf_dev_udp"),
             });

        // Returns the dialog itself once its categories have been set.
        return this;
   }
}
