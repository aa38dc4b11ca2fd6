package com.cisco.nm.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpEngineTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File install;

    /** A copy of the shipped help tree, since the engine writes its pages into it. */
    static File copyHelp(File to) throws Exception {
        Path from = Paths.get(HelpEngineTest.class.getResource("/help/index.html").toURI()).getParent();
        try (Stream<Path> all = Files.walk(from)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                Path dest = to.toPath().resolve("help").resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(dest);
                } else {
                    Files.copy(p, dest);
                }
            }
        }
        return to;
    }

    static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Before
    public void setUp() throws Exception {
        install = copyHelp(tmp.getRoot());
    }

    @Test
    public void aTagOpensItsPageInTheRightFrame() throws Exception {
        ClientHelpEngine help = new ClientHelpEngine(install.getPath());
        help.update();
        assertTrue(help.findTag("DEVICE_ADD"));
        assertEquals("help/devices/", help.dir);
        String start = read(new File(install, "help/devices/tindex.html"));
        assertTrue(start, start.contains("<frame src=\"add.html\" name=\"right\">"));
        assertTrue(start, start.contains("HTTP-EQUIV=\"Expires\""));

        // A topic directory without its own start page opens through the main one.
        assertTrue(help.findTag("ADMIN_USERS"));
        assertEquals("help/", help.dir);
        start = read(new File(install, "help/tindex.html"));
        assertTrue(start, start.contains("<frame src=\"admin/users.html\" name=\"right\">"));

        // A tag that is only the prefix of a mapped one is not found.
        assertFalse(help.findTag("DEVICE"));
    }

    @Test
    public void anUnknownTagGetsTheErrorPage() throws Exception {
        HelpEngine help = new HelpEngine(install.getPath());
        help.createErrorPage("<NO_SUCH>");
        assertTrue(read(new File(install, "help/tagerror.html")).contains("tag &lt;NO_SUCH&gt;."));
        String start = read(new File(install, "help/tindex.html"));
        assertTrue(start, start.contains("<frame src=\"tagerror.html\" name=\"right\">"));
    }

    @Test
    public void theTreeIsRebuiltWhenTheMappingFilesChange() throws Exception {
        HelpEngine help = new HelpEngine(install.getPath());
        assertEquals(1, help.checkMappingFiles());
        String hhc = read(new File(install, "help/help.hhc"));
        // The placed folder (level 10) comes before the plain drop-ins (level 999).
        assertTrue(hhc, hhc.indexOf("\"Devices\"") < hhc.indexOf("\"Administration\""));
        assertTrue(hhc, hhc.contains("<param name=\"Local\" value=\"devices/add.html\">"));
        String hhk = read(new File(install, "help/help.hhk"));
        assertFalse(hhk, hhk.contains("devices/add.html"));
        assertEquals(0, help.checkMappingFiles());

        Files.write(new File(install, "help/mappingfiles/tools.hlp").toPath(),
                "DROPIN \"Tools\" \"Ping\" /tools/ping.html\n".getBytes(StandardCharsets.UTF_8));
        assertEquals(1, help.checkMappingFiles());
        assertTrue(read(new File(install, "help/help.hhc")).contains("tools/ping.html"));
    }

    @Test
    public void aDropInJoinsTheFolderOfItsNameInAnyCase() throws Exception {
        Files.write(new File(install, "help/mappingfiles/roles.hlp").toPath(),
                "DROPIN \"administration\" \"Roles\" /admin/roles.html\n".getBytes(StandardCharsets.UTF_8));
        new HelpEngine(install.getPath()).checkMappingFiles();
        String hhc = read(new File(install, "help/help.hhc"));
        assertTrue(hhc, hhc.contains("<param name=\"Local\" value=\"admin/roles.html\">")
                && hhc.contains("<param name=\"Local\" value=\"admin/users.html\">"));
        assertEquals(hhc, 1, hhc.toLowerCase().split("value=\"administration\"").length - 1);
    }
}
