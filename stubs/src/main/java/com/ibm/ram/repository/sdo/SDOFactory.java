/*
 * Stand-in for the repository server's data-object factory (com.ibm.ram.repository.sdo.SDOFactory).
 */
package com.ibm.ram.repository.sdo;

import com.ibm.ram.repository.sdo.impl.SDOFactoryImpl;

/**
 * Creates data objects that are not stored yet.
 */
public interface SDOFactory {

	/** The factory */
	SDOFactory eINSTANCE = new SDOFactoryImpl();

	/**
	 * @return a new user
	 */
	User createUser();

	/**
	 * @return a new role of the type {@link RoleType#GROUP_LITERAL}
	 */
	RepositoryRole createRepositoryRole();

	/**
	 * @return a new review process, not stored yet
	 */
	ReviewProcess createReviewProcess();

	/**
	 * @return a new attachment with no content
	 */
	Attachment createAttachment();

	/**
	 * @return a new role condition made of other conditions
	 */
	AggregationTest createAggregationTest();

	/**
	 * @return a new role condition on the asset type
	 */
	AssetTypeTest createAssetTypeTest();
}
