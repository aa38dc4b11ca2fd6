package com.cisco.nm.pal.cli.session;

/**
 * Defines a SessionSpecification that is nestable, i.e. its connections can be re-used inside
 * another SessionSpecification.
 */
public abstract interface NestableSessionSpecification
{
    /**
     * Returns the CliSessionSpecification of this SessionSpecification
     *
     * @return CliSessionSpecification, the nested CliSessionSpecification
     */
    public CliSessionSpecification getNestedSessionSpecification();
}
