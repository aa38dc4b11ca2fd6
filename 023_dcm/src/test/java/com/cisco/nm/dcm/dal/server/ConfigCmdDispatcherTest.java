package com.cisco.nm.dcm.dal.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.dal.common.ConfigOperation;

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

    static ConfigTableEntry row(String table, String id, String... columns) {
        ConfigTableEntry row = new ConfigTableEntry(ConfigTableEntry.makeRowId(table, id));
        ConfigNameValue[] values = new ConfigNameValue[columns.length / 2];
        for (int i = 0; i < values.length; i++)
            values[i] = new ConfigNameValue(columns[2 * i], columns[2 * i + 1]);
        row.setColumns(values);
        return row;
    }
}
