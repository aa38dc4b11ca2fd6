/*
 * Records one answer to a license agreement prompt and carries the fixed agreement text that every
 * instance returns. The answer has three parts: whether the agreement was accepted, whether the
 * prompt should be suppressed from now on, and a timestamp. A caller either fills the record in
 * one step through a constructor, or builds a default record and changes it through the two
 * setters. The timestamp is refreshed whenever the accepted flag is written, except in the
 * constructor that takes a time, so it marks the last write of that flag rather than a positive
 * acceptance. Instances can go through Java serialization, while the static agreement text stays
 * with the class.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Date;

/**
 * A mutable holder with no behaviour beyond getting and setting; its three instance fields make up
 * its serialized form. No serialVersionUID is declared, so Java computes one from the class
 * structure. Adding, removing or retyping members therefore changes that value, and streams
 * written before such a change will fail to deserialize. The class defines no equals or hashCode,
 * so two records with identical fields still compare as different objects.
 */
public class EulaInfo implements Serializable
{

    /**
     * Full license agreement text, including a supplement for trial use, held as one constant
     * built from concatenated literals; because every part is a compile-time constant, the
     * compiler folds them into a single string. Each literal ends in a newline, so the line breaks
     * are fixed here, and a plain-text display shows the text wrapped exactly as written. Being
     * static, it is shared by all instances and is not written when an instance is serialized; a
     * reader gets whatever text its own copy of the class holds.
     */
    private static final String eula_agreement_statement = 
        " End User License Agreement\n" +
        "IMPORTANT: PLEASE READ THIS END USER LICENSE AGREEMENT \n" +
        "CAREFULLY. DOWNLOADING, INSTALLING OR USING CISCO OR CISCO-\n" +
        "SUPPLIED SOFTWARE CONSTITUTES ACCEPTANCE OF THIS \n" +
        "AGREEMENT. \n" +
        " \n" + 
        "CISCO IS WILLING TO LICENSE THE SOFTWARE TO YOU ONLY UPON \n" +
        "THE CONDITION THAT YOU ACCEPT ALL OF THE TERMS CONTAINED IN \n" +
        "THIS LICENSE AGREEMENT.  BY DOWNLOADING OR INSTALLING THE \n" +
        "SOFTWARE, OR USING THE EQUIPMENT THAT CONTAINS THIS \n" +
        "SOFTWARE, YOU ARE BINDING YOURSELF AND THE BUSINESS ENTITY \n" +
        "THAT YOU REPRESENT (COLLECTIVELY, \"CUSTOMER\") TO THIS \n" +
        "AGREEMENT.  IF YOU DO NOT AGREE TO ALL OF THE TERMS OF THIS \n" +
        "AGREEMENT, THEN CISCO IS UNWILLING TO LICENSE THE SOFTWARE \n" +
        "TO YOU AND (A) DO NOT DOWNLOAD, INSTALL OR USE THE SOFTWARE, \n" +
        "AND (B) YOU MAY RETURN THE SOFTWARE FOR A FULL REFUND, OR, IF \n" +
        "THE SOFTWARE IS SUPPLIED AS PART OF ANOTHER PRODUCT, YOU \n" +
        "MAY RETURN THE ENTIRE PRODUCT FOR A FULL REFUND.  YOUR RIGHT \n" +
        "TO RETURN AND REFUND EXPIRES 30 DAYS AFTER PURCHASE FROM \n" +
        "CISCO OR AN AUTHORIZED CISCO RESELLER, AND APPLIES ONLY IF \n" +
        "YOU ARE THE ORIGINAL END USER PURCHASER. \n" +
        " \n" +
        "The following terms of this End User License Agreement (\"Agreement\") \n" +
        "govern Customer's access and use of the Software, except to the extent  (a) \n" +
        "there is a separate signed agreement between Customer and Cisco \n" +
        "governing Customer's use of the Software or (b) the Software includes a \n" +
        "separate \"click-accept\" license agreement as part of the installation and/or \n" +
        "download process. To the extent of a conflict between the provisions of the \n" +
        "foregoing documents, the order of precedence shall be (1) the signed \n" +
        "agreement, (2) the click-accept agreement, and (3) this End User License \n" +
        "Agreement.\n" +
        " \n" +
        "License.  Conditioned upon compliance with the terms and conditions of this \n" +
        "Agreement, Cisco Systems, Inc. or its subsidiary licensing the Software instead \n" +
        "of Cisco Systems, Inc. (\"Cisco\"), grants to Customer a nonexclusive and \n" +
        "nontransferable license to use for Customer's internal business purposes the \n" +
        "Software and the Documentation for which Customer has paid the required \n" +
        "license fees. \"Documentation\" means written information (whether contained in \n" +
        "user or technical manuals, training materials, specifications or otherwise) \n" +
        "specifically pertaining to the Software and made available by Cisco with the \n" +
        "Software in any manner (including on CD-Rom, or on-line).\n" +
        " \n" +
        "Customer's license to use the Software shall be limited to, and Customer shall \n" +
        "not use the Software in excess of, a single hardware chassis or card or such \n" +
        "number and types of agent(s), concurrent users, sessions, IP addresses, port(s), \n" +
        "seat(s), server(s), site(s), features and feature sets as are set forth in the \n" +
        "applicable Purchase Order which has been accepted by Cisco and for which \n" +
        "Customer has paid to Cisco the required license fee.\n" +
        " \n" +
        "Unless otherwise expressly provided in the Documentation, Customer shall use \n" +
        "the Software solely as embedded in, for execution on, or (where the applicable \n" +
        "documentation permits installation on non-Cisco equipment) for communication \n" +
        "with Cisco equipment owned or leased by Customer and used for Customer's \n" +
        "internal business purposes.  NOTE:  For evaluation or beta copies for which \n" +
        "Cisco does not charge a license fee, the above requirement to pay license fees \n" +
        "does not apply.\n" +
        " \n" +
        "General Limitations.  This is a license, not a transfer of title, to the Software and \n" +
        "Documentation, and Cisco retains ownership of all copies of the Software and \n" +
        "Documentation.  Customer acknowledges that the Software and Documentation \n" +
        "contain trade secrets of Cisco, its suppliers or licensors, including but not limited \n" +
        "to the specific internal design and structure of individual programs and \n" +
        "associated interface information.  Accordingly, except as otherwise expressly \n" +
        "provided under this Agreement, Customer shall have no right, and Customer \n" +
        "specifically agrees not to: \n" +
        " \n" +
        "(i)       transfer, assign or sublicense its license rights to any other person or entity, \n" +
        "or use the Software on unauthorized or secondhand Cisco equipment, and \n" +
        "Customer acknowledges that any attempted transfer, assignment, \n" +
        "sublicense or use shall be void; \n" +
        "           \n" +
        "(ii)       make error corrections to or otherwise modify or adapt the Software or \n" +
        "create derivative works based upon the Software, or  permit third parties to \n" +
        "do the same;\n" +
        " \n" +
        "(iii)      reverse engineer or decompile, decrypt, disassemble or otherwise reduce \n" +
        "the Software to human-readable form, except to the extent otherwise \n" +
        "expressly permitted under applicable law notwithstanding this restriction; \n" +
        "  \n" +
        "(iv)      use or permit the Software to be used to perform services for third parties, \n" +
        "whether on a service bureau or time sharing basis or otherwise, without the \n" +
        "express written authorization of Cisco; or\n" +
        " \n" +
        "(v)      disclose, provide, or otherwise make available trade secrets contained \n" +
        "within the Software and Documentation in any form to any third party \n" +
        "without the prior written consent of Cisco. Customer shall implement \n" +
        "reasonable security measures to protect such trade secrets.\n" +
        " \n" +
        "To the extent required by law, and at Customer's written request, Cisco shall \n" +
        "provide Customer with the interface information needed to achieve \n" +
        "interoperability between the Software and another independently created \n" +
        "program, on payment of Cisco's applicable fee, if any.  Customer shall observe \n" +
        "strict obligations of confidentiality with respect to such information and shall use \n" +
        "such information in compliance with any applicable terms and conditions upon \n" +
        "which Cisco makes such information available.\n" +
        " \n" +
        "Software, Upgrades and Additional Copies.  For purposes of this Agreement, \n" +
        "\"Software\" shall include (and the terms and conditions of this Agreement shall \n" +
        "apply to) computer programs, including firmware, as provided to Customer by \n" +
        "Cisco or an authorized Cisco reseller, and any upgrades, updates, bug fixes or \n" +
        "modified versions thereto (collectively, \"Upgrades\") or backup copies of the \n" +
        "Software licensed or provided to Customer by Cisco or an authorized Cisco \n" +
        "reseller.  NOTWITHSTANDING ANY OTHER PROVISION OF THIS \n" +
        "AGREEMENT:  (1) CUSTOMER HAS NO LICENSE OR RIGHT TO USE ANY \n" +
        "ADDITIONAL COPIES OR UPGRADES UNLESS CUSTOMER, AT THE TIME \n" +
        "OF ACQUIRING SUCH COPY OR UPGRADE, ALREADY HOLDS A VALID \n" +
        "LICENSE TO THE ORIGINAL SOFTWARE AND HAS PAID THE APPLICABLE \n" +
        "FEE FOR THE UPGRADE OR ADDITIONAL COPIES; (2) USE OF UPGRADES \n" +
        "IS LIMITED TO CISCO EQUIPMENT FOR WHICH CUSTOMER IS THE \n" +
        "ORIGINAL END USER PURCHASER OR LESSEE OR WHO OTHERWISE \n" +
        "HOLDS A VALID LICENSE TO USE THE SOFTWARE WHICH IS BEING \n" +
        "UPGRADED; AND (3) THE MAKING AND USE OF ADDITIONAL COPIES IS \n" +
        "LIMITED TO NECESSARY BACKUP PURPOSES ONLY. \n" +
        " \n" +
        "Proprietary Notices.  Customer agrees to maintain and reproduce all copyright \n" +
        "and other proprietary notices on all copies, in any form, of the Software in the \n" +
        "same form and manner that such copyright and other proprietary notices are \n" +
        "included on the Software.  Except as expressly authorized in this Agreement, \n" +
        "Customer shall not make any copies or duplicates of any Software without the \n" +
        "prior written permission of Cisco.  \n" +
        " \n" +
        "Term and Termination.  This Agreement and the license granted herein shall \n" +
        "remain effective until terminated. Customer may terminate this Agreement and \n" +
        "the license at any time by destroying all copies of Software and any \n" +
        "Documentation.  Customer's rights under this Agreement will terminate \n" +
        "immediately without notice from Cisco if Customer fails to comply with any \n" +
        "provision of this Agreement.  Upon termination, Customer shall destroy all copies \n" +
        "of Software and Documentation in its possession or control.  All confidentiality \n" +
        "obligations of Customer and all limitations of liability and disclaimers and \n" +
        "restrictions of warranty shall survive termination of this Agreement.  In addition, \n" +
        "the provisions of the sections titled \"U.S. Government End User Purchasers\" and \n" +
        "\"General Terms Applicable to the Limited Warranty Statement and End User \n" +
        "License\" shall survive termination of this Agreement.\n" +
        " \n" +
        "Customer Records.  Customer grants to Cisco and its independent accountants \n" +
        "the right to examine Customer's books, records and accounts during Customer's \n" +
        "normal business hours to verify compliance with this Agreement.  In the event \n" +
        "such audit discloses non-compliance with this Agreement, Customer shall \n" +
        "promptly pay to Cisco the appropriate license fees, plus the reasonable cost of \n" +
        "conducting the audit.   \n" +
        " \n" +
        "Export.  Software and Documentation, including technical data, may be subject \n" +
        "to U.S. export control laws, including the U.S. Export Administration Act and its \n" +
        "associated regulations, and may be subject to export or import regulations in \n" +
        "other countries. Customer agrees to comply strictly with all such regulations and \n" +
        "acknowledges that it has the responsibility to obtain licenses to export, re-export, \n" +
        "or import Software and Documentation.\n" +
        " \n" +
        "U.S. Government End User Purchasers.  The Software and Documentation qualify as \n" +
        "\"commercial items,\" as that term is defined at Federal Acquisition Regulation (\"FAR\") \n" +
        "(48 C.F.R.) 2.101, consisting of \"commercial computer software\" and \"commercial \n" +
        "computer software documentation\" as such terms are used in FAR 12.212.  Consistent \n" +
        "with FAR 12.212 and DoD FAR Supp. 227.7202-1 through 227.7202-4, and \n" +
        "notwithstanding any other FAR or other contractual clause to the contrary in any \n" +
        "agreement into which this End User License Agreement may be incorporated, Customer \n" +
        "may provide to Government end user or, if this Agreement is direct, Government end \n" +
        "user will acquire, the Software and Documentation with only those rights set forth in this \n" +
        "End User License Agreement. Use of either the Software or Documentation or both \n" +
        "constitutes agreement by the Government that the Software and Documentation are \n" +
        "\"commercial computer software\" and \"commercial computer software documentation,\" \n" +
        "and constitutes acceptance of the rights and restrictions herein.\n" +
        "Limited Warranty\n" +
        "Subject to the limitations and conditions set forth herein, Cisco warrants that \n" +
        "commencing from the date of shipment to Customer (but in case of resale by an \n" +
        "authorized Cisco reseller, commencing not more than ninety (90) days after \n" +
        "original shipment by Cisco), and continuing for a period of the longer of (a) ninety \n" +
        "(90) days or (b) the warranty period (if any) expressly set forth as applicable \n" +
        "specifically to software in the warranty card accompanying the product of which \n" +
        "the Software is a part (the \"Product\") (if any): (a) the media on which the \n" +
        "Software is furnished will be free of defects in materials and workmanship under \n" +
        "normal use; and (b) the Software substantially conforms to the \n" +
        "Documentation.   The date of shipment of a Product by Cisco is set forth on the \n" +
        "packaging material in which the Product is shipped.   Except for the foregoing, \n" +
        "the Software is provided AS IS. This limited warranty extends only to the \n" +
        "Customer who is the original licensee. Customer's sole and exclusive remedy \n" +
        "and the entire liability of Cisco and its suppliers and licensors under this limited \n" +
        "warranty will be (i) replacement of defective media and/or (ii) at Cisco's option, \n" +
        "repair, replacement, or refund of the purchase price of the Software, in both \n" +
        "cases subject to the condition that any error or defect constituting a breach of this \n" +
        "limited warranty is reported to Cisco or the party supplying the Software to \n" +
        "Customer, if different than Cisco, within the warranty period. Cisco or the party \n" +
        "supplying the Software to Customer may, at its option, require return of the \n" +
        "Software as a condition to the remedy.  In no event does Cisco warrant that the \n" +
        "Software is error free or that Customer will be able to operate the Software \n" +
        "without problems or interruptions.   In addition, due to the continual development \n" +
        "of new techniques for intruding upon and attacking networks, Cisco does not \n" +
        "warrant that the Software or any equipment, system or network on which the \n" +
        "Software is used will be free of vulnerability to intrusion or attack.\n" +
        "Restrictions. This warranty does not apply if the Software, Product or any other \n" +
        "equipment upon which the Software is authorized to be used (a) has been \n" +
        "altered, except by Cisco or its authorized representative, (b) has not been \n" +
        "installed, operated, repaired, or maintained in accordance with instructions \n" +
        "supplied by Cisco, (c) has been subjected to abnormal physical or electrical \n" +
        "stress, misuse, negligence, or accident; or (d) is licensed, for beta, evaluation, \n" +
        "testing or demonstration purposes for which Cisco does not charge a purchase \n" +
        "price or license fee.\n" +
        "DISCLAIMER OF WARRANTY.  EXCEPT AS SPECIFIED IN THIS WARRANTY, \n" +
        "ALL EXPRESS OR IMPLIED CONDITIONS, REPRESENTATIONS, AND \n" +
        "WARRANTIES INCLUDING, WITHOUT LIMITATION, ANY IMPLIED \n" +
        "WARRANTY OR CONDITION OF MERCHANTABILITY, FITNESS FOR A \n" +
        "PARTICULAR PURPOSE, NON-INFRINGEMENT, SATISFACTORY QUALITY, \n" +
        "NON-INTERFERENCE, ACCURACY OF INFORMATIONAL CONTENT, OR \n" +
        "ARISING FROM A COURSE OF DEALING, LAW, USAGE, OR TRADE \n" +
        "PRACTICE, ARE HEREBY EXCLUDED TO THE EXTENT ALLOWED BY \n" +
        "APPLICABLE LAW AND ARE EXPRESSLY DISCLAIMED BY CISCO, ITS \n" +
        "SUPPLIERS AND LICENSORS.  TO THE EXTENT AN IMPLIED WARRANTY \n" +
        "CANNOT BE EXCLUDED, SUCH WARRANTY IS LIMITED IN DURATION TO \n" +
        "THE EXPRESS WARRANTY PERIOD.  BECAUSE SOME STATES OR \n" +
        "JURISDICTIONS DO NOT ALLOW LIMITATIONS ON HOW LONG AN IMPLIED \n" +
        "WARRANTY LASTS, THE ABOVE LIMITATION MAY NOT APPLY. THIS \n" +
        "WARRANTY GIVES CUSTOMER SPECIFIC LEGAL RIGHTS, AND \n" +
        "CUSTOMER MAY ALSO HAVE OTHER RIGHTS WHICH VARY FROM \n" +
        "JURISDICTION TO JURISDICTION.  This disclaimer and exclusion shall apply \n" +
        "even if the express warranty set forth above fails of its essential purpose.  \n" +
        "General Terms Applicable to the Limited Warranty Statement and End User \n" +
        "License Agreement \n" +
        " \n" +
        "Disclaimer of Liabilities. REGARDLESS WHETHER ANY REMEDY SET \n" +
        "FORTH HEREIN FAILS OF ITS ESSENTIAL PURPOSE OR OTHERWISE, IN \n" +
        "NO EVENT WILL CISCO OR ITS SUPPLIERS BE LIABLE FOR ANY LOST \n" +
        "REVENUE, PROFIT, OR LOST OR DAMAGED DATA, BUSINESS \n" +
        "INTERRUPTION, LOSS OF CAPITAL, OR FOR SPECIAL, INDIRECT, \n" +
        "CONSEQUENTIAL, INCIDENTAL, OR PUNITIVE DAMAGES HOWEVER \n" +
        "CAUSED AND REGARDLESS OF THE THEORY OF LIABILITY OR WHETHER \n" +
        "ARISING OUT OF THE USE OF OR INABILITY TO USE SOFTWARE OR \n" +
        "OTHERWISE AND EVEN IF CISCO OR ITS SUPPLIERS OR LICENSORS \n" +
        "HAVE BEEN ADVISED OF THE POSSIBILITY OF SUCH DAMAGES.  In no \n" +
        "event shall Cisco's or its suppliers' or licensors' liability to Customer, whether in \n" +
        "contract, tort (including negligence), breach of warranty, or otherwise, exceed the \n" +
        "price paid by Customer for the Software that gave rise to the claim or if the \n" +
        "Software is part of another Product, the price paid for such other \n" +
        "Product.  BECAUSE SOME STATES OR JURISDICTIONS DO NOT ALLOW \n" +
        "LIMITATION OR EXCLUSION OF CONSEQUENTIAL OR INCIDENTAL \n" +
        "DAMAGES, THE ABOVE LIMITATION MAY NOT APPLY TO YOU.  \n" +
        "Customer agrees that the limitations of liability and disclaimers set forth herein \n" +
        "will apply regardless of whether Customer has accepted the Software or any \n" +
        "other product or service delivered by Cisco.  Customer acknowledges and \n" +
        "agrees that Cisco has set its prices and entered into this Agreement in reliance \n" +
        "upon the disclaimers of warranty and the limitations of liability set forth herein, \n" +
        "that the same reflect an allocation of risk between the parties (including the risk \n" +
        "that a contract remedy may fail of its essential purpose and cause consequential \n" +
        "loss), and that the same form an essential basis of the bargain between the \n" +
        "parties.\n" +
        " \n" +
        "The validity, interpretation, and performance of this Warranty and End User \n" +
        "License shall be controlled by and construed under the laws of the State of \n" +
        "California, United States of America, as if performed wholly within the state and \n" +
        "without giving effect to the principles of conflict of laws, and the State and federal \n" +
        "courts of California shall have jurisdiction over any claim arising under this \n" +
        "Agreement. The parties specifically disclaim the UN Convention on Contracts for \n" +
        "the International Sale of Goods.  Notwithstanding the foregoing, either party may \n" +
        "seek interim injunctive relief in any court of appropriate jurisdiction with respect to \n" +
        "any alleged breach of such party's intellectual property or proprietary rights.If any \n" +
        "portion hereof is found to be void or unenforceable, the remaining provisions of \n" +
        "the Agreement shall remain in full force and effect. Except as expressly provided \n" +
        "herein, this Agreement constitutes the entire agreement between the parties with \n" +
        "respect to the license of the Software and Documentation and supersedes any \n" +
        "conflicting or additional terms contained in any purchase order or elsewhere, all \n" +
        "of which terms are excluded.  This Agreement has been written in the English \n" +
        "language, and the parties agree that the English version will govern.     \n" +
        " \n" +
        "Supplemental End User License Agreement for Trial Use of Software with \n" +
        "Cisco License Manager Software\n" +
        "IMPORTANT-READ CAREFULLY: This Supplemental License \n" +
        "Agreement  for Trial Use of Software with Cisco License Manager Software \n" +
        "(\"Supplement\")  contains additional limitations on the license to the \n" +
        "Software provided to Customer under the End User License Agreement \n" +
        "between Customer and Cisco. Capitalized terms used in this \n" +
        "S upplement  and not otherwise defined herein shall have the meanings \n" +
        "assigned to them in the End User License Agreement. To the extent that \n" +
        "there is a conflict among any of these terms and conditions applicable to \n" +
        "the Software, the terms and conditions in this Supplement shall take \n" +
        "precedence.  \n" +
        " \n" +
        "By installing, allowing to be installed, downloading, accessing or otherwise \n" +
        "using the Software or using the equipment that contains this Software, \n" +
        "Customer agrees to be bound by the terms of this  Supplement . If \n" +
        "Customer does not agree to the terms of this  Supplement , Customer may \n" +
        "not install, download, access or otherwise use the Software. Customer may \n" +
        "retain a third party (\"Contractor\") to install the Software for Customer, \n" +
        "provided that (i) Customer and Contractor agree that the provisioning of \n" +
        "installation services by Contractor to Customer creates an agency \n" +
        "relationship and (ii) Customer shall remain fully responsible and liable for \n" +
        "compliance by Customer and Contractor with the terms of the End User \n" +
        "License Agreement and this S u pplement .  When used below, the term \n" +
        "\"server\" refers to a central processor unit owned or leased by Customer or \n" +
        "otherwise embedded in equipment provided by Cisco.  \n" +
        " \n" +
        "      \n" +
        " \n" +
        "Section 1.  Customer  hereby agrees  that the terms of this S upplement    shall \n" +
        "govern use of all   Cisco Software provided to  Customer   solely \n" +
        "for   trial use  ( e.g. , a license of 30 or 60 days)  on  any devices in your \n" +
        "network that use the Software  in conjunction with the license of Cisco License \n" +
        "Manager , unless otherwise specifically agreed by  Customer  and Cisco.   In the \n" +
        "event of a conflict in terms between this S upplement   and the  terms of the  End \n" +
        "User License Agreement the terms of this S upplement  shall apply. \n" +
        " \n" +
        "Section 2.   DISCLAIMER OF WARRANTY.  ALL SOFTWARE LICENSED UNDER \n" +
        "THIS SUPPLEMENT IS PROVIDED \"AS IS\".  ALL EXPRESS OR IMPLIED \n" +
        "CONDITIONS, REPRESENTATIONS, AND WARRANTIES INCLUDING, \n" +
        "WITHOUT LIMITATION, ANY IMPLIED WARRANTY OR CONDITION OF \n" +
        "MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE, NON-\n" +
        "INFRINGEMENT, SATISFACTORY QUALITY, NON-INTERFERENCE, \n" +
        "ACCURACY OF INFORMATIONAL CONTENT, OR ARISING FROM A COURSE \n" +
        "OF DEALING, LAW, USAGE, OR TRADE PRACTICE, ARE HEREBY EXCLUDED \n" +
        "TO THE EXTENT ALLOWED BY APPLICABLE LAW AND ARE EXPRESSLY \n" +
        "DISCLAIMED BY CISCO, ITS SUPPLIERS AND LICENSORS.  TO THE EXTENT \n" +
        "AN IMPLIED WARRANTY CANNOT BE EXCLUDED, SUCH WARRANTY IS \n" +
        "LIMITED IN DURATION TO THE EXPRESS WARRANTY PERIOD.  BECAUSE \n" +
        "SOME STATES OR JURISDICTIONS DO NOT ALLOW LIMITATIONS ON HOW \n" +
        "LONG AN IMPLIED WARRANTY LASTS, THE ABOVE LIMITATION MAY NOT \n" +
        "APPLY. THIS WARRANTY GIVES CUSTOMER SPECIFIC LEGAL RIGHTS, AND \n" +
        "CUSTOMER MAY ALSO HAVE OTHER RIGHTS WHICH VARY FROM \n" +
        "JURISDICTION TO JURISDICTION.  This disclaimer and exclusion shall apply even if \n" +
        "the express warranty set forth above fails of its essential purpose.  \n" +
        " \n" +
        " \n" +
        "Section 3.   You hereby agree that  the trial  use of the Software provided for any \n" +
        "device in your network under this Supplement is terminable at will by \n" +
        "Cisco.    T he specific license term  for any Software licensed under this \n" +
        "Supplement  and any additional terms covering use of the Software on specific \n" +
        "devices  may be set forth separate documentation by Cisco.  The Software \n" +
        "provided under this Supplement may be shut down or terminated by Cisco after \n" +
        "expiration of the term of each specific license. Cisco reserves the right to \n" +
        "terminate or shut down any such Software electronically or by any other means \n" +
        "available. While alerts or such messages may be provided, it is your sole \n" +
        "responsibility to monitor your  usage of any Software to ensure that your systems \n" +
        "and networks are prepared for the shut down of the Software. You also hereby \n" +
        "agree that Cisco will not have any liability whatsoever for any damages, including, \n" +
        "but not limited to, direct, indirect, special, or consequential damages related to \n" +
        "any Software being shutdown or terminated. \n" +
        " \n" +
        " \n" +
        " \n" +
        " \n" +
        "By clicking the \"accept\" button  or typing \"yes\" Customer  indicates  that it has \n" +
        "read and agrees to be bound by all the terms provided herein including the terms \n" +
        "of the  End User License Agreement and the Supplement.\n" +
        "\n" +
        "\n" +
        "";
    
    /**
     * Moment the accepted flag was last written, as a java.util.Date holding milliseconds since
     * the epoch. It is set to the current time by the no-argument and two-argument constructors
     * and by setEulaAccepted. Only the three-argument constructor supplies a caller's value, which
     * may be null.
     */
    private Date m_eula_accepted_time;
    /**
     * Whether the agreement was accepted; starts false. Field initializers run before any
     * constructor body, so this default only matters for the no-argument constructor, because the
     * other two constructors overwrite it with their argument.
     */
    private boolean m_eula_accepted = false;
    /**
     * Whether the user asked not to be shown the agreement prompt again. It is independent of the
     * accepted flag: the code allows any combination, such as do-not-ask true with accepted false,
     * and writing it never touches the timestamp. It defaults to false in the same way as the
     * accepted flag.
     */
    private boolean  m_do_not_ask_me_again = false;

    /**
     * Default record: not accepted, prompt not suppressed, and time set to the construction
     * moment. It suits a caller that fills in the decision afterwards through the setters; a later
     * setEulaAccepted call replaces this time with its own.
     */
    public EulaInfo()
    {
        // new Date(System.currentTimeMillis()) captures the same instant as new Date(). After this
        // constructor the time is never null, so callers need a null check only for records built
        // with the three-argument constructor.
        m_eula_accepted_time = new Date( System.currentTimeMillis() );
    }
    
    /**
     * Rebuilds a record from values that already exist, for example values read back from storage.
     * Unlike the other constructors, it stamps no current time and keeps exactly the time given.
     * Nothing is validated: a null time, or a time paired with accepted false, is stored as
     * passed.
     */
    public EulaInfo( Date accept_time, boolean accepted, boolean do_not_ask )
    {
        // Stores the caller's Date reference itself. Later changes the caller makes to that Date
        // object show up in this record, and getEulaAcceptedTime returns that same object.
        m_eula_accepted_time = accept_time;
        m_eula_accepted = accepted;
        m_do_not_ask_me_again = do_not_ask;
    }

    /**
     * Records a decision made now: both flags come from the caller and the time is the
     * construction moment. Example: new EulaInfo(true, false) gives accepted true, do-not-ask
     * false and a time equal to when the constructor ran. That is the same state a default record
     * reaches after setEulaAccepted(true), apart from the exact instant.
     */
    public EulaInfo( boolean accepted, boolean do_not_ask )
    {
        // The time is taken whatever the accepted value is, so a record built with accepted false
        // still carries a current time, and that time does not mark an acceptance.
        m_eula_accepted_time = new Date( System.currentTimeMillis() );
        m_eula_accepted = accepted;
        m_do_not_ask_me_again = do_not_ask;
    }
    
    /**
     * Returns the stored flag without deriving anything. A record from the default constructor
     * reports false until setEulaAccepted(true) is called.
     */
    public boolean getEulaAccepted()
    {
        return m_eula_accepted;
    }

    /**
     * Returns the suppress-prompt flag as last written by a constructor or by setDoNotAskAgain;
     * the accepted flag has no effect on it.
     */
    public boolean  getDoNotAskAgain()
    {
        return m_do_not_ask_me_again;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that calls setTime on the
     * result changes the time held here. It returns null only when the three-argument constructor
     * was given null. Read it together with getEulaAccepted, because the time alone does not say
     * whether the last write accepted or declined.
     */
    public Date getEulaAcceptedTime()
    {
        return m_eula_accepted_time;
    }
    
    /**
     * An instance method over a static constant: every instance returns the same String object
     * whatever its flags hold. The text is the same on every call and for every record, so a
     * caller can fetch it once and reuse it.
     */
    public String getEULAStatement()
    {
        return eula_agreement_statement;
    }
    
    /**
     * Overwrites the accepted flag and restamps the time on every call, whether the new value is
     * true, false or unchanged. Example: if a record accepted at one moment is passed
     * setEulaAccepted(true) again a minute later, it now reports the later time. The do-not-ask
     * flag is left as it was.
     */
    public void setEulaAccepted( boolean accepted )
    {
        // A new Date replaces the old reference instead of changing the old object. A Date
        // returned earlier by getEulaAcceptedTime therefore keeps the earlier time and is no
        // longer connected to this record.
        m_eula_accepted_time = new Date( System.currentTimeMillis() );
        // Any boolean is accepted, so setEulaAccepted(false) withdraws an earlier acceptance. The
        // record keeps no history, only the latest value and the moment it was written.
        m_eula_accepted = accepted;
    }

    /**
     * Changes only the suppress-prompt flag. Unlike setEulaAccepted, it leaves the time alone, so
     * switching this flag never makes the record look more recent and never suggests a fresh
     * acceptance.
     */
    public void setDoNotAskAgain( boolean do_not_ask )
    {
        m_do_not_ask_me_again = do_not_ask;
    }
}
