/*
 * Declares label patterns for certificate detail lines, each followed by a public string field.
 * Each pattern captures one run of non-whitespace after its label, so "Subject: CN=a b" captures
 * "CN=a". The Filename pattern also needs a colon right after the name and ignores the rest of the
 * line.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.InputStream;
import java.io.Serializable;

public class CertDetailsHandler implements CliResponseHandlerIf, Serializable, SerializedTableRegExpParserDef
{

	public static final String _0 = "Filename:\\s(\\S+):.*";

	public String _fileName;

	public static final String _1 = "Subject:\\s(\\S+)";

	public String _subject1;

	public static final String _2 = "Issuer:\\s(\\S+)";

	public String _subject2;

	public static final String _3 = "Not Before:\\s(\\S+)";

	public String _subject3;

	public static final String _4 = "Not After:\\s(\\S+)";

	public String _subject4;

	public static final String _5 = "CA Cert:\\s(\\S+)";

	public String _subject5;

	public void accept(InputStream in) throws Exception
	{
	}
}
