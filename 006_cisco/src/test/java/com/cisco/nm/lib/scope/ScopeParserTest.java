package com.cisco.nm.lib.scope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** lib.scope.Parser runs a show-command parser over a saved output, and the table layouts it rests on. */
public class ScopeParserTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void parserPrintsTheRowsOfAShowCommand() throws Exception {
        File f = tmp.newFile("show-vlan.txt");
        Files.write(f.toPath(), ("VLAN Name                             Status    Ports\n"
            + "---- -------------------------------- --------- -------------------------------\n"
            + "1    default                          active    Fa0/1, Fa0/2\n"
            + "20   servers                          active\n\n"
            + "VLAN Type  SAID       MTU\n---- ----- ---------- -----\n1    enet  100001     1500\n").getBytes());
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            Parser.main(new String[] {"com.cisco.nm.lib.scope.examples.ShowVlanParser:" + f});
        } finally {
            System.setOut(out);
        }
        String s = buf.toString();
        assertTrue(s, s.contains("row: [vlan=1, name=default, status=active, ports=Fa0/1, Fa0/2]"));
        assertTrue(s, s.contains("row: [vlan=20, name=servers, status=active, ports=]"));
        assertTrue(s, s.contains("row: [vlan=1, type=enet, said=100001, mtu=1500]"));
    }

    @Test
    public void serializedRowsStartWhereTheDetectorSays() throws Exception {
        BufferedReader rdr = new BufferedReader(new StringReader("No servers configured\n"
            + "Primary SNTP Server\nServer Address: 10.0.0.1\nVersion: 3\n"
            + "Secondary SNTP Server\nServer Address: 10.0.0.2\n"));
        Table t = Scope.parseSerializedTable(rdr, new DefaultContentHandler(), new RowDetector() {
            public boolean isFirstRowLine(String line) {
                return line.endsWith("SNTP Server");
            }
        });
        assertEquals(3, t.length());
        assertEquals("No servers configured", t.getRow(0).getElement("_0"));
        assertEquals("3", t.getRow(1).getElement("version"));
        assertEquals("10.0.0.2", t.getRow(2).getElement("server_address"));
        assertEquals(3 * 86400000L + 5 * 60000L, Scope.parseUpTime("3 days, 5 minutes"));
    }

    @Test
    public void emptyLinesAndLegendLinesDelimitTheRows() throws Exception {
        Table t = Scope.parseSerializedTable(new BufferedReader(new StringReader("Interface Gi1/1\n---\n"
            + "Port enable operational state: Enabled\n\nInterface Gi1/2\n---\nPort enable operational state: Disabled\n")),
            new DefaultContentHandler(), new EmptyLineRowDetector());
        assertEquals(2, t.length());
        assertEquals("Interface Gi1/2", t.getRow(1).getElement(0));
        assertEquals("Disabled", t.getRow(1).getElement("port_enable_operational_state"));
        t = Scope.parseFixedWidthTableWithSimpleHeader(new BufferedReader(new StringReader(
            "Capability Codes: R - Router, S - Switch\n                  H - Host\n\n"
            + "Device ID        Local Intrfce     Holdtme    Capability  Platform  Port ID\n"
            + "sw2              Gig 1/1           155          S I       WS-C6509  Gig 1/2\n")),
            2, java.util.regex.Pattern.compile("^capability codes: .*|.*h - host.*", java.util.regex.Pattern.CASE_INSENSITIVE));
        assertEquals(6, t.width());
        assertEquals("Gig 1/1", t.getRow(0).getElement("local_intrfce"));
    }

    /** c6kmgr's show clock at 09:08:07: zero-padded fields are read as decimal numbers. */
    @Test
    public void zeroPaddedNumbersAreDecimal() throws Exception {
        com.cisco.nm.dice.pkgs.c6kmgr.dm.system.ShowClock clock = new com.cisco.nm.dice.pkgs.c6kmgr.dm.system.ShowClock(null);
        clock.load(new java.io.ByteArrayInputStream("*09:08:07.123 UTC Mon Mar 1 2004\n".getBytes()));
        assertEquals("9:8:7", clock._hours + ":" + clock._minutes + ":" + clock._seconds);
    }
}
