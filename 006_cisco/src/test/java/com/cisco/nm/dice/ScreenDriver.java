package com.cisco.nm.dice;

import com.cisco.nm.dice.pkgs.base.ui.DeliveryDialog;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.reals.RealServerDlg;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.services.ServiceDlg;
import com.cisco.nm.uid.engine.components.LinkLabel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Runs a DICE device manager (dice.Main) as its user does, and works its screens through their
 * Swing components: it answers the credential dialog when the login is refused, opens the edit
 * dialog of a screen, changes a field and presses OK, then delivers through the frame's delivery
 * preview, continuing from the delivery's status when one shows, until the device is read again;
 * csmmgr's Real Servers screen first prints each real's admin status. Arguments: the user and
 * password to answer with ("-": the login is not refused), what
 * to edit (real server WEB1 of csmmgr, "real", or service web3 of cssmgr, "service"), the field's
 * old and new text, a screenshot file ("-" for none), then dice.Main's arguments.
 */
public class ScreenDriver {
    static String text(Component c) {
        String t = c instanceof AbstractButton ? ((AbstractButton) c).getText()
            : c instanceof JTextComponent ? ((JTextComponent) c).getText() : c instanceof JLabel ? ((JLabel) c).getText() : null;
        return t == null ? null : t.trim();
    }

    static List<Component> all(Component c, List<Component> out) {
        out.add(c);
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents())
                all(k, out);
        return out;
    }

    /** The first showing window that holds a component of that text, waited for. */
    static Window window(String text) throws Exception {
        for (int i = 0; i < 1200; i++) {
            for (Window w : Window.getWindows())
                if (w.isShowing())
                    for (Component c : all(w, new ArrayList<>()))
                        if (text.equals(text(c)))
                            return w;
            Thread.sleep(50);
        }
        throw new AssertionError("no window shows " + text);
    }

    static Component find(Window w, Class type, String text) {
        for (Component c : all(w, new ArrayList<>()))
            if (type.isInstance(c) && (text == null || text.equals(text(c))))
                return c;
        throw new AssertionError("no " + type.getSimpleName() + " " + text);
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static <T> T waitFor(Callable<T> c) throws Exception {
        for (int i = 0; i < 600; i++) {
            T t = c.call();
            if (t != null && !Boolean.FALSE.equals(t))
                return t;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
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
        String user = a[0], password = a[1], dialog = a[2], oldText = a[3], newText = a[4], shot = a[5];
        String[] diceArgs = new String[a.length - 6];
        System.arraycopy(a, 6, diceArgs, 0, diceArgs.length);
        new Thread(() -> Main.main(diceArgs)).start();

        // a refused login asks again
        if (!password.equals("-")) {
            Window w = window("Re-Enter user name and password.");
            System.out.println("asked again for the credentials");
            List<Component> fields = new ArrayList<>();
            for (Component c : all(w, new ArrayList<>()))
                if (c instanceof JTextComponent)
                    fields.add(c);
            edt(() -> {
                ((JTextComponent) fields.get(0)).setText(user);
                ((JTextComponent) fields.get(1)).setText(password);
                ((AbstractButton) find(w, AbstractButton.class, "OK")).doClick();
            });
        }
        // the screens are built once the device is read
        boolean csm = dialog.equals("real");
        Device dev = waitFor(() -> csm ? com.cisco.nm.dice.pkgs.csmmgr.Descr.getInstance()._device
            : com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance()._device);
        waitFor(() -> dev.isConstructed());
        // as its user does, it waits for the population of the screens to end
        waitFor(() -> dev._dc.getPendingRequests() == null || dev._dc.getPendingRequests().length == 0);
        System.out.println("read the device");

        // csmmgr: the home screen's Real Servers link shows each real's admin status
        if (csm) {
            Window f = window("Real Servers");
            LinkLabel link = (LinkLabel) find(f, LinkLabel.class, "Real Servers");
            edt(() -> link.mouseClicked(new MouseEvent(link, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
            int reals = ((RealServerModel) dev.getModel(RealServerModel.class)).getRealServerNames().length;
            JTable t = waitFor(() -> {
                for (Component c : all(f, new ArrayList<>()))
                    if (c instanceof JTable && c.isShowing() && ((JTable) c).getRowCount() == reals
                        && "Admin Status".equals(((JTable) c).getColumnName(((JTable) c).getColumnCount() - 1)))
                        return (JTable) c;
                return null;
            });
            for (int r = 0; r < reals; r++)
                System.out.println("real: " + t.getValueAt(r, 0) + " " + t.getValueAt(r, t.getColumnCount() - 1));
        }

        // the edit dialog of a real server (csmmgr) or a service (cssmgr), as its screen opens it
        new Thread(() -> {
            if (csm) {
                RealServerModel rs = (RealServerModel) dev.getModel(RealServerModel.class);
                new RealServerDlg(dev, rs, rs.getRealServer("WEB1").cloneRealServer(), true).open();
            } else {
                ServiceController sc = (ServiceController) dev.getModel(ServiceController.class);
                new ServiceDlg(sc, (KeepaliveController) dev.getModel(KeepaliveController.class), sc.getService("web3")).open();
            }
        }).start();
        Window w = window(oldText);
        edt(() -> {
            for (Component c : all(w, new ArrayList<>()))
                if (c instanceof JTextComponent && oldText.equals(text(c)))
                    ((JTextComponent) c).setText(newText);
            ((AbstractButton) find(w, AbstractButton.class, "OK")).doClick();
        });
        waitFor(() -> !w.isShowing());
        System.out.println("changed " + oldText + " to " + newText);

        // the delivery preview lists the commands; Deliver sends them
        new Thread(() -> DeliveryDialog.showDeliveryDlg(dev, dev._uc.getMainFrame().getEngineIf())).start();
        Window d = window("Deliver");
        Thread.sleep(500);
        for (Component c : all(d, new ArrayList<>()))
            if (c instanceof JTextComponent || c instanceof JLabel)
                if (text(c) != null && !text(c).isEmpty())
                    System.out.println("preview: " + text(c).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        if (!shot.equals("-"))
            ImageIO.write(new Robot().createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize())), "png", new File(shot));
        edt(() -> ((AbstractButton) find(d, AbstractButton.class, "Deliver")).doClick());
        // a delivery with messages or errors ends with its status, and Continue; then the
        // configuration is read again
        String refresh = "Refreshing...";
        boolean refreshing = false;
        for (int i = 0; i < 1200; i++) {
            List<Component> shown = new ArrayList<>();
            for (Window x : Window.getWindows())
                if (x.isShowing())
                    all(x, shown);
            AbstractButton cont = null;
            boolean refreshShown = false;
            for (Component c : shown) {
                if (c instanceof AbstractButton && "Continue".equals(text(c)))
                    cont = (AbstractButton) c;
                if (text(c) != null && text(c).startsWith("Delivery"))
                    System.out.println("status: " + text(c));
                refreshShown |= refresh.equals(text(c));
            }
            if (cont != null) {
                AbstractButton b = cont;
                edt(() -> b.doClick());
            }
            refreshing |= refreshShown;
            if (refreshing && !refreshShown)
                break;
            Thread.sleep(50);
        }
        System.out.println("delivered");
    }
}
