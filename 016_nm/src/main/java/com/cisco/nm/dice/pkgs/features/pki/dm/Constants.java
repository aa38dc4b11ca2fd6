/*
 * Holds the user-facing text for trustpoint, key pair, certificate ACL, CA pool, proxy, VLAN,
 * route and NAT pool screens, plus one integer and HTML fragments that lay out certificate
 * details. Most strings are templates with numbered placeholders: {n} follows
 * java.text.MessageFormat syntax, while a few use <n>, which MessageFormat leaves as literal text.
 * The class keeps no state and has no methods. Every field is a compile-time constant, so javac
 * copies the value into each class that reads it, and those classes must be recompiled after a
 * value here changes.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm;

/**
 * Declares only constants and no constructor, so the implicit public constructor exists but an
 * instance carries nothing.
 */
public class Constants {
    /*
     * Warning dialog title
     */
    public static final String WARNING_TITLE =
            "Warning";

    /*
     * Generic message related resources
     */

    public static final String ERR_INVALID_NAME =
            "<0> name cannot contain a space ( ) or a question mark (?).";

    /**
     * Uses the <0> marker like ERR_INVALID_NAME above, not {0}; a plain MessageFormat pass would
     * print "<0>" unchanged, so whatever fills these must replace the marker itself. Switching one
     * style for the other means changing the code that fills it too.
     */
    public static final String PROMPT_VALID_NAME =
            "Specify a valid <0> name.";

    /**
     * If text here is run through MessageFormat, a single quote starts a quoted section, so any
     * apostrophe added to a {n} template must be written as two quotes to appear once.
     */
    public static final String PROMPT_VALID_VALUE =
            "Specify a valid {0}.";

    public static final String ERR_INVALID_VALUE =
            "{0} is invalid.";

    public static final String ERR_INVALID_URI =
            "{0} URL is invalid.";

    public static final String ERR_INVALID_URI_PROTOCOL =
            "Protocol in the {0} URL must be {1}.";

    public static final String ERROR_NO_FILE_READ_PERMISSION =
            "Cannot read the file {0}. Please ensure that you have read permission.";

    public static final String ERROR_FILE_DOESNT_EXIST =
            "The {0} file does not exist.";

    public static final String ERROR_INVALID_FILENAME =
            "Specify a valid {0} filename.";

    /**
     * {0} names what was being saved and {1} the destination; the wording matches
     * ERROR_FAILED_SAVE_TO_FILE, whose third argument {2} is appended after a space as the reason
     * text.
     */
    public static final String ERROR_FILE_EXISTS =
            "Failed to save the {0} to {1}. The file already exists.";

    public static final String PROMPT_FILE_EXISTS =
            "File {0} already exists. Do you want to overwrite it?";

    public static final String ERROR_FAILED_SAVE_TO_FILE =
            "Failed to save the {0} to {1}. {2}";

    /**
     * Starts with a space and a dash and has no placeholder, so it reads as a qualifier appended
     * to other text. It is not the source of TEXT_CERT_CHAIN_ROOT, whose wording differs by the
     * word "CA".
     */
    public static final String TEXT_QUALIFIER_ROOT_CERT =
            " - CA Certificate is self-signed (Root CA)";
    //
    // Status text associated with certificate chain
    //
    public static final String TEXT_CERT_CHAIN_INCOMPLETE =
            "Certificate chain is incomplete";

    public static final String TEXT_CERT_CHAIN_COMPLETE =
            "Certificate chain is complete";

    public static final String TEXT_CERT_CHAIN_INVALID =
            "Certificate chain is invalid";

    /**
     * Written out in full rather than built by concatenation: TEXT_CERT_CHAIN_COMPLETE plus
     * TEXT_QUALIFIER_ROOT_CERT would give "... complete - CA Certificate is self-signed (Root
     * CA)", which is not this string.
     */
    public static final String TEXT_CERT_CHAIN_ROOT =
            "Certificate chain is complete - Certificate is self-signed (Root CA)";

    //
    // Suffixes for root CA and subCA level names
    //
    public static final String SUB_CA_SUFFIX =
            "-subCA";

    /**
     * SUB_CA_SUFFIX is a prefix of this value, so a name ending in "-subCA-level" also contains
     * "-subCA"; a contains or indexOf test for SUB_CA_SUFFIX matches both, while endsWith tells
     * them apart.
     */
    public static final String SUB_CA_LEVEL_SUFFIX =
            "-subCA-level";

    /**
     * Appending to a base such as "tp" gives "tp-rootCA".
     */
    public static final String ROOT_CA_SUFFIX =
            "-rootCA";

    /*
     * Trustpoint related resources
     */
    public static final String TP_ERR_NAME_EXISTS =
            "A Trustpoint with the name {0} already exists.\n" +
            "Specify a different name.";

    public static final String TP_INVALID_ENROLL =
            "Enrollment method is invalid.";

    public static final String TP_INVALID_URL =
            "Enrollment URL is invalid.";

    public static final String TP_INVALID_URL_HOST =
            "Host in Enrollment URL is invalid.";

    public static final String TP_INVALID_URL_PATH =
            "Path in Enrollment URL is invalid.";

    public static final String TP_INVALID_SUBJECT_NAME =
            "Subject name is invalid.\n" +
            "The name must be in X.500 (LDAP) format.";

    public static final String TP_INVALID_SUBJECT_IP =
            "Subject IP address is invalid.";

    public static final String TP_INVALID_USAGE =
            "Certificate usage is invalid.";

    public static final String TP_INVALID_CRL_URL =
            "X.500 CDP is invalid. Specify a valid LDAP URL.";

    public static final String TP_INVALID_CRL_VALIDATION =
            "CRL validation type is invalid.";

    public static final String TP_INVALID_PROXY =
            "HTTP proxy hostname is invalid.";

    /**
     * The range 1 - 10000 exists only in this text; nothing here enforces it, so a change to the
     * real check needs a matching change to the message.
     */
    public static final String TP_INVALID_PROXY_PORT =
            "HTTP proxy port is invalid.\n" +
            "Valid range is 1 - 10000.";

    public static final String TP_INVALID_PASSWORD =
            "Challenge password is invalid.";

    public static final String TP_INVALID_PASSWORD2 =
            "Challenge password cannot contain a question mark (?).";

    public static final String TP_INVALID_PERCENT =
            "Renewal percent is invalid.";

    /**
     * Like the proxy port message, the ranges 0 - 100 here and 1 - 60 below are fixed text, not
     * parameters.
     */
    public static final String TP_INVALID_RETRY_COUNT =
            "Retry count is invalid.\n" +
            "Valid range is 0 - 100.";

    public static final String TP_INVALID_RETRY_PERIOD =
            "Retry period is invalid.\n" +
            "Valid range is 1 - 60.";

    /*
     * Cert ACL related
     */
    public static final String CACL_ADD_CRITERION_ERR =
        "Add ACL Criterion Error";

    /**
     * This and the next two strings begin with a space and take no placeholder, so they read as
     * suffixes after a field label placed in front of them, giving for example "Start date format
     * is invalid." when the label is "Start date".
     */
    public static final String CACL_INVALID_DATE_FORMAT =
            " format is invalid.";

    public static final String CACL_INVALID_DATE =
            " is invalid.";

    /**
     * The year range 1993 - 2035 is part of the text only.
     */
    public static final String CACL_INVALID_YEAR =
            " is invalid.\nValid year range is 1993 - 2035.";

    public static final String CACL_INVALID_CONDITION =
            "Match condition is invalid.";

    public static final String CACL_INVALID_CRITERION =
            "Criterion is invalid.";

    public static final String CACL_INVALID_MATCH_VAL =
            "Match value is invalid.";

    public static final String CACL_ADD_ENTRY_ERR =
            "Add New ACL Entry Error";

    /**
     * Fixed range 1 - 65535 in the text; no argument is substituted.
     */
    public static final String CACL_INVALID_ENTRY_ERR =
            "ACL entry sequence number you entered is invalid.\n" +
            "Valid range is 1 - 65535.";

    public static final String CACL_ADD_ERR =
            "Add Certificate ACL Error";

    public static final String CACL_NO_ENTRY_ERR =
            "You must specify atleast one Certificate ACL entry.";

    /**
     * Takes no argument, so the ACL name does not appear in the message, unlike
     * TP_ERR_NAME_EXISTS, which substitutes {0}.
     */
    public static final String CACL_EXISTS_ERR =
            "Certificate ACL with the same already exists.\n" +
            "Specify a different name.";
    
    public static final String CACL_INVALID_NAME_ERR =
            "Certificate ACL name is invalid.";

    /*
    * KeyPair related resources
    */

    public static final String KP_NO_KEYPAIR =
            "Key pair does not exist.";

    public static final String KP_INVALID_SIZE =
            "Key size is invalid.";

    public static final String KP_INVALID_ENCODING =
            "Invalid encoding of Key Info.";

    public static final String KP_INVALID_KEYVAL =
            "Invalid encoding of Key Value.";

    public static final String KP_INVALID_KEYBITS =
            "Invalid encoding of Key BIT STRING";

    /*
     * ExportableKeyPair related resources
     */

    public static final String EPKI_INVALID_ENCRYPT =
            "Private Key encryption type is invalid.";

    /*
     * CA Pool related
     */
    public static final String CAPOOL_MAX_EXCEED_ERR =
            "Cannot configure more than <0> CA pools.";

    /*
    * Proxy configuration related resources
    */
    public static final String INVALID_IPADDR =
            "IP address is invalid.";

    public static final String INVALID_VIPADDR =
            "Virtual IP address is invalid.";

    public static final String INVALID_VIPMASK =
            "Virtual IP mask is invalid.";

    public static final String INVALID_VIP_DUP =
            "Virtual IP address is already in use.";

    /**
     * Unlike the fixed ranges elsewhere, the bounds arrive as {0} and {1}. If filled with
     * MessageFormat, an Integer such as 65535 is formatted with locale grouping, giving "65,535"
     * in an English locale, unless it is passed as a String.
     */
    public static final String INVALID_VIPPORT =
            "Virtual port number is invalid.\n" +
            "Specify a value in the range {0} - {1}.";

    public static final String PROXY_NO_CLIENT_VLAN =
            "There is no directly connected network for the virtual IP address. " +
            "Be sure to configure a VLAN for the client side.";

    /**
     * {0} is placed after "the" and reads as the kind of server. PROXY_SERVER and
     * PROXY_SSLV2_SERVER are text of that shape.
     */
    public static final String PROXY_NO_SERVER_VLAN =
            "There is no connectivity to the {0}. If the server " +
            "is in a directly connected network, be sure to configure a VLAN. " +
            "If the server is not in a directly connected network, " +
            "configure a route to the server.";
    /**
     * Uses the <0> marker, like CAPOOL_MAX_EXCEED_ERR, so it needs the same custom replacement.
     */
    public static final String PROXY_MAX_EXCEED_ERR =
            "Cannot configure more than <0> proxy services.";
    public static final String PROXY_ERR_NO_CA_POOL =
            "You must configure a trusted CA pool to " +
            "enable peer certificate authentication.";
    public static final String PROXY_ERR_IP_OVERLAP_WITH_VIP =
            "{0}{1} overlaps the virtual IP address {2}.";
    public static final String PROXY_ERR_VIP_OVERLAP_WITH_PROXY =
            "Virtual IP address {0} overlaps proxy service {1}.";

    public static final String PROXY_ERR_VIP_OVERLAP_WITH_NATPOOL =
	    "Virtual IP address {0} overlaps NAT pool {1}.";

    public static final String PROXY_ERR_VIP_OVERLAP_WITH_VLAN =
            "Virtual IP address {0} overlaps VLAN {1}.";
    public static final String PROXY_ERR_NAME_EXISTS =
            "Proxy service {0} already exists.\n" +
            "Specify a different name.";
    public static final String PROXY_ERR_IP_OVERLAP_WITH_VLAN =
            "IP address overlaps VLAN {0}.";
    public static final String PROXY_ERR_IP_OVERLAP_2 =
            "IP address overlaps proxy service {0}.";
    public static final String PROXY_ERR_IP_OVERLAP =
            "{0}IP address {1} overlaps proxy service {2}.";
    /**
     * Carries no trailing space, so used as the {0} prefix of a glued template it would run into
     * the next word unless a space is added.
     */
    public static final String PROXY_SSLV2_SERVER =
            "SSLv2 Server";

    public static final String PROXY_SERVER =
            "Server";
    /*
     * VLAN & Route related resources
     */
    public static final String VLAN_INVALID_IPADDR =
            "VLAN IP address is invalid.";
    public static final String VLAN_INVALID_NETMASK =
            "VLAN netmask is invalid.";

    public static final String VLAN_INVALID_GW_IPADDR =
            "VLAN gateway IP address is invalid.";

    public static final String VLAN_INVALID_NEXT_HOP =
            "Next hop IP address is invalid.";

    public static final String VLAN_INVALID_SUBNET_ERR =
            "Destination prefix is invalid.";

    public static final String VLAN_INVALID_NETMASK_ERR =
            "Destination netmask is invalid.";

    /**
     * Markers appear as <1> before <0>: the first argument is the VLAN and the second the subnet,
     * even though the subnet is printed first.
     */
    public static final String VLAN_MULTI_ROUTE_ERR =
            "Route to the subnet <1> already exists in VLAN <0>.\n" +
            "Multiple routes to the same subnet is not supported.";

    public static final String VLAN_ROUTE_PFX_OVERLAP_ERR =
            "Route destination prefix overlaps VLAN <0>.";

    /**
     * Same glued {0} prefix pattern as PROXY_ERR_IP_OVERLAP; {1} is the address and {2} the VLAN.
     */
    public static final String VLAN_IP_OVERLAPS_WITH_VLAN =
            "{0}IP address {1} overlaps VLAN {2}.";

    public static final String VLAN_VLAN_EXISTS =
            "VLAN {0} already exists.\n" +
            "Specify a different VLAN ID.";
    public static final String VLAN_IP_SAME_AS_VLAN_IP =
            "{0}IP address {1} is the same as the VLAN IP address.";
    /**
     * {0}{1} is glued like PROXY_ERR_IP_OVERLAP_WITH_VIP, so a label prefix and an address combine
     * into one phrase before "is not directly connected".
     */
    public static final String VLAN_GATEWAY_NOT_CONNECTED =
            "{0}{1} is not directly connected to the network {2}.";
    public static final String VLAN_NO_IP =
            "You must configure the IP address before configuring the gateway.";
    public static final String VLAN_INVALID_HOST_IP =
            "{0} is not a valid host in the network {1}.";
    /**
     * The bounds of the ID range are passed in as {0} and {1} rather than written into the text.
     */
    public static final String VLAN_INVALID_ID =
            "VLAN ID is invalid.\n" +
            "Valid range is {0} - {1}.";
    public static final String VLAN_SUBNET_OVERLAPS_WITH_VLAN =
            "VLAN subnet {0} overlaps VLAN {1}.";
    public static final String VLAN_IP_OVERLAP_WITH_VLAN =
            "VLAN IP address {0} overlaps VLAN {1}.";

    /*
     * NAT Pool related resources
     */
    public static final String NATPOOL_ERR_INVALID_HOST =
                "NAT pool <0> IP address is not a valid host for the netmask <1>.";
    public static final String NATPOOL_ERR_INVALID_START_IP =
                "Start IP address is invalid.";
    public static final String NATPOOL_ERR_INVALID_END_IP =
                "End IP address is invalid.";
    public static final String NATPOOL_ERR_INVALID_IP_MASK =
                "Netmask is invalid.";
    public static final String NATPOOL_ERR_INVALID_RANGE =
                "IP address range is invalid.";
    public static final String NATPOOL_ERR_INVALID_NETWORK =
                "IP address range spans different networks or subnetworks.";
    /**
     * The count of 8 addresses is fixed text here and in NATPOOL_WARN_INVALID_COUNT; both must
     * change together if that count changes.
     */
    public static final String NATPOOL_ERR_INVALID_COUNT =
                "You have not configured the required range of 8 IP addresses.";
    public static final String NATPOOL_WARN_INVALID_COUNT =
                "Only 8 IP addresses in the range will be used; the rest will be " +
                "ignored.";
    public static final String NATPOOL_WARN_NO_VLAN =
                "NAT Pool will not take effect.\n" +
                "No VLAN matches the NAT Pool IP addresses.";
    public static final String NATPOOL_ERR_NAME_EXISTS =
                "NAT pool {0} already exists.\n" +
                "Specify a different name.";
    public static final String NATPOOL_ERR_IP_OVERLAP_2 =
                "IP address overlaps NAT pool {0}.";
    public static final String NATPOOL_ERR_IP_OVERLAP =
                "IP address {0} overlaps NAT pool {1}.";

    /*
    * X500RDN related resources
    */
    public static final String X500RDN_ERR_INVALID_LENGTH1 =
                "Subject {0} ({1}) length must be {2}.";
    public static final String X500RDN_ERR_INVALID_LENGTH2 =
                "Subject {0} ({1}) length exceeds the upper bound of {2}.";
    public static final String X500RDN_ERR_INVALID_VALUE1 =
                "Subject {0} ({1}) value is invalid.";
    /**
     * Repeats {0} and {1} in the second sentence, which MessageFormat allows; both occurrences
     * receive the same argument.
     */
    public static final String X500RDN_ERR_INVALID_VALUE2 =
                "Subject {0} ({1}) value is invalid.\n" +
                "{0} ({1}) value cannot contain a double quotes (\") when " +
                "it has any of the following special characters: comma(,), " +
                "semicolon(;), equals(=), plus(+), less than(<), greater than(>), " +
                "hash(#).";
    public static final String X500RDN_ERR_INVALID_VALUE3 =
                "Subject {0} ({1}) value is invalid.\n" +
                "{0} attribute cannot contain a {2}.";
    /**
     * {2} is the rejected value. For example, "a1b" has three hexadecimal characters, an odd
     * count, which this message reports.
     */
    public static final String X500RDN_ERR_INVALID_VALUE4 =
                "Subject {0} ({1}) value is invalid.\n" +
                "The value {2} has odd number of hexadecimal characters.\n" +
                "Specify the value in pairs of hexadecimal characters.";
    /**
     * Same text as X500RDN_ERR_INVALID_VALUE1.
     */
    public static final String X500RDN_ERR_INVALID_VALUE5 =
                "Subject {0} ({1}) value is invalid.";
    /**
     * Quotes are plain double quotes, which MessageFormat passes through; only single quotes are
     * special to it.
     */
    public static final String X500RDN_ERR_INVALID_TYPE =
                "Subject name attribute \"{0}\" is invalid.\n" +
                "\"{1}\" is not a supported X.500 attribute type.";
    public static final String X500RDN_ERR_INVALID_ATTR =
                "Subject name attribute \"{0}\" is invalid.\n" +
                "The subject name must be in Lightweight Directory " +
                "Access Protocol (LDAP) format.";

    /*
     * Certificate / Certificate file related resource
     */
    public static final String ERROR_CERT_FILE_INVALID =
                "Specify a valid {0} certificate file.";
    /**
     * The ERROR_CERT_* messages take a {0} label, such as a certificate kind, placed before
     * "certificate". The ERR_CERT_* messages below carry the same meaning with no argument.
     */
    public static final String ERROR_CERT_NOT_VALID_YET =
                "{0} certificate is not yet valid.";
    public static final String ERROR_CERT_EXPIRED =
                "Validity of the {0} certificate has expired.";
    public static final String ERROR_CERT_DECODE_FAILED =
                "{0} certificate is invalid.";

    public static final String ERR_CERT_DECODE_FAILED =
                "Certificate is invalid.";
    public static final String ERR_CERT_EXPIRED =
                "Validity of the certificate has expired.";
    public static final String ERR_CERT_NOT_VALID_YET =
                "Certificate is not yet valid.";


    /**
     * Filling {0}="kp1", {1}="1024" and {2}=KP_EXPORTABLE gives "kp1 (1024 bits, Exportable)". An
     * Integer 2048 passed through MessageFormat would print as "2,048" in an English locale.
     */
    public static final String KP_SUMMARY_FORMAT =
                "{0} ({1} bits, {2})";

    public static final String KP_EXPORTABLE =
                "Exportable";

    public static final String KP_NOT_EXPORTABLE =
                "Not exportable";
    /*
     * Operation type for different import dialogs
     */
    public static final String OPS_IMPORT_CA_CERT =
            "CA Certificate Import";

    public static final String OPS_IMPORT_PRV_KEY =
            "Private Key Import";

    public static final String OPS_IMPORT_CERT =
            "SSL Certificate Import";

    public static final String OPS_IMPORT_PKCS12 =
            "PKCS#12 File Import";


    /**
     * The only non-String constant. No message in this class quotes it, so text stating a
     * passphrase minimum would not follow a change to this value.
     */
    public static final int MIN_PASSPHRASE_LEN =
                8;

    /*
     * HTML templates for the X.509 certificate details preview
     */
    public static final String X509_CERT_PREVIEW =
                "<table cellpadding=\"2\" cellspacing=\"0\" border=\"0\" " +
                "width=\"100%\">" +
                "<tr><td valign=\"top\" width=\"130\">Version:</td><td valign=\"top\">" +
                "{0}</td></tr><tr><td valign=\"top\">Serial Number:</td>" +
                "<td valign=\"top\">{1}</td></tr><tr><td valign=\"top\">" +
                "Signature Algorithm:</td><td valign=\"top\">{2}</td></tr>" +
                "<tr><td valign=\"top\">Issuer:</td><td valign=\"top\">" +
                "{3}</td></tr><tr><td valign=\"top\">Subject:</td>" +
                "<td valign=\"top\">{4}</td></tr><tr><td colspan=\"2\" " +
                "valign=\"top\">Validity:</td></tr><tr><td colspan=\"2\" " +
                "valign=\"top\"><table cellpadding=\"3\" cellspacing=\"0\"" +
                " border=\"0\" width=\"100%\"><tr><td valign=\"top\"" +
                " width=\"10\">&nbsp;</td><td valign=\"top\" " +
                "width=\"75\">Not Before:</td><td valign=\"top\">" +
                "{5}</td></tr><tr><td valign=\"top\" width=\"10\">" +
                "&nbsp;</td><td valign=\"top\" width=\"75\">" +
                "Not After:</td><td valign=\"top\">{6}</td></tr>" +
                "</table></td></tr><tr><td colspan=\"2\" valign=\"top\">" +
                "Subject Public Key Information:</td></tr><tr><td " +
                "colspan=\"2\" valign=\"top\"><table cellpadding=\"3\" " +
                "cellspacing=\"0\" border=\"0\" width=\"100%\"><tr>" +
                "<td valign=\"top\" width=\"10\">&nbsp;</td><td valign" +
                "=\"top\" width=\"140\">Public Key Algorithm:</td>" +
                "<td valign=\"top\">{7}</td></tr><tr><td valign=\"top\" " +
                "width=\"10\">&nbsp;</td><td valign=\"top\" width=\"130\">" +
                "Modulus:</td><td valign=\"top\">{8}</td></tr>" +
                "</table></td></tr></table>";


    /**
     * Opens a table row and a nested table that X509V3_EXTENSIONS_END closes, so it must come
     * first, then any of the single-row extension templates, then END. The preview template
     * X509_CERT_PREVIEW above is a complete table with its tags balanced. It takes nine arguments
     * in order: version, serial number, signature algorithm, issuer, subject, not-before,
     * not-after, public key algorithm and modulus.
     */
    public static final String X509V3_EXTENSIONS_BEGIN =
                "<tr><td colspan=\"2\" valign=\"top\">" +
                "X.509v3 Extensions:" +
                "</td></tr><tr><td colspan=\"2\" valign=\"top\">" +
                "<table cellpadding=\"3\" cellspacing=\"0\" border=\"0\" " +
                "width=\"100%\">";
    /**
     * Each extension row template is one balanced <tr> with a spacer cell, a label cell and the
     * value {0}; the label widths differ from row to row.
     */
    public static final String X509V3_EXTENSIONS_KEYUSAGE =
                "<tr><td valign=\"top\" width=\"10\">&nbsp;</td><td valign=" +
                "\"top\" width=\"140\">Key Usage:</td><td valign=\"top\">" +
                "{0}</td></tr>";
    public static final String X509V3_EXTENSIONS_BASICCONSTRAINTS =
                "<tr><td valign=\"top\" width=\"10\">&nbsp;</td><td valign=" +
                "\"top\" width=\"130\">Basic Constraints:</td>" +
                "<td valign=\"top\">{0}</td></tr>";
    public static final String X509V3_EXTENSIONS_CDP =
                "<tr><td valign=\"top\" width=\"10\">&nbsp;</td><td valign=" +
                "\"top\" width=\"150\">CRL Distribution Point (CDP):</td>" +
                "<td valign=\"top\">{0}</td></tr>";
    public static final String X509V3_EXTENSIONS_SUBJECT_ALTNAME =
                "<tr><td valign=\"top\" width=\"10\">&nbsp;</td><td valign=" +
                "\"top\" width=\"160\">Subject Alternate Name:</td>" +
                "<td valign=\"top\">{0}</td></tr>";
    public static final String X509V3_EXTENSIONS_ISSUER_ALTNAME =
                "<tr><td valign=\"top\" width=\"10\">&nbsp;</td><td valign=" +
                "\"top\" width=\"160\">Issuer Alternate Name:</td>" +
                "<td valign=\"top\">{0}</td></tr>";

    /**
     * Closes exactly the nested table and row opened by X509V3_EXTENSIONS_BEGIN; leaving it out
     * leaves that table unterminated.
     */
    public static final String X509V3_EXTENSIONS_END =
                "</table></td></tr>";

    /**
     * {0} receives the issuer found in the certificate and {1} the name the CA certificate
     * corresponds to, in that order.
     */
    public static final String ERR_CERT_ISSUER_MISMATCH =
                "Certificate issuer mismatch.\n" +
                "Certificate has been issued by {0}, but the CA certificate corresponds to {1}.";

    public static final String ERR_UNSUPPORTED_SIGALG =
                "Certificate signature verification failed.\n" +
                "Signature algorithm {0} is not supported.";

    /**
     * Has the same meaning as ERR_PRV_KEY_MISMATCH with the sentence seen from the certificate
     * side; the two differ only in which item the sentence names first.
     */
    public static final String ERR_SSL_CERT_KEY_MISMATCH =
                "Invalid key pair.\n" +
                "The SSL certificate public key does not correspond to the private key.";

    public static final String ERR_PRV_KEY_MISMATCH =
                "Invalid key pair.\n" +
                "The private key does not correspond to the SSL certificate public key.";

    /**
     * {0} names the CA that the certificate was expected to be issued by.
     */
    public static final String ERR_CERT_SIG_VERIFICATION_FAILED =
                "Certificate signature verification failed.\n" +
                "Specify a certificate issued by CA {0}.";

    public static final String ERR_CA_CERT_AS_SSL_CERT =
                "Invalid SSL certificate.\n" +
                "The certificate is a CA certificate.";
}
