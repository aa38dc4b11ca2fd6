package com.cisco.nm.bp.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cisco.nm.bp.parser.engine.impl.Engine;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.ValidateInformation;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.nom.parser.engine.NomBaseEngine;
import com.cisco.nm.nom.parser.engine.NomEngineFactory;
import com.cisco.nm.nom.parser.engine.NomEngineFactory.EngineType;
import com.cisco.nm.nom.parser.mcd.ConfigLines;
import com.cisco.nm.nom.parser.rule.NomGenericRules;
import com.cisco.nm.nom.parser.rule.NomGenericRulesFactory;
import com.cisco.nm.pal.customhandler.BPHandlerRules;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.rpl.parser.rule.RplRulesFactory;
import com.cisco.nm.tpl.parser.rule.TplRulesFactory;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.Value;
import com.cisco.nm.workflow.client.XDEFactory;
import com.cisco.nm.workflow.main.XdePrograms;
import com.cisco.nm.xtx.parser.rule.XtxRulesFactory;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each parser language on a small device output, with its rules loaded, validated and run as the
 * parser handlers do it inside a running engine.
 */
public class ParsersTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startEngine() throws Exception {
        XDEFactory.initialize(XdePrograms.copyHome(folder.newFolder("home")).getPath());
    }

    @AfterClass
    public static void stopEngine() {
        XDEFactory.dispose();
    }

    private static Rules load(RulesFactory factory, InputStream in) throws Exception {
        Rules rules = factory.createRules();
        rules.setClassLoader(ParsersTest.class.getClassLoader());
        rules.load(in);
        rules.validate(new ValidateInformation());
        return rules;
    }

    private static Rules load(RulesFactory factory, String resource) throws Exception {
        return load(factory, ParsersTest.class.getResourceAsStream("/com/cisco/nm/parsers/" + resource));
    }

    /** Parses the text and fails on any problem the parse reports, as BPHandler does. */
    private static String parse(RulesFactory factory, Rules rules, Value input) throws Exception {
        ParseInformation information = new ParseInformation();
        Engine engine = factory.createEngine(rules, information);
        engine.parse(input);
        BPHandlerRules.checkForViolations(information);
        return flat(engine);
    }

    private static String flat(Engine engine) {
        return XmlUtilities.toFlatXmlString(engine.getParseResult()).replaceFirst("^<\\?xml[^>]*\\?>", "");
    }

    private static String nom(EngineType type, String resource, String text) throws Exception {
        NomGenericRulesFactory factory = NomEngineFactory.getInstance().createRulesFactory(type);
        return parse(factory, load(factory, resource), new Value(text));
    }

    @Test
    public void bpRulesExpandMacrosAndReportValuesNotOfTheirType() throws Exception {
        RplRulesFactory factory = new RplRulesFactory();
        Rules rules = load(factory, "macro.rpl");
        String text = "Gi0/1 is up\n  Internet address is 10.1.1.1/24\nGi0/2 is up\n  Internet address is 10.1.300.1/24\n";
        try {
            parse(factory, rules, new Value(text));
            fail("an address outside IPAddress was accepted");
        } catch (HandlerException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("\"10.1.300.1\" from current input does not conform to type IPAddress"));
        }
        assertEquals("<parserOutput><interface><address>10.1.1.1</address></interface></parserOutput>",
                parse(factory, rules, new Value(text.substring(0, text.indexOf("Gi0/2")))));
    }

    @Test
    public void rplSplitsShowOutputIntoSections() throws Exception {
        RplRulesFactory factory = new RplRulesFactory();
        String output = parse(factory, load(factory, "show.rpl"), new Value(
                "GigabitEthernet0/1 is up, line protocol is up\n  Internet address is 10.1.1.1/24\n  MTU 1500 bytes\n"
                        + "GigabitEthernet0/2 is administratively down, line protocol is down\n  MTU 9000 bytes\n"));
        assertEquals("<parserOutput><interface><name>GigabitEthernet0/1</name><address>10.1.1.1/24</address>"
                + "<mtu>1500</mtu></interface><interface><name>GigabitEthernet0/2</name><mtu>9000</mtu></interface>"
                + "</parserOutput>", output);
    }

    @Test
    public void tplReadsTl1Response() throws Exception {
        TplRulesFactory factory = new TplRulesFactory();
        String output = parse(factory, load(factory, "tl1.tpl"), new Value("\r\n\n   NODE-1 24-01-15 10:20:30\r\n"
                + "M  17 COMPLD\r\n   \"1-1-1::STATE=IS,TYPE=OC48\"\r\n   \"1-1-2::STATE=OOS,TYPE=OC48\"\r\n;\r\n"));
        assertTrue(output, output.contains("completionCode=\"COMPLD\""));
        assertTrue(output, output.contains("<port aid=\"1-1-1\" state=\"IS\"/><port aid=\"1-1-2\" state=\"OOS\"/>"));
    }

    @Test
    public void xtxPicksNodesOfDeviceXml() throws Exception {
        XtxRulesFactory factory = new XtxRulesFactory();
        Rules rules = load(factory, new FileInputStream("005_com/xdehome/packages/std/demo/interfaces.xtx"));
        String output = parse(factory, rules, new Value(XmlUtilities.stringToDocument(
                "<interfaces><interface name=\"Gi0/1\"><status>up</status></interface>"
                        + "<interface name=\"Gi0/2\"><status>down</status></interface>"
                        + "<interface name=\"Gi0/3\"><status>up</status></interface></interfaces>"), false));
        assertEquals("<up><interface>Gi0/1</interface><interface>Gi0/3</interface></up>", output);
    }

    @Test
    public void iosNomBuildsConfigTree() throws Exception {
        String output = nom(EngineType.IOSNom, "ios.nom", "hostname r1\n!\ninterface Gi0/1\n description uplink to core\n"
                + " no shutdown\n!\ninterface Gi0/2\n shutdown\n!\n");
        assertEquals("<parserOutput><hostname name=\"r1\"/><interface name=\"Gi0/1\"><shutdown negate=\"true\"/>"
                + "<description text=\"uplink to core\"/></interface><interface name=\"Gi0/2\"><shutdown/></interface>"
                + "</parserOutput>", output);
    }

    @Test
    public void timosNomBuildsConfigTree() throws Exception {
        String output = nom(EngineType.TimOsNom, "timos.timosnom",
                "port 1/1/1\n    description \"uplink\"\n    no shutdown\nexit\nport 1/1/2\n    shutdown\nexit\n");
        assertEquals("<parserOutput><port id=\"1/1/1\"><shutdown negate=\"true\"/><description text=\"&quot;uplink&quot;\"/>"
                + "</port><port id=\"1/1/2\"><shutdown/></port></parserOutput>", output);
    }

    @Test
    public void vrpNomBuildsConfigTree() throws Exception {
        String output = nom(EngineType.VrpNom, "vrp.vrpnom", "#\ninterface GigabitEthernet0/0/1\n description uplink\n"
                + " undo shutdown\n quit\n#\ninterface GigabitEthernet0/0/2\n shutdown\n#\n");
        assertEquals("<parserOutput><interface name=\"GigabitEthernet0/0/1\"><shutdown negate=\"true\"/>"
                + "<description text=\"uplink\"/></interface><interface name=\"GigabitEthernet0/0/2\"><shutdown/>"
                + "</interface></parserOutput>", output);
    }

    @Test
    public void junomBuildsConfigTree() throws Exception {
        String output = nom(EngineType.JunOSNom, "junos.junom", "system {\n    host-name r3;\n}\ninterfaces {\n"
                + "    ge-0/0/0 {\n        description \"uplink to core\";\n        disable;\n    }\n}\n");
        assertEquals("<parserOutput><system><hostname name=\"r3\"/></system><interfaces><interface name=\"ge-0/0/0\">"
                + "<description text=\"uplink to core\"/><disable/></interface></interfaces></parserOutput>", output);
    }

    @Test
    public void xmlNomKeepsUpdatesAndRecordsUnreadableOnes() throws Exception {
        NomGenericRulesFactory factory = NomEngineFactory.getInstance().createRulesFactory(EngineType.XmlNom);
        NomGenericRules rules = (NomGenericRules) load(factory,
                new ByteArrayInputStream("<xmlnom xmlNomFileFormatVersion=\"1\"/>".getBytes(StandardCharsets.UTF_8)));
        NomBaseEngine engine = NomEngineFactory.getInstance().createEngine(EngineType.XmlNom, rules, new ParseInformation());
        engine.parseInitial("<config><hostname>r1</hostname></config>");
        engine.parse(new Value("<config><hostname>r2</hostname></config>"));
        engine.parse(new Value("<config>"));
        assertEquals("<parserOutput><initial><config><hostname>r1</hostname></config></initial>"
                + "<update><config><hostname>r2</hostname></config></update></parserOutput>", flat(engine));
        assertEquals(1, engine.getConfigTree().getUnrecognizedLines().size());
    }

    @Test
    public void commandNomDiffGivesCommandsFromOneConfigToAnother() throws Exception {
        NomGenericRulesFactory factory = NomEngineFactory.getInstance().createRulesFactory(EngineType.IOSNom);
        NomGenericRules rules = (NomGenericRules) load(factory, "ios.nom");
        NomBaseEngine running = NomEngineFactory.getInstance().createEngine(EngineType.IOSNom, rules, new ParseInformation());
        running.parseInitial("interface Gi0/1\n shutdown\n!\ninterface Gi0/2\n description old\n");
        NomBaseEngine wanted = NomEngineFactory.getInstance().createEngine(EngineType.IOSNom, rules, new ParseInformation());
        wanted.parseInitial("interface Gi0/1\n description uplink\n!\ninterface Gi0/2\n description new\n");

        ConfigLines diff = running.getConfigTree().getDiffer().createCommandsDiff(running.getConfigTree(), wanted.getConfigTree());

        assertEquals("interface Gi0/1\n  no shutdown\n  description uplink\ninterface Gi0/2\n  no description old\n"
                + "  description new\n  exit\n", diff.toString(diff));
    }

    @Test
    public void junomRunsLongCommandListAfterParsingModeOff() throws Exception {
        StringBuilder text = new StringBuilder("system {\n    host-name r1;\n}\n#ConfigParsingModeOff\n");
        for (int i = 0; i < 2000; i++)
            text.append("set system host-name r").append(i).append('\n');
        assertEquals("<parserOutput><system><hostname name=\"r1999\"/></system></parserOutput>",
                nom(EngineType.JunOSNom, "junos.junom", text.toString()));
    }

    @Test
    public void rplTableEndsAtTheBlankLineAfterAWrappedRow() throws Exception {
        RplRulesFactory factory = new RplRulesFactory();
        String rpl = "<rpl rplFileFormatVersion=\"1\"><globalsection><rules><rule subtype=\"none\" name=\"parserOutput\">"
                + "<section><tag>parserOutput</tag><remove>false</remove></section><rules><rule subtype=\"table\" name=\"ports\">"
                + "<variableColumns>true</variableColumns><checkWrap>true</checkWrap><column><regexp>Port</regexp></column>"
                + "<column><regexp>Name</regexp></column><column><regexp>Status</regexp></column></rule></rules></rule>"
                + "</rules></globalsection></rpl>";
        Rules rules = load(factory, new ByteArrayInputStream(rpl.getBytes(StandardCharsets.UTF_8)));
        assertEquals("<parserOutput><row><Port>Gi0/1</Port><Name>core</Name><Status>up</Status></row>"
                + "<row><Port>Gi0/2</Port><Name>longername</Name></row></parserOutput>",
                parse(factory, rules, new Value("Port   Name   Status\nGi0/1  core   up\nGi0/2  longername\n\nTotal 2\n")));
    }

    @Test
    public void xtxRefusesSectionTagThatIsNoElementName() throws Exception {
        XtxRulesFactory factory = new XtxRulesFactory();
        String xtx = "<xtx xtxFileFormatVersion=\"1\"><globalsection><rules><rule subtype=\"element\" name=\"up\">"
                + "<section><tag>up</tag></section><rules><rule subtype=\"xpathsection\" name=\"interface\">"
                + "<xpath>/interfaces/interface/@name</xpath><section><tag>an interface</tag></section>"
                + "<rules><rule subtype=\"output\" name=\"name\"/></rules></rule></rules></rule></rules></globalsection></xtx>";
        Rules rules = load(factory, new ByteArrayInputStream(xtx.getBytes(StandardCharsets.UTF_8)));
        try {
            String output = parse(factory, rules, new Value(XmlUtilities.stringToDocument(
                    "<interfaces><interface name=\"Gi0/1\"/></interfaces>"), false));
            fail("the section was written into its parent: " + output);
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("an interface"));
        }
    }
}
