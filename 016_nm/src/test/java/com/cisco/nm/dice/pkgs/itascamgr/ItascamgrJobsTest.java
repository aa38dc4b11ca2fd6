package com.cisco.nm.dice.pkgs.itascamgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.cisco.nm.dice.pkgs.features.actionlist.dm.Actionlist;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.ACEIPAddress;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.MpcACE;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.MpcACL;
import com.cisco.nm.dice.pkgs.features.mpcacl.dm.MpcACLCollection;
import com.cisco.nm.dice.pkgs.features.probes.dm.Probe;
import com.cisco.nm.dice.pkgs.features.probes.dm.Protocol;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.Context;
import com.cisco.nm.dice.pkgs.features.virtualization.dm.ShowVlansHandler;
import com.cisco.nm.tools.sgz.v2x.Java;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.sun.net.httpserver.HttpServer;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayInputStream;
import java.net.InetAddress;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.device.CliDevice;
import stubs.device.LoadBalancerModule;
import stubs.device.XmlAgent;

/**
 * The load-balancer module's device manager (itascamgr), run as its user runs it against the
 * stand-in module and its XML agent: it reads the module's contexts, changes to one, adds a real
 * server (refusing a bad address) and a server farm on their screens, makes a probe and a sticky
 * group there, and sets up a virtual server on them with the SLB wizard of the real-server
 * screen, which refuses a bad virtual address; the
 * delivery shows in that context's running configuration only, and is read back. A context's
 * resource chart plots, takes the resource chosen as its title and labels its points.
 */
public class ItascamgrJobsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void setsUpAVirtualServerInAContextAndRefusesABadAddress() throws Exception {
        assumeFalse("needs a display (DISPLAY)", GraphicsEnvironment.isHeadless());
        LoadBalancerModule module = new LoadBalancerModule(new CliDevice());
        HttpServer agent = XmlAgent.serve(module, InetAddress.getByName("127.0.0.1"), 0);
        try {
            String out = Java.run(tmp.getRoot(), null, ItascamgrDriver.class.getName(),
                String.valueOf(agent.getAddress().getPort()), "Web", "-pkgs=itascamgr," + ItascamgrDriver.class.getName(),
                "-hostname=127.0.0.1", "-username=admin", "-loginpw=secret", "-enablepw=enable");
            assertTrue(out, out.contains("contexts: Web, Admin"));
            assertTrue(out, out.contains("context: Web"));
            assertTrue(out, out.contains("context box: 2 contexts"));
            assertTrue(out, out.contains("real servers: web1"));
            assertTrue(out, out.contains("\nrefused: You must enter a valid IP Address."));
            assertTrue(out, out.contains("wizard refused: You must enter a valid IP Address."));
            assertTrue(out, out.contains("context box after the delivery: Web"));
            assertTrue(out, out.contains("read again: real servers web1; probes http-probe; server farms farm1 (web1:0); sticky groups sticky1"));
            String web = module.runningConfig("Web");
            assertTrue(web, web.contains("\nprobe http http-probe\n"));
            assertTrue(web, web.contains("\nrserver host web1\n  ip address 192.0.2.11\n  inservice\n"));
            assertTrue(web, web.contains("\nserverfarm host farm1\n  probe http-probe\n  predictor roundrobin\n  rserver web1\n    inservice\n"));
            assertTrue(web, web.contains("\nsticky http-cookie cookie1 sticky1\n  cookie offset 0\n  serverfarm farm1\n"));
            assertTrue(web, web.contains("\ninterface vlan 100\n  ip address 192.0.2.1 255.255.255.0\n  service-policy input web-policy\n"));
            assertTrue(web, web.contains("\nclass-map match-any vip-web\n  match 10 virtual-address 192.0.2.100 tcp eq HTTP\n"));
            assertTrue(web, web.contains("\npolicy-map type loadbalance first-match CVDM-SLB-POL-1\n  class Class-default\n    serverfarm farm1\n"));
            assertTrue(web, web.contains("\npolicy-map multi-match web-policy\n  class vip-web\n    loadbalance policy CVDM-SLB-POL-1\n    loadbalance vip inservice\n"));
            assertTrue(out, out.contains("virtual servers: Virtual Servers, web-policy, vip-web, SSL Proxy"));
            assertFalse(web, web.contains("300.1.1.1"));
            assertFalse(module.runningConfig("Admin").contains("web1"));
        } finally {
            agent.stop(0);
        }
    }

    @Test
    public void showsAContextsResourceChart() throws Exception {
        assumeFalse("needs a display (DISPLAY)", GraphicsEnvironment.isHeadless());
        HttpServer agent = XmlAgent.serve(new LoadBalancerModule(new CliDevice()), InetAddress.getByName("127.0.0.1"), 0);
        try {
            String out = Java.run(tmp.getRoot(), null, ItascamgrDriver.class.getName(), "chart",
                String.valueOf(agent.getAddress().getPort()), "Web", "-pkgs=itascamgr," + ItascamgrDriver.class.getName(),
                "-hostname=127.0.0.1", "-username=admin", "-loginpw=secret", "-enablepw=enable");
            assertTrue(out, out.contains("chart points: a newer one, its value a utilization"));
            assertTrue(out, out.contains("chart title: Xlates Utilization"));
            assertTrue(out, out.contains("dwell label: a point's time and value"));
        } finally {
            agent.stop(0);
        }
    }

    @Test
    public void theAdminContextTakesItsVlansFromACompactShowVlansReply() throws Exception {
        Context admin = new Context("Admin");
        new ShowVlansHandler(admin).accept(new ByteArrayInputStream(("<vlans><vlan_id>100</vlan_id>"
            + "<vlan_id><vlan_from>300</vlan_from><vlan_to>302</vlan_to></vlan_id></vlans>").getBytes("UTF-8")));
        assertEquals(admin._vlans.toString(), 4, admin._vlans.size());
        assertTrue(admin._vlans.contains(100) && admin._vlans.contains(301));
    }

    @Test
    public void anActionListsCacheForwardIsDeliveredAsItWasRead() throws Exception {
        ConfigValues read = new ConfigValues();
        CmdValues forward = new CmdValues("cache");
        forward.addValue("forward", "forward");
        read.addCmdValues(forward);
        Actionlist list = new Actionlist("opt1");
        list.parse(read);
        ConfigValues delivery = new ConfigValues();
        list.generateDelivery(delivery, 1, null);
        String sent = delivery.getCmdValues(0).getModeCmdsValues().toString();
        assertTrue(sent, sent.contains("cache forward"));
        assertFalse(sent, sent.contains("forward-with-wait"));
    }

    @Test
    public void classAndPolicyMapsCompareByTheirContents() {
        com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap cm1 = new com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap("vip-web",
            com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType.L3_L4_Classification, com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType.match_all);
        cm1._matchConditions.add(new com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_access_list(10, "acl1"));
        com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap cm2 = new com.cisco.nm.dice.pkgs.features.mpc.dm.ClassMap("vip-web",
            com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType.L3_L4_Classification, com.cisco.nm.dice.pkgs.features.mpc.dm.MatchType.match_all);
        cm2._matchConditions.add(new com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition_L3_L4_classification_access_list(10, "acl1"));
        assertTrue(cm1.equals(cm2));
        com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap pm1 = new com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap("web-policy",
            com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType.L3_L4_Classification);
        pm1._rules.add(new com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule(1, "vip-web"));
        com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap pm2 = new com.cisco.nm.dice.pkgs.features.mpc.dm.PolicyMap("web-policy",
            com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType.L3_L4_Classification);
        pm2._rules.add(new com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule(1, "vip-web"));
        assertTrue(pm1.equals(pm2));
        pm2._rules.set(0, new com.cisco.nm.dice.pkgs.features.mpc.dm.CompoundRule(1, "vip-ftp"));
        assertFalse(pm1.equals(pm2));
    }

    @Test
    public void ipHostMapsWithTheSameHostsAreEqual() {
        com.cisco.nm.dice.pkgs.features.dns.dm.IPHostMap m1 = new com.cisco.nm.dice.pkgs.features.dns.dm.IPHostMap();
        com.cisco.nm.dice.pkgs.features.dns.dm.IPHostMap m2 = new com.cisco.nm.dice.pkgs.features.dns.dm.IPHostMap();
        for (com.cisco.nm.dice.pkgs.features.dns.dm.IPHostMap m : new com.cisco.nm.dice.pkgs.features.dns.dm.IPHostMap[] {m1, m2}) {
            com.cisco.nm.dice.pkgs.features.dns.dm.IPHost host = new com.cisco.nm.dice.pkgs.features.dns.dm.IPHost();
            host._hostname = "web1";
            host._ipAddrs.add(new com.cisco.nm.util.IPAddress("192.0.2.11"));
            m.put(host._hostname, host);
        }
        assertTrue(m1.equals(m2));
    }

    @Test
    public void deletesAChangedAclLineOnce() throws Exception {
        MpcACLCollection backup = new MpcACLCollection();
        MpcACL old = new MpcACL("web-acl");
        old.addACE(new MpcACE(0, 1, true, "tcp", new ACEIPAddress(), new ACEIPAddress("192.0.2.10"),
            null, null, null, null, "80", "eq", null, null));
        backup.addACL(old);
        MpcACLCollection current = new MpcACLCollection();
        MpcACL changed = new MpcACL("web-acl");
        changed.addACE(new MpcACE(0, 1, true, "tcp", new ACEIPAddress(), new ACEIPAddress("192.0.2.10"),
            null, null, null, null, "443", "eq", null, null));
        current.addACL(changed);
        ConfigValues values = new ConfigValues();
        assertTrue(current.generateDelivery(backup, values));
        int deletes = 0;
        for (int i = 0; i < values.numCmds(); i++)
            if (values.getCmdValues(i).getAction() == 2)
                deletes++;
        assertEquals(values.toString(), 1, deletes);
        assertEquals(values.toString(), 2, values.numCmds());
    }

    @Test
    public void aChangedProbeKeepsItsSessionReuseAndSendsItsNewRequestCommand() throws Exception {
        Probe backup = probe(Protocol.https, null);
        backup.setSessionReuse(true);
        Probe current = probe(Protocol.https, null);
        current.setSessionReuse(true);
        current.setDescription("web check");
        assertTrue(current.isModified(backup));
        ConfigValues values = new ConfigValues();
        current.generateDelivery(values, Probe.KEY_UPDATEPROBE, backup);
        ConfigValues sub = values.getCmdValues(0).getModeCmdsValues();
        int removals = 0;
        for (int i = 0; i < sub.numCmds(); i++)
            if (sub.getCmdValues(i).getAction() == 2)
                removals++;
        assertEquals(sub.toString(), 0, removals);
        assertTrue(sub.toString(), sub.toString().contains("ssl session-reuse"));
        assertTrue(probe(Protocol.imap, "NOOP").isModified(probe(Protocol.imap, "LIST")));
    }

    private static Probe probe(Protocol protocol, String requestMethod) {
        Probe p = new Probe("web-probe");
        p.setProtocol(protocol);
        p.setRequestMethod(requestMethod);
        return p;
    }

    @Test
    public void anObjectGroupsDescriptionIsAddedAndRemoved() {
        com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroup bare = objectGroup(null);
        com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroup blank = objectGroup("");
        com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroup described = objectGroup("web servers");
        com.cisco.nm.xms.cliparser.ConfigValues added = new com.cisco.nm.xms.cliparser.ConfigValues();
        assertTrue(described.generateCLI(bare, added, 3));
        assertTrue(added.toString(), added.toString().contains("\n description web servers"));
        com.cisco.nm.xms.cliparser.ConfigValues removed = new com.cisco.nm.xms.cliparser.ConfigValues();
        assertTrue(bare.generateCLI(described, removed, 3));
        assertTrue(removed.toString(), removed.toString().contains("\n no description web servers"));
        assertFalse(blank.generateCLI(bare, new com.cisco.nm.xms.cliparser.ConfigValues(), 3));
    }

    @Test
    public void anEnabledLoggingMessageWithoutALevelIsRead() {
        com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog syslog = new com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog();
        CmdValues line = new CmdValues("logging");
        line.addValue("message", "message");
        line.addValue("syslogId", "101001");
        assertTrue(new com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.LoggingMessageMajorCmd().populateDataModelFromCLI(syslog, line));
        assertEquals(1, syslog._logMessageList.toArray().length);
        assertTrue(syslog._logMessageList.toArray()[0]._enable);
    }

    @Test
    public void aNegatedIcmpGuardIsReadAsDisabledAndAZoneTakesItsName() {
        com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface vlan = new com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface();
        CmdValues guard = new CmdValues("icmp-guard");
        guard.setNoCmd(true);
        com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.IcmpGuardEnableCmd guardCmd = new com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.IcmpGuardEnableCmd();
        assertTrue(guardCmd.populateDataModelFromCLI(vlan, guard));
        assertFalse(vlan._isIcmpGuardEnable);
        assertTrue(guardCmd.populateDataModelFromCLI(vlan, new CmdValues("icmp-guard")));
        assertTrue(vlan._isIcmpGuardEnable);
        CmdValues zoneLine = new CmdValues("zone-security");
        zoneLine.addValue("zoneName", "dmz");
        com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.ZoneSecurityMajorCmd zoneCmd = new com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.ZoneSecurityMajorCmd();
        Object zone = zoneCmd.peek(zoneLine);
        assertTrue(zoneCmd.populateDataModelFromCLI(zone, zoneLine));
        assertEquals("dmz", ((com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Zone) zone)._name);
    }

    @Test
    public void theRoleReplyKeepsARoleWithoutRulesAndGivesEachRuleItsOwnFields() throws Exception {
        com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.AbstractRoleModel roles = new com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.AbstractRoleModel();
        String reply = "<xml_show_role>"
            + "<role_entry><name>Viewer</name><role_description>read only</role_description><role_rules/></role_entry>"
            + "<role_entry><name>Ops</name><role_description>operators</role_description><role_rules>"
            + "<role_rule><role_rule_num>1</role_rule_num><role_rule_type>permit</role_rule_type>"
            + "<role_rule_op>modify</role_rule_op><role_rule_feature>interface</role_rule_feature></role_rule>"
            + "<role_rule><role_rule_num>2</role_rule_num><role_rule_type>permit</role_rule_type>"
            + "<role_rule_op>create</role_rule_op></role_rule>"
            + "</role_rules></role_entry></xml_show_role>";
        new com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.ShowRoleHandler(roles).accept(
            new java.io.ByteArrayInputStream(reply.getBytes("UTF-8")));
        assertTrue(roles.getRole("Viewer") != null);
        assertEquals("interface", roles.getRole("Ops").getRule(1)._featureName);
        assertEquals("", roles.getRole("Ops").getRule(2)._featureName);
    }

    @Test
    public void anFtVlansShutdownIsReadAsDownAndItsNegationAsUp() {
        com.cisco.nm.dice.pkgs.features.ha.dm.FTVlan vlan = new com.cisco.nm.dice.pkgs.features.ha.dm.FTVlan(10);
        ConfigValues sub = new ConfigValues();
        CmdValues shutdown = new CmdValues("shutdown");
        sub.addCmdValues(shutdown);
        vlan.parse(sub);
        assertEquals(com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus.down.getDescr(), vlan.getFTVlanAdminStatus());
        shutdown.setNoCmd(true);
        vlan.parse(sub);
        assertEquals(com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus.up.getDescr(), vlan.getFTVlanAdminStatus());
    }

    @Test
    public void objectsWithoutABackupAreNew() {
        Object[] current = {new com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogMessage("101001")};
        java.util.Vector added = new java.util.Vector();
        com.cisco.nm.dice.pkgs.features.model.ModelUtil.diff(current, null, new java.util.Vector(), added, new java.util.Vector(), new java.util.Vector());
        assertEquals(1, added.size());
        assertFalse(com.cisco.nm.dice.pkgs.features.model.ModelUtil.areArrayEqual(current, null));
    }

    @Test
    public void anAvsCookieMatchIsWrittenBackWithItsCookieName() throws Exception {
        com.cisco.nm.dice.pkgs.features.mpc.cli.loadbalance.LoadBalanceMPCModel model = new com.cisco.nm.dice.pkgs.features.mpc.cli.loadbalance.LoadBalanceMPCModel();
        CmdValues line = new CmdValues("match");
        line.addValue("matchName", "has-session");
        line.addValue("http", "http");
        line.addValue("cookie-present", "cookie-present");
        line.addValue("cookieName", "SESSION");
        java.lang.reflect.Method write = model.getClass().getDeclaredMethod("generateMatchConditionCmd", ConfigValues.class,
            com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition.class, int.class, String.class, com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType.class);
        write.setAccessible(true);
        CmdValues sent = (CmdValues) write.invoke(model, new ConfigValues(), model.createMatchConditions(line), 1, null,
            com.cisco.nm.dice.pkgs.features.mpc.dm.FeatureType.L7_Server_Load_Balancing);
        assertEquals("has-session", sent.getValue("matchName"));
        assertEquals("SESSION", sent.getValue("cookieName"));
    }

    @Test
    public void theTopologysAclTableShowsTheAclsEntries() throws Exception {
        com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACL acl = new com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACL(0);
        assertTrue(acl.addACE(new com.cisco.nm.dice.pkgs.features.acl.dm.ip.StandardACE(true, "192.0.2.11")));
        com.cisco.nm.dice.pkgs.features.mpc.ui.topo.ACETblGrp group = new com.cisco.nm.dice.pkgs.features.mpc.ui.topo.ACETblGrp();
        java.lang.reflect.Method update = group.getClass().getDeclaredMethod("update", com.cisco.nm.dice.pkgs.features.acl.dm.ip.ACLBase.class);
        update.setAccessible(true);
        update.invoke(group, acl);
        java.lang.reflect.Field tab = group.getClass().getDeclaredField("_tab");
        tab.setAccessible(true);
        assertEquals(1, ((com.cisco.nm.uid.base.TableBD) tab.get(group))._columngroup.getRowCount());
    }

    @Test
    public void theKeyListingGivesTheKeyNames() throws Exception {
        String[] names = new com.cisco.nm.dice.pkgs.features.pki.dm.cert.showcmds.ShowKeyParser(
            "Key name: web-key\n Usage: General Purpose Key\nKey name: mail-key\n").getKeyNames();
        assertEquals("web-key, mail-key", names == null ? null : String.join(", ", names));
    }

    private static com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroup objectGroup(String description) {
        com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroup og = new com.cisco.nm.dice.pkgs.features.objectgroup.dm.Objectgroup("servers");
        og.grouptype = "network";
        og.descrstring = description;
        return og;
    }
}
