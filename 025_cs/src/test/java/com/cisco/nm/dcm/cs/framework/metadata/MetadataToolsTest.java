package com.cisco.nm.dcm.cs.framework.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import com.cisco.nm.dcm.cs.framework.util.model.GenerateMdoConstants;
import com.cisco.nm.dcm.cs.framework.util.model.Validator;

/** The metadata tools on SampleModel.xml, a metadata file of the tests. */
public class MetadataToolsTest {

    interface Main { void run() throws Exception; }

    static String stdout(Main main) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            main.run();
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    static final String SAMPLE = "025_cs/src/test/resources/com/cisco/nm/dcm/cs/framework/metadata/SampleModel.xml";

    @Test
    public void mdReaderPrintsTheTreeOfAFile() throws Exception {
        String out = stdout(() -> MDReader.main(new String[] { SAMPLE }));
        assertTrue(out, out.contains("threshold (Table)") && out.contains("config (SubCommand)"));
        assertTrue(out, out.contains("syntax=above|below"));
    }

    @Test
    public void mdManagerFindsTheMetadataOfAClass() throws Exception {
        String out = stdout(() -> MDManager.main(new String[] { SampleModel.class.getName(), "1.0.0" }));
        assertTrue(out, out.trim().startsWith("SampleModel (Object) (false) (mgmt)"));
    }

    @Test
    public void generateMdoConstantsNamesAttributesTablesAndColumns() throws Exception {
        String out = stdout(() -> GenerateMdoConstants.main(new String[] { SampleModel.class.getName() }));
        assertTrue(out, out.contains("public String ATTR_PORT = \"port\";"));
        assertTrue(out, out.contains("public String TABLE_THRESHOLD = \"threshold\";"));
        assertTrue(out, out.contains("public String COL_MATCHCONDITIONTYPE = \"matchconditiontype\";"));
    }

    @Test
    public void validatorChecksAValueOfItsType() throws Exception {
        assertEquals("result=10.1.2.3", stdout(() -> Validator.main(new String[] { "ipAddr", "10.1.2.3" })).trim());
    }

    @Test
    public void aScopeTheDtdDoesNotAllowRejectsTheFile() throws Exception {
        MDManager.init(false);
        MDReader reader = new MDReader();
        reader.doParse(getClass().getResourceAsStream("BadScope.xml"));
        PrintStream err = System.err;
        System.setErr(new PrintStream(new ByteArrayOutputStream()));
        try {
            assertNull(reader.getMetaData("BadScope.xml"));
        } finally {
            System.setErr(err);
        }
    }

    @Test
    public void mdoPreProcessorWritesTheStoreNextToTheXml() throws Exception {
        Path root = Files.createTempDirectory("mdo");
        Path dir = Files.createDirectories(root.resolve("com/cisco/nm/dcm/cs/framework/metadata"));
        for (String f : new String[] { "SampleModel.xml", "SampleModel.class" })
            Files.copy(getClass().getResourceAsStream(f), dir.resolve(f));
        stdout(() -> MDOPreProcessor.main(new String[] { root.toString() }));
        assertTrue(Files.exists(dir.resolve("SampleModel.obj")));
    }
}
