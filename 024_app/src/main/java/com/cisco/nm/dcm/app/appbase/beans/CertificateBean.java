package com.cisco.nm.dcm.app.appbase.beans;

import com.cisco.nm.dcm.app.appbase.interfaces.ControllerIfc;

import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletRequest;

/**
 * Keystore entry.
 */
public class CertificateBean extends ManagedObjectBean {
    static public String _id = "$Header$"; //$NON-NLS-1$

    /**
     * Cert is present.
     */
    public static final int COMPLETED_STATE = 0;
    /**
     * Cert was requested.
     */
    public static final int REQUESTED_STATE = 1;
    /**
     * For Self-Certs cannot be requested.
     */
    public static final int NOT_APPLICABLE_STATE = 2;
    /**
     * For Self-Certs that don't have PEM yet.
     */
    public static final int NEW_STATE = 3;
    /**
     * Number of states.
     */
    public static final int NUM_STATES = 4;

    /**
     * Key type = RSA.
     */
    public static final int RSA_KEY = 0;
    /**
     * Key type = DSA.
     */
    public static final int DSA_KEY = 1;
    /**
     * Number of key types.
     */
    public static final int NUM_KEYS = 2;

    /**
     * Valid key sizes.
     */
    public static final int[] KEY_SIZES = new int[] {
        512,
        768,
        1024,
    };

    /**
     * Distinguished name.
     */
    public static final int DISTINGUISHED_FIELD = 10;
    /**
     * Whether trusted.
     */
    public static final int TRUSTED_FIELD = 11;
    /**
     * VSS Id
     */
    public static final int VSS_FIELD = 12;
    /**
     * Virtual Rack Id
     */
    public static final int VR_FIELD = 13;
    /**
     * VSM Id
     */
    public static final int VSM_FIELD = 14;
    /**
     * Viewable PEM
     */
    public static final int PEM_FIELD = 15;

    /**
     * Distinguished name, derived from the PEM.
     */
    String distinguishedName;
    /**
     * is This Certificate Trusted?
     */
    boolean trusted;
    /**
     * The associated VSS
     */
    String vssId;
    /**
     * The associated VR
     */
    String vrId;
    /**
     * The associated VSM
     */
    String vsmId;
    /**
     * Certificate in Viewable Form
     */
    String pemViewable;

    /**
     * Creates Empty Certificate.
     */
    public CertificateBean() {
        super(CERTIFICATE_OBJECT);
        isNew = true;
    }

    /**
     * Creates a Certificate with the given values.
     * @param id managed object id.
     * @param name name of managed object.
     * @param trusted whether the certificate is trusted.
     * @param state certificate state.
     * @param vssId id of the associated VSS.
     * @param vrId id of the associated Virtual Rack.
     * @param vsmId id of the associated VSM.
     * @param pem certificate in viewable form.
     */
    public CertificateBean(String id, String name,
            boolean trusted, int state, String vssId, String vrId,
            String vsmId, String pem) {
        super(CERTIFICATE_OBJECT);
        this.id                 = id;
        this.name               = name;
        this.distinguishedName  = null; // Derived from PEM
        this.trusted            = trusted;
        this.vssId              = vssId;
        this.vrId               = vrId;
        this.vsmId              = vsmId;
        this.pemViewable        = pem;
        this.state              = state;
        isNew                   = false;
    }

    /**
     * Get whether the certificate is trusted.
     * @return true if trusted, false otherwise.
     */
    public boolean isTrusted() {
        return trusted;
    }

    /**
     * Get the distinguished name of the certificate.
     * @return distinguished name.
     */
    public String getDistinguishedName() {
        String sn = "Subject Name:";   //$NON-NLS-1$
        String in = "Issuer Name:"; //$NON-NLS-1$
        // The name is worked out once from the PEM text and cached; clear or clearCache leaves the
        // cache, only clear resets it to null.
        if(distinguishedName == null && pemViewable != null) {
            int pos1 = pemViewable.indexOf(sn);
            if(pos1 >= 0) {
                int pos2 = pemViewable.indexOf(in, pos1);
                // The name is the text between "Subject Name:" and the next "Issuer Name:";
                // without both labels, the result stays uncached and "" is returned.
                if(pos2 > 0) {
                    String range = pemViewable.substring(pos1 +
                        sn.length(), pos2);
                    // Each non-blank line of that range becomes one part, joined with ", ", so
                    // lines "CN=a" and "O=b" give "CN=a, O=b".
                    List vals = LoginSessionBean.parseList(range, "\n\r"); //$NON-NLS-1$
                    StringBuffer dn = new StringBuffer();
                    Iterator i = vals.iterator();
                    while(i.hasNext()) {
                        String v1 = (String)i.next();
                        v1 = v1.trim();
                        if(v1.length() > 0) {
                            if(dn.length() > 0) {
                                dn.append(", "); //$NON-NLS-1$
                            }
                            dn.append(v1);
                        }
                    }
                    distinguishedName = dn.toString();
                }
            }
        }
        return (distinguishedName == null)?"":distinguishedName; //$NON-NLS-1$
    }

    /**
     * Get the Id of the associated VSS.
     * @return id of VSS.
     */
    public String getVssId() {
        return vssId;
    }

    /**
     * Get the Id of the associated Virtual Rack.
     * @return id of Virtual Rack.
     */
    public String getVirtualRackId() {
        return vrId;
    }

    /**
     * Get the Id of the associated VSM.
     * @return id of VSM.
     */
    public String getVsmId() {
        return vsmId;
    }

    /**
     * Get the viewable form of the PEM Certificate.
     * @return viewable form of PEM.
     */
    public String getPemViewable() {
        return pemViewable;
    }

    /**
     * Get The Certificate Request Pem.
     * @return pem form of the certificate request; always empty.
     * @throws Exception on error.
     */
    public String getRequestPem() throws Exception {
        return ""; //$NON-NLS-1$
    }

    @Override
    public String getStateDisplayable() {
        String retval = (String) loginSession.getResource(
            "cert.statelist", state); //$NON-NLS-1$
        return retval;
    }

    @Override
    public String getNameDisplayable() {
        return name;
    }

    /**
     * Gets the VSS as a bean or object ID.  Intended for display contexts.
     * @return VSS name if given ID has been cached or ID otherwise.
     */
    public String getVssDisplayable() {
        String retval = vssId;
        if(loginSession != null) {
            retval = loginSession.getName(VSS_OBJECT, vssId);
        }
        return retval;
    }

    /**
     * Gets the Virtual Rack as a bean or object ID.  Intended for display contexts.
     * @return Virtual Rack name if given ID has been cached or ID otherwise.
     */
    public String getVirtualRackDisplayable() {
        String retval = vrId;
        // vrId is assumed non-null here; an empty id is shown as it is, without a lookup.
        if(loginSession != null && !vrId.equals("")) { //$NON-NLS-1$
            retval = loginSession.getName(VIRTUAL_RACK_OBJECT, vrId);
        }
        return retval;
    }


    /**
     * Gets the VSM as a bean or object ID.  Intended for display contexts.
     * @return VSM name if given ID has been cached or ID otherwise.
     * @throws Exception on error.
     */
    public String getVirtualRackVSMDisplayable() throws Exception {
        String retval = loginSession.getName(VIRTUAL_RACK_OBJECT, vrId, vsmId);
        return retval;
    }

    /**
     * Returns the software packages of this certificate.
     * @return array of software packages.
     * @throws Exception on error.
     */
    @Override
    public SoftwarePackageBean[] getPackages() throws Exception {
        String[] ids = new String[] {
            "", //$NON-NLS-1$
        };
        // The list holds one entry, the "" component; a missing package raises an exception
        // instead of leaving a null slot.
        SoftwarePackageBean[] retval = new SoftwarePackageBean[ids.length];
        for(int i = 0; i < ids.length; i++) {
            retval[i] = loginSession.getSoftwarePackageControl().getSoftwarePackage(
                16, type, id, ids[i]);
            if(retval[i] == null) {
                throw new Exception(
                    "Component not found: " + ids[i]); //$NON-NLS-1$
            }
            retval[i].setSession(loginSession);
        }
        return retval;
    }

    @Override
    public ManagedObjectBean doCommand(String command,
            ServletRequest request) throws Exception {
        ManagedObjectBean retval = this;
        String new_id = null;
        int new_type = 0;
        if("update".equals(command)) { //$NON-NLS-1$
            // The values read for these commands are not used, and new_type stays 0, so this
            // object is returned.
            getString(request, "cert_id", ""); //$NON-NLS-1$ //$NON-NLS-2$
            getString(request, "cert_pem", ""); //$NON-NLS-1$ //$NON-NLS-2$
        } else if("assign".equals(command)) { //$NON-NLS-1$
            getString(request, "cert_id", ""); //$NON-NLS-1$ //$NON-NLS-2$
            getString(request, "vr_id", ""); //$NON-NLS-1$ //$NON-NLS-2$
            getString(request, "vsm_id", ""); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            retval = super.doCommand(command, request);
        }
        if(new_type != 0) {
            retval = loginSession.getManagedObject(new_type, new_id);
        }
        return retval;
    }

    @Override
    public boolean getCanDelete() {
        return getCanConfigure();
    }

    @Override
    public void clear() {
        super.clear();
        distinguishedName       = null;
        trusted                 = true;
        vssId                   = ""; //$NON-NLS-1$
        vrId                    = ""; //$NON-NLS-1$
        vsmId                   = ""; //$NON-NLS-1$
        pemViewable             = ""; //$NON-NLS-1$
    }

    @Override
    public int compareTo(ManagedObjectBean mo, int field_id)
    throws Exception {
        int retval = 0;
        // Only certificates compare with certificates; any other managed object raises an
        // exception.
        if( !(mo instanceof CertificateBean)) {
            throw new UnsupportedOperationException(
                "Different managed objects");
        } else {
            CertificateBean b = (CertificateBean) mo;
            boolean reverse = false;
            // A negative field id sorts the same field in reverse order.
            if(field_id < 0) {
                reverse = true;
                field_id = Math.abs(field_id);
            }
            switch(field_id) {
            case DISTINGUISHED_FIELD:
                retval = getDistinguishedName().compareTo(
                b.getDistinguishedName());
                break;
            case TRUSTED_FIELD:
                // A trusted certificate sorts after an untrusted one.
                retval = (trusted == b.trusted)?0:((trusted)?1:-1);
                break;
            case VSS_FIELD:
                retval = getVssDisplayable().compareToIgnoreCase(
                    b.getVssDisplayable());
                break;
            case VR_FIELD:
                retval = getVirtualRackDisplayable().compareToIgnoreCase(
                    b.getVirtualRackDisplayable());
                break;
            case VSM_FIELD:
                retval = getVirtualRackVSMDisplayable().compareToIgnoreCase(
                    b.getVirtualRackVSMDisplayable());
                break;
            case PEM_FIELD:
                retval = pemViewable.compareToIgnoreCase(
                    b.pemViewable);
                break;
            default:
                retval = super.compareTo(mo, field_id);
            }
            if(reverse) {
                // Reversal is also applied to results from the base class compare.
                retval = 0 - retval;
            }
        }
        return retval;
    }

    @Override
    public boolean getMatchesFilter(int field, Object filter)
    throws Exception {
        ControllerIfc ifc = loginSession.getControl();
        boolean retval;
        switch(field) {
        case DISTINGUISHED_FIELD:
            retval = ifc.matchesPattern(filter,
                getDistinguishedName());
            break;
        case TRUSTED_FIELD:
            retval = ifc.matchesPattern(filter,
                String.valueOf(trusted));
            break;
        case VSS_FIELD:
            retval = ifc.matchesPattern(filter,
                getVssDisplayable());
            break;
        case VR_FIELD:
            retval = ifc.matchesPattern(filter,
                getVirtualRackDisplayable());
            break;
        case VSM_FIELD:
            retval = ifc.matchesPattern(filter,
                getVirtualRackVSMDisplayable());
            break;
        case PEM_FIELD:
            retval = ifc.matchesPattern(filter,
                getPemViewable());
            break;
        default:
            retval = super.getMatchesFilter(field, filter);
        }
        return retval;
    }

    @Override
    public void clearCache() {
        super.clearCache();
    }

    /**
     * Clones this object.
     * @return new copy of this object.
     * @throws CloneNotSupportedException if class can't be cloned.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        CertificateBean retval = null;
        retval = (CertificateBean) super.clone();
        return retval;
    }

    /**
     * Copies the state of another instance to this object.
     * @param mo object to copy from.
     */
    @Override
    protected void copyFrom(ManagedObjectBean mo) {
        super.copyFrom(mo);
        // Only the base state is copied when the source is not a certificate.
        if(mo instanceof CertificateBean) {
            CertificateBean c       = (CertificateBean) mo;
            distinguishedName       = c.distinguishedName;
            trusted                 = c.trusted;
            vssId                   = c.vssId;
            vrId                    = c.vrId;
            vsmId                   = c.vsmId;
            pemViewable             = c.pemViewable;
        }
    }
}
