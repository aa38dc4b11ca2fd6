/*
 * Supplies one overridable factory method per AGI kind, each taking the device's DeviceContext and
 * returning the instantiation a device type provides for that kind. Every method here returns
 * null, so a device type offers no AGI of a kind until a subclass overrides the matching method to
 * return its own implementation. The methods share no state and do not depend on each other. The
 * DeviceContext argument goes unused at this level; it is there for overrides, which may use it to
 * build their AGI and may throw any Exception if construction fails.
 */
package com.cisco.nm.xms.xdi;

import com.cisco.nm.xms.xdi.ags.ArpCacheAGI;
import com.cisco.nm.xms.xdi.ags.AssetAGI;
import com.cisco.nm.xms.xdi.ags.BridgeAGI;
import com.cisco.nm.xms.xdi.ags.CallHomeAGI;
import com.cisco.nm.xms.xdi.ags.CdaAGI;
import com.cisco.nm.xms.xdi.ags.CfgEditCredentialUpdaterAGI;
import com.cisco.nm.xms.xdi.ags.CfgEditDiffAGI;
import com.cisco.nm.xms.xdi.ags.CfgEditNegateRuleAGI;
import com.cisco.nm.xms.xdi.ags.CfgEditNegationAGI;
import com.cisco.nm.xms.xdi.ags.ClusterAGI;
import com.cisco.nm.xms.xdi.ags.ConfigAGI;
import com.cisco.nm.xms.xdi.ags.ConfigAnalyzerAGI;
import com.cisco.nm.xms.xdi.ags.ContainmentAGI;
import com.cisco.nm.xms.xdi.ags.DevCatAGI;
import com.cisco.nm.xms.xdi.ags.DistributionAGI;
import com.cisco.nm.xms.xdi.ags.ExtenderAGI;
import com.cisco.nm.xms.xdi.ags.FlashAGI;
import com.cisco.nm.xms.xdi.ags.IfTableAGI;
import com.cisco.nm.xms.xdi.ags.ImageAGI;
import com.cisco.nm.xms.xdi.ags.ImageListAGI;
import com.cisco.nm.xms.xdi.ags.ImageParserAGI;
import com.cisco.nm.xms.xdi.ags.InvGenericAGI;
import com.cisco.nm.xms.xdi.ags.InvPollerAGI;
import com.cisco.nm.xms.xdi.ags.InvReportAGI;
import com.cisco.nm.xms.xdi.ags.IpAddrAGI;
import com.cisco.nm.xms.xdi.ags.MemoryAGI;
import com.cisco.nm.xms.xdi.ags.NeighborAGI;
import com.cisco.nm.xms.xdi.ags.PathAGI;
import com.cisco.nm.xms.xdi.ags.PortInterfaceAGI;
import com.cisco.nm.xms.xdi.ags.ReloadAGI;
import com.cisco.nm.xms.xdi.ags.RemoteStageAGI;
import com.cisco.nm.xms.xdi.ags.RouterPeerAGI;
import com.cisco.nm.xms.xdi.ags.RoutingTableAGI;
import com.cisco.nm.xms.xdi.ags.ShowCommandAGI;
import com.cisco.nm.xms.xdi.ags.SoftwareAGI;
import com.cisco.nm.xms.xdi.ags.SupportAGI;
import com.cisco.nm.xms.xdi.ags.SwimCCOAGI;
import com.cisco.nm.xms.xdi.ags.SwimJobOptionsAGI;
import com.cisco.nm.xms.xdi.ags.SysAppAGI;
import com.cisco.nm.xms.xdi.ags.SystemAGI;
import com.cisco.nm.xms.xdi.ags.TemplateAGI;
import com.cisco.nm.xms.xdi.ags.UdidAGI;
import com.cisco.nm.xms.xdi.ags.VlanAGI;

/**
 * AGI constructors (g$construct*) for descendants of a specific DevType.
 * <p/>
 * To provide a customized <tt>AGI</tt> implementation:
 * <ol>
 * <li> In your <tt>DevType</tt> override a <tt>g$construct</tt> method.
 * <li> In your custom <tt>DevType</tt> descendant return an instance of your custom <tt>AGI</tt> impl.
 * </ol>
 */
public abstract class DevType extends DevTypeBase
{
    /**
     * A concrete ArpCacheAGI must implement g$eval(ArpCacheAG). Its inherited g$eval(DevRepr)
     * hands over devState.arpcache, so the returned object fills only the ARP-cache group of the
     * DevRepr it is given.
     */
    public ArpCacheAGI g$constructArpCacheAGI(DeviceContext dc)
        throws Exception
    {
      // The dc argument is ignored here; nothing is built and no exception is thrown by this
      // default.
      return null; // "not assigned"
    }
 
    /**
     * AssetAGI.g$eval(DevRepr) forwards devState.asset, so an override's AGI writes only the asset
     * group.
     */
    public AssetAGI g$constructAssetAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public BridgeAGI g$constructBridgeAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public CallHomeAGI g$constructCallHomeAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    /**
     * CdaAGI routes evaluation to devState.cda.
     */
    public CdaAGI g$constructCdaAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    /**
     * The four CfgEdit factories are independent: overriding one leaves the other three returning
     * null. Each resulting AGI reads its own DevRepr field: cfgEditCredentialUpdater, cfgEditDiff,
     * cfgEditNegateRule or cfgEditNegation.
     */
    public CfgEditCredentialUpdaterAGI g$constructCfgEditCredentialUpdaterAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public CfgEditDiffAGI g$constructCfgEditDiffAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public CfgEditNegateRuleAGI g$constructCfgEditNegateRuleAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public CfgEditNegationAGI g$constructCfgEditNegationAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public ClusterAGI g$constructClusterAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    /**
     * ConfigAGI and ConfigAnalyzerAGI target different DevRepr fields, config and configanalyzer,
     * so supplying one does not supply the other.
     */
    public ConfigAGI g$constructConfigAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public ConfigAnalyzerAGI g$constructConfigAnalyzerAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public ContainmentAGI g$constructContainmentAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public DevCatAGI g$constructDevCatAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public DistributionAGI g$constructDistributionAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public ExtenderAGI g$constructExtenderAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public FlashAGI g$constructFlashAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    /**
     * IfTableAGI forwards devState.ifTable; the DevRepr field names mix case (ifTable, ipAddr,
     * imagelist), so match them exactly when adding a new AGI.
     */
    public IfTableAGI g$constructIfTableAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    /**
     * ImageAGI, ImageListAGI and ImageParserAGI each have their own factory and DevRepr field
     * (image, imagelist, imageparser).
     */
    public ImageAGI g$constructImageAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public ImageListAGI g$constructImageListAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public ImageParserAGI g$constructImageParserAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    /**
     * The three inventory AGIs evaluate into invgeneric, invpoller and invreport respectively,
     * each overridden separately.
     */
    public InvGenericAGI g$constructInvGenericAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public InvPollerAGI g$constructInvPollerAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public InvReportAGI g$constructInvReportAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    /**
     * IpAddrAGI passes devState.ipAddr to its typed g$eval.
     */
    public IpAddrAGI g$constructIpAddrAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    /**
     * The declared return type is MemoryAGI, so an override may return any subclass of it, or null
     * to leave this kind unassigned.
     */
    public MemoryAGI g$constructMemoryAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public NeighborAGI g$constructNeighborAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public PathAGI g$constructPathAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public PortInterfaceAGI g$constructPortInterfaceAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    /**
     * A ReloadAGI override, like the others, may throw to signal that the AGI could not be
     * constructed for this device.
     */
    public ReloadAGI g$constructReloadAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public RemoteStageAGI g$constructRemoteStageAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public RouterPeerAGI g$constructRouterPeerAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public RoutingTableAGI g$constructRoutingTableAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    /**
     * The result is typed ShowCommandAGI; returning a broader AGI type would not compile.
     */
    public ShowCommandAGI g$constructShowCommandAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public SoftwareAGI g$constructSoftwareAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public SupportAGI g$constructSupportAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public SwimCCOAGI g$constructSwimCCOAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public SwimJobOptionsAGI g$constructSwimJobOptionsAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public SysAppAGI g$constructSysAppAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    /**
     * SystemAGI and SysAppAGI have separate factories, so overriding one leaves the other
     * returning null.
     */
    public SystemAGI g$constructSystemAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    public TemplateAGI g$constructTemplateAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    /**
     * The AGI base class has public $dc and $descr fields and a g$init hook; nothing in this class
     * sets those fields or calls that hook.
     */
    public UdidAGI g$constructUdidAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
    /**
     * A direct subclass that calls super.g$constructVlanAGI gets null back, not a usable AGI.
     */
    public VlanAGI g$constructVlanAGI(DeviceContext dc)
        throws Exception
    {
      return null; // "not assigned"
    }
 
}
