/*
 * Takes the XML reply to a "show version" request and writes the device version into the given
 * VersionModelImpl: the full ver_system text goes to _exactVersion and its leading version token
 * to _version.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.version;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.util.SAXEndElmtHandler;
import com.cisco.nm.dice.util.XmlHelper;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ShowVersionHandler implements CliResponseHandlerIf {

	VersionModelImpl _model;

	ShowVersionHandler(VersionModelImpl model) {
		_model = model;
	}

	public void accept(InputStream in) throws Exception {

		// Resetting first means a reply with no ver_system element leaves the fixed default, not a
		// value from an earlier call.
		_model._version = "3.0(0.165)";

		XmlHelper.parseSAX(in, "ver_system", new SAXEndElmtHandler() {
			public void accept(String content) {

				if (Env.showModelData) {
					Log.println("system = " + Str.quoted(content));
				}

				// Keep only the leading "major.minor(x.y)" or "major.minor(x)" part;
				// the full text is kept as the exact version.
				Matcher verMatcher = Pattern.compile("(\\d+\\.\\d+\\(\\d+\\.\\d+\\)).*").matcher(content);
				Matcher verMatcher2 = Pattern.compile("(\\d+\\.\\d+\\(\\d+\\)).*").matcher(content);

				_model._exactVersion = content;
				// Both patterns must match from the first character, and "." does not cross a line
				// break, so leading spaces or a newline make both fail and keep the default; e.g.
				// "3.2(1.5)abc" gives "3.2(1.5)" and "1.0(3)x" gives "1.0(3)".
				if (verMatcher.matches()) {
					_model._version = verMatcher.group(1);
				} else if (verMatcher2.matches()) {
					_model._version = verMatcher2.group(1);
				}

				System.out.println("FFFFFFFF model version:" + _model._version);
			}
		});
	}
}
