package com.cisco.nm.lib.snmp;

import java.io.File;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;

/**
 * Debian's snmpd on a loopback port, with a configuration of its own: community public (read),
 * private (read-write) and the v3 user v3user (SHA, authpass123; DES, privpass123).
 */
public class Snmpd {
    public final int port;
    public final File dir;
    private final Process process;

    public Snmpd(int port) throws Exception {
        this(port, "");
    }

    /** With more lines of snmpd.conf, e.g. override lines that fix a variable's value. */
    public Snmpd(int port, String conf) throws Exception {
        this.port = port;
        dir = Files.createTempDirectory("snmpd").toFile();
        new File(dir, "var").mkdir();
        Files.writeString(new File(dir, "snmpd.conf").toPath(),
            "agentAddress udp:127.0.0.1:" + port + "\n"
            + "rocommunity public 127.0.0.1\nrwcommunity private 127.0.0.1\n"
            + "rwuser v3user auth\nsysLocation lab\n"
            + "createUser v3user SHA \"authpass123\" DES \"privpass123\"\n" + conf);
        ProcessBuilder pb = new ProcessBuilder("/usr/sbin/snmpd", "-f", "-Lf", new File(dir, "log").getPath(),
            "-C", "-c", new File(dir, "snmpd.conf").getPath(), "-p", new File(dir, "pid").getPath());
        pb.environment().put("SNMP_PERSISTENT_DIR", new File(dir, "var").getPath());
        pb.environment().put("MIBS", "");
        process = pb.redirectErrorStream(true).redirectOutput(new File(dir, "out")).start();
        // Up once the agent logs its version, after it has opened its port.
        File log = new File(dir, "log");
        for (int i = 0; i < 100 && process.isAlive(); i++) {
            if (log.exists() && Files.readString(log.toPath()).contains("NET-SNMP version"))
                return;
            Thread.sleep(100);
        }
        throw new IllegalStateException("snmpd did not start: " + Files.readString(log.toPath()));
    }

    /** A free UDP port of the loopback. */
    public static int freePort() throws IOException {
        try (DatagramSocket s = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
            return s.getLocalPort();
        }
    }

    public void stop() {
        process.destroy();
    }
}
