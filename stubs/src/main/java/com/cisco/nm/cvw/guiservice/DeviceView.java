package com.cisco.nm.cvw.guiservice;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.DeviceDD;
import com.cisco.nm.cvw.cddbase.ct.ViewDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.lib.snmp.lib.SnmpMain;

import java.io.PrintStream;
import java.util.Properties;

/**
 * Stand-in for the device-view host program: its command line. It opens a device with a device
 * package, prints the chassis and its views, and shows a category of the chassis's configure or
 * monitor dialog as text, or in a window.
 *
 * <pre>
 * DeviceView HOST PORT READ WRITE [-package DESCRIPTOR] [-dialog config|monitor] [-category LABEL]
 *            [-set LABEL=VALUE] [-show]
 * </pre>
 * -set changes a property of the category and writes it to the device (Apply); -show opens the
 * dialog's window.
 */
public class DeviceView {

    public static void main(String[] args) throws Exception {
        String pkg = "com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor", dialog = null, category = null, set = null;
        boolean show = false;
        for (int i = 4; i < args.length; i++) {
            if (args[i].equals("-package"))
                pkg = args[++i];
            else if (args[i].equals("-dialog"))
                dialog = args[++i];
            else if (args[i].equals("-category"))
                category = args[++i];
            else if (args[i].equals("-set"))
                set = args[++i];
            else if (args[i].equals("-show"))
                show = true;
        }
        Properties p = new Properties();
        p.setProperty("snmp.defaultReqAgentPort", args[1]);
        SnmpMain.initializeSNMP(p);
        int status = 3;
        try {
            status = run(System.out, args[0], Integer.parseInt(args[1]), args[2], args[3], pkg, dialog, category, set, show);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.exit(status);
    }

    /** What main does, printed on out; the exit status. */
    public static int run(PrintStream out, String host, int port, String rd, String wr, String pkg, String dialog,
            String category, String set, boolean show) throws Exception {
        DeviceDD chassis = Device.open(host, port, rd, wr, pkg);
        if (chassis == null) {
            out.println("no chassis of the package for the device");
            return 1;
        }
        out.println("chassis " + chassis.getClass().getName());
        if (chassis._views == null) {
            out.println("not applicable: " + chassis.nonapplicableReason());
            return 2;
        }
        for (int i = 0; i < chassis._views.length; i++) {
            ViewDD v = chassis._views[i];
            if (v == null)
                continue;
            out.print("view " + v._name + ":");
            for (int c = 0; c < v._components.length; c++)
                if (v._components[c] != null)
                    out.print(" " + name(v._components[c]));
            out.println();
        }
        if (dialog == null)
            return 0;
        DialogDD d = dialog.equals("monitor") ? chassis.monitor() : chassis.dialog();
        out.println("dialog " + d.getClass().getName());
        for (int i = 0; i < d._categories.length; i++) {
            CategoryDD c = d._categories[i];
            if (category != null && !category.equals(c.title()))
                continue;
            out.println("category " + c.title());
            if (category == null)
                continue;
            GroupDD g = c.read();
            if (set != null) {
                int eq = set.indexOf('=');
                ((PropertyDD) g.element(set.substring(0, eq))).setText(set.substring(eq + 1));
                c.apply();
            }
            print(out, g, "  ");
        }
        if (show) {
            Device.openDialog(d, true);
            return 0;
        }
        return 0;
    }

    /** A component as the view shows it: its name, or its kind, or its class, and what a slot holds. */
    private static String name(ComponentDD c) {
        String s = c._name != null ? c._name : c._kind != null ? c._kind : c.getClass().getSimpleName();
        return c._subs.isEmpty() || !(c instanceof com.cisco.nm.cvw.cddbase.ct.SlotDD) ? s
            : s + "=" + ((ComponentDD) c._subs.elementAt(0))._kind;
    }

    private static void print(PrintStream out, GroupDD g, String indent) {
        for (int i = 0; g != null && i < g._elements.length; i++) {
            ElementDD e = g._elements[i];
            if (e instanceof PropertyDD) {
                PropertyDD p = (PropertyDD) e;
                out.println(indent + p._label + "=" + (p._error != null ? "? " + p._error : p.text()));
            } else if (e instanceof TableDD) {
                TableDD t = (TableDD) e;
                StringBuffer head = new StringBuffer(indent + "table");
                for (int c = 0; c < t._columns.length; c++)
                    head.append(c == 0 ? " " : " | ").append(t._columns[c]._label);
                out.println(head);
                for (int r = 0; r < t._rows.size(); r++)
                    out.println(indent + "  " + String.join(" | ", (String[]) t._rows.elementAt(r)));
            } else if (e instanceof GroupDD) {
                print(out, (GroupDD) e, indent);
            }
        }
    }
}
