package com.cisco.nm.dcm.cs.platform.doe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.security.auth.x500.X500Principal;

import org.junit.Test;

import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;

public class DoeTest
{
    /**
     * The root DOE of this JVM binds "/dcm" in its name service and answers "/dcm/echo"; a second JVM
     * attaches through that name service and gets the answer.
     */
    @Test
    public void otherJvmCallsObjectBoundInNameService() throws Exception
    {
        int nsPort;
        try (ServerSocket s = new ServerSocket(0)) {
            nsPort = s.getLocalPort();
        }
        DOE.createRootDOE("/dcm", nsPort, new String[] {"app"}, new String[] {"dcm"}, "127.0.0.1", 0);
        final DOE doe = DOE.getDOE("/dcm", "root");
        doe.enableRemoteAccess();
        doe.subscribe("/dcm/echo", "*", new DOE.EventListener() {
            public void call(DOE.Event ev) {
                try {
                    doe.reply(ev, new DOE.Event(null, null, "echo:" + ev.payload()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
            DoeTest.class.getName(), "" + nsPort).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(child.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; )
                out.append(line).append('\n');
        }
        assertTrue(child.waitFor(60, TimeUnit.SECONDS));
        assertTrue(out.toString(), out.toString().contains("REPLY echo:from-child"));

        // a request that nobody answers, waiting with no time limit, ends when its thread is interrupted
        doe.subscribe("/dcm/silent", "*", new DOE.EventListener() {
            public void call(DOE.Event ev) {}
        });
        Thread waiter = new Thread(() -> {
            try {
                new DOE.Requestor(doe).request(new DOE.Event("/dcm/silent", "Command", "x"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        waiter.start();
        while (waiter.isAlive() && !Arrays.toString(waiter.getStackTrace()).contains("DOE_Requestor.receive"))
            Thread.sleep(50);
        waiter.interrupt();
        waiter.join(10000);
        assertFalse(waiter.isAlive());
    }

    /** A task that throws an Error ends its worker, and closing the pool sees no worker left. */
    @Test
    public void poolCountsWorkerEndedByError() throws Exception
    {
        ThreadPool pool = ThreadPool.newThreadPool("err", 0, 1, 10, ThreadPool.FOREVER);
        CountDownLatch ran = new CountDownLatch(1);
        pool.execute(() -> {
            ran.countDown();
            throw new AssertionError("task failed");
        });
        ran.await();
        assertEquals(0, pool.close(10000));
    }

    /**
     * A local object is built of one of the server's own classes from its serialized argument; a
     * class or an argument of another package is refused.
     */
    @Test
    public void createLocalObjBuildsOnlyTheServersOwnClasses() throws Exception
    {
        NamingContextImpl.defaultLoggerId("/doe/ns");
        NamingContextImpl nc = new NamingContextImpl(null, new NamingServiceServer.Stats());
        String dummy = NamingServiceServerDOEImpl.Dummy.class.getName();
        nc.createLocalObj(new String[0], dummy, serialized("arg"), false, "/dcm/a", serialized("admin"));
        assertTrue(nc.getLocalObj(new String[0]) instanceof NamingServiceServerDOEImpl.Dummy);

        Object[][] refused = {{"java.util.Locale", "en"}, {dummy, new X500Principal("CN=admin")}};
        for (Object[] r : refused) {
            try {
                new NamingContextImpl(null, new NamingServiceServer.Stats())
                    .createLocalObj(new String[0], (String) r[0], serialized(r[1]), false, "en", null);
                fail(r[0] + " " + r[1]);
            } catch (CannotProceed expected) {
            }
        }
    }

    private static byte[] serialized(Object o) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(o);
        }
        return bytes.toByteArray();
    }

    /** DOE's SSL sockets, on the default cipher suites, connect to each other. */
    @Test
    public void sslSocketsConnectOnDefaultCipherSuites() throws Exception
    {
        File keyStore = new File(Files.createTempDirectory("doe").toFile(), "doe-keyStore");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        assertEquals(0, new ProcessBuilder(keytool, "-genkeypair", "-alias", "doe", "-keyalg", "RSA", "-dname",
            "CN=localhost", "-storetype", "jks", "-keystore", keyStore.getPath(), "-storepass", "password",
            "-keypass", "password").inheritIO().start().waitFor());
        System.setProperty("doe.ssl.keyStore", keyStore.getPath());
        System.setProperty("doe.ssl.trustStore", keyStore.getPath());
        System.setProperty("doe.ssl.keyStorePassword", "password");
        System.setProperty("doe.ssl.trustStorePassword", "password");
        JSSE_SocketFactory.initialize(null, true, true);
        try (ServerSocket server = JSSE_SocketFactory.newServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread peer = new Thread(() -> {
                try (Socket s = server.accept()) {
                    s.getOutputStream().write(42);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            peer.start();
            try (Socket client = JSSE_SocketFactory.newSocket(InetAddress.getLoopbackAddress(), server.getLocalPort())) {
                assertEquals(42, client.getInputStream().read());
            }
            peer.join(10000);
        }
    }

    /** The second JVM: a non-root DOE "/app/cli1" that asks "/dcm/echo" through the root's name service. */
    public static void main(String[] args) throws Exception
    {
        DOE.createNonRootDOE("/app/cli1", "127.0.0.1", Integer.parseInt(args[0]), "app", new String[] {"cli1"},
            "127.0.0.1", 0);
        DOE doe = DOE.getDOE("/app/cli1", "cli1");
        doe.enableRemoteAccess();
        for (int i = 0; i < 40 && !doe.isConnected(); i++)
            Thread.sleep(250);
        DOE.Event resp = new DOE.Requestor(doe).request(new DOE.Event("/dcm/echo", "Command", "from-child"), 10000);
        System.out.println("REPLY " + (resp == null ? null : resp.payload()));
        System.exit(0);
    }
}
