package pagecode.assetDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.problems.Forum;
import com.ibm.ram.problems.ProblemService;
import com.ibm.ram.problems.ProblemServiceFactory;
import com.ibm.ram.problems.TopicImpl;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.RAMAsset;
import com.ibm.ram.repository.sdo.impl.ResourceGroupImpl;
import com.ibm.ram.repository.web.RelatedAssetNode;

import java.util.UUID;

import org.junit.Test;

/**
 * The general details, content and related-assets tree of an asset.
 */
public class GeneralDetailsTest extends AssetTestSupport {

	private static final DefaultprofileFactory F = DefaultprofileFactory.eINSTANCE;

	private static void relate(RAMAsset from, RAMAsset to, String type) {
		RelatedAsset ra = F.createRelatedAsset();
		ra.setAssetId(to.getId());
		ra.setAssetVersion(to.getVersion());
		ra.setName(to.getName());
		ra.setRelationshipType(type);
		from.getManifestAccessor().getRelatedAssets().add(ra);
	}

	private static NodeDescriptor node(String name, NodeDescriptor general) {
		NodeDescriptor n = F.createNodeDescriptor();
		n.setName(name);
		n.setGeneral(general);
		return n;
	}

	private static void classify(RAMAsset asset, String group, NodeDescriptor node) {
		Classification c = asset.getManifestAccessor().getManifest().getClassification();
		if (c == null) {
			asset.getManifestAccessor().getManifest().setClassification(c = F.createClassification());
		}
		DescriptorGroup g = F.createDescriptorGroup();
		g.setName(group);
		g.getNodeDescriptor().add(node);
		c.getDescriptorGroup().add(g);
	}

	@Test
	public void showsRelatedAssetsClassificationAttributesEventsAndTopics() throws Exception {
		RAMAsset asset = approved("Main asset");
		RAMAsset lib = AssetManager.getInstance().submitAsset(user("owner"), UUID.randomUUID().toString(), "Library", "2.0", new ResourceGroupImpl(1, "Community"), null);
		relate(asset, lib, "dependency");
		classify(asset, "Domain", node("Loans", node("Finance", node("Domain", null))));
		classify(asset, ManifestAccessor.CUSTOM_ATTRIBUTES_GROUP, node("ACME", node("Vendor", null)));
		ProblemService problems = ProblemServiceFactory.soleInstance.createProblemService();
		Forum forum = problems.createForum(asset, user("owner"), "Questions");
		TopicImpl topic = new TopicImpl();
		topic.setTitle("A topic title longer than twenty-five characters");
		topic.setForum(forum);
		problems.commitNewTopic(asset, user("owner"), topic);

		signIn("owner");
		GeneralDetails page = new GeneralDetails();
		page.checkRender();
		GeneralDetails.RelationshipTableEntry rel = (GeneralDetails.RelationshipTableEntry) page.getRelatedAssets().get(0);
		assertEquals("Depends on", rel.getRelationshipName());
		assertEquals("Library [2.0]", ((GeneralDetails.RelatedAssetTableEntry) rel.getRelatedAssetEntries().get(0)).getDisplayName());
		String html = page.getClassification();
		assertTrue(html, html.indexOf("Domain\u200e:</td><td>") > 0 && html.indexOf("n=Classification%2CDomain|Domain,Finance|Domain,Loans\">Finance\u200e / Loans</a>") > 0);
		assertEquals("ACME", ((GeneralDetails.CustomAttributeEntry) page.getCustomAttributesWithValues().get(0)).getAttributeValue());
		assertEquals(2, page.getNumberOfEvents());
		assertEquals("labelBackgroundImage assetApprovedEvent", page.getEvents()[0].getEventStyle());
		assertEquals("A topic title longer than...", page.getDiscussionTopics()[0].getTitle());
		assertEquals("the stored topic keeps its title", topic.getTitle(), forum.getTopics()[0].getTitle());
		assertEquals("Discussion topics (1)", page.getDiscussionTopicsText());

		RelatedAssetNode root = new RelatedAssetNode("root", null, asset, user("owner"));
		assertEquals("Depends on: Library &#8206;[2.0]", root.getChildren()[0].getName());
	}

	@Test
	public void contentPublishesArtifactsAndContainedAssets() throws Exception {
		RAMAsset asset = approved("Container");
		RAMAsset part = AssetManager.getInstance().submitAsset(user("owner"), UUID.randomUUID().toString(), "Part", "1.0", new ResourceGroupImpl(1, "Community"), null);
		relate(asset, part, "parent");
		relate(asset, part, "dependency");
		signIn("owner");
		Content page = new Content();
		page.checkRender();
		java.util.Map attributes = facesContext.getViewRoot().getAttributes();
		assertEquals(1, ((RelatedAsset[]) attributes.get("containedAssets")).length);
		assertEquals(asset.getId(), attributes.get("param1"));
		assertEquals("0", page.getArtifactCount());
	}
}
