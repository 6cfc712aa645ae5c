/*
 * Checks that RichSearchResult, fed one SearchResultSO per repository connection in turn, keeps
 * the tags of an earlier result when a later one carries none. The first connection's result has a
 * tags filter with one item ("parser", count 2), the second gets an empty result, and the test
 * expects that single item back unchanged.
 */
package com.ibm.ram.internal.rich.core.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchFilterItem;
import com.ibm.ram.internal.common.data.SearchResultSO;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

/**
 * Merges the results of a search over several repositories, as RepositoryUtilities.doSearch does.
 */
class RichSearchResultTest {

	@Test
	void tagsOfAnEarlierRepositoryStayWhenTheLastRepositoryAnswersWithoutTags() {
		SearchFilterItem item = new SearchFilterItem();
		item.setItemName("parser");
		item.setCount(2);
		SearchFilter tags = new SearchFilter();
		tags.setName("tags");
		tags.setItems(new SearchFilterItem[] {item});
		SearchResultSO first = new SearchResultSO();
		first.setTags(tags);

		RichSearchResult result = new RichSearchResult();
		result.addResult(connection("First"), first);
		result.addResult(connection("Second"), new SearchResultSO());

		assertNotNull(result.getTags());
		assertEquals(1, result.getTags().getItems().length);
		assertEquals("parser", result.getTags().getItems()[0].getItemName());
		assertEquals(2, result.getTags().getItems()[0].getCount());
	}

	/**
	 * Builds a connection with only its name set; its URL and user stay unset.
	 */
	private static RepositoryConnection connection(String name) {
		RepositoryConnection connection = WsmodelFactory.eINSTANCE.createRepositoryConnection();
		connection.setName(name);
		return connection;
	}
}
