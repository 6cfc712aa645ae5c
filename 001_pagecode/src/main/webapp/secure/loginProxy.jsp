<%@ page session="false" %><%
	// After the container signed the user in: back to the page that asked for it, if it is in this application
	String origin = request.getParameter("origin");
	String server = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath() + "/";
	if (origin != null && origin.startsWith("/") && !origin.startsWith("//") && !origin.startsWith("/\\")) {
		response.sendRedirect(request.getContextPath() + origin);
	} else if (origin != null && origin.startsWith(server)) {
		response.sendRedirect(origin);
	} else {
		response.sendRedirect(request.getContextPath() + "/home.faces");
	}
	if (true) return;
%>
