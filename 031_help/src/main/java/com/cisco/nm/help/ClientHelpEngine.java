package com.cisco.nm.help;

import java.io.IOException;

/**
 * The help engine of a client that opens help from its own install: before a tag is looked up,
 * update() reads the mapping files again and rebuilds the help tree when they changed.
 */
public class ClientHelpEngine extends HelpEngine {

    public ClientHelpEngine(String installPath) {
        super(installPath);
    }

    public void update() throws IOException {
        checkMappingFiles();
    }
}
