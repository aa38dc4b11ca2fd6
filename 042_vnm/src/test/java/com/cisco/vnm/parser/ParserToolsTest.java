package com.cisco.vnm.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The parser tools on the sample files of src/test/resources/vnm, each run as its main method
 * runs (in its own JVM, since each ends with System.exit) with the grammars that ship with the
 * code.
 */
public class ParserToolsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File dir;

    @Before
    public void copySamples() throws Exception {
        dir = tmp.getRoot();
        for (String f : new String[] { "edge-1.cfg", "access-2.cfg", "switch.st", "network.mdl", "interfaces.txt" }) {
            try (InputStream in = getClass().getResourceAsStream("/vnm/" + f)) {
                Files.copy(in, new File(dir, f).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    private String run(String mainClass, String... args) throws Exception {
        List<String> cmd = new ArrayList<String>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), mainClass));
        cmd.addAll(Arrays.asList(args));
        File out = new File(dir, "run.out");
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(out).start();
        assertTrue(mainClass + " did not end", p.waitFor(120, TimeUnit.SECONDS));
        return read(out.getName());
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void engineParsesEachFileIntoItsXmlAndLog() throws Exception {
        run("com.cisco.vnm.parser.ParserEngine", "edge-1.cfg", "access-2.cfg");
        assertTrue(read("edge-1.cfg.xml").contains("<hostname commandType='regular' source='hostname edge-1' word='edge-1'/>"));
        assertTrue(read("edge-1.cfg.log").contains("Parsed 34 lines, 25 commands"));
        String xml = read("access-2.cfg.xml");
        assertTrue(xml, xml.contains("secondary='on'"));
        assertTrue(read("access-2.cfg.log").contains("11 commands"));
    }

    /** Mode commands nest under their mode, "no" marks a negation, and what fails is counted. */
    @Test
    public void driverNestsModesAndCountsUnsupportedCommands() throws Exception {
        ParserDriver driver = new ParserDriver(null);
        String cfg = new File(dir, "edge-1.cfg").getPath();
        IOScommand root = driver.parseFile(cfg, cfg + ".xml", cfg + ".log");
        assertEquals(25, driver.getCommandCount());
        assertEquals(Integer.valueOf(1), driver.getUnsupported().get("ntp server 10.1.1.5 "));
        assertTrue(read("edge-1.cfg.log").contains("Failed on line 28:ntp server 10.1.1.5"));
        String xml = read("edge-1.cfg.xml");
        assertTrue(xml, xml.matches("(?s).*<interface [^>]*ifname='GigabitEthernet0/1'>\\s*"
                + "<description [^>]*text='uplink to core'/>\\s*<ip_address [^>]*/>\\s*"
                + "<shutdown commandType='negation'.*"));
        // The banner runs on to the line that closes it.
        assertTrue(xml, xml.contains("banner='Authorized\nusers only'"));
        assertTrue(xml, xml.contains("<transport_input commandType='regular' source=' transport input ssh' protocol='ssh'/>"));
        assertEquals(25, root.getTotalCount());
    }

    @Test
    public void extractListsTheBoundEntities() throws Exception {
        String out = run("com.cisco.vnm.parser.util.extract", "access-2.cfg", "interface/ip_address");
        assertTrue(out, out.contains("Entity 'interface,ifname=Vlan20/ip_address,ipaddr=10.2.0.1':"));
        assertTrue(out, out.contains("Entity 'interface,ifname=Vlan20/ip_address,ipaddr=10.3.0.1':"));
    }

    /** The schema CDDconvert writes is a grammar the command parser reads. */
    @Test
    public void cddConvertWritesAWorkingGrammar() throws Exception {
        String schema = run("com.cisco.vnm.parser.util.CDDconvert", "switch.st");
        schema = schema.substring(schema.indexOf("<ParserSetup"));
        assertTrue(schema, schema.contains("spec='ip address &lt;addr&gt; &lt;mask&gt; [ secondary ]'"));
        File setup = new File(dir, "switch.xml");
        Files.write(setup.toPath(), schema.getBytes(StandardCharsets.UTF_8));

        IOScommand root = new ParserDriver(setup.getPath()).parseData(
                "vlan 30\ninterface Gi0/4\n switchport mode trunk\n ip address 10.4.0.1 255.255.0.0\n", "test");
        IOScommand vlan = (IOScommand) root.get("vlan 30");
        assertEquals("30", vlan.getAttr().get("vlanid"));
        IOScommand ifc = (IOScommand) root.get("interface Gi0/4");
        assertEquals("trunk", ((IOScommand) ifc.get(" switchport mode trunk")).getAttr().get("mode"));
        assertEquals("10.4.0.1", ((IOScommand) ifc.get(" ip address 10.4.0.1 255.255.0.0")).getAttr().get("addr"));
    }

    @Test
    public void mdlConvertListsClassesAndAssociations() throws Exception {
        String out = run("com.cisco.vnm.parser.util.MDLconvert", "network.mdl");
        assertTrue(out, out.contains("Class \"Device\"\n stereotype \"entity\"\n attr \"hostname\" type \"String\"\n"));
        assertTrue(out, out.contains("Class \"Switch\"\n inherits \"Logical View::Device\"\n"));
        assertTrue(out, out.contains("\"Logical View::Switch\"<>-\"Logical View::Port\""));
        assertTrue(out, !out.contains("Failed on"));
    }

    @Test
    public void textParserExportsOneEntryPerInterface() throws Exception {
        String out = run("com.cisco.vnm.parser.TextParserDriver", "interfaces.txt", "interfaces", "device");
        // The driver reads all but the file's last character.
        assertTrue(out, out.contains("Total " + (read("interfaces.txt").length() - 1) + "\n"));
        String xml = read("interfaces.txt.xml");
        assertTrue(xml, xml.matches("(?s)<DataExport >\n( <DataExport-entry [^\n]*/>\n){2}</DataExport>\n"));
        assertTrue(xml, xml.contains("description='uplink to core'"));
        assertTrue(xml, xml.contains("administratively='on'"));
        assertTrue(xml, xml.contains("hardware='Gigabit Ethernet'"));
    }

    /** Integer ranges with negative bounds, as written and in the "min max" form written back. */
    @Test
    public void integerRangeTakesNegativeBounds() throws Exception {
        File setup = new File(dir, "ranges.xml");
        Files.write(setup.toPath(), ("<ParserSetup>\n"
                + " <Command name='power' spec='power &lt;dbm&gt;'><Variable name='dbm' type='Integer' spec='-10-10'/></Command>\n"
                + " <Command name='offset' spec='offset &lt;off&gt;'><Variable name='off' type='Integer' spec='-20 -5'/></Command>\n"
                + "</ParserSetup>\n").getBytes(StandardCharsets.UTF_8));
        IOScommand root = new ParserDriver(setup.getPath()).parseData("power -5\npower 11\noffset -7\noffset 3\n", "test");
        assertEquals("-5", ((IOScommand) root.get("power -5")).getAttr().get("dbm"));
        assertEquals("-7", ((IOScommand) root.get("offset -7")).getAttr().get("off"));
        assertEquals(null, root.get("power 11"));
        assertEquals(null, root.get("offset 3"));
    }

    /** Values holding an apostrophe, an ampersand or angle brackets are escaped in the XML written. */
    @Test
    public void writtenXmlKeepsApostrophesAndAmpersands() throws Exception {
        File cfg = new File(dir, "lab.cfg");
        Files.write(cfg.toPath(), "interface Vlan20\n description Bob's R&D <lab>\n".getBytes(StandardCharsets.UTF_8));
        new ParserDriver(null).parseFile(cfg.getPath(), cfg + ".xml", null);
        assertEquals("Bob's R&D <lab>", firstElement(read("lab.cfg.xml"), "description").getAttribute("text"));

        Files.write(new File(dir, "lab.st").toPath(), "#command \"R&D\"\n#argument lab String\n\"R&D\" lab\n".getBytes(StandardCharsets.UTF_8));
        String schema = run("com.cisco.vnm.parser.util.CDDconvert", "lab.st");
        org.w3c.dom.Element command = firstElement(schema.substring(schema.indexOf("<ParserSetup")), "Command");
        assertEquals("R&D", command.getAttribute("name"));
        assertEquals("R&D <lab>", command.getAttribute("spec"));
    }

    private org.w3c.dom.Element firstElement(String xml, String tag) throws Exception {
        return (org.w3c.dom.Element) javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new org.xml.sax.InputSource(new java.io.StringReader(xml))).getElementsByTagName(tag).item(0);
    }

    /** The export escapes an apostrophe and angle brackets; an empty file exports an empty set. */
    @Test
    public void textParserEscapesValuesAndReadsAnEmptyFile() throws Exception {
        Files.write(new File(dir, "quoted.txt").toPath(), read("interfaces.txt")
                .replace("uplink to core", "link to Bob's <core>").getBytes(StandardCharsets.UTF_8));
        run("com.cisco.vnm.parser.TextParserDriver", "quoted.txt", "interfaces", "device");
        String xml = read("quoted.txt.xml");
        assertTrue(xml, xml.contains("description='link to Bob&apos;s &lt;core&gt;'"));
        Files.write(new File(dir, "empty.txt").toPath(), new byte[0]);
        String out = run("com.cisco.vnm.parser.TextParserDriver", "empty.txt", "interfaces", "device");
        assertTrue(out, out.contains("Total 0\n"));
        assertEquals("<DataExport />\n", read("empty.txt.xml"));
    }

    /** The text parser reads to the end of the text: past trailing blank lines, and a delimited list ending there. */
    @Test
    public void textParserReadsToTheTextEnd() throws Exception {
        String listing = read("interfaces.txt").replace("edge-1#\n", "\n\n");
        Files.write(new File(dir, "tail.txt").toPath(), listing.getBytes(StandardCharsets.UTF_8));
        String out = run("com.cisco.vnm.parser.TextParserDriver", "tail.txt", "interfaces", "device");
        assertTrue(out, out.contains("Total " + (listing.length() - 1) + "\n"));
        assertTrue(read("tail.txt.xml").contains("ifname='GigabitEthernet0/2'"));

        // Lines of comma-separated items: each list ends at its line's end or at the text's end.
        Files.write(new File(dir, "TextParserSyntax.xml").toPath(), ("<ParserSetup><TextFragment name='lists'>"
                + "<Variable name='item' type='Word'/>"
                + "<TextElement name='rows' delimiter='\\n' maxCard='9' spec='&lt;row&gt;'>"
                + "<TextElement name='row' delimiter=',' maxCard='9' spec='&lt;item&gt;'/>"
                + "</TextElement></TextFragment></ParserSetup>").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "lists.txt").toPath(), "a,b\nc,d\n".getBytes(StandardCharsets.UTF_8));
        out = run("com.cisco.vnm.parser.TextParserDriver", "lists.txt", "lists", "global");
        assertTrue(out, out.contains("Total 7\n"));
        assertTrue(read("lists.txt.xml"), read("lists.txt.xml").contains("item='a b c d'"));
    }
}
