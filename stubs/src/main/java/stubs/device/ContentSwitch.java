/*
 * Stand-in for two devices that cannot be had here: a content switch (CSS) and a Catalyst switch
 * with a content-switching module (CSM) in slot 5. It extends stubs.device.CliDevice, the one
 * stand-in device, with what these devices hold and answer: a configuration, shown by "show
 * running-config" and changed by configuration commands, the module's reals and virtual servers
 * as the configuration makes them, and the fixed answers of the show commands the device
 * managers read (its inventory, version, files), from /stubs/device/<kind>.txt. See README.md,
 * "DICE device-interface engine".
 */
package stubs.device;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class ContentSwitch {
    /** One line of the configuration, with the lines of the mode it enters. */
    static class Line {
        String text;
        final List<Line> children = new ArrayList<>();

        Line(String text) {
            this.text = text;
        }
    }

    /** Commands of which a mode holds several lines: a new line never replaces another. */
    static final Set<String> REPEATED = new HashSet<>(Arrays.asList("add", "remove", "match", "insert",
        "expect", "route", "alias", "static", "header", "client", "credentials", "script", "slb-policy",
        "natpool", "ip route", "restrict", "ftp-record", "real name"));
    /** Commands that hold one value, of one word or more: a new line replaces the old one. */
    static final Set<String> SINGLE = new HashSet<>(Arrays.asList("location", "description", "weight",
        "maxconns", "minconns", "inservice", "gateway", "address", "virtual", "predictor", "failaction",
        "port", "protocol", "type", "priority", "failover", "heartbeat-time", "interval", "retries", "failed",
        "open", "receive", "request", "idle", "pending", "persistent", "redirect-string", "domain",
        "balance", "redirect", "application", "billing-info", "email-address", "hostname"));

    final CliDevice device;
    final Line config = new Line(null);
    final Map<String, String> answers = new LinkedHashMap<>();
    final Map<CliDevice.Conversation, List<Object[]>> modes = new WeakHashMap<>();
    final String slot;

    /** Makes device a content switch ("css") or a switch with a module ("csm"). */
    public ContentSwitch(CliDevice device, String kind) throws IOException {
        this.device = device;
        InputStream in = ContentSwitch.class.getResourceAsStream("/stubs/device/" + kind + ".txt");
        if (in == null)
            throw new IOException("no device " + kind);
        String section = null;
        StringBuilder text = new StringBuilder();
        BufferedReader rdr = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String l; (l = rdr.readLine()) != null;) {
            if (l.startsWith("@@ ")) {
                if (section != null)
                    answers.put(section, text.toString());
                section = l.substring(3).trim();
                text.setLength(0);
            } else
                text.append(l).append("\r\n");
        }
        answers.put(section, text.toString());
        List<Object[]> stack = new ArrayList<>();
        for (String l : answers.remove("running-config").split("\r\n"))
            apply(stack, l, true);
        slot = answers.containsKey("slot") ? answers.remove("slot").trim() : "5";
        device.hostname = answers.containsKey("hostname") ? answers.remove("hostname").trim() : device.hostname;
        device.version = answers.getOrDefault("show version", device.version);
        for (Map.Entry<String, String> e : answers.entrySet()) {
            final String out = e.getValue();
            device.command(CliDevice.Mode.USER, e.getKey().toLowerCase(), (c, a) -> c.print(out));
        }
        device.command(CliDevice.Mode.ENABLE, "show running-config", (c, a) -> c.print(runningConfig()));
        device.command(CliDevice.Mode.ENABLE, "write memory", (c, a) -> c.print("Building configuration...\r\n[OK]\r\n"));
        device.command(CliDevice.Mode.ENABLE, "show module contentswitchingmodule", (c, a) -> c.print(module(a)));
        // the modes are those of the lines' indentation: "exit" and "end" leave them all
        for (String leave : new String[] {"exit", "end"})
            device.command(CliDevice.Mode.CONFIG, leave, (c, a) -> {
                stack(c).clear();
                c.mode = CliDevice.Mode.ENABLE;
            });
        device.otherwise(CliDevice.Mode.CONFIG, (c, line) -> apply(stack(c), line, false));
    }

    List<Object[]> stack(CliDevice.Conversation c) {
        synchronized (modes) {
            return modes.computeIfAbsent(c, k -> new ArrayList<>());
        }
    }

    /**
     * A configuration line, in the form of a configuration file: a line indented deeper than the
     * one before it is a command of that line's mode, one indented as much or less leaves the
     * modes down to its level, and a "!" at the left margin leaves every mode ("exit" and "end"
     * leave the configuration).
     * A command already there is entered again; one that sets what another line sets takes its
     * place; "no ..." takes the lines it names away (or is kept, when the configuration is read).
     */
    synchronized void apply(List<Object[]> stack, String raw, boolean loading) {
        int indent = 0;
        while (indent < raw.length() && raw.charAt(indent) == ' ')
            indent++;
        String text = raw.trim().replaceAll("\\s+", " ");
        if (text.startsWith("!") && indent == 0)
            stack.clear();
        if (text.isEmpty() || text.startsWith("!") || (loading && text.equals("end")))
            return;
        while (!stack.isEmpty() && (int) stack.get(stack.size() - 1)[0] >= indent)
            stack.remove(stack.size() - 1);
        Line parent = stack.isEmpty() ? config : (Line) stack.get(stack.size() - 1)[1];
        if (!loading && text.startsWith("no ")) {
            String what = text.substring(3);
            parent.children.removeIf(l -> (l.text + " ").startsWith(what + " "));
            return;
        }
        Line line = null;
        for (Line l : parent.children)
            if (l.text.equals(text))
                line = l;
        for (Line l : parent.children)
            if (line == null && sameSetting(l.text, text))
                (line = l).text = text;
        if (line == null)
            parent.children.add(line = new Line(text));
        stack.add(new Object[] {indent, line});
    }

    static boolean sameSetting(String a, String b) {
        String[] wa = a.split(" "), wb = b.split(" ");
        if (!wa[0].equals(wb[0]) || REPEATED.contains(wa[0]) || (wa.length > 1 && REPEATED.contains(wa[0] + " " + wa[1])))
            return false;
        if (SINGLE.contains(wa[0]) || (wa.length == 1 && wb.length == 1))
            return true;
        return wa.length > 1 && wb.length > 1 && wa[1].equals(wb[1]);
    }

    public synchronized String runningConfig() {
        StringBuilder sb = new StringBuilder();
        for (Line l : config.children) {
            print(sb, l, "");
            sb.append("!\r\n");
        }
        String body = sb.toString();
        return "Building configuration...\r\n\r\nCurrent configuration : " + body.length() + " bytes\r\n!\r\n"
            + body + "end\r\n";
    }

    private static void print(StringBuilder sb, Line l, String indent) {
        sb.append(indent).append(l.text).append("\r\n");
        for (Line c : l.children)
            print(sb, c, indent + " ");
    }

    /**
     * "show module ContentSwitchingModule <slot> ...": the reals of the server farms and the
     * virtual servers, as the configuration makes them, or the fixed answer.
     */
    synchronized String module(String args) {
        String[] a = args.split(" ");
        String what = a.length > 1 ? a[1] : "";
        Line csm = null;
        for (Line l : config.children)
            if (l.text.equals("module ContentSwitchingModule " + (a.length > 0 ? a[0] : "")))
                csm = l;
        StringBuilder sb = new StringBuilder();
        if (csm != null && what.startsWith("real")) {
            sb.append(String.format("%-20s  %-16s  %-7s  %-14s  %s\r\n", "real", "server farm", "weight", "state", "conns/hits"));
            sb.append("-------------------------------------------------------------------------\r\n");
            for (Line farm : csm.children)
                if (farm.text.startsWith("serverfarm "))
                    for (Line real : farm.children)
                        if (real.text.startsWith("real ")) {
                            String[] w = real.text.split(" ");
                            String name = w[1].equals("name") ? w[2] : w[1];
                            String weight = "8", state = "OUTOFSERVICE";
                            for (Line s : real.children) {
                                if (s.text.startsWith("weight "))
                                    weight = s.text.substring(7);
                                if (s.text.startsWith("inservice"))
                                    state = "OPERATIONAL";
                            }
                            sb.append(String.format("%-20s  %-16s  %-7s  %-14s  %s\r\n", name, farm.text.substring(11), weight, state, "0"));
                        }
            return sb.toString();
        }
        if (csm != null && what.startsWith("vserver")) {
            sb.append(String.format("%-15s %-5s %-5s %-22s %-5s %-13s %s\r\n", "vserver", "type", "prot", "virtual", "vlan", "state", "conns"));
            sb.append("---------------------------------------------------------------------------\r\n");
            for (Line vs : csm.children)
                if (vs.text.startsWith("vserver ")) {
                    String prot = "any", virtual = "", vlan = "ALL", state = "OUTOFSERVICE";
                    for (Line s : vs.children) {
                        String[] w = s.text.split(" ");
                        if (w[0].equals("virtual") && w.length > 1) {
                            virtual = w[1] + (w.length > 3 ? ":" + w[w.length - 1] : "");
                            prot = w.length > 2 ? w[w.length > 3 ? w.length - 2 : 2] : "any";
                        }
                        if (w[0].equals("vlan") && w.length > 1)
                            vlan = w[1];
                        if (w[0].equals("inservice"))
                            state = "OPERATIONAL";
                    }
                    sb.append(String.format("%-15s %-5s %-5s %-22s %-5s %-13s %s\r\n", vs.text.substring(8), "SLB", prot, virtual, vlan, state, "0"));
                }
            return sb.toString();
        }
        if (csm != null && what.startsWith("variable")) {
            sb.append("variable                         value\r\n");
            sb.append("----------------------------------------------------------------\r\n");
            for (Line v : csm.children)
                if (v.text.startsWith("variable ")) {
                    String[] w = v.text.split(" ", 3);
                    sb.append(String.format("%-32s %s\r\n", w[1], w.length > 2 ? w[2] : ""));
                }
            return sb.toString();
        }
        String fixed = answers.get("show module ContentSwitchingModule " + args.trim().toLowerCase());
        return fixed != null ? fixed : csm == null ? "% Module " + (a.length > 0 ? a[0] : "") + " is not a content switching module\r\n" : "";
    }

    /**
     * java stubs.device.ContentSwitch (css|csm) [-port N] [-user U] [-password P] [-enable E]
     * Serves the device's telnet on 127.0.0.1, port 23 unless -port says.
     */
    public static void main(String[] args) throws Exception {
        CliDevice device = new CliDevice();
        int port = 23;
        for (int i = 1; i < args.length; i++) {
            switch (args[i]) {
                case "-port": port = Integer.parseInt(args[++i]); break;
                case "-user": device.username = args[++i]; break;
                case "-password": device.password = args[++i]; break;
                case "-enable": device.enablePassword = args[++i]; break;
                default: throw new IllegalArgumentException("unknown argument " + args[i]);
            }
        }
        new ContentSwitch(device, args.length > 0 ? args[0] : "csm");
        device.serve(java.net.InetAddress.getByName("127.0.0.1"), port);
        System.out.println("stand-in " + (args.length > 0 ? args[0] : "csm") + " telnet on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
