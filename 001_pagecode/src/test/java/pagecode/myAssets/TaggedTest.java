/*
 * Checks that the tagged-assets page lists only the assets carrying the tag given in the t
 * parameter and shows that tag in its header.
 */
package pagecode.myAssets;

import static org.junit.Assert.assertEquals;

import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.RAMAsset;
import com.ibm.ram.repository.security.SecurityManager;

import org.junit.Test;

import pagecode.assetDetail.AssetTestSupport;

public class TaggedTest extends AssetTestSupport {

	@Test
	public void listsTheAssetsWithATag() throws Exception {
		RAMAsset tagged = submit("Tagged asset");
		submit("Other asset");
		// The tag is mixed case and has two words, yet the lowercase first word finds the asset,
		// and the other asset carries no tag.
		AssetManager.getInstance().tagAsset(SecurityManager.getManager().getUser("owner"), tagged, "Tagged-Test other");
		signIn("owner");
		request.addParameter("t", "tagged-test");
		Tagged page = new Tagged();
		assertEquals(1, page.getTaggedAssets().length);
		assertEquals("Tagged asset", page.getTaggedAssets()[0].getName());
		assertEquals("Tagged: tagged-test", page.getTaggedHeaderText());
		assertEquals(1, page.getAllTaggedAssets().getAssets().length);
	}
}
