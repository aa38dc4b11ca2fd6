package com.cisco.nm.tools.sgz.v2x;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Sgz builds a signed archive with GenKeys' keys, lists it as signed and extracts it. */
public class SgzTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private File keys;
    private File src;

    private void setUp() throws Exception {
        keys = tmp.newFolder("keys");
        Java.run(keys, null, GenKeys.class.getName());
        src = tmp.newFolder("src");
        new File(src, "sub").mkdir();
        Files.write(new File(src, "a.txt").toPath(), "hello\n".getBytes());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 3000; i++) sb.append(i).append('\n');
        Files.write(new File(src, "sub/b.txt").toPath(), sb.toString().getBytes());
    }

    private String sgz(File dir, String... args) throws Exception {
        return Java.run(dir, keys, Sgz.class.getName(), args);
    }

    @Test
    public void signedArchiveListsAndExtracts() throws Exception {
        setUp();
        for (String c : new String[] {"c1vsf", "c2vsf", "c3vsf"}) {
            String sgzName = tmp.getRoot() + "/" + c + ".sgz";
            sgz(tmp.getRoot(), c, sgzName, "src", "-exclude", "nothing");
            String list = sgz(tmp.getRoot(), "-t", "-v", "-f", sgzName);
            assertTrue(list, list.matches("(?s).*signed \\S+ +src/a.txt.*signed \\S+ +src/sub/b.txt.*"));
            assertFalse(list, list.contains("broken"));

            File out = tmp.newFolder("out-" + c);
            sgz(out, "-x", "-f", sgzName);
            assertArrayEquals(Files.readAllBytes(new File(src, "sub/b.txt").toPath()),
                Files.readAllBytes(new File(out, "src/sub/b.txt").toPath()));
        }
    }

    @Test
    public void wrongSignatureBreaksOnlyItsEntry() throws Exception {
        setUp();
        String sgzName = tmp.getRoot() + "/w.sgz";
        sgz(tmp.getRoot(), "-c", "-3", "-s", "-W", "src/a.txt", "-f", sgzName, "src");
        String list = sgz(tmp.getRoot(), "-t", "-v", "-f", sgzName);
        assertTrue(list, list.matches("(?s).*broken LZMA +src/a.txt.*signed LZMA +src/sub/b.txt.*"));
    }

    @Test
    public void excludedEntriesStayOutAndBZip2StartsWhereAsked() throws Exception {
        setUp();
        Files.write(new File(src, "skip.tmp").toPath(), "x".getBytes());
        String sgzName = tmp.getRoot() + "/x.sgz";
        sgz(tmp.getRoot(), "-c", "-f", sgzName, "-exclude", ".tmp", "-switchToBZip2At", "src/sub/b.txt", "src");
        String list = sgz(tmp.getRoot(), "-t", "-v", "-f", sgzName);
        assertTrue(list, list.matches("(?s) *6 GZip +src/a.txt\\s+\\d+ BZip2 +src/sub/b.txt\\s*"));
    }

    /** A source named twice is stored and signed once; extract takes only the entries named. */
    @Test
    public void repeatedSourceStaysSignedAndExtractTakesNamedEntries() throws Exception {
        setUp();
        String sgzName = tmp.getRoot() + "/n.sgz";
        sgz(tmp.getRoot(), "-c", "-s", "-f", sgzName, "src/a.txt", "src");
        String list = sgz(tmp.getRoot(), "-t", "-v", "-f", sgzName);
        assertTrue(list, list.matches("(?s).*signed \\S+ +src/sub/b.txt.*"));
        assertFalse(list, list.contains("broken"));

        File out = tmp.newFolder("out");
        sgz(out, "-x", "-f", sgzName, "src/a.txt");
        assertTrue(new File(out, "src/a.txt").exists());
        assertFalse(new File(out, "src/sub/b.txt").exists());
    }
}
