/*
 * Encodes UILinkNavigation and UIFacetCounts straight into a StringWriter through a
 * MockResponseWriter and checks fragments of the markup. The navigation test builds two links, one
 * with a child, and marks active links by a literal comma-separated list of view ids. The facet
 * test builds a single facet of three counted items. Its row and more-link output comes from echo
 * components that print request variables set by the component while it encodes.
 */
package com.ibm.ram.repository.web.jsf.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.fsearch.search.Facet;
import com.ibm.fsearch.search.FacetItem;
import com.ibm.ram.repository.web.navigation.NavigationLink;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.apache.myfaces.test.mock.MockResponseWriter;
import org.junit.Test;

public class NavigationAndFacetComponentsTest extends AbstractJsfTestCase {

	/**
	 * Each call installs a new writer on the shared context; the returned buffer collects
	 * everything encoded afterwards.
	 */
	private StringWriter out() {
		StringWriter w = new StringWriter();
		facesContext.setResponseWriter(new MockResponseWriter(w, null, null));
		return w;
	}

	private static NavigationLink link(String label, String viewId) {
		NavigationLink l = new NavigationLink();
		l.setLabel(label);
		l.setViewId(viewId);
		// The URL is derived from the label, which is why expected hrefs read label + ".faces".
		l.setURL(label + ".faces");
		return l;
	}

	/** Writes the request variable it reads, as a child of the facet list would. */
	private static UIOutput echo(final String variable) {
		// String.valueOf prints "null" when the variable is unset, so a missing variable shows up
		// in the markup rather than failing.
		return new UIOutput() {
			public void encodeBegin(FacesContext context) throws IOException {
				context.getResponseWriter().writeText(String.valueOf(context.getExternalContext().getRequestMap().get(variable)), null);
			}
		};
	}

	@Test
	public void literalActiveLinksMarkTabsAndOpenTheActiveTabsChildren() throws Exception {
		NavigationLink summary = link("summary", "/myAssets/summary.jsp");
		summary.setChildren(Arrays.asList(new Object[] { link("todos", "/myAssets/todos.jsp") }));
		UILinkNavigation nav = new UILinkNavigation();
		nav.setValue(Arrays.asList(new Object[] { link("prefs", "/myAssets/userPreferences.jsp"), summary }));
		// The list has a space after the comma, and "/other.jsp" matches no link. Summary becomes
		// active, prefs before it becomes preactive, and only the active tab's children render as
		// level2.
		nav.setActiveLinks("/myAssets/summary.jsp, /other.jsp");
		StringWriter w = out();
		nav.encodeBegin(facesContext);
		nav.encodeEnd(facesContext);
		String html = w.toString();
		assertTrue(html, html.indexOf("<li class=\"preactive\"><a href=\"prefs.faces\">prefs") > 0);
		assertTrue(html, html.indexOf("<li class=\"active\"><a href=\"summary.faces\">summary") > 0);
		assertTrue(html, html.indexOf("<ul class=\"level2\"><li><a href=\"todos.faces\">todos") > 0);
	}

	@Test
	public void facetItemsBeyondMaxAreHiddenAndMoreLinkFollows() throws Exception {
		// Counts are a=1, b=5, c=3.
		Facet tags = new Facet("fTag", Arrays.asList(new Object[] { new FacetItem("fTag", "a", 1), new FacetItem("fTag", "b", 5), new FacetItem("fTag", "c", 3) }));
		UIFacetCounts counts = new UIFacetCounts();
		counts.setValue(Arrays.asList(new Object[] { tags }));
		counts.setVar("item");
		counts.setMapping("itemName");
		// With at most two shown, "a", which has the lowest count, gets class "hidden" while the
		// written order stays a, b, c.
		counts.setMaxItems(2);
		// The child reads "itemName", the mapping name set above, so it prints each item's name.
		counts.getChildren().add(echo("itemName"));
		// The more-link facet prints "facetName", which the output shows as "fTag" inside an li
		// whose id is "fTagmore".
		counts.getFacets().put(UIFacetCounts.MORE_LINK_FACET, echo("facetName"));
		StringWriter w = out();
		counts.encodeBegin(facesContext);
		String html = w.toString();
		assertTrue(html, html.startsWith("<div><div>Tags</div><ul id=\"fTag\"><li class=\"hidden\">a</li><li>b</li><li>c</li><li id=\"fTagmore\">fTag</li></ul>"));
		// The row variable "item" is removed from the request map once encoding ends.
		assertEquals(null, facesContext.getExternalContext().getRequestMap().get("item"));
	}
}
