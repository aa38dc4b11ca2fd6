/*
 * Stand-in for the load-balancer service module of a c6k switch (its command line and its
 * configuration), which cannot be had here. It adds to the one stand-in device, CliDevice, the
 * module's configuration commands (real servers, server farms, probes, sticky groups, contexts,
 * class and policy maps, interfaces) and "show running-config", keeping one configuration per
 * context, and "show probe", which probes the real servers of the farms that use a probe; XmlAgent
 * serves the same module over HTTP. Addresses are checked, so a bad one is refused, and so is a
 * server farm's real server that the context does not have. See README.md, "Stand-ins".
 */
package stubs.device;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class LoadBalancerModule {

    /** Configuration lines that open a block at the top of a context, and inside such blocks. */
    static final List<String> TOP_BLOCKS = List.of("rserver", "serverfarm", "probe", "sticky",
        "context", "class-map", "policy-map", "parameter-map", "interface", "action-list");
    static final Map<String, List<String>> INNER_BLOCKS = Map.of("serverfarm", List.of("rserver"),
        "policy-map", List.of("class"));
    /** The first words of the configuration commands the module takes. */
    static final List<String> KEYWORDS = List.of("rserver", "serverfarm", "probe", "sticky", "context",
        "class-map", "policy-map", "parameter-map", "interface", "action-list", "ip", "address",
        "description", "inservice", "predictor", "port", "interval", "timeout", "expect", "request",
        "weight", "class", "match", "loadbalance", "service-policy", "access-list", "access-group",
        "allocate-interface", "no", "vlan", "host", "cookie", "replicate");

    /** A line of configuration with the block it opens. */
    static class Line {
        final String text;
        final List<Line> body = new ArrayList<>();
        Line(String text) { this.text = text; }
    }

    /** Where a session stands: its context and the blocks it has entered. */
    public class Session {
        String context = "Admin";
        final List<Line> open = new ArrayList<>();

        /** Applies one configuration line; null when taken, else why it is refused. */
        public String configure(String line) {
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("exit")) {
                if (!open.isEmpty())
                    open.remove(open.size() - 1);
                return null;
            }
            String bad = check(w);
            if (bad != null)
                return bad;
            if (w[0].equals("rserver") && w.length > 1 && !open.isEmpty()
                    && open.get(open.size() - 1).text.startsWith("serverfarm ")
                    && config(context).stream().noneMatch(l -> l.text.startsWith("rserver ") && l.text.endsWith(" " + w[1])))
                return "% Real server " + w[1] + " does not exist\n";
            List<Line> body = open.isEmpty() ? config(context) : open.get(open.size() - 1).body;
            if (w[0].equals("no") && w.length > 1) {
                String rest = line.trim().substring(3).trim();
                body.removeIf(l -> l.text.equals(rest) || l.text.startsWith(rest + " ")
                    || (l.text.startsWith(w[1] + " ") && l.text.endsWith(" " + w[w.length - 1])));
                if (open.isEmpty() && w[1].equals("context"))
                    contexts.remove(w[w.length - 1]);
                return null;
            }
            String text = String.join(" ", w);
            Line found = null;
            for (Line l : body)
                if (l.text.equals(text))
                    found = l;
            if (found == null) {
                found = new Line(text);
                body.add(found);
            }
            List<String> openers = open.isEmpty() ? TOP_BLOCKS
                : INNER_BLOCKS.getOrDefault(open.get(open.size() - 1).text.split(" ")[0], List.of());
            if (openers.contains(w[0])) {
                open.add(found);
                if (open.size() == 1 && w[0].equals("context"))
                    config(w[w.length - 1]);
            }
            return null;
        }

        /** Runs an exec command; its output. */
        public String exec(String line) {
            String[] w = line.trim().split("\\s+");
            if ("show".startsWith(w[0]) && w.length > 1 && "running-config".startsWith(w[1]))
                return runningConfig(context);
            if ("show".startsWith(w[0]) && w.length > 1 && "probe".startsWith(w[1]) && w[1].length() >= 2)
                return showProbe(context);
            if ("show".startsWith(w[0]) && w.length > 1 && "version".startsWith(w[1]))
                return device.version.replace("\r\n", "\n");
            if (w[0].equals("changeto") && w.length == 2) {
                if (!contexts.containsKey(w[1]))
                    return "% Context " + w[1] + " does not exist\n";
                context = w[1];
                return "";
            }
            return "% Invalid input detected at '^' marker.\n";
        }
    }

    final CliDevice device;
    final Map<String, List<Line>> contexts = new LinkedHashMap<>();
    private final Map<CliDevice.Conversation, Session> sessions = new WeakHashMap<>();

    /** Makes the device answer as the module. */
    public LoadBalancerModule(CliDevice device) {
        this.device = device;
        config("Admin");
        // as delivered here: the Admin context and one user context, Web, on VLAN 100, its interface
        Session admin = newSession();
        admin.configure("context Web");
        admin.configure("allocate-interface vlan 100");
        Session web = newSession();
        web.context = "Web";
        web.configure("interface vlan 100");
        web.configure("ip address 192.0.2.1 255.255.255.0");
        device.command(CliDevice.Mode.ENABLE, "show running-config",
            (c, a) -> c.print(session(c).exec("show running-config").replace("\n", "\r\n")));
        device.command(CliDevice.Mode.ENABLE, "changeto",
            (c, a) -> c.print(session(c).exec("changeto " + a).replace("\n", "\r\n")));
        for (String k : KEYWORDS)
            device.command(CliDevice.Mode.CONFIG, k, (c, a) -> {
                String refused = session(c).configure(k + " " + a);
                if (refused != null)
                    c.print(refused.replace("\n", "\r\n"));
            });
        device.command(CliDevice.Mode.CONFIG, "exit", (c, a) -> {
            Session s = session(c);
            if (s.open.isEmpty())
                c.mode = CliDevice.Mode.ENABLE;
            s.configure("exit");
        });
        device.command(CliDevice.Mode.CONFIG, "end", (c, a) -> {
            session(c).open.clear();
            c.mode = CliDevice.Mode.ENABLE;
        });
    }

    public Session newSession() {
        return new Session();
    }

    synchronized Session session(CliDevice.Conversation c) {
        return sessions.computeIfAbsent(c, k -> new Session());
    }

    synchronized List<Line> config(String context) {
        return contexts.computeIfAbsent(context, k -> new ArrayList<>());
    }

    /** A context's configuration as "show running-config" prints it, two spaces a level. */
    public synchronized String runningConfig(String context) {
        StringBuilder sb = new StringBuilder("Generating configuration....\n\n");
        print(sb, config(context), "");
        return sb.toString();
    }

    private static void print(StringBuilder sb, List<Line> lines, String indent) {
        for (Line l : lines) {
            sb.append(indent).append(l.text).append('\n');
            print(sb, l.body, indent + "  ");
        }
    }

    /**
     * "show probe": each probe of the context with the real servers of the server farms that use
     * it, each probed once more now by a TCP connection to the probe's port (else the real
     * server's port in the farm, else 80), with the counts of probes, failures and passes so far.
     */
    synchronized String showProbe(String context) {
        List<Line> config = config(context);
        Map<String, String> addresses = new LinkedHashMap<>();
        for (Line rs : config)
            if (rs.text.startsWith("rserver "))
                for (Line l : rs.body)
                    if (l.text.startsWith("ip address "))
                        addresses.put(rs.text.substring(rs.text.lastIndexOf(' ') + 1), l.text.substring(11));
        StringBuilder sb = new StringBuilder();
        for (Line probe : config) {
            String[] w = probe.text.split(" ");
            if (!w[0].equals("probe"))
                continue;
            String name = w[w.length - 1], port = null;
            for (Line l : probe.body)
                if (l.text.startsWith("port "))
                    port = l.text.substring(5);
            sb.append(" probe       : ").append(name).append("\n type        : ").append(w[1].toUpperCase())
                .append("\n   port      : ").append(port == null ? "0" : port)
                .append("\n   probe association   probed-address  probes     failed     passed     health\n");
            for (Line farm : config) {
                if (!farm.text.startsWith("serverfarm ") || farm.body.stream().noneMatch(l -> l.text.equals("probe " + name)))
                    continue;
                String farmName = farm.text.substring(farm.text.lastIndexOf(' ') + 1);
                sb.append("   serverfarm  : ").append(farmName).append('\n');
                for (Line real : farm.body) {
                    String[] r = real.text.split(" ");
                    if (!r[0].equals("rserver"))
                        continue;
                    String address = addresses.get(r[1]);
                    boolean up = address != null && reachable(address,
                        Integer.parseInt(port != null ? port : r.length > 2 ? r[2] : "80"));
                    int[] counts = probeCounts.computeIfAbsent(context + "/" + name + "/" + farmName + "/" + real.text,
                        k -> new int[3]);
                    counts[0]++;
                    counts[up ? 2 : 1]++;
                    sb.append("     real      : ").append(r[1]).append(r.length > 2 ? "[" + r[2] + "]" : "")
                        .append("\n                       ").append(address).append("  ").append(counts[0]).append("  ")
                        .append(counts[1]).append("  ").append(counts[2]).append("  ").append(up ? "SUCCESS" : "FAILED")
                        .append('\n');
                }
            }
        }
        return sb.toString();
    }

    private final Map<String, int[]> probeCounts = new LinkedHashMap<>();

    private static boolean reachable(String address, int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, port), 1000);
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    /** Why a line's values are refused: an address that is no IPv4 address, a port out of range. */
    static String check(String[] w) {
        for (int i = 0; i + 1 < w.length; i++) {
            if (w[i].equals("address") && !w[i + 1].matches("(25[0-5]|2[0-4]\\d|1?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|1?\\d?\\d)){3}"))
                return "% Invalid IP address " + w[i + 1] + "\n";
            if (w[i].equals("port") && !(w[i + 1].matches("\\d{1,5}") && Integer.parseInt(w[i + 1]) >= 1
                    && Integer.parseInt(w[i + 1]) <= 65535))
                return "% Invalid port " + w[i + 1] + "\n";
        }
        return null;
    }
}
