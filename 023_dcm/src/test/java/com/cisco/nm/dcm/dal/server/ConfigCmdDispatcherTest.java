package com.cisco.nm.dcm.dal.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;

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
}
