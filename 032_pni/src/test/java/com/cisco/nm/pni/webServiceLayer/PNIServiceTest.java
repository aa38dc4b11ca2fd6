package com.cisco.nm.pni.webServiceLayer;

import static org.junit.Assert.assertTrue;

import com.cisco.nm.lib.snmp.Snmpd;
import com.cisco.nm.pni.discovery.DiscoveryServer;
import com.cisco.nm.xms.ctm.registry.CTMRegistryServer;
import com.cisco.nm.xms.ctm.registry.CTMRegistryStarter;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.webapp.WebAppContext;

/**
 * PNIService in Jetty 6 (the axis web application of 032) asked by its clients: PNIDiscClient's
 * discovery goes through CTM to DiscoveryServer, which discovers Debian's snmpd on loopback with
 * the configuration that the web application holds, installed where DiscoveryServer reads it.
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

    @Test
    public void pniClientIsAnsweredByTheService() throws Exception {
        Process client = start(PNIClient.class, work, "-l", url, "deleteDevice", "127.0.0.1");
        String out = new String(client.getInputStream().readAllBytes());
        client.waitFor();
        assertTrue(out, out.contains("result error while adding device in PNIService")
            && out.contains("DiceServer-1.0") && out.contains("device deleted"));
    }
}
