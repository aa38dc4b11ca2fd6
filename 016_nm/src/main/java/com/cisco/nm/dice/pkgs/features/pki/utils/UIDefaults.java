/*
 * Static helpers for the certificate UI. getLC builds one-cell grid constraints anchored top-left
 * that fill horizontally, and the one-argument encloseGroup uses them to wrap a component in a new
 * group. The remaining methods check a field's text, build labels and status icons, and read a
 * text file.
 */
package com.cisco.nm.dice.pkgs.features.pki.utils;

import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FieldBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Static methods for use in all UI classes.
 * 
 */

public class UIDefaults
{
	/**
	 * Static method to create LayoutConstraints
	 * with the predetermined values for the toplevel
	 * components of a content pane. All of the default constraints
	 * values are explicitly set.
	 *
	 * @param x int
	 * @param y int
	 * @return LayoutConstraints
	 */

	public static LayoutConstraints getLC(int x, int y) {
		LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx(x);
		constraints.setGridy(y);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
		constraints.setWeightx(0);
		constraints.setWeighty(0);
		constraints.setAnchor(AnchorType.NORTHWEST);
		constraints.setFill(FillType.HORIZONTAL);
		constraints.setInsets(0, 0, 0, 0);
		return constraints;
	}

	/**
	 * Returns false if the value is null, blank after trimming, or contains '?'; for example " ab
	 * " passes and "a?b" fails.
	 */
	public static boolean validateFieldBD(FieldBD fb)
	{
		if (fb.getStringVal() == null
				|| fb.getStringVal().trim().length() == 0)
			return false;

		else if (fb.getStringVal().indexOf("?") != -1) return false;

		return true;
	}

	public static boolean isSpaceInString(FieldBD fb){
		boolean error = false;
		String str = fb.getStringVal();


		str.getBytes();


		// Trimming first means only inner spaces count: "ab " yields false, "a b" yields true. The
		// field value must not be null, since its methods are called directly.
		str = str.trim();

		if(str.indexOf(" ") >= 0){
			error = true;
		}

		return error;
	}

	/**
     * Encloses the component in a new GroupBD
     * @return GroupBD
     */

	public static GroupBD encloseGroup(ComponentBD comp) {
		GroupBD grp = new GroupBD();
		// Unlike getLC's default of zero, this sets a horizontal weight of 1.0.
		grp.add(comp, getLC(0, 0).setWeightx(1.0));
		return grp;
	}

	public static GroupBD encloseGroup(ComponentBD comp, GroupBD grp) {
		// Adds the component to the caller's group without any layout constraints.
		grp.add(comp);
		return grp;
	}

	public static LabelBD newLabel(String name) {
		LabelBD nlabel = new LabelBD();
		nlabel.setText(name);
		return nlabel;
	}
	public static ImgTxt newImgTxt(String name, int status) {
		// status indexes CertificateModel.CERT_STATUS_IMAGES, so it must be within that array's
		// bounds.
		ImgTxt nlabel = new ImgTxt(Descr.getInstance().getResource(CertificateModel.CERT_STATUS_IMAGES[status]), name);
		return nlabel;
	}
	public static ImgTxt newImgTxt(int status) {
		ImgTxt nlabel = new ImgTxt(Descr.getInstance().getResource(CertificateModel.CERT_STATUS_IMAGES[status]));
		return nlabel;
	}
	public static String getFileContents(File file){
		String str="";
		try{
			FileReader fr= new FileReader(file);
			BufferedReader bf= new BufferedReader(fr, 8192);
			String line="";
			while((line=bf.readLine())!= null){
				// Each line gets "\n" appended, so a non-empty result always ends with a newline.
				// Any exception is swallowed, and the text read so far is returned, which is "" if
				// the file cannot be opened.
				str=str+line+"\n";
			}
			bf.close();
		}catch(Exception e){}
		return str;
	}
}
