/*
 * Stand-in for the licence-text classes of the FLEXlm licensing library, which is not served: a
 * licence check through it is always refused. See README.md, "Stand-ins".
 */
package com.macrovision.flexlm.lictext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.macrovision.flexlm.VendorInfo;

/**
 * The lines of a licence file. The stand-in holds no vendor keys, so authenticate finds no
 * feature authentic: getAuthenticFeatures is always empty.
 */
public class LicenseCertificate {

    private final LinkedList servers = new LinkedList();
    private final LinkedList vendors = new LinkedList();
    private final List features = new ArrayList();
    private final List authentic = new ArrayList();
    private boolean useServer = false;

    public LicenseCertificate(Reader reader, String options, VendorInfo vendor) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        StringBuilder line = new StringBuilder();
        for (String l = in.readLine(); l != null; l = in.readLine()) {
            l = l.trim();
            if (l.endsWith("\\")) {
                line.append(l, 0, l.length() - 1).append(' ');
                continue;
            }
            line.append(l);
            add(line.toString().trim());
            line.setLength(0);
        }
        add(line.toString().trim());
    }

    private void add(String line) {
        if (line.length() == 0 || line.startsWith("#"))
            return;
        String[] words = line.split("\\s+");
        String keyword = words[0];
        if (keyword.equals("SERVER"))
            servers.add(new ServerLine(words));
        else if (keyword.equals("VENDOR") || keyword.equals("DAEMON"))
            vendors.add(new LicenseElement(words));
        else if (keyword.equals("USE_SERVER"))
            useServer = true;
        else if (keyword.equals("FEATURE") || keyword.equals("INCREMENT"))
            features.add(new FeatureLine(words));
    }

    /** Checks the signatures of the features: without the vendor keys none passes. */
    public void authenticate() {
        authentic.clear();
    }

    public List getAuthenticFeatures() {
        return authentic;
    }

    public List getFeatures() {
        return features;
    }

    public boolean useServerPresent() {
        return useServer;
    }

    public LinkedList getVendors() {
        return vendors;
    }

    public LinkedList getServers() {
        return servers;
    }
}
