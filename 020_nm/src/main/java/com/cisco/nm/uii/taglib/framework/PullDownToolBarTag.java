/*
 * Renders the Tools pull-down toolbar as an HTML fragment for a parent framework tag. It takes the
 * context path, image path and screen settings from the parent, and takes a menu file name from
 * the request. isInsideWebInf checks that this name resolves inside WEB-INF; a file URL for it
 * then goes to a PullDownMenuLoader along with a log level. If the loader returns toolbar entries,
 * the code writes a table row with a Tools cell, links the coolmenus stylesheet and script, and
 * adds an inline script that builds the menu. Missing screen settings, a rejected name or an empty
 * toolbar each give an empty string.
 */
package com.cisco.nm.uii.taglib.framework;

import com.cisco.nm.uii.ScreenIDCeeSettings;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.TagSupport;

/**
 *  This tag draws the Tools pull-down toolbar.
 */
public class PullDownToolBarTag extends BaseBarTag
{
    private static final String COPYRIGHT = "CopyRight";

    protected String deviceId;

    /**
     * The parent is cast to BaseFrameworkTag for all its inputs, so it must be one.
     */
    protected String createOutput( FrameworkTag parent )
    {
        String contextpath = ((BaseFrameworkTag)parent).getContextPath();
        ScreenIDCeeSettings sics = ((BaseFrameworkTag)parent).getScreenInfo();
        StringBuffer results = null;
        String imagepath = ((BaseFrameworkTag)parent).getImagePath();
        if (sics != null)
        {
            // "log" sets the loader's log level, and "ToolsMenuFile" names a menu under WEB-INF
            // without its .xml extension.
            HttpServletRequest request = (HttpServletRequest)this.pageContext.getRequest();
            String logParam = request.getParameter("log");
            String file = request.getParameter("ToolsMenuFile");

            if(logParam == null)
                logParam = "0";

            // A missing or non-numeric "log" parameter counts as 0.
            int logNum = 0;
            try
            {
                logNum = Integer.parseInt(logParam);
            }
            catch(NumberFormatException e)
            {
                logNum = 0;
            }
            String realPath = "";

            if(file == null || file.equals(""))
                file = "/pullDownToolBar";

            if(file != null && !file.equals(""))
            {
                ServletContext sc = pageContext.getServletContext();
                realPath = sc.getRealPath("/");

                // The name comes from the request, so it is checked before any path is built; a
                // value such as "../x" that resolves outside WEB-INF makes the tag render nothing.
                if(!isInsideWebInf(realPath, file))
                    return "";

                // Convert Windows path separators and strip the drive letter
                if(realPath.indexOf("\\") > 0)
                {
                    StringBuffer sb = new StringBuffer();
                    int loc = 0;
                    int ind = 0;
                    // Each backslash-separated piece is copied with a forward slash after it, then
                    // the tail is added: "C:\app\web" becomes "C:/app/web", and the substring
                    // below turns that into "/app/web".
                    while(realPath.indexOf("\\", loc) > -1)
                    {
                        ind = realPath.indexOf("\\", loc);
                        sb.append(realPath.substring(loc, ind) + "/");
                        loc = ind + 1;
                    }
                    sb.append(realPath.substring(loc, realPath.length()));
                    realPath = sb.toString();
                    realPath = realPath.substring(2, realPath.length());
                }
            }

            String loadFile = "file://" + realPath + "/WEB-INF/" + file + ".xml";
            PullDownMenuLoader menuparser = new PullDownMenuLoader();
            menuparser.setXmlFile(loadFile);

            // The log level is set before parseMenuFile runs, and the toolbar is read only after
            // parsing.
            menuparser.setLogNum(logNum);
            menuparser.parseMenuFile();

            Vector toolBar = menuparser.getPullDownToolBar();

            // Returning here, before any table markup is written, avoids leaving an opened table
            // unclosed.
            if(toolBar == null || toolBar.size()==0)
                return "";

            // The 130 characters plus 200 per entry is only a starting capacity; the buffer grows
            // as needed.
            results = new StringBuffer(130 + 200*toolBar.size());
            results.append(
                "\n<!-- start toolbar  -->\n" +
                "<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n" +
                "<tr align=\"center\">\n");

             sics.getScreenID();

             results.append(
             "<td align=\"center\" valign=\"center\">&nbsp;&nbsp;|&nbsp;&nbsp;</td>\n");
             results.append(
            "<td bgcolor=\"#669999\" width=\"175\" height=\"15\"><a href=\"#\" class=\"toc3b\">&nbsp;&nbsp;&nbsp;&nbsp;Tools&nbsp;&nbsp; " +
            "<img src=\"" +imagepath+"/qkt_arrow_dn.gif\"  border=0 alt=\"\""+ "></a></td>");

            results.append("<td>\n " );

            results.append(
            "<link rel=\"STYLESHEET\" type=\"text/css\" href=\""+contextpath+"/dhtml/coolmenus/coolmenu.css\">\n ");
            results.append(
            "<script language=\"JavaScript1.2\" src=\"");
            results.append(contextpath+"/dhtml/coolmenus/coolmenus4.js\"></script>\n ");

            // The script is fixed apart from the image paths: it sets up a makeCM object named tM
            // with three level styles and one top item, Reports, then calls construct. The loaded
            // entries decide only whether it appears and the buffer's starting size.
            results.append(
            "<script> \n" +

            "tM=new makeCM(\"tM\")\n" +
            "tM.pxBetween=0\n" +
            "tM.fromLeft=!bw.ns4?cmpage.x2 - 153:cmpage.x2 - 153 \n"+
            "tM.onresize=\"tM.fromLeft=cmpage.x2 - 153\"\n" +
            "tM.fromTop=1\n" +
            "tM.rows=0\n" +
            "tM.menuPlacement=0\n" +
            "tM.onlineRoot=\"\"\n" +
            "tM.resizeCheck=1\n" +
            "tM.wait=600\n" +
            "tM.fillImg=\"dhtml/coolmenus/cm_fill.gif\"\n" +
            "tM.zIndex=0 \n" +
            "tM.useBar=0 \n" +

            "tM.level[0]=new cm_makeLevel()\n" +
            "tM.level[0].width=151\n" +
            "tM.level[0].height=15\n" +
            "tM.level[0].regClass=\"\"\n" +
            "tM.level[0].overClass=\"\"\n" +
            "tM.level[0].borderX=1\n" +
            "tM.level[0].borderY=1\n" +
            "tM.level[0].borderClass=\"clLevel0bborder\"\n" +
            "tM.level[0].offsetX=0\n" +
            "tM.level[0].offsetY=0\n" +
            "tM.level[0].rows=0\n" +
            "tM.level[0].arrow=0\n" +
            "tM.level[0].arrowWidth=0\n" +
            "tM.level[0].arrowHeight=0\n" +
            "tM.level[0].align=\"bottom\"\n" +

            "tM.level[1]=new cm_makeLevel()\n" +
            "tM.level[1].width=150\n" +
            "tM.level[1].height=18\n" +
            "tM.level[1].regClass=\"clLevel0\"\n" +
            "tM.level[1].overClass=\"clLevel0over\"\n" +
            "tM.level[1].borderX=1\n" +
            "tM.level[1].borderY=1\n" +
            "tM.level[1].borderClass=\"clLevel0border\"\n" +
            "tM.level[1].offsetX=0\n" +
            "tM.level[1].offsetY=0\n" +
            "tM.level[1].rows=0\n" +
            "tM.level[1].arrow=\""+imagepath+"/qkt_arrow_dn.gif\"\n" +
            "tM.level[1].arrowWidth=13\n" +
            "tM.level[1].arrowHeight=16\n" +
            "tM.level[1].align=\"left\"\n" +

            "tM.level[2]=new cm_makeLevel()\n" +
            "tM.level[2].width=150\n" +
            "tM.level[2].height=18\n" +
            "tM.level[2].regClass=\"clLevel0\"\n" +
            "tM.level[2].overClass=\"clLevel0over\"\n" +
            "tM.level[2].borderX=1\n" +
            "tM.level[2].borderY=1\n" +
            "tM.level[2].borderClass=\"clLevel0border\"\n" +
            "tM.level[2].offsetX=0\n" +
            "tM.level[2].offsetY=0\n" +
            "tM.level[2].rows=0\n" +
            "tM.level[2].arrow=\"arrow.gif\"\n" +
            "tM.level[2].arrowWidth=13\n" +
            "tM.level[2].arrowHeight=16\n" +
            "tM.level[2].align=\"left\"\n" +

            "tM.makeMenu('ttop0','','Reports','','',150,15,'" +imagepath+"/img_gbladmin.gif')\n"+

            "tM.construct()\n" +

            "</script>\n");
        }

        // results is still null only when the screen settings were missing, so closing tags go
        // only onto output that opened a table.
        if(results == null)
            return "";

         results.append("</tr></table>\n" +
            "<!-- end toolbar -->\n");

        return results.toString();
    }

    /**
     * Both WEB-INF and the target are made canonical, so ".." parts are resolved before the
     * comparison. Appending the separator to the base stops a sibling such as WEB-INF-old from
     * matching as a prefix. A leading slash, as in the default name, still stays under WEB-INF.
     * Any IOException counts as outside.
     */
    private static boolean isInsideWebInf( String root, String name )
    {
        try
        {
            File base = new File(root, "WEB-INF").getCanonicalFile();
            File target = new File(base, name + ".xml").getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        }
        catch(IOException e)
        {
            return false;
        }
    }

}
