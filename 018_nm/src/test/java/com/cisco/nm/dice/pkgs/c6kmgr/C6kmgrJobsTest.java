package com.cisco.nm.dice.pkgs.c6kmgr;

import static com.cisco.nm.dice.pkgs.itascamgr.ItascamgrDriver.all;
import static com.cisco.nm.dice.pkgs.itascamgr.ItascamgrDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Main;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KSSL;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlan;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.CSMVlanType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM.PixACL;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM.PixACLCollection;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContextDevID;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.AccessPoint;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WLSM.MobileNode;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.WirelessFWSMExitPage;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.WirelessFWSM_Wizard;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.WLSMAccessPointTable;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.WLSMMobileNodesTable;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.WNWDetailDlg;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.webvpn.StaticRouteDlg;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.system.ClockEditDlg;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPBinding;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPool;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPoolModel;
import com.cisco.nm.dice.pkgs.features.dhcp.dm.ShIpDhcpBinding;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.PortsIntfsEditDlg;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.csm.IPAddressDlg;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.FirewallExitPage;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.HSRPCollection;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.ServicesConnectorIf;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.TunnelInterface;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.tools.sgz.v2x.Java;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.PasswordColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.engine.components.NotificationPanel;
import com.cisco.nm.uid.engine.components.TableBuilder;
import com.cisco.nm.uid.engine.components.ToolBarButton;
import com.cisco.nm.uid.engine.components.table.DlgTableModel;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.device.CatalystSwitch;
import stubs.device.CliDevice;

/**
 * c6kmgr as its user runs it (dice.Main with the package's Descr and PkgDescr) against the
 * stand-in c6k switch on telnet port 23: once the home page is filled, the toolbar's buttons are
 * enabled and Services opens the services screen; Switch, VLANs, Add, Single VLAN... open the VLAN
 * create dialog; a name with a space is refused there, a good one is taken, and the toolbar's
 * Deliver sends it to the switch.
 */
public class C6kmgrJobsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    ServerSocket server;

    @After
    public void stop() throws Exception {
        if (server != null)
            server.close();
    }

    @Test
    public void addsAVlanFromTheVlanScreenAndRefusesABadName() throws Exception {
        assumeFalse("needs a display (DISPLAY)", GraphicsEnvironment.isHeadless());
        CliDevice d = new CliDevice();
        CatalystSwitch c6k = new CatalystSwitch(d);
        server = d.serve(InetAddress.getLoopbackAddress(), 23);
        String out = Java.run(tmp.getRoot(), null, C6kmgrJobsTest.class.getName(),
            "-pkgs=c6kmgr,com.cisco.nm.dice.pkgs.c6kmgr.PkgDescr", "-hostname=127.0.0.1", "-username=admin",
            "-loginpw=secret", "-enablepw=enable");
        assertTrue(out, out.contains("services: SVI(s) on MSFC: Slot 1"));
        assertTrue(out, out.contains("refused: VLAN name for VLAN 20 cannot contain a space"));
        assertTrue(out, out.contains("preview: Supervisor vlan 20 exit vlan 20 name web"));
        String config = c6k.runningConfig();
        assertTrue(config, config.contains("vlan 20\r\n name web\r\n"));
        assertFalse(config, config.contains("web servers"));
    }

    /** A device of the services screens' models, without a switch. */
    static Device device() {
        Device device = new Device(null);
        device.registerModel(new Containment());
        return device;
    }

    static void set(Object o, String field, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(o, value);
    }

    /** Deliver with an SSL blade that the backup lacks: the blade adds nothing and the delivery goes on. */
    @Test
    public void anSslBladeWithoutABackupIsLeftOutOfTheDelivery() throws Exception {
        Services services = new Services();
        services._device = device();
        Method delivery = C6KSSL.class.getDeclaredMethod("generateDelivery", Blade.class, ConfigValues.class, ConfigValues.class);
        delivery.setAccessible(true);
        ConfigValues msfc = new ConfigValues(), blade = new ConfigValues();
        delivery.invoke(new C6KSSL(services, new Module()), null, msfc, blade);
        assertEquals(0, msfc.numCmds() + blade.numCmds());
    }

    /** Alias IP Address, OK on CSM VLAN 10.0.0.1/8: 10.1.255.255, a host of that network, is taken. */
    @Test
    public void anAliasIsCheckedAgainstItsVlansMask() throws Exception {
        C6KCSM csm = new C6KCSM(null, new Module());
        CSMVlan vlan = new CSMVlan(20, CSMVlanType.SERVER, csm);
        vlan.setIPAddAndMaskNoCheck("10.0.0.1", "255.0.0.0");
        IPAddressDlg dlg = new IPAddressDlg(true, csm, vlan);
        Field field = IPAddressDlg.class.getDeclaredField("_ipAddress");
        field.setAccessible(true);
        ((IPAddressFieldBD) field.get(dlg)).setVal(new IPAddress("10.1.255.255"));
        Thread ok = new Thread(dlg::doOK);
        ok.start();
        for (int i = 0; i < 600 && ok.isAlive() && shown().isEmpty(); i++)
            Thread.sleep(50);
        for (Window w : Window.getWindows())
            w.dispose(); // a refusal's message
        assertEquals(1, vlan.getAliases().length);
    }

    /**
     * Firewall wizard's exit page, revalidated with the wizard's ACL on the outside interface and a
     * user's ACL on the inside one: the refusal names the inside interface, which keeps its ACL.
     */
    @Test
    public void theFirewallWizardKeepsAndNamesAUsersInsideAcl() throws Exception {
        FirewallExitPage page = new FirewallExitPage(device());
        FwInterface inside = new FwInterface("inside"), outside = new FwInterface("outside");
        inside.setACL("users");
        outside.setACL("outside_access_in");
        set(page, "_fwInterface", inside);
        set(page, "_fwInterfacePrevious", outside);
        set(page, "_icmpInACL", new PixACL("outside_access_in"));
        set(page, "_icmpOutACL", new PixACL("inside_access_in"));
        set(page, "_fwACLCollection", new PixACLCollection());
        Method check = FirewallExitPage.class.getDeclaredMethod("performACLCheck");
        check.setAccessible(true);
        try {
            check.invoke(page);
            throw new AssertionError("the user's ACL is taken");
        } catch (InvocationTargetException e) {
            assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains("interface inside."));
        }
        assertEquals("users", inside.getACL());
    }

    static List<Component> shown() {
        List<Component> out = new ArrayList<>();
        for (Window w : Window.getWindows())
            if (w.isShowing())
                for (Component c : all(w, new ArrayList<>()))
                    if (c.isShowing())
                        out.add(c);
        return out;
    }

    /** The enabled component of that text in the window (any window when null), waited for. */
    static Component find(Window w, String text) throws Exception {
        for (int i = 0; i < 1200; i++) {
            for (Component c : w == null ? shown() : all(w, new ArrayList<>()))
                if (c.isShowing() && text.equals(text(c)) && c.isEnabled()
                    && !(c instanceof ToolBarButton && !((ToolBarButton) c).isButtonEnabled()))
                    return c;
            Thread.sleep(50);
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** The showing dialog of that title, or the window that shows that text, waited for. */
    static Window window(String text) throws Exception {
        for (int i = 0; i < 1200; i++) {
            for (Window w : Window.getWindows())
                if (w.isShowing() && w instanceof Dialog && text.equals(String.valueOf(((Dialog) w).getTitle()).trim()))
                    return w;
            for (Component c : shown())
                if (text.equals(text(c)))
                    return SwingUtilities.getWindowAncestor(c);
            Thread.sleep(50);
        }
        throw new AssertionError("no window shows " + text);
    }

    static void waitGone(Window w) throws Exception {
        for (int i = 0; i < 1200 && w.isShowing(); i++)
            Thread.sleep(50);
        if (w.isShowing())
            throw new AssertionError("still shows " + w);
    }

    /** A click: a button's, or the mouse's press and release on the toolbar's own buttons. */
    static void click(Component c) {
        SwingUtilities.invokeLater(() -> {
            if (c instanceof AbstractButton)
                ((AbstractButton) c).doClick();
            else
                for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
                    c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                        c.getWidth() / 2, c.getHeight() / 2, 1, false, MouseEvent.BUTTON1));
        });
    }

    /** Types into the text field that follows the label. */
    static void type(Window w, String label, String value) throws Exception {
        List<Component> cs = all(w, new ArrayList<>());
        for (int i = cs.indexOf(find(w, label)); i < cs.size(); i++)
            if (cs.get(i) instanceof JTextComponent) {
                JTextComponent t = (JTextComponent) cs.get(i);
                SwingUtilities.invokeAndWait(() -> t.setText(value));
                return;
            }
        throw new AssertionError("no field " + label);
    }

    static void print(Window w, String prefix) {
        for (Component c : all(w, new ArrayList<>()))
            if ((c instanceof JTextComponent || c instanceof JLabel) && text(c) != null && !text(c).isEmpty())
                System.out.println(prefix + text(c).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
    }

    /** Whether a text pane of the window shows some text. */
    static boolean printed(Window w) {
        for (Component c : all(w, new ArrayList<>()))
            if (c instanceof JTextComponent && text(c) != null && !text(c).replaceAll("<[^>]*>", "").trim().isEmpty())
                return true;
        return false;
    }

    /** The screens' driver, in a JVM of its own: dice.Main's arguments. */
    public static void main(String[] args) {
        try {
            drive(args);
            System.exit(0);
        } catch (Throwable t) {
            t.printStackTrace(System.out);
            System.exit(1);
        }
    }

    static void drive(String[] args) throws Exception {
        new Thread(() -> Main.main(args)).start();
        // the home page's features dashboard is filled once the switch is read
        for (int i = 0; ; i++) {
            JTable dashboard = null;
            for (Component c : shown())
                if (dashboard == null && c instanceof JTable)
                    dashboard = (JTable) c;
            if (dashboard != null && dashboard.getRowCount() == 3)
                break;
            if (i > 1200)
                throw new AssertionError("the home page is not filled");
            Thread.sleep(50);
        }
        // each toolbar button is enabled once the switch is read, without a click; Services opens
        // the services screen: the VLAN flows of the switch's MSFC, beside the Setup item
        for (String button : new String[] {"Switch", "Services", "Refresh", "Deliver"})
            find(null, button);
        click(find(null, "Services"));
        find(null, "Setup");
        System.out.println("services: " + text(find(null, "SVI(s) on MSFC: Slot 1")));
        click(find(null, "Switch"));
        click(find(null, "VLANs"));
        click(find(null, "Add"));
        click(find(null, "Single VLAN..."));
        Window dlg = window("VLAN Name:");
        click(find(dlg, "..."));
        Window number = window("Enter VLAN");
        type(number, "VLAN ID:", "20");
        click(find(number, "OK"));
        waitGone(number);
        type(dlg, "VLAN Name:", "web servers");
        click(find(dlg, "OK"));
        Window error = window("Add VLAN Error");
        print(error, "refused: ");
        click(find(error, "OK"));
        waitGone(error);
        type(dlg, "VLAN Name:", "web");
        click(find(dlg, "OK"));
        waitGone(dlg);

        // the toolbar's Deliver previews the commands, the preview's Deliver sends them, and the
        // switch is read again
        click(find(null, "Deliver"));
        Window preview = window("Preview CLI commands that will be delivered.");
        for (int i = 0; i < 1200 && !printed(preview); i++)
            Thread.sleep(50);
        print(preview, "preview: ");
        click(find(preview, "Deliver"));
        boolean refreshing = false;
        for (int i = 0; i < 2400; i++) {
            boolean shows = false;
            for (Component c : shown()) {
                if ("Continue".equals(text(c)))
                    click(c);
                shows |= "Refreshing...".equals(text(c));
            }
            if (refreshing && !shows)
                return;
            refreshing |= shows;
            Thread.sleep(50);
        }
        throw new AssertionError("the switch is not read again");
    }

    /** An interface-wide "standby delay" line sets the delays and makes no HSRP group 0. */
    @Test
    public void aStandbyDelayLineMakesNoHsrpGroup() {
        CmdValues delay = new CmdValues("standby");
        delay.addValue("delay", "delay");
        delay.addValue("minimum", "minimum");
        delay.addValue("STD_MIN-DELAY", "30");
        HSRPCollection hsrps = new HSRPCollection();
        hsrps.populate(delay);
        assertTrue(hsrps.isEmpty());
        assertEquals(30, hsrps.getMinDelay());
    }

    /** A tunnel read with "keepalive 10 3" keeps it enabled when other lines follow it. */
    @Test
    public void aTunnelKeepsItsKeepaliveWhenOtherLinesFollow() {
        ConfigValues lines = new ConfigValues();
        CmdValues keepalive = new CmdValues("keepalive");
        keepalive.addValue("keepPeriod", "10");
        keepalive.addValue("keepRetries", "3");
        lines.addCmdValues(keepalive);
        CmdValues description = new CmdValues("description");
        description.addValue("desc", "to branch");
        lines.addCmdValues(description);
        CmdValues tunnel = new CmdValues("interface");
        tunnel.setModeCmdsValues(lines);
        assertTrue(new TunnelInterface("Tunnel1", tunnel, null).isKeepAliveEnabled());
    }

    /**
     * A line of the switch's show ip dhcp binding, as the DHCP pool model reads it: the pool
     * whose network holds the address gets a binding of the type the line ends with.
     */
    @Test
    public void readsADhcpBindingOfItsPool() throws Exception {
        DHCPPoolModel model = new DHCPPoolModel();
        DHCPPool pool = new DHCPPool("lan");
        pool.setNetwork(new IPAddress("10.1.1.0"));
        pool.setMask(new Netmask("255.255.255.0"));
        model.addPool("lan", pool);
        Request showRun = new CliRequest(null, "show running-config", 300);
        Method completed = Request.class.getDeclaredMethod("setCompleted");
        completed.setAccessible(true);
        completed.invoke(showRun);
        new ShIpDhcpBinding(model, showRun).accept(new ByteArrayInputStream(
            "10.1.1.5    0100.5056.c000.08    Mar 02 2003 12:00 AM    Automatic\n".getBytes()));
        DHCPBinding binding = (DHCPBinding) pool.getbinding().get(0);
        assertEquals("10.1.1.5", binding.getIPAddress());
        assertEquals("Automatic", binding.getType());
    }

    /**
     * A password cell (the AAA servers' key column) opened after another row's: it starts empty,
     * and stopping it does not store the other row's password.
     */
    @Test
    public void aPasswordCellDoesNotTakeAnotherRowsPassword() throws Exception {
        TableBD table = new TableBD();
        PasswordColumnBD key = new PasswordColumnBD();
        key._options.incl(ColumnOption.EDITABLE);
        table.add(key);
        key.appVal("secret");
        key.appVal(null);
        TableBuilder builder = new TableBuilder(table);
        builder.createComponent();
        JTable t = builder._table;
        ((DlgTableModel) t.getModel()).run();
        SwingUtilities.invokeAndWait(() -> {
            for (int row = 0; row < 2; row++) {
                t.editCellAt(row, 0, new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
                t.getCellEditor().stopCellEditing();
            }
        });
        assertEquals("secret", key.getVal(0));
        assertEquals("", key.getVal(1));
    }

    /** A failure without a message, logged as the services screens log one, is printed, not thrown. */
    @Test
    public void logsAFailureWithoutAMessage() {
        Log.println(new IllegalStateException().getMessage());
    }

    /** A firewall context's CLI context looks up its credentials under serial, type and context name. */
    @Test
    public void aFirewallContextHasItsCredentialKey() {
        assertEquals("SAD00000003.FWSM.admin", new FwContextDevID("SAD00000003", ServiceType.FWSM, "admin").getDAAKey());
    }

    /**
     * Ports/Interfaces, Edit on a trunk whose mode combo still shows Trunk, then OK: the trunk keeps
     * the VLAN that a VPN module's crypto connection uses on the inside.
     */
    @Test
    public void editingATrunkWithoutAModeChangeKeepsItsCryptoVlans() throws Exception {
        InterfaceModel im = new InterfaceModel();
        im.setServicesConnector((ServicesConnectorIf) Proxy.newProxyInstance(ServicesConnectorIf.class.getClassLoader(),
            new Class<?>[] {ServicesConnectorIf.class}, (proxy, m, args) -> {
                IntSet inside = new IntSet();
                inside.add(20);
                return m.getName().equals("getCryptoConnectedInsideVlans") ? inside : null;
            }));
        L2Trunk trunk = new L2Trunk("GigabitEthernet1/1");
        IntSet allowed = new IntSet();
        allowed.add("10,20");
        trunk.setAllowedVlans(allowed);
        im._intfTbl.put(trunk._name, trunk);
        PortsIntfsEditDlg dlg = new PortsIntfsEditDlg(im, trunk);
        dlg.save();
        assertTrue(((L2Trunk) im.getIntf(trunk._name)).getAllowedVlans().contains(20));
    }

    /** The wireless-firewall wizard ends on its own exit page, which neither checks nor saves a connection. */
    @Test
    public void theWirelessFirewallWizardEndsOnItsOwnExitPage() {
        WirelessFWSM_Wizard wizard = new WirelessFWSM_Wizard();
        wizard.setDevice(wlsmDevice());
        assertTrue(wizard.getContentPages()[4] instanceof WirelessFWSMExitPage);
    }

    /** A device with WLSM blades in slots 3 and 5, each with an access point of its own network and a mobile node on it. */
    static Device wlsmDevice() {
        try {
            Device device = new Device(null);
            Services services = new Services();
            device.registerModel(services);
            Field table = Services.class.getDeclaredField("_serModTab");
            table.setAccessible(true);
            for (int slot : new int[] {3, 5}) {
                Module m = new Module();
                m._slotNumber = slot;
                C6KWLSM wlsm = new C6KWLSM(services, m);
                ((Vector) table.get(services)).add(wlsm);
                AccessPoint ap = new AccessPoint();
                ap.setIpAddress("10.0.0." + slot);
                ap.setMacAddress("0000.0000.000" + slot);
                ap.setWirelessNwId("" + slot);
                wlsm._allAPs.put(ap.getIpAddress(), ap);
                MobileNode mn = new MobileNode();
                mn.setIpAddress("10.1.1." + slot);
                mn.setMacAddress("0000.0001.000" + slot);
                mn.setWirelessNwId("" + slot);
                mn.setApIpAddress(ap.getIpAddress());
                wlsm._allMNs.put(mn.getIpAddress(), mn);
            }
            return device;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static int rows(GroupBD group) {
        return ((TableBD) group.getComponents()[0])._columngroup.getRowCount();
    }

    /** The access point table of the WLSM blade in slot 5 lists that blade's access point, not the slot 3 blade's. */
    @Test
    public void anAccessPointTableListsTheBladeOfItsSlot() {
        assertEquals(1, rows(new WLSMAccessPointTable(wlsmDevice(), 5, "Mobility Network ID: 5", "5")));
    }

    /** A mobility network's dialog, shown: the table that was laid out holds the access point's mobile node. */
    @Test
    public void aShownNetworkDialogKeepsItsMobileNodesInItsTable() throws Exception {
        WNWDetailDlg dlg = new WNWDetailDlg("3", wlsmDevice());
        dlg.g$onDisplay();
        List<ComponentBD> tables = new ArrayList<>();
        for (ComponentBD c : dlg.getComponents())
            if (c instanceof WLSMMobileNodesTable)
                tables.add(c);
        assertEquals(1, tables.size());
        assertEquals(1, rows((GroupBD) tables.get(0)));
    }

    /** Editing a WebVPN route of a VRF: the dialog, shown and confirmed, keeps the route in its VRF. */
    @Test
    public void editingAWebVpnRouteKeepsItsVrf() throws Exception {
        Device device = wlsmDevice();
        device.registerModel(new Containment());
        C6KWebVPN webvpn = new C6KWebVPN((Services) device.lookupModel(Services.class), new Module());
        StaticRoute route = new StaticRoute();
        route.configureStaticRoute(new IPAddress("10.2.2.2"), "10.3.3.3", "255.255.255.255", "red");
        webvpn.getRouteCollection().addRoute(route);
        StaticRouteDlg dlg = new StaticRouteDlg(device, webvpn, route, true);
        dlg.g$onDisplay();
        dlg.validateEntries();
        assertEquals("red", route.getVRFName());
    }

    /** Edit Clock Settings, Deliver, and No to the warning that the commands go out at once: nothing is delivered. */
    @Test
    public void answeringNoToTheClockWarningDeliversNothing() throws Exception {
        assumeFalse("needs a display (DISPLAY)", GraphicsEnvironment.isHeadless());
        SystemModel model = new SystemModel();
        model._time = new GregorianCalendar();
        model._timeUpdated = new GregorianCalendar();
        Constructor<ClockEditDlg> clock = ClockEditDlg.class.getDeclaredConstructor(SystemModel.class, Device.class);
        clock.setAccessible(true);
        ClockEditDlg dlg = clock.newInstance(model, new Device(null));
        new Thread(() -> {
            try {
                for (Component c : all(window("Warning"), new ArrayList<>()))
                    if ("No".equals(text(c)) || "OK".equals(text(c)))
                        click(c);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        try {
            dlg.save();
            throw new AssertionError("delivered");
        } catch (NullException refused) {
        }
    }

    /** A notification's bounce moves its panel on the event thread, never on its own. */
    @Test
    public void aNotificationBouncesOnTheEventThread() throws Exception {
        assumeFalse("needs a display (DISPLAY)", GraphicsEnvironment.isHeadless());
        List<Boolean> onEventThread = new CopyOnWriteArrayList<>();
        JPanel panel = new JPanel() {
            public void setLocation(int x, int y) {
                onEventThread.add(SwingUtilities.isEventDispatchThread());
                super.setLocation(x, y);
            }
        };
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> new NotificationPanel().initLayeredPane(frame, panel, new Point(300, 200)));
        for (int i = 0; i < 200 && onEventThread.size() < 40; i++)
            Thread.sleep(50);
        frame.dispose();
        assertEquals(40, onEventThread.size());
        assertFalse(onEventThread.contains(false));
    }
}
