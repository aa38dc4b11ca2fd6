/*
 * Combines several License objects into one view. setLicenses keeps only non-null licenses whose
 * error is null, pools their features, sorts them by the features' natural order and drops later
 * duplicates under equals. Deduplication walks the sorted list and keeps first occurrences, so the
 * result stays sorted. setFeatures replaces the pool with a sorted copy but does not deduplicate.
 */
package com.cisco.nm.dcm.cs.platform.license;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Provide an aggregate view of all of the license information
 * which could combine the information with across licenses.
 *
 */
public class AggregateLicense {
	
    /**
     * A list of licenses this aggregated view 
     * combines together
     */
    private List<License> licenses;
    
    /**
     * A list of features which abstracts(combines)
     * the features defined in multiple licenses
     */
    private List<LicensedFeature> features;
    
    public AggregateLicense(List<License> licenses) {
        setLicenses(licenses);
    }

    /**
     * A null argument returns at once and keeps the previous lists, which are null if the
     * constructor itself got null. Otherwise both lists are rebuilt from scratch, so repeated
     * calls never accumulate entries.
     */
    public void setLicenses(List<License> licenses) {
        if (licenses == null) {
            return;
        }
        this.features = new ArrayList<LicensedFeature>();
        this.licenses = new ArrayList<License>();
        for (License lic : licenses) {
            if (lic == null) {
                continue;
            }
            // A license with an error string, which parse sets for expiry, host mismatch or read
            // failure, contributes neither itself nor its features.
            if (lic.getError() != null) {
                continue;
            }
            this.licenses.add(lic);
            if (lic.getLicensedFeatures() != null) {
                for (LicensedFeature lf : lic.getLicensedFeatures()) {
                    features.add(lf);
                }
            }
        }
        // Sorting must come first because deduplication keeps the first equal feature it meets, so
        // each group's survivor is the one that sorts earliest.
        sort();
        elminiateDuplicatedLicensedFeature();
    }

    /**
     * Each feature is compared with equals against those already kept, which is quadratic in the
     * feature count. Example: sorted [A, A2, B] with A.equals(A2) becomes [A, B].
     */
    public void elminiateDuplicatedLicensedFeature() {
        List<LicensedFeature> existingFeatures = this.features;
        this.features = new ArrayList<LicensedFeature>();
        for (LicensedFeature lf : existingFeatures) {
            boolean match = false;
            for (LicensedFeature ef : this.features) {
                if (ef.equals(lf)) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                this.features.add(lf);
            }
        }
    }

    public List<License> getLicenses() {
        return licenses;
    }
    
    public int getNumOfLicenses() {
        if (licenses == null || licenses.size() == 0) {
            return 0;
        }
        return licenses.size();
    }

    public List<LicensedFeature> getFeatures() {
        return features;
    }

    public void setFeatures(List<LicensedFeature> features) {
    	// make a copy
        this.features = new ArrayList<LicensedFeature>();
        if (features != null) {
            for (LicensedFeature lf : features) {
                this.features.add(lf);
            }
        }
        sort();
    }

    public void sort() {
        Collections.sort(features);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("####### License Summary #######");
        buf.append("\n");
        buf.append("Number of License features:" + ((features != null) ? features.size() : 0));
        buf.append("\n");
        for (LicensedFeature lf : features) {
            buf.append(lf.toShortFormString());
        }
        return buf.toString();
    }
}
