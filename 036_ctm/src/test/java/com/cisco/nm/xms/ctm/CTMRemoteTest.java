package com.cisco.nm.xms.ctm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cisco.nm.xms.ctm.client.CTMCall;
import com.cisco.nm.xms.ctm.client.CTMClient;
import com.cisco.nm.xms.ctm.common.CTMClientProperties;
import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMExceptionID;
import com.cisco.nm.xms.ctm.diagnosis.PrintRegistry;
import com.cisco.nm.xms.ctm.diagnosis.TestRegistry;
import com.cisco.nm.xms.ctm.diagnosis.TestServerPort;
import com.cisco.nm.xms.ctm.filetransfer.CTMFileTransfer;
import com.cisco.nm.xms.ctm.filetransfer.CTMFileTransferException;
import com.cisco.nm.xms.ctm.registry.CTMRegistryClient;
import com.cisco.nm.xms.ctm.registry.CTMRegistryServer;
import com.cisco.nm.xms.ctm.registry.CTMRegistryStarter;
import com.cisco.nm.xms.ctm.server.CTMServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.apache.log4j.Level;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mortbay.jetty.Server;
import org.mortbay.jetty.bio.SocketConnector;
import org.mortbay.jetty.webapp.WebAppContext;

/**
 * The registry and a publishing program run in JVMs of their own, as their users start them; the
 * CTM web application runs in Jetty on port 8080 of a loopback address other than 127.0.0.1, so
 * that CTMClient and CTMFileTransfer go through HTTP with their default URLs.
 */
public class CTMRemoteTest {

    static final String URN = "urn:test:remote";
    static final List<Process> processes = new ArrayList<Process>();
    static Process registry;
    static Server jetty;
    static String host;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The publishing program: publishes a squarer under URN and serves it until killed. */
    public static void main(String[] args) throws Exception {
        CTMServer.publish(URN, new CTMInvokeTest.Squarer());
        System.out.println("published");
        Thread.sleep(Long.MAX_VALUE);
    }

    @BeforeClass
    public static void startRegistryPublisherAndWebApp() throws Exception {
        CTMRegistryServer.stopRegistryServer(); // the one an earlier test may have started here
        registry = start(CTMRegistryStarter.class);
        for (int i = 0; i < 100 && !CTMRegistryServer.isRegistryServerRunning(); i++) {
            Thread.sleep(200);
        }
        BufferedReader publisher = new BufferedReader(new InputStreamReader(start(CTMRemoteTest.class).getInputStream()));
        String line;
        while ((line = publisher.readLine()) != null && !line.equals("published")) {
        }
        host = "127.0.0." + (2 + new Random().nextInt(250));
        jetty = new Server();
        SocketConnector connector = new SocketConnector();
        connector.setHost(host);
        connector.setPort(8080);
        jetty.addConnector(connector);
        jetty.setHandler(new WebAppContext("036_ctm/src/main/webapps/ctm", "/ctm"));
        jetty.start();
    }

    @AfterClass
    public static void stopAll() throws Exception {
        jetty.stop();
        for (Process p : processes) {
            p.destroy();
            p.waitFor();
        }
    }

    static Process start(Class main, String... args) throws Exception {
        List<String> command = new ArrayList<String>(Arrays.asList(
            System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), main.getName()));
        command.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        processes.add(p);
        return p;
    }

    static String run(Class main, String... args) throws Exception {
        Process p = start(main, args);
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }

    @Test
    public void publishedObjectAnswersAnotherJvm() throws Exception {
        assertTrue("the registry runs in its own JVM", registry.isAlive());
        assertEquals(Integer.valueOf(49), CTMClient.invoke(URN, "square", new Object[] {Integer.valueOf(7)}));
    }

    @Test
    public void serverDoesNotReadAClassOutsideTheMessages() throws Exception {
        try {
            CTMClient.invoke(URN, "square", new Object[] {Level.INFO});
            fail();
        } catch (CTMException e) {
            // the server answers that it could not read the request and closes the connection, on
            // which the client's retry then reads no response
            assertEquals(CTMExceptionID.ERR_IN_READING_RESPONSE, e.getID());
        }
    }

    @Test
    public void unknownUrnIsRefused() throws Exception {
        try {
            CTMClient.invoke("urn:test:nobody", "square", new Object[] {Integer.valueOf(7)});
            fail();
        } catch (CTMException e) {
            assertEquals(-3, e.getID());
        }
    }

    @Test
    public void servletAnswersBinaryAndSoapCalls() throws Exception {
        assertEquals(Integer.valueOf(81), CTMClient.invoke(URN, host, "square", new Object[] {Integer.valueOf(9)}));
        CTMClientProperties soap = new CTMClientProperties();
        soap.setEncodingStyle(2);
        assertEquals(Integer.valueOf(121), CTMClient.invoke(URN, host, "square", new Object[] {Integer.valueOf(11)}, soap));
    }

    @Test
    public void servletDoesNotReadAClassOutsideTheMessages() throws Exception {
        try {
            CTMClient.invoke(URN, host, "square", new Object[] {Level.INFO});
            fail();
        } catch (CTMException e) {
            assertEquals(CTMExceptionID.UNKNOWN_EXCEPTION, e.getID());
        }
    }

    @Test
    public void clientDoesNotReadAClassOutsideTheMessagesInAResponse() throws Exception {
        try {
            CTMClient.invoke(URN, host, "level", new Object[] {"INFO"});
            fail();
        } catch (CTMException e) {
            assertEquals(CTMExceptionID.ERR_IN_READING_RESPONSE, e.getID());
        }
    }

    @Test
    public void secureClientLeavesLaterClientsOnHttp() throws Exception {
        CTMClientProperties secure = new CTMClientProperties();
        secure.setSecureConnection(true);
        new CTMCall(URN, host, secure);
        assertEquals(Integer.valueOf(64), CTMClient.invoke(URN, host, "square", new Object[] {Integer.valueOf(8)}));
    }

    @Test
    public void fileTransferMovesFilesThroughServlets() throws Exception {
        byte[] data = new byte[3000];
        new Random().nextBytes(data);
        File source = folder.newFile("source");
        Files.write(source.toPath(), data);
        File uploaded = new File("target", "ctm-uploaded");
        File downloaded = new File(folder.getRoot(), "downloaded");
        CTMFileTransfer.upload(source.getPath(), host, uploaded.getPath());
        CTMFileTransfer.download(downloaded.getPath(), host, uploaded.getPath());
        uploaded.delete();
        assertTrue(Arrays.equals(data, Files.readAllBytes(downloaded.toPath())));
        try {
            CTMFileTransfer.download(downloaded.getPath(), host, new File(folder.getRoot(), "none").getPath());
            fail();
        } catch (CTMFileTransferException e) {
            assertEquals(CTMFileTransferException.SOURCE_FILE_NOT_FOUND, CTMFileTransferException.getID());
        }
    }

    @Test
    public void uploadOutsideTheServersFolderIsRefused() throws Exception {
        File source = folder.newFile("source");
        File uploaded = new File(folder.getRoot(), "uploaded");
        try {
            CTMFileTransfer.upload(source.getPath(), host, uploaded.getPath());
            fail();
        } catch (CTMFileTransferException e) {
            assertEquals(CTMFileTransferException.DESTINATION_INVALID, CTMFileTransferException.getID());
        }
        assertFalse(uploaded.exists());
    }

    @Test
    public void diagnosisToolsShowThePublishedUrn() throws Exception {
        assertTrue(run(TestRegistry.class).contains(" [" + URN + "]}"));
        assertTrue(run(PrintRegistry.class, "target/classes").contains(" [" + URN + "]}"));
        String port = String.valueOf(CTMRegistryClient.getPort(URN));
        assertTrue(run(TestServerPort.class, port).contains(URN + " = instance of " + CTMInvokeTest.Squarer.class.getName()));
    }
}
