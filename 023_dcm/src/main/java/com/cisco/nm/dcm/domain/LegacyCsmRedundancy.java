package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Pairs two service modules, Module1 and Module2, under one id. Nothing here requires the two
 * modules to differ or to be non-null.
 */
public class LegacyCsmRedundancy
    implements Serializable {
    private Long Id;

    private Servicemodule Module2;

    private Servicemodule Module1;

    // Constructors

    /** default constructor */
    public LegacyCsmRedundancy() {
    }

    /** constructor with id */
    public LegacyCsmRedundancy(Long Id) {
        this.Id = Id;
    }

    /**
     * Getter for property id.
     * @return Value of property id.
     */
    public Long getId() {
        return this.Id;
    }

    /**
     * Setter for property id.
     * @param Id New value of property id.
     */
    public void setId(String Id) {
        // Parses the text with PojoUtil.strToLong and then delegates, so the String and Long
        // setters both store into Id.
        setId(PojoUtil.strToLong(Id));
    }

    /**
     * A literal null argument is ambiguous between the two overloads, so callers must cast it.
     */
    public void setId(Long Id) {
        this.Id = Id;
    }

    /**
     * Getter for property module2.
     * @return Value of property module2.
     */
    public Servicemodule getModule2() {
        return Module2;
    }

    /**
     * Setter for property module2.
     * @param Module2 New value of property module2.
     */
    public void setModule2(Servicemodule Module2) {
        this.Module2 = Module2;
    }

    /**
     * Getter for property module1.
     * @return Value of property module1.
     */
    public Servicemodule getModule1() {
        return Module1;
    }

    /**
     * Setter for property module1.
     * @param Module1 New value of property module1.
     */
    public void setModule1(Servicemodule Module1) {
        this.Module1 = Module1;
    }
}
