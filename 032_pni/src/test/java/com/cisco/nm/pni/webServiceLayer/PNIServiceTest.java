package com.cisco.nm.pni.webServiceLayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.lib.snmp.Snmpd;
import com.cisco.nm.pni.deviceLayer.CdpDB;
import com.cisco.nm.pni.deviceLayer.DeviceDB;
import com.cisco.nm.pni.deviceLayer.PNIServer;
import com.cisco.nm.pni.discovery.DiscoveryServer;
import com.cisco.nm.pni.util.DBManager;
import com.cisco.nm.pni.util.HibernateUtil;
import com.cisco.nm.xms.ctm.registry.CTMRegistryServer;
import com.cisco.nm.xms.ctm.registry.CTMRegistryStarter;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.hibernate.Session;
import org.junit.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.webapp.WebAppContext;
import stubs.device.CatalystSwitch;
import stubs.device.CliDevice;

/**
 * PNIService in Jetty 6 (the axis web application of 032) asked by its clients: PNIDiscClient's
 * discovery goes through CTM to DiscoveryServer, which discovers Debian's snmpd on loopback with
 * the configuration that the web application holds, installed where DiscoveryServer reads it;
 * PNIClient's devices go through CTM to PNIServer, which reads the stand-in c6k switch and keeps
 * it in the device layer's database.
 */
public class PNIServiceTest {
    static final String PNI = "/opt/CSCOpni/";
    static final List<Process> processes = new ArrayList<Process>();
    static Snmpd snmpd;
    static Server jetty;
    static String url;
    static File work;

    @BeforeClass
    public static void start() throws Exception {
        snmpd = new Snmpd(Snmpd.freePort());
        Path lib = Path.of(PNI, "tomcat/webapps/axis/WEB-INF/lib");
        Files.createDirectories(lib);
        Files.createDirectories(Path.of(PNI, "bin"));
        Files.createDirectories(Path.of(PNI, "discovery/output"));
        Files.deleteIfExists(Path.of(PNI, "bin/linuxfping"));
        Files.createSymbolicLink(Path.of(PNI, "bin/linuxfping"), Path.of("/usr/bin/fping"));
        String shipped = "032_pni/src/main/webapps/axis/WEB-INF/lib/";
        Files.copy(Path.of(shipped, "user-config.xml"), lib.resolve("user-config.xml"),
            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Files.writeString(lib.resolve("system-config.xml"), Files.readString(Path.of(shipped, "system-config.xml"))
            .replace(PNI + "pkgs", new File("target/classes/com/cisco/nm/xms/xdi/pkgs").getAbsolutePath())
            .replace("11161", String.valueOf(snmpd.port)));

        CTMRegistryServer.stopRegistryServer(); // the one an earlier test may have started here
        start(CTMRegistryStarter.class, null);
        for (int i = 0; i < 100 && !CTMRegistryServer.isRegistryServerRunning(); i++)
            Thread.sleep(200);
        work = Files.createTempDirectory("pni").toFile();
        BufferedReader server = new BufferedReader(new InputStreamReader(start(DiscoveryServer.class, work).getInputStream()));
        String line;
        while ((line = server.readLine()) != null && !line.contains("Discovery Engine has been published")) {
        }
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        jetty = new Server(port);
        jetty.setHandler(new WebAppContext("032_pni/src/main/webapps/axis", "/axis"));
        jetty.start();
        url = "http://127.0.0.1:" + port + "/axis/servlet/AxisServlet";
    }

    static Process start(Class main, File dir, String... args) throws Exception {
        List<String> command = new ArrayList<String>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), main.getName()));
        command.addAll(List.of(args));
        Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        processes.add(p);
        return p;
    }

    @AfterClass
    public static void stop() throws Exception {
        jetty.stop();
        for (Process p : processes) {
            p.destroy();
            p.waitFor();
        }
        snmpd.stop();
    }

    @Test
    public void discoveryAskedThroughTheWebServiceFindsTheAgent() throws Exception {
        new PNIDiscClient(new String[] {"-l", url}).discoverDevices(
            new String[] {"neighbor,enable,127.0.0.1,1", "pingsweep,enable,127.0.0.0,255.255.255.252"},
            new String[] {"127.0.0.0,255.0.0.0,1,2000,public,"}, new String[0], new String[0]);
        File status = new File(work, "discoverystatus.txt");
        for (int i = 0; i < 600 && !(status.exists() && Files.readString(status.toPath()).contains("discovery completed")); i++)
            Thread.sleep(200);
        String devices = Files.readString(new File(work, "deviceinfo.txt").toPath());
        assertTrue(devices, devices.contains("sysLocation: lab") && devices.contains("found by Neighbor")
            && devices.contains("IP Address: /127.0.0.2"));
        assertTrue(Files.readString(Path.of(PNI, "tomcat/webapps/axis/WEB-INF/lib/user-config.xml"))
            .contains("<SnmpCredential>"));
    }

    /** PNIClient's call of the service, with its output. */
    static String client(String... args) throws Exception {
        List<String> all = new ArrayList<String>(List.of("-l", url));
        all.addAll(List.of(args));
        Process client = start(PNIClient.class, work, all.toArray(new String[0]));
        String out = new String(client.getInputStream().readAllBytes());
        client.waitFor();
        return out;
    }

    /** The stored device: host name, password, number of VLANs, CDP neighbour and its id. */
    static String stored() throws Exception {
        Session session = HibernateUtil.currentSession();
        try {
            DeviceDB device = new DBManager().getDevice("127.0.0.1", session, session.beginTransaction());
            if (device == null)
                return null;
            CdpDB cdp = (CdpDB) device.getNeighbours().iterator().next();
            return device.getHostname() + " " + device.getPassword() + " " + device.getVlans().size() + " "
                + cdp.getDeviceHostName2() + " " + cdp.getPort1() + " " + cdp.getUid();
        } finally {
            HibernateUtil.closeSession();
        }
    }

    @Test
    public void aDeviceAddedThroughTheServiceIsStoredRediscoveredAndDeleted() throws Exception {
        CliDevice d = new CliDevice();
        new CatalystSwitch(d);
        try (ServerSocket c6k = d.serve(InetAddress.getLoopbackAddress(), 23)) {
            File log = new File(work, "pniserver.log");
            processes.add(new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), PNIServer.class.getName()).directory(work)
                .redirectErrorStream(true).redirectOutput(log).start());
            for (int i = 0; i < 300 && !(log.exists() && Files.readString(log.toPath()).contains("has been published")); i++)
                Thread.sleep(200);
            new DBManager().deleteDevice("127.0.0.1");

            client("addDevice", "127.0.0.1", "admin", "secret", "enable");
            String added = stored();
            assertTrue(added, added != null && added.startsWith("Cat6k secret 2 Router1 Gi1/1 "));

            // a VLAN configured on the switch is found when it is read again with the stored
            // credentials
            try (Socket telnet = new Socket(InetAddress.getLoopbackAddress(), 23)) {
                telnet.getOutputStream().write(
                    "admin\r\nsecret\r\nenable\r\nenable\r\nconfigure terminal\r\nvlan 30\r\n name db\r\nend\r\nexit\r\n".getBytes());
                telnet.getInputStream().readAllBytes();
            }
            String answer = client("rediscoverDevice", "127.0.0.1");
            String again = stored();
            assertTrue(again + " after: " + answer.trim(), again.startsWith("Cat6k secret 3 Router1 Gi1/1 "));

            String refused = client("addDevice", "127.0.0.1", "admin", "wrong", "enable");
            assertTrue(refused, refused.contains("could not read device 127.0.0.1"));
            assertEquals(again, stored());

            client("deleteDevice", "127.0.0.1");
            assertNull(stored());
        }
    }
}
