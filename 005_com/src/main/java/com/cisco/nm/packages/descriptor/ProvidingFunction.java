/*
 * Value object that identifies a function by four fields: package id, XEP set name, function name
 * and arity. equals and hashCode compare all four fields and accept nulls, so instances can serve
 * as keys in hash-based collections. The fields are mutable through setters, and each one feeds
 * hashCode. Changing a field while the object sits in a HashSet or HashMap changes its hash, so it
 * can no longer be found there.
 */
package com.cisco.nm.packages.descriptor;

/**
 * Identification of providing function
 */
public class ProvidingFunction {

    private String packageId;       // Id of package providing the function
    private String xepSetName;      // Name of XEP set 
    private String functionName;    // Function name
    /**
     * Functions with the same name but different arity are different identities, because equals
     * and hashCode both include this field.
     */
    private int functionArity;      // Function arity

    public ProvidingFunction(String packageId, String xepSetName, String functionName, int functionArity) {
        this.packageId = packageId;
        this.xepSetName = xepSetName;
        this.functionName = functionName;
        this.functionArity = functionArity;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getXepSetName() {
        return xepSetName;
    }

    public void setXepSetName(String xepSetName) {
        this.xepSetName = xepSetName;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getFunctionArity() {
        return functionArity;
    }

    public void setFunctionArity(int functionArity) {
        this.functionArity = functionArity;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier of 31. A null field contributes 0, so two
        // objects whose fields are all null hash the same.
        final int prime = 31;
        int result = 1;
        result = prime * result + functionArity;
        result = prime * result + ((functionName == null) ? 0 : functionName.hashCode());
        result = prime * result + ((packageId == null) ? 0 : packageId.hashCode());
        result = prime * result + ((xepSetName == null) ? 0 : xepSetName.hashCode());
        return result;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses an exact class match rather than instanceof, so a subclass instance never equals a
        // ProvidingFunction.
        if (getClass() != obj.getClass())
            return false;
        ProvidingFunction other = (ProvidingFunction) obj;
        // The arity is checked first because it is a cheap int comparison. Each string field below
        // then counts as equal only if both values are null or both are equal strings.
        if (functionArity != other.functionArity)
            return false;
        if (functionName == null) {
            if (other.functionName != null)
                return false;
        } else if (!functionName.equals(other.functionName))
            return false;
        if (packageId == null) {
            if (other.packageId != null)
                return false;
        } else if (!packageId.equals(other.packageId))
            return false;
        if (xepSetName == null) {
            if (other.xepSetName != null)
                return false;
        } else if (!xepSetName.equals(other.xepSetName))
            return false;
        return true;
    }

}
