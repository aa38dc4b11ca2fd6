package com.cisco.nm.resource;

import static org.junit.Assert.assertTrue;

import com.cisco.nm.resource.filesystem.FileDirectoryResource;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The resource tree that the package repository listens to, changed as the directory poller
 * changes it.
 */
public class DirectoryResourceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void removalEventsLetOtherThreadsReadTheDirectory() throws Exception {
        File packageFolder = folder.newFolder("pkg");
        new File(packageFolder, "a.xml").createNewFile();
        FileDirectoryResource root = new FileDirectoryResource(null, null, folder.newFolder("root"));
        final FileDirectoryResource packageResource = new FileDirectoryResource(null, root, packageFolder);
        root.addMember(packageResource);

        final boolean[] readDuringEvent = { false };
        root.addEventListener(event -> {
            if (event.getType() != ResourceEvent.PREREMOVED_TYPE || event.getParent() != packageResource)
                return;
            Thread reader = new Thread(packageResource::getMembers);
            reader.start();
            try {
                reader.join(10000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            readDuringEvent[0] = !reader.isAlive();
        });
        root.removeFileResource(packageFolder);

        assertTrue("a listener's reader thread waited on the directory being removed", readDuringEvent[0]);
    }
}
