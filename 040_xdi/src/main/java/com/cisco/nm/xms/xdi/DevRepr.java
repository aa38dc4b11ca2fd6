/*
 * Groups 43 typed slots, each holding one AG object, behind a single object that also carries
 * whatever PlainDevRepr provides. A slot is filled by its g$set method, which only stores the
 * reference, and is read either straight from the public field or through its matching get method.
 * The get methods add one check that a plain field read skips: if the slot's object has a $agMD
 * whose _exception is set, that stored exception is thrown in place of returning the object.
 * Setters and getters share nothing but the fields, so a set followed by a get returns the same
 * reference unless its $agMD carries an exception.
 */
package com.cisco.nm.xms.xdi;

import com.cisco.nm.xms.xdi.ags.arpcache.ArpCacheAG;
import com.cisco.nm.xms.xdi.ags.asset.AssetAG;
import com.cisco.nm.xms.xdi.ags.bridge.BridgeAG;
import com.cisco.nm.xms.xdi.ags.callhome.CallHomeAG;
import com.cisco.nm.xms.xdi.ags.cda.CdaAG;
import com.cisco.nm.xms.xdi.ags.cfgEditCredentialUpdater.CfgEditCredentialUpdaterAG;
import com.cisco.nm.xms.xdi.ags.cfgEditDiff.CfgEditDiffAG;
import com.cisco.nm.xms.xdi.ags.cfgEditNegateRule.CfgEditNegateRuleAG;
import com.cisco.nm.xms.xdi.ags.cfgEditNegation.CfgEditNegationAG;
import com.cisco.nm.xms.xdi.ags.cluster.ClusterAG;
import com.cisco.nm.xms.xdi.ags.config.ConfigAG;
import com.cisco.nm.xms.xdi.ags.configanalyzer.ConfigAnalyzerAG;
import com.cisco.nm.xms.xdi.ags.containment.ContainmentAG;
import com.cisco.nm.xms.xdi.ags.devcat.DevCatAG;
import com.cisco.nm.xms.xdi.ags.distribution.DistributionAG;
import com.cisco.nm.xms.xdi.ags.extender.ExtenderAG;
import com.cisco.nm.xms.xdi.ags.flash.FlashAG;
import com.cisco.nm.xms.xdi.ags.ifTable.IfTableAG;
import com.cisco.nm.xms.xdi.ags.image.ImageAG;
import com.cisco.nm.xms.xdi.ags.imagelist.ImageListAG;
import com.cisco.nm.xms.xdi.ags.imageparser.ImageParserAG;
import com.cisco.nm.xms.xdi.ags.invgeneric.InvGenericAG;
import com.cisco.nm.xms.xdi.ags.invpoller.InvPollerAG;
import com.cisco.nm.xms.xdi.ags.invreport.InvReportAG;
import com.cisco.nm.xms.xdi.ags.ipAddr.IpAddrAG;
import com.cisco.nm.xms.xdi.ags.memory.MemoryAG;
import com.cisco.nm.xms.xdi.ags.neighbor.NeighborAG;
import com.cisco.nm.xms.xdi.ags.path.PathAG;
import com.cisco.nm.xms.xdi.ags.portInterface.PortInterfaceAG;
import com.cisco.nm.xms.xdi.ags.reload.ReloadAG;
import com.cisco.nm.xms.xdi.ags.remotestage.RemoteStageAG;
import com.cisco.nm.xms.xdi.ags.routerpeer.RouterPeerAG;
import com.cisco.nm.xms.xdi.ags.routingtable.RoutingTableAG;
import com.cisco.nm.xms.xdi.ags.showcommand.ShowCommandAG;
import com.cisco.nm.xms.xdi.ags.software.SoftwareAG;
import com.cisco.nm.xms.xdi.ags.support.SupportAG;
import com.cisco.nm.xms.xdi.ags.swimcco.SwimCCOAG;
import com.cisco.nm.xms.xdi.ags.swimjoboptions.SwimJobOptionsAG;
import com.cisco.nm.xms.xdi.ags.sysapp.SysAppAG;
import com.cisco.nm.xms.xdi.ags.system.SystemAG;
import com.cisco.nm.xms.xdi.ags.template.TemplateAG;
import com.cisco.nm.xms.xdi.ags.udid.UdidAG;
import com.cisco.nm.xms.xdi.ags.vlan.VlanAG;

/**
 * Adds the AG slots on top of PlainDevRepr; the 43 fields, 43 g$set methods and 43 get methods are
 * matched one to one by type.
 */
public class DevRepr extends PlainDevRepr {
    /**
     * With package-private access, only code in com.cisco.nm.xms.xdi (or a subclass constructor)
     * can create an instance; every slot starts as null until its g$set method or a direct field
     * write fills it.
     */
    DevRepr () { }
    /**
     * The fields are public, so reading one directly returns the object even when its $agMD holds
     * an exception; only the get methods below surface that exception.
     */
    public ArpCacheAG arpcache;
    public AssetAG asset;
    public BridgeAG bridge;
    public CallHomeAG callhome;
    public CdaAG cda;
    public CfgEditCredentialUpdaterAG cfgEditCredentialUpdater;
    public CfgEditDiffAG cfgEditDiff;
    public CfgEditNegateRuleAG cfgEditNegateRule;
    public CfgEditNegationAG cfgEditNegation;
    public ClusterAG cluster;
    /**
     * Reading config directly never throws, while getConfigAG throws when config.$agMD._exception
     * is set, so the two reads can behave differently for the same slot.
     */
    public ConfigAG config;
    public ConfigAnalyzerAG configanalyzer;
    public ContainmentAG containment;
    public DevCatAG devcat;
    public DistributionAG distribution;
    public ExtenderAG extender;
    public FlashAG flash;
    public IfTableAG ifTable;
    public ImageAG image;
    public ImageListAG imagelist;
    public ImageParserAG imageparser;
    public InvGenericAG invgeneric;
    public InvPollerAG invpoller;
    public InvReportAG invreport;
    public IpAddrAG ipAddr;
    public MemoryAG memory;
    public NeighborAG neighbor;
    public PathAG path;
    public PortInterfaceAG portInterface;
    public ReloadAG reload;
    public RemoteStageAG remotestage;
    public RouterPeerAG routerpeer;
    public RoutingTableAG routingtable;
    public ShowCommandAG showcommand;
    public SoftwareAG software;
    public SupportAG support;
    public SwimCCOAG swimcco;
    public SwimJobOptionsAG swimjoboptions;
    public SysAppAG sysapp;
    public SystemAG system;
    public TemplateAG template;
    public UdidAG udid;
    /**
     * The last slot; like the others, it stays null until g$setVlanAG or a direct assignment
     * stores an object.
     */
    public VlanAG vlan;

    /**
     * Each g$set method overwrites its slot with the given reference and performs no null check,
     * so passing null empties the slot and the matching getter then returns null without throwing.
     */
    public void g$setArpCacheAG (ArpCacheAG n) { this.arpcache  = n; }
    /**
     * Storing an object does not inspect or reset its $agMD, so an object that already carries an
     * exception will make getAssetAG throw as soon as it is stored.
     */
    public void g$setAssetAG (AssetAG n) { this.asset  = n; }
    public void g$setBridgeAG (BridgeAG n) { this.bridge  = n; }
    public void g$setCallHomeAG (CallHomeAG n) { this.callhome  = n; }
    public void g$setCdaAG (CdaAG n) { this.cda  = n; }
    public void g$setCfgEditCredentialUpdaterAG (CfgEditCredentialUpdaterAG n) { this.cfgEditCredentialUpdater  = n; }
    public void g$setCfgEditDiffAG (CfgEditDiffAG n) { this.cfgEditDiff  = n; }
    public void g$setCfgEditNegateRuleAG (CfgEditNegateRuleAG n) { this.cfgEditNegateRule  = n; }
    public void g$setCfgEditNegationAG (CfgEditNegationAG n) { this.cfgEditNegation  = n; }
    public void g$setClusterAG (ClusterAG n) { this.cluster  = n; }
    /**
     * Calling this twice keeps only the second object; the first one is no longer reachable from
     * this slot.
     */
    public void g$setConfigAG (ConfigAG n) { this.config  = n; }
    public void g$setConfigAnalyzerAG (ConfigAnalyzerAG n) { this.configanalyzer  = n; }
    public void g$setContainmentAG (ContainmentAG n) { this.containment  = n; }
    public void g$setDevCatAG (DevCatAG n) { this.devcat  = n; }
    public void g$setDistributionAG (DistributionAG n) { this.distribution  = n; }
    public void g$setExtenderAG (ExtenderAG n) { this.extender  = n; }
    public void g$setFlashAG (FlashAG n) { this.flash  = n; }
    public void g$setIfTableAG (IfTableAG n) { this.ifTable  = n; }
    public void g$setImageAG (ImageAG n) { this.image  = n; }
    public void g$setImageListAG (ImageListAG n) { this.imagelist  = n; }
    public void g$setImageParserAG (ImageParserAG n) { this.imageparser  = n; }
    public void g$setInvGenericAG (InvGenericAG n) { this.invgeneric  = n; }
    public void g$setInvPollerAG (InvPollerAG n) { this.invpoller  = n; }
    public void g$setInvReportAG (InvReportAG n) { this.invreport  = n; }
    public void g$setIpAddrAG (IpAddrAG n) { this.ipAddr  = n; }
    public void g$setMemoryAG (MemoryAG n) { this.memory  = n; }
    public void g$setNeighborAG (NeighborAG n) { this.neighbor  = n; }
    public void g$setPathAG (PathAG n) { this.path  = n; }
    public void g$setPortInterfaceAG (PortInterfaceAG n) { this.portInterface  = n; }
    public void g$setReloadAG (ReloadAG n) { this.reload  = n; }
    public void g$setRemoteStageAG (RemoteStageAG n) { this.remotestage  = n; }
    public void g$setRouterPeerAG (RouterPeerAG n) { this.routerpeer  = n; }
    public void g$setRoutingTableAG (RoutingTableAG n) { this.routingtable  = n; }
    public void g$setShowCommandAG (ShowCommandAG n) { this.showcommand  = n; }
    public void g$setSoftwareAG (SoftwareAG n) { this.software  = n; }
    public void g$setSupportAG (SupportAG n) { this.support  = n; }
    public void g$setSwimCCOAG (SwimCCOAG n) { this.swimcco  = n; }
    public void g$setSwimJobOptionsAG (SwimJobOptionsAG n) { this.swimjoboptions  = n; }
    public void g$setSysAppAG (SysAppAG n) { this.sysapp  = n; }
    public void g$setSystemAG (SystemAG n) { this.system  = n; }
    public void g$setTemplateAG (TemplateAG n) { this.template  = n; }
    public void g$setUdidAG (UdidAG n) { this.udid  = n; }
    /**
     * Writes the same field that getVlanAG reads, so later get calls see this reference.
     */
    public void g$setVlanAG (VlanAG n) { this.vlan  = n; }
    /**
     * Pattern shared by every get method: the three conditions are joined with && and checked left
     * to right, so a null slot or a null $agMD ends the test before the next field is
     * dereferenced, and no NullPointerException is raised. Example: arpcache null returns null;
     * arpcache set but $agMD null returns arpcache; $agMD._exception set throws it.
     */
    public ArpCacheAG getArpCacheAG () throws java.lang.Exception{
        if (this.arpcache != null && this.arpcache.$agMD != null && this.arpcache.$agMD._exception != null) {
            // Throws the same exception object that is stored, without clearing it, so every later
            // call keeps throwing until the slot is replaced or the stored exception is removed
            // from $agMD.
            throw this.arpcache.$agMD._exception;
        }
        // Reached when the slot is null or carries no stored exception; a null return therefore
        // means the slot was never filled or was cleared, not that a failure was recorded.
        return this.arpcache ;
    }

    /**
     * A caller that gets a non-null AssetAG back knows that, at the time of the call, asset.$agMD
     * was null or had no _exception.
     */
    public AssetAG getAssetAG () throws java.lang.Exception{
        if (this.asset != null && this.asset.$agMD != null && this.asset.$agMD._exception != null) {
            throw this.asset.$agMD._exception;
        }
        return this.asset ;
    }

    /**
     * Works the same way for bridge: a stored exception is thrown, otherwise the current reference
     * is returned, which may be null.
     */
    public BridgeAG getBridgeAG () throws java.lang.Exception{
        if (this.bridge != null && this.bridge.$agMD != null && this.bridge.$agMD._exception != null) {
            throw this.bridge.$agMD._exception;
        }
        return this.bridge ;
    }

    public CallHomeAG getCallHomeAG () throws java.lang.Exception{
        if (this.callhome != null && this.callhome.$agMD != null && this.callhome.$agMD._exception != null) {
            throw this.callhome.$agMD._exception;
        }
        return this.callhome ;
    }

    /**
     * If cda was set through g$setCdaAG with an object whose $agMD._exception is set, this call
     * throws rather than returning it.
     */
    public CdaAG getCdaAG () throws java.lang.Exception{
        if (this.cda != null && this.cda.$agMD != null && this.cda.$agMD._exception != null) {
            throw this.cda.$agMD._exception;
        }
        return this.cda ;
    }

    /**
     * Follows the shared check for the cfgEditCredentialUpdater slot; the exception thrown is the
     * exact instance held in its $agMD.
     */
    public CfgEditCredentialUpdaterAG getCfgEditCredentialUpdaterAG () throws java.lang.Exception{
        if (this.cfgEditCredentialUpdater != null && this.cfgEditCredentialUpdater.$agMD != null && this.cfgEditCredentialUpdater.$agMD._exception != null) {
            throw this.cfgEditCredentialUpdater.$agMD._exception;
        }
        return this.cfgEditCredentialUpdater ;
    }

    public CfgEditDiffAG getCfgEditDiffAG () throws java.lang.Exception{
        if (this.cfgEditDiff != null && this.cfgEditDiff.$agMD != null && this.cfgEditDiff.$agMD._exception != null) {
            throw this.cfgEditDiff.$agMD._exception;
        }
        return this.cfgEditDiff ;
    }

    public CfgEditNegateRuleAG getCfgEditNegateRuleAG () throws java.lang.Exception{
        if (this.cfgEditNegateRule != null && this.cfgEditNegateRule.$agMD != null && this.cfgEditNegateRule.$agMD._exception != null) {
            throw this.cfgEditNegateRule.$agMD._exception;
        }
        return this.cfgEditNegateRule ;
    }

    public CfgEditNegationAG getCfgEditNegationAG () throws java.lang.Exception{
        if (this.cfgEditNegation != null && this.cfgEditNegation.$agMD != null && this.cfgEditNegation.$agMD._exception != null) {
            throw this.cfgEditNegation.$agMD._exception;
        }
        return this.cfgEditNegation ;
    }

    /**
     * Because the stored exception is checked before returning, a caller must catch or declare
     * java.lang.Exception even when the slot is expected to be empty.
     */
    public ClusterAG getClusterAG () throws java.lang.Exception{
        if (this.cluster != null && this.cluster.$agMD != null && this.cluster.$agMD._exception != null) {
            throw this.cluster.$agMD._exception;
        }
        return this.cluster ;
    }

    /**
     * A direct read of config skips this check; code that needs to notice a recorded failure
     * should go through this method.
     */
    public ConfigAG getConfigAG () throws java.lang.Exception{
        if (this.config != null && this.config.$agMD != null && this.config.$agMD._exception != null) {
            throw this.config.$agMD._exception;
        }
        return this.config ;
    }

    public ConfigAnalyzerAG getConfigAnalyzerAG () throws java.lang.Exception{
        if (this.configanalyzer != null && this.configanalyzer.$agMD != null && this.configanalyzer.$agMD._exception != null) {
            throw this.configanalyzer.$agMD._exception;
        }
        return this.configanalyzer ;
    }

    public ContainmentAG getContainmentAG () throws java.lang.Exception{
        if (this.containment != null && this.containment.$agMD != null && this.containment.$agMD._exception != null) {
            throw this.containment.$agMD._exception;
        }
        return this.containment ;
    }

    /**
     * Trace: devcat set, devcat.$agMD set, _exception null gives all three tests after the second
     * false at the third, so devcat is returned.
     */
    public DevCatAG getDevCatAG () throws java.lang.Exception{
        if (this.devcat != null && this.devcat.$agMD != null && this.devcat.$agMD._exception != null) {
            throw this.devcat.$agMD._exception;
        }
        return this.devcat ;
    }

    public DistributionAG getDistributionAG () throws java.lang.Exception{
        if (this.distribution != null && this.distribution.$agMD != null && this.distribution.$agMD._exception != null) {
            throw this.distribution.$agMD._exception;
        }
        return this.distribution ;
    }

    public ExtenderAG getExtenderAG () throws java.lang.Exception{
        if (this.extender != null && this.extender.$agMD != null && this.extender.$agMD._exception != null) {
            throw this.extender.$agMD._exception;
        }
        return this.extender ;
    }

    /**
     * Works the same for flash; the checks do not change any field, so calling this repeatedly has
     * no side effects beyond the possible throw.
     */
    public FlashAG getFlashAG () throws java.lang.Exception{
        if (this.flash != null && this.flash.$agMD != null && this.flash.$agMD._exception != null) {
            throw this.flash.$agMD._exception;
        }
        return this.flash ;
    }

    public IfTableAG getIfTableAG () throws java.lang.Exception{
        if (this.ifTable != null && this.ifTable.$agMD != null && this.ifTable.$agMD._exception != null) {
            throw this.ifTable.$agMD._exception;
        }
        return this.ifTable ;
    }

    public ImageAG getImageAG () throws java.lang.Exception{
        if (this.image != null && this.image.$agMD != null && this.image.$agMD._exception != null) {
            throw this.image.$agMD._exception;
        }
        return this.image ;
    }

    public ImageListAG getImageListAG () throws java.lang.Exception{
        if (this.imagelist != null && this.imagelist.$agMD != null && this.imagelist.$agMD._exception != null) {
            throw this.imagelist.$agMD._exception;
        }
        return this.imagelist ;
    }

    public ImageParserAG getImageParserAG () throws java.lang.Exception{
        if (this.imageparser != null && this.imageparser.$agMD != null && this.imageparser.$agMD._exception != null) {
            throw this.imageparser.$agMD._exception;
        }
        return this.imageparser ;
    }

    /**
     * Same rule for invgeneric: null slot gives null, a recorded exception is thrown, anything
     * else is returned as stored.
     */
    public InvGenericAG getInvGenericAG () throws java.lang.Exception{
        if (this.invgeneric != null && this.invgeneric.$agMD != null && this.invgeneric.$agMD._exception != null) {
            throw this.invgeneric.$agMD._exception;
        }
        return this.invgeneric ;
    }

    public InvPollerAG getInvPollerAG () throws java.lang.Exception{
        if (this.invpoller != null && this.invpoller.$agMD != null && this.invpoller.$agMD._exception != null) {
            throw this.invpoller.$agMD._exception;
        }
        return this.invpoller ;
    }

    public InvReportAG getInvReportAG () throws java.lang.Exception{
        if (this.invreport != null && this.invreport.$agMD != null && this.invreport.$agMD._exception != null) {
            throw this.invreport.$agMD._exception;
        }
        return this.invreport ;
    }

    /**
     * For ipAddr, an object whose $agMD is null is returned as is, since the second test stops the
     * check before _exception is read.
     */
    public IpAddrAG getIpAddrAG () throws java.lang.Exception{
        if (this.ipAddr != null && this.ipAddr.$agMD != null && this.ipAddr.$agMD._exception != null) {
            throw this.ipAddr.$agMD._exception;
        }
        return this.ipAddr ;
    }

    public MemoryAG getMemoryAG () throws java.lang.Exception{
        if (this.memory != null && this.memory.$agMD != null && this.memory.$agMD._exception != null) {
            throw this.memory.$agMD._exception;
        }
        return this.memory ;
    }

    public NeighborAG getNeighborAG () throws java.lang.Exception{
        if (this.neighbor != null && this.neighbor.$agMD != null && this.neighbor.$agMD._exception != null) {
            throw this.neighbor.$agMD._exception;
        }
        return this.neighbor ;
    }

    public PathAG getPathAG () throws java.lang.Exception{
        if (this.path != null && this.path.$agMD != null && this.path.$agMD._exception != null) {
            throw this.path.$agMD._exception;
        }
        return this.path ;
    }

    /**
     * Follows the shared rule for portInterface; replacing the slot with g$setPortInterfaceAG is
     * the only way through this class to stop a recorded exception from being thrown here.
     */
    public PortInterfaceAG getPortInterfaceAG () throws java.lang.Exception{
        if (this.portInterface != null && this.portInterface.$agMD != null && this.portInterface.$agMD._exception != null) {
            throw this.portInterface.$agMD._exception;
        }
        return this.portInterface ;
    }

    public ReloadAG getReloadAG () throws java.lang.Exception{
        if (this.reload != null && this.reload.$agMD != null && this.reload.$agMD._exception != null) {
            throw this.reload.$agMD._exception;
        }
        return this.reload ;
    }

    public RemoteStageAG getRemoteStageAG () throws java.lang.Exception{
        if (this.remotestage != null && this.remotestage.$agMD != null && this.remotestage.$agMD._exception != null) {
            throw this.remotestage.$agMD._exception;
        }
        return this.remotestage ;
    }

    public RouterPeerAG getRouterPeerAG () throws java.lang.Exception{
        if (this.routerpeer != null && this.routerpeer.$agMD != null && this.routerpeer.$agMD._exception != null) {
            throw this.routerpeer.$agMD._exception;
        }
        return this.routerpeer ;
    }

    /**
     * Same pattern for routingtable; the method reads only that field and its $agMD, so the other
     * slots have no effect on whether it throws.
     */
    public RoutingTableAG getRoutingTableAG () throws java.lang.Exception{
        if (this.routingtable != null && this.routingtable.$agMD != null && this.routingtable.$agMD._exception != null) {
            throw this.routingtable.$agMD._exception;
        }
        return this.routingtable ;
    }

    public ShowCommandAG getShowCommandAG () throws java.lang.Exception{
        if (this.showcommand != null && this.showcommand.$agMD != null && this.showcommand.$agMD._exception != null) {
            throw this.showcommand.$agMD._exception;
        }
        return this.showcommand ;
    }

    public SoftwareAG getSoftwareAG () throws java.lang.Exception{
        if (this.software != null && this.software.$agMD != null && this.software.$agMD._exception != null) {
            throw this.software.$agMD._exception;
        }
        return this.software ;
    }

    public SupportAG getSupportAG () throws java.lang.Exception{
        if (this.support != null && this.support.$agMD != null && this.support.$agMD._exception != null) {
            throw this.support.$agMD._exception;
        }
        return this.support ;
    }

    /**
     * Throws swimcco.$agMD._exception when present; otherwise the stored swimcco reference,
     * possibly null, is returned.
     */
    public SwimCCOAG getSwimCCOAG () throws java.lang.Exception{
        if (this.swimcco != null && this.swimcco.$agMD != null && this.swimcco.$agMD._exception != null) {
            throw this.swimcco.$agMD._exception;
        }
        return this.swimcco ;
    }

    public SwimJobOptionsAG getSwimJobOptionsAG () throws java.lang.Exception{
        if (this.swimjoboptions != null && this.swimjoboptions.$agMD != null && this.swimjoboptions.$agMD._exception != null) {
            throw this.swimjoboptions.$agMD._exception;
        }
        return this.swimjoboptions ;
    }

    public SysAppAG getSysAppAG () throws java.lang.Exception{
        if (this.sysapp != null && this.sysapp.$agMD != null && this.sysapp.$agMD._exception != null) {
            throw this.sysapp.$agMD._exception;
        }
        return this.sysapp ;
    }

    /**
     * Reads the system slot with the same three short-circuit tests as every other getter in this
     * class.
     */
    public SystemAG getSystemAG () throws java.lang.Exception{
        if (this.system != null && this.system.$agMD != null && this.system.$agMD._exception != null) {
            throw this.system.$agMD._exception;
        }
        return this.system ;
    }

    public TemplateAG getTemplateAG () throws java.lang.Exception{
        if (this.template != null && this.template.$agMD != null && this.template.$agMD._exception != null) {
            throw this.template.$agMD._exception;
        }
        return this.template ;
    }

    /**
     * For udid the outcome depends only on the current contents of the slot and its $agMD at the
     * moment of the call.
     */
    public UdidAG getUdidAG () throws java.lang.Exception{
        if (this.udid != null && this.udid.$agMD != null && this.udid.$agMD._exception != null) {
            throw this.udid.$agMD._exception;
        }
        return this.udid ;
    }

    /**
     * The last getter, matching g$setVlanAG: it throws vlan.$agMD._exception when set and
     * otherwise returns vlan unchanged.
     */
    public VlanAG getVlanAG () throws java.lang.Exception{
        if (this.vlan != null && this.vlan.$agMD != null && this.vlan.$agMD._exception != null) {
            throw this.vlan.$agMD._exception;
        }
        return this.vlan ;
    }

}
