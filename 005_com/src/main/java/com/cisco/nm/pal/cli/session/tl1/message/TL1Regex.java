package com.cisco.nm.pal.cli.session.tl1.message;

/** The TL1Regex object represents the Regular Expressions that describe the TL1 grammar.
 */
public class TL1Regex {
	public static final String IDENT = "[a-zA-Z][a-zA-Z0-9]*";
	public static final String ONS_IDENT = "[a-zA-Z0-9]+";
	public static final String SYM_NAME = "[0-9]*[a-zA-Z+#%0-9]+";
	public static final String ALPHANUM = "[a-zA-Z0-9]+";
	public static final String ALPHA = "[a-zA-Z]+";
	public static final String DEC_NUM = "(?:D')?[0-9]*\\.?[0-9]+";
	public static final String ARITH_EXP = "\\([+\\-]?[0-9]*\\.?[0-9]+\\)";
	public static final String HEX_NUM = "(?:H')?[0-9A-F]+";
	public static final String OCT_NUM = "(?:O')?[0-7]+";
	public static final String BIN_NUM = "(?:B')?[01]+";
	public static final String KEYED_NUM = "(?:K')?[0-9A-D*]+";
	public static final String NUM_STR = "[0-9]+";
	public static final String INTEGER = "(?:(?:[0-9]+)|(?:\\([+\\-]?[0-9]+\\)))";
	public static final String TEXT_STR = "\"(?:\\\\\"|\\\\\\\\|[^\"\\\\])*\"";
	public static final String INNER_STR = "\\\\\"(?:\"\"|\\\\\\\\|[^\"\\\\])*\\\\\"";

	public static String paramValueComplexRegex(String infoUnitClassRegex) {
		return "(?:" + seqChainRegex(infoUnitClassRegex) + ")" + "(?:&" + seqChainRegex(infoUnitClassRegex) + ")*";
	}

	public static String seqChainRegex(String infoUnitClassRegex) {
		return "(?:" + simpleSeqRegex(infoUnitClassRegex) + ")|(?:" + cmpChainRegex(infoUnitClassRegex) + ")";
	}

	public static String simpleSeqRegex(String infoUnitClassRegex) {
		return infoUnitClassRegex + "(?:" + "&&" + infoUnitClassRegex + "(?:" + "\\.\\+\\+\\." + DEC_NUM + ")?)?";
	}

	public static String cmpChainRegex(String infoUnitClassRegex) {
		return "(?:" + cmpSeqRegex(cmpArgRegex(infoUnitClassRegex), infoUnitClassRegex) + ")" + "(?:&-"
				+ linkedSeqRegex(infoUnitClassRegex) + ")*";
	}

	public static String cmpSeqRegex(String cmpArgRegex, String infoUnitClassRegex) {
		return "(?:" + cmpArgRegex + ")(?:" + "&&-" + infoUnitClassRegex + "(?:" + "\\.\\+\\+\\." + DEC_NUM + ")?)?";
	}

	public static String cmpArgRegex(String infoUnitClassRegex) {
		return infoUnitClassRegex + "(?:-" + infoUnitClassRegex + ")+";
	}

	public static String linkedSeqRegex(String infoUnitClassRegex) {
		return infoUnitClassRegex + "(?:" + "&&-" + infoUnitClassRegex + "(?:" + "\\.\\+\\+\\." + DEC_NUM + ")?)?";
	}

	public static String UNQUOTED_PARAM_VALUE = "(?:" + paramValueComplexRegex(IDENT) + ")|" + "(?:"
			+ paramValueComplexRegex(SYM_NAME) + ")|" + "(?:" + paramValueComplexRegex(ALPHANUM) + ")|" + "(?:"
			+ paramValueComplexRegex(DEC_NUM) + ")|" + "(?:" + paramValueComplexRegex(ARITH_EXP) + ")|" + "(?:"
			+ paramValueComplexRegex(HEX_NUM) + ")|" + "(?:" + paramValueComplexRegex(OCT_NUM) + ")|" + "(?:"
			+ paramValueComplexRegex(BIN_NUM) + ")|" + "(?:" + paramValueComplexRegex(KEYED_NUM) + ")|" + "(?:"
			+ paramValueComplexRegex(NUM_STR) + ")|" + "(?:" + paramValueComplexRegex(INTEGER) + ")";

	public static String QUOTED_PARAM_VALUE = UNQUOTED_PARAM_VALUE + "|(?:" + paramValueComplexRegex(INNER_STR) + ")";

	public static String PARAM_VALUE = UNQUOTED_PARAM_VALUE + "|(?:" + paramValueComplexRegex(TEXT_STR) + ")";

	public static String COMMENT = "/\\*(?:[^*]|(?:\\*+[^*/]))*\\*+/";

	public static String WS = "[ \\u000B\\t\\f]";

	public static String FE = "[ \\u000B\\t\\f\\r\\n]";

	public static final String OUTPUT_UNIT = "(?:" + IDENT + "=)?(?:" + UNQUOTED_PARAM_VALUE + ")";

	public static final String UNQUOTED_LINE = OUTPUT_UNIT + "(?:,?" + WS + "+" + OUTPUT_UNIT + ")*";

	public static String POS_DEF_QUOTED_PARAM = "(?:(?:" + IDENT + "=)?(?:" + QUOTED_PARAM_VALUE + "))?";

	public static String NAME_DEF_QUOTED_PARAM = "(?:" + IDENT + ")=(?:(?:" + QUOTED_PARAM_VALUE + "))";

	public static String POS_DEF_PARAM = "(?:(?:" + IDENT + "=)?(?:" + PARAM_VALUE + "))?";

	public static String NAME_DEF_PARAM = "(?:" + IDENT + ")=(?:(?:" + PARAM_VALUE + "))";

	public static String PAYLOAD_BLOCK = "(?:" + POS_DEF_PARAM + "(?:," + POS_DEF_PARAM + ")*" + ")|(?:"
			+ NAME_DEF_PARAM + "(?:," + NAME_DEF_PARAM + ")*" + ")";

	public static String BLOCK = "(?:" + POS_DEF_QUOTED_PARAM + "(?:," + POS_DEF_QUOTED_PARAM + ")*" + ")|(?:"
			+ NAME_DEF_QUOTED_PARAM + "(?:," + NAME_DEF_QUOTED_PARAM + ")*" + ")";

	public static String QUOTED_LINE = "\"(?:" + BLOCK + ")(?::" + BLOCK + ")*\"";

	public static String LINE = "(?:" + COMMENT + ")|" + "(?:" + UNQUOTED_LINE + ")|" + "(?:" + QUOTED_LINE + ")";

	public static String TEXT_BLOCK = "(?:\\r\\n   (?:" + LINE + "))+";

	public static String AID_UNIT = "(?:(?:" + IDENT + ")=)?(?:" + PARAM_VALUE + ")";

	public static String AID = AID_UNIT + "(?:(?:," + AID_UNIT + ")*)";

	public static final String TID_SID = "(?:[^\\s\\?;:]{1,20})|(?:\"(?:\\\\\"|\\\\\\\\|[^\"\\\\])*\")";

	public static final String CTAG = "(?:" + IDENT + ")|(?:" + DEC_NUM + ")";
	
}
