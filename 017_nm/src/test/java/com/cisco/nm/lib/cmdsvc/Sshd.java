package com.cisco.nm.lib.cmdsvc;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Debian's sshd on a loopback port of its own, whose user cmdsvc (password sshpass) gets the
 * stand-in device's command line instead of a shell. Needs root: it adds the user.
 */
class Sshd {
    static final String USER = "cmdsvc", PASSWORD = "sshpass";
    final int port;
    private final Process process;

    Sshd() throws Exception {
        if (run("id", USER) != 0) {
            run("useradd", "-M", "-s", "/bin/sh", USER);
        }
        ProcessBuilder chpasswd = new ProcessBuilder("chpasswd");
        Process p = chpasswd.start();
        p.getOutputStream().write((USER + ":" + PASSWORD + "\n").getBytes());
        p.getOutputStream().close();
        p.waitFor();

        // The device's classes, where the user can read them.
        File dir = Files.createTempDirectory("sshd").toFile();
        Path classes = new File(stubs.device.CliDevice.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath();
        Path device = classes.resolve("stubs/device");
        try (Stream<Path> files = Files.list(device)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path to = dir.toPath().resolve("classes/stubs/device/" + f.getFileName());
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
            }
        }
        run("chmod", "-R", "a+rX", dir.getPath());
        run("ssh-keygen", "-q", "-t", "ecdsa", "-N", "", "-f", dir + "/hostkey");
        new File("/run/sshd").mkdirs();
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Files.writeString(new File(dir, "config").toPath(),
            "Port " + port + "\nListenAddress 127.0.0.1\nHostKey " + dir + "/hostkey\nPidFile " + dir + "/pid\n"
            + "UsePAM no\nPasswordAuthentication yes\nKbdInteractiveAuthentication no\n"
            + "AllowUsers " + USER + "\nStrictModes no\nMatch User " + USER + "\n    ForceCommand "
            + System.getProperty("java.home") + "/bin/java -cp " + dir + "/classes stubs.device.CliDevice -stdio\n");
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
