/*
 * Runs a Perl fragment in an external perl process by wrapping it in a generated script written to
 * the interpreter's standard input. runSub wraps the code as sub test and prepends helper subs
 * whose return values become extra parameters. It also prepends code that calls test and prints
 * its first two results. The perl path and module directory come from the PerlMgmt bean. Two
 * ReaderThreads drain stdout and stderr at the same time, and the first stdout line plus the
 * remaining text form the two-element result.
 */
package com.cisco.nm.pal.perl;

import com.cisco.nm.pal.run.PALLogger;
import com.cisco.nm.util.config.RuntimeSettings;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Perl {

    /**
     * Drains one child stream on its own thread; with recordStatus set, the first line is kept
     * apart as status and each later line is appended with a newline.
     */
    private static class ReaderThread extends Thread {

        private BufferedReader reader;
        private StringBuffer buffer = new StringBuffer();
        private String status = null;
        private boolean recordStatus;

        public ReaderThread(BufferedReader reader, boolean recordStatus) {
            this.reader = reader;
            this.recordStatus = recordStatus;
        }

        public String getBuffer() {
            return buffer.toString();
        }

        public String getStatus() {
            return status;
        }

        public void run() {
            String result;
            try {
                if (recordStatus) {
                    status = reader.readLine();
                }
                while ((result = reader.readLine()) != null) {
                    buffer.append(result).append("\n");
                }
                reader.close();
            } catch (IOException ex) {
                // ignore
            }
            // The notify runs after reading ends, even after an IOException, so the caller's wait
            // on this thread returns.
            synchronized(this) {
                notify();
            }
        }
    }

    public Perl() throws PerlException {
    }

    public  List<String> runSub(String perlCode, String fileName, List<String> outputs) throws PerlException {
        // Each fragment is inserted at position 0, so later inserts come first; the final script
        // is: my @params, each helper's renamed sub and $params[i] assignment (last helper first),
        // $params[0] = fileName, the call to test, the two prints, and last sub test wrapping
        // perlCode.
        StringBuffer newPerlCode = new StringBuffer(perlCode);
        
        newPerlCode.insert(0, "\n\nsub test {\n");
        newPerlCode.append("}\n\n");
        newPerlCode.insert(0, "print $result[1];\n");
        newPerlCode.insert(0, "print $result[0].\"\\n\";\n");
        newPerlCode.insert(0, "\n\nmy @result = test (@params);\n");
        // fileName becomes the first argument passed to test.
        newPerlCode.insert(0, "$params[0] = \""+fileName+"\";\n");

        int i=1;
        for (Iterator<String> itor = outputs.iterator(); itor.hasNext(); ) {
            String sub = itor.next();
            newPerlCode.insert(0, "$params["+i+"] = "+"sub"+i+"();\n");
            // The leading "sub" is replaced with "sub subN", e.g. "sub { return 5; }" with i=1
            // becomes "sub sub1 { return 5; }", which the assignment above calls as sub1().
            newPerlCode.insert(0, sub.replaceFirst("^sub", "sub sub"+i)+"\n");
            i++;
        }
        newPerlCode.insert(0, "my @params;\n");
        
        // The command holds only the interpreter and an -I option for the module directory; with
        // no script argument perl reads its program from standard input.
        String[] params = new String[2];
        
        PerlMgmtMBean perlMgmtMBean = PerlMgmt.instance();
        String perlModuleDir = RuntimeSettings.getConfigPath(perlMgmtMBean.getPALPerlModuleLocation());
        if (!new File(perlModuleDir).exists()) {
            throw new PerlException("Required Pal Perl Module(s) not found at: " +perlModuleDir);
        }
        params[1] = "-I" + perlModuleDir;
        
        String perlBin = perlMgmtMBean.getPerlExecutableLocation();
        if (!new File(perlBin).exists()) {
            throw new PerlException("Perl executable not found at: " + perlBin);
        }
        params[0] = perlBin;
        
        StringBuffer fullErrorResult = new StringBuffer();
        List<String> list = new ArrayList<String>();
        Process perlProcess = null;
        try {
            perlProcess = Runtime.getRuntime().exec(params);
            BufferedReader reader = new BufferedReader(new InputStreamReader(perlProcess.getInputStream()));
            BufferedReader errorReader = new BufferedReader(new InputStreamReader(perlProcess.getErrorStream()));
            BufferedWriter writer = new BufferedWriter (new OutputStreamWriter(perlProcess.getOutputStream()));
            writer.write(newPerlCode.toString());
            // Closing the writer ends standard input, after which perl compiles and runs the
            // script.
            writer.close();

            ReaderThread stdoutThread = new ReaderThread(reader, true);
            ReaderThread stderrThread = new ReaderThread(errorReader, false);
            // Each thread is started while its monitor is held and waited on before that monitor
            // is released, so its final notify cannot fire before the wait starts; stderr is
            // awaited first, then stdout.
            synchronized(stdoutThread) {
                stdoutThread.start();
                synchronized(stderrThread) {
                    stderrThread.start();
                    stderrThread.wait();
                }
                stdoutThread.wait();
            }

            fullErrorResult.append(stderrThread.getBuffer());
            if (!fullErrorResult.toString().trim().equals("")) {
                PALLogger.logger.error("Perl process produced stderr: " + fullErrorResult);
            }
            // The status is the first printed line ($result[0]) and the buffer holds what follows
            // ($result[1]); if nothing follows the status, the list stays empty.
            if (stdoutThread.getStatus() != null && stdoutThread.getBuffer().length() > 0) {
                list.add(stdoutThread.getStatus());
                list.add(stdoutThread.getBuffer());
            }
        } catch (java.lang.Exception ex) {
            throw new PerlException("Exception while trying to run perl process (" + perlBin + ") : " + ex.getClass().getName() + ":" + ex.getMessage(), ex);
        } finally {
            if (perlProcess != null) {
                // destroy in finally ends the child even when writing or reading fails.
                perlProcess.destroy();
            }
        }
        // Output of fewer than two lines ends here as a PerlException carrying stderr and the
        // generated script.
        if(list.isEmpty()) {
            throw new PerlException("Empty result from perl script : " + fileName + "\n" + "Perl stderror : "+ fullErrorResult + "\n\n" + "Perl script : " + newPerlCode);
        }
        return list;
    }
}
