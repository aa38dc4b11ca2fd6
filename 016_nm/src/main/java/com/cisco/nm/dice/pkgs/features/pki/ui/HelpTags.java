/*
 * Holds only public static final String constants: fixed keys grouped by wizard, tab, selector and
 * dialog. Several keys share one value, so a lookup by either name yields the same string. Because
 * each value is a compile-time constant, Java copies it into every class that reads it, so
 * changing a value takes effect there only after those classes are recompiled.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui;

/**
 * Has no methods or instance state; callers read the constants statically, and the implicit public
 * constructor makes instances that carry nothing.
 */
public class HelpTags {

	// Overall Landing Page
	public static final String HOME_PAGE = "home_page";

	// Trstpt Create Wizard
	public static final String TRSTPT_WZD = "trspt_wzd";
	public static final String TRSTPT_CFG_WEL = "trstpts_cfg_wzd";
	public static final String TRSTPT_CFG_KP = "trstpt_rsakey_wzd";
	public static final String TRSTPT_CFG_CERT_INFO = "prxy_cert_atrib_wzd";
	public static final String TRSTPT_CFG_ENR_INFO = "enrol_param_wzd";
	public static final String TRSTPT_CFG_CA_ENR_INFO = "ca_cert_wzd";
	public static final String TRSTPT_CFG_OPERATIONS = "trstpt_setup_task_wzd";
	/**
	 * Same value as TRSTPT_CFG_CA_ENR_INFO, so both names give one key; changing either value
	 * alone makes them give two different keys.
	 */
	public static final String TRSTPT_CFG_CP_CACERT = "ca_cert_wzd";
	public static final String TRSTPT_CFG_SUMMARY = "trstpt_sum_wzd";
	public static final String TRSTPT_CFG_STATUS = "trstpt_wiz_cfg_status";
	/**
	 * "ca_cert_pem" is also the value of TRSTPT_IMP_CP and TRSTPT_IMP_CP_CA_CERT, so these three
	 * names give one key.
	 */
	public static final String TRSTPT_CP_CACERT = "ca_cert_pem";

	// Trustpoint Import Wizard
	public static final String TRSTPT_IMP_WEL = "trstpts_imp_wzd";
	public static final String TRSTPT_IMP = "cert_src_fmt_wzd";
	public static final String TRSTPT_IMP_LFS = "cert_key_fls_pem_wzd";
	public static final String TRSTPT_IMP_RFS = "cert_key_fls_pem_rs_wzd";
	/**
	 * Equal to TRSTPT_CP_CACERT; the import and create wizards share this key.
	 */
	public static final String TRSTPT_IMP_CP = "ca_cert_pem";
	public static final String TRSTPT_IMP_SUMMARY = "import_cert_sum_wzd";
	public static final String TRSTPT_IMP_STATUS = "import_wzd_certif_status";
	public static final String TRSTPT_IMP_LFS_CHAIN =
		"cert_imprt_wzd_chain_spes_cert_pvtkey";
	public static final String TRSTPT_IMP_CP_CHAIN =
		"cert_imprt_wzd_chain_spes_cert_cacertif";
	public static final String TRSTPT_IMP_CP_CA_CERT = "ca_cert_pem";
	/**
	 * Only the suffix sets this value apart from TRSTPT_IMP_CP_CA_CERT, so it is a separate key,
	 * as is TRSTPT_IMP_CP_PRV_KEY below.
	 */
	public static final String TRSTPT_IMP_CP_SSL_CERT = "ca_cert_pem_sslcert";
	public static final String TRSTPT_IMP_CP_PRV_KEY = "ca_cert_pem_pvtkey";

	// Trustpoint Export Wizard
	public static final String TRSTPT_EXP_WEL = "trstpts_exp_wzd";
	public static final String TRSTPT_EXP = "cert_exp_fmt_dest_wzd";
	public static final String TRSTPT_EXP_LFS = "cert_expt_keypr_files_pem_lhd_wzd";
	public static final String TRSTPT_EXP_RFS = "cert_expt_keypr_files_pem_rfs_wzd";
	public static final String TRSTPT_EXP_SUMMARY = "trstpts_exp_sum_wzd";
	/**
	 * Same value as BULK_EXPORT_STATUS_DLG, so the trustpoint export status and the bulk export
	 * status give one key.
	 */
	public static final String TRSTPT_EXP_STATUS = "export_wzd_certif_status";

	// Policies
	public static final String SSL_POLICY_SELECTOR = "ssl_policy_selector";
	public static final String TCP_POLICY_SELECTOR = "tcp_policy_selector";
	public static final String URL_REWRITE_POLICY_SELECTOR = "url_policy_selector";
	public static final String HTTP_POLICY_SELECTOR = "http_policy_selector";

	//Trstpt Tab
	public static final String TRSTPT_DETAILS = "trstpts_details";
	/**
	 * The value here and the one for TRSTPT_EDIT differ, so the two names give two separate keys
	 * and cannot stand in for each other.
	 */
	public static final String TP_CONFIG_DETAILS = "trstpts_edt_wzd";
	public static final String TRSTPT_VIEW	= "view_trstpt";
	public static final String TRSTPT_EDIT	= "trstpts_edit_wzd";
	public static final String TRSTPT_OPER_AUTH =
		"trstpt_oper_authenticate";
	public static final String TRSTPT_OPER_ENROLL = "trstpt_oper_enroll";
	public static final String TRSTPT_OPER_AUTH_AND_ENROLL =
		"trstpt_oper_authen_enroll";
	public static final String TRSTPT_OPER_RENEW = "trstpt_oper_renew";
	public static final String TRSTPT_OPER_IMPORT =
		"trstpt_oper_imprt_prxy_cert";

	public static final String TRSTPT_PASS_DLG = "trstpts_challenge_passwd";
	public static final String CSR_DLG = "trstpt_csr";


	//Keypair Tab
	public static final String KP_DETAILS = "keypair_details";
	public static final String KEYPAIR_ADD = "key_pair_add";
	/**
	 * Duplicates KP_DETAILS, so either name gives the keypair details key.
	 */
	public static final String KEYPAIRS = "keypair_details";
	public static final String KP_IMPORT_WIZ_WELCOME = "keypr_imprt_wzd";
	public static final String KP_IMPORT_WIZ_SOURCE = "keypair_src_wzd";
	public static final String KP_IMPORT_WIZ_LFS = "pubpvt_keys_lfs_imp_wzd";
	public static final String KP_IMPORT_WIZ_CP = "pub_pvt_cppst_imp_wzd";
	public static final String KP_IMPORT_WIZ_RFS = "pub_pvt_rfs_imp_wzd";

	//Keypair Export Wizard
	public static final String KP_EXPORT_WIZ_WELCOME = "keypr_exprt_wzd";
	public static final String KP_EXPORT_WIZ_DEST = "keypr_dest_exprt_wzd";
	public static final String KP_EXPORT_WIZ_LFS = "keyprs_exp_lfs_wzd";
	public static final String KP_EXPORT_WIZ_CP = "keyprs_exp_cppst_wzd";
	public static final String KP_EXPORT_WIZ_RFS = "keyprs_exp_rfs_wzd";

	//KeyPair Wizard Summary Dialog
	public static final String KP_WIZ_STATUS = "key_pair_wzd_status";
	public static final String KP_WIZ_SUMMARY = "key_pair_wzd_smry";

	//Cert ACL Tab
	public static final String CERT_ACL_DETAILS = "view_cmaps";
	public static final String CERT_ACL_ADD = "add_cmaps";
	public static final String CERT_ACL_EDIT = "edit_cmaps";
	public static final String CERT_ACL_ASSIGN = "asgn_cmaps";
	public static final String CERT_ACL_ASSOCIATION = "view_assctd_trstpt_acl";
	/**
	 * Duplicates CERT_ACL_DETAILS; both names give the "view_cmaps" key.
	 */
	public static final String CERT_ACLS = "view_cmaps";

	//Selectors
	public static final String SELECTOR_TRUSTPOINT =
		"bps_wzd_avlbl_certif_trstpt";
	public static final String SELECTOR_CERT_ACL =
		"certificate_acl_selector";
	public static final String SELECTOR_KEY_PAIR = "keypair_selector";

	// Bulk Export
	public static final String BULK_EXPORT_CERT_AND_FORMAT =
		"certif_exprt_wiz_sel_cert";
	public static final String BULK_EXPORT_CERT_ADD_DLG =
		"certif_exprt_wiz_sel_cert_add";
	public static final String BULK_EXPORT_PEM_DEST =
		"certif_exprt_wiz_sel_dest_pem";
        public static final String BULK_EXPORT_P12_DEST =
		"certif_exprt_wiz_sel_pkcs12_dest_details";
	public static final String BULK_EXPORT_PEM_LFS =
		"certif_exprt_wiz_sel_pem_dest_details_lhd";
	public static final String BULK_EXPORT_PEM_RFS =
		"certif_exprt_wiz_sel_pem_dest_details_remote";
	public static final String BULK_EXPORT_PEM_SSLSM =
		"certif_exprt_wiz_sel_pem_dest_redundant";
	public static final String BULK_EXPORT_P12_RFS =
		"certif_exprt_wiz_sel_pkcs12_dest_remote";
	public static final String BULK_EXPORT_P12_SSLSM =
		"certif_exprt_wiz_sel_pkcs12_dest_redundant";
	/**
	 * Shares its value with TRSTPT_EXP_STATUS, so renaming the key for one status dialog means
	 * changing both constants to keep them matched.
	 */
	public static final String BULK_EXPORT_STATUS_DLG =
		"export_wzd_certif_status";

	//Certificate Hirarchy browser
	public static final String CERTIFICATE_HIERARCHY =
		"certif_browser";

	//CA Cert setup wizard.
	public static final String CA_CHAIN_SETUP_LFS_COPYPASTE = "ca_cert_wzd_imprt_chn_lhd";
	/**
	 * Differs from CA_CHAIN_SETUP_LFS_COPYPASTE only in its last segment, so the two CA chain
	 * import paths give two separate keys.
	 */
	public static final String CA_CHAIN_SETUP_TFTP = "ca_cert_wzd_imprt_chn_tftp";


}
