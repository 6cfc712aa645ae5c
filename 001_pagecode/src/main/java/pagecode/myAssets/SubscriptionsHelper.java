/*
 * Turns a user's subscriptions into table rows that remember their original list position and a
 * tick state, and sorts those rows by name in place. The index lets a page map a ticked row back
 * to the subscription list after sorting has reordered the rows.
 */
package pagecode.myAssets;

import com.ibm.ram.repository.sdo.Subscription;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds and sorts the rows of a user's subscriptions table.
 */
public class SubscriptionsHelper {

	/**
	 * One subscription of the user.
	 */
	public static class TableEntry {
		private final Subscription subscription;
		private final int index;
		/**
		 * Bound to the row's checkbox; false until the page ticks it.
		 */
		private boolean selected;

		TableEntry(Subscription subscription, int index) {
			this.subscription = subscription;
			this.index = index;
		}

		/**
		 * @return the subscription
		 */
		public Subscription getSubscription() {
			return subscription;
		}

		/**
		 * @return the position of the subscription in the list it was read from
		 */
		public int getIndex() {
			return index;
		}

		/**
		 * @return the name of what is subscribed to
		 */
		public String getName() {
			return subscription.getName();
		}

		/**
		 * @return the name of the notification frequency
		 */
		public String getFrequency() {
			// A subscription without a frequency shows as an empty cell instead of failing.
			return subscription.getFrequency() == null ? "" : subscription.getFrequency().getName(); //$NON-NLS-1$
		}

		/**
		 * @return true for a subscription to a discussion forum or topic rather than an asset
		 */
		public boolean isDiscussion() {
			// Either id above zero marks a discussion; zero or below on both means an asset
			// subscription.
			return subscription.getForumId() > 0 || subscription.getTopicId() > 0;
		}

		/**
		 * @return whether the row is ticked
		 */
		public boolean isSelected() {
			return selected;
		}

		/**
		 * @param selected whether the row is ticked
		 */
		public void setSelected(boolean selected) {
			this.selected = selected;
		}
	}

	/**
	 * @param subscription a subscription
	 * @param index its position in the list it was read from
	 * @return its row
	 */
	public TableEntry createEntry(Subscription subscription, int index) {
		return new TableEntry(subscription, index);
	}

	/**
	 * Sorts rows by name.
	 * 
	 * @param entries the rows ({@link TableEntry})
	 * @param descending whether to sort from Z to A
	 */
	public void sortSubscriptions(List entries, final boolean descending) {
		// Compares names by the rules of the JVM's default locale rather than by raw character
		// codes.
		final Collator c = Collator.getInstance();
		Collections.sort(entries, new Comparator() {
			public int compare(Object o1, Object o2) {
				int r = c.compare(((TableEntry) o1).getName(), ((TableEntry) o2).getName());
				// Negating the result reverses the order; Collections.sort is stable, so rows with
				// equal names keep their relative order either way.
				return descending ? -r : r;
			}
		});
	}
}
