package com.cisco.nm.dcm.dal.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigOperation;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.snmp.dm.SNMPModel;
import com.cisco.nm.dice.pkgs.features.snmp.dm.SNMPParameters;
import com.cisco.nm.dice.pkgs.features.ssl.dm.proxyservice.AbstractProxyServiceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.role.dm.AbstractRoleModel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A change row goes to the handler that dal-server-handler-map.xml names for its table. */
public class ConfigCmdDispatcherTest {

    @Test
    public void aNestedRowTakesTheHandlerOfItsOuterTable() {
        ConfigTableEntry row = new ConfigTableEntry(ConfigTableEntry.makeRowId("Serverfarm%Realserver", "sf1%rs1"));
        assertEquals("Serverfarm", ConfigCmdDispatcher.getType(row));
        assertEquals("com.cisco.nm.dcm.dal.handler.model.itasca.ServerFarmConfigHandler",
            ConfigCmdManager.instance().getHandlerName("Serverfarm"));
    }

    @Test
    public void aTableNoMapNamesHasNoHandler() throws Exception {
        ConfigTableEntry row = new ConfigTableEntry(ConfigTableEntry.makeRowId("Nosuchtable", "x"));
        assertNull(ConfigCmdDispatcher.getType(row));
        assertEquals("no command handler for type:null",
            ConfigCmdDispatcher.apply(row, null, new java.util.ArrayList()).getErrorMessage());
    }

    @Test
    public void aRealServerUpdateWithoutAStateGivesNoEmptyCommand() throws Exception {
        List cli = new ArrayList();
        assertNull(ConfigCmdDispatcher.apply(row("Globalrealserver", "web1", "Type", "host"), ConfigOperation.UPDATE, cli));
        assertEquals(List.of("rserver host web1"), cli);
    }

    @Test
    public void aRoleUpdateKeepsTheRolesRulesAndABadRuleIsReported() throws Exception {
        AbstractRoleModel roles = new AbstractRoleModel();
        DiceContainer dc = (DiceContainer) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {DiceContainer.class}, (proxy, method, args) -> roles);
        ConfigCmdDispatcher.apply(dc, row("RBACRole", "ops", "Rolename", "ops"), ConfigOperation.CREATE, null);
        ConfigCmdDispatcher.apply(dc, row("RBACRole%Rule", "ops%1", "Permitoperation", "permit"), ConfigOperation.CREATE, null);
        ConfigCmdDispatcher.apply(dc, row("RBACRole", "ops", "Rolename", "ops", "Description", "operators"),
            ConfigOperation.UPDATE, null);
        assertEquals("operators", roles.getRole("ops")._description);
        assertNotNull(roles.getRole("ops")._rules.get(1));
        assertNotNull(ConfigCmdDispatcher.apply(dc, row("RBACRole%Rule", "ops%one", "Permitoperation", "permit"),
            ConfigOperation.CREATE, null));
    }

    @Test
    public void deletingACommunityKeepsTheSnmpLocation() throws Exception {
        SNMPModel snmp = new SNMPModel();
        snmp.setSNMPParameters(new SNMPParameters());
        DiceContainer dc = holding(snmp);
        assertNull(ConfigCmdDispatcher.apply(dc, row("Snmpsettings", "s1", "Location", "lab"), ConfigOperation.CREATE, null));
        ConfigTableEntry community = row("Snmpsettings%Snmpcommunity", "s1%public", "Communitystr", "public");
        assertNull(ConfigCmdDispatcher.apply(dc, community, ConfigOperation.CREATE, null));
        assertNull(ConfigCmdDispatcher.apply(dc, community, ConfigOperation.DELETE, null));
        assertEquals("lab", snmp.getSNMPParameters().getLocation());
    }

    @Test
    public void aProxyServiceThatSetsNoBestEffortCrlIsAdded() throws Exception {
        AbstractProxyServiceModel proxies = new AbstractProxyServiceModel();
        assertNull(ConfigCmdDispatcher.apply(holding(proxies), row("Sslproxyservice", "ps1", "Servicename", "ps1"),
            ConfigOperation.CREATE, null));
        assertFalse(proxies.getProxyService("ps1").isCrlbesteffort());
    }

    static ConfigTableEntry row(String table, String id, String... columns) {
        ConfigTableEntry row = new ConfigTableEntry(ConfigTableEntry.makeRowId(table, id));
        ConfigNameValue[] values = new ConfigNameValue[columns.length / 2];
        for (int i = 0; i < values.length; i++)
            values[i] = new ConfigNameValue(columns[2 * i], columns[2 * i + 1]);
        row.setColumns(values);
        return row;
    }

    /** The device's container as the handlers see it: it hands out the model it holds. */
    static DiceContainer holding(Object model) {
        return (DiceContainer) Proxy.newProxyInstance(DiceContainer.class.getClassLoader(),
            new Class[] {DiceContainer.class},
            (proxy, method, args) -> method.getName().equals("getDataModel") && args[0] == model.getClass() ? model : null);
    }
}
