package com.cisco.nm.xms.security.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** ExternalProgram runs a command, keeps its output and reports an error token in it. */
public class ExternalProgramTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private ExternalProgram program(String script) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), script.getBytes());
        ExternalProgram p = new ExternalProgram();
        p.setCommand("sh " + f.getPath());
        p.setErrorTokens(new String[] {"error:", "denied"});
        return p;
    }

    @Test
    public void errorTokenOnStderrMarksFailure() throws Exception {
        ExternalProgram p = program("echo all fine\necho 'ERROR: no key' >&2\n");
        assertTrue(p.execute(true));
        assertEquals(0, p.getExitCode());
        assertEquals("ERROR: no key\n", p.getErrorString().toString());
        assertEquals("all fine\n", p.getOutputString().toString());
    }

    @Test
    public void cleanRunKeepsOutput() throws Exception {
        ExternalProgram p = program("echo all fine\n");
        assertFalse(p.execute(true));
        assertNull(p.getErrorString());
        assertEquals("all fine\n", p.getOutputString().toString());
    }

    @Test
    public void exitCodeAloneMarksFailure() throws Exception {
        ExternalProgram p = program("exit 3\n");
        assertTrue(p.execute(true));
        assertEquals(3, p.getExitCode());
    }
}
