package com.cisco.nm.dcm.app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.lib.snmp.Snmpd;
import com.cisco.nm.xms.ctm.registry.CTMRegistryServer;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.device.CatalystSwitch;
import stubs.device.CliDevice;
import stubs.device.LoadBalancerModule;
import stubs.device.XmlAgent;

/**
 * The device jobs of the server's CLI, in sessions behind the login, against the stand-in c6k
 * switch (telnet on 127.0.0.1:23, a load-balancer module in slot 4; another on 127.0.0.3), its module
 * (XML agent over plain HTTP, -DuseHTTP=true, on 127.0.0.2:443, contexts Admin and Web) and
 * Debian's snmpd on 127.0.0.1:161 (for the IP discovery on 127.0.1.1 and .2, with the DAL's
 * DiscoveryServer). The chassis is imported through the CLI, the module behind
 * its device licence check (ImportBehindLicence), once for all tests.
 */
public class DeviceJobsTest {

    static final String MODULE = "/device/c6k/module/trinity-SAD00000004";
    static File home;
    static Process server;
    static PrintStream serverIn;
    static final StringBuffer log = new StringBuffer();
    static ServerSocket switches[] = new ServerSocket[2];
    static HttpServer agent;
    static LoadBalancerModule module;
    static Snmpd snmpd;
    static String licenceRefusal;

    @BeforeClass
    public static void startServerAndImportTheDevices() throws Exception {
        CTMRegistryServer.stopRegistryServer(); // the one an earlier test may have started here
        home = Files.createTempDirectory("anm").toFile();
        new File(home, "etc").mkdirs();
        new File(home, "bin").mkdirs();
        Files.createSymbolicLink(new File(home, "bin/linuxfping").toPath(), Path.of("/usr/bin/fping"));
        snmpd = new Snmpd(161);
        CliDevice c6k = new CliDevice();
        new CatalystSwitch(c6k).addLoadBalancerModule();
        switches[0] = c6k.serve(InetAddress.getByName("127.0.0.1"), 23);
        CliDevice other = new CliDevice();
        new CatalystSwitch(other);
        switches[1] = other.serve(InetAddress.getByName("127.0.0.3"), 23);
        module = new LoadBalancerModule(new CliDevice());
        agent = XmlAgent.serve(module, InetAddress.getByName("127.0.0.2"), 443);
        assertEquals(0, java("com.cisco.nm.dcm.cs.framework.db.Installer", "-i").waitFor());

        server = java(ImportBehindLicence.class.getName());
        serverIn = new PrintStream(server.getOutputStream(), true);
        waitFor("sessions behind the login");
        try (ServerStartTest.Cli cli = new ServerStartTest.Cli()) {
            cli.until(">");
            cli.send("cd /device", ">");
            cli.send("import device cat6k -telnet c6k 127.0.0.1 admin secret enable", ">");
            cli.send("cd " + MODULE, ">");
            licenceRefusal = cli.send("import trinity 127.0.0.2 admin secret", ">");
        }
        serverIn.println("import " + MODULE);
        waitFor("imported " + MODULE);
    }

    @AfterClass
    public static void stop() throws Exception {
        if (server != null)
            server.destroyForcibly().waitFor();
        for (ServerSocket s : switches)
            if (s != null)
                s.close();
        if (agent != null)
            agent.stop(0);
        if (snmpd != null)
            snmpd.stop();
    }

    @Test(timeout = 120000)
    public void importsTheChassisItsModuleAndTheModulesContexts() throws Exception {
        assertTrue(licenceRefusal, licenceRefusal.contains("This operation requires new license for ANM_AD"));
        try (ServerStartTest.Cli cli = new ServerStartTest.Cli()) {
            cli.until(">");
            cli.send("cd /device/c6k", ">");
            String chassis = cli.send("show config Model IosVersion", ">");
            assertTrue(chassis, chassis.contains("WS-C6509") && chassis.contains("12.2(18)SXD4"));
            cli.send("cd " + MODULE, ">");
            assertTrue(cli.send("ls", ">").matches("(?s).*\\bAdmin\\b.*\\bWeb\\b.*|(?s).*\\bWeb\\b.*\\bAdmin\\b.*"));
            assertTrue(cli.send("show config DiscoveryStatus", ">").contains("Done"));
            cli.send("cd Web", ">");
            assertTrue(cli.send("show config DevicePlatform", ">").contains("ACE1"));
        }
    }

    @Test(timeout = 120000)
    public void realServerFarmAndProbeOfAContextDeployToTheModule() throws Exception {
        try (ServerStartTest.Cli cli = new ServerStartTest.Cli()) {
            cli.until(">");
            cli.send("cd " + MODULE + "/Web/service", ">");
            cli.send("configure", ">");
            cli.send("Globalrealserver web1 Ipaddress 10.1.1.11 State IS", ">");
            cli.send("Serverfarm farm1 Description web", ">");
            cli.send("Serverfarm farm1 Realserver web1 80 State IS", ">");
            String refused = cli.send("Serverfarm f1 Realserver nosuch 8445 State IS", ">");
            assertTrue(refused, refused.contains("Real server nosuch does not exist"));
            cli.send("Probe http1 Type http Probeinterval 30", ">");
            assertTrue(cli.send("Globalrealserver web2 Ipaddress 300.1.1.1", ">").contains("Error"));
            cli.send("exit", ">");
        }
        String config = module.runningConfig("Web");
        assertTrue(config, config.matches("(?s).*rserver host web1\n  ip address 10\\.1\\.1\\.11\n  inservice\n.*"));
        assertTrue(config, config.matches("(?s).*serverfarm host farm1\n  description web\n.*  rserver web1 80\n    inservice\n.*"));
        assertTrue(config, config.matches("(?s).*probe http http1\n  interval 30\n.*"));
        assertTrue(config, !config.contains("300.1.1.1"));
    }

    @Test(timeout = 120000)
    public void aVirtualServerOfAContextDeploysItsClassMapPolicyMapsAndServicePolicy() throws Exception {
        try (ServerStartTest.Cli cli = new ServerStartTest.Cli()) {
            cli.until(">");
            cli.send("cd " + MODULE + "/Web/service", ">");
            cli.send("configure", ">");
            for (String line : new String[] {"Globalrealserver vweb Ipaddress 10.2.2.21 State IS",
                    "Serverfarm vfarm Realserver vweb 80 State IS",
                    "Classmap vs1 Classmaptype layer3-layer4 Matchtype match-all",
                    "Classmap vs1 Matchcondition 2 Matchconditiontype virtual-address Vipaddress 10.2.2.100 "
                        + "Virtualaddrprotocol tcp Portmode portEq Virtualaddrport 80",
                    "Policymap vs1-l7slb Policymaptype loadbalancer",
                    "Policymap vs1-l7slb Rule 1 Policyruletype classmap Classdefault true",
                    "Policymap vs1-l7slb Rule 1 Action 1 Actiontype serverfarm Serverfarmid vfarm",
                    "Policymap vip Policymaptype layer3-layer4",
                    "Policymap vip Rule 1 Policyruletype classmap Classdefault false Classmapid vs1",
                    "Policymap vip Rule 1 Action 1 Actiontype vip-in-service",
                    "Policymap vip Rule 1 Action 2 Actiontype policymap L7slbpolicymapid vs1-l7slb"})
                assertFalse(line, cli.send(line, ">").contains("Error"));
            cli.send("exit", ">");
            cli.send("cd ..", ">");
            cli.send("configure", ">");
            assertFalse(cli.send("Globalservicepolicy vip Direction input", ">").contains("Error"));
            cli.send("exit", ">");
        }
        String config = module.runningConfig("Web");
        assertTrue(config, config.matches("(?s).*class-map match-all vs1\n  match 2 virtual-address 10\\.2\\.2\\.100 tcp eq 80\n.*"));
        assertTrue(config, config.matches("(?s).*policy-map type loadbalance first-match vs1-l7slb\n  class class-default\n"
            + "    serverfarm vfarm\n.*"));
        assertTrue(config, config.matches("(?s).*policy-map multi-match vip\n  class vs1\n    loadbalance vip inservice\n"
            + "    loadbalance policy vs1-l7slb\n.*"));
        assertTrue(config, config.contains("\nservice-policy input vip\n"));
    }

    @Test(timeout = 120000)
    public void aTaggedTemplateAppliedToAContextDeploysItsServices() throws Exception {
        try (ServerStartTest.Cli cli = new ServerStartTest.Cli()) {
            cli.until(">");
            cli.send("cd /dcm/template", ">");
            cli.send("create vc-template ACE1 web", ">");
            cli.send("cd web/working/service", ">");
            cli.send("configure", ">");
            cli.send("Globalrealserver tweb Ipaddress 10.9.9.9 State IS", ">");
            cli.send("exit", ">");
            cli.send("cd /dcm/template/web", ">");
            cli.send("tag", ">");
            cli.send("cd " + MODULE + "/Web", ">");
            cli.send("upgrade-vc /dcm/template/web/1_0", ">");
            assertTrue(cli.send("show config applied-templates", ">").contains("[/dcm/template/web/1_0]"));
        }
        String config = module.runningConfig("Web");
        assertTrue(config, config.matches("(?s).*rserver host tweb\n  ip address 10\\.9\\.9\\.9\n  inservice\n.*"));
    }

    @Test(timeout = 120000)
    public void aDeviceThatRefusesTheLoginIsReported() throws Exception {
        try (ServerStartTest.Cli cli = new ServerStartTest.Cli()) {
            cli.until(">");
            cli.send("cd /device", ">");
            String answer = cli.send("import device cat6k -telnet c6k2 127.0.0.3 admin wrong enable", ">");
            assertTrue(answer, answer.contains("Device authentication error for 127.0.0.3"));
            assertTrue(!cli.send("ls", ">").contains("c6k2"));
        }
    }

    @Test(timeout = 120000)
    public void theChassisMonitorPollsTheDevice() throws Exception {
        try (ServerStartTest.Cli cli = new ServerStartTest.Cli()) {
            cli.until(">");
            cli.send("cd /device/c6k", ">");
            cli.send("configure", ">");
            cli.send("snmp_v2c true", ">");
            cli.send("snmp_community public", ">");
            cli.send("exit", ">");
            cli.send("cd monitor", ">");
            assertTrue(cli.send("show monitor sysUpTime", ">").matches("(?s).*sysUpTime=[1-9][0-9]*.*"));
        }
    }

    @Test(timeout = 120000)
    public void theAdminContextsMonitorReadsItsProbesFromTheModule() throws Exception {
        try (ServerSocket real = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
                ServerStartTest.Cli cli = new ServerStartTest.Cli()) {
            cli.until(">");
            manageAdminContext(cli, MODULE);
            assertFalse("the commit met its own config lock", log.indexOf("Object is already locked") >= 0);
            int port = real.getLocalPort();
            cli.send("cd " + MODULE + "/Admin/service", ">");
            cli.send("configure", ">");
            cli.send("Globalrealserver local1 Ipaddress 127.0.0.1 State IS", ">");
            cli.send("Probe tcp1 Type tcp Port " + port, ">");
            cli.send("Serverfarm farm9 ServerfarmProbes tcp1", ">");
            cli.send("Serverfarm farm9 Realserver local1 " + port + " State IS", ">");
            cli.send("exit", ">");
            cli.send("cd ../monitor", ">");
            String stats = cli.send("show monitor", ">").replaceAll("\\s+", "");
            String probed = "tcp1/" + port + "/farm9/local1/" + port;
            assertTrue(stats, stats.contains("probe-result-passed(CounterMap)={" + probed + ":1,}"));
            assertTrue(stats, stats.contains("probe-health(StatusMap)={" + probed + ":1,}"));
            // the passed count asked alone is read from the module too
            stats = cli.send("show monitor probe-result-passed", ">").replaceAll("\\s+", "");
            assertTrue(stats, stats.contains("probe-result-passed(CounterMap)={" + probed + ":"));
        }
    }

    /**
     * Gives the module's Admin context its management access (VLAN 10 at the module's address with
     * a management policy) and an SNMP community, and restarts its monitor there.
     */
    static void manageAdminContext(ServerStartTest.Cli cli, String module) throws Exception {
        cli.send("cd " + module + "/Admin/service", ">");
        cli.send("configure", ">");
        assertFalse(cli.send("Policymap remote-mgmt Policymaptype management", ">").contains("Error"));
        cli.send("exit", ">");
        cli.send("cd ..", ">");
        cli.send("configure", ">");
        for (String line : new String[] {"Trinityvlan 10 PrimIpAddress 127.0.0.2 SubnetMask 255.0.0.0 Adminstatus up",
                "Trinityvlan 10 Servicepolicy remote-mgmt input Direction input",
                "Snmpsettings snmp Snmpcommunity public Groupname Network-Monitor"})
            assertFalse(line, cli.send(line, ">").contains("Error"));
        cli.send("exit", ">");
        // the commit restarts the monitoring itself, and saves the management address
        assertTrue(cli.send("show config IpAddress", ">").contains("[127.0.0.2]"));
        assertFalse(cli.send("restart monitoring", ">").contains("Error"));
    }

    @Test(timeout = 120000)
    public void dalProxyReachesTheLayerOverCtmFromAnotherProcess() throws Exception {
        Process sample = java("com.cisco.nm.dcm.dal.api.Sample", "apply", "Web", "127.0.0.2",
            "admin", "secret", "", "write", "https", "logging enable");
        String out = new String(sample.getInputStream().readAllBytes());
        assertTrue(out, out.contains("response:"));
        assertTrue(module.runningConfig("Web").contains("logging enable"));
    }

    @Test(timeout = 300000)
    public void anIpDiscoveryOfARangeFindsItsAgentsWithThePoolsCommunity() throws Exception {
        // two agents, each on 127.0.1.x:161 (and a free port of 127.0.0.1); 127.0.1.3-6 have none
        Snmpd[] agents = {new Snmpd(Snmpd.freePort(), "agentAddress udp:127.0.1.1:161"),
            new Snmpd(Snmpd.freePort(), "agentAddress udp:127.0.1.2:161")};
        new File(home, "lib/java/thirdparty").mkdirs();
        Files.createSymbolicLink(new File(home, "lib/java/thirdparty/SharedDiscoveryGeneral.zip").toPath(),
            Path.of("target/classes/com/cisco/nm/xms/xdi/pkgs").toAbsolutePath());
        Process discovery = java("com.cisco.nm.dcm.dal.discovery.DiscoveryServer");
        try (ServerStartTest.Cli cli = new ServerStartTest.Cli()) {
            waitFor("Initialise the Discovery Engine");
            cli.until(">");
            cli.send("cd /device/discovery", ">");
            cli.send("create-credential-pool lab", ">");
            cli.send("cd lab", ">");
            cli.send("configure", ">");
            cli.send("Snmpcredentials 127.0.1.* Mode v2c Rocommunity public Timeout 2000 Retries 1", ">");
            cli.send("Tacacscredentials 127.0.1.* Login lab Password lab-pw Enlogin lab Enpassword lab-en", ">");
            cli.send("exit", ">");
            cli.send("cd ..", ">");
            String run = cli.send("run-ip-discovery 127.0.1.0 lab 255.255.255.248", ">");
            assertFalse(run, run.contains("Error"));
            String jobs = "";
            while (!jobs.contains("Complete")) {
                Thread.sleep(1000);
                jobs = cli.send("show-jobs", ">", ") --");
                while (jobs.endsWith(") --")) // the pager's pages
                    jobs += cli.type(" ", ">", ") --");
                assertFalse(jobs, jobs.contains("Error") || jobs.contains("Could not start"));
            }
            assertTrue(jobs, jobs.matches("(?s).*\\b127\\.0\\.1\\.1 .*") && jobs.matches("(?s).*\\b127\\.0\\.1\\.2 .*"));
            assertFalse(jobs, jobs.contains("127.0.1.3"));
            String engine = Files.readString(new File(home, "var/run/user-config.xml").toPath());
            assertTrue(engine, engine.matches("(?s).*<TacAcsCredential .*<range></range>.*<IPAddress>127\\.0\\.1\\.\\*</IPAddress>.*</TacAcsCredential>.*"));
            // the discovery's adaptor reports the address without an agent unreachable
            waitFor("Unreachable Devices");
            assertTrue(log.toString(), log.substring(log.indexOf("Unreachable Devices")).contains("127.0.1.3"));
            // the used pool goes with its credentials and its job
            String pool = ServerToolsTest.key("select id from credentialpool where name = ?", "lab");
            String removal = cli.send("remove-credential-pool lab", ">");
            assertFalse(removal, removal.contains("Error"));
            assertFalse(cli.send("ls", ">").contains("lab"));
            assertEquals("0", ServerToolsTest.key("select (select count(*) from credentialpool where id = ?)"
                + " + (select count(*) from snmpcredentials where poolid = ?)"
                + " + (select count(*) from discoveryjob where poolid = ?)", pool, pool, pool));
        } finally {
            discovery.destroy();
            for (Snmpd agent : agents)
                agent.stop();
        }
    }

    /** Waits for a line of the server's output. */
    static void waitFor(String text) throws Exception {
        while (log.indexOf(text) < 0) {
            assertTrue("the server stopped or failed: " + log, server.isAlive() && log.indexOf("import failed") < 0);
            Thread.sleep(100);
        }
    }

    /** A main class of the build in ime.home, JVM options first; the server's output goes to log. */
    static Process java(String... args) throws Exception {
        java.util.List<String> cmd = new java.util.ArrayList<>(java.util.List.of(
            System.getProperty("java.home") + "/bin/java", "-Dime.home.dir=" + home, "-Dime.var.lib=" + home,
            "-DuseHTTP=true", "-cp", System.getProperty("java.class.path")));
        cmd.addAll(java.util.List.of(args));
        Process p = new ProcessBuilder(cmd).directory(home).redirectErrorStream(true).start();
        if (args[0].equals(ImportBehindLicence.class.getName()) || args[0].endsWith("DiscoveryServer")) {
            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
            new Thread(() -> out.lines().forEach(line -> log.append(line).append('\n'))).start();
        }
        return p;
    }
}
