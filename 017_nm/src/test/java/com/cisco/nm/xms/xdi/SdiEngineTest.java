package com.cisco.nm.xms.xdi;

import static org.junit.Assert.assertTrue;

import com.cisco.nm.lib.snmp.Snmpd;
import com.cisco.nm.lib.snmp.SnmpJobsTest;
import com.cisco.nm.xms.xdi.ags.AGID;
import com.cisco.nm.xms.xdi.ags.neighbor.NeighborEntry;
import com.cisco.nm.xms.xdi.daa.SimpleRepository;
import com.cisco.nm.xms.xdi.util.EngineOpts;
import java.io.File;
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

    @Test
    public void udiEngineListsTheAgsOfTheLoopbackAgent() throws Exception {
        String out = SnmpJobsTest.runSample(Files.createTempDirectory("xdi").toFile(), null,
            SdiEngineTest.class.getName(), String.valueOf(snmpd.port), "capability");
        assertTrue(out, out.contains(" " + AGID.SYSTEM + " ") && out.contains(" " + AGID.IFTABLE + " ") && out.contains("DONE"));
    }

    /**
     * ILMI and ELMI neighbours from an agent's ATM and frame-relay tables, which a pass script
     * serves (override lines take no IpAddress); ELMI interface 3 has no neighbour row.
     */
    @Test
    public void ilmiAndElmiNeighbors() throws Exception {
        String atm = ".1.3.6.1.2.1.37.1.2.1.", elmi = ".1.3.6.1.4.1.9.9.49.1.5.";
        File pass = new File(Files.createTempDirectory("pass").toFile(), "pass");
        Files.writeString(pass.toPath(), "#!/usr/bin/perl\nmy @v = map { [split / /, $_, 3] } split /\\n/, <<'E';\n"
            + atm + "11.7 ipaddress 10.0.0.7\n" + atm + "12.7 string atm0\n"
            + elmi + "2.1.1.3 integer 1\n" + elmi + "2.1.1.5 integer 1\n" + elmi + "2.1.2.3 integer 1\n"
            + elmi + "2.1.2.5 integer 1\n" + elmi + "2.1.3.3 integer 1\n" + elmi + "2.1.3.5 integer 1\n"
            + elmi + "3.1.1.5 integer 2\n" + elmi + "3.1.2.5 ipaddress 10.0.0.5\n" + elmi + "3.1.3.5 integer 9\n"
            + elmi + "3.1.4.5 string cisco\n" + elmi + "3.1.5.5 string c2600\n" + elmi + "3.1.6.5 string r5\nE\n"
            + "sub c { my @a = split /\\./, $_[0]; my @b = split /\\./, $_[1];"
            + " while (@a && @b) { my $c = shift(@a) <=> shift(@b); return $c if $c } @a <=> @b }\n"
            + "for (@v) { my $c = c($$_[0], $ARGV[1]); if ($ARGV[0] eq '-g' ? $c == 0 : $c > 0) { print join(\"\\n\", @$_), \"\\n\"; last } }\n");
        pass.setExecutable(true);
        Snmpd agent = new Snmpd(Snmpd.freePort(), "pass .1.3.6.1.2.1.37 " + pass + "\npass .1.3.6.1.4.1.9.9.49 " + pass + "\n");
        try {
            String out = SnmpJobsTest.runSample(Files.createTempDirectory("xdi").toFile(), null,
                SdiEngineTest.class.getName(), String.valueOf(agent.port), "neighbors");
            assertTrue(out, out.contains("/10.0.0.7 local 7 method 4\n/10.0.0.5 local 5 method 2 r5\nDONE"));
        } finally {
            agent.stop();
        }
    }

    /**
     * Prints what the engine returns for the agent on 127.0.0.1 at port args[0]. It runs in a JVM
     * of its own, where the engine sets up the SNMP library first, as in a program.
     */
    public static void main(String[] args) throws Exception {
        EngineOpts.object.load(new String[] {"-defaultSnmpPort", args[0]});
        SdiEngine engine = SdiEngine.getEngine();
        DeviceContext._DAARepository = SimpleRepository.getDefaultRepository();
        if (args.length > 1 && args[1].equals("capability")) {
            for (AGMetaDataIf ag : UdiEngine.getEngine().getCapability(new DeviceContext("127.0.0.1")))
                System.out.print(" " + ag.getAGID() + " ");
            System.out.println("DONE");
            System.exit(0);
        }
        if (args.length > 1) {
            DevRepr dr = engine.getDevRepr(new DevRequest(new AGID[] {AGID.NEIGHBOR}), new DeviceContext("127.0.0.1"));
            for (NeighborEntry ne : dr.neighbor.retriever.getNeighbors(new int[] {4, 2}))
                System.out.println(ne.ip + " local " + ne.localIfIndex + " method " + ne.method
                    + (ne.method == 2 ? " " + ne.deviceName : ""));
            System.out.println("DONE");
            System.exit(0);
        }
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
