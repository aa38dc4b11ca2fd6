package com.cisco.nm.dcm.app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The server started as the README starts it (MariaDB on localhost:3306, a fresh ime.home) and its
 * telnet CLI on cs.telnet.port 2300. No licence is installed, so every login is refused; the CLI
 * commands run in sessions that LoggedInServer begins behind the login.
 */
public class ServerStartTest {

    private File home;
    private Process server;
    private final StringBuffer log = new StringBuffer();

    @Before
    public void installDatabases() throws Exception {
        home = Files.createTempDirectory("anm").toFile();
        new File(home, "etc").mkdirs();
        assertEquals(0, java("com.cisco.nm.dcm.cs.framework.db.Installer", "-i").waitFor());
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.destroyForcibly().waitFor();
        }
    }

    @Test(timeout = 240000)
    public void startRefusesLoginsAndRestartsOnTheSavedObjects() throws Exception {
        start("com.cisco.nm.dcm.app.bootstrap.Main", "ANM start completed");
        assertTrue(log.toString(), log.indexOf("Startup-Mode=Initial Startup") >= 0);
        try (Cli cli = new Cli()) {
            cli.until("login: ");
            cli.send("admin", "Password: ");
            assertTrue(cli.send("admin", "login: ").contains("Login failure."));
            cli.send("admin", "Password: ");
            assertTrue(cli.send("wrong-password", "login: ").contains("Login failure."));
        }
        assertTrue(log.toString(), log.indexOf("ANM license is not installed, user can't login.") >= 0);

        server.destroyForcibly().waitFor();
        log.setLength(0);
        start("com.cisco.nm.dcm.app.bootstrap.Main", "ANM start completed");
        assertTrue(log.toString(), log.indexOf("DCM normal restarting") >= 0);
        try (Cli cli = new Cli()) {
            cli.until("login: ");
        }
    }

    @Test(timeout = 240000)
    public void cliShowsTheObjectsCreatesAUserExportsAndDebugs() throws Exception {
        start(LoggedInServer.class.getName(), "sessions behind the login");
        try (Cli cli = new Cli(); Cli second = new Cli()) {
            cli.until(">");
            assertTrue(cli.send("ls", ">").matches("(?s).*\\bapp\\b.*\\bdevice\\b.*\\bdcm\\b.*"));
            cli.send("cd /dcm", ">");
            assertTrue(cli.send("show config", ">").matches("(?s).*build.version +1\\.0\\.0.*"));
            cli.send("cd /device", ">");
            assertTrue(cli.send("ls", ">").contains("discovery"));
            cli.send("cd /dcm/org/Default/user", ">");
            assertTrue(cli.send("ls", ">").contains("admin"));
            cli.send("create user bob", ">");
            cli.send("cd bob", ">");
            cli.send("configure", ">");
            cli.send("full-name Bob", ">");
            cli.send("exit", ">");
            assertTrue(cli.send("copy configuration bob", ">").contains("Saving configuration to \"bob.cfg\"."));
            String export = new String(Files.readAllBytes(new File(home, "bob.cfg").toPath()), StandardCharsets.UTF_8);
            assertTrue(export, export.contains("full-name Bob"));
            cli.send("logging debug", ">");
            assertTrue(cli.send("show logging", ">").matches("(?s).*logging +DEBUG.*"));
            assertTrue(cli.send("dump buffer-list", ">").contains("cli"));
            cli.send("enable user admin", "Password: ");
            assertTrue(cli.send("wrong-password", ">").contains("Login failure."));
            cli.send("cd /dcm/sys/threshold", ">");
            cli.send("configure", ">");
            cli.send("thresholdgroup disk emails a@example.com b@example.com", ">");
            cli.send("exit", ">");
            String config = cli.send("show config", ") --");
            while (!config.endsWith("(END) --"))
                config += cli.type(" ", ") --");
            cli.type(" ", ">");
            String[] lines = config.split("\r?\n");
            int a = 0;
            while (a < lines.length - 1 && !lines[a].contains("a@example.com"))
                a++;
            assertEquals(config, lines[a].indexOf("a@example.com"), lines[a + 1].indexOf("b@example.com"));

            second.until(">");
            second.send("cd /dcm/org/Default/user", ">");
            assertTrue(second.send("ls", ">").contains("bob"));
            second.send("cd /dcm/sw/sessionmgr", ">");
            String sessions = second.send("show config", ">");
            assertTrue(sessions, sessions.contains("login-sessions (2)"));
            // a variable whose value names itself is substituted a bounded number of times
            cli.send("set self x$self", ">");
            cli.send("ls $self", ">");
            cli.send("logout", " ");
        }
    }

    @Test(timeout = 240000)
    public void eventViewerListsTheEventOfATrap() throws Exception {
        start(LoggedInServer.class.getName(), "sessions behind the login");
        try (Cli cli = new Cli()) {
            cli.until(">");
            cli.send("cd /dcm/sw/erl", ">");
            cli.send("configure", ">");
            cli.send("snmpv2-ipaddr 127.0.0.1", ">");
            cli.send("snmpv2-community public", ">");
            cli.send("exit", ">");
            cli.send("start", ">");

            PDU trap = new PDU();
            trap.setType(PDU.TRAP);
            trap.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(0)));
            trap.add(new VariableBinding(SnmpConstants.snmpTrapOID, SnmpConstants.linkDown));
            CommunityTarget target = new CommunityTarget(GenericAddress.parse("udp:127.0.0.1/10162"), new OctetString("public"));
            target.setVersion(SnmpConstants.version2c);
            Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
            snmp.send(trap, target);
            snmp.close();

            File[] events = {};
            for (long end = System.currentTimeMillis() + 60000; events.length == 0 && System.currentTimeMillis() < end; Thread.sleep(100)) {
                File[] days = new File(home, "var/log/ems").listFiles();
                events = days == null || days.length == 0 ? events : new File(days[0], "log").listFiles();
                events = events == null ? new File[0] : events;
            }
            assertEquals(1, events.length);
            cli.send("cd /dcm/sw/report", ">");
            cli.send("show msg-files", events[0].getName() + "\t");
            String event = cli.send("show msg-file " + events[0], "127.0.0.1");
            assertTrue(event, event.contains("LOG; INFO; ." + SnmpConstants.linkDown));
        }
    }

    /** Starts a main class of the build in ime.home and waits for the line that tells it is up. */
    private void start(String mainClass, String upLine) throws Exception {
        server = java(mainClass);
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        for (String line = out.readLine(); line == null || !line.contains(upLine); line = out.readLine()) {
            assertTrue("the server stopped: " + log, line != null);
            log.append(line).append('\n');
        }
        new Thread(() -> out.lines().forEach(line -> log.append(line).append('\n'))).start();
    }

    private Process java(String mainClass, String... args) throws Exception {
        String[] cmd = {System.getProperty("java.home") + "/bin/java", "-Dime.home.dir=" + home,
            "-Dime.var.lib=" + home, "-cp", System.getProperty("java.class.path"), mainClass};
        String[] all = new String[cmd.length + args.length];
        System.arraycopy(cmd, 0, all, 0, cmd.length);
        System.arraycopy(args, 0, all, cmd.length, args.length);
        return new ProcessBuilder(all).directory(home).redirectErrorStream(true).start();
    }

    /** A telnet session on cs.telnet.port that refuses the server's option offers. */
    static class Cli implements AutoCloseable {
        private final Socket socket;
        private final InputStream in;
        private final OutputStream out;

        Cli() throws Exception {
            socket = new Socket("127.0.0.1", 2300);
            in = socket.getInputStream();
            out = socket.getOutputStream();
        }

        String send(String line, String... until) throws Exception {
            return type(line + "\r\n", until);
        }

        /** Types keys without a line end (a pager's space) and reads as until does. */
        String type(String keys, String... until) throws Exception {
            out.write(keys.getBytes(StandardCharsets.ISO_8859_1));
            return until(until);
        }

        /** What the server writes up to and with the first of the given texts that ends it. */
        String until(String... texts) throws Exception {
            ByteArrayOutputStream seen = new ByteArrayOutputStream();
            while (java.util.Arrays.stream(texts).noneMatch(seen.toString("ISO-8859-1")::endsWith)) {
                int b = in.read();
                assertTrue("the session ended: " + seen, b >= 0);
                if (b == 255) {
                    int verb = in.read();
                    if (verb == 251 || verb == 253) {
                        out.write(new byte[] {(byte) 255, (byte) (verb == 253 ? 252 : 254), (byte) in.read()});
                    } else if (verb == 252 || verb == 254) {
                        in.read();
                    }
                } else {
                    seen.write(b);
                }
            }
            return seen.toString("ISO-8859-1");
        }

        public void close() throws Exception {
            socket.close();
        }
    }
}
