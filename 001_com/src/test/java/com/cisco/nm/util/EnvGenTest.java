package com.cisco.nm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** EnvGen writes a form with a field per Env variable; a name two Envs share is qualified. */
public class EnvGenTest {
    @Test
    public void writesFormOfEnvVariables() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            EnvGen.main(new String[] {"com.cisco.nm.tools.util.Env", "com.cisco.nm.util.UtilEnv"});
        } finally {
            System.setOut(stdout);
        }
        String html = buf.toString();
        assertTrue(html, html.contains("<INPUT name='make' type='CHECKBOX'"));
        assertTrue(html, html.contains("make entire device package"));
        assertTrue(html, html.contains("envDefault['msgContext'] = \"1\""));
        assertTrue(html, html.contains("envDefault['verbose'] = \"false\""));
        assertTrue(html, html.contains("envDefault['com.cisco.nm.util.UtilEnv.verbose'] = \"false\""));
        assertTrue(html, html.trim().endsWith("</HTML>"));
    }

    public static class Param { public boolean trace; }

    @Test
    public void bareNameTogglesBooleanOfBoundObject() {
        Param p = new Param();
        assertEquals(0, Env.create(p).load(new String[] {"-trace"}).length);
        assertTrue(p.trace);
    }
}
