package com.cisco.nm.dice.pkgs.itascamgr;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Main;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.pkgs.features.probes.cli.ProbesModel;
import com.cisco.nm.dice.pkgs.features.probes.dm.Probe;
import com.cisco.nm.dice.pkgs.features.probes.dm.Protocol;
import com.cisco.nm.dice.pkgs.features.rserver.cli.RealServerModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.cli.ServerFarmModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.RealStatus;
import com.cisco.nm.dice.pkgs.features.sticky_gr.cli.StickyModel;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.SGType;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.Sticky;
import com.cisco.nm.dice.pkgs.itascamgr.dm.system.SystemModel;
import com.cisco.nm.uid.engine.components.ToolBarButton;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCChart;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Runs the load-balancer module's device manager (dice.Main -pkgs=itascamgr) as its user does:
 * reads the module's contexts from the frame's context box and changes to a context there; makes
 * a probe and a sticky group through the package's models, as the server's device access layer
 * does (no screen adds them); on the screens, opens Configuration, Server Farms, Real Servers,
 * adds a real server (a bad address is refused) and a server farm with it and the probe, sets the
 * farm's real in service, then selects the real server and runs the SLB wizard from
 * its Set AdminStatus menu: a virtual address of 300.1.1.1 is refused, a good one, the farm and a
 * service policy on the context's VLAN interface are taken, and Finish delivers them all through
 * the delivery preview; once the module is read again, the Virtual Servers screen lists the new
 * virtual server. Registered as a package beside itascamgr, it is handed the device. Arguments:
 * the port of the module's XML agent, the context, then dice.Main's arguments; after a first
 * argument "chart", it selects that context under Administration > Context and follows its
 * resource chart instead.
 */
public class ItascamgrDriver extends PkgDescr {
    static volatile Device _device;
    static ItascamgrDriver _instance;

    public static ItascamgrDriver getInstance() {
        if (_instance == null)
            _instance = new ItascamgrDriver();
        return _instance;
    }

    public void init(Device device) {
        _device = device;
    }

    /** A component's text: a button's, a field's, a label's, a toolbar button's command. */
    public static String text(Component c) {
        String t = c instanceof AbstractButton ? ((AbstractButton) c).getText()
            : c instanceof JTextComponent ? ((JTextComponent) c).getText()
            : c instanceof JLabel ? ((JLabel) c).getText()
            : c instanceof ToolBarButton ? ((ToolBarButton) c).getActionCommand() : null;
        return t == null ? null : t.trim();
    }

    /** The component and all it holds, into out. */
    public static List<Component> all(Component c, List<Component> out) {
        out.add(c);
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents())
                all(k, out);
        return out;
    }

    /** The showing components, those of the newest window first. */
    static List<Component> shown() {
        List<Component> out = new ArrayList<>();
        Window[] ws = Window.getWindows();
        for (int i = ws.length - 1; i >= 0; i--)
            if (ws[i].isShowing())
                for (Component c : all(ws[i], new ArrayList<>()))
                    if (c.isShowing())
                        out.add(c);
        return out;
    }

    static <T> T waitFor(Callable<T> c) throws Exception {
        for (int i = 0; i < 1200; i++) {
            T t = c.call();
            if (t != null && !Boolean.FALSE.equals(t))
                return t;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    /** The enabled component of that text, of that type, in the window (any when null), waited for. */
    static <T extends Component> T find(Window w, Class<T> type, String text) throws Exception {
        return waitFor(() -> {
            for (Component c : w == null ? shown() : all(w, new ArrayList<>()))
                if (type.isInstance(c) && c.isShowing() && c.isEnabled() && (text == null || text.equals(text(c)))
                    && !(c instanceof ToolBarButton && !((ToolBarButton) c).isButtonEnabled()))
                    return type.cast(c);
            return null;
        });
    }

    static Component find(Window w, String text) throws Exception {
        return find(w, Component.class, text);
    }

    /** Waits until a label or field of the window shows the text. */
    static void shows(Window w, String text) throws Exception {
        waitFor(() -> {
            for (Component c : all(w, new ArrayList<>()))
                if (c.isShowing() && text(c) != null && text(c).replaceAll("\\s+", " ").contains(text))
                    return true;
            return false;
        });
    }

    /** The showing dialog of that title, waited for. */
    static Window dialog(String title) throws Exception {
        return waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w.isShowing() && w instanceof Dialog && title.equals(((Dialog) w).getTitle()))
                    return w;
            return null;
        });
    }

    /** A click: a button's, or the mouse's press and release on the engine's own buttons. */
    static void click(Component c) {
        SwingUtilities.invokeLater(() -> {
            if (c instanceof AbstractButton)
                ((AbstractButton) c).doClick();
            else
                press(c, c.getWidth() / 2, c.getHeight() / 2);
        });
    }

    static void press(Component c, int x, int y) {
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
            c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(),
                id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /** Clicks the row of the table that shows the value, waited for. */
    static void clickRow(Window w, String value) throws Exception {
        JTable t = waitFor(() -> {
            for (Component c : w == null ? shown() : all(w, new ArrayList<>()))
                if (c instanceof JTable && c.isShowing() && c.isEnabled())
                    for (int r = 0; r < ((JTable) c).getRowCount(); r++)
                        if (value.equals(String.valueOf(((JTable) c).getValueAt(r, 0))))
                            return (JTable) c;
            return null;
        });
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < t.getRowCount(); r++)
                if (value.equals(String.valueOf(t.getValueAt(r, 0)))) {
                    Rectangle cell = t.getCellRect(r, 0, true);
                    press(t, cell.x + 5, cell.y + cell.height / 2);
                }
        });
    }

    /** The showing tree that has a node of that label, waited for. */
    static JTree tree(String node) throws Exception {
        return waitFor(() -> {
            for (Component c : shown())
                if (c instanceof JTree)
                    for (int r = 0; r < ((JTree) c).getRowCount(); r++)
                        if (node.equals(String.valueOf(((JTree) c).getPathForRow(r).getLastPathComponent())))
                            return (JTree) c;
            return null;
        });
    }

    /** Selects the tree's node of that label, as a click on it does, and opens it. */
    static void select(JTree tree, String node) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (int r = 0; r < tree.getRowCount(); r++)
                if (node.equals(String.valueOf(tree.getPathForRow(r).getLastPathComponent())))
                {
                    tree.setSelectionRow(r);
                    tree.expandRow(r);
                }
        });
    }

    /** Types into the text field that follows the label in the window. */
    static void type(Window w, String label, String value) throws Exception {
        Component l = find(w, label);
        List<Component> cs = all(w, new ArrayList<>());
        for (int i = cs.indexOf(l); i < cs.size(); i++)
            if (cs.get(i) instanceof JTextComponent) {
                JTextComponent t = (JTextComponent) cs.get(i);
                SwingUtilities.invokeAndWait(() -> t.setText(value));
                return;
            }
        throw new AssertionError("no field " + label);
    }

    /** Chooses the item of the window's combo box that holds it. */
    static void choose(Window w, String item) throws Exception {
        for (Component c : all(w, new ArrayList<>()))
            if (c instanceof JComboBox)
                for (int i = 0; i < ((JComboBox) c).getItemCount(); i++)
                    if (item.equals(String.valueOf(((JComboBox) c).getItemAt(i)))) {
                        int k = i;
                        SwingUtilities.invokeAndWait(() -> ((JComboBox) c).setSelectedIndex(k));
                        return;
                    }
        throw new AssertionError("no choice " + item);
    }

    static void print(Window w, String prefix) {
        for (Component c : all(w, new ArrayList<>()))
            if ((c instanceof JTextComponent || c instanceof JLabel) && text(c) != null && !text(c).isEmpty())
                System.out.println(prefix + text(c).replaceAll("<br>", "\n" + prefix).replaceAll("<[^>]*>", " ")
                    .replaceAll("[ \t]+", " ").trim());
    }

    /** The models of a device that is read and idle. */
    static Device read() throws Exception {
        Device dev = waitFor(() -> _device);
        waitFor(() -> dev.isConstructed() && dev.getModel(SystemModel.class) != null
            && dev.getModel(SystemModel.class).getState() == ModelState.CONSTRUCTED);
        waitFor(() -> dev._dc.getPendingRequests() == null || dev._dc.getPendingRequests().length == 0);
        return dev;
    }

    public static void main(String[] a) {
        try {
            if ("chart".equals(a[0]))
                chart(Arrays.copyOfRange(a, 1, a.length));
            else
                run(a);
            System.exit(0);
        } catch (Throwable t) {
            t.printStackTrace(System.out);
            System.exit(1);
        }
    }

    /** Starts dice.Main on the module's agent and waits till the module is read. */
    static Device start(String[] a) throws Exception {
        // the module's agent over plain HTTP on its port, as -DuseHTTP=true -D<host>.httpPortNumber=N set it
        System.setProperty("useHTTP", "true");
        System.setProperty("127.0.0.1.httpPortNumber", a[0]);
        String[] diceArgs = new String[a.length - 2];
        System.arraycopy(a, 2, diceArgs, 0, diceArgs.length);
        new Thread(() -> Main.main(diceArgs)).start();
        return read();
    }

    /**
     * Administration > Context, the context's node: its resource chart is shown and plots while on
     * screen (every 10 s), a resource chosen retitles it, and the mouse resting on a point shows
     * that point's label.
     */
    static void chart(String[] a) throws Exception {
        start(a);
        select(tree(a[1]), a[1]);
        JCChart chart = find(null, JCChart.class, null);
        Window frame = SwingUtilities.getWindowAncestor(chart);
        choose(frame, "10");
        // the newest point (at the seconds since the chart began) is the plot task's, then a newer one
        ChartDataViewSeries series = waitFor(() -> chart.getDataView(0).getNumSeries() > 0 ? chart.getDataView(0).getSeries(0) : null);
        double first = waitFor(() -> series.getX(series.getLastPoint()) > 0 ? series.getX(series.getLastPoint()) : null);
        waitFor(() -> series.getX(series.getLastPoint()) > first);
        double value = series.getY(series.getLastPoint());
        System.out.println("chart points: a newer one, its value " + (value >= 0 && value < 100 ? "a utilization" : value));
        choose(frame, "Xlates");
        System.out.println("chart title: " + waitFor(() -> "Xlates Utilization".equals(text(chart.getHeader())) ? text(chart.getHeader()) : null));
        // the mouse rests on each spot of the chart in turn: the label shown at the plot task's points
        String label = waitFor(() -> {
            List<String> shown = new ArrayList<>(), named = new ArrayList<>();
            SwingUtilities.invokeAndWait(() -> {
                for (int p = 0; p <= series.getLastPoint(); p++)
                    if (series.getX(p) > 0)
                        named.add(new SimpleDateFormat("mm:ss").format(new Date(chart.getChartArea().getXAxis(0).getTimeBase().getTime()
                            + (long) series.getX(p) * 1000L)) + "," + (long) series.getY(p));
                for (int y = 0; y < chart.getHeight(); y += 6)
                    for (int x = 0; x < chart.getWidth(); x += 6) {
                        chart.dispatchEvent(new MouseEvent(chart, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, x, y, 0, false));
                        for (Component c : chart.getComponents())
                            if (c instanceof JLabel && c.isVisible())
                                shown.add(text(c));
                    }
            });
            return shown.stream().filter(named::contains).findFirst().orElse(null);
        });
        System.out.println("dwell label: " + (label.matches("\\d\\d:\\d\\d,\\d+") ? "a point's time and value" : label));
    }

    static void run(String[] a) throws Exception {
        String context = a[1];
        Device dev = start(a);

        // the frame's context box lists the module's contexts; choosing one reads it
        JComboBox box = waitFor(() -> {
            for (Component c : shown())
                if (c instanceof JComboBox && ((JComboBox) c).getItemCount() > 1)
                    return (JComboBox) c;
            return null;
        });
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < box.getItemCount(); i++)
            names.append(i > 0 ? ", " : "").append(box.getItemAt(i));
        System.out.println("contexts: " + names);
        int read = dev._uc._refreshCount;
        choose(SwingUtilities.getWindowAncestor(box), context);
        waitFor(() -> dev._uc._refreshCount > read);
        read();
        SystemModel sm = (SystemModel) dev.getModel(SystemModel.class);
        System.out.println("context: " + sm.getUserAccount()._currentContext);
        // the box, made again for the context, still lists the module's contexts
        JComboBox again = waitFor(() -> {
            for (Component c : shown())
                if (c instanceof JComboBox && c != box && context.equals(((JComboBox) c).getSelectedItem()))
                    return (JComboBox) c;
            return null;
        });
        System.out.println("context box: " + again.getItemCount() + " contexts");

        // no screen adds a probe: made and added as the device access layer makes it
        Probe probe = new Probe("http-probe");
        probe.setProtocol(Protocol.http);
        ((ProbesModel) dev.getModel(ProbesModel.class)).addProbe(probe);

        // Configuration, Server Farms, Real Servers, Add...: 300.1.1.1 is refused, then web1 is added
        click(find(null, ToolBarButton.class, "Configuration"));
        click(find(null, ToolBarButton.class, "Server Farms"));
        select(tree("Real Servers"), "Real Servers");
        click(find(null, "Add..."));
        Window real = dialog("Add Real Server");
        type(real, "Name:", "web1");
        type(real, "IP Address:", "300.1.1.1");
        choose(real, "Inservice");
        click(find(real, "OK"));
        Window refusal = waitFor(() -> shown().stream().map(SwingUtilities::getWindowAncestor)
            .filter(w -> w != real && w instanceof Dialog && "Add Real Server".equals(((Dialog) w).getTitle())).findFirst().orElse(null));
        print(refusal, "refused: ");
        click(find(refusal, "OK"));
        type(real, "IP Address:", "192.0.2.11");
        click(find(real, "OK"));
        clickRow(null, "web1");
        // the Server Farms node's Add... makes farm1 with web1 and the probe; its leaf sets web1 in service
        select(tree("Server Farms"), "Server Farms");
        click(find(null, "Add..."));
        Window farm = dialog("Add Server Farm");
        type(farm, "Name:", "farm1");
        clickRow(farm, "web1");
        clickRow(farm, "http-probe");
        click(find(farm, "OK"));
        waitFor(() -> farm.isShowing() ? null : true);
        select(tree("Server Farms"), "Server Farms");
        select(tree("farm1"), "farm1");
        clickRow(null, "web1");
        click(find(null, "Set Admin Status"));
        click(find(null, JMenuItem.class, "Inservice"));
        waitFor(() -> ((ServerFarmModel) dev.getModel(ServerFarmModel.class)).getServerFarm("farm1").getReal("web1").getStatus() == RealStatus.IS);
        Sticky st = new Sticky("cookie1:sticky1");
        st.setType(SGType.http_cookie);
        st.setSFName("farm1");
        ((StickyModel) dev.getModel(StickyModel.class)).addSticky(st);

        // the real server's Set AdminStatus opens the wizard
        select(tree("Real Servers"), "Real Servers");
        clickRow(null, "web1");
        System.out.println("real servers: web1");
        click(find(null, "Set AdminStatus"));
        click(find(null, JMenuItem.class, "Inservice"));
        Window wiz = dialog("Loadbalancing Service Policy Setup Wizard");
        click(find(wiz, "Next >"));
        type(wiz, "Traffic Class Map Name:", "vip-web");
        type(wiz, "IP Address:", "300.1.1.1");
        click(find(wiz, "Next >"));
        Window error = dialog("Wizard Error");
        print(error, "wizard refused: ");
        click(find(error, "OK"));
        type(wiz, "IP Address:", "192.0.2.100");
        choose(wiz, "TCP");
        choose(wiz, "HTTP");
        click(find(wiz, "Next >"));
        // step 2: the default server farm, from the selector
        shows(wiz, "Step 2 of 4");
        click(find(wiz, "..."));
        click(find(null, JMenuItem.class, "Select ServerFarm..."));
        Window farms = dialog("ServerFarm Selector");
        clickRow(farms, "farm1");
        click(find(farms, "OK"));
        waitFor(() -> farms.isShowing() ? null : true);
        shows(wiz, "farm1");
        click(find(wiz, "Next >"));
        // step 3 (advanced class maps) is left as it is; step 4: a new service policy on VLAN 100
        shows(wiz, "Step 3 of 4");
        click(find(wiz, "Next >"));
        shows(wiz, "Step 4 of 4");
        click(find(wiz, "..."));
        click(find(null, JMenuItem.class, "Create Service Policy..."));
        Window policy = dialog("Create Service Policy");
        type(policy, "Name:", "web-policy");
        click(find(policy, "OK"));
        Component add = find(wiz, "Add>>");
        clickRow(wiz, "Vlan100");
        click(add);
        click(find(wiz, "Next >"));
        click(find(wiz, "Finish"));

        // Finish opens the delivery preview; its Deliver sends the commands, and the module is read again
        Window preview = dialog("Deliver Configuration to Switch/Module(s)");
        shows(preview, "policy-map");
        print(preview, "preview: ");
        int refreshes = dev._uc._refreshCount;
        ToolBarButton oldConfiguration = find(null, ToolBarButton.class, "Configuration");
        click(find(preview, "Deliver"));
        List<Component> continued = new ArrayList<>();
        waitFor(() -> {
            for (Component c : shown())
                if (c instanceof AbstractButton && "Continue".equals(text(c)) && !continued.contains(c)) {
                    continued.add(c);
                    click(c);
                }
            return dev._uc._refreshCount > refreshes;
        });
        read();
        System.out.println("read again: real servers " + String.join(",", ((RealServerModel) dev.getModel(RealServerModel.class)).getRealServerNames())
            + "; probes " + String.join(",", ((ProbesModel) dev.getModel(ProbesModel.class)).getProbeNames())
            + "; server farms " + String.join(",", ((ServerFarmModel) dev.getModel(ServerFarmModel.class)).getFarmNames())
            + " (" + String.join(",", ((ServerFarmModel) dev.getModel(ServerFarmModel.class)).getServerFarm("farm1").getRealsName()) + ")"
            + "; sticky groups " + String.join(",", ((StickyModel) dev.getModel(StickyModel.class)).getstickyIds()));
        // the Context box, made again with the frame, reads the context worked in
        JComboBox after = waitFor(() -> {
            for (Component c : shown())
                if (c instanceof JComboBox && c != again && SwingUtilities.getAncestorOfClass(JToolBar.class, c) != null)
                    return (JComboBox) c;
            return null;
        });
        System.out.println("context box after the delivery: " + after.getSelectedItem());
        // the frame is made again for the refreshed device: its toolbar, not the old one
        click(waitFor(() -> shown().stream().filter(c -> c instanceof ToolBarButton && c != oldConfiguration
            && "Configuration".equals(text(c))).findFirst().orElse(null)));
        click(find(null, ToolBarButton.class, "Virtual Servers"));
        JTree vs = tree("SSL Proxy");
        StringBuilder rows = new StringBuilder();
        for (int r = 0; r < vs.getRowCount(); r++)
            rows.append(r > 0 ? ", " : "").append(vs.getPathForRow(r).getLastPathComponent());
        System.out.println("virtual servers: " + rows);
    }
}
