/*
 * Implements system.exec. The single parameter is started as an operating-system process, and its
 * exit code, standard output and standard error are collected into a map value. Two OutputReader
 * threads drain the process streams while the calling thread waits for the process to exit. The
 * calling thread then waits on each reader before it reads the reader's buffer.
 */
package com.cisco.nm.expression.function.system.system;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * System function to execute a process
 */
public class ExecFunction extends Function {

    public ExecFunction() {
        super("system.exec", "Execute a process and return the standard output", new String[] { "processName" });
    }

    @Override
    public Value call(FunctionContext functionContext, List<Value> parameters) throws FunctionException {
        if (parameters.size() != 1)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");

        String command = parameters.get(0).asString();

        // This initial value is never returned, because the catch block always throws.
        int exitResult = 1;
        OutputReader stdout, stderr;
        Process process = null;
        try {
            // Runtime.exec with a single string splits the command on whitespace into program and
            // arguments; no shell interprets it.
            process = Runtime.getRuntime().exec(command);

            // We need to keep reading the stdout and stderr to an internal buffer to prevent the process
            // from blocking
            (new Thread(stdout = new OutputReader(process.getInputStream()))).start();
            (new Thread(stderr = new OutputReader(process.getErrorStream()))).start();

            // And wait for the command to finish;
            exitResult = process.waitFor();

            // Wait for the output to finish collecting
            stdout.waitFor();
            // Both readers are awaited after the process exits, because their threads may still be
            // draining buffered output.
            stderr.waitFor();
            process.destroy();
        } catch (Exception ex) {
            // On any failure the process, if started, is destroyed. The error is then rethrown as
            // CallFailed with the original exception as cause.
            if (process != null)
                process.destroy();
            throw new FunctionException("xde.fn.CallFailed", "Failed to execute process : " + ex.getMessage(), ex);
        }

        // For example, a process that prints two lines and exits normally yields exitCode 0,
        // stdout "a\nb\n" and an empty stderr.
        Map<String, Value> result = new HashMap<String, Value>();
        result.put("exitCode", new Value(Integer.valueOf(exitResult)));
        result.put("stdout", new Value(stdout.buffer.toString()));
        result.put("stderr", new Value(stderr.buffer.toString()));


        return new Value(result, false);
    }

    /**
     * Reads one process stream line by line into buffer on its own thread. A "\n" is appended
     * after every line, so "\r\n" endings become "\n" and a final line without a newline gains
     * one.
     */
    private class OutputReader implements Runnable {
        StringBuffer buffer = new StringBuffer();
        BufferedReader bis;
        /**
         * Guarded by this object's monitor. It is set once, in run's finally block, and read by
         * waitFor.
         */
        boolean finished = false;

        OutputReader(InputStream is) {
            bis = new BufferedReader(new InputStreamReader(is));
        }

        @Override
        public void run() {
            String line;
            try {
                // A read error ends the loop quietly and keeps whatever text was already
                // collected.
                while ((line = bis.readLine()) != null)
                    buffer.append(line).append("\n");
            } catch (Exception e) {
                // Do nothing...
            } finally {
                // finished is set and notify is called even after an error, so waitFor cannot
                // block forever on a failed reader.
                synchronized (this) {
                    finished = true;
                    notify();
                }
            }
        }

        public void waitFor() {
            synchronized (this) {
                while (!finished) {
                    try {
                        // The one-second timeout only causes finished to be re-checked. An
                        // interrupt ends the wait early, so the caller may then read a partial
                        // buffer.
                        wait(1 * 1000);
                    } catch (InterruptedException e) {
                        // Keep the interrupt status and stop waiting
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
    }
}
