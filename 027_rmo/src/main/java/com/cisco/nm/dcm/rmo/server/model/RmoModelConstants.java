package com.cisco.nm.dcm.rmo.server.model;

/**
 * Constants used for Organization data.
 */
public interface RmoModelConstants {

    /**
     * Key used in mgmt data held in RMOOrg.
     */
    String ACCOUNT_NUMBER_KEY = "account-number",
            COMPANY_NAME_KEY = "org-name",
            CONTACT_NAME_KEY = "contact-name",
            EMAIL_KEY = "email",
            PHONE1_KEY = "phone1",
            PHONE2_KEY = "phone2",
            ADDRESS_KEY = "address",
            NOTE_KEY = "note",
            STREET_KEY = "street",
            CITY_KEY = "city",
            STATE_KEY = "state",
            COUNTRY_KEY = "country",
            ZIPCODE_KEY = "zipcode";

    /**
     * Key for the scope of this Org and its default value.
     */
    String SCOPE_KEY = "scope",
            DEFAULT_SCOPE = "default";

}
