package com.cisco.nm.pal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.workflow.main.XdePrograms;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.device.CliDevice;
import stubs.device.DeviceAgents;

/**
 * PALMain runs the demo package's showCommand action over the transports of its inventory, against
 * the stand-in device: over telnet and raw TCP, over the netty SSH-2 transport and JSch behind
 * Debian's sshd, over WSMA as an sshd subsystem, and once each with a login and an enable password
 * that the device refuses; its setHostname action in configuration mode over telnet; and its TL1 and NETCONF
 * actions against the device's agents.
 */
public class PALMainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private XdePrograms.Run showVersion(File home, String device) throws Exception {
        // The home stands for the user's too, so JSch's known_hosts is the test's own.
        return XdePrograms.run(Arrays.asList("-Dcom.cisco.nm.pal.PALHome=" + home, "-Duser.home=" + home),
            PALMain.class.getName(), device, "paldemo.showCommand", "show version");
    }

    /** The home, with the inventory's telnet, SSH and TL1 ports pointed at the given ones. */
    private File home(int telnetPort, int sshPort, int tl1Port) throws Exception {
        File home = XdePrograms.copyHome(folder.newFolder("home"));
        Path inventory = home.toPath().resolve("conf/inventory.properties");
        Files.writeString(inventory, Files.readString(inventory).replace("=2323", "=" + telnetPort).replace("=2222", "=" + sshPort)
            .replace("=3082", "=" + tl1Port));
        return home;
    }

    @Test
    public void showCommandOverTelnetAndRawTcp() throws Exception {
        try (ServerSocket device = new CliDevice().serve(InetAddress.getByName("127.0.0.1"), 0)) {
            File home = home(device.getLocalPort(), 0, 0);
            for (String transport : Arrays.asList("router", "raw")) {
                XdePrograms.Run run = showVersion(home, transport);
                assertEquals(transport + ": " + run.output, 0, run.exitCode);
                assertTrue(transport + ": " + run.output, run.output.contains("<cli>show version</cli>"));
                assertTrue(transport + ": " + run.output, run.output.contains("Processor board ID STANDIN01"));
                // the inventory defaults registry finds the inventory's management bean in JMX
                assertFalse(transport + ": " + run.output, run.output.contains("InstanceNotFoundException"));
            }
        }
    }

    @Test
    public void configurationRenamesTheDeviceAndLeavesConfigurationMode() throws Exception {
        CliDevice router = new CliDevice();
        try (ServerSocket device = router.serve(InetAddress.getByName("127.0.0.1"), 0)) {
            XdePrograms.Run run = XdePrograms.run(Collections.singletonList("-Dcom.cisco.nm.pal.PALHome=" + home(device.getLocalPort(), 0, 0)),
                PALMain.class.getName(), "router", "paldemo.setHostname", "Router2");
            assertEquals(run.output, 0, run.exitCode);
            assertTrue(run.output, run.output.contains("Router(config)#hostname Router2\nRouter2(config)#"));
            assertEquals("Router2", router.hostname);
        }
    }

    @Test
    public void refusedLoginFails() throws Exception {
        CliDevice refusing = new CliDevice();
        refusing.password = "another";
        try (ServerSocket device = refusing.serve(InetAddress.getByName("127.0.0.1"), 0)) {
            XdePrograms.Run run = showVersion(home(device.getLocalPort(), 0, 0), "router");
            assertEquals(run.output, 1, run.exitCode);
            assertTrue(run.output, run.output.contains("<code>HANDLER_ERROR</code>"));
        }
    }

    @Test
    public void refusedEnablePasswordFails() throws Exception {
        CliDevice refusing = new CliDevice();
        refusing.enablePassword = "another";
        try (ServerSocket device = refusing.serve(InetAddress.getByName("127.0.0.1"), 0)) {
            XdePrograms.Run run = showVersion(home(device.getLocalPort(), 0, 0), "router");
            assertEquals(run.output, 1, run.exitCode);
            assertTrue(run.output, run.output.contains("<handlerCode>ERROR_ENABLE_PASSWORD</handlerCode>"));
        }
    }

    @Test
    public void nonNumericPortFailsAsInventoryError() throws Exception {
        File home = home(0, 0, 0);
        Path inventory = home.toPath().resolve("conf/inventory.properties");
        Files.writeString(inventory, Files.readString(inventory).replace("router-CLI_PORT=0", "router-CLI_PORT=telnet"));
        XdePrograms.Run run = showVersion(home, "router");
        assertEquals(run.output, 1, run.exitCode);
        assertTrue(run.output, run.output.contains("Could not parse value for CLI_PORT:telnet"));
    }

    @Test
    public void showCommandOverSsh2AsyncAndJSch() throws Exception {
        Sshd sshd = new Sshd(Files.createTempDirectory("sshd").toFile());
        try {
            File home = home(0, sshd.port, 0);
            for (String device : Arrays.asList("ssh", "jsch")) {
                XdePrograms.Run run = showVersion(home, device);
                assertEquals(device + ": " + run.output, 0, run.exitCode);
                assertTrue(device + ": " + run.output, run.output.contains("Processor board ID STANDIN01"));
            }
            // JSch keeps the host's key in known_hosts and refuses the host once it shows another one
            Path knownHosts = home.toPath().resolve(".ssh/known_hosts");
            assertTrue(Files.readString(knownHosts).startsWith("[127.0.0.1]:" + sshd.port + " ecdsa-sha2-nistp256 "));
            File other = new File(folder.getRoot(), "other");
            new ProcessBuilder("ssh-keygen", "-q", "-t", "ecdsa", "-N", "", "-f", other.getPath()).start().waitFor();
            Files.writeString(knownHosts, "[127.0.0.1]:" + sshd.port + " " + Files.readString(Path.of(other + ".pub")));
            XdePrograms.Run changed = showVersion(home, "jsch");
            assertEquals(changed.output, 1, changed.exitCode);
            assertTrue(changed.output, changed.output.contains("HostKey has been changed"));
        } finally {
            sshd.stop();
        }
    }

    @Test
    public void tl1CommandInALoggedInSession() throws Exception {
        try (ServerSocket tl1 = DeviceAgents.serveTl1(new CliDevice(), InetAddress.getByName("127.0.0.1"), 0)) {
            XdePrograms.Run run = XdePrograms.run(Collections.singletonList("-Dcom.cisco.nm.pal.PALHome=" + home(0, 0, tl1.getLocalPort())),
                PALMain.class.getName(), "tl1", "paldemo.tl1Command", "RTRV-NETYPE:::7;");
            assertEquals(run.output, 0, run.exitCode);
            assertTrue(run.output, run.output.contains("M  7 COMPLD"));
            assertTrue(run.output, run.output.contains("   \"STANDIN,ROUTER,STANDIN01,1.0\""));
        }
    }

    @Test
    public void netconfAndWsmaOverSshSubsystems() throws Exception {
        Sshd sshd = new Sshd(Files.createTempDirectory("sshd").toFile());
        try {
            File home = home(0, sshd.port, 0);
            XdePrograms.Run netconf = XdePrograms.run(Collections.singletonList("-Dcom.cisco.nm.pal.PALHome=" + home),
                PALMain.class.getName(), "netconf", "paldemo.netconfRpc", "<get-config><source><running/></source></get-config>");
            assertEquals(netconf.output, 0, netconf.exitCode);
            assertTrue(netconf.output, netconf.output.contains("message-id=\"1\"><data><cli-config-data><cmd>hostname Router</cmd>"));
            XdePrograms.Run wsma = showVersion(home, "wsma");
            assertEquals(wsma.output, 0, wsma.exitCode);
            assertTrue(wsma.output, wsma.output.contains("<response><![CDATA[Stand-in device software, Version 1.0"));
        } finally {
            sshd.stop();
        }
    }

    /**
     * Debian's sshd on a loopback port of its own, with RSA and ECDSA host keys; its user cmdsvc
     * (password sshpass) gets the stand-in device's command line, and its NETCONF and WSMA agents
     * as the subsystems of those names; its user palfile (password filepass) SFTP and SCP. Needs
     * root: it adds the users.
     */
    static class Sshd {
        final int port;
        private final Process process;

        Sshd(File dir) throws Exception {
            if (run("id", "cmdsvc") != 0)
                run("useradd", "-m", "-s", "/bin/sh", "cmdsvc");
            // Else sshd tells the session that it cannot change to the home folder.
            run("sh", "-c", "mkdir -p ~cmdsvc");
            if (run("id", "palfile") != 0)
                run("useradd", "-m", "-s", "/bin/sh", "palfile");
            Process chpasswd = new ProcessBuilder("chpasswd").start();
            chpasswd.getOutputStream().write("cmdsvc:sshpass\npalfile:filepass\n".getBytes());
            chpasswd.getOutputStream().close();
            chpasswd.waitFor();
            Path classes = new File(CliDevice.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath();
            Path deviceClasses = dir.toPath().resolve("classes/stubs/device");
            Files.createDirectories(deviceClasses);
            try (java.util.stream.Stream<Path> files = Files.list(classes.resolve("stubs/device"))) {
                for (Path f : (Iterable<Path>) files::iterator)
                    Files.copy(f, deviceClasses.resolve(f.getFileName()));
            }
            // The device runs as the user, who must read its classes.
            run("chmod", "-R", "a+rX", dir.getPath());
            run("ssh-keygen", "-q", "-t", "rsa", "-N", "", "-f", dir + "/rsa");
            run("ssh-keygen", "-q", "-t", "ecdsa", "-N", "", "-f", dir + "/ecdsa");
            new File("/run/sshd").mkdirs();
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            Files.writeString(new File(dir, "config").toPath(),
                "Port " + port + "\nListenAddress 127.0.0.1\nHostKey " + dir + "/rsa\nHostKey " + dir + "/ecdsa\nPidFile " + dir + "/pid\n"
                + "UsePAM no\nPasswordAuthentication yes\nAllowUsers cmdsvc palfile\nStrictModes no\nSubsystem sftp internal-sftp\nSubsystem netconf netconf\nSubsystem wsma wsma\nMatch User cmdsvc\n    ForceCommand "
                + System.getProperty("java.home") + "/bin/java -cp " + dir + "/classes stubs.device.CliDevice -stdio $SSH_ORIGINAL_COMMAND\n");
            File log = new File(dir, "log");
            process = new ProcessBuilder("/usr/sbin/sshd", "-D", "-f", dir + "/config", "-E", log.getPath()).start();
            for (int i = 0; i < 100 && process.isAlive(); i++) {
                if (log.exists() && Files.readString(log.toPath()).contains("Server listening"))
                    return;
                Thread.sleep(100);
            }
            throw new IllegalStateException("sshd did not start: " + (log.exists() ? Files.readString(log.toPath()) : ""));
        }

        private static int run(String... cmd) throws Exception {
            return new ProcessBuilder(cmd).inheritIO().start().waitFor();
        }

        void stop() {
            process.destroy();
        }
    }

    @Test
    public void showCommandDecodesUtf8Output() throws Exception {
        CliDevice router = new CliDevice();
        // The device writes each char as one byte, so these chars are the UTF-8 bytes of "Versi\u00f3n".
        router.version = new String("Versi\u00f3n 1.0\r\n".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        try (ServerSocket device = router.serve(InetAddress.getByName("127.0.0.1"), 0)) {
            File home = home(device.getLocalPort(), 0, 0);
            Files.writeString(home.toPath().resolve("conf/inventory.properties"), "\nrouter-CLI_CHARSET=UTF-8\n", StandardOpenOption.APPEND);
            XdePrograms.Run run = XdePrograms.run(Arrays.asList("-Dcom.cisco.nm.pal.PALHome=" + home, "-Dfile.encoding=UTF-8"),
                PALMain.class.getName(), "router", "paldemo.showCommand", "show version");
            assertEquals(run.output, 0, run.exitCode);
            assertTrue(run.output, run.output.contains("Versi\u00f3n 1.0"));
        }
    }

    @Test
    public void replySentCharByCharWithoutNewlineReachesTheDeviceWhole() throws Exception {
        CliDevice router = new CliDevice();
        router.command(CliDevice.Mode.USER, "set pin", (c, a) -> {
            c.print("PIN: ");
            c.print("PIN " + c.readLine(true) + " set\r\n");
        });
        try (ServerSocket device = router.serve(InetAddress.getByName("127.0.0.1"), 0)) {
            File home = home(device.getLocalPort(), 0, 0);
            // The reply carries its own line end, so no newline may go after any of its chars.
            Path show = home.toPath().resolve("packages/std/paldemo/showCommand.par");
            Files.writeString(show, Files.readString(show).replace("&lt;/send&gt;&lt;/cliConv&gt;", "&lt;/send&gt;&lt;exchange&gt;&lt;expect&gt;PIN:&lt;/expect&gt;"
                + "&lt;reply newline=\\\"false\\\" singleCharacterSend=\\\"true\\\"&gt;1234\\n&lt;/reply&gt;&lt;/exchange&gt;&lt;/cliConv&gt;"));
            XdePrograms.Run run = XdePrograms.run(Collections.singletonList("-Dcom.cisco.nm.pal.PALHome=" + home),
                PALMain.class.getName(), "router", "paldemo.showCommand", "set pin");
            assertEquals(run.output, 0, run.exitCode);
            assertTrue(run.output, run.output.contains("PIN 1234 set"));
        }
    }

    @Test
    public void tl1CommandWithoutCtagFailsAtOnce() throws Exception {
        try (ServerSocket tl1 = DeviceAgents.serveTl1(new CliDevice(), InetAddress.getByName("127.0.0.1"), 0)) {
            XdePrograms.Run run = XdePrograms.run(Collections.singletonList("-Dcom.cisco.nm.pal.PALHome=" + home(0, 0, tl1.getLocalPort())),
                PALMain.class.getName(), "tl1", "paldemo.tl1Command", "RTRV-EQPT::FAC-1-1-1-1-1-1-1-1-1-1-1-1-1:;");
            assertEquals(run.output, 1, run.exitCode);
            assertTrue(run.output, run.output.contains("Failed to parse input command"));
        }
    }

    @Test
    public void parFileThatFailsToLoadIsReportedAndAddsNoAction() throws Exception {
        File home = XdePrograms.copyHome(folder.newFolder("home"));
        Files.writeString(home.toPath().resolve("packages/std/paldemo/broken.par"),
            "<ruls xmlns=\"http://www.cisco.com/cfr2\"><action name=\"paldemo.broken\"/></ruls>");
        XdePrograms.Run run = XdePrograms.run(Collections.singletonList("-Dcom.cisco.nm.pal.PALHome=" + home),
            PALMain.class.getName(), "router", "paldemo.broken");
        assertTrue(run.output, run.output.contains("broken.par-Error: Failed to parse parFile"));
        assertFalse(run.output, run.output.contains("has an invalid name"));
    }
}
