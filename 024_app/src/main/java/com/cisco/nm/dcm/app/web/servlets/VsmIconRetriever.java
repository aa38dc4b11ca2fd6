/*
 * Serves package icons to logged-in users. For the id and icon parameters it tries the gif, jpg
 * and bmp extensions in turn, asking the login session's software package control for each file
 * and falling back to a file named after the package inside the application's images directory.
 * The first readable file is streamed through ChartServlet.sendFile with the MIME type that
 * matches its extension. When no icon is found, or no one is logged in, the client is redirected
 * to the defaulticon parameter only if it is a local path, and otherwise gets an error;
 * getLastModified reports the login time so icons can be cached for each login.
 */
package com.cisco.nm.dcm.app.web.servlets;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class VsmIconRetriever extends HttpServlet {

    public VsmIconRetriever()
    {
        super();
    }

    //TODO: FIXME move this to SoftwarePackageControl
    private static String[][] MIMETYPE_TABLE=
        {
            {"gif", "image/gif"},
            {"jpg", "image/jpeg"},
            {"bmp", "image/bmp"},
        };

    // The last-modified time is reported so icons can be cached;
    // it is the login time of the requesting session, else this value.
    private long modificationTime=100;
    /**
     * getSession(false) avoids creating a session just to answer a conditional request; without a
     * login, the fixed value 100 is reported.
     */
    protected long getLastModified(HttpServletRequest httpServletRequest)
    {
        HttpSession session=httpServletRequest.getSession(false);
        LoginSessionBean login_session=(session == null) ? null :
            (LoginSessionBean) session.getAttribute("login_session");
        if (login_session != null)
            return login_session.getLoginTime();
        return modificationTime;
    }

    private static boolean isLocalPath(String location)
    {
        if (location == null)
            return false;
        try {
            URI uri=new URI(location);
            return uri.getScheme() == null && uri.getAuthority() == null;
        } catch (URISyntaxException e) {
            return false;
        }
    }

    /**
     * Compares canonical paths, so ".." and links are resolved first; the appended separator stops
     * "/images2/a" from counting as inside "/images".
     */
    private static boolean isWithin(File base, File file)
        throws IOException
    {
        String basePath=base.getCanonicalPath();
        if (!basePath.endsWith(File.separator))
            basePath+=File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

   
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        String defaulticon=request.getParameter("defaulticon");

        LoginSessionBean login_session=(LoginSessionBean) 
            request.getSession(true).getAttribute("login_session");
        
        if(login_session != null) {
            
            int component_type=LoginSessionBean.parseInt
                (request.getParameter("component_type"), 16);
            String packageId=request.getParameter("id");
            String icon=request.getParameter("icon");
                
            try {
                if (packageId == null || icon == null)
                    throw new Exception("Missing parameter(s)");

                // The caller's extension is dropped, e.g. "router.png" becomes "router", because
                // the loop supplies its own extensions.
                int pos=icon.lastIndexOf('.');
                if (pos>0) icon=icon.substring(0, pos);

                File iconFile=null;
                String mime_type=null;
                    
                // The loop stops at the first readable file, so gif wins over jpg and bmp, and
                // mime_type is left matching that file's extension.
                for (int i = 0; i<MIMETYPE_TABLE.length && iconFile==null; i++) {
                    String extension=MIMETYPE_TABLE[i][0];
                    mime_type=MIMETYPE_TABLE[i][1];

                    String iconName=icon+'.'+extension;
                    iconFile=login_session.
                        getSoftwarePackageControl().getIcon
                        (component_type, packageId, iconName);
                    if (iconFile == null || !iconFile.exists() || !iconFile.canRead()) {
                        // re-write icon file name
                        String test_file="/images/" + packageId + "_"
                            + iconName;
                        // The fallback name joins package id and icon name, e.g. id "p1" with
                        // "router.gif" gives "/images/p1_router.gif"; it is used only if its real
                        // path stays inside the images directory.
                        String raw_path=getServletContext().getRealPath
                            (test_file);
                        String images_path=getServletContext().getRealPath
                            ("/images");
                        if (raw_path!=null && images_path!=null &&
                            isWithin(new File(images_path), new File(raw_path)))
                            iconFile=new File(raw_path);
                    }
                    // Clearing an unusable result makes the loop go on to the next extension.
                    if (iconFile == null || !iconFile.exists() || !iconFile.canRead()) {
                        iconFile=null;
                    }
                }

                String redirect=null;

                if (iconFile == null) {
                    // A non-local default icon is refused by throwing, which the catch turns into
                    // a 404; a null default leaves redirect null, so this branch sends nothing.
                    if (defaulticon != null && !isLocalPath(defaulticon))
                        throw new Exception("Invalid default icon");
                    redirect=defaulticon;
                } else {
                    String fname = iconFile.getPath();
                    ChartServlet.sendFile(fname, mime_type, response);
                }
                    
                if (redirect!=null) {
                    response.sendRedirect(redirect);
                }
            } catch (Exception e) {
                // An error can be sent only before the response is committed, for example when
                // sendFile has not yet started writing.
                if (!response.isCommitted()) {
                    response.sendError(HttpServletResponse.SC_NOT_FOUND,
                                       "Unable to retrieve icon from "+
                                       packageId+" - "+
                                       e.getLocalizedMessage());
                }
            }
        } else {
            // not authorized
            if (isLocalPath(defaulticon))
                response.sendRedirect(defaulticon);
            else
                response.sendError(HttpServletResponse.SC_FORBIDDEN);
        }
    }

}
