package com.cisco.nm.tools.sgz.v2x;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/** Runs a main class of the build in a JVM of its own, in a given folder, as a user runs it. */
public class Java {
    public static Process start(File dir, File extraClasspath, String mainClass, String... args)
        throws IOException {
        String[] cmd = new String[args.length + 4];
        cmd[0] = System.getProperty("java.home") + "/bin/java";
        cmd[1] = "-cp";
        cmd[2] = (extraClasspath == null ? "" : extraClasspath + File.pathSeparator)
            + System.getProperty("java.class.path");
        cmd[3] = mainClass;
        System.arraycopy(args, 0, cmd, 4, args.length);
        return new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
    }

    /** Runs to the end; gives stdout and stderr, or throws when the exit code is not 0. */
    public static String run(File dir, File extraClasspath, String mainClass, String... args)
        throws Exception {
        Process p = start(dir, extraClasspath, mainClass, args);
        String out = new String(p.getInputStream().readAllBytes(), Charset.defaultCharset());
        int code = p.waitFor();
        if (code != 0) throw new AssertionError(mainClass + " failed, exit code " + code + ":\n" + out);
        return out;
    }
}
