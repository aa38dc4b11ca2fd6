/*
 * Records a list of setup task kinds and the ExternalPKI they act on; importSSLCertAndKey replaces
 * both with a single IMPORT_SSL_CERT_AND_KEY task and the given pki.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.dice.pkgs.features.pki.dm.cert.ExternalPKI;

public class TrustpointSetupTasks {

    TrustpointSetupTaskType[] _tasks;
    ExternalPKI _externalPKI;

    public void authenticate(ExternalPKI pki) {
    }
    public void enroll(ExternalPKI pki) {
    }
    public void authenticateAndEnroll(ExternalPKI pki) {
    }

    public void importSSLCert(ExternalPKI pki) {
    }

    public void importSSLCertAndKey(ExternalPKI pki) {
        _tasks = new TrustpointSetupTaskType[]{TrustpointSetupTaskType.IMPORT_SSL_CERT_AND_KEY};
        _externalPKI = pki;
    }
}
