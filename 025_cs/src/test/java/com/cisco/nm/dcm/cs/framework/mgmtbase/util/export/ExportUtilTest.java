package com.cisco.nm.dcm.cs.framework.mgmtbase.util.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.metadata.MDManager;
import com.cisco.nm.dcm.cs.framework.metadata.SampleModel;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import org.junit.Test;

public class ExportUtilTest
{
    /** Only the model's attributes that differ from their defaults are exported, as CLI between config and exit. */
    @Test
    public void exportsChangedAttributesAsCli() throws Exception
    {
        MDManager.init(false);
        MDMObject mdo = MDManager.getMDMObject(SampleModel.class);
        DataSet current = new DataSet();
        current.put("name", "web1");
        current.put("port", "8080");
        current.put("notInModel", "x");
        DataSet defaults = new DataSet();
        defaults.put("name", "web1");
        defaults.put("port", "80");

        DataSet changed = ExportUtil.extractConfig(current, defaults, mdo);
        assertEquals("{port=8080}", changed.toString());
        ExportWriter exp = ExportWriter.newInstance("web1", "/dcm/web1");
        ExportUtil.exportConfig(changed, exp, mdo);
        exp.close();
        String text = (String) exp.getExportData().get("web1.cfg");
        assertTrue(text, text.contains("config\n    port 8080\n") && text.trim().endsWith("exit"));
    }

    /** A search for a blank key, as "search configuration" hands it on, ends and finds each line. */
    @Test(timeout = 10000)
    public void searchForABlankKeyEnds() throws Exception
    {
        MDManager.init(false);
        DataSet changed = new DataSet();
        changed.put("port", "8080");
        ExportWriter exp = ExportWriter.newSearchWriter("/dcm/web1", " ");
        ExportUtil.exportConfig(changed, exp, MDManager.getMDMObject(SampleModel.class));
        exp.close();
        assertEquals("  config\n  port 8080\n  exit", exp.getExportData().get("/dcm/web1"));
    }
}
