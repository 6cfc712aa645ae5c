<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://ram/components" prefix="ram" %>
<f:view>
<html>
<head><title>My dashboard</title><style type="text/css">.hidden {display: none}</style></head>
<body>
<ram:linkNavigation id="tabs" value="#{myAssetsTabs}" activeLinks="/myAssets/summary.jsp"/>
<h1>My dashboard</h1>
<h:messages/>
<h:form id="summary">
	<h:inputHidden id="todoCompleted" value="#{pc_Summary.todoCompleted}"/>
	<h2>My to-dos</h2>
	<h:inputText id="comments" value="#{pc_Summary.comments}"/>
	<h:dataTable id="todos" value="#{pc_Summary.myTodos}" var="t">
		<h:column><h:outputText value="#{t.formattedDescription}"/></h:column>
		<h:column><h:commandButton id="complete" value="Done" action="#{pc_Summary.doCompleteTodo}" onclick="this.form['summary:todoCompleted'].value=this.id;"/></h:column>
	</h:dataTable>
	<h2>My requests</h2>
	<h:dataTable id="requests" value="#{pc_Summary.myRequests}" var="t">
		<h:column><h:outputText value="#{t.formattedDescription}"/></h:column>
		<h:column><h:commandButton id="remove" value="Remove" action="#{pc_Summary.doRemoveTodo}" onclick="this.form['summary:todoCompleted'].value=this.id;"/></h:column>
	</h:dataTable>
	<h2>Assets to review (<h:outputText value="#{pc_Summary.assetsToReviewSize}"/>)</h2>
	<h:dataTable id="toReview" value="#{pc_Summary.assetsToReview}" var="a">
		<h:column><h:outputLink value="../assetDetail/assetReview.faces"><f:param name="guid" value="#{a.id}"/><f:param name="v" value="#{a.version}"/><h:outputText value="#{a.name} [#{a.version}]"/></h:outputLink></h:column>
		<h:column><h:outputText value="#{a.stateDisplayName}"/></h:column>
		<h:column><h:outputText value="#{a.groupStr}"/></h:column>
	</h:dataTable>
	<h2>My assets: <h:outputText value="#{pc_Summary.numberOfMyAssetsShowing}"/></h2>
	<h:dataTable id="myAssets" value="#{pc_Summary.recentlyUpdatedAssets}" var="a">
		<h:column><h:outputLink value="../assetDetail/generalDetails.faces"><f:param name="guid" value="#{a.id}"/><f:param name="v" value="#{a.version}"/><h:outputText value="#{a.name} [#{a.version}]"/></h:outputLink></h:column>
		<h:column><h:outputText value="#{a.stateDisplayName}"/></h:column>
		<h:column><h:commandLink id="newVersion" value="New version" action="#{pc_Summary.doCreateNewVersionAction}" rendered="#{a.canUpdate}"><f:param name="guid" value="#{a.id}"/><f:param name="v" value="#{a.version}"/></h:commandLink></h:column>
	</h:dataTable>
	<h2>My subscriptions (<h:outputText value="#{pc_Summary.subscriptionsSize}"/>)</h2>
	<h:dataTable id="subscriptions" value="#{pc_Summary.subscriptions}" var="s">
		<h:column><h:outputText value="#{s.name}"/></h:column>
		<h:column><h:outputText value="#{s.frequency}"/></h:column>
	</h:dataTable>
	<h2>Recently downloaded</h2>
	<h:dataTable id="downloads" value="#{pc_Summary.recentlyDownloadedAssets}" var="d">
		<h:column><h:outputText value="#{d.asset.name} [#{d.asset.version}]"/></h:column>
		<h:column><h:outputText value="#{d.time}"/></h:column>
	</h:dataTable>
</h:form>
<h2>My tags</h2>
<ram:tags id="tagCloud" value="#{pc_Summary.tags}" tagVar="tag" tagCountVar="tagCount" tagClass="tag" maxTags="30">
	<h:outputLink value="tagged.faces"><f:param name="t" value="#{tag}"/><h:outputText value="#{tag}"/></h:outputLink>
</ram:tags>
<ram:facetCounts id="tagCounts" value="#{dashboardFacets}" var="item" mapping="itemName" maxItems="10" facetNameStyle="facetName" listStyle="facetList">
	<h:outputText value="#{itemName} (#{item.count})"/>
	<f:facet name="moreLink"><h:outputLink value="#" onclick="var l = this.parentNode.parentNode.childNodes; for (var i = 0; i < l.length; i++) l[i].className = ''; this.parentNode.style.display = 'none'; return false;"><h:outputText value="More"/></h:outputLink></f:facet>
</ram:facetCounts>
</body>
</html>
</f:view>
