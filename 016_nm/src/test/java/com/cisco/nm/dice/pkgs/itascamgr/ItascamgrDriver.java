package com.cisco.nm.dice.pkgs.itascamgr;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Main;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.pkgs.base.ui.DeliveryDialog;
import com.cisco.nm.dice.pkgs.features.probes.cli.ProbesModel;
import com.cisco.nm.dice.pkgs.features.probes.dm.Probe;
import com.cisco.nm.dice.pkgs.features.probes.dm.Protocol;
import com.cisco.nm.dice.pkgs.features.rserver.cli.RealServerModel;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServer;
import com.cisco.nm.dice.pkgs.features.rserver.dm.RealServerType;
import com.cisco.nm.dice.pkgs.features.rserver.dm.Status;
import com.cisco.nm.dice.pkgs.features.serverfarm.cli.ServerFarmModel;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.RealStatus;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.Reals;
import com.cisco.nm.dice.pkgs.features.serverfarm.dm.ServerFarm;
import com.cisco.nm.dice.pkgs.features.sticky_gr.cli.StickyModel;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.SGType;
import com.cisco.nm.dice.pkgs.features.sticky_gr.dm.Sticky;
import com.cisco.nm.dice.pkgs.itascamgr.dm.system.SystemModel;
import com.cisco.nm.util.IPAddress;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

/**
 * Runs the load-balancer module's device manager (dice.Main -pkgs=itascamgr) as its user does:
 * reads the module's contexts from the frame's context box, changes to a context there, creates a
 * real server, a probe, a server farm and a sticky group through the package's models (as the
 * server's device access layer does), has an address of 300.1.1.1 refused, and delivers through
 * the frame's delivery preview until the module is read again.
 * Registered as a package beside itascamgr, it is handed the device. Arguments: the port of the
 * module's XML agent, the context, then dice.Main's arguments.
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

    static String text(Component c) {
        String t = c instanceof AbstractButton ? ((AbstractButton) c).getText() : null;
        return t == null ? null : t.trim();
    }

    static List<Component> shown() {
        List<Component> out = new ArrayList<>();
        for (Window w : Window.getWindows())
            if (w.isShowing())
                all(w, out);
        return out;
    }

    static List<Component> all(Component c, List<Component> out) {
        out.add(c);
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents())
                all(k, out);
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

    /** The models of a device that is read and idle. */
    static Device read() throws Exception {
        Device dev = waitFor(() -> _device);
        waitFor(() -> dev.isConstructed() && dev.getModel(SystemModel.class).getState() == ModelState.CONSTRUCTED);
        waitFor(() -> dev._dc.getPendingRequests() == null || dev._dc.getPendingRequests().length == 0);
        return dev;
    }

    public static void main(String[] a) {
        try {
            run(a);
            System.exit(0);
        } catch (Throwable t) {
            t.printStackTrace(System.out);
            System.exit(1);
        }
    }

    static void run(String[] a) throws Exception {
        // the module's agent over plain HTTP on its port, as -DuseHTTP=true -D<host>.httpPortNumber=N set it
        System.setProperty("useHTTP", "true");
        System.setProperty("127.0.0.1.httpPortNumber", a[0]);
        String context = a[1];
        String[] diceArgs = new String[a.length - 2];
        System.arraycopy(a, 2, diceArgs, 0, diceArgs.length);
        new Thread(() -> Main.main(diceArgs)).start();
        Device dev = read();

        // the frame's context box lists the module's contexts; choosing one reads it
        JComboBox box = (JComboBox) waitFor(() -> {
            for (Component c : shown())
                if (c instanceof JComboBox && ((JComboBox) c).getItemCount() > 1)
                    return c;
            return null;
        });
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < box.getItemCount(); i++)
            names.append(i > 0 ? ", " : "").append(box.getItemAt(i));
        System.out.println("contexts: " + names);
        int read = dev._uc._refreshCount;
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < box.getItemCount(); i++)
                if (String.valueOf(box.getItemAt(i)).equals(context))
                    box.setSelectedIndex(i);
        });
        waitFor(() -> dev._uc._refreshCount > read);
        read();
        SystemModel sm = (SystemModel) dev.getModel(SystemModel.class);
        System.out.println("context: " + sm.getUserAccount()._currentContext);

        // the objects, made and added as the device access layer makes them
        RealServerModel rsm = (RealServerModel) dev.getModel(RealServerModel.class);
        ProbesModel pm = (ProbesModel) dev.getModel(ProbesModel.class);
        ServerFarmModel sfm = (ServerFarmModel) dev.getModel(ServerFarmModel.class);
        StickyModel stm = (StickyModel) dev.getModel(StickyModel.class);
        RealServer rs = new RealServer("web1");
        rs.set_serverType(RealServerType.host);
        rs.set_ipaddr(new IPAddress("192.0.2.11"));
        rs.set_status(Status.IS);
        rsm.addRealServer(rs);
        try {
            new IPAddress("300.1.1.1");
        } catch (NumberFormatException refused) {
            System.out.println("refused: " + refused.getMessage());
        }
        Probe probe = new Probe("http-probe");
        probe.setProtocol(Protocol.http);
        pm.addProbe(probe);
        ServerFarm sf = new ServerFarm("farm1");
        Reals real = new Reals("web1");
        real.setStatus(RealStatus.IS);
        sf.addReal(real);
        sf.addProbe("http-probe");
        sfm.addServerFarm(sf);
        Sticky st = new Sticky("cookie1:sticky1");
        st.setType(SGType.http_cookie);
        st.setSFName("farm1");
        stm.addSticky(st);
        System.out.println("created");

        // Deliver, in the delivery preview, sends the commands
        new Thread(() -> DeliveryDialog.showDeliveryDlg(dev, dev._uc.getMainFrame().getEngineIf())).start();
        Window d = waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w.isShowing())
                    for (Component c : all(w, new ArrayList<>()))
                        if (c instanceof AbstractButton && "Deliver".equals(text(c)))
                            return w;
            return null;
        });
        int refreshes = dev._uc._refreshCount;
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : all(d, new ArrayList<>()))
                if (c instanceof AbstractButton && "Deliver".equals(text(c)))
                    ((AbstractButton) c).doClick();
        });
        // a delivery with messages ends with its status, and Continue; then the module is read again
        waitFor(() -> {
            for (Component c : shown())
                if (c instanceof AbstractButton && "Continue".equals(text(c)))
                    SwingUtilities.invokeAndWait(() -> ((AbstractButton) c).doClick());
            return dev._uc._refreshCount > refreshes;
        });
        read();
        System.out.println("read again: real servers " + String.join(",", ((RealServerModel) dev.getModel(RealServerModel.class)).getRealServerNames())
            + "; probes " + String.join(",", ((ProbesModel) dev.getModel(ProbesModel.class)).getProbeNames())
            + "; server farms " + String.join(",", ((ServerFarmModel) dev.getModel(ServerFarmModel.class)).getFarmNames())
            + " (" + String.join(",", ((ServerFarmModel) dev.getModel(ServerFarmModel.class)).getServerFarm("farm1").getRealsName()) + ")"
            + "; sticky groups " + String.join(",", ((StickyModel) dev.getModel(StickyModel.class)).getstickyIds()));
    }
}
