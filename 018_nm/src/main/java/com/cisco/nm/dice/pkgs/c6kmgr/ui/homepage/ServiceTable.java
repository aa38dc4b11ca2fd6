/*
 * Builds the home-page table that lists the service blades of a device, one row per blade, and
 * makes each row a link that opens that service's screen. constructTable returns a placeholder
 * table with a single please-wait column. When that table is loaded, a background thread waits for
 * the services data model and runs scan, then swaps the scanned rows into the placeholder. scan
 * rebuilds _newt and the column fields from scratch on every call, and refresh and getTable expose
 * that result. Clicking a row's link looks up the frame model and points the matching service
 * screen's tree at the blade's slot before activating the shared toolbar entry.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.homepage;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.FrameCreator;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeState;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KIDS;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KNAM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KSSL;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.csm.CSMScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.FirewallScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ids.IDSScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.nam.NAMScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.ssl.SSLScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.vpn.VPNScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn.WebVPNScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.WLSMScreen;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.LinkImgTxt;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TextAreaColumnBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.util.Arrays;
import java.util.Comparator;

public class ServiceTable
{
    /**
     * UI engine given to constructTable; the tree-default helpers use it to show and expand a
     * service screen the first time it is built.
     */
    EngineIf                _engine;

    /**
     * Device given to constructTable; the Services and FrameCreator models are looked up through
     * it, and every service screen is created for it.
     */
    Device                  _device;

    /**
     * Services model found at construction; it may be null, in which case scan treats the device
     * as having no blades.
     */
    Services                _services;

    /**
     * Left column of link entries; replaced by a new instance on every scan, so references held
     * from an earlier scan go stale.
     */
    public ImgTxtColumnBD   _featureColumn;

    /**
     * Only column of the placeholder table returned by constructTable; load writes the waiting
     * message into it.
     */
    public TextAreaColumnBD _pleaseWaitColumn;

    /**
     * Right column of plain-text details, with an HTML tooltip per row; also rebuilt on every
     * scan.
     */
    public TextAreaColumnBD _shortcutColumn;

    TableBD                 _t;       // updateable table built at

                                        // construction

    TableBD                 _newt;    // new table built

                                        // by each scan of the services

    static Class            servicesClass;

    /**
     * Construct and return home page blade table.
     */
    public TableBD constructTable(Device dev, EngineIf engine) throws Exception
    {
        // These must be set before load can fire, because the background execute and every later
        // link action read them through the fields.
        _device = dev;
        _engine = engine;

        // The Class object is resolved once by name and cached in the static field, so later
        // lookups reuse it.
        _services = (Services) _device
                .lookupModel(servicesClass == null ? (servicesClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services"))
                        : servicesClass);
        // Construct functional table that loads its data in a background thread
        _t = new TableBD()
        {
            // The placeholder text is added here, then the slow work runs on a new thread, so load
            // returns at once. If execute throws, the exception is only logged and the table keeps
            // showing the waiting message.
            public void load() throws Exception
            {
                // The field is read when load runs, not when this class is created, so it only has
                // to be assigned before the table is first loaded.
                _pleaseWaitColumn
                        .appVal("\n \n \n \n Retrieving services data, please wait...\n \n \n \n ");
                Thread loadThread = new Thread()
                {
                    public void run()
                    {
                        try
                        {
                            execute();
                        }
                        catch (Exception e)
                        {
                            Log.printStackTrace(e);
                        }
                    }
                };
                loadThread.start();
            }
        };

        // Construct initial temporary table while real table is being
        // built.
        _pleaseWaitColumn = new TextAreaColumnBD();
        // A one-space label keeps the placeholder column header visually blank.
        _pleaseWaitColumn.setLabel(" ");
        _t.add(_pleaseWaitColumn);

        return _t;
    }

    /**
     * Blocks until the Services model reports CONSTRUCTED, then rebuilds the rows and copies them
     * into the table already handed to the caller. The swap has to be done in place because the
     * caller holds _t, not _newt.
     */
    private void execute() throws Exception
    {

        if (Env.verbose)
            Log
                    .println("Waiting for services Data model to be constructed...");

        // With no Services model there is nothing to wait for; scan then produces a two-column
        // table with no rows.
        if (null != _services)
        {
            _services.waitForState(ModelState.CONSTRUCTED);
        }
        else
        {
            if (Env.verbose)
                Log
                        .println("_device.lookupModel(services.class) returned null");
        }
        if (Env.verbose)
            Log.println("Done.");

        // scan must finish before the swap, because replace takes its content from the _newt that
        // scan just built.
        scan(_services);
        _t.clearRows();
        _t.replace(_newt);
    }

    /**
     * Rebuilds the rows from the current Services model without waiting for it and without
     * touching the placeholder table; the caller gets the fresh _newt.
     */
    public TableBD refresh()
    {
        scan(_services);
        return _newt;
    }

    /**
     * Produces a new _newt from the blades, sorted by slot. A device whose only blade is an MSFC
     * gets a single help-link row; otherwise each blade with a known service type gets a link
     * cell, a details cell and a details tooltip.
     */
    private void scan(Services services)
    {
        _newt = new TableBD();
        // A null model is handled as an empty blade list, so the rest of the method needs no null
        // checks.
        Blade[] blades = services == null ? new Blade[0] : services.getSvcBlades();

        // Sorting is in place, by ascending slot number, so rows appear in slot order; for example
        // blades in slots 9, 3 and 5 end up ordered 3, 5, 9.
        if (blades.length > 1)
            Arrays.sort(blades, new BladeComparator());

        // An MSFC alone means no service blades, so a single help row is shown. The details column
        // is built here but only the feature column is added to the table.
        if (blades.length == 1 && blades[0].getSvcType() == ServiceType.MSFC)
        {
            _featureColumn = new ImgTxtColumnBD();
            _featureColumn.setLabel("Service");
            _featureColumn._options.incl(ColumnOption.IMAGE_LEADING);
            _featureColumn._helpTag = "no_svcs";
            _featureColumn.appVal(getNOServiceInfo());
            // Row height 50 leaves room for the no-services image and its text.
            _newt.setRowHeight(50);

            _shortcutColumn = new TextAreaColumnBD();
            _shortcutColumn.setLabel("Details");
            _shortcutColumn.appVal("Please click on link \nto get more information\n");

            _newt.add(_featureColumn);
            return;
        }

        _featureColumn = new ImgTxtColumnBD();
        _featureColumn.setLabel("Service");
        // The width is given as a sample label string rather than a number.
        _featureColumn.setWidth("CSM:Slot8 (CSM-S)");
        _featureColumn._options.incl(ColumnOption.IMAGE_LEADING);
        _shortcutColumn = new TextAreaColumnBD();
        _shortcutColumn.setLabel("Details");
        _newt.add(_featureColumn);
        _newt.add(_shortcutColumn);
        LinkImgTxt sinfo;

        for (int i = 0; i < blades.length; i++)
        {
            // getServiceInfo returns null for any type it has no link for (MSFC among other
            // blades, for example), and such blades are skipped in both columns so the two columns
            // keep the same row count.
            sinfo = getServiceInfo(
                    blades[i].getSvcType(),
                    blades[i].getModuleDetails()._slotNumber,
                    blades[i]);
            if (sinfo != null)
            {
                _featureColumn.appVal(sinfo);
                _shortcutColumn.appVal(getServiceDetails(blades[i], "\n"));
                // The tooltip index is the row just appended: after the third appVal the length is
                // 3, so the tooltip goes on row 2. The same details are built twice, once with
                // newlines for the cell and once with <BR> for the HTML tooltip.
                int l = _shortcutColumn.length() - 1;
                _shortcutColumn.setToolTip(l, getServiceDetails(blades[i],
                        "<BR>"));
            }
        }
    }

    /**
     * Builds the link for the no-services row; clicking it opens help for the feature column,
     * whose help tag scan sets to "no_svcs" in the same branch.
     */
    private LinkImgTxt getNOServiceInfo()
    {
        LinkImgTxt retLinkImg = new LinkImgTxt(Descr.getInstance().getResource(
                "images/no_services.gif"),
                "No Services available. Click here for help.")
        {
            protected void m$action()
            {
                com.cisco.nm.uid.Env.launchHelp(_featureColumn);
            }
        };
        return retLinkImg;
    }

    /**
     * Returns a link with the service's icon and label, or null when the type is not one of the
     * eight handled here. Each link's action sets toolbar item 2's default label, moves the
     * matching screen's tree default to this slot, and only then activates the item, so the screen
     * opens on that slot's node.
     */
    private LinkImgTxt getServiceInfo(ServiceType type, int slotN, Blade blade)
    {
        try
        {
            LinkImgTxt retLinkImg = null;
            FrameCreator uiModel = null;
            // uiModel is assigned twice and so cannot be captured by the anonymous classes; the
            // final copy below is what their actions use.
            uiModel = (FrameCreator) _device
                    .lookupModel(frameCreatorClass == null ? (frameCreatorClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.FrameCreator"))
                            : frameCreatorClass);
            final FrameCreator finalUIModel = uiModel;

            if (type == ServiceType.FWSM)
            {
                // The link text "Firewall: Slot n" is the same alias setFirewallTreeDefault looks
                // for among the firewall tree's nodes.
                retLinkImg = new LinkImgTxt(Descr.getInstance().getResource(
                        "images/firewall16.gif"), "Firewall: Slot " + slotN)
                {
                    protected void m$action() throws Exception
                    {
                        finalUIModel._toolBarItems[2]._defaultLabel = FrameCreator.FirewallLabel;
                        setFirewallTreeDefault(slotN);
                        finalUIModel._toolBarItems[2].setActive(true);
                    }
                };
            }
            if (type == ServiceType.SSL)
            {
                // SSL and CSM links show the blade's own name instead of a "Slot n" label.
                retLinkImg = new LinkImgTxt(Descr.getInstance().getResource(
                        "images/SSL_16.gif"), blade.getBladeName())
                {
                    protected void m$action() throws Exception
                    {
                        finalUIModel._toolBarItems[2]._defaultLabel = FrameCreator.SSLLabel;
                        setSSLTreeDefault(slotN);
                        finalUIModel._toolBarItems[2].setActive(true);
                    }
                };
            }
            if (type == ServiceType.VPN)
            {
                retLinkImg = new LinkImgTxt(Descr.getInstance().getResource(
                        "images/system/vpn.gif"), "VPN: Slot " + slotN)
                {
                    protected void m$action() throws Exception
                    {
                        finalUIModel._toolBarItems[2]._defaultLabel = FrameCreator.VPNLabel;
                        setVPNTreeDefault(slotN);
                        finalUIModel._toolBarItems[2].setActive(true);
                    }
                };
            }
            if (type == ServiceType.CSM)
            {
                retLinkImg = new LinkImgTxt(Descr.getInstance().getResource(
                        "images/content_16.gif"), blade.getBladeName())
                {
                    protected void m$action() throws Exception
                    {
                        finalUIModel._toolBarItems[2]._defaultLabel = FrameCreator.ContentLabel;
                        setContentTreeDefault(slotN);
                        finalUIModel._toolBarItems[2].setActive(true);
                    }
                };
            }
            if (type == ServiceType.NAM)
            {
                // NAM reuses the content icon that CSM uses.
                retLinkImg = new LinkImgTxt(Descr.getInstance().getResource(
                        "images/content_16.gif"), "NAM: Slot " + slotN)
                {
                    protected void m$action() throws Exception
                    {
                        finalUIModel._toolBarItems[2]._defaultLabel = FrameCreator.NAMLabel;
                        setNAMTreeDefault(slotN);
                        finalUIModel._toolBarItems[2].setActive(true);
                    }
                };
            }
            if (type == ServiceType.IDS)
            {
                retLinkImg = new LinkImgTxt(Descr.getInstance().getResource(
                        "images/ids16.gif"), "IDS: Slot " + slotN)
                {
                    protected void m$action() throws Exception
                    {
                        finalUIModel._toolBarItems[2]._defaultLabel = FrameCreator.IDSLabel;
                        setIDSTreeDefault(slotN);
                        finalUIModel._toolBarItems[2].setActive(true);
                    }
                };
            }
            if (type == ServiceType.WLSM)
            {
                retLinkImg = new LinkImgTxt(Descr.getInstance().getResource(
                        "images/module/wireless16.gif"), "Wireless: Slot " + slotN)
                {
                    protected void m$action() throws Exception
                    {
                        finalUIModel._toolBarItems[2]._defaultLabel = FrameCreator.WLSMLabel;
                        setWLSMTreeDefault(slotN);
                        finalUIModel._toolBarItems[2].setActive(true);
                    }
                };
            }
            if (type == ServiceType.WEBVPN)
            {
                retLinkImg = new LinkImgTxt(Descr.getInstance().getResource(
                        "images/WebVPN_16.gif"), "WebVPN: Slot " + slotN)
                {
                    protected void m$action() throws Exception
                    {
                        finalUIModel._toolBarItems[2]._defaultLabel = FrameCreator.WebVPNLabel;
                        setWebVPNTreeDefault(slotN);
                        finalUIModel._toolBarItems[2].setActive(true);
                    }
                };
            }

            // The ifs are independent but the types differ, so at most one branch assigns
            // retLinkImg.
            return retLinkImg;
        }
        catch (Throwable t)
        {
            // Any failure, checked or not, is thrown on unchanged through rethrow, so the method
            // needs no throws clause.
            throw rethrow(t);
        }
    }

    /**
     * Picks the details builder by service type and casts the blade to the matching subclass;
     * unsupported blades get the not-supported text whatever their type, and any other type yields
     * null. eol "\n" gives cell text and "<BR>" gives an HTML tooltip.
     */
    private String getServiceDetails(Blade blade, String eol)
    {
        if (!blade.isSupported())
            return getUnSupportedBladeDetails(blade, eol);

        if (blade.getSvcType() == ServiceType.FWSM)
            return getFWDetails((C6KFWSM) blade, eol);
        if (blade.getSvcType() == ServiceType.SSL)
            return getSSLDetails((C6KSSL) blade, eol);
        if (blade.getSvcType() == ServiceType.VPN)
            return getVPNDetails((C6KVPN) blade, eol);
        if (blade.getSvcType() == ServiceType.CSM)
            return getCSMDetails((C6KCSM) blade, eol);
        if (blade.getSvcType() == ServiceType.NAM)
            return getNAMDetails((C6KNAM) blade, eol);
        if (blade.getSvcType() == ServiceType.IDS)
            return getIDSDetails((C6KIDS) blade, eol);
        if (blade.getSvcType() == ServiceType.WLSM)
            return getWLSMDetails((C6KWLSM) blade, eol);
        if (blade.getSvcType() == ServiceType.WEBVPN)
            return getWebVPNDetails((C6KWebVPN) blade, eol);
        return null;
    }

    /**
     * Plain text gives three lines: blank, " Not supported", blank. The HTML form replaces the
     * last blank line with the blade's reason, so the reason appears only in the tooltip.
     */
    private String getUnSupportedBladeDetails(Blade b, String eol)
    {
        String retStr = " " + eol;
        retStr += " Not supported" + eol;
        // This is a reference comparison. It matches because scan passes the literal "<BR>" and
        // equal string literals are the same interned object; a "<BR>" built at runtime would take
        // the plain-text path.
        if (eol == "<BR>")
        {
            retStr += " "
                    + b.getUnSupportedReason()
                    + eol;
            retStr = "<HTML>" + retStr + "</HTML>";
            return retStr;
        }
        retStr += " " + eol;
        return retStr;
    }

    /**
     * Until the NAM blade reaches FULLYPOPULATED each value reads "Not Available"; after that the
     * real settings are shown.
     */
    private String getNAMDetails(C6KNAM nmBlade, String eol)
    {
        String retStr = "";
        if (nmBlade.getState() != BladeState.FULLYPOPULATED)
        {
            retStr = " Management VLAN: Not Available" + eol;
            retStr += " HTTP Server: Not Available" + eol;
            retStr += " HTTP Secure Server: Not Available" + eol;
        }
        else
        {
            // A management VLAN of 0 is displayed as "None"; for example 0 gives "Management VLAN:
            // None" and 12 gives "Management VLAN: 12".
            retStr = " Management VLAN: "
                    + (nmBlade.getManagementVLAN() == 0 ? "None"
                            : String.valueOf(nmBlade.getManagementVLAN())) + eol;
            retStr += " HTTP Server: "
                    + (nmBlade.getHttpServer() ? "Enabled"
                            : "Disabled") + eol;
            retStr += " HTTP Secure Server: "
                    + (nmBlade.getHttpSecServer() ? "Enabled"
                            : "Disabled") + eol;
        }
        if (eol == "<BR>")
        {
            retStr = "<HTML>" + retStr + "</HTML>";
        }
        return retStr;
    }

    /**
     * Same pattern as the NAM details: placeholders until the blade is FULLYPOPULATED, then the
     * trusted-host count and the Telnet and SSL flags.
     */
    private String getIDSDetails(C6KIDS idsBlade, String eol)
    {
        String retStr = "";
        if (idsBlade.getState() != BladeState.FULLYPOPULATED)
        {
            retStr += " Trusted Hosts: Not Available" + eol;
            retStr += " Telnet: Not Available" + eol;
            retStr += " SSL: Not Available" + eol;
        }
        else
        {
            retStr += " Trusted Hosts: "
                    + idsBlade.getNumberofTrustedHosts() + eol;
            retStr += " Telnet: "
                    + (idsBlade.getTelnetEnabled() ? "Enabled"
                            : "Disabled") + eol;
            retStr += " SSL: "
                    + (idsBlade.getSSLEnabled() ? "Enabled"
                            : "Disabled") + eol;
        }
        if (eol == "<BR>")
        {
            retStr = "<HTML>" + retStr + "</HTML>";
        }
        return retStr;
    }

    /**
     * The assigned VLANs are shown in every state; mode and the count line need a FULLYPOPULATED
     * blade.
     */
    private String getFWDetails(C6KFWSM fwBlade, String eol)
    {
        String retStr = " VLAN(s) Assigned: "
                + fwBlade.getAllAssignedVlansAsStr() + eol;
        if (fwBlade.getState() != BladeState.FULLYPOPULATED)
        {
            retStr += " Mode: Not Available" + eol;
            retStr += " Interface(s): Not Available" + eol;
        }
        else
        {
            retStr += " Mode: " + fwBlade.getVirtualMode() + eol;
            // A blade that supports virtualization reports its context count, any other its
            // interface count.
            if (fwBlade.isVirtualizationSupported())
            {
                retStr += " Context(s): " + fwBlade.getFwContextsCount() + eol;
            }
            else
            {
                retStr += " Interfaces(s): " + fwBlade.getFwIntCount() + eol;
            }
        }
        if (eol == "<BR>")
        {
            retStr = "<HTML>" + retStr + "</HTML>";
        }
        return retStr;
    }

    /**
     * The HTML and plain forms carry the same three values, client VLANs, server VLANs and VIP
     * count, and differ only in the wrapper and line breaks.
     */
    private String getCSMDetails(C6KCSM csmBlade, String eol)
    {
        if (eol == "<BR>")
        {
            return "<html> " + "Client VLAN(s): "
                    + csmBlade.getClientVlans() + eol + " Server VLAN(s): "
                    + csmBlade.getServerVlans() + eol + " VIP(s): "
                    + csmBlade.getVserverCount() + eol + "</html>";
        }
        else
        {
            return " " + "Client VLAN(s): " + csmBlade.getClientVlans() + eol
                    + " Server VLAN(s): " + csmBlade.getServerVlans() + eol
                    + " VIP(s): " + csmBlade.getVserverCount() + eol;
        }
    }

    /**
     * Shows the counts of wireless networks, access points and mobility nodes with no state check,
     * wrapped in HTML for the tooltip.
     */
    private String getWLSMDetails(C6KWLSM wlsmBlade, String eol)
    {
        String retStr;
        retStr = " " + "Wireless Networks: " + wlsmBlade.getNumOfTunnels() + eol
                + " Access Points: " + wlsmBlade.getNumOfAPs() + eol
                + " Mobility Nodes: " + wlsmBlade.getNumOfMNs() + eol;

        if (eol == "<BR>")
        {
            retStr = "<HTML>" + retStr + "</HTML>";
        }

        return retStr;
    }

    /**
     * The allowed VLANs line is always shown. A blade that is not FULLYPOPULATED returns early
     * with placeholder proxy and admin lines.
     */
    private String getSSLDetails(C6KSSL sslBlade, String eol)
    {
        String retStr = " Allowed VLANs: " + sslBlade.getAllowedVlansAsString()
                + eol;

        if (sslBlade.getState() != BladeState.FULLYPOPULATED)
        {
            retStr += " Proxy VLAN: Not Available" + eol;
            retStr += " Admin VLAN: Not Available" + eol;
            if (eol == "<BR>")
            {
                retStr = "<HTML>" + retStr + "</HTML>";
            }

            return retStr;
        }

        int[] sslv = sslBlade.getSSLVlanIds();
        // When the blade reports no SSL VLAN ids the proxy VLAN line is left out entirely rather
        // than shown as empty.
        if (sslv != null)
        {
            // The ids are loaded into an IntSet and its toString text is what gets displayed.
            IntSet sslvIS = new IntSet();
            sslvIS.add(sslv);
            retStr += " Proxy VLAN: " + sslvIS.toString() + eol;
        }

        retStr += " Admin VLAN: " + sslBlade.getAdminVlan() + eol;
        if (eol == "<BR>")
        {
            retStr = "<HTML>" + retStr + "</HTML>";
        }

        return retStr;
    }

    /**
     * Shows the crypto connection count and the inside and outside VLAN counts, with no state
     * check.
     */
    private String getVPNDetails(C6KVPN vpnBlade, String eol)
    {
        String retStr;
        if (eol == "<BR>")
        {
            retStr = "<HTML> Crypto Connections: "
                    + vpnBlade.getCryptoConnectionCnt() + eol
                    + " Inside VLAN(s): " + vpnBlade.getInsideVlanCnt() + eol
                    + " Outside VLAN(s): " + vpnBlade.getOutsideVlanCnt() + eol
                    + "</HTML>";
        }
        else
        {
            retStr = " Crypto Connections: " + vpnBlade.getCryptoConnectionCnt()
                    + eol + " Inside VLAN(s): " + vpnBlade.getInsideVlanCnt() + eol
                    + " Outside VLAN(s): " + vpnBlade.getOutsideVlanCnt() + eol;
        }

        return retStr;
    }

    /**
     * Shows only the allowed VLANs, as one line.
     */
    private String getWebVPNDetails(C6KWebVPN WebVPNBlade, String eol)
    {
        String retStr = " Allowed VLANs: "
                + WebVPNBlade.getAllowedVlansAsString() + eol;
        if (eol == "<BR>")
        {
            retStr = "<HTML>" + retStr + "</HTML>";
        }
        return retStr;
    }

    /**
     * Orders blades by ascending slot number for Arrays.sort; anything that is not a Blade raises
     * ClassCastException.
     */
    class BladeComparator implements Comparator
    {
        public int compare(Object o1, Object o2)
        {
            if (!(o1 instanceof Blade)) throw new ClassCastException();
            if (!(o2 instanceof Blade)) throw new ClassCastException();
            if (((Blade) o1).getModuleDetails()._slotNumber > ((Blade) o2)
                    .getModuleDetails()._slotNumber)
                return 1;
            if (((Blade) o1).getModuleDetails()._slotNumber < ((Blade) o2)
                    .getModuleDetails()._slotNumber)
                return -1;
            if (((Blade) o1).getModuleDetails()._slotNumber == ((Blade) o2)
                    .getModuleDetails()._slotNumber)
                return 0;

            return -1;
        }
    }

    /**
     * Sorts the given array in place by slot and returns the same array; arrays of length 0 or 1
     * are returned as they are.
     */
    public Blade[] sortBlades(Blade[] bs)
    {
        if (bs.length > 1)
            Arrays.sort(bs, new BladeComparator());
        return bs;
    }

    /**
     * Returns the table from the most recent scan; before any scan it is null.
     */
    public TableBD getTable()
    {
        return _newt;
    }

    /**
     * Makes sure the NAM screen exists, building its tree and showing it expanded at its current
     * default on first use, then makes the root child named "NAM: Slot n" the default node. If
     * several children match, the last one wins; if none match, the default stays unchanged. An
     * existing screen is not shown or expanded again here.
     */
    private void setNAMTreeDefault(int slotN) throws Exception
    {
        TreeNodeBD defNode = null;
        FrameCreator uiModel = null;
        uiModel = (FrameCreator) _device.lookupModel(frameCreatorClass == null ? (frameCreatorClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.FrameCreator"))
                : frameCreatorClass);

        // The screen is cached on the frame model, so it is created and shown only once per model.
        if (uiModel._nam == null)
        {
            uiModel._nam = new NAMScreen(_device);
            uiModel._nam.createTree();
            _engine.setContent(uiModel._nam);
            _engine.expandTree(uiModel._nam._tree, uiModel._nam._default);
        }
        // Only direct children of the root are searched, so a slot node nested deeper is never
        // matched.
        TreeNodeBD[] cNodes = uiModel._nam._tree._root.getAllChildren();
        int l = cNodes.length;
        for (int i = 0; i < l; i++)
        {
            if (cNodes[i]._alias.equals("NAM: Slot " + slotN))
            {
                defNode = cNodes[i];
            }
        }

        if (defNode != null)
        {
            uiModel._nam._default = defNode;
        }
    }

    /**
     * Same lazy-create-then-select steps as the NAM helper, applied to the IDS screen and matching
     * "IDS: Slot n".
     */
    private void setIDSTreeDefault(int slotN) throws Exception
    {
        TreeNodeBD defNode = null;
        FrameCreator uiModel = null;
        uiModel = (FrameCreator) _device.lookupModel(frameCreatorClass == null ? (frameCreatorClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.FrameCreator"))
                : frameCreatorClass);

        if (uiModel._ids == null)
        {
            uiModel._ids = new IDSScreen(_device);
            uiModel._ids.createTree();
            _engine.setContent(uiModel._ids);
            _engine.expandTree(uiModel._ids._tree, uiModel._ids._default);
        }
        TreeNodeBD[] cNodes = uiModel._ids._tree._root.getAllChildren();
        int l = cNodes.length;
        for (int i = 0; i < l; i++)
        {
            if (cNodes[i]._alias.equals("IDS: Slot " + slotN))
            {
                defNode = cNodes[i];
            }
        }

        if (defNode != null)
        {
            uiModel._ids._default = defNode;
        }
    }

    /**
     * Same steps for the SSL screen. A node matches "SSL: Slot n" or "SSL: Slot n (CSM-S)", so
     * slot 4 accepts "SSL: Slot 4" and "SSL: Slot 4 (CSM-S)".
     */
    private void setSSLTreeDefault(int slotN) throws Exception
    {
        TreeNodeBD defNode = null;
        FrameCreator uiModel = null;
        uiModel = (FrameCreator) _device.lookupModel(frameCreatorClass == null ? (frameCreatorClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.FrameCreator"))
                : frameCreatorClass);

        if (uiModel._ssl == null)
        {
            uiModel._ssl = new SSLScreen(_device);
            uiModel._ssl.createTree();
            _engine.setContent(uiModel._ssl);
            _engine.expandTree(uiModel._ssl._tree, uiModel._ssl._default);
        }
        TreeNodeBD[] cNodes = uiModel._ssl._tree._root.getAllChildren();
        int l = cNodes.length;
        for (int i = 0; i < l; i++)
        {
            if (cNodes[i]._alias.equals("SSL: Slot " + slotN)
                    || cNodes[i]._alias.equals("SSL: Slot " + slotN
                            + " (CSM-S)"))
            {
                defNode = cNodes[i];
            }
        }

        if (defNode != null)
        {
            uiModel._ssl._default = defNode;
        }
    }

    /**
     * Same steps for the WebVPN screen, matching the upper-case alias "WEBVPN: Slot n".
     */
    private void setWebVPNTreeDefault(int slotN) throws Exception
    {
        TreeNodeBD defNode = null;
        FrameCreator uiModel = null;
        uiModel = (FrameCreator) _device.lookupModel(frameCreatorClass == null ? (frameCreatorClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.FrameCreator"))
                : frameCreatorClass);

        if (uiModel._webvpn == null)
        {
            uiModel._webvpn = new WebVPNScreen(_device);
            uiModel._webvpn.createTree();
            _engine.setContent(uiModel._webvpn);
            _engine.expandTree(uiModel._webvpn._tree, uiModel._webvpn._default);
        }
        TreeNodeBD[] cNodes = uiModel._webvpn._tree._root.getAllChildren();
        int l = cNodes.length;
        for (int i = 0; i < l; i++)
        {
            if (cNodes[i]._alias.equals("WEBVPN: Slot " + slotN)
                    || cNodes[i]._alias.equals("WEBVPN: Slot " + slotN))
            {
                defNode = cNodes[i];
            }
        }

        if (defNode != null)
        {
            uiModel._webvpn._default = defNode;
        }
    }

    /**
     * Same steps for the VPN screen, matching "VPN: Slot n".
     */
    private void setVPNTreeDefault(int slotN) throws Exception
    {
        TreeNodeBD defNode = null;
        FrameCreator uiModel = null;
        uiModel = (FrameCreator) _device.lookupModel(frameCreatorClass == null ? (frameCreatorClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.FrameCreator"))
                : frameCreatorClass);

        if (uiModel._vpn == null)
        {
            uiModel._vpn = new VPNScreen(_device);
            uiModel._vpn.createTree();
            _engine.setContent(uiModel._vpn);
            _engine.expandTree(uiModel._vpn._tree, uiModel._vpn._default);
        }
        TreeNodeBD[] cNodes = uiModel._vpn._tree._root.getAllChildren();
        int l = cNodes.length;
        for (int i = 0; i < l; i++)
        {
            if (cNodes[i]._alias.equals("VPN: Slot " + slotN))
            {
                defNode = cNodes[i];
            }
        }

        if (defNode != null)
        {
            uiModel._vpn._default = defNode;
        }
    }

    /**
     * Same steps for the CSM screen. A node matches "CSM: Slot n" or the same text followed by "
     * (CSM-S)".
     */
    private void setContentTreeDefault(int slotN) throws Exception
    {
        TreeNodeBD defNode = null;
        FrameCreator uiModel = null;
        uiModel = (FrameCreator) _device.lookupModel(frameCreatorClass == null ? (frameCreatorClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.FrameCreator"))
                : frameCreatorClass);

        if (uiModel._csm == null)
        {
            uiModel._csm = new CSMScreen(_device);
            uiModel._csm.createTree();
            _engine.setContent(uiModel._csm);
            _engine.expandTree(uiModel._csm._tree, uiModel._csm._default);
        }
        TreeNodeBD[] cNodes = uiModel._csm._tree._root.getAllChildren();
        int l = cNodes.length;
        for (int i = 0; i < l; i++)
        {
            if (cNodes[i]._alias.equals("CSM: Slot " + slotN)
                    || cNodes[i]._alias.equals("CSM: Slot " + slotN
                            + " (CSM-S)"))
            {
                defNode = cNodes[i];
            }
        }

        if (defNode != null)
        {
            uiModel._csm._default = defNode;
        }
    }

    /**
     * Same steps for the firewall screen, which the frame model keeps in its _vlan field, matching
     * "Firewall: Slot n".
     */
    private void setFirewallTreeDefault(int slotN) throws Exception
    {
        TreeNodeBD defNode = null;
        FrameCreator uiModel = null;
        uiModel = (FrameCreator) _device.lookupModel(frameCreatorClass == null ? (frameCreatorClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.FrameCreator"))
                : frameCreatorClass);

        if (uiModel._vlan == null)
        {
            uiModel._vlan = new FirewallScreen(_device);
            uiModel._vlan.createTree();
            _engine.setContent(uiModel._vlan);
            _engine.expandTree(uiModel._vlan._tree, uiModel._vlan._default);
        }
        TreeNodeBD[] cNodes = uiModel._vlan._tree._root.getAllChildren();
        int l = cNodes.length;
        for (int i = 0; i < l; i++)
        {
            if (cNodes[i]._alias.equals("Firewall: Slot " + slotN))
            {
                defNode = cNodes[i];
            }
        }

        if (defNode != null)
        {
            uiModel._vlan._default = defNode;
        }
    }

    /**
     * Same steps for the wireless screen, matching "Wireless: Slot n".
     */
    private void setWLSMTreeDefault(int slotN) throws Exception
    {
        TreeNodeBD defNode = null;
        FrameCreator uiModel = null;
        uiModel = (FrameCreator) _device.lookupModel(frameCreatorClass == null ? (frameCreatorClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.FrameCreator"))
                : frameCreatorClass);

        if (uiModel._wlsm == null)
        {
            uiModel._wlsm = new WLSMScreen(_device);
            uiModel._wlsm.createTree();
            _engine.setContent(uiModel._wlsm);
            _engine.expandTree(uiModel._wlsm._tree, uiModel._wlsm._default);
        }
        TreeNodeBD[] cNodes = uiModel._wlsm._tree._root.getAllChildren();
        int l = cNodes.length;
        for (int i = 0; i < l; i++)
        {
            if (cNodes[i]._alias.equals("Wireless: Slot " + slotN))
            {
                defNode = cNodes[i];
            }
        }

        if (defNode != null)
        {
            uiModel._wlsm._default = defNode;
        }
    }

    /**
     * Loads a class by name; a missing class becomes a NoClassDefFoundError that keeps the
     * ClassNotFoundException as its cause, and the outer catch passes that on unchecked through
     * rethrow.
     */
    static Class classForName(String name)
    {
        try
        {
            try
            {
                return Class.forName(name);
            }
            catch (ClassNotFoundException e)
            {
                throw (NoClassDefFoundError) new NoClassDefFoundError()
                        .initCause(e);
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }

    //
    // Rethrows any throwable, checked or not, without declaring it
    //
    private static <T extends Throwable> RuntimeException rethrow(
            Throwable thrown) throws T
    {
        // T is erased at runtime, so the cast checks nothing and any Throwable is thrown as it is.
        // The method never returns; the RuntimeException return type only lets callers write
        // "throw rethrow(t)".
        throw (T) thrown;
    }

    /**
     * Cache for the FrameCreator Class, filled on first use by getServiceInfo or any tree-default
     * helper and shared by all instances.
     */
    static Class                 frameCreatorClass;

}
