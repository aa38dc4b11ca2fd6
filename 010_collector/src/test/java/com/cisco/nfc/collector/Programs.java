package com.cisco.nfc.collector;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.ExportException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Test helper: runs the flow collector's programs as a user runs them, each in its own JVM with
 * the build's class path and an NFC_DIR copied from the one the build ships.
 */
public class Programs {

    /** A copy of the shipped NFC_DIR (target/classes/nfc) in a new temporary folder. */
    public static File nfcDir() throws IOException {
        Path from = new File("target/classes/nfc").toPath();
        Path to = Files.createTempDirectory("nfc");
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(q);
                } else {
                    Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        for (File f : new File(to.toFile(), "bin").listFiles()) {
            f.setExecutable(true);
        }
        return to.toFile();
    }

    /** Replaces text in a file of an NFC_DIR copy. */
    public static void edit(File file, String from, String to) throws IOException {
        String s = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        Files.write(file.toPath(), s.replace(from, to).getBytes("UTF-8"));
    }

    public static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0); DatagramSocket d = new DatagramSocket(s.getLocalPort())) {
            return s.getLocalPort();
        }
    }

    /** The RMI registry (port 1099) that the programs bind in, started in the test's JVM. */
    public static synchronized void registry() throws IOException {
        try {
            LocateRegistry.createRegistry(1099);
        } catch (ExportException e) {
            // already running
        }
    }

    private static final Map<Process, StringBuffer> outputs = new ConcurrentHashMap<Process, StringBuffer>();

    static {
        // programs that a failed test left running end with the tests' JVM
        Runtime.getRuntime().addShutdownHook(new Thread(() -> outputs.keySet().forEach(Process::destroy)));
    }

    /** Starts a program; a thread gathers its output (stdout and stderr). */
    public static Process start(File nfcDir, String mainClass, String... args) throws IOException {
        List<String> cmd = new ArrayList<String>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"),
            "-DNFC_DIR=" + nfcDir, mainClass));
        cmd.addAll(Arrays.asList(args));
        final Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        final StringBuffer out = new StringBuffer();
        outputs.put(p, out);
        Thread drain = new Thread(() -> {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
                for (String line; (line = in.readLine()) != null;) {
                    out.append(line).append('\n');
                }
            } catch (IOException e) {
                // the program ended
            }
        });
        drain.setDaemon(true);
        drain.start();
        return p;
    }

    /** Runs a program to its end; returns its exit code followed by its output. */
    public static String run(File nfcDir, String mainClass, String... args) throws Exception {
        Process p = start(nfcDir, mainClass, args);
        p.getOutputStream().close();
        if (!p.waitFor(60, TimeUnit.SECONDS)) {
            p.destroy();
        }
        Thread.sleep(200);
        return p.exitValue() + "\n" + outputs.get(p);
    }

    /** Waits until a program accepts connections on a TCP port of 127.0.0.1. */
    public static void awaitPort(int port) throws Exception {
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException e) {
                if (i == 300) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }

    /** Waits until the program's output holds the text; returns the output so far. */
    public static String await(Process p, String text) throws Exception {
        StringBuffer out = outputs.get(p);
        for (int i = 0; i < 600; i++) {
            if (out.indexOf(text) >= 0) {
                return out.toString();
            }
            if (!p.isAlive() && i > 0) {
                break;
            }
            Thread.sleep(100);
        }
        throw new IOException("no \"" + text + "\" in the program's output:\n" + out);
    }
}
