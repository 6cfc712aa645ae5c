/*
 * Stand-in for the repository server's review process data object (com.ibm.ram.repository.sdo.ReviewProcess).
 */
package com.ibm.ram.repository.sdo;

/**
 * A review process of a community: its definition (review information XML) and its place in the
 * order in which the processes are tried. Data objects made by {@link SDOFactory} are also
 * commonj.sdo.DataObjects whose delete() marks them for deletion when the data root is applied.
 */
public interface ReviewProcess {

	/**
	 * @return the process id, -1 before it is stored
	 */
	int getId();

	/**
	 * @return the id of its community
	 */
	int getGroupId();

	/**
	 * @param group its community
	 */
	void setResourceGroup(ResourceGroup group);

	/**
	 * @return its place in the order
	 */
	double getOrder();

	/**
	 * @param order its place in the order
	 */
	void setOrder(double order);

	/**
	 * @return the encoded review definition
	 */
	String getReviewInfoXML();

	/**
	 * @param xml the encoded review definition
	 */
	void setReviewInfoXML(String xml);
}
