package com.cisco.nm.dcm.app.cli.util.formatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The attribute compositor's test program, run from its main as a user runs it. */
public class AttrCompositorTest {

    /**
     * Test 1 lays ten key/value pairs out in two columns within 80 characters, sorted by key; the
     * one value of 20 digits is not taken as a number, so both columns are scaled and it wraps.
     */
    @Test
    public void composesKeysAndValuesInTwoColumns() throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            AttrCompositor.main(new String[] {"1"});
        } finally {
            System.setOut(old);
        }
        String[] lines = out.toString().split("\\R");
        assertEquals(out.toString(), 11, lines.length);
        for (String line : lines)
            assertTrue(line, line.length() <= 80 && line.charAt(59) == ' ' && line.charAt(60) != ' ');
        assertEquals("/node/a/abc/abcd/abde/abcdef/abcefg/abh/i/j/k/l/m/n/o/p/    0123456789901234678", lines[0]);
        assertEquals("q/r", lines[1].trim().substring(0, 3));
        assertTrue(lines[1], lines[1].endsWith(" 9"));
        assertTrue(lines[2], lines[2].startsWith("And race of saints") && lines[2].endsWith(" 8"));
        assertTrue(lines[9], lines[9].startsWith("To make another;") && lines[9].endsWith(" 5783283858"));
    }
}
