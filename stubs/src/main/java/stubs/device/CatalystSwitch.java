/*
 * Stand-in for a Catalyst 6500 switch, which cannot be had here: stubs.device.ContentSwitch (the
 * one stand-in device, CliDevice, with a configuration) of kind "c6k", from
 * /stubs/device/c6k.txt, in VTP transparent mode, so that its VLANs stand in its configuration.
 * "show vlan" is made from the configuration's "vlan" lines and the ports' access VLANs, and
 * "exit" leaves one configuration mode at a time. With -lbmodule (addLoadBalancerModule) it has a
 * load-balancer module in slot 4. See README.md, "DICE device packages".
 */
package stubs.device;

import java.io.IOException;
import java.util.List;
import java.util.TreeMap;

public class CatalystSwitch {
    final ContentSwitch config;

    public CatalystSwitch(CliDevice device) throws IOException {
        config = new ContentSwitch(device, "c6k");
        device.command(CliDevice.Mode.USER, "show vlan", (c, a) -> c.print(a.isEmpty() ? vlans() : c6kAnswer(a)));
        device.command(CliDevice.Mode.CONFIG, "exit", (c, a) -> {
            List<Object[]> stack = config.stack(c);
            if (stack.isEmpty())
                c.mode = CliDevice.Mode.ENABLE;
            stack.clear();
        });
    }

    /** Puts a load-balancer module (ACE10-6500-K9, serial number SAD00000004) in slot 4. */
    public void addLoadBalancerModule() {
        String out = config.answers.get("show module")
            .replaceFirst("\r\n\r\nMod MAC", "\r\n  4    1  Application Control Engine Module      ACE10-6500-K9      SAD00000004$0")
            .replaceFirst("\r\n\r\nMod Sub-Module", "\r\n  4  0014.a8ff.0010 to 0014.a8ff.0017   1.2   8.7(0.22)ACE 3.0(0)A1(6. Ok$0");
        config.answers.put("show module", out);
        config.device.command(CliDevice.Mode.USER, "show module", (c, a) -> c.print(out));
    }

    public String runningConfig() {
        return config.runningConfig();
    }

    private String c6kAnswer(String args) {
        String fixed = config.answers.get("show vlan " + args.trim().toLowerCase());
        return fixed != null ? fixed : "% Invalid input detected at '^' marker.\r\n\r\n";
    }

    /** "show vlan": each VLAN of the configuration (and the default 1) with its name and ports. */
    String vlans() {
        TreeMap<Integer, String[]> vlans = new TreeMap<>();
        vlans.put(1, new String[] {"default", ""});
        synchronized (config) {
            for (ContentSwitch.Line l : config.config.children) {
                String[] w = l.text.split(" ");
                if (w[0].equals("vlan") && w.length == 2 && w[1].matches("[0-9,-]+"))
                    for (String part : w[1].split(",")) {
                        String[] r = part.split("-");
                        for (int n = Integer.parseInt(r[0]); n <= Integer.parseInt(r[r.length - 1]); n++) {
                            String name = String.format("VLAN%04d", n);
                            for (ContentSwitch.Line s : l.children)
                                if (s.text.startsWith("name "))
                                    name = s.text.substring(5);
                            vlans.put(n, new String[] {name, ""});
                        }
                    }
            }
            for (ContentSwitch.Line l : config.config.children)
                if (l.text.startsWith("interface ")) {
                    boolean access = false;
                    int vlan = 1;
                    for (ContentSwitch.Line s : l.children) {
                        access |= s.text.equals("switchport mode access");
                        if (s.text.startsWith("switchport access vlan "))
                            vlan = Integer.parseInt(s.text.substring(23).trim());
                    }
                    String[] v = vlans.get(vlan);
                    if (access && v != null)
                        v[1] += (v[1].isEmpty() ? "" : ", ") + shortName(l.text.substring(10));
                }
        }
        StringBuilder sb = new StringBuilder("\r\nVLAN Name                             Status    Ports\r\n"
            + "---- -------------------------------- --------- -------------------------------\r\n");
        for (Integer n : vlans.keySet())
            sb.append(String.format("%-4d %-32s %-9s %s\r\n", n, vlans.get(n)[0], "active", vlans.get(n)[1]));
        sb.append("\r\nVLAN Type  SAID       MTU   Parent RingNo BridgeNo Stp  BrdgMode Trans1 Trans2\r\n"
            + "---- ----- ---------- ----- ------ ------ -------- ---- -------- ------ ------\r\n");
        for (Integer n : vlans.keySet())
            sb.append(String.format("%-4d enet  %-10d 1500  -      -      -        -    -        0      0\r\n", n, 100000 + n));
        return sb.append("\r\n").toString();
    }

    private static String shortName(String ifName) {
        return ifName.replaceFirst("^GigabitEthernet", "Gi").replaceFirst("^FastEthernet", "Fa")
            .replaceFirst("^TenGigabitEthernet", "Te");
    }

    /**
     * java stubs.device.CatalystSwitch [-port N] [-user U] [-password P] [-enable E] [-lbmodule]
     * Serves the switch's telnet on 127.0.0.1, port 23 unless -port says.
     */
    public static void main(String[] args) throws Exception {
        CliDevice device = new CliDevice();
        int port = 23;
        boolean lbModule = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "-port": port = Integer.parseInt(args[++i]); break;
                case "-user": device.username = args[++i]; break;
                case "-password": device.password = args[++i]; break;
                case "-enable": device.enablePassword = args[++i]; break;
                case "-lbmodule": lbModule = true; break;
                default: throw new IllegalArgumentException("unknown argument " + args[i]);
            }
        }
        CatalystSwitch c6k = new CatalystSwitch(device);
        if (lbModule)
            c6k.addLoadBalancerModule();
        device.serve(java.net.InetAddress.getByName("127.0.0.1"), port);
        System.out.println("stand-in c6k switch telnet on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
