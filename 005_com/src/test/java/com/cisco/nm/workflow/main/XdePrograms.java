package com.cisco.nm.workflow.main;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Runs the part's programs as a user does: a copy of the runtime home (005_com/xdehome) in a
 * temporary folder, and a JVM of their own on the test class path.
 */
public class XdePrograms {

    /** What a finished program left: its exit code and its output (stdout and stderr). */
    public static class Run {
        public final int exitCode;
        public final String output;

        Run(int exitCode, String output) {
            this.exitCode = exitCode;
            this.output = output;
        }
    }

    /** Copies the shipped runtime home, with its demo package, into the folder. */
    public static File copyHome(File folder) throws IOException {
        Path source = Paths.get("005_com", "xdehome");
        try (Stream<Path> paths = Files.walk(source)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = folder.toPath().resolve(source.relativize(path).toString());
                if (Files.isDirectory(path))
                    Files.createDirectories(target);
                else
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return folder;
    }

    /** A started program; its output (stdout and stderr) goes to a file. */
    public static class Program {
        private final Process process;
        private final File log;

        Program(Process process, File log) {
            this.process = process;
            this.log = log;
        }

        /** Waits for the end of the program, two minutes at most. */
        public Run finish() throws Exception {
            boolean ended = process.waitFor(120, TimeUnit.SECONDS);
            if (!ended)
                process.destroyForcibly().waitFor();
            String output = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            log.delete();
            if (!ended)
                throw new AssertionError("program did not end:\n" + output);
            return new Run(process.exitValue(), output);
        }
    }

    /** Starts a program; system properties come as "-Dname=value". */
    public static Program start(List<String> properties, String mainClass, String... args) throws IOException {
        List<String> command = new ArrayList<String>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path")));
        command.addAll(properties);
        command.add(mainClass);
        command.addAll(Arrays.asList(args));
        File log = File.createTempFile("xde", ".log");
        return new Program(new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start(), log);
    }

    public static Run run(List<String> properties, String mainClass, String... args) throws Exception {
        return start(properties, mainClass, args).finish();
    }

    public static Run run(String mainClass, String... args) throws Exception {
        return run(new ArrayList<String>(), mainClass, args);
    }
}
