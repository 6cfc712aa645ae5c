/*
 * Stand-in for the repository server's search result entry (com.ibm.ram.repository.assets.ISearchAssetInformation).
 */
package com.ibm.ram.repository.assets;

/**
 * What the search index knows of an asset found by a search.
 */
public interface ISearchAssetInformation extends IAssetInformation {
}
