/*
 * Keeps an in-memory list of known-host key entries backed by a known-hosts file. The constructor
 * loads the file once, creating the directory and an empty file if they are missing. Lookups,
 * additions, updates and deletions change only the list until writeKeysToHostsKeyFile rewrites the
 * whole file from it. findHostKeyEntry matches on IP address or host name and returns the stored
 * object itself, so updates change it in place. The lookup and the methods that change the list
 * are synchronized on the store.
 */
package com.cisco.nm.pal.cli.transport.ssh1;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;

public class SSHHostKeyStore implements SSHConstants {
    public SSHHostKeyStore(SSHParams params) throws ProtocolProviderException {
        sshParams = params;
        _keyList = new ArrayList<SSHHostKeyEntry>();

        // Loading happens here, so a file that can't be created or read makes construction fail
        // with a ProtocolProviderException.
        readHostsKeyFile();
    }

    // read the contents of the known hosts file, creating it if it doesn't exist
    private void readHostsKeyFile() throws ProtocolProviderException {
        String entry;
        SSHHostKeyEntry keyEntry = null;
        FileInputStream fis = null;
        BufferedReader bufRdr = null;
        String sshKnownHostsFileDirectory = sshParams.getSshKnownHostsFileDirectory();
        String sshKnownHostsFileName = sshParams.getSshKnownHostsFileName();

        // Both the directory and the file name must be set. Otherwise no file is touched and
        // isActive returns false.
        if ((sshKnownHostsFileDirectory != null) && (sshKnownHostsFileName != null)) {
            try {
                _knownHostsKeyFile = new File(sshKnownHostsFileDirectory, sshKnownHostsFileName);
                if (!_knownHostsKeyFile.exists()) {
                    SSHLogger.logger.debug("SSH Host Key file doesn't exist, creating it...");
                    File sshDir = new File(sshKnownHostsFileDirectory);
                    if (!sshDir.exists()) {
                        SSHLogger.logger.debug("creating .ssh directory");
                        // mkdir creates only the last directory level. A missing parent makes
                        // createNewFile throw, and that is mapped below to code 999.
                        sshDir.mkdir();
                    }
                    SSHLogger.logger.debug("creating known_hosts file");
                    _knownHostsKeyFile.createNewFile();
                }

                // open file to read
                fis = new FileInputStream(_knownHostsKeyFile);
                bufRdr = new BufferedReader(new InputStreamReader(fis));
            } catch (FileNotFoundException e) {
                SSHLogger.logger.error("KnownHosts file not found");
                throw new ProtocolProviderException(SSH_ERROR_KNOWNHOSTS_FILE_NOT_FOUND,
                        "KnownHosts file not found");
            } catch (Exception e) {
                // Any other failure while creating or opening the file is wrapped with code 999
                // and the exception text.
                throw new ProtocolProviderException(999, e.toString());
            }

            try {
                // read in the contents of the file
                while ((entry = bufRdr.readLine()) != null) {
                    // Each line, blank lines included, becomes an entry whose text is the raw
                    // line, so unknown-format lines are kept and written back as they were.
                    keyEntry = new SSHHostKeyEntry(entry);
                    _keyList.add(keyEntry);

                    if (SSHLogger.logger.isEnabledFor(Level.DEBUG))
                        SSHLogger.logger.debug("Reading Key Entry:" + keyEntry.toString());
                }
            } catch (EOFException eof) {
                SSHLogger.logger.error("readHostsKeyFile: EOFException: Error reading host key file");
            } catch (IOException ie) {
                SSHLogger.logger.error("Error reading file ");
                throw new ProtocolProviderException(SSH_ERROR_READING_KNOWNHOSTS_FILE,
                        "IOException while reading the key file");
            } finally {
                // This runs whether or not reading succeeded; a failure while closing is only
                // logged.
                try {
                    bufRdr.close();
                    fis.close();
                } catch (IOException ierr) {
                    SSHLogger.logger.error("Error closing file input stream");
                }
            }
        } else { // no known hosts file configured, the store stays inactive
            _knownHostsKeyFile = null;
        }
    }

    /**
     * Replaces the file contents with one line per list entry, in list order: the loaded entries
     * first, then any added ones. Write errors are logged and rethrown, while an error on close is
     * ignored.
     */
    public synchronized void writeKeysToHostsKeyFile() throws java.io.IOException {
        BufferedWriter bw = null;
        Iterator<SSHHostKeyEntry> it;

        try {
            SSHLogger.logger.debug("SSHHostKeyStore.writeKeysToHostsKeyFile writing keys");
            bw = new BufferedWriter(new FileWriter(_knownHostsKeyFile));
            SSHHostKeyEntry key;
            it = _keyList.iterator();
            while (it.hasNext()) {
                key = it.next();
                bw.write(key.getHostKeyEntry());
                bw.newLine();
            }
            bw.flush();
        } catch (java.io.IOException ioe) {
            SSHLogger.logger.error("SSHHostKeyStore.writeKeysToHostsKeyFile: " + ioe);
            throw ioe;
        } finally {
            // close the file
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (java.io.IOException ioe1) {
            }
        }
    }

    public synchronized SSHHostKeyEntry findHostKeyEntry(SSHHostKeyEntry keyEntry) {
        String curKeyIP = null, curKeyName = null;
        String keyIP = null, keyName = null;
        SSHHostKeyEntry curKey = null;
        Iterator<SSHHostKeyEntry> index;

        if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
            SSHLogger.logger.debug("findHostKeyEntry: looking for keyEntry=" + keyEntry);
        }

        if (keyEntry == null)
            return null;

        // compare the host key entries
        keyIP = keyEntry.getHostIPAddress();
        keyName = keyEntry.getKeyHostName();

        index = _keyList.iterator();
        while (index.hasNext()) {
            curKey = index.next();
            curKeyIP = curKey.getHostIPAddress();
            curKeyName = curKey.getKeyHostName();

            if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
                SSHLogger.logger.debug("findHostKeyEntry: comparing IP addrs:" + keyIP + ", "
                        + curKeyIP);
            }

            if ((curKeyIP != null) && (keyIP != null)) {
                if (curKeyIP.compareTo(keyIP) == 0) {
                    if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
                        SSHLogger.logger.debug(" MATCHED!");
                    }
                    return curKey;
                } else {
                    // Skipping the name check here is what lets a differing IP outweigh an equal
                    // name.
                    continue;
                }
            }

            if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
                SSHLogger.logger.debug("findHostKeyEntry: comparing host names:" + keyName + ", "
                        + curKeyName);
            }

            if ((curKeyName != null) && (keyName != null)) {
                if (curKeyName.compareTo(keyName) == 0) {
                    if (SSHLogger.logger.isEnabledFor(Level.DEBUG)) {
                        SSHLogger.logger.debug(" MATCHED!");
                    }
                    return curKey;
                }
            }
        }

        return null;
    }

    public synchronized void addHostKeyEntry(SSHHostKeyEntry newKeyEntry) {
        if ((newKeyEntry != null) && (_keyList != null))
            _keyList.add(newKeyEntry);
    }

    /**
     * Removes only the first matching entry. Other entries for the same host stay, and the file is
     * unchanged until it is rewritten.
     */
    public synchronized void deleteHostKeyEntry(SSHHostKeyEntry newKeyEntry) {
        SSHHostKeyEntry oldKeyEntry = null;

        oldKeyEntry = findHostKeyEntry(newKeyEntry);

        if (oldKeyEntry != null) {
            _keyList.remove(oldKeyEntry);
        }
    }

    /**
     * Adds the entry when nothing matches. Otherwise it copies the entry's data into the stored
     * object through setKeyData. That call throws, leaving the stored entry unchanged, when the
     * new entry has neither identifier or lacks a key part.
     */
    public synchronized void updateHostKeyEntry(SSHHostKeyEntry newKeyEntry)
            throws ProtocolProviderException {
        SSHHostKeyEntry oldKeyEntry = null;

        oldKeyEntry = findHostKeyEntry(newKeyEntry);
        if (oldKeyEntry == null) {
            _keyList.add(newKeyEntry);
        } else {
            oldKeyEntry.setKeyData(newKeyEntry);
        }
    }

    /**
     * Uses the same IP-then-name matching as findHostKeyEntry.
     */
    public boolean isHostKeyEntryExists(SSHHostKeyEntry keyEntry) {
        SSHHostKeyEntry filedKeyEntry = null;

        filedKeyEntry = findHostKeyEntry(keyEntry);

        if (filedKeyEntry != null)
            return true;

        return false;
    }

    public void printHostsKeyFile() {
        SSHHostKeyEntry key = null;
        Iterator<SSHHostKeyEntry> index;

        if (_keyList == null)
            return;

        index = _keyList.iterator();
        while (index.hasNext()) {
            key = index.next();
            if (key != null)
                SSHLogger.logger.debug(key.toString());
        }
    }

    /**
     * True only when the constructor found both a directory and a file name set.
     */
    public boolean isActive() {
        return (_knownHostsKeyFile != null);
    }

    private List<SSHHostKeyEntry> _keyList = null;
    private SSHParams sshParams = null;
    private File _knownHostsKeyFile = null;
}
