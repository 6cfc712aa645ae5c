/*
 * Stand-in for the repository server's data-object factory implementation.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.AggregationTest;
import com.ibm.ram.repository.sdo.AssetTypeTest;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ReviewProcess;
import com.ibm.ram.repository.sdo.RoleType;
import com.ibm.ram.repository.sdo.SDOFactory;
import com.ibm.ram.repository.sdo.User;

import java.util.Collections;

/**
 * Creates data objects that are not stored yet (id -1).
 */
public class SDOFactoryImpl implements SDOFactory {

	/**
	 * @see com.ibm.ram.repository.sdo.SDOFactory#createUser()
	 */
	public User createUser() {
		return new UserImpl(-1, null, null);
	}

	/**
	 * @see com.ibm.ram.repository.sdo.SDOFactory#createRepositoryRole()
	 */
	public RepositoryRole createRepositoryRole() {
		return new RepositoryRoleImpl(-1, null, RoleType.GROUP_LITERAL, Collections.EMPTY_SET);
	}

	/**
	 * @see com.ibm.ram.repository.sdo.SDOFactory#createReviewProcess()
	 */
	public ReviewProcess createReviewProcess() {
		// Of the DataObject methods only delete() works here, marking the process deleted; the
		// others throw UnsupportedOperationException, unlike an SDO data object, which supports
		// them.
		return new ReviewProcessImpl(-1, -1, 0, null).toDataObject();
	}

	/**
	 * @see com.ibm.ram.repository.sdo.SDOFactory#createAttachment()
	 */
	public com.ibm.ram.repository.sdo.Attachment createAttachment() {
		return new AttachmentImpl();
	}

	public AggregationTest createAggregationTest() {
		return new RoleTestImpl.Aggregation();
	}

	public AssetTypeTest createAssetTypeTest() {
		return new RoleTestImpl.OfAssetType();
	}
}
