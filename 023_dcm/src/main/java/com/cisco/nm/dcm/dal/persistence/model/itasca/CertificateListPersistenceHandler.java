/*
 * Copies SSL certificate entries between the device's certificate data model and
 * Sslcertificatelist records tied to the persister's virtual context. preSave turns each model
 * Certificate into a record and stores it twice in the persister context: in a HashMap under
 * "sslcertlist" keyed by file name, and as an "SSLCERT" entry under that file name, which the
 * chain-group handler looks up. save then points each record in that map at the virtual context,
 * and postSave hands each one to the current DBSession, so both depend on preSave having filled
 * the map first. load goes the other way, rebuilding Certificate objects from the virtual
 * context's stored records and adding them to the model.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Sslcertificatelist;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.AbstractCryptoCertificateModel;
import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.Certificate;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Class to persist the certificate entries in the device.
 */

public class CertificateListPersistenceHandler extends BasePersistenceHandler {
    // Setup log4j logging
    static Logger logger = Logger.getLogger(CertificateListPersistenceHandler.class);

    public CertificateListPersistenceHandler(DiceContainer dc, Persister persister) {
        super(dc, persister);
    }

    /**
     * Sets the virtual context on each record in the "sslcertlist" map so that postSave stores
     * them under it; with no session, or with a missing or empty map, the records are left
     * unchanged.
     */
    public void save() throws Exception {
        logger.debug("save CertificateListPersistenceHandler Class");

        DBSession session = persister.getCurrentSession();
        Virtualcontext vc = persister.getContext().getVirtualContext();
        // The same null-session guard opens preSave and postSave, so without a session none of the
        // three steps does any work.
        if (session == null) {
            logger.error("persistCertificateList() fails because cannot find the parent session");
            return;
        }
        try {
            if (persister.getContext().get("sslcertlist") != null) {
                HashMap sslcerts = (HashMap) (persister.getContext()).get("sslcertlist");
                if ((sslcerts != null) && (sslcerts.size() > 0)) {
                    Iterator itor = sslcerts.values().iterator();
                    while (itor.hasNext()) {
                        Sslcertificatelist pojocert = (Sslcertificatelist) itor.next();
                        pojocert.setVcid(vc);
                    }
                }
            }
        } catch (Exception e) {
            // Errors in this step are printed and swallowed, so the save sequence goes on;
            // postSave rethrows instead.
            e.printStackTrace();
            System.out.println("Exception caught in save of Certificatelistpersistencehandler");
        }
    }

    public void preLoad() throws Exception {
    }

    /**
     * Each record in the virtual context's certificate set yields one new Certificate carrying its
     * file name, subject, validity dates, CA flag and issuer, which is then added to the model.
     */
    public void load() throws Exception {
        logger.debug("Certificate List load is called");
        Virtualcontext vc = persister.getContext().getVirtualContext();
        AbstractCryptoCertificateModel certModel =
            dc.getDataModel(AbstractCryptoCertificateModel.class);
        Set pojoCertificateLists = vc.getSslcertificatelists();
        logger.debug("size of returned pojocertificateLists is:" + pojoCertificateLists.size());
        Certificate cert = null;
        Iterator itor = pojoCertificateLists.iterator();
        while (itor.hasNext()) {
            Sslcertificatelist pojoCert = (Sslcertificatelist) itor.next();
            if (pojoCert == null) {
                logger.debug("pojoCert is null");
            }
            cert = new Certificate();
            cert.setfileName(pojoCert.getCertname());
            cert.setSubject(pojoCert.getSubject());
            cert.setValidFrom(pojoCert.getValidstartdate());
            cert.setValidTill(pojoCert.getValidenddate());
            // isCacert returns a Boolean object, which is unboxed here for setCA.
            cert.setCA((pojoCert.isCacert()).booleanValue());
            cert.setIssuer(pojoCert.getIssuer());
            certModel.addCertificate(cert);
        }
    }

    /**
     * Saves each record gathered in preSave through the current session; unlike save, a failure
     * here is printed and rethrown so the caller sees it.
     */
    public void postSave() throws Exception {
        DBSession session = persister.getCurrentSession();
        Virtualcontext vc = persister.getContext().getVirtualContext();
        if (session == null) {
            logger.error("persistCertificateList() fails because cannot find the parent session");
            return;
        }
        try {
            if (persister.getContext().get("sslcertlist") != null) {
                HashMap sslcerts = (HashMap) (persister.getContext()).get("sslcertlist");
                if ((sslcerts != null) && (sslcerts.size() > 0)) {
                    Iterator itor = sslcerts.values().iterator();
                    while (itor.hasNext()) {
                        Sslcertificatelist pojocert = (Sslcertificatelist) itor.next();
                        session.save(pojocert);
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("Exception caught in postSave of Certificatelistpersistencehandler");
            e.printStackTrace();
            throw e;
        }
    }

    public void preSave() throws Exception {
        logger.debug("preSave CertificateListPersistenceHandler Class");
        DBSession session = persister.getCurrentSession();
        Virtualcontext vc = persister.getContext().getVirtualContext();
        if (session == null) {
            logger.error("persistCertificateList() fails because cannot find the parent session");
            return;
        }
        try {
            // A fresh map is put into the context before the model is read, so save and postSave
            // find an empty map rather than earlier entries when the model is absent or has no
            // certificates.
            HashMap certlist = new HashMap();
            persister.getContext().put("sslcertlist", certlist);
            AbstractCryptoCertificateModel certModel =
                dc.getDataModel(AbstractCryptoCertificateModel.class);
            if (certModel != null) {
                Certificate cert;
                int size = 0;
                Hashtable certficateLists = certModel.getCertificateList();
                Enumeration e = certficateLists.elements();
                while (e.hasMoreElements()) {
                    cert = (Certificate) e.nextElement();
                    Sslcertificatelist pojoCert = new Sslcertificatelist();
                    pojoCert.setCertname(cert.getFileName());
                    pojoCert.setSubject(cert.getSubject());
                    pojoCert.setIssuer(cert.getIssuer());
                    pojoCert.setValidstartdate(cert.getValidFrom());
                    pojoCert.setValidenddate(cert.getValidTill());
                    pojoCert.setCacert(new Boolean(cert.isCA()));
                    // Both entries are keyed by file name, so a later certificate with the same
                    // name replaces the earlier one in each; the "SSLCERT" entry is what
                    // ChainGroupPersistenceHandler resolves chain-group certificate names against.
                    persister.getContext().put("SSLCERT", cert.getFileName(), pojoCert);
                    certlist.put(cert.getFileName(), pojoCert);
                }
            }
        } catch (Exception e) {
            throw e;
        }

    }
}
