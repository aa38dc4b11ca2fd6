package com.cisco.nm.dcm.rmo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.Sha1;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import com.cisco.nm.dcm.rmo.device.scimitar.ScimitarVersionParser;
import com.cisco.nm.dcm.rmo.device.util.AuditLocker;
import com.cisco.nm.dcm.rmo.device.util.IpAddrRangeValidator;
import com.cisco.nm.dcm.rmo.device.util.VlanGroupValidator;
import com.cisco.nm.dcm.rmo.server.admin.RMOUser;
import com.cisco.nm.dcm.rmo.server.ems.ese.RbacFilter;
import com.cisco.nm.dcm.rmo.server.model.RMOOrg;
import com.cisco.nm.dcm.rmo.server.support.RMOStagingMgr;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InlineMatch;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Inspect;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectFtpRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectSipRuleMatch;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Match;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.PortValidator;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.ProbeExpectStatusValidator;
import com.cisco.nm.dcm.rmo.server.virtualcontext.util.VCContextParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.junit.Test;

/** The RMO's command-line validators and parsers of a load-balancer's XML replies. */
public class RmoToolsTest {

    /** What a main prints on standard output and standard error, joined. */
    interface Main { void run(String[] args) throws Exception; }

    static String run(Main main, String... args) throws Exception {
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream to = new PrintStream(buf, true);
        System.setOut(to);
        System.setErr(to);
        try {
            main.run(args);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buf.toString();
    }

    @Test
    public void portValidatorTakesNumbersAnyAndKnownNames() throws Exception {
        assertEquals("", run(PortValidator::main, "8080"));
        assertEquals("", run(PortValidator::main, "ANY"));
        // every name of the sorted table is found, the first and the last included
        assertEquals("", run(PortValidator::main, "domain"));
        assertEquals("", run(PortValidator::main, "WWW"));
        assertTrue(run(PortValidator::main, "65536").contains("Invalid port: 65536"));
        assertTrue(run(PortValidator::main, "gopher").contains("Invalid port: gopher"));
    }

    @Test
    public void ipAddrRangeValidatorTakesWildcards() throws Exception {
        assertEquals("Valid IP address/range", run(IpAddrRangeValidator::main, "10.1.*.*").trim());
        assertTrue(run(IpAddrRangeValidator::main, "10.300.1.*").contains("Invalid IP address/range: 10.300.1.*"));
    }

    @Test
    public void vlanGroupValidatorTakesRisingRangesWithinVlanIds() throws Exception {
        assertEquals("", run(VlanGroupValidator::main, "1,20-30,4094"));
        assertTrue(run(VlanGroupValidator::main, "30-20").contains("Invalid vlan range"));
        assertTrue(run(VlanGroupValidator::main, "10,4095").contains("Invalid vlan lower range 4095"));
        assertTrue(run(VlanGroupValidator::main, "10-x").contains("Bad vlan number format in 10-x"));
    }

    static final String CONTEXTS =
        "<response>\n<status code=\"100\" text=\"XML_CMD_SUCCESS\"/>\n<ctx_count>2</ctx_count>\n"
        + "<ctx_context>\n<name>Admin</name>\n<id>0</id>\n<ctx_config_count>12</ctx_config_count>\n</ctx_context>\n"
        + "<ctx_context>\n<name>vc1</name>\n</ctx_context>\n</response>\n";

    @Test
    public void vcContextParserReadsEachContextOfASuccessfulReply() throws Exception {
        Map<String, Integer[]> m = new VCContextParser().parseShowContextResponse(CONTEXTS, true);
        assertEquals(2, m.size());
        assertArrayEquals(new Integer[] {0, 12}, m.get("Admin"));
        // a context without id and config count is known by name only
        assertTrue(m.containsKey("vc1"));
        assertNull(m.get("vc1"));

        String failed = CONTEXTS.replace("XML_CMD_SUCCESS", "XML_CMD_FAILURE");
        assertNull(new VCContextParser().parseShowContextResponse(failed, true));
    }

    @Test
    public void scimitarVersionParserReadsStatusAndVersions() throws Exception {
        String reply = "<response>\n<command text=\"show version\"></command>\n"
            + "<status code=\"100\" text=\"XML_CMD_SUCCESS\"/>\n"
            + "<ver_system>A2(1.0)</ver_system>\n<ver_system_image>c6ace-t1k9-mz.A2_1.bin</ver_system_image>\n"
            + "</response>\n";
        Map<String, String> m = new ScimitarVersionParser().parse(reply);
        assertEquals("XML_CMD_SUCCESS", m.get(ScimitarVersionParser.VER_STATUS));
        assertEquals("A2(1.0)", m.get(ScimitarVersionParser.VER_SYSTEM));
        assertEquals("c6ace-t1k9-mz.A2_1.bin", m.get(ScimitarVersionParser.VER_SYSTEM_IMAGE));
    }

    @Test
    public void scimitarVersionParserKeepsAnEmptyVersionEmpty() throws Exception {
        Map<String, String> m = new ScimitarVersionParser().parse(
            "<response>\n<ver_system>A2(1.0)</ver_system>\n<ver_system_image></ver_system_image>\n</response>\n");
        assertEquals("A2(1.0)", m.get(ScimitarVersionParser.VER_SYSTEM));
        assertEquals("", m.get(ScimitarVersionParser.VER_SYSTEM_IMAGE));
    }

    @Test
    public void auditLockerRefusesOnlyTheSameChassisAndItsModules() {
        assertTrue(AuditLocker.lock("/dcm/device/c1"));
        try {
            assertFalse(AuditLocker.lock("/dcm/device/c1/module/trinity-1"));
            // a chassis whose name only begins with the locked one is another device
            assertTrue(AuditLocker.lock("/dcm/device/c10"));
            AuditLocker.unlock("/dcm/device/c10");
        } finally {
            AuditLocker.unlock("/dcm/device/c1");
        }
    }

    @Test
    public void inlineMatchSplitsAUrlMatchAtTheFirstEqualsSign() throws Exception {
        InlineMatch m = new InlineMatch();
        m.setMatchString("url:GET=/find?q=1");
        assertEquals("GET", m.getMethodExpr());
        assertEquals("/find?q=1", m.getUrlExpr());
    }

    @Test
    public void anFtpInspectWithNoBlockedCommandsReportsAStrictChange() throws Exception {
        Inspect now = new Inspect(), stored = new Inspect();
        for (Inspect i : new Inspect[] {now, stored}) {
            i.setInspectType(Inspect.InspectType.ftp);
            i.setBlockedFtpCommands(new InspectFtpRule.RequestMethod[0]);
        }
        now.setStrict(true);
        stored.setStrict(false);
        assertTrue(now.delta(stored).contains(Inspect.DeltaReason.ftpStrict));
    }

    @Test
    public void aSipUriMatchReadsBackItsOperator() throws Exception {
        InspectSipRuleMatch m = new InspectSipRuleMatch(InspectSipRuleMatch.MatchConditionType.uri);
        m.setUriLength(10);
        m.setUriOperator("lt");
        InspectSipRuleMatch read = new InspectSipRuleMatch();
        read.loadFromRMO(m.getRuleMatchRmoColValues(true));
        assertEquals("lt", read.getUriOperator());
    }

    @Test
    public void matchKeepsTheValueAfterTheFirstEqualsSign() {
        Match m = new Match();
        m.setMatchString("url:GET=/a=b");
        assertEquals("GET", m.getMethodexpr());
        assertEquals("/a=b", m.getUrlexpr());
        assertEquals("url:GET=/a=b", m.getMatchString());
    }

    static DataTable expectStatus(String row, String min, String max) throws Exception {
        DataTable t = new DataTable(new String[] {"Expectstatusmin", "Expectstatusmax"});
        t.createRow(row);
        t.setRowColumn(row, "Expectstatusmin", min);
        t.setRowColumn(row, "Expectstatusmax", max);
        return t;
    }

    @Test
    public void probeExpectStatusValidatorLetsAStoredRangeBeNarrowed() throws Exception {
        DataTable cur = expectStatus("1", "200", "299");
        // a changed stored row, as an edit sends it: only the new bound, status UPDATED
        DataTable edit = expectStatus("1", null, "250");
        edit.setRowStatus("1", 2);
        new ProbeExpectStatusValidator().validate("Probeexpectstatus", edit, cur);
        try {
            new ProbeExpectStatusValidator().validate("Probeexpectstatus", expectStatus("2", "250", "260"), cur);
            fail("a new range over a stored one is refused");
        } catch (ValidateException e) {
            assertTrue(e.getMessage().contains("new expect status[250,260]"));
        }
    }

    @Test
    public void aReportsUserAndPasswordGiveThatUserOnlyWithTheRightPassword() throws Exception {
        NamingServices ns = NamingServices.getInstance();
        ns.reserve("/dcm");
        ns.reserve("/dcm/org");
        ns.register("/dcm/org/Default", new RMOOrg("/dcm/org/Default", null));
        ns.reserve("/dcm/org/Default/user");
        RMOUser bob = new RMOUser("/dcm/org/Default/user/bob", null);
        bob.getMgmtData().setCurrentData("password-sha1", Sha1.get("bob-pw"));
        ns.register("/dcm/org/Default/user/bob", bob);

        assertEquals("bob@Default", RbacFilter.getRbacFilter().getUserInfo("bob@Default", "bob-pw").getLogin());
        assertNull(RbacFilter.getRbacFilter().getUserInfo("bob@Default", "wrong"));
    }

    @Test
    public void theStagingListHoldsOnlyTheObjectsOfDevicesTheUserMayAccess() throws Exception {
        RMOStagingMgr staging = new RMOStagingMgr("/dcm/sys/staging", null);
        DataTable objects = new DataTable(new String[] {RMOStagingMgr.ATTR_OBJECT_TYPE, RMOStagingMgr.ATTR_TARGET_DEVICE});
        objects.createRow("1");
        objects.setRowColumn("1", RMOStagingMgr.ATTR_OBJECT_TYPE, "Probe");
        objects.setRowColumn("1", RMOStagingMgr.ATTR_TARGET_DEVICE, "/dcm/device/c1/module/trinity-1/Web");
        staging.getMgmtData().setCurrentData(RMOStagingMgr.TABLE_STAGING, objects);

        MgmtCommandEvent.Request list = new MgmtCommandEvent.Request("list-object", "Probe");
        MgmtCommandEvent.Response all = staging.mgmtCommandHandler(list, new SecInfo("admin", "Default"));
        assertEquals(1, all.getAttrSet().getTableObject(RMOStagingMgr.TABLE_STAGING).size());
        // tom's domains hold his organization but no device
        MgmtCommandEvent.Response toms = staging.mgmtCommandHandler(list, new SecInfo("tom", "Default"));
        assertEquals(0, toms.getAttrSet().getTableObject(RMOStagingMgr.TABLE_STAGING).size());
    }
}
