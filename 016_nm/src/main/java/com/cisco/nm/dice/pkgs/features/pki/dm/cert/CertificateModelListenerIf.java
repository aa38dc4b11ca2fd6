package com.cisco.nm.dice.pkgs.features.pki.dm.cert;

/**
 * Called by notifyDeletion after deleteCert removes a certificate from the model's tables.
 */
public interface CertificateModelListenerIf {
    public void certDeleted(Certificate cert); /* called when a certificate is deleted */
}
