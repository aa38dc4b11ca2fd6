package com.cisco.nm.nom.parser.mcd;

/**
 * Configuration element interface. Interface that has to be implemented by both
 * configuration tree and configuration block tree.
 */
public interface ConfigElem {

    /**
     * CONFIG_ELEM type.
     *
     */
    public static final String CONFIG_ELEM = "CONFIG_ELEM";

    /**
     * Removes child element from configuration element tree.
     *
     * @param configElement Element to remove.
     * @return {@code true} if element was removed, otherwise {@code false}.
     */
    public boolean removeChildConfigElem(ConfigElem configElement);

}
