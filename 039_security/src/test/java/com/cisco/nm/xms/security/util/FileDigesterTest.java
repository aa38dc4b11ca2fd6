package com.cisco.nm.xms.security.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The file digest is the file's SHA-1 as a positive number; the text digest skips the pattern. */
public class FileDigesterTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void digestsFileAndTextWithoutPattern() throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), "version=1 $Id: x$\nbody\n".getBytes());
        BigInteger sha = new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(f.toPath())));
        assertEquals(sha, FileDigester.getFileDigest(f.getPath()));

        BigInteger text = new BigInteger(1, MessageDigest.getInstance("SHA-1").digest("version=1 body".getBytes()));
        assertEquals(text, FileDigester.getTextFileDigest(f.getPath(), "$Id: x$"));
    }
}
