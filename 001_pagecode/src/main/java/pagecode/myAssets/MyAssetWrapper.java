/*
 * Adds to the list wrapper the update right of one dashboard user, computed on each call by the
 * asset manager.
 */
package pagecode.myAssets;

import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAssetInformation;
import com.ibm.ram.repository.security.IUser;

/**
 * An asset of the user's dashboard, with what the user may do with it.
 */
public class MyAssetWrapper extends AssetUIWrapper {

	private final IUser user;

	/**
	 * @param asset the asset
	 * @param user the user of the dashboard
	 */
	public MyAssetWrapper(IAssetInformation asset, IUser user) {
		super(asset);
		this.user = user;
	}

	/**
	 * @return whether the user may update the asset
	 */
	public boolean isCanUpdate() {
		// Passes the wrapper itself, so the check sees the wrapped asset through its forwarding
		// members; the answer is not cached.
		return AssetManager.getInstance().canUpdate(user, this);
	}
}
