/*
 * Renders a chart cell. The component's _grapher plots its labels and values. The image bytes go
 * into a static table keyed by image name. An IMG tag then points at cvImgLoad.do?imgname=<name>,
 * sized from the component. An exception anywhere in that path produces a red error cell holding
 * the filtered message.
 */
package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.GraphFieldBD;
import com.cisco.nm.uid.engine.base.CuiResource;

import java.io.IOException;
import java.io.Writer;
import java.net.InetAddress;
import java.util.Hashtable;

import javax.servlet.jsp.JspException;

import org.apache.struts.util.ResponseUtils;

public class GraphFieldBuilder extends FieldBuilder {

    public static int init=0;
    /**
     * Both arrays are overwritten on each genHtml call.
     */
    double ydata[] = new double[1];
    String ylabel[] = new String[1];

    
    // This is a global hashtable where the images are stored, keyed by image name.
    public static Hashtable _graphImagesTable = new Hashtable();
    
    private int v;
    private int h = 0;


	public void genHtml(CuiResource res,ComponentBD comp,TableData tblData) 
		throws IOException, JspException {

	GraphFieldBD myComp = (GraphFieldBD)comp;	
	String s = "Test code";
		
	try
	{

	   // generate the graph image and store its name and image data in the hashtable

		ydata = myComp.getDoubleVal();
    // Null data becomes a single zero point, so plotGraph gets a one-element array.
    if(ydata==null){
     ydata = new double[1];
     ydata[0] = 0.0;
    }
    
		ylabel = myComp.getChartLabels();
    
    if(ylabel!=null){
	    for(int i=0;i<ylabel.length;i++) 
        System.out.println("printing labels = "+ylabel[i]);
    }
    else System.out.println("Ylabel is NULL"); 
		myComp._grapher.plotGraph(ylabel,ydata);

	  (
              (Writer) res.out).write("<td>");
        // The name and bytes are read from the same grapher after plotGraph.
        String img = myComp._grapher.getImageName();
        byte[] imgBytes = myComp._grapher.getImage();

         // Store img and imgBytes in hashtable
        _graphImagesTable.put(img,imgBytes);

          String host = "127.0.0.1";

          try{
            host = InetAddress.getLocalHost().getHostAddress();
          } catch(Exception ee) {host = "127.0.0.1";}
					// The URL is relative; an image named g1 gives cvImgLoad.do?imgname=g1.
					String path="cvImgLoad.do"+"?"+"imgname="+img;
					// v becomes the tag's height and h its width.
					v = myComp.getVsize();
					h = myComp.getHsize();
        	
        	// Writes the img tag with the image name
          (
              (Writer) res.out).write("<IMG SRC = \"" + path + "\" height="+v+" width="+h+" >");

         (
        (Writer) res.out).write("</td>");
	}
	catch(Exception e)
	{
        (
              (Writer) res.out).write("<td bgcolor=\"#cecfce\" width=150 height=150>");
			  (
              (Writer) res.out).write("<font face=\"arial, helvetica\" color=\"#ff0000\">" + ResponseUtils.filter(e.getMessage()) + "</font>");
        (
              (Writer) res.out).write("</td>");
       
         e.printStackTrace();
	}
    
    }
	

}
