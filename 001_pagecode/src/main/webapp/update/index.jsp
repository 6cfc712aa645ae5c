<%@ include file="/submit/index.jsp" %>
