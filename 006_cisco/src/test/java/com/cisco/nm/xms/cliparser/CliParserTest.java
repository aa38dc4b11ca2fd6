package com.cisco.nm.xms.cliparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Vector;

import org.junit.Test;

/**
 * The content-switching module's running configuration read through its grammar, and command
 * lines built back from the values, as the csmmgr package reads and delivers them.
 */
public class CliParserTest {
    static final String GRAMMAR = "/com/cisco/nm/dice/pkgs/csmmgr/grammar/";
    static final String CONFIG = "Building configuration...\n!\nhostname sw1\n"
        + "module ContentSwitchingModule 5\n"
        + " vlan 10 client\n  ip address 10.1.1.2 255.255.255.0\n  gateway 10.1.1.1\n !\n"
        + " real R1\n  address 10.2.1.10\n  location rack 4\n  no inservice\n !\n"
        + " vserver VS1\n  virtual 10.1.1.100 tcp www\n  serverfarm FARM1\n  inservice\n!\nend\n";

    @Test
    public void readsModesKeysAndNoCommands() throws Exception {
        ConfigParser p = new ConfigParser("12.1(13)E", null, GRAMMAR);
        final Vector seen = new Vector();
        p.setListener(new FilterIf() {
            public boolean accept(CmdValues cv) {
                seen.addElement(cv.getCmdName());
                return !cv.getCmdName().equals("Building");
            }
        });
        ConfigValues cfg = p.getConfigValues(new ByteArrayInputStream(CONFIG.getBytes()));
        assertEquals("[Building, hostname, module, end]", seen.toString());
        assertEquals(3, cfg.numCmds());
        CmdValues module = cfg.getCmds("module", "ContentSwitchingModule", ".*", false).getCmdValues(0);
        assertEquals("5", module.getValue("MODULE-NUMBER"));
        ConfigValues csm = module.getModeCmdsValues();
        assertEquals(3, csm.numCmds());
        CmdValues vlan = csm.getCmdValues(0);
        assertEquals("client", vlan.getValue("MODE"));
        CmdValues ip = vlan.getModeCmdsValues().getCmdValues(0);
        assertTrue(ip.containsKey("address"));
        assertEquals("255.255.255.0", ip.getValue("IPMASK"));
        ConfigValues real = csm.getCmds("real", "REAL-NAME", "R1", true).getCmdValues(0).getModeCmdsValues();
        assertEquals("rack 4", real.getCmdValues(1).getValue("LOCATION"));
        assertTrue(real.getCmdValues(2).isNoCmd());
        // an optional mask is told from the protocol by its form
        CmdValues virtual = csm.getCmdValues(2).getModeCmdsValues().getCmdValues(0);
        assertNull(virtual.getValue("IPMASK"));
        assertEquals("tcp", virtual.getValue("PROTO"));
        assertEquals("www", virtual.getValue("PORT"));
        assertEquals(1, csm.getCmds("vserver", "serverfarm", true).numCmds());
    }

    @Test
    public void buildsCommandsInGrammarOrderWithModesAndRemovals() throws Exception {
        ConfigValues cfg = new ConfigValues();
        CmdValues module = new CmdValues("module");
        module.addValue("MODULE-NUMBER", "5");
        module.addValue("ContentSwitchingModule", "ContentSwitchingModule");
        module.setModeCmdsValues(new ConfigValues());
        cfg.addCmdValues(module);
        CmdValues vlan = new CmdValues("vlan");
        vlan.addValue("MODE", "server");
        vlan.addValue("VLAN-NUMBER", "20");
        vlan.setModeCmdsValues(new ConfigValues());
        module.getModeCmdsValues().addCmdValues(vlan);
        CmdValues old = new CmdValues("vlan");
        old.addValue("VLAN-NUMBER", "10");
        old.setAction(2);
        old.setModeCmdsValues(new ConfigValues());
        old.getModeCmdsValues().addCmdValues(new CmdValues("gateway"));
        module.getModeCmdsValues().addCmdValues(old);
        // not in the grammar: written as its values were given
        CmdValues match = new CmdValues("match");
        match.addValue("protocol", "protocol");
        match.addValue("http", "http");
        match.addValue("header", "header");
        match.addValue("SHN", "Host");
        vlan.getModeCmdsValues().addCmdValues(match);

        CliBuilder cb = new CliBuilder("12.1(13)E", null, GRAMMAR);
        assertEquals("[module ContentSwitchingModule 5,  vlan 20 server,   match protocol http header Host,  no vlan 10]",
            cb.getClis(cfg).toString());
        assertEquals("[module ContentSwitchingModule 5,  no vlan 10,  vlan 20 server,   match protocol http header Host]",
            cb.getClis(cfg, true, false, false).toString());
        // what is built reads back as the same values
        ConfigValues back = new ConfigParser("12.1(13)E", null, GRAMMAR).getConfigValues(cb.getClis(cfg));
        assertEquals("server", back.getCmdValues(0).getModeCmdsValues().getCmdValues(0).getValue("MODE"));
    }

    @Test(expected = CliGPBException.class)
    public void missingGrammarIsRefused() throws Exception {
        new CliBuilder("1.0", null, "/no/such/grammar/").getCmdSet();
    }
}
