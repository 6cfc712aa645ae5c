<%@ page session="false" %><% response.sendRedirect(request.getContextPath() + "/home.faces"); %>
