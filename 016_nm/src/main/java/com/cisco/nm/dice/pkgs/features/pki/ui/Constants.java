/*
 * Holds the fixed text, image file names, integer codes and layout insets that the PKI screens,
 * wizards and dialogs of this package show or compare against. Every member is public static final
 * and the class declares no methods, so there is no shared mutable logic and no required call
 * order. Strings built only from literals and other constants, including the MODULE_NAME
 * concatenations, are compile-time constants that the compiler copies into each class that reads
 * them, so a changed value takes effect there only after those classes are recompiled. The two
 * arrays and two Insets objects are not constants: each is created once when the class initializes
 * and then shared by every reader. Messages mark runtime values in two forms, {n} and <n>, and
 * some are split into _1/_2 halves or prefixes with edge spaces that are meant to be joined around
 * a value.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui;

import java.awt.Insets;

public class Constants 
{

    /**
     * Base text concatenated into APPLICATION_TITLE, APP_NAME and DELIVERY_DLG_TITLE, and used
     * unchanged as DELIVERY_TITLE. A new value here changes all four, but not literals later in
     * the class that spell the same text on their own, such as ABOUT_DIALOG_TITLE, which must then
     * be edited by hand to stay in step.
     */
    public  static final String MODULE_NAME = "SSLSM"; 
    public static final String APPLICATION_TITLE = "CiscoView Device Manager for "+MODULE_NAME;
    /**
     * Joins a prefix and MODULE_NAME with a hyphen and no spaces. The result is the same text that
     * follows "About " in ABOUT_DIALOG_TITLE, but the two are not linked in code.
     */
    public static final String APP_NAME = "CVDM-"+ MODULE_NAME;
    public static final String DELIVERY_TITLE = MODULE_NAME;
    /**
     * Built as a constant expression, so the concatenation happens at compile time and costs
     * nothing at run time.
     */
    public static final String DELIVERY_DLG_TITLE = "Deliver Configuration to " + MODULE_NAME;
    public static final String DELIVERY_DLG_PREVIEW_TITLE = "Preview CLI";
        
    /**
     * Bare file names with no directory part, unlike ABOUT_DIALOG_IMG and the IMG_TASK_* values,
     * which begin with images/. Whatever loads an image decides the base location, so a bare name
     * and a prefixed name are resolved differently and an image moved between folders needs its
     * constant changed to the matching form.
     */
    public static final String APP_TITLE_IMG = "icon_title.gif";
    public static final String NOTE_IMG = "informational16.gif";
    public static final String UP_IMG = "up.gif";
    public static final String DOWN_IMG = "down.gif";
    public static final String ADMIN_DOWN_IMG = "admin_down.gif";
    
    /**
     * A plain int, unlike the many *_WIDTH constants below that are sample strings. Nothing in
     * this class fixes its unit, so check its readers before changing it.
     */
    public static final int WIZARD_DESCR_WIDTH = 85; 
    /**
     * Same text as WIZARD_ERROR_TITLE further down, but a separate field: editing one leaves the
     * other unchanged, so screens that read different fields can drift apart.
     */
    public static final String WIZARD_ERR_TITLE = "Wizard Error";
        
    /**
     * A single space. ERR_INVALID_NAME names a space and a question mark, which are this value and
     * QUESTION; if either character changes, that message still describes the old one.
     */
    public static final String SEPARATOR = " ";
    /**
     * These are two non-breaking-space HTML entities, 12 characters in all. They become spacing
     * only in text rendered as HTML; in a plain label the characters "&nbsp;&nbsp;" show as
     * written.
     */
    public static final String INDENTATION ="&nbsp;&nbsp;";
    /**
     * A single question mark; see the note on SEPARATOR about its tie to the wording of
     * ERR_INVALID_NAME.
     */
    public static final String QUESTION = "?";
    
    /**
     * Three dots, the same literal as LABEL_IN_PROGRESS near the end of the class. Equal string
     * literals are interned by the language, so the two fields even refer to the same String
     * object and no comparison can tell them apart.
     */
    public static final String SELECTOR_BTN_LABEL = "...";
    public static final String ADD_BTN_LABEL = "Add...";
    public static final String EDIT_BTN_LABEL = "Edit...";  
    public static final String DELETE_BTN_LABEL = "Delete";
    public static final String REMOVE_BTN_LABEL = "Remove";
    public static final String WARNING_TITLE = "Warning";
    public static final String BROWSE_FILE_TILE ="Browse a File";
    /**
     * Holds one {0} slot and an embedded newline. Filled with a word such as "module", it reads as
     * two lines ending "...configuration is" and "delivered to the module." The line break holds
     * only where the text is shown as plain text, since HTML rendering treats a newline as
     * ordinary whitespace.
     */
    public static final String DELIVERY_PROGRESS_1="Please wait while the configuration is \ndelivered to the {0}.";
    /**
     * Single-line variant with the same {0} slot; the ending dots are part of the text, not an
     * ellipsis added by the caller.
     */
    public static final String DELIVERY_PROGRESS_2="Delivering to the {0}...";
    /**
     * The embedded newline splits the sentence after "configuration", giving a two-line message in
     * plain-text displays.
     */
    public static final String SAVE_PROGRESS="Please wait while the running configuration\nis saved to the startup.";
    /**
     * Wording refers to a Finish button; if the last wizard button is relabeled, this text must
     * follow by hand.
     */
    public static final String WIZARD_SUMMARY_DESCR="Please click Finish to deliver the commands to the module.";
    
    /**
     * Two spellings of the same phrase: the _UC form starts with capitals for titles and the start
     * of a sentence, the _LC form lowercases "certificate" for use mid-sentence.
     */
    public static final String CERT_LBL_UC ="SSL Certificate";    
    public static final String CERT_LBL_LC ="SSL certificate";
    
    public static final String TRUSTPOINT ="Trustpoint";
    
    public static final String STATUS_DIALOG_TITLE ="Status";
        
    /**
     * Uses <0> rather than the {0} form found elsewhere, so whatever fills it in must look for the
     * angle-bracket marker. With "Trustpoint" in <0> it reads "Trustpoint name cannot contain a
     * space ( ) or a question mark (?)."
     */
    public static final String ERR_INVALID_NAME="<0> name cannot contain a space ( ) or a question mark (?).";
    /**
     * Two angle-bracket slots and a newline. With <0> as "Key pair" and <1> as "kp1" the text
     * becomes "Key pair kp1 already exists." followed on a second line by "Specify a different
     * name."
     */
    public static final String ERR_NAME_EXIST="<0> <1> already exists.\nSpecify a different name.";
    /**
     * One <0> slot for the kind of object, placed before the word "name".
     */
    public static final String PROMPT_VALID_NAME="Specify a valid <0> name.";
    
    public static final String LAUNCH_BTN_LABEL = "Launch the Selected Task";
    public static final String WIZARD_ERROR_TITLE = "Wizard Error";
    public static final String WIZARDS_WATERMARK_IMG = "bg_lock.gif";
    /**
     * Plain-text copy of the wording that LABEL_TP_WIZ_OPTION_CONFIGURE wraps in HTML bold tags;
     * the two are separate literals and must be edited together.
     */
    public static final String LABEL_ENROLL_WIZARD_OPTION = "Generate Certificate Signing Request (CSR) and Enroll with CA";
    /**
     * {0} is filled with the target of the import; the HTML-tagged twin LABEL_TP_WIZ_OPTION_IMPORT
     * carries the same slot.
     */
    public static final String LABEL_IMPORT_WIZARD_OPTION = "Import Certificates and Private Key to {0}";
    public static final String LABEL_EXPORT_WIZARD_OPTION = "Export Certificates and Private Keys from {0}";
    /**
     * The trailing dots follow the common convention for an action that opens further input before
     * acting, as with ADD_BTN_LABEL and EDIT_BTN_LABEL.
     */
    public static final String TP_MAINSCREEN_SETUP_OPT_IMPORT = "Import Certificates and Private Key...";
    public static final String TP_MAINSCREEN_SETUP_OPT_CONFIGURE =
        "Configure a Certificate Trustpoint...";
        
    //TP Wizards
    public static final String LABEL_TP_WIZ_TAB = "<html><b>Certificate Wizards</b></html>";
    /**
     * The <html><b> wrapper only produces bold where the text is rendered as HTML; in a plain
     * display the tags appear as written.
     */
    public static final String LABEL_TP_WIZ_OPTION_CONFIGURE ="<html><b>Generate Certificate Signing Request (CSR) and Enroll with CA</b></html>";
    /**
     * The {0} slot sits inside HTML, so a substituted value containing < or & would be read as
     * markup when rendered; such characters need escaping before substitution.
     */
    public static final String LABEL_TP_WIZ_OPTION_IMPORT ="<html><b>Import Certificates and Private Key to {0}</b></html>";
    public static final String LABEL_TP_WIZ_OPTION_EXPORT ="<html><b>Export Certificates and Private Keys from {0}</b></html>";
    public static final String LABEL_TP_WIZ_OPTION_DESCR ="The certificate wizards will help you perform the following tasks:";
    /**
     * A long description with no line breaks of its own; any wrapping comes from the component
     * that shows it.
     */
    public static final String LABEL_TP_WIZ_OPTION_CONFIGURE_DESCR ="Configure a certificate Trustpoint, generate the Certificate Signing Request (CSR), and install the SSL certificate obtained using the CSR. The wizard will also help configure certification authority (CA) Trustpoints and install a CA certificate or a CA certificate chain.";
    /**
     * A note that pairs with the configure description above; it mentions installing every CA
     * certificate on the path first, which matches the order that
     * STEP_DESCR_IMPORT_WIZARD_CHAIN_CP asks for later.
     */
    public static final String LABEL_TP_WIZ_OPTION_CONFIGURE_TASK_NOTE ="If the CA issuing your certificates is a subordinate CA, you must first install all of the CA certificates in the certification path.";
    public static final String LABEL_TP_WIZ_OPTION_IMPORT_DESCR ="Import SSL certificate, issuer CA certificate, and private key to {0} from an external public-key infrastructure (PKI) system.";
    public static final String LABEL_TP_WIZ_OPTION_EXPORT_DESCR ="Export SSL certificates and private keys from {0}.";
    public static final String TP_CNF_TITLE = "Welcome to Certificate Trustpoint Setup Wizard";
    /**
     * Built from several literals joined at compile time. Every piece after the first begins with
     * a space, so "Trustpoint," + " authenticate" gives "Trustpoint, authenticate"; dropping a
     * leading space when editing would run two words together.
     */
    public static final String TP_CNF_DESCR = 
           "This wizard allows you to configure a certificate Trustpoint," +
           " authenticate the certification authority (CA) certificate, generate" +
           " a Certificate Signing Request (CSR), and install the enrolled SSL certificate." + 
           " The wizard also guides you through configuring CA Trustpoints and installing" +
           " a CA certificate or a CA certificate chain.";
    
    /**
     * Heading for the five PS_TP_STEP_* lines that follow; the step numbers are part of each
     * string, so inserting or removing a step means renumbering every later one by hand.
     */
    public static final String TITLE_PROXY_SERVICE_TRUSTPOINT_SETUP = "Generating a CSR involves the following steps:";
    /**
     * Five numbered steps; the TPW_P2, TPW_P3, TPW_P4_TITLE_S1 and TPW_P5 titles count "of 5" and
     * match this list's length.
     */
    public static final String PS_TP_STEP_1 = "Step 1: Configure Trustpoint and RSA key pair.";
    public static final String PS_TP_STEP_2 = "Step 2: Configure SSL certificate attributes (Optional).";
    public static final String PS_TP_STEP_3 = "Step 3: Configure enrollment parameters.";
    /**
     * The parenthetical limits this step to one enrollment source; the other sources skip it,
     * which is why separate "of 4" step titles exist below.
     */
    public static final String PS_TP_STEP_4 = "Step 4: Specify a CA certificate (for copy-and-paste method only).";
    public static final String PS_TP_STEP_5 = "Step 5: Select Trustpoint setup tasks.";
    
    /**
     * Heading for the four CA_TP_STEP_* lines; the "_S2" titles further down count "of 4",
     * matching the length of this list.
     */
    public static final String TITLE_CA_TRUSTPOINT_SETUP = "Importing CA certificates involves the following steps:";
    public static final String CA_TP_STEP_1 = "Step 1: Configure a Trustpoint name.";
    public static final String CA_TP_STEP_2 = "Step 2: Specify a CA certificate source.";
    public static final String CA_TP_STEP_3 = "Step 3: Specify a CA certificate (for copy-and-paste method only).";
    public static final String CA_TP_STEP_4 = "Step 4: Select Trustpoint setup tasks.";
    
    /**
     * One-line descriptions for the task choices on the trustpoint page; the _NO_CHAIN variant
     * drops the mention of a chain and is the only difference from TP_KP_CA_DESCR.
     */
    public static final String TP_KP_PXY_DESCR = "Select this option to setup a Trustpoint, authenticate the CA certificate and generate CSR.";
    public static final String TP_KP_CA_DESCR = "Select this option to install a CA certificate or a CA certificate chain.";
    public static final String TP_KP_CA_DESCR_NO_CHAIN = "Select this option to install a CA certificate.";
    public static final String TP_KP_IMPORT_SSL = "Select this option to import the SSL certificate obtained using CSR.";
    /**
     * {0} takes a trustpoint name; the question at the end expects a yes/no style answer, so it
     * suits a confirmation dialog rather than a plain error.
     */
    public static final String CSR_WIZ_WARNING_CERT_REPLACEMENT ="Trustpoint {0} already has an SSL certificate. If you successfully import a new certificate, the existing certificate will be replaced. Do you want to continue?";
    /**
     * Same {0} slot as the message above; worded for a key pair change rather than a certificate
     * import.
     */
    public static final String CSR_WIZ_WARNING_KEY_REPLACEMENT ="You have modified the key pair. Trustpoint {0} already has an SSL certificate and the existing SSL certificate will be deleted on key pair change. Do you want to continue?";
    public static final String CERTINFO_DESCR = "Specify the SSL certificate attributes as recommended by your CA.";
    /**
     * Same text as CERTINFO_OU with a trailing colon added, so it is one character longer than
     * that label.
     */
    public static final String CERTINFO_WIDTH= "Organization Unit [OU]:";
    public static final String CERTINFO_TITLE = "Configure SSL Certificate Attributes";
    public static final String CERTINFO_GRP1 = "Subject Distinguished Name [DN]";
    public static final String CERTINFO_GRP2 = "Unstructured (Optional)";
    public static final String CERTINFO_GRP3 = "Other (Optional)";
    /**
     * Each attribute label ends with its short form in square brackets, such as OU and O; the
     * brackets are literal text.
     */
    public static final String CERTINFO_OU = "Organization Unit [OU]";
    public static final String CERTINFO_O = "Organization [O]";
    public static final String CERTINFO_EA = "Email Address [EA]";
    public static final String CERTINFO_UNSTRUCT_AL = "Unstructured Name";
    public static final String CERTINFO_PURPOSE_AL = "Certificate Purpose";
    /**
     * Same text as PKCS12_EXPORT_GRP_EMSG_1, EMSG_INV_IPADDR and several others, kept as separate
     * fields.
     */
    public static final String CERTINFO_ERR_MSG1 = "Specify a valid IP address.";
    /**
     * Holds no readable label; the inner runs of spaces are part of the value, so trimming or
     * reformatting the literal changes its length.
     */
    public static final String CERTINFO_WIDTH_1 = "<<<                    WIDTH                    >>>";
    

    public static final String CA_CERT_DETAILS_GRP_TITLE ="CA Certificate Source";
    /**
     * Same text as ENROLL_GRP_ENROLL_SCEP and CA_SOURCE_SCEP; TP_ENROLL_TYPE_SCEP and
     * TPW_P4_EN_TYPE1 hold only the short form "SCEP". Equal strings compare equal, so matching a
     * chosen label against any one of the long-form fields matches all three.
     */
    public static final String ENROLL_TP1 = "Simple Certificate Enrollment Protocol (SCEP)";
    public static final String ENROLL_TP2 = "TFTP";
    public static final String ENROLL_TP3 = "Copy and Paste or Local Hard Disk.";
    /**
     * Contains an angle-bracketed placeholder in the example URL and a newline. If this text were
     * rendered as HTML the bracketed word would be taken as a tag and vanish, and the newline
     * would collapse to a space.
     */
    public static final String TFTP_EXP = "(tftp://<ipaddress>/certificates/filename, by default a suffix .ca\n will be appended to the filename.)";
    public static final String CP_DESCR = "Select this option to copy and paste the certificate or browse the certificate \nfrom the local hard disk.";
    /**
     * The angle brackets are literal characters; like the text above, it would lose them if
     * rendered as HTML.
     */
    public static final String CA_CERT_DETAILS_WIDTH = "<CA Server URL>";
    /**
     * Same text as ENROLL_GRP_EMSG_1; the two groups keep their own copies.
     */
    public static final String CA_CERT_DETAILS_GRP_EMSG_1 = "Select an enrollment method.";
    public static final String CA_CERT_DETAILS_GRP_EMSG_2 = "Specify a valid CA server URL";
   
    /**
     * Longer than ENROLL_GRP_CNF_PSWRD by the word "the " and, unlike it, not a field label, so
     * its length is what distinguishes it from the real label.
     */
    public static final String ENROLL_GRP_LABEL_WIDTH = "Confirm the Password";
    public static final String ENROLL_GRP_CNF_PSWRD = "Confirm Password";
    public static final String ENROLL_GRP_ENROLL_SCEP = "Simple Certificate Enrollment Protocol (SCEP)";
    public static final String ENROLL_GRP_RTRY_CNT = "Retry Count";
    public static final String ENROLL_GRP_RTRY_PERIOD = "Retry Period";
    public static final String ENROLL_GRP_RTRY_PERIOD_UNITS = "minutes";
    /**
     * Same text as FIELD_ENROLLMENT_AUTO_RENEWAL and TP_CONFIG_DETAILS_AUTO_RENEW.
     */
    public static final String ENROLL_GRP_AUTO_ENROLL = "Auto Renewal and Enrollment";
    public static final String ENROLL_GRP_PORT_AL = "Port";
    public static final String ENROLL_GRP_CP_DESCR = "Select this option to copy and paste a certificate or specify a certificate \nfrom the local hard disk.";
    public static final String ENROLL_GRP_EMSG_1 = "Select an enrollment method.";
    public static final String ENROLL_GRP_EMSG_2 = "Specify a valid CA certificate file.";
    public static final String ENROLL_GRP_EMSG_3 = "Specify a valid challenge password.";
    public static final String ENROLL_GRP_EMSG_4 = "Specify a valid challenge password to confirm.";
    /**
     * Two sentences split by a newline: the first states the mismatch, the second asks for new
     * input.
     */
    public static final String ENROLL_GRP_EMSG_5 = "The challenge passwords you have entered do not match.\nSpecify valid challenge passwords.";
    /**
     * The range 1 to 10000 appears here, in ENROLL_GRP_EMSG_7 and in EMSG_INV_HTTP_PORT. Nothing
     * ties these texts to a numeric check, so a changed limit must be written into each message by
     * hand.
     */
    public static final String ENROLL_GRP_EMSG_6 = "Specify a valid port number from 1 to 10000.";
    public static final String ENROLL_GRP_EMSG_7 = "Invalid port number. \nSpecify a port number from 1 to 10000.";
    /**
     * The 0 to 100 range also appears in FIELD_ENROLLMENT_RETRY_COUNT as "(0-100)" and in
     * EMSG_INV_RTRY_COUNT; all three need to change together with any validation limit.
     */
    public static final String ENROLL_GRP_EMSG_8 = "Invalid retry count. \nSpecify a retry count value from 0 to 100.";
    /**
     * The 1 to 60 range also appears in FIELD_ENROLLMENT_RETRY_PERIOD as "(1-60 min)" and in
     * EMSG_INV_RTRY_PERIOD; the unit text in those places is minutes.
     */
    public static final String ENROLL_GRP_EMSG_9 = "Invalid retry period. \nSpecify a retry period value from 1 to 60.";
    public static final String ENROLL_GRP_EMSG_10 = "Specify a valid TFTP server URL.";
    /**
     * EMSG_11 and EMSG_12 hold identical text, so a user cannot tell from the message which of two
     * checks produced it.
     */
    public static final String ENROLL_GRP_EMSG_11 = "Specify a valid CA server URL.";
    public static final String ENROLL_GRP_EMSG_12 = "Specify a valid CA server URL.";
    public static final String ENROLL_GRP_EMSG_13 = "Specify a valid HTTP proxy.";
    
    /**
     * Page title; TP_CPCA_BWS_DLG_TITLE below repeats BROWSE_FILE_TILE's text as its own field.
     */
    public static final String TP_CPCA_TITLE = "Specify CA Certificate";
    public static final String TP_CPCA_BWS_DLG_TITLE = "Browse a File";
    public static final String TP_CPCA_CA_AL = "CA Certificate File";
    /**
     * Ends with a run of spaces that are part of the value; an editor that trims trailing
     * whitespace inside the literal would change it.
     */
    public static final String TP_CPCA_WIDTH ="CA Server URL            ";
    /**
     * The three TP_CPCA_ERR_MSG* texts follow the order used for certificate problems throughout
     * the class: 1 for not yet valid, 2 for expired, 3 for invalid. The same numbering holds for
     * TRSPT_IMP_CP_GRP_EMSG_1 to 3, CERT_LFS_ERR_MSG1 to 3, CERT_CP_ERR_MSG1 to 3, CERTCP_ERR_MSG1
     * to 3 and TP_CP_ENROLL_ERR_MSG1 to 3.
     */
    public static final String TP_CPCA_ERR_MSG1 = "The certificate is not valid yet.\nCopy and paste a valid Certificate, or browse for a valid certificate from the local hard disk.";
    public static final String TP_CPCA_ERR_MSG2 = "The certificate has expired.\nCopy and paste a valid Certificate, or browse for a valid certificate from the local hard disk.";
    public static final String TP_CPCA_ERR_MSG3 = "The certificate is invalid.\nCopy and paste a valid Certificate, or browse for a valid certificate from the local hard disk.";
    
    /**
     * Title and one-line description of the CA certificate source page.
     */
    public static final String CACERT_PG_TITLE = "Specify CA Certificate Source";
    public static final String CACERT_PG_DESCR = "Select the CA certificate source and enter the CA server parameters.";
    
    /**
     * The spaces around the word are part of the value; as with CERTINFO_WIDTH_1, only editing the
     * literal changes its length.
     */
    public static final String TP_NAME_WIDTH = "<<<           WIDTH             >>>";
    
    
    public static final String TP_IMP_TITLE = "Welcome to Certificate Import Wizard";
    /**
     * {0} names the import target. The four formats listed here are the ones the import pages
     * describe; adding a format means updating this text and TP_IMP_NOTE by hand.
     */
    public static final String TP_IMP_DESCR = "This wizard allows you to import certificates and private key to {0} from an external public-key infrastructure (PKI). You can import certificates in X.509 PEM, X.509 DER, PKCS#7, or PKCS#12 format. The wizard will guide you through the steps based on the format and source of the certificates and private key.";
    public static final String TP_IMP_STEPS = "Importing certificates involves the following steps:";
    public static final String TP_IMP_STEP_1 = "Step 1: Specify certificate format and source.";
    public static final String TP_IMP_STEP_2 = "Step 2: Specify certificates and private key (PEM format only).";
    /**
     * The trailing asterisk on this and STEP_4 points to TP_IMP_NOTE2, which begins with the
     * matching asterisk.
     */
    public static final String TP_IMP_STEP_3 = "Step 3: Specify private key (PEM format only).*";
    public static final String TP_IMP_STEP_4 = "Step 4: Specify SSL certificate (PEM format only).*";
    /**
     * The leading asterisk ties this note to the marked steps above; the note limits those two
     * steps to the copy-and-paste method.
     */
    public static final String TP_IMP_NOTE2 = "*Only when importing through the copy-and-paste method. You will have to specify the issuing CA certificate in Step 2.";
    /**
     * Lists the three non-PEM formats for which every item is given in Step 1, so Steps 2 to 4 do
     * not apply to them.
     */
    public static final String TP_IMP_NOTE = "For X.509 DER, PKCS#7, and PKCS#12 formats, you will have to specify the issuing CA certificate, private key, and SSL certificate in Step 1.";
    
    public static final String TP_EXP_TITLE = "Welcome to Certificate Export Wizard";
    /**
     * Names two export formats, PKCS#12 and PEM, whereas the import description lists four.
     */
    public static final String TP_EXP_DESCR = "This wizard allows you to export certificates and private key to an external public key infrastructure (PKI) in PKCS#12 or PEM format. The wizard will guide you through the steps based on the format and destination of the certificates and key.";
    public static final String TP_BULK_EXP_STEP = "Exporting certificates and private keys involves the following steps:";
    public static final String TP_EXP_STEP_1 = "Step 1: Specify certificate format and destination.";
    public static final String TP_EXP_STEP_2 = "Step 2: Specify certificates and private key file (for PEM format only)";
    /**
     * Begins with an asterisk and a trailing space; the two export steps it refers to carry no
     * asterisk of their own.
     */
    public static final String TP_EXP_NOTE = "*If you use copy-and-paste method, Step 2 will be skipped. ";
    /**
     * Array of the two export step strings in order, index 0 for Step 1 and index 1 for Step 2,
     * built once when the class initializes. The field is final but the array elements are
     * writable, so a write to an element would change it for every reader.
     */
    public static final String[] TP_EXP_STEPS ={TP_EXP_STEP_1, TP_EXP_STEP_2};
    /**
     * {0} appears three times; a substitution that fills every {0} puts the same value in all
     * three places.
     */
    public static final String TP_BULK_EXP_DESCR = "This wizard allows you to export certificates and private keys from the {0} in PKCS#12 or PEM format. You can export the certificates and private keys to an external system (local hard disk or remote server) or to another {0}. When exporting the certificates in PEM format, you can optionally choose to export the CA certificates in the certificate chain.";
    public static final String TP_BULK_EXP_STEP_1 ="Step 1: Select the certificates and format.";
    public static final String TP_BULK_EXP_STEP_2 ="Step 2: Select a destination.";
    public static final String TP_BULK_EXP_STEP_3 ="Step 3: Specify the destination details.";
   /**
    * Three elements in step order, built at class initialization like TP_EXP_STEPS. The
    * BULK_EXPORT_*_PAGE_TITLE texts count "of 3", matching this length, except the copy-and-paste
    * destination title, which counts "of 2".
    */
   public static final String[] TP_BULK_EXP_STEPS = {TP_BULK_EXP_STEP_1, TP_BULK_EXP_STEP_2, TP_BULK_EXP_STEP_3};
    
    /**
     * One of several private-key decode messages; ERR_PRVKEY_DECODE_FAILED, NET_KEY_DECODE_ERR and
     * ERROR_PRIVATE_KEY_DECODE_FAILED share another, longer wording.
     */
    public static final String ERROR_PEM_DECODE_ERROR = "Invalid private key. Error decoding the key.";
             
    /**
     * Same text as PEM_EXPORT_GRP_TITLE and TRSPT_IMP_GRP_TITLE's import counterpart differs only
     * in "Source".
     */
    public static final String TRSPT_EXPORT_TITLE = "Specify Certificate Format and Destination";
    public static final String TRSPT_EXPORT_DESCR = "Specify a format and destination for the certificates and private key.";
    public static final String PEM_EXPORT_GRP_TITLE = "Specify Certificate Format and Destination";
    public static final String PEM_EXPORT_GRP_DESCR = "Select a destination for the certificates and private key.";
    public static final String PEM_EXPORT_GRP_DESCR_OP1 = "Select this option to export certificates and keys to this client workstation.";
    public static final String PEM_EXPORT_GRP_DESCR_OP2 = "Select this option to export certificates and keys by copy and paste method.";
    /**
     * The newline splits the protocol list so "FTP, RCP, or SCP" starts a second line in
     * plain-text displays.
     */
    public static final String PEM_EXPORT_GRP_DESCR_OP3 = "Select this option to export certificates and keys to a remote system using TFTP, \nFTP, RCP, or SCP";
    public static final String PEM_EXPORT_GRP_DESCR_OP4 = "Specify the encryption parameters to protect the private key.";
    public static final String PEM_EXPORT_GRP_EMSG_1= "Specify a valid passphrase.";
    /**
     * The minimum of 8 characters is stated here, in KEYPAIR_EXPORT_ERR_PASSPHRASE_SHORT and in
     * ERR_INVALID_PASSPHRASE_LEN; the number lives only in the text, so a changed minimum must be
     * edited into all three.
     */
    public static final String PEM_EXPORT_GRP_EMSG_2 = "Passphrase is too short. Specify a passphrase of at least 8 characters.";
    public static final String PEM_EXPORT_GRP_EMSG_3 = "Specify the passphrase to confirm.";
    /**
     * Same mismatch wording as PKCS12_EXPORT_GRP_EMSG_7, KEYPAIR_EXPORT_ERR_PASSPHRASE_MISMATCH
     * and KEYPAIR_IMPORT_ERR_PASSPHRASE_MISMATCH; ERR_PASSPHRASE_CONFIRMATION says the same thing
     * in longer words.
     */
    public static final String PEM_EXPORT_GRP_EMSG_4 = "Passphrase does not match the confirmation.";
    public static final String PKCS12_EXPORT_GRP_DESCR ="Select a protocol and specify the destination PKCS#12 file on a remote system.";
    public static final String PKCS12_EXPORT_GRP_DESCR_OP4 = "Specify the PKCS#12 passphrase.";
    /**
     * EMSG_1 and EMSG_8 hold identical text, so the message alone does not show which check
     * failed.
     */
    public static final String PKCS12_EXPORT_GRP_EMSG_1 = "Specify a valid IP address.";
    public static final String PKCS12_EXPORT_GRP_EMSG_2 = "Specify a valid username.";
    public static final String PKCS12_EXPORT_GRP_EMSG_3 = "Specify a valid password.";
    public static final String PKCS12_EXPORT_GRP_EMSG_4 = "Specify a valid PKCS#12 certificate file.";
    public static final String PKCS12_EXPORT_GRP_EMSG_5 = "Specify a valid passphrase.";
    public static final String PKCS12_EXPORT_GRP_EMSG_6 = "Specify the passphrase to confirm.";
    public static final String PKCS12_EXPORT_GRP_EMSG_7 = "Passphrase does not match the confirmation.";
    public static final String PKCS12_EXPORT_GRP_EMSG_8 = "Specify a valid IP address.";
    
    public static final String TRSPT_EXP_LFS_GRP_TITLE = "Specify Certificates and Private Key Files";
    public static final String TRSPT_EXP_LFS_GRP_DESCR = "Specify the destination files for the CA certificate, private key, and SSL certificate.";
    /**
     * Same text as TPW_P5_BROWSE and LABEL_BROWSE_BTN, each a separate field.
     */
    public static final String TRSPT_EXP_LFS_GRP_BTN_LBL = "Browse...";
    public static final String TRSPT_EXP_LFS_GRP_EMSG_1 = "Specify a valid CA certificate filename.";
    public static final String TRSPT_EXP_LFS_GRP_EMSG_2 = "Specify a valid private key filename.";
    public static final String TRSPT_EXP_LFS_GRP_EMSG_3 = "Specify a valid SSL certificate filename.";
    /**
     * First half of a message meant to surround a file name: it ends with a space and EMSG_4_2
     * begins with one. For a name such as a.pem, joining the parts gives "The file a.pem already
     * exists." and then, after a newline, the overwrite question.
     */
    public static final String TRSPT_EXP_LFS_GRP_EMSG_4_1= "The file ";
    public static final String TRSPT_EXP_LFS_GRP_EMSG_4_2 = " already exists. \nDo you want to overwrite the file?";
    /**
     * First half of the access-denied message; with EMSG_5_2 and a path such as /tmp, it reads
     * "Access to /tmp denied." followed on a new line by the permissions hint.
     */
    public static final String TRSPT_EXP_LFS_GRP_EMSG_5_1 = "Access to ";
    public static final String TRSPT_EXP_LFS_GRP_EMSG_5_2 = " denied. \nCheck whether you have write permissions to this file or directory.";
        
    public static final String TRST_EXP_RMT_GRP_TITLE="Specify Certificates and Private Key Files";
    public static final String TRST_EXP_RMT_GRP_DESCR = "Select a protocol and specify the destination files for certificates and private key.";
    public static final String TRST_EXP_RMT_GRP_WIDTH = "SSL Certificate File:";
    /**
     * The leading asterisk marks this as the note for starred filename fields on the remote-export
     * page.
     */
    public static final String TRST_EXP_RMT_GRP_NOTE = "*Specify the filename (Example: /certs/cert.pem).";
    /**
     * EMSG_1 and EMSG_2 hold identical text.
     */
    public static final String TRST_EXP_RMT_GRP_EMSG_1 = "Specify a valid IP address.";
    public static final String TRST_EXP_RMT_GRP_EMSG_2 = "Specify a valid IP address.";
    public static final String TRST_EXP_RMT_GRP_EMSG_3 = "Specify a valid username.";
    public static final String TRST_EXP_RMT_GRP_EMSG_4 = "Specify a valid password.";
    public static final String TRST_EXP_RMT_GRP_EMSG_5 = "Specify the CA certificate file.";
    public static final String TRST_EXP_RMT_GRP_EMSG_6 = "Specify the private key file.";
    public static final String TRST_EXP_RMT_GRP_EMSG_7= "Specify the SSL certificate file.";
    
    public static final String TRSPT_IMP_GRP_TITLE= "Specify Certificate Format and Source";
    public static final String TRSPT_IMP_GRP_DESCR = "Specify a Trustpoint name and select the format and source of the certificates and private key.";
    public static final String TRSPT_IMP_GRP_EMSG_1 = "Specify a valid Trustpoint name.";
    /**
     * Two sentences joined by a newline; the second tells the user to deliver pending changes
     * first, the same condition described by TP_OPERATION_ERR_1.
     */
    public static final String TRSPT_IMP_GRP_EMSG_2 = "You have deleted a Trustpoint with the same name.\nYou must deliver the configuration change before configuring a Trustpoint with same name.";
    /**
     * Opening half of a split message; the trustpoint name goes between this and EMSG_2_2, so
     * "tp1" yields "A Trustpoint with name tp1 already exists."
     */
    public static final String TRSPT_IMP_GRP_EMSG_2_1 = "A Trustpoint with name "; 
    public static final String TRSPT_IMP_GRP_EMSG_2_2 = " already exists.";
    /**
     * Opening half of the key pair message; with EMSG_3_2 and a name such as kp1, the result asks
     * on a second line whether to replace the existing key pair.
     */
    public static final String TRSPT_IMP_GRP_EMSG_3_1 = "A key pair with name ";
    public static final String TRSPT_IMP_GRP_EMSG_3_2 = " already exists. \nDo you want to replace with a new key pair?";
    
    public static final String PEM_IMP_GRP_TITLE= "Specify Certificate Format and Source" ;
    public static final String PEM_IMP_GRP_DESCR = "Select the source of the certificates and private key.";
    public static final String PEM_IMP_GRP_DESCR_OP1 = "Select this option to import certificates and a private key from this client machine.";
    public static final String PEM_IMP_GRP_DESCR_OP2 = "Select this option to import certificates and a private key using the copy-and-paste method.";
    /**
     * Lists the four remote transfer protocols, in the same order as PEM_EXPORT_GRP_DESCR_OP3.
     */
    public static final String PEM_IMP_GRP_DESCR_OP3 = "Select this option to import certificates and a private key from a remote system using TFTP, FTP, RCP, or SCP.";
    
    public static final String PKCS12_IMP_GRP_DESCR = "Specify the PKCS#12 file you want to import.";
    /**
     * EMSG_1 and EMSG_2 hold identical text.
     */
    public static final String PKCS12_IMP_GRP_EMSG_1 = "Specify a valid IP address.";
    public static final String PKCS12_IMP_GRP_EMSG_2 = "Specify a valid IP address.";
    public static final String PKCS12_IMP_GRP_EMSG_3 = "Specify a valid username.";
    public static final String PKCS12_IMP_GRP_EMSG_4 = "Specify a valid password.";
    /**
     * EMSG_5 and EMSG_6 end without a full stop, unlike most messages here.
     */
    public static final String PKCS12_IMP_GRP_EMSG_5 = "Specify the PKCS#12 filename";
    public static final String PKCS12_IMP_GRP_EMSG_6 = "Specify a valid passphrase";
    /**
     * Refers to the same blank-space character held in SEPARATOR.
     */
    public static final String PKCS12_IMP_GRP_EMSG_7 = "The PKCS#12 filename cannot contain a blank space.";
    /**
     * Leading asterisk marks this as the note for the starred PKCS#12 filename field.
     */
    public static final String PKCS12_IMP_GRP_NOTE_1 = "*Specify the filename (for example, /certs/cert.p12)";
    
    public static final String TRSPT_IMP_CP_GRP_CA_TITLE = "Specify CA Certificate (PEM Format)";
    public static final String TRSPT_IMP_CP_GRP_KEY_TITLE = "Specify Private Key (PEM Format)";
    public static final String TRSPT_IMP_CP_GRP_PROXY_TITLE = "Specify SSL Certificate (PEM Format)";
    /**
     * The CA, key and SSL copy-and-paste pages each have a title and a description, in that same
     * order.
     */
    public static final String TRSPT_IMP_CP_GRP_CA_DESCR = "Copy and paste the CA certificate in PEM format.";
    public static final String TRSPT_IMP_CP_GRP_KEY_DESCR = "Copy and paste the RSA private key in PEM format and enter the passphrase used to protect the key.";
    public static final String TRSPT_IMP_CP_GRP_PROXY_DESCR = "Copy and paste the SSL certificate in PEM format.";
    /**
     * Not yet valid, expired and invalid follow the 1-2-3 order shared by the other certificate
     * message groups, each with a space before the newline.
     */
    public static final String TRSPT_IMP_CP_GRP_EMSG_1 = "The certificate is not valid yet. \nCopy and paste a valid certificate.";
    public static final String TRSPT_IMP_CP_GRP_EMSG_2 = "The certificate has expired. \nCopy and paste a valid certificate.";
    public static final String TRSPT_IMP_CP_GRP_EMSG_3 = "The certificate is invalid. \nCopy and paste a valid certificate.";
    /**
     * EMSG_4, 6 and 7 ask for a missing PEM input: CA certificate, SSL certificate and private key
     * respectively; EMSG_5 is the passphrase.
     */
    public static final String TRSPT_IMP_CP_GRP_EMSG_4="Specify the CA certificate in PEM format.";
    public static final String TRSPT_IMP_CP_GRP_EMSG_5="Specify a valid passphrase.";
    public static final String TRSPT_IMP_CP_GRP_EMSG_6="Specify the SSL certificate in PEM format.";
    public static final String TRSPT_IMP_CP_GRP_EMSG_7="Specify the private key in PEM format.";
    
    public static final String TRSPT_IMP_LFS_GRP_TITLE = "Specify Certificates and Private Key (PEM Format)";
    /**
     * Identical text to TRSPT_IMP_DER_DESCR, including the {0} slot.
     */
    public static final String TRSPT_IMP_LFS_GRP_DESCR = "Specify the certification authority (CA) certificate, private key, and SSL certificate files you want to import. If the CA certificate is available on {0}, select the corresponding CA name.";
    /**
     * The local-file group numbers CA certificate problems 1 to 3 and SSL certificate problems 4
     * to 6, each trio in the not-yet-valid, expired, invalid order.
     */
    public static final String TRSPT_IMP_LFS_GRP_EMSG_1 = "Invalid CA certificate. The certificate is not valid yet. \nSpecify a valid certificate file from the local hard disk.";
    public static final String TRSPT_IMP_LFS_GRP_EMSG_2 = "Invalid CA certificate. The certificate has expired. \nSpecify a valid certificate file from the local hard disk.";
    public static final String TRSPT_IMP_LFS_GRP_EMSG_3 = "Invalid CA certificate. \nSpecify a valid certificate file from the local hard disk.";
    public static final String TRSPT_IMP_LFS_GRP_EMSG_4 ="Invalid SSL certificate. The certificate is not valid yet. \nSpecify a valid certificate file from the local hard disk.";
    public static final String TRSPT_IMP_LFS_GRP_EMSG_5 = "Invalid SSL certificate. The certificate has expired. \nCopy and paste a valid certificate, or specify a valid certificate file from the local hard disk.";
    public static final String TRSPT_IMP_LFS_GRP_EMSG_6 = "Invalid SSL certificate. \nSpecify a valid certificate file from the local hard disk.";
    /**
     * EMSG_7 to EMSG_10 cover missing inputs in page order: CA file, private key file, passphrase,
     * SSL file.
     */
    public static final String TRSPT_IMP_LFS_GRP_EMSG_7 = "Specify a valid CA certificate file.";
    public static final String TRSPT_IMP_LFS_GRP_EMSG_8 = "Specify a valid private key file.";
    public static final String TRSPT_IMP_LFS_GRP_EMSG_9 = "Specify a valid passphrase.";
    public static final String TRSPT_IMP_LFS_GRP_EMSG_10 = "Specify a valid SSL certificate file.";
    
    public static final String TRSPT_IMP_DER_DESCR = "Specify the certification authority (CA) certificate, private key, and SSL certificate files you want to import. If the CA certificate is available on {0}, select the corresponding CA name.";
    /**
     * The PKCS#7 page asks only for a private key and one file holding the certificates, unlike
     * the DER page above.
     */
    public static final String TRSPT_IMP_PKCS7_DESCR = "Specify the private key and the PKCS#7 file containing the certificates you want to import.";
    
    public static final String TRSPT_IMP_RMT_GRP_TITLE = "Specify Certificates and Private Key (PEM Format)";
    public static final String TRSPT_IMP_RMT_GRP_DESCR = "Specify the remote system details and names of the certificates and private key files.";
    public static final String TRSPT_IMP_RMT_GRP_NOTE_1="* Specify the filename (for example, /certs/cert.pem)";
    /**
     * EMSG_1 asks for any address while EMSG_2 asks for a valid one, so the two separate an empty
     * field from a malformed entry.
     */
    public static final String TRSPT_IMP_RMT_GRP_EMSG_1 = "Specify an IP address.";
    public static final String TRSPT_IMP_RMT_GRP_EMSG_2 = "Specify a valid IP address.";
    public static final String TRSPT_IMP_RMT_GRP_EMSG_3 = "Specify a valid username.";
    public static final String TRSPT_IMP_RMT_GRP_EMSG_4 = "Specify a valid password.";
    /**
     * EMSG_5, 6 and 8 end with a trailing space that is part of the text.
     */
    public static final String TRSPT_IMP_RMT_GRP_EMSG_5 = "Specify a valid CA certificate filename. ";
    public static final String TRSPT_IMP_RMT_GRP_EMSG_6 = "Specify a valid key pair filename. ";
    public static final String TRSPT_IMP_RMT_GRP_EMSG_7 = "Specify a valid passphrase.";
    public static final String TRSPT_IMP_RMT_GRP_EMSG_8 = "Specify a valid SSL certificate filename. ";

    /**
     * Title of the trustpoint and key pair page whose labels follow.
     */
    public static final String TP_KP_TITLE = "Specify Trustpoint and RSA Key Pair";
    public static final String PXY_TP_AL = "Generate Certificate Signing Request (CSR)";
    public static final String CA_TP_AL = "Install CA Certificate Chain or CA Certificate";
    public static final String TRUSTPOINT_SETUP_TASK_IMPORT_SSL_CERT = "Authenticate CA and Import SSL Certificate Obtained using CSR";
    public static final String INSTALL_CA_DESCR ="Select this option to install CA certificates for completing a certificate chain (SSL Termination) or authenticating SSL servers/SSL clients.";
    
    /**
     * States that a key pair is needed only for CSR generation, matching TPW_P2_TP_TYPE2_MSG,
     * which says no key pair is needed for a CA trustpoint.
     */
    public static final String TP_KP_DESCR = "Specify the Trustpoint name and select a task. A key pair is required only to generate a Certificate Signing Request (CSR).";
    public static final String TP_KP_TP_GRP_TITLE = "Trustpoint";
    public static final String TP_AL = "Trustpoint Name";
    public static final String TP_KP_KP_GRP_TITLE = "RSA Key Pair";
    public static final String KP_AL = "Key Pair Name";
    public static final String KP_SIZE_AL = "Key Size";
    public static final String KP_EXP_AL = "Allow Private Key Export";
    public static final String KP_RECMD = "We recommend that you use a key pair name that matches the Trustpoint name.";
    public static final String TP_KP_ERR_MSG1 = "Specify a valid Trustpoint name.";
    /**
     * Names the two trustpoint types whose labels are TPW_P2_TP_TYPE1 and TPW_P2_TP_TYPE2; the
     * names are written out rather than taken from those fields, so a relabeled option needs this
     * text changed too.
     */
    public static final String TP_KP_ERR_MSG2 = "Select Proxy Service Trustpoint or CA Trustpoint.";
    /**
     * Names the two key pair options labeled by TPW_P2_KP_GRP_OPT1 and OPT2 in slightly different
     * capitalization; as with ERR_MSG2, the wording is not linked to those labels.
     */
    public static final String TP_KP_ERR_MSG3 = "Select either Generate a new Key Pair option or Use an existing Key Pair.";
    public static final String TP_KP_ERR_MSG4 = "Specify a valid key pair name.";
    /**
     * A yes/no confirmation, not an error, despite its place in the ERR_MSG sequence.
     */
    public static final String TP_KP_ERR_MSG5 = "The key pair you specified already exists. On regenerating the key pair, all of the certificates that use this key pair will be removed. Are you sure you want to regenerate?";
    public static final String TP_KP_ERR_MSG6 = "Select an existing key pair.";
    public static final String TP_KP_ERR_MSG7 = "Invalid key pair name. The specified key pair does not exist.";
    public static final String TP_KP_ERR_MSG8 = "Trustpoint with the same name already exists.";
    /**
     * First half of a split message ending in a space; ERR_MSG9_2 begins with a space, so "tp1"
     * between them reads "The Trustpoint tp1 already exists. Specify a valid Trustpoint name."
     */
    public static final String TP_KP_ERR_MSG9_1 = "The Trustpoint ";
    public static final String TP_KP_ERR_MSG9_2 = " already exists. Specify a valid Trustpoint name.";    
    public static final String ERR_TITLE = "Trustpoint Configuration";
    
    
        //Trustpoint Wizard
    public static final String TPW_P1_TITLE="Trustpoint Setup";
    /**
     * Two-sentence introduction naming the two setup routes offered by TPW_P1_OPT1 and
     * TPW_P1_OPT2.
     */
    public static final String TPW_P1_TITLE_MSG1 = "Trustpoint Wizard will guide you through the steps to setup a Trustpoint. You can setup a Trustpoint either by creating a certificate or by importing keys and certificates from an external PKI system.";
    public static final String TPW_P1_TITLE_MSG2 = "Specify a method to setup the Trustpoint.";
    /**
     * HTML bold wrapper like the other option headings; plain display would show the tags.
     */
    public static final String TPW_P1_OPT1 = "<html><B>Configure a Trustpoint</B></html>";
    public static final String TPW_P1_OPT1_MSG1 = "Use this option to configure a Trustpoint and enroll it with a Certification Authority (CA).";
    public static final String TPW_P1_OPT1_MSG2 = "You can also use this option to setup a CA Trustpoint.";
    public static final String TPW_P1_OPT2 = "<html><B>Import from External PKI System</B></html>";
    public static final String TPW_P1_OPT2_MSG1 = "Use this option to import key pair and certificates from an external PKI system.";
    
    /**
     * "Step 1 of 5" counts the five PS_TP_STEP_* steps; the later TPW titles carry the following
     * numbers.
     */
    public static final String TPW_P2_TITLE = "Step 1 of 5: Trustpoint and RSA Key pair Configuration";
    public static final String TPW_P2_TP_ALIAS = "Trustpoint Name";
    public static final String TPW_P2_MSG1 = "Specify the type of Trustpoint you want to create.";
    /**
     * The two trustpoint type labels, each followed by a one-line description.
     */
    public static final String TPW_P2_TP_TYPE1 = "Proxy Service Trustpoint";
    public static final String TPW_P2_TP_TYPE1_MSG = "Use this option to create a Proxy Service Certificate and enroll it with your Certification Authority (CA).";
    public static final String TPW_P2_TP_TYPE2 = "CA Trustpoint";
    public static final String TPW_P2_TP_TYPE2_MSG = "Use this option to import a CA Certifcate. Key pair is not required for this option.";
    public static final String TPW_P2_KP_GRP_TITLE = "RSA Key Pair";
    public static final String TPW_P2_KP_GRP_MSG = "Specify the key pair information.";
    /**
     * The OPT1 and OPT2 pairs share the element label "Key Pair Name"; only OPT1 also asks for a
     * key size.
     */
    public static final String TPW_P2_KP_GRP_OPT1 = "Generate a New Key Pair";
    public static final String TPW_P2_KP_GRP_OPT1_ELM1 = "Key Pair Name";
    public static final String TPW_P2_KP_GRP_OPT1_ELM2 = "Key Size";
    public static final String TPW_P2_KP_GRP_OPT2 = "Use an Existing Key Pair";
    public static final String TPW_P2_KP_GRP_OPT2_ELM1 = "Key Pair Name";
    
    public static final String TPW_P3_TITLE = "Step 2 of 5: Certificate Configuration";
    public static final String TPW_P3_TITLE_MSG = "Specify the Certificate information.";
    public static final String TPW_P3_GRP1_TITLE = "Subject Name [DN]";
    /**
     * Subject name fields in the usual distinguished-name order, each label ending with its
     * bracketed short form.
     */
    public static final String TPW_P3_GRP1_ELM1 = "Common Name [CN]";
    public static final String TPW_P3_GRP1_ELM2 = "Organization [O]";
    public static final String TPW_P3_GRP1_ELM3 = "Department [OU]";
    public static final String TPW_P3_GRP1_ELM4 = "Locality or City [L]";
    public static final String TPW_P3_GRP1_ELM5 = "State or Province [ST]";
    public static final String TPW_P3_GRP1_ELM6 = "Country Code [C]";
    public static final String TPW_P3_GRP1_ELM7 = "Subject IP Address";
    /**
     * {0} is filled into the serial-number option; TP_CONFIG_DETAILS_CERT_INCL_SERIALNUMBER
     * carries the same slot with a longer ending.
     */
    public static final String TPW_P3_GRP1_ELEM8 = "Include {0} Serial Number";
    public static final String TPW_P3_GRP2_ELEM1 = "Certificate Usage";
    
    public static final String TPW_P4_TITLE = "Configure Enrollment Method";
    /**
     * _S1 counts "of 5" and _S2 counts "of 4"; TPW_P4_TITLE is the unnumbered form.
     */
    public static final String TPW_P4_TITLE_S1 = "Step 3 of 5: Configure Enrollment Method";
    public static final String TPW_P4_TITLE_S2 = "Step 2 of 4: Configure Enrollment Method";
    public static final String TPW_P4_TITLE_MSG = "Select the enrollment method and specify the enrollment parameters. To enroll with a CA already configured, you can select the CA from the list and modify the parameters.";
    public static final String TPW_P4_CA_ALIAS = "Certification Authority (CA)";
    /**
     * Short enrollment type names; TPW_P4_EN_TYPE1, TYPE2 and TYPE3 equal TP_ENROLL_TYPE_SCEP,
     * TP_ENROLL_TYPE_TFTP and TP_ENROLL_TYPE_COPY_PASTE in text.
     */
    public static final String TPW_P4_EN_TYPE1 = "SCEP";
    public static final String TPW_P4_EN_TYPE1_ELM1 = "CA Server URL";
    public static final String TPW_P4_EN_TYPE1_ELM2 = "Challenge Password";
    public static final String TPW_P4_EN_TYPE1_ELM3 = "HTTP Proxy";
    public static final String TPW_P4_EN_TYPE2_TITLE = "Manual Enrollment";
    public static final String TPW_P4_EN_TYPE2_MSG = "Manual enrollment methods allows you to create a certificate enrollment request.";
    public static final String TPW_P4_EN_TYPE2 = "TFTP";
    public static final String TPW_P4_EN_TYPE2_ELM1 = "CA Server URL";
    public static final String TPW_P4_EN_TYPE3 = "Copy and Paste";
    
    /**
     * TPW_P5_TITLE and TPW_P5_TITLE_S1 hold identical text; _S2 is the "of 4" variant.
     */
    public static final String TPW_P5_TITLE = "Step 4 of 5: Copy and Paste/Browse CA PEM Certificate";
    public static final String TPW_P5_TITLE_S1 = "Step 4 of 5: Copy and Paste/Browse CA PEM Certificate";
    public static final String TPW_P5_TITLE_S2 = "Step 3 of 4: Copy and Paste/Browse CA PEM Certificate";
    public static final String INSTALL_CA_CERT_DESCR ="Specify the CA certificate file from this client machine or copy and paste the certificate in PEM format.";
    /**
     * Describes both ways of giving the CA certificate, browsing a local file or pasting it.
     */
    public static final String TPW_P5_TITLE_MSG = "Specify the CA certificate of the CA issuing the SSL certificate. You can browse and select the CA certificate file from this client machine or copy and paste the CA certificate.";
    public static final String DESCR_SPECIFY_CA_SSL_CERTS ="Specify the CA certificate of the issuer and the SSL certificate. You can browse and select the certificate files from this client machine or copy and paste the certificates.";
    public static final String TPW_P5_CA_ALIAS = "CA Certificate File";
    public static final String TPW_P5_BROWSE = "Browse...";
    
    public static final String TP_IMPORT_LFS_PG_TITLE = "Trustpoint Import";    
    public static final String TP_IMPORT_LFS_PG_MSG = "Specify the location of the PEM files to be imported.";
    public static final String TP_IMPORT_LFS_PG_ELM1 = "CA Certificate File";
    public static final String TP_IMPORT_LFS_PG_ELM2 = "Key Pair File";
    public static final String TP_IMPORT_LFS_PG_ELM3 = "Private Key Passphrase";
    public static final String TP_IMPORT_LFS_PG_ELM4 = "SSL Certificate File";
    /**
     * Same footnote text as TP_EXPORT_LFS_PG_FOOT_MSG.
     */
    public static final String TP_IMPORT_LFS_PG_FOOT_MSG = "If you have more than one level of CA, you must create CA Trustpoints for the root CA and the subordinate CAs.";
    
    public static final String TP_IMPORT_TITLE = "Trustpoint Import";
    public static final String TP_IMPORT_TITLE_MSG = "You can import Key pair and Certificates either in PEM or PKCS#12 format.";
    
    /**
     * The three source labels Local Hard Disk, Copy and Paste and Remote System recur for
     * TP_EXPORT, KP_IMPORT, KP_EXPORT and the key export wizard, each group with its own copies.
     */
    public static final String TP_IMPORT_PEM_TYPE1 = "Local Hard Disk";
    public static final String TP_IMPORT_PEM_TYPE1_MSG = "Use this option to import Certificates and private key from this client workstation.";
    
    public static final String TP_IMPORT_PEM_TYPE2 = "Copy and Paste";
    public static final String TP_IMPORT_PEM_TYPE2_MSG = "Use this option to import Certificates and Key pair using Copy and Paste.";
    
    public static final String TP_IMPORT_PEM_TYPE3 = "Remote System";
    /**
     * The newline splits the sentence before the protocol list.
     */
    public static final String TP_IMPORT_PEM_TYPE3_MSG = "Use this option to import Certificates and Key pair from an external Server\nusing TFTP, FTP, RCP, or SCP.";
    /**
     * Remote-system field labels ELM1 to ELM8 in display order; TP_EXPORT_PEM_TYPE3_ELM* and
     * KP_IMPORT_PEM_TYPE3_ELM* repeat them value for value.
     */
    public static final String TP_IMPORT_PEM_TYPE3_ELM1 ="Protocol";
    public static final String TP_IMPORT_PEM_TYPE3_ELM2 ="IP Address";
    public static final String TP_IMPORT_PEM_TYPE3_ELM3 ="Username";
    public static final String TP_IMPORT_PEM_TYPE3_ELM4 ="Password";
    public static final String TP_IMPORT_PEM_TYPE3_ELM5 ="CA Certificate File";
    public static final String TP_IMPORT_PEM_TYPE3_ELM6 ="Key Pair File";
    public static final String TP_IMPORT_PEM_TYPE3_ELM7 ="Private Key Passphrase";
    public static final String TP_IMPORT_PEM_TYPE3_ELM8 ="SSL Certificate File";
    
    public static final String TP_IMPORT_PEM_CP_TITLE = "Trustpoint Import";
    /**
     * Copy-and-paste prompts for the CA certificate, private key and SSL certificate, with a
     * passphrase label for the key.
     */
    public static final String TP_IMPORT_PEM_CP_CA_MSG = "Copy and Paste the PEM formatted CA Certificate.";    
    public static final String TP_IMPORT_PEM_CP_KEY_MSG = "Copy and Paste the PEM formatted private Key.";
    public static final String TP_IMPORT_PEM_CP_KEY_ELM1 = "Private Key Passphrase";
    public static final String TP_IMPORT_PEM_CP_PROXY_MSG = "Copy and Paste the PEM formatted SSL Certificate.";
    
    public static final String TP_EXPORT_LFS_PG_TITLE = "Trustpoint Export";    
    /**
     * Export counterpart of TP_IMPORT_LFS_PG_MSG.
     */
    public static final String TP_EXPORT_LFS_PG_MSG = "Specify the location of the PEM files to be exported.";
    public static final String TP_EXPORT_LFS_PG_ELM1 = "CA Certificate File";
    public static final String TP_EXPORT_LFS_PG_ELM2 = "Key Pair File";
    public static final String TP_EXPORT_LFS_PG_ELM3 = "Private Key Passphrase";
    public static final String TP_EXPORT_LFS_PG_ELM4 = "SSL Certificate File";
    public static final String TP_EXPORT_LFS_PG_FOOT_MSG = "If you have more than one level of CA, you must create CA Trustpoints for the root CA and the subordinate CAs.";
    
    public static final String TP_EXPORT_TITLE = "Trustpoint Export";
    public static final String TP_EXPORT_TITLE_MSG = "You can export certificates and private key in PEM or PKCS#12 format.";
    
    public static final String TP_EXPORT_PEM_TYPE1 = "Local Hard Disk";
    public static final String TP_EXPORT_PEM_TYPE1_MSG = "Use this option to export Certificates and key pair to this client machine.";
    
    public static final String TP_EXPORT_PEM_TYPE2 = "Copy and Paste";
    public static final String TP_EXPORT_PEM_TYPE2_MSG = "Use this option to export Certificates and key pair using Copy and Paste.";
    
    public static final String TP_EXPORT_PEM_TYPE3 = "Remote System";
    /**
     * As with the import version, a newline splits off the protocol list.
     */
    public static final String TP_EXPORT_PEM_TYPE3_MSG = "Use this option to export Certificates and key pair to an external Server\nusing TFTP, FTP, RCP, or SCP.";
    public static final String TP_EXPORT_PEM_TYPE3_ELM1 ="Protocol";
    public static final String TP_EXPORT_PEM_TYPE3_ELM2 ="IP Address";
    public static final String TP_EXPORT_PEM_TYPE3_ELM3 ="Username";
    public static final String TP_EXPORT_PEM_TYPE3_ELM4 ="Password";
    public static final String TP_EXPORT_PEM_TYPE3_ELM5 ="CA Certificate File";
    public static final String TP_EXPORT_PEM_TYPE3_ELM6 ="Key Pair File";
    public static final String TP_EXPORT_PEM_TYPE3_ELM7 ="Private Key Passphrase";
    public static final String TP_EXPORT_PEM_TYPE3_ELM8 ="SSL Certificate File";
    
    public static final String TP_EXPORT_PEM_CP_TITLE = "Trustpoint Export";
    
    /**
     * Status dialog titles for the export and import runs.
     */
    public static final String TP_EXPORT_STATUS_DLG_TITLE = "Certificate Export Status";
    public static final String TP_IMPORT_STATUS_DLG_TITLE = "Certificate Import Status";
    //Export status dialog
    public static final String TP_EXPORT_STEPS = "Exporting certificates and private key involves the following steps:";
    
    /**
     * Title for the delete key pair warning; TITLE_DELETE_KEY_ERROR below is used for the
     * no-selection case described by ERR_NO_KEY_SELECTED.
     */
    public static final String TITLE_DELETE_KEY_WARNING = "Delete Key Pair Warning";
    public static final String ERR_NO_KEY_SELECTED = "You have not selected a key pair. Select a key pair and click Delete.";
    public static final String TITLE_DELETE_KEY_ERROR = "Delete Key Pair Error";
    
    
    /**
     * Reminder text shown alongside a trustpoint delete.
     */
    public static final String TP_DELETE_NOTE = "Be sure to request your CA administrator to revoke the deleted certificate.";
    /**
     * Same text as CAPOOL_CONFIRM_DELETE and CONFIRM_DELETE, each with one {0} slot for the item
     * name.
     */
    public static final String TP_DELETE_CONFIRM = "Are you sure you want to delete {0}?";
    /**
     * {0} is the trustpoint name; refuses the operation while enrollment is pending.
     */
    public static final String TP_DELETE_ERR_ENROLL_PENDING = "Cannot perform this operation. Certificate enrollment is pending for the Trustpoint {0}.";
    public static final String TP_DELETE_ERR_NO_SELECTION = "Select a Trustpoint and click delete.";
    public static final String TP_MAINSCREEN_DELETE_DLG_TITLE = "Delete Trustpoint";
    /**
     * Ends with a space so another sentence, such as a confirmation, can follow directly.
     */
    public static final String TP_MAINSCREEN_DELETE_WARNING = "Deleting a Trustpoint will delete the certificates associated with it. ";
    public static final String TP_MAINSCREEN_BTN_DELETE = "Delete";
    /**
     * The trailing space after "Wizard" is part of the value; TP_CONFIG_DETAILS_BTN_OPERATIONS
     * ends the same way.
     */
    public static final String TP_MAINSCREEN_BTN_SETUP = "Setup Wizard ";
    
    public static final String TP_MAINSCREEN_TAB_GRP_LABEL = "Certificate Trustpoints";
    /**
     * Literal sample text, 28 characters long, with fields laid out as day, month, day of month,
     * time, zone and year; it is plain text with no formatting meaning of its own.
     */
    public static final String TP_MAINSCREEN_TAB_COL_EXPIRYDATE_WIDTH = "day mon dd hh:mm:ss TZN yyyy";
    public static final String TP_MAINSCREEN_TAB_COL_STATUS_TOOLTIP ="Certificate Status";
    public static final String TP_MAINSCREEN_TAB_COL_STATUS = "Status";
    public static final String TP_MAINSCREEN_TAB_COL_EXPIRYDATE = "Expiry Date";
    public static final String TP_MAINSCREEN_TAB_COL_SUBJECT = "Subject Name";
    public static final String TP_MAINSCREEN_TAB_COL_CA = "CA Name";
    /**
     * Same words as TP_MAINSCREEN_TAB_COL_NAME plus a run of trailing spaces, which make it the
     * longer of the two.
     */
    public static final String TP_MAINSCREEN_TAB_COL_NAME_WIDTH = "Trustpoint Name           "; 
    public static final String TP_MAINSCREEN_TAB_COL_NAME = "Trustpoint Name";
    
    /**
     * Equals FIELD_TRUSTPOINT_CHALLENGE_PASSWORD with a colon appended.
     */
    public static final String WIDTH_FIELD_TRUSTPOINT_CHALLENGE_PASSWORD = "Challenge Password:";
    /**
     * TP_ENROLL_TYPE_COPY_PASTE is 14 characters; this value appends one x for 15, and the _UNIX
     * variant appends XXX for 17.
     */
    public static final String WIDTH_FIELD_TRUSTPOINT_ENROLLMENT_METHOD = "Copy and Pastex";
    public static final String WIDTH_FIELD_TRUSTPOINT_ENROLLMENT_METHOD_UNIX = "Copy and PasteXXX";
    public static final String FIELD_TRUSTPOINT_CHALLENGE_PASSWORD = "Challenge Password";
    public static final String FIELD_TRUSTPOINT_ENROLLMENT_METHOD = "Enrollment Method";
    public static final String FIELD_TRUSTPOINT_SUBJECT_IPADDR = "IP Address";
    public static final String FIELD_TRUSTPOINT_CERT_PURPOSE = "Certificate Purpose";
    public static final String FIELD_TRUSTPOINT_CERT_ACL = "Certificate ACL";
    public static final String FIELD_TRUSTPOINT_CDP = "X.500 CDP Information";
    public static final String FIELD_ENROLLMENT_REGEN_KEYS = "Regenerate Keys on Re-enrollment";
    public static final String FIELD_ENROLLMENT_AUTO_RENEWAL = "Auto Renewal and Enrollment";
    public static final String FIELD_ENROLLMENT_PORT = "Port";
    public static final String FIELD_ENROLLMENT_RENEWAL_PERCENT = "Renewal Percent";
    public static final String FIELD_ENROLLMENT_CA_SERVER_URL = "CA Server URL";
    /**
     * The ranges in these two labels must match ENROLL_GRP_EMSG_8 and 9 and EMSG_INV_RTRY_COUNT
     * and PERIOD.
     */
    public static final String FIELD_ENROLLMENT_RETRY_PERIOD = "Retry Period (1-60 min)";
    public static final String FIELD_ENROLLMENT_RETRY_COUNT = "Retry Count (0-100)";
    public static final String LABEL_TRUSTPOINT_CRL = "CRL";
    public static final String LABEL_CERT_CONFIG = "Certificate";
    public static final String LABEL_TRUSTPOINT_ENROLLMENT_CFG = "Enrollment";
    
    public static final String TP_CONFIG_OPERATION_ERR_TITLE =  "Trustpoint Operation Error";
    /**
     * Same text as TP_CONFIG_OPERATION_ERR_2.
     */
    public static final String TP_OPERATION_ERR_1 = "You have modified the Trustpoint configuration.\nPlease deliver the changes before performing any operation.";
    /**
     * Most TP_OPERATION_ERR texts start with "Cannot perform this operation. " and a newline, so
     * the space sits at the end of the first line in plain display.
     */
    public static final String TP_OPERATION_ERR_2 = "Cannot perform this operation. \nCertificate enrollment is in progress on this Trustpoint.";
    public static final String TP_OPERATION_ERR_3 = "Cannot perform this operation. \nEnrollment method is not configured for the Trustpoint.";
    public static final String TP_OPERATION_ERR_4 = "Cannot perform this operation. \nTrustpoint is already authenticated or enrolled.";
    public static final String TP_OPERATION_ERR_5 = "Cannot perform this operation. \nKey pair is not configured for the Trustpoint.";
    public static final String TP_OPERATION_ERR_6 = "Cannot perform this operation. \nYou must authenticate the CA certificate before generating CSR.";
    public static final String TP_OPERATION_ERR_7 = "Cannot perform this operation. \nTrustpoint is already enrolled";
    /**
     * ERR_9 is this exact text preceded by the "Cannot perform this operation. \n" opening, and
     * ERR_5 is identical to ERR_9.
     */
    public static final String TP_OPERATION_ERR_8 = "Key pair is not configured for the Trustpoint.";
    public static final String TP_OPERATION_ERR_9= "Cannot perform this operation. \nKey pair is not configured for the Trustpoint.";
    public static final String TP_OPERATION_ERR_10 = "Cannot perform this operation. \nCA is not authenticated.";
    public static final String TP_OPERATION_ERR_11 = "Cannot perform this operation. \nA generate CSR (enrollment) request is in progress for this Trustpoint.";
    
    /**
     * Refuses export unless the trustpoint holds an SSL certificate; ERR_3 refuses when the
     * private key is not exportable.
     */
    public static final String TP_CONFIG_OPERATION_ERR_1 = "Cannot perform this operation. \nOnly Trustpoints with SSL certificate can be exported.";
    public static final String TP_CONFIG_OPERATION_ERR_2 = "You have modified the Trustpoint configuration.\nPlease deliver the changes before performing any operation.";
    public static final String TP_CONFIG_OPERATION_ERR_3 = "Cannot perform this operation. \nPrivate key is not exportable.";
    
    /**
     * A confirmation with a question at the end, warning that unsaved edits are lost when the
     * operation refreshes the application.
     */
    public static final String TP_OPERATION_CONFIRM = "You have modified the configuration. \nTrustpoint operation will refresh the application and you will lose the changes. Do you want to proceed?";
    public static final String LABEL_WARNING_KEY_REGEN = "If you generate a new key pair, all the certificates using this keys will be deleted.";    
    
    /**
     * Enrollment method names; these short forms differ from the long SCEP label in ENROLL_TP1.
     */
    public static final String TP_ENROLL_TYPE_TFTP = "TFTP";
    public static final String TP_ENROLL_TYPE_COPY_PASTE = "Copy and Paste";
    public static final String TP_ENROLL_TYPE_SCEP = "SCEP";
    
    public static final String TP_CONFIG_DETAILS_CERT_ACL = "Certificate ACL";
    /**
     * Operation menu labels; AUTH_AND_ENROLL and AUTH_AND_IMPORT_CERT combine CA authentication
     * with a following step.
     */
    public static final String TP_CONFIG_OPERATION_AUTH = "Authenticate CA"; 
    public static final String TP_CONFIG_OPERATION_AUTH_AND_ENROLL = "Authenticate CA and Generate a CSR";
    public static final String TP_CONFIG_OPERATION_ENROLL = "Generate Certificate Signing Request (CSR)";
    
    public static final String TP_CONFIG_OPERATION_IMPORT_CERT = "Import SSL Certificate";
    public static final String TP_CONFIG_OPERATION_AUTH_AND_IMPORT_CERT = "Authenticate CA and Import SSL Certificate";
    public static final String TP_CONFIG_OPERATION_RENEW = "Regenerate Keys and CSR";
    public static final String TP_CONFIG_OPERATION_EXPORT = "Export Certificates and Private Key";
    public static final String TP_CONFIG_OPERATION_DELETE = "Delete";
    public static final String TP_CONFIG_DETAILS_BTN_OPERATIONS = "Operations ";
    public static final String TP_CONFIG_DETAILS_BTN_EDIT = "Edit...";
    public static final String TP_CONFIG_DETAILS_CRL_VALIDATION = "CRL Verification";
    /**
     * The three CRL verification modes offered under TP_CONFIG_DETAILS_CRL_VALIDATION.
     */
    public static final String TP_CONFIG_DETAILS_CRL_BEST_EFFORT = "Best Effort";
    public static final String TP_CONFIG_DETAILS_CRL_STRICT = "Strict";
    public static final String TP_CONFIG_DETAILS_CRL_OPTIONAL = "Optional";
    
    public static final String TP_CONFIG_DETAILS_GRP_LABEL = "Configuration";
    public static final String TP_CONFIG_DETAILS_CRL_GRP_LABEL = "CRL";
    public static final String TP_CONFIG_DETAILS_CERT_GRP_LABEL = "Certificate";
    public static final String TP_CONFIG_DETAILS_ENROLLMENT_GRP_LABEL = "Enrollment";
    public static final String TP_CONFIG_DETAILS_CRL_CDP = "X.500 CDP Information";
    public static final String TP_CONFIG_DETAILS_HTTPPROXY_PORT = "Port";
    public static final String TP_CONFIG_DETAILS_REGEN_KEYS = "Regenerate Keys on Re-enrollment";
    public static final String TP_CONFIG_DETAILS_AUTO_RENEW = "Auto Renewal and Enrollment";
    public static final String TP_CONFIG_DETAILS_RENEW_PERCENT = "Renewal Percent";
    /**
     * Units are written three ways in this class: "Mins" here, "minutes" in
     * ENROLL_GRP_RTRY_PERIOD_UNITS and "(min)" in the next label.
     */
    public static final String TP_CONFIG_DETAILS_RETRY_PERIOD_UNITS = "Mins";
    public static final String TP_CONFIG_DETAILS_RETRY_PERIOD = "Retry Period (min)";
    public static final String TP_CONFIG_DETAILS_RETRY_COUNT = "Retry Count";
    public static final String TP_CONFIG_DETAILS_CA_SERVER_URL = "CA Server URL";
    public static final String TP_CONFIG_DETAILS_ENROLLMENT_METHOD = "Enrollment Method";
    /**
     * Same {0} slot as TPW_P3_GRP1_ELEM8 with "in Subject Name" added.
     */
    public static final String TP_CONFIG_DETAILS_CERT_INCL_SERIALNUMBER = "Include {0} Serial Number in Subject Name";
    public static final String TP_CONFIG_DETAILS_CERT_IP_ADDR = "IP Address";
    public static final String TP_CONFIG_DETAILS_CERT_PURPOSE = "Certificate Purpose";
    public static final String TP_CONFIG_DETAILS_CERT_SUBJECT = "Subject Name (DN)";
    public static final String TP_UNSTRUCTURED_NAME = "Unstructured Name";
    public static final String TP_CONFIG_DETAILS_PROXY_CERT = "Proxy Certificate";
    public static final String TP_CONFIG_DETAILS_CA_CERT = "CA Certificate";
    public static final String TP_CONFIG_DETAILS_STATUS = "Status";
    public static final String TP_CONFIG_DETAILS_KEYPAIR = "Key Pair Name";
    public static final String TP_CONFIG_DETAILS_TP_NAME = "Trustpoint Name";
    /**
     * Ten-digit groups repeated five times, 50 characters in all; only its length carries meaning.
     */
    public static final String TP_CONFIG_DETAILS_TP_NAME_WIDTH = "12345678901234567890123456789012345678901234567890";
    /**
     * 29 characters: two ten-digit groups and then the digits 1 to 9.
     */
    public static final String TP_CONFIG_DETAILS_CERT_MAP_WIDTH = "12345678901234567890123456789";
    /**
     * The inner spaces are part of the value and set its length together with the angle brackets.
     */
    public static final String TP_CONFIG_DETAILS_CERT_PURPOSE_WIDTH = "<<   WIDTH    >>";
    public static final String TP_CONFIG_DETAILS_CRL_CDP_WIDTH = "<<           WIDTH               >>";
    
    
    /**
     * Declared from ERR_4 down to ERR_1: ERR_1 asks for a password, ERR_2 asks for one word with
     * no spaces, ERR_3 reports a mismatch and ERR_4 an unconfirmed entry.
     */
    public static final String TP_PASSWORD_DLG_ERR_4 ="You have not confirmed the challenge password.";    
    public static final String TP_PASSWORD_DLG_ERR_3 ="The passwords you have entered do not match.";
    public static final String TP_PASSWORD_DLG_ERR_2 ="Specify the password as one word." ;
    public static final String TP_PASSWORD_DLG_ERR_1 ="Specify a valid challenge password.";
    public static final String TP_PASSWORD_DLG_ERR_TITLE = "Challenge Password Error";
    /**
     * The digits 1 to 13 written out, 17 characters in all.
     */
    public static final String TP_PASSWORD_DLG_FIELD_WIDTH = "12345678910111213";
    public static final String TP_PASSWORD_DLG_CONFIRM_PASSWD = "Confirm Password";
    public static final String TP_PASSWORD_DLG_CHALLENGE_PASSWD = "Challenge Password";
    /**
     * TP_PASSWORD_DLG_TITLE and TP_PASSWORD_DLG_CHALLENGE_PASSWD hold the same text.
     */
    public static final String TP_PASSWORD_DLG_TITLE = "Challenge Password";
    
    public static final String KP_IMPORT_TITLE = "Key Pair Import";
    public static final String KP_IMPORT_KP_NAME ="Key Pair Name";
    /**
     * States that key pairs import in PEM only.
     */
    public static final String KP_IMPORT_TITLE_MSG = "You can import key pair in PEM format.";
    
    public static final String KP_IMPORT_PEM_TYPE1 = "Local Hard Disk";
    public static final String KP_IMPORT_PEM_TYPE1_MSG = "Use this option to import key pair from this client machine.";
    
    public static final String KP_IMPORT_PEM_TYPE2 = "Copy and Paste";
    public static final String KP_IMPORT_PEM_TYPE2_MSG = "Use this option to import key pair using copy and paste.";
    
    public static final String KP_IMPORT_PEM_TYPE3 = "Remote System";
    /**
     * Newline before the protocol list, as in the trustpoint version.
     */
    public static final String KP_IMPORT_PEM_TYPE3_MSG = "Use this option to import Key pair from an external server\nusing TFTP, FTP, RCP, or SCP.";
    
    public static final String KP_IMPORT_PEM_TYPE3_ELM1 ="Protocol";
    public static final String KP_IMPORT_PEM_TYPE3_ELM2 ="IP Address";
    public static final String KP_IMPORT_PEM_TYPE3_ELM3 ="Username";
    public static final String KP_IMPORT_PEM_TYPE3_ELM4 ="Password";
    /**
     * KP_IMPORT_PEM_TYPE3_ELM1 to ELM8 copy the trustpoint labels, including the CA and SSL
     * certificate file labels.
     */
    public static final String KP_IMPORT_PEM_TYPE3_ELM5 ="CA Certificate File";
    public static final String KP_IMPORT_PEM_TYPE3_ELM6 ="Key Pair File";
    public static final String KP_IMPORT_PEM_TYPE3_ELM7 ="Private Key Passphrase";
    public static final String KP_IMPORT_PEM_TYPE3_ELM8 ="SSL Certificate File";
    
    public static final String KP_IMPORT_PEM_CP_TITLE = "Key Pair Import"; 
    public static final String KP_IMPORT_PEM_CP_KEY_MSG ="Copy and Paste the PEM formatted private Key.";
    public static final String KP_IMPORT_PEM_CP_KEY_ELM1 = "Private Key Passphrase" ;
    public static final String KP_IMPORT_PEM_LFS_PG_TITLE = "Key Pair Import";
    
    /**
     * Local-file page message for key pair import.
     */
    public static final String KP_IMPORT_PEM_LFS_PG_MSG = "Specify the location of the Keypair PEM file to be imported.";
    public static final String KP_IMPORT_PEM_LFS_PG_ELM1 = "Key Pair File";
    public static final String KP_IMPORT_PEM_LFS_PG_ELM2 = "Private Key Passphrase";
    
    //Key Pair Export wizard
     public static final String KP_EXPORT_TITLE = "Key Pair Export";
    /**
     * Export key pair labels mirror the import ones above.
     */
    public static final String KP_EXPORT_KP_NAME ="Key Pair Name";
    public static final String KP_EXPORT_TITLE_MSG = "You can export key pair in PEM format.";
    
    public static final String KP_EXPORT_PEM_TYPE1 = "Local Hard Disk";
    public static final String KP_EXPORT_PEM_TYPE1_MSG = "Use this option to export key pair to this client machine.";
    
    public static final String KP_EXPORT_PEM_TYPE2 = "Copy and Paste";
    public static final String KP_EXPORT_PEM_TYPE2_MSG = "Use this option to export key pair using copy and paste.";
    
    public static final String KP_EXPORT_PEM_TYPE3 = "Remote System";
    /**
     * Newline before the protocol list, as in the other remote-system messages.
     */
    public static final String KP_EXPORT_PEM_TYPE3_MSG = "Use this option to export key pair to an external Server\nusing TFTP, FTP, RCP, or SCP.";

    public static final String KP_EXPORT_PEM_LFS_PG_MSG = "Specify the location of the key pair PEM file to be imported.";
    /**
     * Two file labels, one for the public key and one for the private key.
     */
    public static final String KP_EXPORT_PEM_LFS_ELM1 = "Public Key Pair PEM File";
    public static final String KP_EXPORT_PEM_LFS_ELM2 = "Private Key Pair PEM File";
    
    // PKI Main screen
    public static final int COPYPASTE_CA_CERT = 1;
    /**
     * The three copy-and-paste codes are 1, 2 and 3; the grouping codes below reuse 1 to 3 for
     * other meanings, so an int from one set cannot be safely read as the other, and nothing in
     * the type system keeps them apart.
     */
    public static final int COPYPASTE_PRIVATE_KEY = 2;
    public static final int COPYPASTE_SERVER_CERT = 3;    
    
    /**
     * Grouping codes 1 to 4; a switch over them needs a branch for each, and any other int
     * compiles without error.
     */
    public static final int NO_GROUPING = 1;
    public static final int GROUP_BY_CA = 2;
    public static final int GROUP_BY_EXPIRY = 3;
    public static final int GROUP_BY_STATUS = 4;
    
    /**
     * Section titles and row labels for the certificate summary panel; GRP2 covers CA certificates
     * and GRP3 SSL certificates with two extra chain rows.
     */
    public static final String PKI_TP_SCRN1_GRP1_TITLE = "Certificate Summary";
    public static final String PKI_TP_SCRN1_GRP2_TITLE = "CA Certificate";
    public static final String PKI_TP_SCRN1_GRP2_ELM1 = "Total Certificates";
    public static final String PKI_TP_SCRN1_GRP2_ELM2 = "Valid Certificates";
    public static final String PKI_TP_SCRN1_GRP2_ELM3="Invalid Certificates";
    public static final String PKI_TP_SCRN1_GRP3_TITLE = "SSL Certificate";
    public static final String PKI_TP_SCRN1_GRP3_ELM1 = "Total Certificates";
    public static final String PKI_TP_SCRN1_GRP3_ELM2 = "Valid Certificates";
    public static final String PKI_TP_SCRN1_GRP3_ELM3 = "Invalid Certificates";
    public static final String PKI_TP_SCRN1_GRP3_ELM4 = "Certificates with Complete chain";
    public static final String PKI_TP_SCRN1_GRP3_ELM5 = "Certificates with Incomplete chain";
    
    
    /**
     * Detail labels for one CA certificate: status, name and validity start and end.
     */
    public static final String PKI_TP_SCRN1_GRP4_TITLE ="CA Certificate";
    public static final String PKI_TP_SCRN1_GRP4_ELM1 ="Status";
    public static final String PKI_TP_SCRN1_GRP4_ELM2 ="CA Name";
    public static final String PKI_TP_SCRN1_GRP4_ELM3 ="Validity Start";
    public static final String PKI_TP_SCRN1_GRP4_ELM4 ="Validity End";
    
    
    
    public static final String PKI_TP_SCRN1_GRP5_TITLE = "SSL Certificate";
    /**
     * SSL certificate detail labels add the key pair and chain status to the CA set.
     */
    public static final String PKI_TP_SCRN1_GRP5_ELM1 ="Status";
    public static final String PKI_TP_SCRN1_GRP5_ELM2 ="Subject Name";
    public static final String PKI_TP_SCRN1_GRP5_ELM3 = "Validity Start";
    public static final String PKI_TP_SCRN1_GRP5_ELM4 ="Validity End";
    public static final String PKI_TP_SCRN1_GRP5_ELM5 = "Key Pair";
    public static final String PKI_TP_SCRN1_GRP5_ELM6 = "Certificate Chain Status";
   
    // KeyPair details
    
    public static final String KP_MAIN_COL_1 = "Name";
    /**
     * Column headers for the key pair table, numbered in display order.
     */
    public static final String KP_MAIN_COL_2 = "Key Size";
    public static final String KP_MAIN_COL_3 = "Usage";
    public static final String KP_MAIN_COL_4 = "Generation/Import Time";
    public static final String KP_MAIN_COL_5 = "Exportable";
    
    /**
     * Uses the angle-bracket <0> slot for the key pair name, unlike the {0} form in
     * WARNING_KEY_OVERWRITE.
     */
    public static final String KP_EXISTS_ERR = "Key pair <0> already exists. Specify a different name.";
    public static final String KP_REGEN_WARNING = "Key pair <0> already exists. On regenerating the keys, all the certificates that use this key pair will be removed. Do you want to regenerate?";
    /**
     * Ends with a space so a confirmation can follow in the same message.
     */
    public static final String KP_DELETE_WARNING = "Deleting a key pair will delete all the certificates issued using those keys. ";
    
    
    public static final String KP_DETAILS_1 = "Key Pair Name";
    /**
     * Only this label states the unit, bits, unlike KP_MAIN_COL_2.
     */
    public static final String KP_DETAILS_2 = "Key Size (bits)";
    public static final String KP_DETAILS_3 = "Usage";
    public static final String KP_DETAILS_4 = "Generation/Import Time";
    public static final String KP_DETAILS_5 = "Exportable";
    public static final String KP_DETAILS_6 = "Public Key";
    public static final String KP_DETAILS_NOTE = "Select a key pair to view the details";
    
    /**
     * Labels for the table of trustpoints tied to a key pair.
     */
    public static final String KP_TP_1 = "Associated Trustpoints";
    public static final String KP_TP_2 = "Trustpoint Name";
    public static final String KP_TP_3 = "Subject Name";
    
    /**
     * Key generation dialog labels; KP_GEN_DLG_3 is a usage value rather than a field label.
     */
    public static final String KP_GEN_DLG_1 = "Key Pair Name";
    public static final String KP_GEN_DLG_2 = "Usage";
    public static final String KP_GEN_DLG_3 = "General Purpose";
    public static final String KP_GEN_DLG_4 = "Key Size";
    public static final String KP_GEN_DLG_5 = "Exportable";
    
    /**
     * Policy type names; SSL_POLICY and TCP_POLICY are the short forms.
     */
    public static final String HTTP_HEADER_POLICY = "HTTP Header Insertion Policy";
    public static final String URL_REWRITE_POLICY = "URL Rewrite Policy";
    public static final String SERVER_SSL_POLICY = "Server SSL Policy";
    public static final String SERVER_TCP_POLICY = "Server TCP Policy";
    public static final String VIRTUAL_SSL_POLICY = "Client Side (Virtual) SSL Policy";
    public static final String VIRTUAL_TCP_POLICY = "Client Side (Virtual) TCP Policy";
    
    public static final String SSL_POLICY = "SSL Policy";
    public static final String TCP_POLICY = "TCP Policy";
    
    /**
     * Selector dialogs for trustpoints, CA pools, certificate ACLs and key pairs each have a
     * title, an HTML bold label, an error and an error title; the NAT pool selector appears only
     * as an error title here and an error message further down.
     */
    public static final String SELECTOR_TRUSTPOINT_TITLE = "Certificate Trustpoint Selector";
    public static final String SELECTOR_CA_POOL_TITLE = "Available CA Pools";
    public static final String SELECTOR_CERT_ACL_TITLE = "Available Certificate ACLs";
    public static final String SELECTOR_KEY_PAIR_TITLE = "Key Pair Selector";
    /**
     * HTML bold wrapper; shown literally if rendered as plain text.
     */
    public static final String SELECTOR_TRUSTPOINT_LABEL = "<html><b>Select a Certificate Trustpoint</b></html>";
    public static final String SELECTOR_CA_POOL_LABEL = "<html><b>Select a CA Pool</b></html>";
    public static final String SELECTOR_CERT_ACL_LABEL = "<html><b>Select a Certificate ACL</b></html>";
    public static final String SELECTOR_KEY_PAIR_LABEL = "<html><b>Select a Key Pair</b></html>";
    public static final String SELECTOR_TRUSTPOINT_ERR = "Select a Certificate Trustpoint and click OK.";
    public static final String SELECTOR_CA_POOL_ERR = "Select a CA pool and click OK.";
    public static final String SELECTOR_CERT_ACL_ERR = "Select a Certificate ACL and click OK.";
    public static final String SELECTOR_KEY_PAIR_ERR = "Select a key pair and click OK.";
    public static final String SELECTOR_TRUSTPOINT_ERR_TITLE = "Certificate Trustpoint Selection Error";
    public static final String SELECTOR_CA_POOL_ERR_TITLE = "CA Pool Selection Error";
    public static final String SELECTOR_CERT_ACL_ERR_TITLE = "Certificate ACL Selection Error";
    public static final String SELECTOR_KEY_PAIR_ERR_TITLE = "Key Pair Selection Error";
    public static final String SELECTOR_NAT_POOL_ERR_TITLE = "NAT Pool Selection Error";
    
    //images
    public static final String CERTIFICATE_IMPORT_WIZ_IMG ="cert_import_wiz.jpg";
    /**
     * Wizard banner images use the .jpg extension while tree node images use .gif.
     */
    public static final String CERTIFICATE_EXPORT_WIZ_IMG ="cert_export_wiz.jpg";
    public static final String CERTIFICATE_CONFIG_WIZ_IMG ="configure_cert_wiz.jpg";
    public static final String KEYPAIR_IMPORT_WIZ_IMG ="keypair_import_wiz.jpg";
    public static final String KEYPAIR_EXPORT_WIZ_IMG ="keypair_export_wiz.jpg";
    public static final String CERT_TRUSTPOINT_FOLDER_IMG = "cert_trustpoint_folder.gif";
    /**
     * Tree node icons for trustpoints, key pairs, CA pools and certificate ACLs.
     */
    public static final String CERT_TRUSTPOINT_NODE_IMG = "trustpoint16.gif";
    public static final String KEYPAIR_NODE_IMG = "keypair.gif";
    public static final String CAPOOL_NODE_IMG ="certificate_pool.gif";
    public static final String CERT_ACL_NODE_IMG ="certificate_map.gif";
    
    public static final String PKI_TITLE = "Public Key Infrastructure (PKI)";
    /**
     * Tree labels; TRUSTPOINTS_NODE_LABEL equals TP_MAINSCREEN_TAB_GRP_LABEL and
     * LABEL_CERT_TRUSTPOINTS.
     */
    public static final String TRUSTPOINTS_NODE_LABEL="Certificate Trustpoints";
    public static final String CERT_ACL_NODE_LABEL="Certificate ACLs";
    public static final String CA_POOLS_NODE_LABEL="CA Pools";
    public static final String KEY_PAIRS_NODE_LABEL="Key Pairs";
    
    // Wizard titles
    public static final String CERT_EXPORT_WIZ_TITLE = "Certificate Export Wizard";
    /**
     * Window titles of the certificate and trustpoint wizards.
     */
    public static final String CERT_IMPORT_WIZ_TITLE = "Certificate Import Wizard";
    public static final String CERT_TP_WIZ_TITLE = "Certificate Trustpoint Setup Wizard";
    public static final String TP_SETUP_WIZ_TITLE = "Trustpoint Setup Wizard";
    
    /**
     * {0} names the device whose running configuration is saved; ends with a yes/no question.
     */
    public static final String SAVE_TO_START_WARNING = "This will save the running configuration on the {0} to startup configuration. Do you want to continue?";
    /**
     * Action prefixes ending in a space. Each plus "Key Pair" gives the same text as MBTN1_ITEM3,
     * MBTN1_ITEM2 and MBTN1_ITEM1, and each plus "Certificate ACL" gives MBTN2_ITEM3, ITEM2 and
     * ITEM1, though the menu items are written as separate literals.
     */
    public static final String CLEAR = "Clear the ";
    public static final String SELECT = "Select an existing ";
    public static final String NEW = "Create and use a new ";
    
    // CA pools
    public static final String CA_POOLS_GRP_LABEL = "CA Pools";
    /**
     * Column headers for the CA pool table.
     */
    public static final String CA_POOL_COL_1 = "Name";
    public static final String CA_POOL_COL_2 = "Number of Trustpoints";
    public static final String CA_POOL_COL_3 = "Number of Proxy Services (Use Count)";
    public static final String CA_POOL_COL_4 = "Status";
    
    /**
     * Section labels on the CA pool detail page.
     */
    public static final String CA_POOL_LABEL_1 = "Pool Members";
    public static final String CA_POOL_LABEL_2 = "Associated Proxy Services";
    public static final String CA_POOL_LABEL_3 = "CA Pool Details";
    
    public static final String CA_POOL_MEMBER_COL_1 = "Trustpoint Name";
    public static final String CA_POOL_MEMBER_COL_2 = "CA Name";
    public static final String CA_POOL_MEMBER_COL_3 = "Status";
    
    /**
     * Columns of the associated proxy service table.
     */
    public static final String CA_POOL_PROXY_COL_1 = "Service Name";
    public static final String CA_POOL_PROXY_COL_2 = "Client Side";
    
    public static final String CA_POOL_NAME = "Pool Name";
    public static final String CA_POOL_ASSIGN_COL_1 = "Proxy Service Name";
    public static final String CA_POOL_ASSIGN_COL_2 = "Client Side";
    public static final String CA_POOL_ASSIGN_COL_3 = "Selected Services";
    public static final String CA_POOL_EDIT_COL_1 = "Trustpoint Name";
    public static final String CA_POOL_EDIT_COL_2 = "CA Name";
    /**
     * Confirmation that follows CAPOOL_WARN_ASSOCIATIONS, which ends with a space so the two
     * sentences join directly.
     */
    public static final String CAPOOL_CONFIRM_REMOVE_ASSOCIATIONS = "Do you want to remove the CA pool from the associated proxy services and disable certificate authentication?";
    /**
     * {0} is the pool name.
     */
    public static final String CAPOOL_WARN_ASSOCIATIONS = "CA pool {0} is associated with proxy services. ";
    public static final String CAPOOL_CONFIRM_DELETE = "Are you sure you want to delete {0}?";
    public static final String CAPOOL_ASSIGN_BTN_LABEL = "Assign to Proxy Services...";
    public static final String CAPOOL_MAIN_DELETE_TITLE = "Delete CA Pool";
    
    // Certificate ACL Main screen
    public static final String CACL_MAIN_GRP_TITLE = "Certificate ACLs";
    /**
     * Button labels of the certificate ACL screen, equal in text to the generic button labels near
     * the top.
     */
    public static final String CACL_MAIN_BTN_DELETE = "Delete";
    public static final String CACL_MAIN_BTN_EDIT = "Edit...";
    public static final String CACL_MAIN_BTN_ADD = "Add...";
    public static final String CACL_MAIN_BTN_ASSIGN="Assign to Trustpoints...";
    public static final String CACL_MAIN_TABLE_NAME = "Name";
    public static final String CACL_MAIN_TABLE_USE_COUNT ="Number of Trustpoints (Use Count)";
    public static final String CACL_MAIN_TABLE_ENTRY_COUNT = "Number of ACL Entries";
    public static final String CACL_MAIN_DELETE_TITLE = "Delete Certificate ACL";
    /**
     * Ends with a space like CAPOOL_WARN_ASSOCIATIONS so a confirmation can be appended.
     */
    public static final String WARN_ASSOCIATION = "Certificate ACL {0} is associated with Trustpoints. ";
    public static final String CONFIRM_DELETE = "Are you sure you want to delete {0}?";


    //Export Wizard
    public static final String KEYPAIR_EXPORT_TITLE = "Key Pair Export Wizard";
    /**
     * NO_IPADDR covers an empty field and INVALID_IPADDR a malformed one.
     */
    public static final String KEYPAIR_EXPORT_ERR_NO_IPADDR = "Specify the IP address of the remote system.";
    public static final String KEYPAIR_EXPORT_ERR_INVALID_IPADDR = "IP address of the remote system is invalid.";
    public static final String KEYPAIR_EXPORT_ERR_INVALID_USERNAME = "Specify a valid username.";
    public static final String KEYPAIR_EXPORT_ERR_INVALID_PASSWORD = "Specify a valid password.";
    public static final String KEYPAIR_EXPORT_ERR_NO_PUBKEY = "Specify the public key filename.";
    public static final String KEYPAIR_EXPORT_ERR_NO_PRVKEY = "Specify the private key filename.";
    public static final String KEYPAIR_EXPORT_ERR_NO_ENCRYPTION = "Specify the encryption algorithm to protect the private key.";
    public static final String KEYPAIR_EXPORT_ERR_NO_PASSPHRASE = "Specify the passphrase to encrypt the private key.";
    public static final String KEYPAIR_EXPORT_ERR_PASSPHRASE_MISMATCH = "Passphrase does not match the confirmation.";
    /**
     * The 8-character minimum matches PEM_EXPORT_GRP_EMSG_2 and ERR_INVALID_PASSPHRASE_LEN.
     */
    public static final String KEYPAIR_EXPORT_ERR_PASSPHRASE_SHORT = "Passphrase is too short. Specify a passphrase of at least 8 characters.";
    public static final String KEYPAIR_EXPORT_ERR_INVALID_PASSPHRASE = "Passphrase is invalid.";
   
    /**
     * Same note as KEYPAIR_IMPORT_WIZ_STEP_2_RFS_NOTE1, including the leading asterisk.
     */
    public static final String KEYPAIR_EXPORT_RFS_NOTE1 = "*Specify the file path (for example, /keys/pubkey.pem).";

    //Import Wizard 
    public static final String KEYPAIR_IMPORT_TITLE = "Key Pair Import Wizard";
    /**
     * Import-side error texts; several match the export ones above word for word.
     */
    public static final String KEYPAIR_IMPORT_ERR_NO_KEYPAIR_NAME = "Key pair name is invalid.";    
    public static final String KEYPAIR_IMPORT_ERR_NO_IPADDR = "Specify the IP address of the remote system.";
    public static final String KEYPAIR_IMPORT_ERR_INVALID_IPADDR = "IP address of the remote system is invalid.";
    public static final String KEYPAIR_IMPORT_ERR_INVALID_USERNAME = "Specify a valid username.";
    public static final String KEYPAIR_IMPORT_ERR_INVALID_PASSWORD = "Specify a valid password.";
    public static final String KEYPAIR_IMPORT_ERR_NO_PUBKEY = "Specify the public key filename.";
    public static final String KEYPAIR_IMPORT_ERR_NO_PRVKEY = "Specify the private key filename.";
    public static final String KEYPAIR_IMPORT_ERR_NO_PASSPHRASE = "Specify the passphrase used to encrypt the private key.";
    public static final String KEYPAIR_IMPORT_ERR_PASSPHRASE_MISMATCH = "Passphrase does not match the confirmation.";
    public static final String KEYPAIR_IMPORT_ERR_INVALID_PASSPHRASE = "Passphrase is invalid.";
  
    // CA POOL Errors and Notes
    public static final String CAPOOL_ADD_POOL_EXISTS_ERR = "CA pool <0> already exists. Specify a different name.";
    /**
     * Titles and messages for adding, editing and assigning CA pools.
     */
    public static final String CAPOOL_ADD_INVALID_NAME_ERR = "Specify a valid CA pool name.";
    public static final String CAPOOL_EDIT_ERR_TITLE = "Edit CA Pool Error";
    public static final String CAPOOL_ADD_ERR_TITLE = "Add CA Pool Error";
    public static final String CAPOOL_ADD_MEMBER_ERR_TITLE = "Add CA Pool Member Error";
    public static final String CAPOOL_REMOVE_MEMBER_ERR_TITLE = "Remove CA Pool Member Error";
    public static final String CAPOOL_ADD_MEMBER_ERR = "Select a CA Trustpoint and click Add.";
    public static final String CAPOOL_REMOVE_MEMBER_ERR = "Select a CA pool member and click Remove.";
    /**
     * The limit of 8 trustpoints per pool is written only in this text; any change to the limit
     * must be mirrored here.
     */
    public static final String CAPOOL_ADD_MAX_CA_EXCEED_ERR= "You can configure only 8 CA Trustpoints in a CA pool.";
    public static final String CAPOOL_ASSIGN_NO_SELECTION_ERR="Select proxy services, add and click OK to assign the CA pool.";
    public static final String CAPOOL_ASSIGN_ERR_TITLE = "Assign CA Pool Error";
    
    // Cert ACL messages
    public static final String  CACL_ASSIGN_DLG_REMOVE_ERR_TITLE = "Remove Trustpoint Error";
    /**
     * Add and remove errors for the certificate ACL assignment dialog, each with its own title.
     */
    public static final String CACL_ASSIGN_DLG_REMOVE_ERR = "Select a Trustpoint and click Remove.";
    public static final String  CACL_ASSIGN_DLG_ADD_ERR_TITLE = "Add Trustpoint Error";
    public static final String CACL_ASSIGN_DLG_ADD_ERR = "Select an available Trustpoint and click Add.";
    public static final String CACL_SELECTED_GRP_TITLE = "Selected Trustpoints";
    public static final String CACL_ASSIGN_DLG_TITLE ="Assign Certificate ACL to Trustpoints";
    public static final String CACL_ASSIGN_DLG_ERR_TITLE = "Assign Certificate ACL Error";
    /**
     * Same shape as CAPOOL_ASSIGN_NO_SELECTION_ERR and NATPOOL_ASSIGN_NO_SELECTION_ERR.
     */
    public static final String CACL_ASSIGN_NO_SELECTION_ERR="Select Trustpoints, add and click OK to assign the Certificate ACL.";
    
    
    /**
     * "not exportable" contains EXPORTABLE as a substring, so a contains or endsWith test for
     * EXPORTABLE matches both values; only an equality test tells them apart.
     */
    public static final String NOT_EXPORTABLE  = "not exportable";
    public static final String EXPORTABLE  = "exportable";
    public static final String NO_CERTIFICATE  = "No Certificate";
    public static final String CERTIFICATE  = "Certificate";
    public static final String GENERAL  = "General";
    /**
     * PROXY_NO_TRUSTPOINT and TRUSTPOINT_NO_KEYS start with a space, so "tp1" + TRUSTPOINT_NO_KEYS
     * gives "tp1 (No keys)"; PROXY_CAPOOL_NO_CONFIG has no leading space, so appending it directly
     * leaves no gap.
     */
    public static final String PROXY_NO_TRUSTPOINT =" (Trustpoint not configured)";
    public static final String TRUSTPOINT_NO_KEYS = " (No keys)";
    public static final String PROXY_CAPOOL_NO_CONFIG = "(Pool not configured)"; 
    
    // NAT pool
    public static final String NATPOOL_VLAN_WARN = "NAT Pool will not take effect.\nNo VLAN matches the subnet <0>.";
    public static final String NATPOOL_ASSIGN_NO_SELECTION_ERR = "Select proxy services, add and click OK to assign the NAT pool.";
    public static final String SELECTOR_NAT_POOL_ERR ="Select a NAT pool and click OK.";
    /**
     * Uses <0> rather than {0} for the pool name.
     */
    public static final String NATPOOL_CONFIRM_DELETE= "Are you sure you want to delete NAT pool <0>?";
    
    /**
     * About dialog text; TEXT_1 ends with a space so TEXT_2 can follow on the same line.
     */
    public static final String ABOUT_DIALOG_K9_TEXT_1 = "This software supports secure network connections using: ";
    public static final String ABOUT_DIALOG_K9_TEXT_2 = "DES-CBC, 3DES-CBC, MD5 and RSA authentication.";
    public static final String ABOUT_DIALOG_COPYRIGHT = "Copyright (c) 2003 - 2004 Cisco Systems, Inc.";
    public static final String ABOUT_DIALOG_COPYRIGHT2 = "All rights reserved.";
    /**
     * Both end with a colon and space so a value can be appended, as in "Version: " followed by
     * the version text.
     */
    public static final String ABOUT_DIALOG_BUILD_ID = "Build ID: ";
    public static final String ABOUT_DIALOG_VERSION = "Version: ";
    /**
     * Carries the images/ directory prefix, like the IMG_TASK_* paths.
     */
    public static final String ABOUT_DIALOG_IMG = "images/ssldm_about.gif";
    public static final String ABOUT_DIALOG_TITLE="About CVDM-SSLSM";
    
    // Trustpoint editor 
    public static final String TP_EDIT_TITLE = "Edit Trustpoint Configuration";
    /**
     * Enrollment validation messages: method, whole URL, host part and path part.
     */
    public static final String TP_INVALID_ENROLL = "Enrollment method is invalid.";
    public static final String TP_INVALID_URL = "Enrollment URL is invalid.";
    public static final String TP_INVALID_URL_HOST = "Host in Enrollment URL is invalid.";
    public static final String TP_INVALID_URL_PATH = "Path in Enrollment URL is invalid.";

    // Menu items
    public static final String MBTN1_ITEM1 = "Create and use a new Key Pair";
    /**
     * Key pair menu items; see the note on CLEAR, SELECT and NEW for how their text lines up.
     */
    public static final String MBTN1_ITEM2 = "Select an existing Key Pair";
    public static final String MBTN1_ITEM3 = "Clear the Key Pair";
    public static final String MBTN1_ITEM4 = "Regenerate Key Pair";
    public static final String MBTN2_ITEM1 = "Create and use a new Certificate ACL";
    public static final String MBTN2_ITEM2 = "Select an existing Certificate ACL";
    public static final String MBTN2_ITEM3 = "Clear the Certificate ACL";
    /**
     * Challenge password menu items; the trailing dots on ITEM1 mark that it opens a dialog.
     */
    public static final String MBTN3_ITEM1 = "Set Challenge Password...";
    public static final String MBTN3_ITEM2 = "Clear Challenge Password";
    
    public static final String CERT_PURPOSE_AL = "Certificate Purpose";
    public static final String ENROLL_TYPE_AL = "Enrollment Method";
    public static final String CRL_AL = "CRL Validation";
    /**
     * Subject name message and the trustpoint edit error and warning titles.
     */
    public static final String EMSG_INV_SUBJECT = "Specify a valid subject name.";    
    public static final String TRSPT_EDIT_ERR_TITLE ="Trustpoint Edit Error";
    public static final String TRSPT_EDIT_WRN_TITLE = "Trustpoint Edit Warning";
    
    public static final String EMSG_INV_IPADDR = "Specify a valid IP address.";
    public static final String EMSG_INV_CA_URL = "Specify a valid CA server URL.";
    /**
     * Separate texts for a URL that fails the TFTP or HTTP form, beside the general
     * EMSG_INV_CA_URL.
     */
    public static final String EMSG_INV_CA_TFTP_URL = "Invalid CA server URL. Specify a valid TFTP URL.";
    public static final String EMSG_INV_CA_SCEP_URL = "Invalid CA server URL. Specify a valid HTTP URL.";
    /**
     * Ranges here must match the labels FIELD_ENROLLMENT_RETRY_COUNT and
     * FIELD_ENROLLMENT_RETRY_PERIOD.
     */
    public static final String EMSG_INV_RTRY_COUNT = "Invalid Retry count. \nSpecify a valid retry count from 0 to 100.";
    public static final String EMSG_INV_RTRY_PERIOD = "Invalid Retry period. \nSpecify a valid retry period from 1 to 60.";
    public static final String EMSG_INV_LDAP_NAME = "Invalid X.500 CDP. Specify a valid LDAP URL.";
    /**
     * Renewal percent range 1 to 100, the only place that range appears.
     */
    public static final String EMSG_INV_RNEW_PERCENT = "Invalid Renewal Percentage. \nSpecify a valid value from 1 to 100.";
    public static final String EMSG_HTTP_PROXY = "Specify a valid HTTP Proxy.";
    /**
     * EMSG_HTTP_PORT_EMPTY covers a missing port and EMSG_INV_HTTP_PORT an out-of-range one.
     */
    public static final String EMSG_HTTP_PORT_EMPTY = "Specify a valid port number.";    
    public static final String EMSG_INV_HTTP_PORT = "Invalid port number. \nSpecify a valid port number from 1 to 10000.";
    /**
     * A yes/no confirmation warning that the SSL certificate is removed when the key pair changes.
     */
    public static final String KEY_EDIT_WARNING = "SSL certificate associated with the Trustpoint will be removed on modifying the key pair configuration. Do you want to proceed?";
    
    // Certificates    
    public static final String CERT_IMPORT_DESCR_1 = "Copy and paste the SSL Certificate in PEM format or browse from the Local Hard Disk.";
    /**
     * Paste-or-browse prompts for the SSL and CA certificates.
     */
    public static final String CERT_IMPORT_DESCR_2 = "Copy and paste the CA Certificate in PEM format or browse from the Local Hard Disk.";
    public static final String CERT_ERR_TITLE = "Trustpoint Operations Error";
    public static final String TITLE_CERT_ERR = "Certificate Error";
    /**
     * CERT_LFS_ERR_MSG1 to 3 and CERT_CP_ERR_MSG1 to 3 hold the same three texts.
     */
    public static final String CERT_LFS_ERR_MSG1 = "Certificate is not valid yet.";
    public static final String CERT_LFS_ERR_MSG2 = "Certificate has expired.";
    public static final String CERT_LFS_ERR_MSG3 = "Certificate is invalid.";
    public static final String CERT_CP_ERR_MSG1 = "Certificate is not valid yet.";
    public static final String CERT_CP_ERR_MSG2= "Certificate has expired.";
    public static final String CERT_CP_ERR_MSG3 = "Certificate is invalid.";
    /**
     * {0} names the certificate kind: with "CA" the texts read "CA certificate is not valid yet.",
     * "CA certificate has expired." and "CA certificate is invalid."
     */
    public static final String CERTCP_ERR_MSG1 = "{0} certificate is not valid yet.";
    public static final String CERTCP_ERR_MSG2 = "{0} certificate has expired.";
    public static final String CERTCP_ERR_MSG3 = "{0} certificate is invalid.";
    public static final String CERT_CP_ERR_MSG4 = "Copy and paste a valid certificate.";
    public static final String CERT_ERR_MSG1 = "Browse a valid CA certificate file from your local hard disk.";
    public static final String CERT_ERR_NO_CA_CERT = "Specify the CA certificate.";
    public static final String CERT_ERR_NO_SSL_CERT = "Specify the SSL certificate."; 
    /**
     * Ends with "Trustpoint " and a trailing space so a trustpoint name can be appended directly.
     */
    public static final String CSR_DLG_DESCR = "Get the certificate signed offline and import the SSL certificate to Trustpoint ";
    
    public static final String CSR_DLG_TITLE = "Certificate Signing Request (CSR)";
    public static final String CSR_DLG_ERR_TITLE = "Certificate Signing Request (CSR) Error";
    /**
     * Overwrite question and write-failure message for saving the CSR to a file.
     */
    public static final String CSR_DLG_EMSG_1 = "The file already exists. Do you want to overwrite?";
    public static final String CSR_DLG_EMSG_2 = "Cannot write to the File. Check whether you have write permissions to this file or directory.";
    
    public static final String IMPORT_CA_CHAIN = "Import CA Certificate Chain"; 

    /**
     * CA certificate source labels, each with a description below.
     */
    public static final String CA_SOURCE_LFS = "Local Hard Disk";
    public static final String CA_SOURCE_CP="Copy and Paste";
    public static final String CA_SOURCE_TFTP = "TFTP";
    public static final String CA_SOURCE_SCEP = "Simple Certificate Enrollment Protocol (SCEP)";
    
    public static final String CA_SOURCE_LFS_DESCR = "Select this option to import the CA certificate file from this client machine.";
    public static final String CA_SOURCE_CP_DESCR = "Select this option to import the CA certificate using copy-and-paste method.";
    public static final String CA_SOURCE_TFTP_DESCR = "Select this option to import the CA certificate file from a TFTP server.";
    public static final String CA_SOURCE_SCEP_DESCR = "Select this option to import the CA certificate using SCEP.";
    
    /**
     * Ties the SCEP source to the PKCS#7 format choice.
     */
    public static final String CA_IMPORT_DESCR ="Select the format and specify the source of the CA certificate. If you want to import the CA certificate using SCEP, select the PKCS#7 option.";
    public static final String CA_TFTP_IMPORT_STEP = "Specify CA Certificate";
    public static final String CA_TFTP_IMPORT_LABEL = "File Details";
    public static final String CA_TFTP_IMPORT_DESCR = "Specify the CA certificate file you want to import from a TFTP server.";
    
    /**
     * The .ca extension named here matches the one in SSL_TFTP_IMPORT_NOTE and
     * LABEL_TFTP_ENROLL_URL_NOTE.
     */
    public static final String CA_TFTP_IMPORT_NOTE ="The certificate filename must have a .ca extension.";
    public static final String SSLONLY_TFTP_IMPORT_STEP = "Specify SSL Certificate File";
    public static final String SSLONLY_TFTP_IMPORT_DESCR = "Specify the SSL certificate file you want to import from a TFTP server. On the TFTP server, the SSL certificate must have a .crt filename extension.";
    
    /**
     * The device adds .crt, so the user gives the name without the extension.
     */
    public static final String SSLONLY_TFTP_IMPORT_NOTE = "The device will add the filename extension .crt to import SSL certificate.";
    public static final String SSL_TFTP_IMPORT_STEP = "Specify Certificate File";
    public static final String SSL_TFTP_IMPORT_LABEL = "File Details";
    /**
     * Both files share one base name, so "mycert" refers to mycert.ca and mycert.crt on the
     * server.
     */
    public static final String SSL_TFTP_IMPORT_DESCR = "Specify the filename of the certificates without the filename extension. On the TFTP server, the CA certificate must have a .ca filename extension and the SSL certificate must have a .crt filename extension. The filenames must be the same for both of the files.";
    
    public static final String SSL_TFTP_IMPORT_NOTE = "Do not specify the filename extension. The device will add the filename extension .ca to import CA certificate and .crt to import the SSL certificate.";
    /**
     * {0} names the device; the .req extension matches LABEL_TFTP_ENROLL_URL_NOTE.
     */
    public static final String TFTP_ENROLL_NOTE = "{0} will add .req extension to the specified filename when copying the CSR to the TFTP server.";
    
    /**
     * A run of X characters; the _SOL variant is shorter, so only its length differs.
     */
    public static final String FILE_FIELD_WIDTH = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX";
    public static final String FILE_FIELD_WIDTH_SOL ="XXXXXXXXXXXXXXXXXXXXXXXXXXX";
    /**
     * Plain ints; the _SOL value is 5 less than the plain one.
     */
    public static final int CA_NAME_MAX_WIDTH = 40;
    public static final int CA_NAME_MAX_WIDTH_SOL = 35;
    public static final String LABEL_BROWSE_BTN = "Browse...";
    
    /**
     * {0} takes the key pair name.
     */
    public static final String TP_WIZARD_PREVIEW_KEYPAIR = "Generate key pair {0}";
    /**
     * HTML fragment with bold tags and a trailing <br>, with no <html> wrapper, so it is meant to
     * be joined into a larger HTML text.
     */
    public static final String TP_WIZARD_PREVIEW_CA_CHAIN_HEADING = "<b>Setup CA Trustpoints:</b><br>";
    
    public static final String PKI_CERT_HIERARCHY  = "Certificate Hierarchy";
    
    public static final String  IMG_PKI_CERT_HIERARCHY   = "cert_hierarchy.gif";
    
    /**
     * Task names; TASK_CA_CHAIN_IMPORT reads "CA Trustpoints Setup" despite its field name.
     */
    public static final String TASK_CERT_IMPORT = "Certificate Import";
    public static final String TASK_CERT_REQUEST = "Certificate Request";
    public static final String TASK_AUTHENTICATION = "CA Authentication";
    public static final String TASK_KEY_GENERATION = "Key Pair Generation";
    public static final String TASK_PKCS12_FILE_IMPORT="PKCS#12 File Import";
    public static final String TASK_CA_CHAIN_IMPORT="CA Trustpoints Setup";
    public static final String TASK_CA_CERT_IMPORT = "CA Certificate Import";
    public static final String TASK_ISSUER_CERT_IMPORT = "CA Certificate (Issuer) Import";
    public static final String TASK_SSL_CERT_IMPORT = "SSL Certificate Import";
    public static final String TASK_PRV_KEY_IMPORT = "Private Key Import";
    /**
     * Task status image paths under images/, aligned in columns.
     */
    public static final String   IMG_TASK_IMPORT               = "images/import-3.gif";
    public static final String   IMG_TASK_PROGRESS             = "images/job_inprogress16.gif";
    public static final String   IMG_TASK_EXPORT               = "";
    public static final String   IMG_TASK_SUCCESS               = "images/done.gif";
    public static final String   IMG_TASK_FAILED               = "images/error.gif";
    
    /**
     * Plain result labels; LABEL_TASK_SKIPPED further down completes the set.
     */
    public static final String LABEL_TASK_SUCCESS       = "Success";
    public static final String LABEL_TASK_FAILED        = "Failed";
    /**
     * Wraps the text of LABEL_TASK_FAILED in an HTML font tag whose color #FF0000 is pure red in
     * RGB hex; the color shows only where the text is rendered as HTML.
     */
    public static final String LABEL_TASK_FAILED_RED = "<font color=\"#FF0000\">Failed</font>";
    
    /**
     * Longer-worded twin of the passphrase mismatch messages above.
     */
    public static final String ERR_PASSPHRASE_CONFIRMATION = "Passphrase does not match the passphrase confirmation.";
    public static final String ERR_INVALID_PASSPHRASE_LEN = "The passphrase must be at least 8 characters long.";

    
    /**
     * Protection descriptions for export and import of private keys and PKCS#12 files.
     */
    public static final String LABEL_EXPORT_PRVKEY_PROTECTION_DESCR = "Specify the encryption algorithm and passphrase to protect the private key.";
    public static final String LABEL_EXPORT_PKCS12_PROTECTION_DESCR = "Specify the passphrase to protect the PKCS#12 file.";
    
    public static final String LABEL_IMPORT_PRVKEY_PROTECTION_DESCR = "Specify the passphrase used to protect the private key.";
    public static final String LABEL_IMPORT_PKCS12_PROTECTION_DESCR = "Specify the passphrase used to protect the PKCS#12 file.";
    
    public static final String ERR_EXPORT_NO_CERTS = "Specify the certificates to be exported.";
    
    /**
     * Suffixes for output file names. The PEM ones start with a hyphen, so base name "tp1" gives
     * "tp1-prv.pem", "tp1-cert.pem" and "tp1-ca.pem", while PKCS12_FILE_SUFFIX starts with a dot
     * and gives "tp1.p12".
     */
    public static final String PEM_PRV_KEY_SUFFIX  = "-prv.pem";
    public static final String PEM_SSL_CERT_SUFFIX = "-cert.pem";
    public static final String PEM_CA_CERT_SUFFIX  = "-ca.pem";
    public static final String PKCS12_FILE_SUFFIX  = ".p12";     
    
    /**
     * Icons for incomplete and complete certificate chains.
     */
    public static final String IMG_CERT_CHAIN_INCOMPLETE     = "cert_chain_incomplete.gif";
    public static final String IMG_CERT_CHAIN_COMPLETE     = "cert_chain_complete.gif";
    
    /**
     * Insets arguments are in top, left, bottom, right order, so this gives 0 at the top and 5 on
     * the other three sides. Insets exposes public mutable fields and this one instance is shared,
     * so writing to it would change the inset for every reader.
     */
    public static final Insets WIZARD_CONTENT_INSET  =  new Insets(0,5,5,5);

    /**
     * {0} names the device type.
     */
    public static final String  LABEL_REDUNDANT_SSLSM = "Redundant {0}";
    public static final String LABEL_REMOTE_FILE_SERVER = "Remote File Server";
    
    /**
     * Job status images as bare file names, unlike the images/ paths of the IMG_TASK_* values.
     */
    public static final String IMG_JOB_FAILED = "job_failed16.gif"; 
    public static final String IMG_JOB_COMPLETED = "job_completed.gif";
    public static final String IMG_BUSY = "job_busy.gif";
    /**
     * Starts with a space so it can follow other text with a gap.
     */
    public static final String LABEL_SKIPPED = " --";
    /**
     * Same literal as SELECTOR_BTN_LABEL.
     */
    public static final String LABEL_IN_PROGRESS= "...";
    
    /**
     * Field labels start with a capital; the ERR_ID_* values below are lowercase so they can sit
     * mid-sentence inside a message.
     */
    public static final String LABEL_EN_PASSWORD = "Enable Password";
    public static final String LABEL_PASSWORD = "Password";
    public static final String LABEL_EN_USERNAME = "Enable Username";
    public static final String LABEL_USERNAME = "Username";
    public static final String LABEL_IP_ADDR = "IP Address";
    
    /**
     * Lowercase names of fields for use inside error messages, such as in the <0> or {0} slots.
     */
    public static final String ERR_ID_EN_PASSWORD =  "enable password";
    public static final String ERR_ID_EN_USERNAME =  "enable username";
    public static final String ERR_ID_PASSWORD =  "password";
    public static final String ERR_ID_USERNAME =  "username";
    public static final String ERR_ID_IPADDR =  "IP address";
    /**
     * A single slash.
     */
    public static final String DEFAULT_DIR_PATH = "/";
    public static final String ERR_ID_DIRECTORY = "directory";
    
    /**
     * Labels and titles for editing file names and trustpoint names.
     */
    public static final String LABEL_EDIT_FILE_NAME =  "Edit Filename";
    public static final String LABEL_CERT_SUBJECT = "Certificate Subject:";
    public static final String LABEL_ISSUER = "CA (Issuer):";
    public static final String TITLE_EDIT_TRUSTPOINT_NAME = "Edit Trustpoint Name";
    public static final String TITLE_EDIT_FILES_AND_TRUSTPOINT_NAMES = "Edit File and Trustpoint Name";
    public static final String TITLE_EDIT_FILE_NAMES = "Edit Filenames";
    
    /**
     * Labels of the export certificate selection and file naming pages.
     */
    public static final String   LABEL_CA_CERTS_IN_CHAINS   = "CA Certificates in Certificate Chains:";
    /**
     * {0} names the device; LABEL_WIDTH_REDUNDANT_SSLSM_TRUSTPOINT holds exactly the same text.
     */
    public static final String LABEL_REDUNDANT_CA_TRUSTPOINT ="Redundant {0} CA Trustpoint"; 
    public static final String LABEL_PRV_KEY    = "Private Key";
    public static final String LABEL_SSL_CERT   = "SSL Certificate";
    public static final String LABEL_CA_CERT    = "CA Certificate";
    public static final String LABEL_FILE_NAMES  = "Filenames";
    public static final String LABEL_SSL_CERT_SUBJECT    = "SSL Certificate Subject";
    
    /**
     * Same {0} slot without the "CA" qualifier.
     */
    public static final String LABEL_REDUNDANT_TRUSTPOINT = "Redundant {0} Trustpoint";
    public static final String LABEL_TRUSTPOINT_NAME = "Trustpoint Name";
    public static final String LABEL_DIRECTORY = "Directory";
    public static final String LABEL_REMOTE_DIR_EXAMPLE = "(Example: /admin/certs)";
    
    public static final String LABEL_WIDTH_REDUNDANT_SSLSM_TRUSTPOINT = "Redundant {0} CA Trustpoint";
    
    /**
     * File labels for private key, SSL certificate and CA certificate.
     */
    public static final String LABEL_PRV_KEY_FILE = "Private Key File";
    public static final String LABEL_SSL_CERT_FILE   = "SSL Certificate File";
    public static final String LABEL_CA_CERT_FILE   = "CA Certificate File";
    public static final String LABEL_CA_NAME = "Certification Authority (CA) Name";
    
    /**
     * "Step 1 of 3" counts the three entries of TP_BULK_EXP_STEPS.
     */
    public static final String BULK_EXPORT_CERT_PAGE_TITLE = "Step 1 of 3: Select Certificates and Format";
    public static final String BULK_EXPORT_CERT_PAGE_DESCR = "Specify the certificates to export and the format in which you want to export.";
    public static final String LABEL_CA_ISSUER = "CA (Issuer)";
    public static final String LABEL_TP_NAME = "Certificate Trustpoint";
    public static final String LABEL_EXPORT_CHAIN = "Export CA Certificates in Certificate Chains";
    public static final String BULK_EXPORT_DEST_PAGE_TITLE = "Step 2 of 3: Select Destination";
    /**
     * Copy-and-paste variant counts "of 2", since that path has no destination details page.
     */
    public static final String BULK_EXPORT_DEST_PAGE_COPYPASTE_TITLE = "Step 2 of 2: Select Destination";
    public static final String BULK_EXPORT_DEST_PAGE_DESCR = "Select a destination for the certificates and private keys.";
    public static final String BULK_EXPORT_DEST_PAGE_LOCAL_DESCR = "Select this option to export the certificates and private keys to this client machine.";
    public static final String BULK_EXPORT_DEST_PAGE_COPYPASTE_DESCR = "Select this option to export the certificates and private key using the copy-and-paste method.";
    public static final String BULK_EXPORT_DEST_PAGE_REMOTE_DESCR = "Select this option to export the certificates and private keys to a remote server using TFTP, FTP, SCP, or RCP.";
    public static final String BULK_EXPORT_DEST_PAGE_SSLSM_DESCR = "Select this option to export the certificates and private keys to a redundant {0}.";
    /**
     * {0} appears twice, naming the redundant device in both places.
     */
    public static final String BULK_EXPORT_DEST_PAGE_SSLSM_PKCS12_DESCR = "Select this option to export the certificates and private keys to a redundant {0}. You will need to specify a remote server. The wizard will export the PKCS#12 files to a remote server and then import them to the redundant {0}.";
    public static final String LABEL_TRUSTPOINTS = "Trustpoints";
    public static final String LABEL_FILES_AND_TRUSTPOINTS = "Files and Trustpoints";
    public static final String LABEL_FILES = "Files";
    /**
     * "Step 3 of 3" closes the bulk export count.
     */
    public static final String BULK_EXPORT_DEST_DETAILS_PAGE_TITLE = "Step 3 of 3: Specify Destination Details";
    public static final String BULK_EXPORT_DEST_DETAILS_PAGE_DESCR = "Specify the details of the destination for the certificates and private keys.";
    /**
     * {0} appears four times and all four take the same device type.
     */
    public static final String ERR_BULK_EXPORT_SSLSM_IPCONFLICT = "Redundant {0} IP address is the same as this {0} IP address. Specify the IP address of a different {0}.";
    /**
     * Two slots: with "Trustpoint" and "tp1" it reads "Trustpoint name tp1 is already in use."
     */
    public static final String ERR_NAME_INUSE = "{0} name {1} is already in use."; 
    /**
     * {0} takes the file name; ends with a yes/no question.
     */
    public static final String PROMPT_FILE_EXISTS = "File {0} already exists. Do you want to overwrite it?";
    /**
     * HTML fragments with <br> but no <html> wrapper, built to be appended one after another into
     * a status log.
     */
    public static final String EXPORT_STATUS_HEADING = "<br><b>Certificate Trustpoint {0}:</b><br>";
    /**
     * EXPORT_STATUS_SUB_CA_ID ends with a space and EXPORT_STATUS_ROOT_CA_ID does not.
     */
    public static final String EXPORT_STATUS_SUB_CA_ID = "subordinate CA ";
    public static final String EXPORT_STATUS_ROOT_CA_ID = "root CA";
    /**
     * Two slots and a trailing <br>: with "root CA" and "ca.pem" it reads "Saved the root CA
     * certificate to ca.pem" and breaks the line.
     */
    public static final String LABEL_SAVED_CERT = "Saved the {0} certificate to {1}<br>";
    public static final String LABEL_EXPORTING_CHAIN = "Exporting the CA certificate chain...<br>";
    public static final String LABEL_EXPORTING_TRUSTPOINT = "<br>Exporting Certificate Trustpoint...<br>";
    /**
     * One {0} slot each for the saved file name, followed by a line break.
     */
    public static final String LABEL_SAVED_SSLCERT = "Saved the SSL certificate to {0}<br>";
    public static final String LABEL_SAVED_PRVKEY = "Saved the private key to {0}<br>";
    public static final String LABEL_SAVED_CA_CERT = "Saved the CA certificate to {0}<br>";
    public static final String LABEL_SAVING_CERT_AND_KEY = "Saving the certificates and private key...<br>";
    /**
     * Labels for the overwrite table and its select-all choice.
     */
    public static final String LABEL_OVERWRITE_ALL = "Overwrite All";
    public static final String COL_TITLE_OVERWRITE = "Overwrite";
    public static final String COL_TITLE_FILE_NAME = "Filename";
    public static final String COL_TITLE_DESCR = "Description";
    
    /**
     * Both messages ask for different names or overwrite; one for a list of files, one as a
     * summary.
     */
    public static final String BULK_FILE_ERR_DESCR = "Following files already exist. Specify different names to these files or choose to overwrite them.";
    public static final String BULK_FILE_ERROR = "Some of the files already exist. Specify different names to these files or choose to overwrite them.";
    /**
     * Singular and plural forms, each with {0} for the name or list of names.
     */
    public static final String ERR_TRUSTPOINT_EXISTS = "Trustpoint {0} is in use. Please delete it or use a different label.";
    public static final String ERR_TRUSTPOINTS_EXIST = "Trustpoints {0} are in use. Please delete them or use different labels.";
    
    /**
     * Completes the set with LABEL_TASK_SUCCESS and LABEL_TASK_FAILED.
     */
    public static final String LABEL_TASK_SKIPPED = "Skipped";
    /**
     * Three slots with no space between {1} and {2}, so the third value must bring its own leading
     * space or punctuation; name "tp1", LABEL_TASK_FAILED and LABEL_SKIPPED give "tp1: Failed --".
     */
    public static final String CA_TRUSTPOINT_STATUS = "{0}: {1}{2}";   
    /**
     * {0} takes the key name; WARNING_ asks to replace, ERROR_ only states the clash.
     */
    public static final String WARNING_KEY_OVERWRITE ="RSA keys by name {0} already exists. If you replace them all the certificates issued using these keys will be removed. Do you want to replace them?";
    public static final String ERROR_KEY_OVERWRITE ="RSA keys by name {0} already exists."; 
    public static final String TITLE_ADD_CERT_ERROR="Add Certificates Error";
    /**
     * {0} names another certificate source; ERR_CERT_SELECTOR_NO_CERT_2 is the form without it.
     */
    public static final String ERR_CERT_SELECTOR_NO_CERT_1 = "Specify the certificates to export by selecting the corresponding Trustpoints or {0}.";
    public static final String ERR_CERT_SELECTOR_NO_CERT_2 = "Specify the certificates to export by selecting the corresponding Trustpoints.";
    public static final String LABEL_CERT_TRUSTPOINTS = "Certificate Trustpoints";
    public static final String TITLE_CERT_SELECTOR = "Select Certificates";
    /**
     * Chain-building checks: the first certificate must be self-signed, each next one issued by
     * {0}, and each one a CA certificate.
     */
    public static final String ERR_NO_ROOT_CA = "Certificate is not a root CA certificate (a self signed certificate). You must first specify the root CA certificate of the certificate chain.";
    public static final String ERR_NO_ISSUER = "Certificate has not been issued by {0}.";
    public static final String ERR_NO_CA_CERT = "Certificate is not a CA certificate.";
    public static final String LABEL_NO_CERTIFICATES = "No Certificates. Click Add...";
    
    public static final String LABEL_EDIT_TRUSTPOINT_NOTE = "Use the CA Trustpoints tab to edit CA Trustpoint names.";
    public static final String TITLE_EDIT_CA_TRUSTPOINT_NAME = "Edit CA Trustpoint Name";
    public static final String LABEL_CRL_VERIFICATION = "CRL Verification";
    public static final String  LABEL_CA_NAME_SHORT = "CA Name";
    /**
     * Ends with a hyphen so a number can be appended, giving "Level-1", "Level-2" and so on; the
     * root has its own label.
     */
    public static final String LABEL_SUB_CA_LEVEL = "Level-";
    public static final String LABEL_ROOT_CA_LEVEL = "Root CA";
    
    /**
     * Labels for CA chain import and trustpoint name prefixes.
     */
    public static final String LABEL_CA_LEVEL = "CA Level";
    public static final String LABEL_CA_CERT_CHAIN = "CA Certificate Chain";
    public static final String LABEL_CA_TRUSTPOINT_NAME_PREFIX = "CA Trustpoint Name Prefix";
    public static final String LABEL_P7_CA_CHAIN = "PKCS#7 CA Certificates";
    public static final String LABEL_CREATE_CA_TRUSTPOINTS = "Create Trustpoints for CA Certificates in Certificate Chain";
    public static final String LABEL_PKCS12_FILE = "PKCS#12 File";
    
    /**
     * PKCS#7 import errors; most end with a newline and a request for a file with CA and SSL
     * certificates.
     */
    public static final String IMPORT_WIZ_ERR_P7_NO_FILE = "Specify a PKCS#7 file with CA certificates.";
    public static final String IMPORT_WIZ_ERR_P7_NO_SSL_CERT = "The PKCS#7 file does not contain an SSL certificate.\nSpecify a PKCS#7 file with CA and SSL certificates.";
    public static final String IMPORT_WIZ_ERR_P7_NO_ISSUER_CERT = "The PKCS#7 file does not contain the CA certificate.\nSpecify a PKCS#7 file with CA and SSL certificates.";
    public static final String IMPORT_WIZ_ERR_P7_SELFSIGNED_CERT = "The PKCS#7 file contains only a self-signed certificate.\nSpecify a PKCS#7 file with CA and SSL certificates.";
    public static final String IMPORT_WIZ_ERR_P7_ONE_CERT = "The PKCS#7 file contains only one certificate.\nSpecify a PKCS#7 file with CA and SSL certificates.";
    public static final String IMPORT_WIZ_ERR_P7_NO_CA_CERT = "The PKCS#7 file does not contain any CA certificates.";
    public static final String IMPORT_WIZ_ERR_P7_NO_VALID_CA_CHAIN = "The PKCS#7 file does not contain any valid CA certificates.";
    /**
     * A warning rather than an error: the chain is allowed but marked incomplete.
     */
    public static final String IMPORT_WIZ_WARNING_P7_NO_ROOT_CERT = "Root CA (self signed) certificate is not available. The certificate chain is incomplete.";
    public static final String TITLE_ADD_CERT_ERR="Add Certificate Error";
    public static final String TITLE_EDIT_CERT_ERR = "Edit Certificate Error";
    /**
     * {0} takes the trustpoint name; the second line asks for a different one.
     */
    public static final String TP_ERR_NAME_INUSE = "Trustpoint name {0} is already in use.\nSpecify a different name.";
    /**
     * Same text as NET_KEY_DECODE_ERR and ERROR_PRIVATE_KEY_DECODE_FAILED.
     */
    public static final String ERR_PRVKEY_DECODE_FAILED = "Cannot decode the private key. The private key or the passphrase could be invalid.";
    public static final String ERR_PRVKEY_NO_PASSPHRASE = "No passphrase to decrypt the private key.";
    /**
     * The private and public key versions differ only in the key named.
     */
    public static final String ERR_PRVKEY_INVALID_PEM = "Invalid PEM format.\nThe private key does not have valid PEM boundaries.";
    public static final String ERR_PUBKEY_DECODE_FAILED ="Cannot decode the public key.";
    public static final String ERR_PUBKEY_INVALID_PEM = "Invalid PEM format.\nThe public key does not have valid PEM boundaries.";
    /**
     * Longer-worded twin of IMPORT_WIZ_ERR_P7_ONE_CERT.
     */
    public static final String ERR_PKCS7_ONLY_ONE_CERT = "The PKCS#7 file contains only one certificate. Specify a PKCS#7 file containing the CA and SSL certificate.";
    public static final String ERR_PKCS7_DECODE_FAILED = "Cannot decode the certificates. Specify a valid PKCS#7 file containing the certificates.";
    public static final String ERR_PKCS7_NO_CERTS = "Specify a PKCS#7 file containing CA and SSL certificate.";
    
    public static final String NET_KEY_DECODE_ERR = "Cannot decode the private key. The private key or the passphrase could be invalid.";
    /**
     * Asks for a valid key without mentioning a passphrase, unlike the other decode messages.
     */
    public static final String PRIVATE_KEY_DECODE_ERR = "Cannot decode the private key. Specify a valid private key.";
    
    public static final String ERROR_PRIVATE_KEY_DECODE_FAILED = "Cannot decode the private key. The private key or the passphrase could be invalid.";
    
    /**
     * "Step 2 of 4" and "Step 2 of 2" are the copy-and-paste and local-file variants of the chain
     * page.
     */
    public static final String STEP_TITLE_IMPORT_WIZARD_CHAIN_CP ="Step 2 of 4: Specify CA Certificates";
    public static final String STEP_DESCR_IMPORT_WIZARD_CHAIN_CP = "Specify the CA certificates in the certificate chain. You must specify all CA certificates in the chain from root CA to the issuer of the SSL certificate.";
    public static final String STEP_TITLE_IMPORT_WIZARD_CHAIN_LFS = "Step 2 of 2: Specify Certificates and Private Key";
    /**
     * Joined literals; each later piece starts with a space, and the piece after "SSL " starts
     * with another, so the joined text has two spaces between "SSL" and "certificate".
     */
    public static final String STEP_DESCR_IMPORT_WIZARD_CHAIN_LFS = "Specify the certificate authority (CA) certificates, SSL " +
            " certificate, and private key. You must specify all" +
            " CA certificates in the chain, from root CA to the" +
            " issuer of the SSL certificate.";
    
    /**
     * Same text as CONFIG_WIZ_ERR_NO_CA_CERT.
     */
    public static final String ERR_CERT_IMPORT_WIZ_NO_CHAIN = "Specify the CA certificates in the certificate chain.";
    /**
     * Insets in top, left, bottom, right order with 5 on every side; shared and mutable like
     * WIZARD_CONTENT_INSET.
     */
    public static final Insets CONFIG_WIZARD_INSETS = new Insets(5,5,5,5);
    /**
     * The angle brackets are literal; a real CA name equal to this text would compare equal to it.
     */
    public static final String OPTION_NEW_CA = "<New>";
    
    /**
     * Gives an example TFTP URL in parentheses for the enrollment URL field.
     */
    public static final String LABEL_TFTP_ENROLL_URL_EXAMPLE = "(Example: tftp://10.1.253.1/certs/mycert)";
    /**
     * {0} names the device; lists the three extensions that also appear in the TFTP notes above.
     */
    public static final String LABEL_TFTP_ENROLL_URL_NOTE = "{0} adds the file extension .ca for a CA certificate, .req for a CSR and .crt for an SSL certificate."; 
    public static final String TITLE_CA_CERT_AUTH = "CA Authentication";
    /**
     * {0} sits on its own line between two newlines, so the fingerprint shows apart from the
     * question.
     */
    public static final String MD5_FINGERPRINT_PROMPT = "CA certificate MD5 fingerprint is\n{0}\nDo you want to accept this Certificate?";
    public static final String LABEL_MD5_FINGERPRINT = "MD5 Fingerprint:";
    public static final String LABEL_SHA1_FINGERPRINT = "SHA1 Fingerprint:";
    public static final String CONFIG_WIZ_ERR_NO_CA_CERT = "Specify the CA certificates in the certificate chain.";
    /**
     * "Step 3 of 3" for the configuration wizard's CA chain page.
     */
    public static final String CONFIG_WIZ_CA_CHAIN_PAGE_TITLE ="Step 3 of 3: Specify CA Certificates";
    public static final String CONFIG_WIZ_CA_CHAIN_PAGE_DESCR = "Specify the CA certificates in the certificate chain." +
            " You must specify all CA certificates in the chain from root CA.";
    public static final String STEP_TITLE_SSL_CERT = "Specify SSL Certificate";
    public static final String TITLE_BROWSE_CERT = "Browse Certificate";
    /**
     * Two joined literals; the second begins with a space.
     */
    public static final String DESCR_SPECIFY_SSL_CERT = "Specify the SSL certificate in privacy enhanced mail (PEM) format." +
            " You can specify the certificate file from this client machine or copy and paste it.";
    public static final String LABEL_NO_CERT = "No Certificate";
    /**
     * Points the user to the Configuration tab and Operations button, so relabeling those means
     * editing this text.
     */
    public static final String EXPIRY_NOTE= "To regenerate CSR or import the renewed SSL certificate, select the Configuration tab, click Operations button and select the corresponding option.";
    /**
     * A yes/no question rather than an error.
     */
    public static final String PROMPT_NO_CHALLENGE_PASSWORD ="You have not specified a challenge password. You cannot generate certificate request without a challenge password. Do you want to continue?";
   
    /**
     * Not yet valid, expired and invalid in the same 1-2-3 order as the other certificate groups.
     */
    public static final String TP_CP_ENROLL_ERR_MSG1 = "The certificate of the CA you have chosen is not valid yet.";
    public static final String TP_CP_ENROLL_ERR_MSG2 = "The certificate of the CA you have chosen has expired.";
    public static final String TP_CP_ENROLL_ERR_MSG3 = "The certificate of the CA you have chosen is invalid.";
/**** Key Pair Export Wizard */
    
    public static final String KEY_EXPORT_WIZ_TITLE = "Welcome to Key Pair Export Wizard";
    /**
     * {0} names the device; the title above has no slot.
     */
    public static final String KEY_EXPORT_WIZ_DESCR = "This wizard allows you to export an RSA key pair from {0} in privacy enhanced mail (PEM) format. The wizard will guide you through the steps based on the destination of the keys.";
    public static final String KEY_EXPORT_WIZ_STEPS = "Exporting a key pair involves the following steps:";
    /**
     * Two steps, matching the "of 2" counts in the step titles below.
     */
    public static final String KEY_EXPORT_WIZ_STEP_1 = "Step 1: Specify key pair destination.";
    public static final String KEY_EXPORT_WIZ_STEP_2 = "Step 2: Specify destination files and encryption parameters.";
    public static final String KEY_EXPORT_WIZ_STEP_1_LABEL_KEY_NAME = "Key Pair Name";
    
    /**
     * Destination labels equal to the other Local Hard Disk, Copy and Paste and Remote System
     * sets.
     */
    public static final String KEY_EXPORT_WIZ_STEP_1_DEST_RFS="Remote System";
    public static final String  KEY_EXPORT_WIZ_STEP_1_DEST_CP = "Copy and Paste";
    public static final String KEY_EXPORT_WIZ_STEP_1_DEST_LFS = "Local Hard Disk" ;
    /**
     * Group label fixing the format to PEM.
     */
    public static final String KEY_EXPORT_WIZ_STEP_1_GROUP_LABEL = "Format: PEM";
    public static final String KEY_EXPORT_WIZ_STEP_1_LABEL_SELECT_DEST = "Select a destination for the key pair.";
    public static final String KEY_EXPORT_WIZ_STEP_1_DESCR = "Select a destination for the public and private key pair.";
    public static final String KEY_EXPORT_WIZ_STEP_1_PEM_LFS_DESCR = "Select this option to export the keys to this client workstation.";
    public static final String KEY_EXPORT_WIZ_STEP_1_PEM_CP_DESCR = "Select this option to export the keys using copy-and-paste method.";
    public static final String KEY_EXPORT_WIZ_STEP_1_PEM_RFS_DESCR = "Select this option to export the keys to a remote system using TFTP, FTP, SCP, or RCP.";
    /**
     * Step titles here are HTML bold; KEYPAIR_IMPORT_WIZ_STEP_1_TITLE and STEP_2_LFS_TITLE further
     * down are plain text.
     */
    public static final String  KEY_EXPORT_WIZ_STEP_1_TITLE = "<html><b>Step 1 of 2: Specify Key Pair Destination</b></html>";
    public static final String KEY_EXPORT_WIZ_STEP_2_TITLE = "<html><b>Step 2 of 2: Specify Destination Files and Encryption Parameters</b></html>";
    
    public static final String KEY_EXPORT_WIZ_STEP_2_DESCR = "Specify the destination files for the public and private key pair on this client workstation, and encryption parameters to protect the private key.";
    /**
     * Copy-and-paste variant of step 2 asks only for encryption parameters, since no destination
     * file is needed.
     */
    public static final String KEY_EXPORT_WIZ_CP_TITLE = "<html><b>Step 2 of 2: Specify Encryption Parameters</b></html>";
    public static final String KEY_EXPORT_WIZ_CP_DESCR = "Select an encryption algorithm and specify a passphrase to protect the private key.";
    /**
     * States that the keys are shown on screen when the wizard completes.
     */
    public static final String KEY_EXPORT_WIZ_CP_NOTE = "Public and private key pair will be displayed in PEM format on successful completion of the wizard.";
    /**
     * Same text as KEY_EXPORT_WIZ_STEP_2_TITLE.
     */
    public static final String KEY_EXPORT_WIZ_RFS_TITLE ="<html><b>Step 2 of 2: Specify Destination Files and Encryption Parameters</b></html>";
    public static final String KEY_EXPORT_WIZ_RFS_DESCR = "Specify the destination files for the public and private key on a remote system, and encryption parameters to protect the private key.";
    
    /**
     * Notes for the copy-and-paste key pair page.
     */
    public static final String LABEL_KEYPAIR_CP_NOTE1 = "Copy and save the public and private keys.";    
    public static final String LABEL_KEYPAIR_CP_NOTE2 = "You can also specify a Certificate in PEM format for public key.";
    public static final String KEYPAIR_IMPORT_WIZ_TITLE = "Welcome to Key Pair Import Wizard";
    /**
     * {0} names the device.
     */
    public static final String KEYPAIR_IMPORT_WIZ_DESCR = "This wizard allows you to import a RSA key pair to {0} in privacy enhanced mail (PEM) format. The wizard will guide you through the steps based on the source of the keys.";
    public static final String KEYPAIR_IMPORT_WIZ_STEP_1 = "Step 1: Specify key pair name and source";
    public static final String KEYPAIR_IMPORT_WIZ_STEP_2 = "Step 2: Specify public and private keys";
    /**
     * Plain-text step title, unlike the HTML STEP_2_RFS_TITLE.
     */
    public static final String KEYPAIR_IMPORT_WIZ_STEP_1_TITLE = "Step 1 of 2: Specify Key Pair Name and Source";
    public static final String KEYPAIR_IMPORT_WIZ_STEP_1_DESCR = "Specify the key pair name and select the source of the RSA key pair.";
    public static final String KEYPAIR_IMPORT_WIZ_STEP_1_PEM_LFS_DESCR = "Select this option to import a key pair from this client workstation.";
    public static final String KEYPAIR_IMPORT_WIZ_STEP_1_PEM_CP_DESCR = "Select this option to import a key pair using copy-and-paste method.";
    public static final String KEYPAIR_IMPORT_WIZ_STEP_1_PEM_RFS_DESCR = "Select this option to import a key pair from a remote system using TFTP, FTP, RCP or SCP.";
    public static final String KEYPAIR_IMPORT_WIZ_STEP_2_LFS_TITLE = "Step 2 of 2: Select Public and Private Keys";
    public static final String KEYPAIR_IMPORT_WIZ_STEP_2_LFS_DESCR = "Specify the location of the public and private key PEM files on this client workstation, and the passphrase used to protect the private key.";
    /**
     * HTML bold title; the LFS variant above is plain text.
     */
    public static final String KEYPAIR_IMPORT_WIZ_STEP_2_RFS_TITLE = "<html><b>Step 2 of 2: Specify Public and Private Keys</b></html>";
    public static final String KEYPAIR_IMPORT_WIZ_STEP_2_RFS_DESCR = "Specify the public and private key files to import from the remote system, and the passphrase used to protect the private key";
    /**
     * Same leading-asterisk note as KEYPAIR_EXPORT_RFS_NOTE1.
     */
    public static final String KEYPAIR_IMPORT_WIZ_STEP_2_RFS_NOTE1 = "*Specify the file path (for example, /keys/pubkey.pem).";
    public static final String KEYPAIR_IMPORT_WIZ_STEP_2_RFS_NOTE2 = "You can specify a certificate in PEM format for the public key.";
    /**
     * A plain int compile-time constant like WIZARD_DESCR_WIDTH; nothing in this class fixes its
     * unit.
     */
    public static final int RADIO_BTN_INSET_LEFT = 20;
}
