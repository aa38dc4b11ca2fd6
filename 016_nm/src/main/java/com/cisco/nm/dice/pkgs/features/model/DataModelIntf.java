package com.cisco.nm.dice.pkgs.features.model;

/**
 * Implemented by data model objects so ModelUtil.diff can pair current and backup objects.
 */
public interface DataModelIntf {
    /**
     * The instance type name. Use for compare object type
     */
    public String getInstanceTypeName();

    /**
     * IdentifierAttrib: attributes that uniquely identifier a objects
     * if primary keys will be considered as IdentifierAttrib
     * Return true, if current object and passed in Object have same Identifier attrib value.
     */
    public boolean eqaulsByIdentifier(Object o1);
}
