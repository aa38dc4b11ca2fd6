package com.cisco.nm.xms.xdi;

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
        String out = SnmpJobsTest.runSample(Files.createTempDirectory("xdi").toFile(), null,
            SdiEngineTest.class.getName(), String.valueOf(snmpd.port));
        assertTrue(out, out.contains("location=lab\nifDescr=lo\nloopback=true\narp=true\nroutes=true\nneighbors=true\nDONE"));
    }

    /**
     * Prints what the engine returns for the agent on 127.0.0.1 at port args[0]. It runs in a JVM
     * of its own, where the engine sets up the SNMP library first, as in a program.
     */
    public static void main(String[] args) throws Exception {
        EngineOpts.object.load(new String[] {"-defaultSnmpPort", args[0]});
        SdiEngine engine = SdiEngine.getEngine();
        DeviceContext._DAARepository = SimpleRepository.getDefaultRepository();
        DevRepr dr = engine.getDevRepr(new DevRequest(new AGID[] {AGID.SYSTEM, AGID.IFTABLE, AGID.IPADDR,
            AGID.ARPCACHE, AGID.ROUTINGTABLE, AGID.NEIGHBOR}), new DeviceContext("127.0.0.1"));
        boolean loopback = false;
        for (int i = 0; i < dr.ipAddr.ipTable.length; i++)
            loopback |= dr.ipAddr.ipTable[i].addr.isLoopbackAddress();
        System.out.println("location=" + dr.system.location + "\nifDescr=" + dr.ifTable.ifTable[0].descr
            + "\nloopback=" + loopback + "\narp=" + (dr.arpcache != null)
            + "\nroutes=" + (dr.routingtable.routes != null && dr.routingtable.routes.length > 0)
            + "\nneighbors=" + (dr.neighbor.retriever != null) + "\nDONE");
        System.exit(0);
    }
}
