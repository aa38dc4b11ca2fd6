/*
 * Defines the closed set of AG identifiers. Each public constant is an anonymous subclass that
 * does four things: it creates a new AG object, asks a DevType to build the matching AGI for a
 * DeviceContext, and reports a fixed int code and a display name. The ALL array lists every
 * constant and is the search set that decode and stringToAG hand to AGIDBase, so a constant left
 * out of ALL cannot be found by code or by name. A second table, a Hashtable built once during
 * class initialization, maps each AGI Class (loaded by name) back to its constant for getAGID.
 * Static fields initialize in text order, so the constants must be declared before ALL and before
 * that table.
 */
package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevType;
import com.cisco.nm.xms.xdi.DeviceContext;

/**
 * Abstract, so each identifier supplies its own newAG, constructAGI, encode and toString. The
 * constructor is private, so only code nested inside AGID can create AGID instances, and the
 * constants below form the whole set.
 */
public abstract class AGID extends com.cisco.nm.xms.xdi.ags.AGIDBase {
    
    /**
     * The unique id of the "ArpCache" AG
     */
    public static final AGID ARPCACHE = new AGID() {
        // Builds a new ArpCacheAG on every call, so callers get separate objects rather than one
        // shared instance. Every constant's newAG follows the same pattern with its own AG class.
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.arpcache.ArpCacheAG();
        }
        
        // Dispatches to DevType: the device type, not this constant, decides how the ArpCache AGI
        // is built for the given DeviceContext. Any exception it throws reaches the caller
        // unchanged, because the method declares throws Exception.
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructArpCacheAGI(dc);
        }
        
        // Fixed int code for this identifier. decode(int) receives only this value, so two
        // constants sharing a code could not be told apart by it. Changing the literal makes any
        // int produced earlier by encode() map to a different constant, or to none.
        public int encode() {
            return -1313911677;
        }
        
        // The name returned here is spelled exactly as listed in stringToAG's documentation, so
        // keep the two in step when renaming.
        public String toString() {
            return "ArpCache";
        }
    };
    
    /**
     * The unique id of the "Asset" AG
     */
    public static final AGID ASSET = new AGID() {
        // The declared return type is AG, so callers see only the AG contract, and the concrete
        // AssetAG class stays behind this identifier.
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.asset.AssetAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // Each constant calls its own g$construct method on DevType, so a new constant needs a
            // matching DevType method before its anonymous class can compile.
            return dt.g$constructAssetAGI(dc);
        }
        
        public int encode() {
            return 63568592;
        }
        
        public String toString() {
            return "Asset";
        }
    };
    
    /**
     * The unique id of the "Bridge" AG
     */
    public static final AGID BRIDGE = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.bridge.BridgeAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // dc is passed through untouched. The constant holds no fields, so the single BRIDGE
            // object serves every device and every caller without carrying state between calls.
            return dt.g$constructBridgeAGI(dc);
        }
        
        public int encode() {
            return 1998032809;
        }
        
        public String toString() {
            return "Bridge";
        }
    };
    
    /**
     * The unique id of the "CallHome" AG
     */
    public static final AGID CALLHOME = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.callhome.CallHomeAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructCallHomeAGI(dc);
        }
        
        public int encode() {
            // Negative codes such as this one are ordinary values, and nothing in the shown code
            // gives the sign any meaning.
            return -108337027;
        }
        
        public String toString() {
            return "CallHome";
        }
    };
    
    /**
     * The unique id of the "Cda" AG
     */
    public static final AGID CDA = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.cda.CdaAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructCdaAGI(dc);
        }
        
        public int encode() {
            // Written in hex, 0x00010800 is 67584 in decimal. The notation does not change the int
            // that encode() yields.
            return 0x00010800;
        }
        
        public String toString() {
            return "Cda";
        }
    };
    
    /**
     * The unique id of the "CfgEditCredentialUpdater" AG
     */
    public static final AGID CFGEDITCREDENTIALUPDATER = new AGID() {
        public AG newAG() {
            // This AG class sits in the mixed-case package cfgEditCredentialUpdater, while most AG
            // packages here are all lower-case. The fully qualified name must match that package
            // exactly.
            return new com.cisco.nm.xms.xdi.ags.cfgEditCredentialUpdater.CfgEditCredentialUpdaterAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructCfgEditCredentialUpdaterAGI(dc);
        }
        
        public int encode() {
            return -1762061916;
        }
        
        public String toString() {
            // Returns the name used for this constant's AGI class in the lookup table, minus its
            // AGI suffix (CfgEditCredentialUpdaterAGI). Every constant follows this pattern.
            return "CfgEditCredentialUpdater";
        }
    };
    
    /**
     * The unique id of the "CfgEditDiff" AG
     */
    public static final AGID CFGEDITDIFF = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.cfgEditDiff.CfgEditDiffAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // The AGI is whatever the DevType builds. This method adds no checks on the returned
            // value and keeps no copy of it.
            return dt.g$constructCfgEditDiffAGI(dc);
        }
        
        public int encode() {
            return 1475789203;
        }
        
        public String toString() {
            return "CfgEditDiff";
        }
    };
    
    /**
     * The unique id of the "CfgEditNegateRule" AG
     */
    public static final AGID CFGEDITNEGATERULE = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.cfgEditNegateRule.CfgEditNegateRuleAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructCfgEditNegateRuleAGI(dc);
        }
        
        // Distinct from CfgEditNegation's code just below even though the names are close. decode
        // sees only the int, never the name.
        public int encode() {
            return 1596797996;
        }
        
        public String toString() {
            return "CfgEditNegateRule";
        }
    };
    
    /**
     * The unique id of the "CfgEditNegation" AG
     */
    public static final AGID CFGEDITNEGATION = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.cfgEditNegation.CfgEditNegationAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // The DeviceContext is the one the caller passed, and this constant does not hold on
            // to it after returning.
            return dt.g$constructCfgEditNegationAGI(dc);
        }
        
        public int encode() {
            return 1369262579;
        }
        
        public String toString() {
            return "CfgEditNegation";
        }
    };
    
    /**
     * The unique id of the "Cluster" AG
     */
    public static final AGID CLUSTER = new AGID() {
        public AG newAG() {
            // A fresh ClusterAG is made per call, and two calls never return the same object, so
            // any per-AG state lives in the caller's own instance.
            return new com.cisco.nm.xms.xdi.ags.cluster.ClusterAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructClusterAGI(dc);
        }
        
        public int encode() {
            return -1758221862;
        }
        
        public String toString() {
            return "Cluster";
        }
    };
    
    /**
     * The unique id of the "Config" AG
     */
    public static final AGID CONFIG = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.config.ConfigAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // Config and ConfigAnalyzer have separate constants and separate g$construct methods,
            // so they are built and looked up independently.
            return dt.g$constructConfigAGI(dc);
        }
        
        public int encode() {
            return 2024042338;
        }
        
        public String toString() {
            return "Config";
        }
    };
    
    /**
     * The unique id of the "ConfigAnalyzer" AG
     */
    public static final AGID CONFIGANALYZER = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.configanalyzer.ConfigAnalyzerAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructConfigAnalyzerAGI(dc);
        }
        
        public int encode() {
            return -909992408;
        }
        
        public String toString() {
            return "ConfigAnalyzer";
        }
    };
    
    /**
     * The unique id of the "Containment" AG
     */
    public static final AGID CONTAINMENT = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.containment.ContainmentAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // Checked exceptions raised while the AGI is built are not wrapped here; they reach
            // the caller exactly as DevType threw them.
            return dt.g$constructContainmentAGI(dc);
        }
        
        public int encode() {
            return 1875728402;
        }
        
        public String toString() {
            return "Containment";
        }
    };
    
    /**
     * The unique id of the "DevCat" AG
     */
    public static final AGID DEVCAT = new AGID() {
        public AG newAG() {
            // The AG package devcat is lower-case while the display name is DevCat, so only
            // toString carries the mixed-case form.
            return new com.cisco.nm.xms.xdi.ags.devcat.DevCatAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructDevCatAGI(dc);
        }
        
        public int encode() {
            return 2043640737;
        }
        
        public String toString() {
            return "DevCat";
        }
    };
    
    /**
     * The unique id of the "Distribution" AG
     */
    public static final AGID DISTRIBUTION = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.distribution.DistributionAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // dt is dereferenced directly, so a null DevType raises NullPointerException before
            // any AGI work starts. The same holds for every constant.
            return dt.g$constructDistributionAGI(dc);
        }
        
        public int encode() {
            return -1416387932;
        }
        
        public String toString() {
            return "Distribution";
        }
    };
    
    /**
     * The unique id of the "Extender" AG
     */
    public static final AGID EXTENDER = new AGID() {
        public AG newAG() {
            // The result is returned as AG, so ExtenderAG must be an AG subtype for this line to
            // compile.
            return new com.cisco.nm.xms.xdi.ags.extender.ExtenderAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructExtenderAGI(dc);
        }
        
        public int encode() {
            return -1756245657;
        }
        
        public String toString() {
            return "Extender";
        }
    };
    
    /**
     * The unique id of the "Flash" AG
     */
    public static final AGID FLASH = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.flash.FlashAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructFlashAGI(dc);
        }
        
        public int encode() {
            // A compile-time literal, so the code does not depend on object identity, load order
            // or the JVM run.
            return 67960784;
        }
        
        public String toString() {
            return "Flash";
        }
    };
    
    /**
     * The unique id of the "IfTable" AG
     */
    public static final AGID IFTABLE = new AGID() {
        public AG newAG() {
            // The AG class comes from the mixed-case ifTable package, while the lookup table keys
            // this constant by the class named IfTableAGI in the shared ags package.
            return new com.cisco.nm.xms.xdi.ags.ifTable.IfTableAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructIfTableAGI(dc);
        }
        
        public int encode() {
            return -930971503;
        }
        
        public String toString() {
            return "IfTable";
        }
    };
    
    /**
     * The unique id of the "Image" AG
     */
    public static final AGID IMAGE = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.image.ImageAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // Image, ImageList and ImageParser are separate identifiers with their own builders on
            // DevType, even though their names share a prefix.
            return dt.g$constructImageAGI(dc);
        }
        
        public int encode() {
            return 70760763;
        }
        
        public String toString() {
            return "Image";
        }
    };
    
    /**
     * The unique id of the "ImageList" AG
     */
    public static final AGID IMAGELIST = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.imagelist.ImageListAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructImageListAGI(dc);
        }
        
        public int encode() {
            // Changing this value makes any code produced earlier by encode() decode to another
            // constant or to none, so treat it as fixed.
            return 1125566585;
        }
        
        public String toString() {
            return "ImageList";
        }
    };
    
    /**
     * The unique id of the "ImageParser" AG
     */
    public static final AGID IMAGEPARSER = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.imageparser.ImageParserAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructImageParserAGI(dc);
        }
        
        public int encode() {
            return -555169478;
        }
        
        public String toString() {
            // The display name is also the spelling stringToAG documents for this constant, so a
            // rename here must be reflected there as well.
            return "ImageParser";
        }
    };
    
    /**
     * The unique id of the "InvGeneric" AG
     */
    public static final AGID INVGENERIC = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.invgeneric.InvGenericAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // InvGeneric, InvPoller and InvReport each map to their own AGI class in the table, so
            // getAGID tells them apart by class alone.
            return dt.g$constructInvGenericAGI(dc);
        }
        
        public int encode() {
            return -1634384698;
        }
        
        public String toString() {
            return "InvGeneric";
        }
    };
    
    /**
     * The unique id of the "InvPoller" AG
     */
    public static final AGID INVPOLLER = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.invpoller.InvPollerAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // The result is not cached per device here; each call asks DevType again, and DevType
            // decides whether the AGI is new or reused.
            return dt.g$constructInvPollerAGI(dc);
        }
        
        public int encode() {
            return -617161763;
        }
        
        public String toString() {
            return "InvPoller";
        }
    };
    
    /**
     * The unique id of the "InvReport" AG
     */
    public static final AGID INVREPORT = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.invreport.InvReportAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructInvReportAGI(dc);
        }
        
        public int encode() {
            return -569016219;
        }
        
        public String toString() {
            return "InvReport";
        }
    };
    
    /**
     * The unique id of the "IpAddr" AG
     */
    public static final AGID IPADDR = new AGID() {
        public AG newAG() {
            // This AG comes from the mixed-case ipAddr package, one of the few here that is not
            // all lower-case.
            return new com.cisco.nm.xms.xdi.ags.ipAddr.IpAddrAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructIpAddrAGI(dc);
        }
        
        public int encode() {
            return -2099569192;
        }
        
        public String toString() {
            return "IpAddr";
        }
    };
    
    /**
     * The unique id of the "Memory" AG
     */
    public static final AGID MEMORY = new AGID() {
        public AG newAG() {
            // As with every newAG, nothing ties the new MemoryAG to a device; a device context
            // enters only through constructAGI.
            return new com.cisco.nm.xms.xdi.ags.memory.MemoryAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructMemoryAGI(dc);
        }
        
        public int encode() {
            return -1993889503;
        }
        
        public String toString() {
            return "Memory";
        }
    };
    
    /**
     * The unique id of the "Neighbor" AG
     */
    public static final AGID NEIGHBOR = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.neighbor.NeighborAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // The DevType method name keeps the g$ prefix shared by all the builder calls in this
            // class.
            return dt.g$constructNeighborAGI(dc);
        }
        
        public int encode() {
            return 1048190738;
        }
        
        public String toString() {
            return "Neighbor";
        }
    };
    
    /**
     * The unique id of the "Path" AG
     */
    public static final AGID PATH = new AGID() {
        public AG newAG() {
            // Creates a PathAG each time; the constant itself stays immutable and can be shared
            // freely.
            return new com.cisco.nm.xms.xdi.ags.path.PathAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructPathAGI(dc);
        }
        
        public int encode() {
            return 2480197;
        }
        
        public String toString() {
            return "Path";
        }
    };
    
    /**
     * The unique id of the "PortInterface" AG
     */
    public static final AGID PORTINTERFACE = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.portInterface.PortInterfaceAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // PortInterface has its own builder and its own AGI class key, separate from the
            // IfTable identifier even though both concern interfaces by name.
            return dt.g$constructPortInterfaceAGI(dc);
        }
        
        public int encode() {
            return 1937712536;
        }
        
        public String toString() {
            return "PortInterface";
        }
    };
    
    /**
     * The unique id of the "Reload" AG
     */
    public static final AGID RELOAD = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.reload.ReloadAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // Reload's AGI comes from the DevType like the others. This constant neither checks
            // nor acts on the DeviceContext itself.
            return dt.g$constructReloadAGI(dc);
        }
        
        public int encode() {
            return -1850774087;
        }
        
        public String toString() {
            return "Reload";
        }
    };
    
    /**
     * The unique id of the "RemoteStage" AG
     */
    public static final AGID REMOTESTAGE = new AGID() {
        public AG newAG() {
            // The AG package remotestage is lower-case while toString returns RemoteStage.
            return new com.cisco.nm.xms.xdi.ags.remotestage.RemoteStageAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructRemoteStageAGI(dc);
        }
        
        public int encode() {
            return -411779528;
        }
        
        public String toString() {
            return "RemoteStage";
        }
    };
    
    /**
     * The unique id of the "RouterPeer" AG
     */
    public static final AGID ROUTERPEER = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeerAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // RouterPeer and RoutingTable are separate constants. ALL and the declarations both
            // keep the alphabetical order that places RouterPeer first.
            return dt.g$constructRouterPeerAGI(dc);
        }
        
        public int encode() {
            return -1372287893;
        }
        
        public String toString() {
            return "RouterPeer";
        }
    };
    
    /**
     * The unique id of the "RoutingTable" AG
     */
    public static final AGID ROUTINGTABLE = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.routingtable.RoutingTableAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // Exceptions from the DevType builder pass through unchanged, as the throws Exception
            // clause allows.
            return dt.g$constructRoutingTableAGI(dc);
        }
        
        public int encode() {
            return -444806456;
        }
        
        public String toString() {
            return "RoutingTable";
        }
    };
    
    /**
     * The unique id of the "ShowCommand" AG
     */
    public static final AGID SHOWCOMMAND = new AGID() {
        public AG newAG() {
            // Each call creates a new ShowCommandAG; nothing in AGID keeps a reference to it
            // afterwards.
            return new com.cisco.nm.xms.xdi.ags.showcommand.ShowCommandAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructShowCommandAGI(dc);
        }
        
        public int encode() {
            return -1288544914;
        }
        
        public String toString() {
            return "ShowCommand";
        }
    };
    
    /**
     * The unique id of the "Software" AG
     */
    public static final AGID SOFTWARE = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.software.SoftwareAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // The builder for Software is chosen by this constant alone. The DevType receives no
            // AGID argument, only the DeviceContext.
            return dt.g$constructSoftwareAGI(dc);
        }
        
        public int encode() {
            return 1383974343;
        }
        
        public String toString() {
            return "Software";
        }
    };
    
    /**
     * The unique id of the "Support" AG
     */
    public static final AGID SUPPORT = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.support.SupportAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // As elsewhere, the DeviceContext is forwarded as given, without inspection or copying
            // by this class.
            return dt.g$constructSupportAGI(dc);
        }
        
        public int encode() {
            return -190113873;
        }
        
        public String toString() {
            return "Support";
        }
    };
    
    /**
     * The unique id of the "SwimCCO" AG
     */
    public static final AGID SWIMCCO = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.swimcco.SwimCCOAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // The AG class name SwimCCOAG keeps its upper-case run, matching the SwimCCOAGI name
            // used in the lookup table.
            return dt.g$constructSwimCCOAGI(dc);
        }
        
        public int encode() {
            return -139453369;
        }
        
        public String toString() {
            return "SwimCCO";
        }
    };
    
    /**
     * The unique id of the "SwimJobOptions" AG
     */
    public static final AGID SWIMJOBOPTIONS = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.swimjoboptions.SwimJobOptionsAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // SwimJobOptions is separate from SwimCCO in code, builder and AGI class, despite the
            // shared prefix.
            return dt.g$constructSwimJobOptionsAGI(dc);
        }
        
        public int encode() {
            return 1793488105;
        }
        
        public String toString() {
            return "SwimJobOptions";
        }
    };
    
    /**
     * The unique id of the "SysApp" AG
     */
    public static final AGID SYSAPP = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.sysapp.SysAppAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // The SysApp builder differs from the System builder below, so these two similar names
            // never share an AGI.
            return dt.g$constructSysAppAGI(dc);
        }
        
        public int encode() {
            return -1803509708;
        }
        
        public String toString() {
            return "SysApp";
        }
    };
    
    /**
     * The unique id of the "System" AG
     */
    public static final AGID SYSTEM = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.system.SystemAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructSystemAGI(dc);
        }
        
        public int encode() {
            // System's code differs from SysApp's; since decode takes only the int, a single wrong
            // digit in either literal would map that code to another constant or to none.
            return -1803461041;
        }
        
        public String toString() {
            return "System";
        }
    };
    
    /**
     * The unique id of the "Template" AG
     */
    public static final AGID TEMPLATE = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.template.TemplateAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // Template's AGI is built through DevType like every other identifier; no constant
            // here builds an AGI by itself.
            return dt.g$constructTemplateAGI(dc);
        }
        
        public int encode() {
            return -1256902502;
        }
        
        public String toString() {
            return "Template";
        }
    };
    
    /**
     * The unique id of the "Udid" AG
     */
    public static final AGID UDID = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.udid.UdidAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            // Like the other builders, this one may throw any Exception from DevType, which the
            // caller must handle.
            return dt.g$constructUdidAGI(dc);
        }
        
        public int encode() {
            return 2631690;
        }
        
        public String toString() {
            return "Udid";
        }
    };
    
    /**
     * The unique id of the "Vlan" AG
     */
    public static final AGID VLAN = new AGID() {
        public AG newAG() {
            return new com.cisco.nm.xms.xdi.ags.vlan.VlanAG();
        }
        
        public AGI constructAGI(DevType dt, DeviceContext dc) throws Exception {
            return dt.g$constructVlanAGI(dc);
        }
        
        public int encode() {
            // Last constant declared. It is created before ALL and before the class lookup table,
            // so both see a non-null VLAN.
            return 2668931;
        }
        
        public String toString() {
            return "Vlan";
        }
    };
    
    ////////////////////////////////////////////////////////////
    //  Implementation
    ////////////////////////////////////////////////////////////
    
    /**
     * Construct an <code>AGID</code>
     */
    private AGID() {
    }
    
    ////////////////////////////////////////////////////////////
    //  Constants / Variables
    ////////////////////////////////////////////////////////////
    
    //
    // pre-construct the entire world of AGID instances
    //
    public static final AGID[] ALL = {
        ARPCACHE,
        ASSET,
        BRIDGE,
        CALLHOME,
        CDA,
        CFGEDITCREDENTIALUPDATER,
        CFGEDITDIFF,
        CFGEDITNEGATERULE,
        CFGEDITNEGATION,
        CLUSTER,
        CONFIG,
        CONFIGANALYZER,
        CONTAINMENT,
        DEVCAT,
        DISTRIBUTION,
        EXTENDER,
        FLASH,
        IFTABLE,
        IMAGE,
        IMAGELIST,
        IMAGEPARSER,
        INVGENERIC,
        INVPOLLER,
        INVREPORT,
        IPADDR,
        MEMORY,
        NEIGHBOR,
        PATH,
        PORTINTERFACE,
        RELOAD,
        REMOTESTAGE,
        ROUTERPEER,
        ROUTINGTABLE,
        SHOWCOMMAND,
        SOFTWARE,
        SUPPORT,
        SWIMCCO,
        SWIMJOBOPTIONS,
        SYSAPP,
        SYSTEM,
        TEMPLATE,
        UDID,
        VLAN
    };
    
    ////////////////////////////////////////////////////////////
    //  Public operations
    ////////////////////////////////////////////////////////////
    
    /**
     * Convert the given int (encoded value) into a valid AGID.
     *
     * @param ag the int (encoded value)
     * @return the decoded AGID instance
     */
    public static AGID decode(int ag) {
        // Passes ALL as the search set, so the result can only be one of the constants listed
        // there; the handling of an unknown code is decided by AGIDBase.decode.
        return AGIDBase.decode(ag, ALL);
    }
    
    /**
     * Convert the given string into a valid AGID.
     *
     * @param ag the string to convert, which must be one of:
     *    <pre>(ArpCache, Asset, Bridge, CallHome, Cda, CfgEditCredentialUpdater,
     *         CfgEditDiff, CfgEditNegateRule, CfgEditNegation, Cluster, Config,
     *         ConfigAnalyzer, Containment, DevCat, Distribution, Extender, Flash,
     *         IfTable, Image, ImageList, ImageParser, InvGeneric, InvPoller,
     *         InvReport, IpAddr, Memory, Neighbor, Path, PortInterface, Reload,
     *         RemoteStage, RouterPeer, RoutingTable, ShowCommand, Software, Support,
     *         SwimCCO, SwimJobOptions, SysApp, System, Template, Udid, Vlan)</pre>
     * @return the corresponding AGID instance
     */
    public static AGID stringToAG(String ag) {
        // Uses the same ALL array as decode, so name lookups and code lookups cover exactly the
        // same constants. The spellings listed above are the toString values of those constants.
        return AGIDBase.stringToAG(ag, ALL);
    }
    
    ////////////////////////////////////////////////////////////
    //  inverse mapping from AGI -> AGID
    ////////////////////////////////////////////////////////////
    
    //
    // use a hashtable for fast lookups of AGI -> AGID
    //
    private static final java.util.Hashtable _agiClass2AgiIdTab = constructAgiClass2AgiIdTab();
    
    //
    // cache AGI classes once they have been looked up by name
    //
    static java.lang.Class arpCacheAGIClass;
    /**
     * These cache fields have no initializer, so they keep the values constructAgiClass2AgiIdTab
     * assigns, even though that method runs from an initializer placed above them. Adding an
     * explicit = null would reset each one right after the table is built.
     */
    static java.lang.Class assetAGIClass;
    static java.lang.Class bridgeAGIClass;
    static java.lang.Class callHomeAGIClass;
    static java.lang.Class cdaAGIClass;
    static java.lang.Class cfgEditCredentialUpdaterAGIClass;
    static java.lang.Class cfgEditDiffAGIClass;
    static java.lang.Class cfgEditNegateRuleAGIClass;
    static java.lang.Class cfgEditNegationAGIClass;
    static java.lang.Class clusterAGIClass;
    static java.lang.Class configAGIClass;
    static java.lang.Class configAnalyzerAGIClass;
    static java.lang.Class containmentAGIClass;
    static java.lang.Class devCatAGIClass;
    static java.lang.Class distributionAGIClass;
    static java.lang.Class extenderAGIClass;
    static java.lang.Class flashAGIClass;
    static java.lang.Class ifTableAGIClass;
    static java.lang.Class imageAGIClass;
    static java.lang.Class imageListAGIClass;
    static java.lang.Class imageParserAGIClass;
    static java.lang.Class invGenericAGIClass;
    static java.lang.Class invPollerAGIClass;
    static java.lang.Class invReportAGIClass;
    static java.lang.Class ipAddrAGIClass;
    static java.lang.Class memoryAGIClass;
    static java.lang.Class neighborAGIClass;
    static java.lang.Class pathAGIClass;
    static java.lang.Class portInterfaceAGIClass;
    static java.lang.Class reloadAGIClass;
    static java.lang.Class remoteStageAGIClass;
    static java.lang.Class routerPeerAGIClass;
    static java.lang.Class routingTableAGIClass;
    static java.lang.Class showCommandAGIClass;
    static java.lang.Class softwareAGIClass;
    static java.lang.Class supportAGIClass;
    static java.lang.Class swimCCOAGIClass;
    static java.lang.Class swimJobOptionsAGIClass;
    static java.lang.Class sysAppAGIClass;
    static java.lang.Class systemAGIClass;
    static java.lang.Class templateAGIClass;
    static java.lang.Class udidAGIClass;
    static java.lang.Class vlanAGIClass;
    
    //
    // build (and return) the Hashtable lookup table of AGI -> AGID
    //
    private static java.util.Hashtable constructAgiClass2AgiIdTab() {
        // Runs once, from the static initializer of _agiClass2AgiIdTab. It relies on every AGID
        // constant above already being set, because Hashtable.put throws NullPointerException for
        // a null key or value.
        java.util.Hashtable t = new java.util.Hashtable();
        
        // class -> AGID mappings
        t.put(arpCacheAGIClass == null? (arpCacheAGIClass = classForName("com.cisco.nm.xms.xdi.ags.ArpCacheAGI")) : arpCacheAGIClass, ARPCACHE);
        // Each line loads the class by name only while its cache field is still null, stores it in
        // that field, then maps the class to its constant. A class that cannot be loaded makes
        // AGID fail to initialize.
        t.put(assetAGIClass == null? (assetAGIClass = classForName("com.cisco.nm.xms.xdi.ags.AssetAGI")) : assetAGIClass, ASSET);
        t.put(bridgeAGIClass == null? (bridgeAGIClass = classForName("com.cisco.nm.xms.xdi.ags.BridgeAGI")) : bridgeAGIClass, BRIDGE);
        t.put(callHomeAGIClass == null? (callHomeAGIClass = classForName("com.cisco.nm.xms.xdi.ags.CallHomeAGI")) : callHomeAGIClass, CALLHOME);
        t.put(cdaAGIClass == null? (cdaAGIClass = classForName("com.cisco.nm.xms.xdi.ags.CdaAGI")) : cdaAGIClass, CDA);
        t.put(cfgEditCredentialUpdaterAGIClass == null? (cfgEditCredentialUpdaterAGIClass = classForName("com.cisco.nm.xms.xdi.ags.CfgEditCredentialUpdaterAGI")) : cfgEditCredentialUpdaterAGIClass, CFGEDITCREDENTIALUPDATER);
        t.put(cfgEditDiffAGIClass == null? (cfgEditDiffAGIClass = classForName("com.cisco.nm.xms.xdi.ags.CfgEditDiffAGI")) : cfgEditDiffAGIClass, CFGEDITDIFF);
        t.put(cfgEditNegateRuleAGIClass == null? (cfgEditNegateRuleAGIClass = classForName("com.cisco.nm.xms.xdi.ags.CfgEditNegateRuleAGI")) : cfgEditNegateRuleAGIClass, CFGEDITNEGATERULE);
        t.put(cfgEditNegationAGIClass == null? (cfgEditNegationAGIClass = classForName("com.cisco.nm.xms.xdi.ags.CfgEditNegationAGI")) : cfgEditNegationAGIClass, CFGEDITNEGATION);
        t.put(clusterAGIClass == null? (clusterAGIClass = classForName("com.cisco.nm.xms.xdi.ags.ClusterAGI")) : clusterAGIClass, CLUSTER);
        t.put(configAGIClass == null? (configAGIClass = classForName("com.cisco.nm.xms.xdi.ags.ConfigAGI")) : configAGIClass, CONFIG);
        t.put(configAnalyzerAGIClass == null? (configAnalyzerAGIClass = classForName("com.cisco.nm.xms.xdi.ags.ConfigAnalyzerAGI")) : configAnalyzerAGIClass, CONFIGANALYZER);
        t.put(containmentAGIClass == null? (containmentAGIClass = classForName("com.cisco.nm.xms.xdi.ags.ContainmentAGI")) : containmentAGIClass, CONTAINMENT);
        t.put(devCatAGIClass == null? (devCatAGIClass = classForName("com.cisco.nm.xms.xdi.ags.DevCatAGI")) : devCatAGIClass, DEVCAT);
        t.put(distributionAGIClass == null? (distributionAGIClass = classForName("com.cisco.nm.xms.xdi.ags.DistributionAGI")) : distributionAGIClass, DISTRIBUTION);
        t.put(extenderAGIClass == null? (extenderAGIClass = classForName("com.cisco.nm.xms.xdi.ags.ExtenderAGI")) : extenderAGIClass, EXTENDER);
        t.put(flashAGIClass == null? (flashAGIClass = classForName("com.cisco.nm.xms.xdi.ags.FlashAGI")) : flashAGIClass, FLASH);
        t.put(ifTableAGIClass == null? (ifTableAGIClass = classForName("com.cisco.nm.xms.xdi.ags.IfTableAGI")) : ifTableAGIClass, IFTABLE);
        t.put(imageAGIClass == null? (imageAGIClass = classForName("com.cisco.nm.xms.xdi.ags.ImageAGI")) : imageAGIClass, IMAGE);
        t.put(imageListAGIClass == null? (imageListAGIClass = classForName("com.cisco.nm.xms.xdi.ags.ImageListAGI")) : imageListAGIClass, IMAGELIST);
        t.put(imageParserAGIClass == null? (imageParserAGIClass = classForName("com.cisco.nm.xms.xdi.ags.ImageParserAGI")) : imageParserAGIClass, IMAGEPARSER);
        t.put(invGenericAGIClass == null? (invGenericAGIClass = classForName("com.cisco.nm.xms.xdi.ags.InvGenericAGI")) : invGenericAGIClass, INVGENERIC);
        t.put(invPollerAGIClass == null? (invPollerAGIClass = classForName("com.cisco.nm.xms.xdi.ags.InvPollerAGI")) : invPollerAGIClass, INVPOLLER);
        t.put(invReportAGIClass == null? (invReportAGIClass = classForName("com.cisco.nm.xms.xdi.ags.InvReportAGI")) : invReportAGIClass, INVREPORT);
        t.put(ipAddrAGIClass == null? (ipAddrAGIClass = classForName("com.cisco.nm.xms.xdi.ags.IpAddrAGI")) : ipAddrAGIClass, IPADDR);
        t.put(memoryAGIClass == null? (memoryAGIClass = classForName("com.cisco.nm.xms.xdi.ags.MemoryAGI")) : memoryAGIClass, MEMORY);
        t.put(neighborAGIClass == null? (neighborAGIClass = classForName("com.cisco.nm.xms.xdi.ags.NeighborAGI")) : neighborAGIClass, NEIGHBOR);
        t.put(pathAGIClass == null? (pathAGIClass = classForName("com.cisco.nm.xms.xdi.ags.PathAGI")) : pathAGIClass, PATH);
        t.put(portInterfaceAGIClass == null? (portInterfaceAGIClass = classForName("com.cisco.nm.xms.xdi.ags.PortInterfaceAGI")) : portInterfaceAGIClass, PORTINTERFACE);
        t.put(reloadAGIClass == null? (reloadAGIClass = classForName("com.cisco.nm.xms.xdi.ags.ReloadAGI")) : reloadAGIClass, RELOAD);
        t.put(remoteStageAGIClass == null? (remoteStageAGIClass = classForName("com.cisco.nm.xms.xdi.ags.RemoteStageAGI")) : remoteStageAGIClass, REMOTESTAGE);
        t.put(routerPeerAGIClass == null? (routerPeerAGIClass = classForName("com.cisco.nm.xms.xdi.ags.RouterPeerAGI")) : routerPeerAGIClass, ROUTERPEER);
        t.put(routingTableAGIClass == null? (routingTableAGIClass = classForName("com.cisco.nm.xms.xdi.ags.RoutingTableAGI")) : routingTableAGIClass, ROUTINGTABLE);
        t.put(showCommandAGIClass == null? (showCommandAGIClass = classForName("com.cisco.nm.xms.xdi.ags.ShowCommandAGI")) : showCommandAGIClass, SHOWCOMMAND);
        t.put(softwareAGIClass == null? (softwareAGIClass = classForName("com.cisco.nm.xms.xdi.ags.SoftwareAGI")) : softwareAGIClass, SOFTWARE);
        t.put(supportAGIClass == null? (supportAGIClass = classForName("com.cisco.nm.xms.xdi.ags.SupportAGI")) : supportAGIClass, SUPPORT);
        t.put(swimCCOAGIClass == null? (swimCCOAGIClass = classForName("com.cisco.nm.xms.xdi.ags.SwimCCOAGI")) : swimCCOAGIClass, SWIMCCO);
        t.put(swimJobOptionsAGIClass == null? (swimJobOptionsAGIClass = classForName("com.cisco.nm.xms.xdi.ags.SwimJobOptionsAGI")) : swimJobOptionsAGIClass, SWIMJOBOPTIONS);
        t.put(sysAppAGIClass == null? (sysAppAGIClass = classForName("com.cisco.nm.xms.xdi.ags.SysAppAGI")) : sysAppAGIClass, SYSAPP);
        t.put(systemAGIClass == null? (systemAGIClass = classForName("com.cisco.nm.xms.xdi.ags.SystemAGI")) : systemAGIClass, SYSTEM);
        t.put(templateAGIClass == null? (templateAGIClass = classForName("com.cisco.nm.xms.xdi.ags.TemplateAGI")) : templateAGIClass, TEMPLATE);
        t.put(udidAGIClass == null? (udidAGIClass = classForName("com.cisco.nm.xms.xdi.ags.UdidAGI")) : udidAGIClass, UDID);
        // If two constants were mapped from the same class, only the later put would remain, since
        // Hashtable replaces the value stored for an equal key.
        t.put(vlanAGIClass == null? (vlanAGIClass = classForName("com.cisco.nm.xms.xdi.ags.VlanAGI")) : vlanAGIClass, VLAN);
        // The table is not written after this return, because the field is private and only
        // getAGID reads it. Hashtable's methods are synchronized, so concurrent lookups need no
        // extra locking.
        return t;
    }
    
    /**
     * Public AGID instance lookup interface.
     *
     * @param agiClass the java.lang.Class associated with a given AGI instance
     * @return the corresponding AGID
     */
    public static AGID getAGID(java.lang.Class agiClass) {
        // Keys are the exact Class objects loaded by name, so a class named ...VlanAGI returns
        // VLAN. Any other class, such as an implementing class obtained from getClass() on an AGI
        // object, returns null. A null agiClass makes Hashtable.get throw NullPointerException.
        return (AGID)_agiClass2AgiIdTab.get(agiClass);
    }
    
    //
    // used to translate from a ClassNotFoundException to a NoClassDefFoundError
    //
    static java.lang.Class classForName(String className) {
        // Class.forName loads and initializes the named class using the defining loader of AGID,
        // the calling class.
        try {
            return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e) {
            // ClassNotFoundException is checked and cannot escape a static field initializer, so
            // it is rethrown as the unchecked NoClassDefFoundError with the same message. Being an
            // Error, it leaves class initialization as is, not wrapped in
            // ExceptionInInitializerError.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
