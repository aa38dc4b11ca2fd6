package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/**
 * Pairs two Basene devices under one id, with an integer Type. The meaning of the Type values is
 * defined outside this class.
 */
public class LegacyCssRedundancy
    implements Serializable {
    private Long Id;

    private Integer Type;

    private Basene Device1;

    private Basene Device2;

    // Constructors

    /** default constructor */
    public LegacyCssRedundancy() {
    }

    /** constructor with id */
    public LegacyCssRedundancy(Long Id) {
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
        // Text ids go through PojoUtil.strToLong before being stored.
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    /**
     * Getter for property type.
     * @return Value of property type.
     */
    public Integer getType() {
        return Type;
    }

    /**
     * Setter for property type.
     * @param Type New value of property type.
     */
    public void setType(String Type) {
        // The type is parsed from text with PojoUtil.strToInteger. Whatever that returns for bad
        // input is what gets stored.
        setType(PojoUtil.strToInteger(Type));
    }

    /**
     * Type is boxed, so an unset type stays null rather than reading as zero.
     */
    public void setType(Integer Type) {
        this.Type = Type;
    }

    /**
     * Getter for property device1.
     * @return Value of property device1.
     */
    public Basene getDevice1() {
        return Device1;
    }

    /**
     * Setter for property device1.
     * @param Device1 New value of property device1.
     */
    public void setDevice1(Basene Device1) {
        this.Device1 = Device1;
    }

    /**
     * Getter for property device2.
     * @return Value of property device2.
     */
    public Basene getDevice2() {
        return Device2;
    }

    /**
     * Setter for property device2.
     * @param Device2 New value of property device2.
     */
    public void setDevice2(Basene Device2) {
        this.Device2 = Device2;
    }
}
