package com.cisco.nm.dcm.cs.platform.doe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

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
