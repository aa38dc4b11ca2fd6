package com.cisco.nm.xms.xdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.lib.snmp.Snmpd;
import com.cisco.nm.lib.snmp.SnmpJobsTest;
import com.cisco.nm.xms.xdi.ags.AGID;
import com.cisco.nm.xms.xdi.daa.SimpleRepository;
import com.cisco.nm.xms.xdi.util.EngineOpts;
import java.nio.file.Files;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The XDI engine with 035's SharedDiscoveryGeneral package against Debian's snmpd. */
public class SdiEngineTest {
    static Snmpd snmpd;

    @BeforeClass
    public static void start() throws Exception {
        snmpd = new Snmpd(Snmpd.freePort());
    }

    @AfterClass
    public static void stop() {
        snmpd.stop();
    }

    @Test
    public void cliListsThePackagesAndStartsTheEngine() throws Exception {
        String out = SnmpJobsTest.runSample(Files.createTempDirectory("xdi").toFile(), null,
            "com.cisco.nm.xms.xdi.cli.Main", "-showPkgs");
        assertTrue(out, out.contains("loaded device packages:") && out.contains("SharedDiscoveryGeneral FileLoader"));
    }

    @Test
    public void agsOfTheLoopbackAgent() throws Exception {
        EngineOpts.object.load(new String[] {"-defaultSnmpPort", String.valueOf(snmpd.port)});
        SdiEngine engine = SdiEngine.getEngine();
        DeviceContext._DAARepository = SimpleRepository.getDefaultRepository();
        DevRepr dr = engine.getDevRepr(new DevRequest(new AGID[] {AGID.SYSTEM, AGID.IFTABLE, AGID.IPADDR,
            AGID.ARPCACHE, AGID.ROUTINGTABLE, AGID.NEIGHBOR}), new DeviceContext("127.0.0.1"));
        assertEquals("lab", dr.system.location);
        assertEquals("lo", dr.ifTable.ifTable[0].descr);
        boolean loopback = false;
        for (int i = 0; i < dr.ipAddr.ipTable.length; i++)
            loopback |= dr.ipAddr.ipTable[i].addr.isLoopbackAddress();
        assertTrue(loopback);
        assertNotNull(dr.arpcache);
        assertTrue(dr.routingtable.routes.length > 0);
        assertNotNull(dr.neighbor.retriever);
    }
}
