<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title><h:outputText value="#{pc_Ratings.assetTitle}"/></title></head>
<body>
<h1><h:outputText value="#{pc_Ratings.assetTitle}"/></h1>
<p><h:outputText value="#{pc_Ratings.ratingsText}"/> <h:outputText value="#{pc_Ratings.headerSorted}"/></p>
<h:dataTable value="#{pc_Ratings.feedbackEntries}" var="fb">
	<h:column><f:facet name="header"><h:outputLink value="ratings.faces"><f:param name="guid" value="#{pc_Ratings.asset.id}"/><f:param name="v" value="#{pc_Ratings.asset.version}"/><f:param name="sortHeaderId" value="sortRating"/><f:param name="sortOrder" value="sortbidown"/><h:outputText value="Rating"/></h:outputLink></f:facet><h:outputText value="#{fb.rating}"/></h:column>
	<h:column><f:facet name="header"><h:outputLink value="ratings.faces"><f:param name="guid" value="#{pc_Ratings.asset.id}"/><f:param name="v" value="#{pc_Ratings.asset.version}"/><f:param name="sortHeaderId" value="sortUser"/><f:param name="sortOrder" value="sortbiup"/><h:outputText value="User"/></h:outputLink></f:facet><h:outputText value="#{fb.anonymous ? 'Anonymous' : fb.user.name}"/></h:column>
	<h:column><f:facet name="header"><h:outputText value="Comments"/></f:facet><h:outputText value="#{fb.comment}"/></h:column>
	<h:column><f:facet name="header"><h:outputLink value="ratings.faces"><f:param name="guid" value="#{pc_Ratings.asset.id}"/><f:param name="v" value="#{pc_Ratings.asset.version}"/><f:param name="sortHeaderId" value="sortDate"/><f:param name="sortOrder" value="#{pc_Ratings.dateDefaultSortOrder}"/><h:outputText value="Date"/></h:outputLink></f:facet><h:outputText value="#{fb.timestamp}"/></h:column>
</h:dataTable>
</body>
</html>
</f:view>
