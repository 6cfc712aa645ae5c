/*
 * Holds one saved search as an EMF object made only of plain attributes: a name, query text,
 * search modes, a sort field and direction, a last-run time, a path, a column setting, and an
 * index and length. Each typed setter writes its field and, when a listener needs it, sends a SET
 * notification with the old and new values. The reflective eGet, eSet, eUnset and eIsSet methods
 * map the package's feature ids onto the same accessors and declared defaults, so a feature
 * holding its default reads as unset. With no contained objects, no container links have to be
 * kept.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.SearchQuery;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A saved search of a repository with its sort and paging settings.
 */
public class SearchQueryImpl extends EObjectImpl implements SearchQuery {

	/**
	 * The default value of the 'name' attribute.
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the 'name' attribute.
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the 'query' attribute.
	 */
	protected static final String QUERY_EDEFAULT = null;

	/**
	 * The cached value of the 'query' attribute.
	 */
	protected String query = QUERY_EDEFAULT;

	/**
	 * The default value of the 'searchModes' attribute.
	 */
	protected static final String SEARCH_MODES_EDEFAULT = null;

	/**
	 * The cached value of the 'searchModes' attribute.
	 */
	protected String searchModes = SEARCH_MODES_EDEFAULT;

	/**
	 * The default value of the 'sortField' attribute.
	 */
	protected static final String SORT_FIELD_EDEFAULT = null;

	/**
	 * The cached value of the 'sortField' attribute.
	 */
	protected String sortField = SORT_FIELD_EDEFAULT;

	/**
	 * The default value of the 'sortAscending' attribute.
	 */
	protected static final boolean SORT_ASCENDING_EDEFAULT = false;

	/**
	 * The cached value of the 'sortAscending' attribute.
	 */
	protected boolean sortAscending = SORT_ASCENDING_EDEFAULT;

	/**
	 * The default value of the 'lastRun' attribute.
	 */
	protected static final long LAST_RUN_EDEFAULT = 0L;

	/**
	 * The cached value of the 'lastRun' attribute.
	 */
	protected long lastRun = LAST_RUN_EDEFAULT;

	/**
	 * The default value of the 'path' attribute.
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * The cached value of the 'path' attribute.
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * The default value of the 'columns' attribute.
	 */
	protected static final String COLUMNS_EDEFAULT = null;

	/**
	 * The cached value of the 'columns' attribute.
	 */
	protected String columns = COLUMNS_EDEFAULT;

	/**
	 * The default value of the 'index' attribute.
	 */
	protected static final int INDEX_EDEFAULT = 0;

	/**
	 * The cached value of the 'index' attribute.
	 */
	protected int index = INDEX_EDEFAULT;

	/**
	 * The default value of the 'length' attribute.
	 */
	protected static final int LENGTH_EDEFAULT = -1;

	/**
	 * The cached value of the 'length' attribute.
	 */
	protected int length = LENGTH_EDEFAULT;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected SearchQueryImpl() {
		// Every field starts at its declared default, so a new query reads as fully unset, with
		// length at -1.
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		// EMF looks up the features behind the ids used in the switch methods through this class.
		return WsmodelPackage.Literals.SEARCH_QUERY;
	}

	/**
	 * Returns the value of the 'name' attribute.
	 * @return the value
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the 'name' attribute and notifies listeners.
	 * @param newName the new value
	 */
	public void setName(String newName) {
		// There is no equality check, so setting the current name again still sends a
		// notification.
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SEARCH_QUERY__NAME, oldName, name));
		}
	}

	/**
	 * Returns the value of the 'query' attribute.
	 * @return the value
	 */
	public String getQuery() {
		return query;
	}

	/**
	 * Sets the value of the 'query' attribute and notifies listeners.
	 * @param newQuery the new value
	 */
	public void setQuery(String newQuery) {
		// The text is stored as given, with no parsing or checks here; null returns it to the
		// default.
		String oldQuery = query;
		query = newQuery;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SEARCH_QUERY__QUERY, oldQuery, query));
		}
	}

	/**
	 * Returns the value of the 'searchModes' attribute.
	 * @return the value
	 */
	public String getSearchModes() {
		return searchModes;
	}

	/**
	 * Sets the value of the 'searchModes' attribute and notifies listeners.
	 * @param newSearchModes the new value
	 */
	public void setSearchModes(String newSearchModes) {
		// The value is kept as a single string, and its format is not read by this class.
		String oldSearchModes = searchModes;
		searchModes = newSearchModes;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SEARCH_QUERY__SEARCH_MODES, oldSearchModes, searchModes));
		}
	}

	/**
	 * Returns the value of the 'sortField' attribute.
	 * @return the value
	 */
	public String getSortField() {
		return sortField;
	}

	/**
	 * Sets the value of the 'sortField' attribute and notifies listeners.
	 * @param newSortField the new value
	 */
	public void setSortField(String newSortField) {
		// Null is the default, so clearing the sort field makes eIsSet report it as unset.
		String oldSortField = sortField;
		sortField = newSortField;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SEARCH_QUERY__SORT_FIELD, oldSortField, sortField));
		}
	}

	/**
	 * Returns the value of the 'sortAscending' attribute.
	 * @return the value
	 */
	public boolean isSortAscending() {
		return sortAscending;
	}

	/**
	 * Sets the value of the 'sortAscending' attribute and notifies listeners.
	 * @param newSortAscending the new value
	 */
	public void setSortAscending(boolean newSortAscending) {
		// The default is false, so a query that does not sort ascending reads as unset for this
		// feature.
		boolean oldSortAscending = sortAscending;
		sortAscending = newSortAscending;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SEARCH_QUERY__SORT_ASCENDING, oldSortAscending, sortAscending));
		}
	}

	/**
	 * Returns the value of the 'lastRun' attribute.
	 * @return the value
	 */
	public long getLastRun() {
		return lastRun;
	}

	/**
	 * Sets the value of the 'lastRun' attribute and notifies listeners.
	 * @param newLastRun the new value
	 */
	public void setLastRun(long newLastRun) {
		// 0 is the default and reads as unset; any other long, negative ones included, reads as
		// set.
		long oldLastRun = lastRun;
		lastRun = newLastRun;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SEARCH_QUERY__LAST_RUN, oldLastRun, lastRun));
		}
	}

	/**
	 * Returns the value of the 'path' attribute.
	 * @return the value
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Sets the value of the 'path' attribute and notifies listeners.
	 * @param newPath the new value
	 */
	public void setPath(String newPath) {
		// Null is the default, and eIsSet reports a null path as unset.
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SEARCH_QUERY__PATH, oldPath, path));
		}
	}

	/**
	 * Returns the value of the 'columns' attribute.
	 * @return the value
	 */
	public String getColumns() {
		return columns;
	}

	/**
	 * Sets the value of the 'columns' attribute and notifies listeners.
	 * @param newColumns the new value
	 */
	public void setColumns(String newColumns) {
		// The column setting is one string; null is the default and reads as unset.
		String oldColumns = columns;
		columns = newColumns;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SEARCH_QUERY__COLUMNS, oldColumns, columns));
		}
	}

	/**
	 * Returns the value of the 'index' attribute.
	 * @return the value
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Sets the value of the 'index' attribute and notifies listeners.
	 * @param newIndex the new value
	 */
	public void setIndex(int newIndex) {
		// The default is 0, so index 0 reads as unset and index 3 reads as set.
		int oldIndex = index;
		index = newIndex;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SEARCH_QUERY__INDEX, oldIndex, index));
		}
	}

	/**
	 * Returns the value of the 'length' attribute.
	 * @return the value
	 */
	public int getLength() {
		return length;
	}

	/**
	 * Sets the value of the 'length' attribute and notifies listeners.
	 * @param newLength the new value
	 */
	public void setLength(int newLength) {
		// The default is -1, not 0, so length 0 reads as set and only -1 reads as unset.
		int oldLength = length;
		length = newLength;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SEARCH_QUERY__LENGTH, oldLength, length));
		}
	}

	/**
	 * Returns the value of a feature by its identifier.
	 * @param featureID the feature
	 * @param resolve whether to resolve proxies
	 * @param coreType whether to return the core type
	 * @return the value
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.SEARCH_QUERY__NAME:
				// Each case returns the typed getter's value; the resolve and coreType flags play
				// no part for these attributes.
				return getName();
			case WsmodelPackage.SEARCH_QUERY__QUERY:
				return getQuery();
			case WsmodelPackage.SEARCH_QUERY__SEARCH_MODES:
				return getSearchModes();
			case WsmodelPackage.SEARCH_QUERY__SORT_FIELD:
				return getSortField();
			case WsmodelPackage.SEARCH_QUERY__SORT_ASCENDING:
				// Primitive values are boxed, so reflective callers get Boolean, Long and Integer
				// objects.
				return isSortAscending();
			case WsmodelPackage.SEARCH_QUERY__LAST_RUN:
				return getLastRun();
			case WsmodelPackage.SEARCH_QUERY__PATH:
				return getPath();
			case WsmodelPackage.SEARCH_QUERY__COLUMNS:
				return getColumns();
			case WsmodelPackage.SEARCH_QUERY__INDEX:
				return getIndex();
			case WsmodelPackage.SEARCH_QUERY__LENGTH:
				return getLength();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Sets the value of a feature by its identifier.
	 * @param featureID the feature
	 * @param newValue the new value
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.SEARCH_QUERY__NAME:
				setName((String) newValue);
				return;
			case WsmodelPackage.SEARCH_QUERY__QUERY:
				setQuery((String) newValue);
				return;
			case WsmodelPackage.SEARCH_QUERY__SEARCH_MODES:
				setSearchModes((String) newValue);
				return;
			case WsmodelPackage.SEARCH_QUERY__SORT_FIELD:
				setSortField((String) newValue);
				return;
			case WsmodelPackage.SEARCH_QUERY__SORT_ASCENDING:
				// The cast value is unboxed, so null for sortAscending, lastRun, index or length
				// throws NullPointerException, and a value of the wrong wrapper type throws
				// ClassCastException.
				setSortAscending(((Boolean) newValue));
				return;
			case WsmodelPackage.SEARCH_QUERY__LAST_RUN:
				setLastRun(((Long) newValue));
				return;
			case WsmodelPackage.SEARCH_QUERY__PATH:
				setPath((String) newValue);
				return;
			case WsmodelPackage.SEARCH_QUERY__COLUMNS:
				setColumns((String) newValue);
				return;
			case WsmodelPackage.SEARCH_QUERY__INDEX:
				// An Integer is required here; a Long for index fails the cast.
				setIndex(((Integer) newValue));
				return;
			case WsmodelPackage.SEARCH_QUERY__LENGTH:
				setLength(((Integer) newValue));
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets a feature to its default value.
	 * @param featureID the feature
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.SEARCH_QUERY__NAME:
				// Each feature returns to its declared default through its normal setter, so
				// listeners are told of the reset.
				setName(NAME_EDEFAULT);
				return;
			case WsmodelPackage.SEARCH_QUERY__QUERY:
				setQuery(QUERY_EDEFAULT);
				return;
			case WsmodelPackage.SEARCH_QUERY__SEARCH_MODES:
				setSearchModes(SEARCH_MODES_EDEFAULT);
				return;
			case WsmodelPackage.SEARCH_QUERY__SORT_FIELD:
				setSortField(SORT_FIELD_EDEFAULT);
				return;
			case WsmodelPackage.SEARCH_QUERY__SORT_ASCENDING:
				setSortAscending(SORT_ASCENDING_EDEFAULT);
				return;
			case WsmodelPackage.SEARCH_QUERY__LAST_RUN:
				setLastRun(LAST_RUN_EDEFAULT);
				return;
			case WsmodelPackage.SEARCH_QUERY__PATH:
				setPath(PATH_EDEFAULT);
				return;
			case WsmodelPackage.SEARCH_QUERY__COLUMNS:
				setColumns(COLUMNS_EDEFAULT);
				return;
			case WsmodelPackage.SEARCH_QUERY__INDEX:
				setIndex(INDEX_EDEFAULT);
				return;
			case WsmodelPackage.SEARCH_QUERY__LENGTH:
				// Unsetting length writes -1, its declared default, rather than 0.
				setLength(LENGTH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Tells whether a feature differs from its default value.
	 * @param featureID the feature
	 * @return true if it is set
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.SEARCH_QUERY__NAME:
				// With a null default, the check reduces to whether the field is non-null; the
				// equals branch is used only when the default is not null.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case WsmodelPackage.SEARCH_QUERY__QUERY:
				return QUERY_EDEFAULT == null ? query != null : !QUERY_EDEFAULT.equals(query);
			case WsmodelPackage.SEARCH_QUERY__SEARCH_MODES:
				return SEARCH_MODES_EDEFAULT == null ? searchModes != null : !SEARCH_MODES_EDEFAULT.equals(searchModes);
			case WsmodelPackage.SEARCH_QUERY__SORT_FIELD:
				return SORT_FIELD_EDEFAULT == null ? sortField != null : !SORT_FIELD_EDEFAULT.equals(sortField);
			case WsmodelPackage.SEARCH_QUERY__SORT_ASCENDING:
				// Primitive features compare directly with their defaults; a lastRun of 0 reads as
				// unset.
				return sortAscending != SORT_ASCENDING_EDEFAULT;
			case WsmodelPackage.SEARCH_QUERY__LAST_RUN:
				return lastRun != LAST_RUN_EDEFAULT;
			case WsmodelPackage.SEARCH_QUERY__PATH:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case WsmodelPackage.SEARCH_QUERY__COLUMNS:
				return COLUMNS_EDEFAULT == null ? columns != null : !COLUMNS_EDEFAULT.equals(columns);
			case WsmodelPackage.SEARCH_QUERY__INDEX:
				return index != INDEX_EDEFAULT;
			case WsmodelPackage.SEARCH_QUERY__LENGTH:
				// Example: after setLength(0) this returns true, and after eUnset it is -1 again
				// and returns false.
				return length != LENGTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the attribute values after the default text.
	 * @return the text
	 */
	public String toString() {
		// A proxy stands for an unresolved object, so only the base text is shown.
		if (eIsProxy()) {
			return super.toString();
		}

		// Example: a new query gives the base text followed by " (name: null, query: null,
		// searchModes: null, sortField: null, sortAscending: false, lastRun: 0, path: null,
		// columns: null, index: 0, length: -1)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", query: "); //$NON-NLS-1$
		result.append(query);
		result.append(", searchModes: "); //$NON-NLS-1$
		result.append(searchModes);
		result.append(", sortField: "); //$NON-NLS-1$
		result.append(sortField);
		result.append(", sortAscending: "); //$NON-NLS-1$
		result.append(sortAscending);
		result.append(", lastRun: "); //$NON-NLS-1$
		result.append(lastRun);
		result.append(", path: "); //$NON-NLS-1$
		result.append(path);
		result.append(", columns: "); //$NON-NLS-1$
		result.append(columns);
		result.append(", index: "); //$NON-NLS-1$
		result.append(index);
		result.append(", length: "); //$NON-NLS-1$
		result.append(length);
		result.append(')');
		return result.toString();
	}
} //SearchQueryImpl
