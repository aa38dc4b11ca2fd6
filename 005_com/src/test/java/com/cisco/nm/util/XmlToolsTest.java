package com.cisco.nm.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.pal.perl.XMLToPerlHash;
import com.cisco.nm.pal.simplerulesengine.SchemaLoader;
import com.cisco.nm.workflow.main.XdePrograms;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlToolsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String file(String name, String text) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    @Test
    public void cliValidatorChecksAgainstSchemaWithBaseTypes() throws Exception {
        String xsd = file("interface.xsd", "<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">"
                + "<xs:include schemaLocation=\"baseTypes.xsd\"/>"
                + "<xs:element name=\"interface\"><xs:complexType><xs:sequence>"
                + "<xs:element name=\"address\" type=\"IPAddressType\"/></xs:sequence></xs:complexType></xs:element>"
                + "</xs:schema>");

        XdePrograms.Run valid = XdePrograms.run(CliValidator.class.getName(), xsd,
                file("good.xml", "<interface><address>10.1.1.1</address></interface>"));
        assertEquals(valid.output, 0, valid.exitCode);
        assertTrue(valid.output, valid.output.contains("Valid XML"));

        XdePrograms.Run invalid = XdePrograms.run(CliValidator.class.getName(), "-s", xsd,
                "<interface><address>10.1.1.300</address></interface>");
        assertEquals(invalid.output, 1, invalid.exitCode);
        assertTrue(invalid.output, invalid.output.contains("Invalid XML"));
    }

    @Test
    public void xmlFileFormatterIndentsTheDocument() throws Exception {
        XdePrograms.Run run = XdePrograms.run(XmlFileFormatter.class.getName(),
                file("flat.xml", "<interface><address>10.1.1.1</address></interface>"));

        assertEquals(run.output, 0, run.exitCode);
        assertTrue(run.output, run.output.contains("<interface>\n    <address>10.1.1.1</address>\n</interface>"));
    }

    @Test
    public void xmlToPerlHashWritesRepeatedElementsAsList() throws Exception {
        XdePrograms.Run run = XdePrograms.run(XMLToPerlHash.class.getName(), "-s",
                "<device><name>r1</name><interface>Gi0/1</interface><interface>Gi0/2</interface></device>");

        assertEquals(run.output, 0, run.exitCode);
        assertTrue(run.output, run.output.contains("sub { return { 'device' => [ { 'name' => 'r1' }, "
                + "{ 'interface' => 'Gi0/1' }, { 'interface' => 'Gi0/2' } ] }; }"));
    }

    @Test
    public void xmlTextOutsideTheBasicMultilingualPlaneParses() throws Exception {
        String text = "smile \uD83D\uDE00";
        assertEquals(text, XmlUtilities.stringToDocument("<note>" + text + "</note>").getDocumentElement().getTextContent());
    }

    @Test
    public void includedSchemaReachesTheParserAsItsBytes() throws Exception {
        // The two bytes of the UTF-8 e-acute stand either side of the 256th byte.
        String xsd = file("names.xsd", "<!--" + "x".repeat(251) + "\u00e9-->");
        try (URLClassLoader loader = new URLClassLoader(new URL[] {folder.getRoot().toURI().toURL()})) {
            byte[] read = new SchemaLoader.MyResourceResolver(loader, URI.create("main.xsd"))
                .resolveResource(null, null, null, "names.xsd", null).getByteStream().readAllBytes();
            assertArrayEquals(Files.readAllBytes(new File(xsd).toPath()), read);
        }
    }
}
