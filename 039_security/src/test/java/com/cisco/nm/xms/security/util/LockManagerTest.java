package com.cisco.nm.xms.security.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A lock file in the lock folder of the security properties keeps others out until it expires. */
public class LockManagerTest {
    @ClassRule public static TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void properties() throws Exception {
        File props = tmp.newFile("security.properties");
        Files.write(props.toPath(), ("xms.security.lockdir=" + tmp.getRoot().getPath() + "\n").getBytes());
        System.setProperty("xms.security.propertiesfile", props.getPath());
    }

    @Test
    public void lockKeepsOthersOutUntilUnlocked() throws Exception {
        Object owner = new Object(), other = new Object();
        String id = LockManager.lock("config", 60000, owner);
        assertNotNull(id);
        assertTrue(new File(tmp.getRoot(), "config.lck").exists());
        assertTrue(LockManager.isLocked("config"));
        assertNull(LockManager.lock("config", 60000, other));
        try {
            LockManager.unlock(Integer.toString(other.hashCode()) + ":config");
            fail("non-owner unlocked");
        } catch (LockManagerException expected) {
        }
        LockManager.unlock(id);
        assertFalse(LockManager.isLocked("config"));
    }

    @Test
    public void expiredLockIsTakenOver() throws Exception {
        Object owner = new Object(), other = new Object();
        assertNotNull(LockManager.lock("job", 0, owner));
        Thread.sleep(20);
        assertFalse(LockManager.isLocked("job"));
        String id = LockManager.lock("job", 60000, other);
        assertEquals(Integer.toString(other.hashCode()) + ":job", id);
        LockManager.unlock(id);
    }
}
