<% response.sendRedirect(request.getContextPath() + "/devices.do"); %>
