package com.cisco.nm.dice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.api.DiceFactory;
import com.cisco.nm.dice.api.SimpleDiceEnvImpl;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.dice.pkgs.base.dm.httpconnection.HttpConnectionModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.Natpool;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgeController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.IPInterface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.RedundantVIP;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.VirtualRouter;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.Snmp;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.SnmpController;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.vservers.CreateVserverDlg;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.dice.transport.Delivery;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.nm.tools.sgz.v2x.Java;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.engine.components.IntegerFieldBuilder;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.topo.GraphBD;
import com.cisco.nm.uid.base.topo.LinkBD;
import com.cisco.nm.uid.base.topo.NodeBD;
import com.cisco.nm.uid.engine.components.LabelBuilder;
import com.cisco.nm.uid.engine.topo.GraphNode;
import com.cisco.nm.uid.engine.topo.JLGraphEngine;
import com.loox.jloox.LxComponent;
import com.loox.jloox.LxLabel;
import com.cisco.nm.util.CredentialedHostname;
import com.cisco.nm.util.DefaultProgress;
import com.cisco.nm.util.IPAddress;

import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.swing.DefaultListModel;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.device.CliDevice;
import stubs.device.ContentSwitch;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.engine.components.TableBuilder;
import com.cisco.nm.uid.engine.components.table.DlgTableModel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * The device managers of the content-switching module (csmmgr) and of the content switch
 * (cssmgr), run as their users run them against the stand-in device on telnet port 23: they read
 * its configuration, a setting changes in an edit dialog, and the delivery shows on the device.
 */
public class DiceJobsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    ServerSocket server;

    ContentSwitch device(String kind) throws Exception {
        CliDevice d = new CliDevice();
        ContentSwitch cs = new ContentSwitch(d, kind);
        server = d.serve(InetAddress.getLoopbackAddress(), 23);
        return cs;
    }

    @After
    public void stop() throws Exception {
        if (server != null)
            server.close();
    }

    @Test
    public void csmmgrAsksAgainOnWrongPasswordThenDeliversAnEditedRealServer() throws Exception {
        assumeFalse("needs a display (DISPLAY)", GraphicsEnvironment.isHeadless());
        ContentSwitch cs = device("csm");
        String out = Java.run(tmp.getRoot(), null, ScreenDriver.class.getName(), "admin", "secret", "real",
            "RACK1", "RACK9", "-", "-pkgs=csmmgr", "-hostname=127.0.0.1", "-username=admin", "-loginpw=wrong",
            "-enablepw=enable", "-protocol=telnet", "-slotNo=5");
        assertTrue(out, out.contains("asked again for the credentials"));
        assertTrue(out, out.contains("real: WEB1 Inservice"));
        assertTrue(out, out.contains("real: WEB3 Out of Service")); // no inservice line
        assertTrue(out, out.contains("preview: Supervisor module ContentSwitchingModule 5 real WEB1 location RACK9"));
        assertTrue(out, out.contains("delivered"));
        assertTrue(cs.runningConfig(), cs.runningConfig().contains(" real WEB1\r\n  address 10.20.20.11\r\n  location RACK9\r\n"));
    }

    @Test
    public void cssmgrDeliversAnEditedService() throws Exception {
        assumeFalse("needs a display (DISPLAY)", GraphicsEnvironment.isHeadless());
        ContentSwitch cs = device("css");
        String out = Java.run(tmp.getRoot(), null, ScreenDriver.class.getName(), "-", "-", "service",
            "10.1.1.13", "10.1.1.23", "-", "-pkgs=cssmgr", "-hostname=127.0.0.1", "-username=admin",
            "-loginpw=secret", "-enablepw=enable", "-protocol=telnet");
        assertTrue(out, out.contains("preview: Supervisor service web3 ip address 10.1.1.23"));
        assertTrue(cs.runningConfig(), cs.runningConfig().contains("service web3\r\n ip address 10.1.1.23\r\n"));
    }

    /** A headless dice.api manager of the package, logged in to the stand-in on 127.0.0.1 by telnet. */
    private static DiceContainer headlessManager(PkgDescr pkg) throws Exception {
        Env.createUI = false;
        SimpleRepository repo = new SimpleRepository();
        repo.load(new CredentialedHostname("admin:secret:enable@127.0.0.1"));
        DiceContainer c = DiceFactory.createDeviceManager(new SimpleDiceEnvImpl(), repo, new PkgDescr[] {pkg})
            .createHeadlessDiceContainer();
        c.discover(new DeviceContext("127.0.0.1"), Protocol.TELNET);
        c.waitForConstruction();
        return c;
    }

    /** dice.api: a headless caller reads the module's reals and delivers a change. */
    @Test
    public void apiReadsAModelAndDeliversAChange() throws Exception {
        ContentSwitch cs = device("csm");
        com.cisco.nm.dice.pkgs.csmmgr.Descr.slotNo = 5;
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.csmmgr.Descr.getInstance());
        ServerFarmModel sf = (ServerFarmModel) c.getDataModel(ServerFarmModel.class);
        assertEquals("[WEB1:0, WEB2:0]", Arrays.toString(sf.getServerFarm("WEBFARM").getRealsName()));
        RealServerModel rs = (RealServerModel) c.getDataModel(RealServerModel.class);
        RealServer web2 = rs.getRealServer("WEB2").cloneRealServer();
        assertEquals("10.20.20.12", String.valueOf(web2.getIP()));
        web2.setLocation("rack7");
        rs.editRealServer(web2);
        Delivery d = c.generateDelivery();
        assertTrue(d.hasSomethingToDeliver());
        d.deliver(new DefaultProgress().setQuiet(true));
        c.close();
        assertTrue(cs.runningConfig(), cs.runningConfig().contains(" real WEB2\r\n  address 10.20.20.12\r\n  inservice\r\n  location RACK7\r\n"));
    }

    /** dice.api: a new NAT pool may not take the addresses of another, even all of them. */
    @Test
    public void apiRefusesANatPoolThatEnclosesAnother() throws Exception {
        device("csm");
        com.cisco.nm.dice.pkgs.csmmgr.Descr.slotNo = 5;
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.csmmgr.Descr.getInstance());
        NatpoolModel pools = (NatpoolModel) c.getDataModel(NatpoolModel.class);
        Natpool inner = new Natpool("INNER");
        inner.setIPs("10.30.30.10", "10.30.30.20", "255.255.255.0");
        pools.addPool(inner);
        DiceException e = assertThrows(DiceException.class,
            () -> new Natpool("OUTER").setIPs("10.30.30.1", "10.30.30.50", "255.255.255.0"));
        c.close();
        assertTrue(e.getMessage(), e.getMessage().contains("INNER"));
    }

    /** dice.api: one edit moves a virtual server's address and takes it out of service. */
    @Test
    public void apiMovesAVirtualServerAndTakesItOutOfService() throws Exception {
        ContentSwitch cs = device("csm");
        com.cisco.nm.dice.pkgs.csmmgr.Descr.slotNo = 5;
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.csmmgr.Descr.getInstance());
        VserverModel vm = (VserverModel) c.getDataModel(VserverModel.class);
        VServer vs = vm.getVserver("WEB-VIP").cloneVserver();
        vs.setIPAddress(new IPAddress("10.10.10.101"));
        vs.setInService(false);
        vm.editVserver(vs);
        c.generateDelivery().deliver(new DefaultProgress().setQuiet(true));
        c.close();
        assertTrue(cs.runningConfig(), cs.runningConfig().contains(" vserver WEB-VIP\r\n  virtual 10.10.10.101 tcp 80\r\n"
            + "  serverfarm WEBFARM\r\n  persistent rebalance\r\n!"));
    }

    /** dice.api: a document whose models hold an object of no DICE class is refused before that object is made. */
    @Test
    public void apiRefusesADocumentHoldingAnotherLibrarysObject() throws Exception {
        Env.createUI = false;
        ByteArrayOutputStream doc = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(doc);
        zos.putNextEntry(new ZipEntry("serialized"));
        ObjectOutputStream oos = new ObjectOutputStream(zos);
        oos.writeObject(new ArrayList<Object>(List.of(new DefaultListModel<String>())));
        oos.flush();
        zos.close();
        DiceContainer c = DiceFactory.createDeviceManager(new SimpleDiceEnvImpl(), new SimpleRepository(),
            new PkgDescr[] {com.cisco.nm.dice.pkgs.csmmgr.Descr.getInstance()}).createHeadlessDiceContainer();
        DiceException e = assertThrows(DiceException.class, () -> c.load(doc.toByteArray()));
        c.close();
        assertTrue(e.getMessage(), e.getMessage().contains("REJECTED"));
    }

    /** The HTTP connection model trusts its device's certificate on that connection only, not process-wide. */
    @Test
    public void httpConnectionModelLeavesTheProcesssCertificateChecks() {
        SSLSocketFactory factory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HostnameVerifier verifier = HttpsURLConnection.getDefaultHostnameVerifier();
        new HttpConnectionModel(null).fixHTTPCert();
        assertSame(factory, HttpsURLConnection.getDefaultSSLSocketFactory());
        assertSame(verifier, HttpsURLConnection.getDefaultHostnameVerifier());
    }

    /** csmmgr's Running Config, CSM: Slot 1: the block of slot 1, not that of slot 10 before it. */
    @Test
    public void csmRunningConfigShowsTheBlockOfItsOwnSlot() {
        com.cisco.nm.dice.pkgs.csmmgr.Descr.slotNo = 1;
        String run = "module ContentSwitchingModule 10\r\n real WEB10\r\n!\r\n"
            + "module ContentSwitchingModule 1\r\n real WEB1\r\n!\r\nend\r\n";
        String shown = null;
        for (com.cisco.nm.uid.base.ComponentBD c : new com.cisco.nm.dice.pkgs.csmmgr.ui.ShowRun(run, "CSM: Slot 1").getComponents())
            if (c instanceof com.cisco.nm.uid.base.TextAreaFieldBD)
                shown = ((com.cisco.nm.uid.base.TextAreaFieldBD) c).getVal();
        assertTrue(shown, shown.startsWith("module ContentSwitchingModule 1\r\n real WEB1\r\n"));
    }

    /** csmmgr's Edit Virtual Server: SSL sticky offset 0 and length 32 replace a stored pair. */
    @Test
    public void csmmgrEditVserverDeliversSslStickyOffset0Length32() throws Exception {
        ContentSwitch cs = device("csm");
        com.cisco.nm.dice.pkgs.csmmgr.Descr.slotNo = 5;
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.csmmgr.Descr.getInstance());
        VserverModel vm = (VserverModel) c.getDataModel(VserverModel.class);
        VServer vs = vm.getVserver("WEB-VIP").cloneVserver();
        vs.setOffset(5);
        vs.setLength(10);
        vm.editVserver(vs);
        // as the Virtual Servers screen's Edit opens it
        CreateVserverDlg dlg = new CreateVserverDlg(com.cisco.nm.dice.pkgs.csmmgr.Descr.getInstance()._device, vm,
            vm.getVserver("WEB-VIP").cloneVserver(), true);
        for (String[] fv : new String[][] {{"ssl_offSet", "0"}, {"ssl_length", "32"}}) {
            Field f = CreateVserverDlg.class.getDeclaredField(fv[0]);
            f.setAccessible(true);
            ((IntegerFieldBD) f.get(dlg)).setVal(Integer.parseInt(fv[1]));
        }
        dlg.doOK();
        c.generateDelivery().deliver(new DefaultProgress().setQuiet(true));
        c.close();
        assertTrue(cs.runningConfig(), cs.runningConfig().contains("  ssl-sticky offset 0 length 32\r\n"));
    }

    /** csmmgr's Variables: a value of a code without a description takes no row, so each value stays beside its name. */
    @Test
    public void csmVariablesKeepEachValueBesideItsName() throws Exception {
        com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.VarModel vm = new com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.VarModel();
        vm.accept(new java.io.ByteArrayInputStream(("variable                         value\r\n"
            + "----------------------------------------------------------------\r\n"
            + "ARP_LEARN_MODE                   2\r\nADVERTISE_RHI_FREQ               10\r\n").getBytes()));
        TableBD t = new com.cisco.nm.dice.pkgs.csmmgr.ui.features.misc.VarTable(null, vm);
        StringColumnBD names = (StringColumnBD) t._columngroup._columns[0], values = (StringColumnBD) t._columngroup._columns[1];
        assertEquals(names.length(), values.length());
        assertEquals("10", values.getVal(names.getRowIndex("ADVERTISE_RHI_FREQ")));
    }

    /** cssmgr's force master, withdrawn: plain "ip redundancy" takes the place of "ip redundancy master". */
    @Test
    public void cssmgrWithdrawsAForcedMaster() throws Exception {
        ContentSwitch cs = device("css");
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance());
        CircuitsController cc = (CircuitsController) c.getDataModel(CircuitsController.class);
        cc.forceMaster(true, new DefaultProgress().setQuiet(true));
        cc.forceMaster(false, new DefaultProgress().setQuiet(true));
        c.close();
        assertTrue(cs.runningConfig(), cs.runningConfig().contains("\r\nip redundancy\r\n"));
    }

    /**
     * cssmgr through dice.api: an SNMP location and a new virtual router are delivered, then the
     * router's priority is changed and delivered.
     */
    @Test
    public void cssmgrDeliversAnSnmpLocationAndAVirtualRoutersPriority() throws Exception {
        ContentSwitch cs = device("css");
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance());
        SnmpController sc = (SnmpController) c.getDataModel(SnmpController.class);
        Snmp snmp = sc.getSnmp();
        snmp.setSnmpLocation("lab");
        sc.setSnmp(snmp);
        CircuitsController cc = (CircuitsController) c.getDataModel(CircuitsController.class);
        cc.getIPInterface("10.1.1.2").addVirtualRouter(new VirtualRouter("10.1.1.2", 1));
        c.generateDelivery().deliver(new DefaultProgress().setQuiet(true));
        c.refresh();
        c.waitForConstruction();
        cc = (CircuitsController) c.getDataModel(CircuitsController.class);
        cc.getIPInterface("10.1.1.2").getVirtualRouter("1").setPriority(120);
        c.generateDelivery().deliver(new DefaultProgress().setQuiet(true));
        c.close();
        String config = cs.runningConfig();
        assertTrue(config, config.contains("snmp location \"lab\"\r\n"));
        assertTrue(config, config.contains("ip virtual-router 1 priority 120\r\n"));
    }

    /**
     * cssmgr: a port's spanning tree switched off and a new redundant VIP are delivered and read
     * back, then the VIP's new range is delivered.
     */
    @Test
    public void cssmgrReadsBackADisabledBridgePortAndDeliversARedundantVIPsNewRange() throws Exception {
        ContentSwitch cs = device("css");
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance());
        BridgeController b = (BridgeController) c.getDataModel(BridgeController.class);
        b.getBridge().getBridgePortMapTbl().get("e2").setEnabled(false);
        IPInterface ip = ((CircuitsController) c.getDataModel(CircuitsController.class)).getIPInterface("10.1.1.2");
        ip.addVirtualRouter(new VirtualRouter("10.1.1.2", 1));
        RedundantVIP vip = new RedundantVIP("10.1.1.100", 1);
        vip.setRange(5);
        ip.addRedundantVIP(vip);
        c.generateDelivery().deliver(new DefaultProgress().setQuiet(true));
        assertTrue(cs.runningConfig(), cs.runningConfig().contains("interface e2\r\n bridge state disable\r\n"));
        c.refresh();
        c.waitForConstruction();
        b = (BridgeController) c.getDataModel(BridgeController.class);
        assertFalse(b.getBridge().getBridgePortMapTbl().get("e2").isEnabled());
        ip = ((CircuitsController) c.getDataModel(CircuitsController.class)).getIPInterface("10.1.1.2");
        ip.removeRedundantVIP("10.1.1.100");
        vip = new RedundantVIP("10.1.1.100", 1);
        vip.setRange(100);
        ip.addRedundantVIP(vip);
        c.generateDelivery().deliver(new DefaultProgress().setQuiet(true));
        c.close();
        assertTrue(cs.runningConfig(), cs.runningConfig().contains("  ip redundant-vip 1 10.1.1.100 range 100\r\n"));
    }

    /** cssmgr reads an interface's quoted description from the configuration whole. */
    @Test
    public void cssmgrReadsAnInterfacesDescriptionWhole() throws Exception {
        device("css");
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance());
        com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController ic =
            (com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController) c.getDataModel(
                com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController.class);
        String descr = ic.getIfTable().getInterface("e1").getDescr();
        c.close();
        assertEquals("uplink", descr);
    }

    /** cssmgr delivers a content rule's sticky server-down failover and reads it back. */
    @Test
    public void cssmgrDeliversAndReadsBackAContentRulesServerDownFailover() throws Exception {
        ContentSwitch cs = device("css");
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance());
        com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController rules =
            (com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController) c.getDataModel(
                com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController.class);
        rules.getContentRule("acme", "web-rule").geAdvanceLoadBalance().setSvcDwnFailoverMethod("sticky-srcip-dstport");
        c.generateDelivery().deliver(new DefaultProgress().setQuiet(true));
        assertTrue(cs.runningConfig(), cs.runningConfig().contains("sticky-serverdown-failover sticky-srcip-dstport\r\n"));
        c.refresh();
        c.waitForConstruction();
        rules = (com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController) c.getDataModel(
            com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController.class);
        String failover = rules.getContentRule("acme", "web-rule").geAdvanceLoadBalance().getSvcDwnFailoverMethod().getOperation();
        c.close();
        assertEquals("sticky-srcip-dstport", failover);
    }

    /** cssmgr's Services: an edited service may not take the address of an active content rule's VIP. */
    @Test
    public void cssmgrRefusesAServiceEditedOntoAnActiveRulesVIP() throws Exception {
        device("css");
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance());
        com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController sc =
            (com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController)
                c.getDataModel(com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController.class);
        com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service web3 = sc.getService("web3");
        web3.setSvcIp("10.1.1.100");
        assertThrows(DiceException.class, () -> sc.editService(web3));
        c.close();
    }

    /** cssmgr's Edit Interface: unchecking Bridge Status delivers the port's spanning tree switched off. */
    @Test
    public void cssmgrEditInterfaceDeliversBridgeStatusUnchecked() throws Exception {
        ContentSwitch cs = device("css");
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance());
        com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController ic =
            (com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController) c.getDataModel(
                com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController.class);
        // type and speed as ShowInterface and ShowPhy would read them; the stand-in's rows are not in their form
        ic.getIfTable().getInterface("e2").setType(com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfType.fe);
        ic.getIfTable().getInterface("e2").setCfgSpeed("auto");
        // as the Interfaces screen's Edit opens it
        com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces.InterfaceDetailEditDlg dlg =
            new com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces.InterfaceDetailEditDlg("e2", ic);
        Field f = dlg.getClass().getDeclaredField("bridgeEnabled");
        f.setAccessible(true);
        ((com.cisco.nm.uid.base.VariantBD) f.get(dlg)).setVal(false);
        dlg.validate(); // what OK runs
        dlg.save();
        c.generateDelivery().deliver(new DefaultProgress().setQuiet(true));
        c.close();
        assertTrue(cs.runningConfig(), cs.runningConfig().contains("interface e2\r\n bridge state disable\r\n"));
    }

    /**
     * cssmgr's Interfaces screen: a bridge port with port fast off shows Port Fast unticked, and
     * ISC ports refused on OK in the Interswitch Communication Ports dialog leave the stored port
     * flagged as one.
     */
    @Test
    public void cssmgrInterfaceScreenAndIscPortsShowThePortsOwnSettings() throws Exception {
        device("css");
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance());
        com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController ic =
            (com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController) c.getDataModel(
                com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController.class);
        ic.getIfTable().getInterface("e2").setType(com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfType.fe);
        com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces.InterfaceGrp grp =
            new com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces.InterfaceGrp("e2", ic);
        Field f = grp.getClass().getDeclaredField("portFast");
        f.setAccessible(true);
        String portFastImage = String.valueOf(((com.cisco.nm.uid.base.LabelBD) f.get(grp))._image);
        // e2 (VLAN 1) is ISC port one; e1 (VLAN 10) chosen as port two is refused
        ic.getIfTable().getL2Interface("e2").setISCPort1Set(true, ic, true);
        com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.ISCInterfacesDlg dlg =
            new com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.ISCInterfacesDlg(com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance()._device);
        f = dlg.getClass().getDeclaredField("port2");
        f.setAccessible(true);
        ((com.cisco.nm.uid.base.SelectorFieldBD) f.get(dlg)).setVal("e1");
        assertThrows(com.cisco.nm.uid.dapi.UIDException.class, dlg::save);
        c.close();
        assertTrue(portFastImage, portFastImage.endsWith("/notick.gif"));
        assertTrue(ic.getIfTable().getL2Interface("e2").isISCPort1Set());
    }

    /**
     * cssmgr's circuit groups built from a circuit's name or from a source list alone: the IP
     * interface group's Remove takes the selected address off the circuit, and the member
     * interfaces' selector is built.
     */
    @Test
    public void cssmgrCircuitGroupsBuiltFromANameOrASourceListWork() throws Exception {
        device("css");
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance());
        Device dev = com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance()._device;
        com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.CircuitIPInterfaceGroup grp =
            new com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.CircuitIPInterfaceGroup(dev, "VLAN10");
        Field f = grp.getClass().getDeclaredField("ipIntTable");
        f.setAccessible(true);
        ((TableBD) f.get(grp)).setSelectedRow(0);
        f = grp.getClass().getDeclaredField("removeBtn");
        f.setAccessible(true);
        ((com.cisco.nm.uid.base.ButtonBD) f.get(grp)).i$action();
        Class<?> source = Class.forName("com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.AvailableCircuits");
        java.lang.reflect.Constructor<?> k = source.getDeclaredConstructor(Device.class);
        k.setAccessible(true);
        Object src = k.newInstance(dev);
        k = Class.forName("com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.SelectedCircuits").getDeclaredConstructor(source);
        k.setAccessible(true);
        k.newInstance(src);
        IPInterface left = ((CircuitsController) c.getDataModel(CircuitsController.class)).getVLAN("VLAN10").getIPInterface("10.1.1.2");
        c.close();
        assertEquals(null, left);
    }

    /**
     * cssmgr's Advanced Content Rule Wizard: a new source group renamed on a second visit of its
     * page is kept under the new name.
     */
    @Test
    public void cssmgrRuleWizardKeepsASourceGroupRenamedOnItsPage() throws Exception {
        device("css");
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance());
        Device dev = com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance()._device;
        com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards.AdvancedRuleWizard wiz =
            new com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards.AdvancedRuleWizard(dev, "acme", "rule2");
        wiz.contentRule.setVIPAddressAndRange(new IPAddress("10.1.1.200"), 1, (com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController)
            c.getDataModel(com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController.class));
        com.cisco.nm.uid.base.WizardPageBD page = wiz.getContentPages()[4];
        Field name = page.getClass().getDeclaredField("sourceGroupName");
        name.setAccessible(true);
        for (String typed : new String[] {"SG1", "SG2"}) {
            page.load();
            ((com.cisco.nm.uid.base.StringFieldBD) name.get(page)).setVal(typed);
            page.save();
        }
        c.close();
        assertEquals("SG2", wiz.srcGroup.getName());
    }

    /**
     * cssmgr's reporters of a virtual router: a reporter deleted after it was assigned leaves the
     * router's other reporters listed.
     */
    @Test
    public void cssmgrVirtualRoutersReportersListTheOnesLeftAfterADeletedOne() throws Exception {
        device("css");
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance());
        com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController rc =
            (com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController) c.getDataModel(com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReportersController.class);
        VirtualRouter vr = new VirtualRouter("10.1.1.2", 1);
        for (String name : new String[] {"r1", "r2"}) {
            com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Reporter r = new com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Reporter(name);
            r.setType(new com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReporterType(com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.ReporterType.CRITICAL_PHY_ALL_UP));
            rc.addReporter(r);
            vr.addReporter(name, rc);
        }
        rc.removeReporter("r1");
        com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.ReportersTable t =
            new com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.ReportersTable(com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance()._device);
        t.updateDetails(vr.getReporters());
        c.close();
        assertTrue(t.toAscii(), t.toAscii().contains("\"r2\""));
    }

    /** cssmgr's redundancy screens: each state of a service shows with its status icon. */
    @Test
    public void cssmgrFindsTheStatusIconOfEachServiceState() {
        for (String state : new String[] {"alive", "down", "dying", "suspended"})
            org.junit.Assert.assertNotNull(state, com.cisco.nm.dice.pkgs.cssmgr.ui.Util.getSvcImage(state));
    }

    /** csmmgr's Edit Virtual Server: a minus typed in front of the SSL sticky offset is refused. */
    @Test
    public void csmmgrEditVserverRefusesAMinusTypedBeforeTheSslStickyOffset() throws Exception {
        device("csm");
        com.cisco.nm.dice.pkgs.csmmgr.Descr.slotNo = 5;
        DiceContainer c = headlessManager(com.cisco.nm.dice.pkgs.csmmgr.Descr.getInstance());
        VserverModel vm = (VserverModel) c.getDataModel(VserverModel.class);
        CreateVserverDlg dlg = new CreateVserverDlg(com.cisco.nm.dice.pkgs.csmmgr.Descr.getInstance()._device, vm,
            vm.getVserver("WEB-VIP").cloneVserver(), true);
        Field f = CreateVserverDlg.class.getDeclaredField("ssl_offSet");
        f.setAccessible(true);
        IntegerFieldBD offset = (IntegerFieldBD) f.get(dlg);
        offset.setVal(5);
        // the field as the engine builds it, and the user's minus at its start
        IntegerFieldBuilder b = new IntegerFieldBuilder(offset);
        b.createComponent();
        JTextComponent field = (JTextComponent) b.getComponent();
        field.setCaretPosition(0);
        field.replaceSelection("-");
        c.close();
        assertEquals("5", field.getText());
    }

    /**
     * A table whose columns the user drags to another order: the disabled cell is still drawn
     * greyed in its own column, and the other column's cell is drawn enabled.
     */
    @Test
    public void aDisabledTableCellStaysGreyedAfterItsColumnIsMoved() throws Exception {
        TableBD table = new TableBD();
        StringColumnBD name = new StringColumnBD();
        StringColumnBD descr = new StringColumnBD();
        name._options.incl(ColumnOption.EDITABLE);
        descr._options.incl(ColumnOption.EDITABLE);
        table.add(name);
        table.add(descr);
        name.appVal("e1");
        descr.appVal("uplink");
        table.setCellEnabled(0, 0, false);
        TableBuilder builder = new TableBuilder(table);
        builder.createComponent();
        JTable t = builder._table;
        ((DlgTableModel) t.getModel()).run();
        boolean[] enabled = new boolean[2];
        SwingUtilities.invokeAndWait(() -> {
            t.moveColumn(0, 1);
            for (int col = 0; col < 2; col++)
                enabled[col] = t.prepareRenderer(t.getCellRenderer(0, col), 0, col).isEnabled();
        });
        assertTrue("description cell", enabled[0]);
        assertFalse("name cell", enabled[1]);
    }

    /** A dialog's HTML label given a new text shows the new lines only. */
    @Test
    public void anHtmlLabelGivenANewTextShowsOnlyItsLines() {
        LabelBD label = new LabelBD();
        label._text = "<html>Slot 1\nSlot 2";
        LabelBuilder builder = new LabelBuilder(label);
        builder.createComponent();
        builder.setValue("<html>Slot 3");
        assertEquals(1, ((Container) builder.getComponent()).getComponentCount());
    }

    /** A routed graph: a node moved by the user re-routes it, and the VLAN link keeps one label. */
    @Test
    public void aRoutedGraphKeepsOneLabelOnALinkAsANodeMoves() {
        GraphBD graph = new GraphBD();
        graph.setSize(500, 300);
        NodeBD msfc = new NodeBD("MSFC:Slot1"), csm = new NodeBD("CSM:Slot7"), fwsm = new NodeBD("FWSM:Slot5");
        msfc.setCenter(80, 80);
        csm.setCenter(350, 200);
        fwsm.setCenter(80, 220);
        LinkBD vlan = new LinkBD(msfc, csm);
        vlan.setMiddleLabel("VLAN 100");
        for (NodeBD n : new NodeBD[] {msfc, csm, fwsm})
            graph.add(n);
        graph.addLink(vlan);
        graph.addLink(new LinkBD(msfc, fwsm));
        graph.setGraphTools(new int[] {3, 4, 5});
        graph.setLayoutType(2);
        JLGraphEngine engine = new JLGraphEngine(graph);
        engine.createGraph();
        GraphNode node = engine.findGraphNode(csm);
        node.setLocation(node.getX() - 100, node.getY() - 60);
        List<String> labels = new ArrayList<>();
        for (LxComponent c : node.getGraph().getComponents())
            if (c.getUserData() == vlan)
                for (Enumeration e = c.getLabels(); e.hasMoreElements(); )
                    labels.add(((LxLabel) e.nextElement()).getText());
        assertEquals("[VLAN 100]", labels.toString());
    }
}
