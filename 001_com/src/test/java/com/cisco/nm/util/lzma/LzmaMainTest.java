package com.cisco.nm.util.lzma;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Main e then d gives the file back, and the .lzma file is smaller than its text. */
public class LzmaMainTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void compressThenDecompressRoundTrips() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 5000; i++) sb.append("line ").append(i).append('\n');
        byte[] text = sb.toString().getBytes("UTF-8");
        File in = tmp.newFile("in.txt"), packed = new File(tmp.getRoot(), "in.lzma"),
            out = new File(tmp.getRoot(), "out.txt");
        Files.write(in.toPath(), text);

        Main.main(new String[] {"e", in.getPath(), packed.getPath()});
        Main.main(new String[] {"d", packed.getPath(), out.getPath()});

        assertTrue(packed.length() < text.length / 4);
        assertArrayEquals(text, Files.readAllBytes(out.toPath()));
    }
}
