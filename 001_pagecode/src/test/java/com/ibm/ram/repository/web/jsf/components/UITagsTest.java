/*
 * Checks that UITags keeps only the maxTags most-used items of a facet, writes them in name order
 * and styles each with a class from its count. With counts a=2, c=9 and b=14 and a maximum of two,
 * "a" is dropped, b gets "tag5" and c gets "tag0". The spans are empty because the component has
 * no children.
 */
package com.ibm.ram.repository.web.jsf.components;

import static org.junit.Assert.assertEquals;

import com.ibm.fsearch.search.Facet;
import com.ibm.fsearch.search.FacetItem;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.apache.myfaces.test.mock.MockResponseWriter;
import org.junit.Test;

public class UITagsTest extends AbstractJsfTestCase {

	@Test
	public void keepsTheMostUsedTagsByNameStyledByCount() throws Exception {
		StringWriter out = new StringWriter();
		facesContext.setResponseWriter(new MockResponseWriter(out, "text/html", "UTF-8"));
		UITags tags = new UITags();
		tags.setTagVar("tag");
		tags.setTagCountVar("count");
		tags.setMaxTags(2);
		tags.setValue(new Facet("fTag", new ArrayList(Arrays.asList(new FacetItem("fTag", "a", 2), new FacetItem("fTag", "c", 9), new FacetItem("fTag", "b", 14)))));
		tags.encodeBegin(facesContext);
		assertEquals("<div><span class=\"tag5\"/> <span class=\"tag0\"/> </div>", out.toString());
	}
}
