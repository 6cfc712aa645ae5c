/*
 * Packages an asset into a zip through a fixed pipeline driven by createRasZip. First it
 * deep-copies the asset manifest into a fresh EMF resource, wraps it in a ManifestBuilder and
 * mirrors the server's metadata folder into a temporary folder. Then createZipFile opens the
 * writer, and appendZipFile runs the solution contributors and optionally builds SCM references.
 * processArtifacts then walks the artifact tree and writes files through
 * processIndividualArtifact, and saveRMDFile writes the manifest last. The fields builder,
 * zipWriter, serverTmpMetadataFolder and artifactToZipEntryLog carry state between these steps,
 * and subclasses decide only where the zip is written, through getTargetFile.
 */
package com.ibm.ram.internal.rich.core.export;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.emf.ArtifactDetails;
import com.ibm.ram.common.emf.util.ArtifactAdapter;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.util.DefaultprofileResourceFactoryImpl;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.common.bundles.CommonMessages;
import com.ibm.ram.internal.rich.core.access.RAM1AccessHTTPClient;
import com.ibm.ram.internal.rich.core.access.RAM1AccessUtils;
import com.ibm.ram.internal.rich.core.builder.DownloadURLArtifactsJob;
import com.ibm.ram.internal.rich.core.exceptions.RichClientException;
import com.ibm.ram.internal.rich.core.util.StatusUtil;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.scm.TeamContributorManager;
import com.ibm.ram.internal.rich.core.scm.Utilities;
import com.ibm.ram.internal.rich.core.util.ArtifactUtilities;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.ProgressMonitorHelperUtil;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.internal.rich.core.util.WorkspaceUtil;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.rich.core.RichClientCorePlugin;
import com.ibm.ram.rich.core.scm.TeamContributor;
import com.ibm.ram.scm.SCMException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;

/**
 * The fields hold the state of one packaging run, which createRasZip fills; the getters are
 * meaningful only after that run.
 */
public abstract class RasZipCreationHandler {
	
	private static final Logger logger = Logger.getLogger(RasZipCreationHandler.class.getName());

	private AssetFileObject assetFileObject;
	private RepositoryConnection repositoryConnection;
	private IZipWriter zipWriter;
	/**
	 * Resource factory created anew by each createRasZip call to hold the copied manifest.
	 */
	private DefaultprofileResourceFactoryImpl rf;
	private ManifestBuilder builder;
	/**
	 * The manifest's text exactly as written into the zip, decoded as UTF-8 by saveRMDFile.
	 */
	private String packagedManifest;
	
	/**
	 * Keyed by the zip entry path without a leading slash, for example "docs/a.txt"; one entry for
	 * each file that processIndividualArtifact wrote successfully.
	 */
	private Map<String, IZipWriter.ZipEntryLog> artifactToZipEntryLog = new HashMap<String, IZipWriter.ZipEntryLog>();
	private boolean submittingToServer;
	private File rasFile;


	/**
	 * Read only when submittingToServer is true; both must be true before SCM references are
	 * created.
	 */
	private final boolean scmSubmitOrUpdate;


	/**
	 * May be null, in which case no server metadata folder is mirrored.
	 */
	private final ManifestAccessor serverManifestAccessor;


	/**
	 * Stays null unless populateRAMMetadataFolderArtifacts creates it; createRasZip deletes it
	 * when the run ends.
	 */
	private File serverTmpMetadataFolder;

	/**
	 * Creates a RasZipCreationHandler for the given {@link AssetFileObject}.
	 * 
	 * @param assetFileObject
	 * @param serverManifestAccessor 
	 * @param submittingToServer true if asset is to be sent to server
	 * @param scmSubmitOrUpdate true if asset is to be sent to scm to fetch reference properties
	 */
	public RasZipCreationHandler(AssetFileObject assetFileObject, ManifestAccessor serverManifestAccessor, boolean submittingToServer, boolean scmSubmitOrUpdate) throws PackagingException {
		this.assetFileObject = assetFileObject;
		this.serverManifestAccessor = serverManifestAccessor;
		this.submittingToServer = submittingToServer;

		this.scmSubmitOrUpdate = scmSubmitOrUpdate;
		
		// Failing here, in the constructor, lets every later step use repositoryConnection without
		// a null check.
		repositoryConnection = RepositoriesManager.getInstance().findRepository(assetFileObject);
		if (null == repositoryConnection) 
			throw new PackagingException (UIMessages.RasZipCreationHandler_InvalidAssetFileObject);

	}
	
	public RepositoryConnection getRepositoryConnection() {
		return repositoryConnection;
	}

	/**
	 * Create an asset file
	 * @param monitor
	 * @return the status of the zip creation
	 * @throws PackagingException If an error occurs while creating zip
	 */
	public IStatus createRasZip(IProgressMonitor monitor) throws PackagingException {
		IStatus result = Status.OK_STATUS;

		monitor = ProgressMonitorHelperUtil.ensureValidMonitor(monitor);
		// Ten units in all: one after the manifest setup and nine handed to createZipFile.
		monitor.beginTask(UIMessages.RasZipCreationHandler_creatingRasZip, 10);
		try {
			rf = new DefaultprofileResourceFactoryImpl();
			// A deep copy, so that manageDetails, the contributors and the reference changes in
			// processIndividualArtifact alter the copy and never the asset file object's own
			// manifest.
			Asset asset = (Asset) EcoreUtil.copy(assetFileObject.getAssetManifest());
			Resource res = rf.createResource(URI.createURI(asset.getName()));
			res.getContents().add(asset);
			RepositoryConnection repositoryConnection = RepositoriesManager.getInstance().findRepository(assetFileObject);
			String serverPath = repositoryConnection.getServerPath();
			// saveRMDFile later saves through manifest.eResource(), which is the resource created
			// here and placed in this set.
			ResourceSet set = ManifestBuilder.createResourceSet(serverPath);
			set.getResources().add(res);

			builder = new ManifestBuilder(asset, null, RepositoryUtilities.getCommunity(repositoryConnection, assetFileObject.getTeamspaceId()));
			builder.manageDetails();
			
			ArtifactUtilities.refreshDynamicArtifacts(asset, assetFileObject, builder);

			monitor.worked(1);
			
			// Must run before createZipFile: it adds metadata artifacts to the builder and fills
			// the temporary folder that processIndividualArtifact reads files from.
			populateRAMMetadataFolderArtifacts ();

			result = createZipFile(builder, new SubProgressMonitor(monitor, 9));

		} catch (PackagingException eee) {
			logger.error (eee.getMessage(), eee);
			throw eee;
			
		} catch (Exception exc ) {
			logger.error (exc.getMessage(), exc);
			throw new PackagingException (UIMessages.RasZipCreationHandler_FailedToCreateZip, exc);
		} finally {
			// Runs on success and on failure, so the downloaded metadata copies never outlive the
			// run.
			WorkspaceUtil.deleteFile(serverTmpMetadataFolder);
			
			monitor.done();
		}

		return result;
	}

	
	/**
	 * Mirrors the server's ".com.ibm.ram.data" folder depth-first, using a stack. Folders become
	 * artifact folders in the builder and local directories, and their children are pushed.
	 * Non-URL files are downloaded into the temporary folder at their path in the solution and
	 * added to the builder only when the client manifest lacks an artifact of that name under that
	 * parent. Download and file errors are logged, and the walk goes on without that file.
	 */
	private void populateRAMMetadataFolderArtifacts() {
		
		// Without a builder, a server manifest or a connection there is nothing to compare with or
		// download from.
		if (builder == null || serverManifestAccessor == null || repositoryConnection == null)
			return;
		Artifact serverMetadataFolderArtifact = serverManifestAccessor.getArtifact("/", ".com.ibm.ram.data");
		if (serverMetadataFolderArtifact == null)
			return;

		AssetIdentification assetId = new AssetIdentification (builder.getId(), builder.getVersion());
		
		RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repositoryConnection);
		
		// The folder is named after the asset id with unsuitable file characters cleaned out.
		serverTmpMetadataFolder = new File (RichClientCorePlugin.getTemporaryFolder(), StringUtils.cleanFromUnsuitableFilechars(builder.getId()) );
		serverTmpMetadataFolder.mkdirs();
		
		Stack<Artifact> serverArtifacts = new Stack<Artifact>();
		serverArtifacts.push(serverMetadataFolderArtifact);
		while (!serverArtifacts.isEmpty()) {
			Artifact serverPop = serverArtifacts.pop();
			Artifact serverPopParent = serverPop.eContainer() instanceof Artifact ? (Artifact)serverPop.eContainer() : null;
			String serverPopPathInSolution = serverPop.computePathInSolution("/");
			// A top-level artifact is contained by the solution, not by another artifact, so its
			// parent path is the root "/".
			String serverPopParentPathInSolution = (serverPopParent == null) ? "/" : serverPopParent.computePathInSolution("/");
			
			// A server path that resolves outside the temporary folder, for example one containing
			// "..", is skipped, so nothing is written outside the folder.
			if (!isInsideFolder(serverTmpMetadataFolder, new File (serverTmpMetadataFolder, serverPopPathInSolution))) {
				logger.warn("Skipping metadata folder artifact outside of the metadata folder: " + serverPopPathInSolution);
				continue;
			}
			
			if (ManifestAccessor.isFolder(serverPop)) {
				builder.addArtifactFolder(serverPopPathInSolution);
				new File (serverTmpMetadataFolder, serverPopPathInSolution).mkdir();
				// continue collecting files to retrieve
				EList<Artifact> children = serverPop.getArtifact();
				if (children != null)
					for (Artifact child : children) {
						serverArtifacts.push(child);
					}
			}
			else if (!ManifestAccessor.isURLArtifact(serverPop) && !ManifestAccessor.isURLCacheArtifact(serverPop)) {
				// Looked up before the download, so that an artifact the client already has is
				// refreshed on disk but not added a second time.
				Artifact clientArtifact = builder.getArtifact(serverPopParentPathInSolution, serverPop.getName());
				File file = new File (serverTmpMetadataFolder, serverPopPathInSolution);
				try {
					file.getParentFile().mkdir();
					// An existing copy is deleted so that createNewFile succeeds and the content
					// is replaced; false from createNewFile means the file could not be made.
					if (file.exists()) {
						file.delete();
					}
					if (file.createNewFile()) {
						FileOutputStream fos = new FileOutputStream(file);
						InputStream artifactContent = client.getRestClient().getArtifactContent(assetId, serverPopParentPathInSolution+"/"+serverPop.getName());
						
						UtilitiesCommon.copyStreams(artifactContent, fos, null, true, true);
						
						if (clientArtifact == null) {
							builder.addArtifact(file, serverPopParentPathInSolution);
						}
					}
					else {
						logger.warn("Unable to create metadata folders when submitting asset");
					}
				} catch (RAMServiceException e) {
					logger.warn("Unable to download metadata folder content when submitting asset", e);
				} catch (IOException e) {
					logger.warn("Unable to download metadata folder content when submitting asset", e);
				}

			}
			
		}
		
		
	}

	/**
	 * Resolves both paths canonically, so that ".." and links are collapsed before comparing. The
	 * file counts as inside when it equals the folder or starts with the folder plus a separator.
	 * Adding the separator stops "/tmp/abc2" from matching the folder "/tmp/abc". A path that
	 * cannot be resolved is treated as outside.
	 */
	private static boolean isInsideFolder(File folder, File file) {
		try {
			String base = folder.getCanonicalPath();
			String target = file.getCanonicalPath();
			return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

    /**
     * Create a zip file
     * 
     * @param builder
     *            the builder to delegate to for some of the ZIP work
     * @param monitor
     *            the progress monitor
     * @throws PackagingException If an error occurs while creating zip
     */
    private IStatus createZipFile(ManifestBuilder builder, 
			IProgressMonitor monitor) throws PackagingException {
    	
    	// Collects the statuses of the artifact pass; an error there ends the method before the
    	// manifest is written.
    	MultiStatus result = StatusUtil.newOkMultiStatus();
		monitor.beginTask(UIMessages.RasZipCreationHandler_creatingRasZip, 10);
		// Tells the finally block whether it still has to close the writer, for example after the
		// early error return, where the zip is closed without manifest.rmd.
		boolean writerOpen = false;
		try {
			rasFile = getTargetFile();
			zipWriter = ZipFactory.createZipWriter(rasFile);
			zipWriter.openWrite();
			writerOpen = true;

			ArtifactAdapter adapter = builder.getArtifactAdapter();

			// Eight of the ten units go to the artifacts and two to the manifest.
			IStatus appendZipFileStatus = appendZipFile(adapter, builder, new SubProgressMonitor(
					monitor, 8));

			StatusUtil.multiStatusMerge(result, appendZipFileStatus);
			if (result != null && result.getSeverity() == IStatus.ERROR) {
				return result;
			}
			// The manifest is written after all artifacts, because processIndividualArtifact
			// changes artifact references in it, and the saved copy must include those changes.
			saveRMDFile(builder, new SubProgressMonitor(monitor, 2));

			// Cleared before closeWrite, so a failing close is not tried again in finally; its
			// IOException goes to the catch below.
			writerOpen = false;
			zipWriter.closeWrite();
		} catch (IOException ie) {
			logger.error(ie.getMessage());
			throw PackagingException.wrapExceptionAsPackagingException(ie);
		} finally {
			if (writerOpen) {
				try {
					zipWriter.closeWrite();
				} catch (Exception closeExc) {
					logger.error(closeExc.getMessage());
				}
			}
			monitor.done();
		}
		return result;
    }

	protected abstract File getTargetFile() throws IOException;

	/**
     * Lets the solution contributors update the solution, creates SCM
     * references when needed and adds the solution's artifacts to the ZIP.
     * 
     * @param adapter
     *            the artifact adapter of the builder
     * @param builder
     *            the builder holding the manifest
     * @throws PackagingException If an error occurs while adding zip file
     */
    private IStatus appendZipFile(ArtifactAdapter adapter, ManifestBuilder builder, 
	    		IProgressMonitor monitor) throws PackagingException {
    	
    	try {
	    	MultiStatus result = StatusUtil.newOkMultiStatus();
	
	    	// Contributors may change the solution in the builder, so they run before any artifact
	    	// is read; an error from them stops packaging before any artifact is written.
	    	SolutionContributorManager solutionContributorManager = SolutionContributorManager.getInstance();
			IStatus solutionContributionStatus = solutionContributorManager.contributeToSolution(builder);
			
			StatusUtil.multiStatusMerge(result, solutionContributionStatus);
			if (result != null && result.getSeverity() == IStatus.ERROR) {
				return result;
			}
	    	
	    	if (result != null && result.getSeverity() == IStatus.ERROR) {
	    		return result;
	    	}
	
			Solution solution = builder.getSolution();
	
			if (null != solution ) {
				EList<Artifact> artifacts = solution.getArtifact();
				Asset asset = builder.getManifest();
				
				monitor.beginTask(UIMessages.RasZipCreationHandler_Creating_ras, 6);
				monitor.subTask(UIMessages.RasZipCreationHandler_Determing);
				//determine resources
				Artifact[] allArtifacts = Utilities.getAllArtifacts(asset);
				IResource[] artifactResources = Utilities.getResources(allArtifacts);
				IResource assetResource = (IResource) assetFileObject.getAdapter(IResource.class);
				
				//get scm reference
				HashMap<String, Reference> artifactScmReferenceMap = new HashMap<String, Reference>();
				
				// References are built only when submitting to the server with SCM enabled.
				// Otherwise the map stays empty, and processIndividualArtifact clears the
				// reference of every artifact that has a resolvable path.
				if (submittingToServer) {
					TeamContributor teamContributor = null;
					if (scmSubmitOrUpdate) {
						if (artifactResources != null && artifactResources.length > 0) {
							try {
								// The team contributor is chosen from the first SCM-managed
								// resource and is then used for all resources.
								IResource scmResources[] = Utilities.getSCMResources (artifactResources);
								if (scmResources != null && scmResources.length > 0)
									teamContributor = TeamContributorManager.getInstance().getTeamContributor(scmResources[0]);
							} catch (SCMException e) {
								logger.error(e.getLocalizedMessage(), e);
								throw new PackagingException (e.getLocalizedMessage(), e);
							}
						}
	
						monitor.worked(1);
	
						monitor.subTask(UIMessages.RasZipCreationHandler_Creating_reference);
	
						if (teamContributor != null) {
							try {
								AssetInformation assetInformation = AssetFileUtilities.createAssetIdentification(assetFileObject, repositoryConnection);
								//References are stored keyed by the artifact's resource full path
								TeamContributor.ReferenceProperties[] references = teamContributor.createArtifactReferences(artifactResources, assetResource, assetInformation, monitor);
								// references is read by the same index as artifactResources, so
								// each reference belongs to the resource at that position; null
								// resources get no entry. The key, the resource's full path, is
								// what processIndividualArtifact later looks up.
								for (int ac=0; ac<artifactResources.length; ac++) {
									if (artifactResources[ac] != null) {
										artifactScmReferenceMap.put(artifactResources[ac].getFullPath().toPortableString(), createSCMReference(teamContributor, references[ac]));
									}
								}
							} catch ( SCMException e) {
								logger.error(e.getLocalizedMessage(), e);
								throw new PackagingException (e.getLocalizedMessage(), e);
							}
						}
					}
	
					monitor.worked(2);
				} else {
				    monitor.worked(3);
				}
				monitor.subTask(UIMessages.RasZipCreationHandler_updating);
				// Only top-level solution artifacts are iterated, and processArtifacts recurses
				// into their children. The first error status ends the loop and is returned by
				// itself.
				for (Iterator iter = artifacts.iterator (); iter.hasNext ();) {
					Artifact element = (Artifact) iter.next ();
					
					IStatus status = processArtifacts (adapter, element, artifactScmReferenceMap, 
							new SubProgressMonitor(monitor, 3));
					
					StatusUtil.multiStatusMerge(result, status);
					if (status != null && status.getSeverity() == IStatus.ERROR) {
						return status;
					}
				}
				
			}
	
			return result;
    	} finally {
    		monitor.done();
    	}
    }


	/**
	 * Builds an SCM reference whose kind name comes from the contributor, whose value holds the
	 * serialized core properties and whose description holds the serialized descriptive
	 * properties. If either argument is null it returns null, and that artifact's reference is
	 * then cleared as a non-SCM one.
	 */
	private Reference createSCMReference(TeamContributor teamContributor, TeamContributor.ReferenceProperties referenceProperties) throws SCMException {
    	Reference ref = null;
    	if (referenceProperties != null && teamContributor != null) {
	    	ref = DefaultprofileFactory.eINSTANCE.createReference();
	    	ReferenceKind kind = DefaultprofileFactory.eINSTANCE.createReferenceKind();
	    	kind.setName(teamContributor.getReferenceKindName());
	    	ref.setReferenceKind(kind);
        	try {
	    		String serializedCoreProperties = com.ibm.ram.internal.scm.Utilities.serializeProperties(referenceProperties.getCoreProperties());
				ref.setValue(serializedCoreProperties);
			} catch (IOException e) {
				throw new SCMException(CommonMessages.getString("SCMReference_UnableCreateReference"), e); 	 		 			 			 //$NON-NLS-1$
			}
	    	try {
	    		Description description = DefaultprofileFactory.eINSTANCE.createDescription();
				String serializedDescriptiveProperties = com.ibm.ram.internal.scm.Utilities.serializeProperties(referenceProperties.getDescriptiveProperties());
				description.setValue(serializedDescriptiveProperties);
				ref.setDescription(description);
			} catch (IOException e) {
				throw new SCMException(CommonMessages.getString("SCMReference_UnableCreateReference"), e); 	 		 			 			 //$NON-NLS-1$
			}
    	}
    	return ref;
    }
	
	/**
	 * Handles one artifact by its type, then recurses into its children whatever the type. A
	 * non-URL artifact goes to processIndividualArtifact. A "url" artifact that resolves to a URL
	 * artifact loses its reference description. A "url_cache" artifact writes nothing. One unit
	 * covers the artifact itself and each child gets nine, and the first error status stops the
	 * walk.
	 */
	private IStatus processArtifacts (ArtifactAdapter adapter, Artifact element, HashMap artifactSCMReferenceMap, IProgressMonitor monitor) throws PackagingException {
		
		MultiStatus status = StatusUtil.newOkMultiStatus();
		try {
			monitor.beginTask(element.getName(), 10);
			if (!"url".equals(element.getType()) && !"url_cache".equals(element.getType())) {
				IStatus artifactStatus = processIndividualArtifact (element, artifactSCMReferenceMap, 
						new SubProgressMonitor(monitor, 1));
				
				StatusUtil.multiStatusMerge(status, artifactStatus);
			}
			else if ("url".equals(element.getType())) {
				DownloadURLArtifactsJob.ArtifactURLArtifact artifactURLArtifact = DownloadURLArtifactsJob.getArtifactURLArtifact(element);
				if (artifactURLArtifact != null)
					if (element.getReference() != null && element.getReference().getDescription() != null) {
						element.getReference().setDescription(null);
					}
			}
			if (status != null && status.getSeverity() == IStatus.ERROR) {
	    		return status;
	    	}
	    
			EList children = element.getArtifact();
			for (Iterator iter = children.iterator (); iter.hasNext ();) {
				Artifact child= (Artifact) iter.next ();
				
				IStatus processArtifactsStatus = processArtifacts (adapter, child, artifactSCMReferenceMap, 
						new SubProgressMonitor(monitor, 9));
				
				StatusUtil.multiStatusMerge(status, processArtifactsStatus);
				if (status != null && status.getSeverity() == IStatus.ERROR) {
		    		return status;
		    	}
			}
			return status;
		} catch (IOException ie) {
			logger.error(ie.getLocalizedMessage());
			
			// I/O failures are thrown as a PackagingException; addFile failures are instead turned
			// into error statuses in processIndividualArtifact.
			throw PackagingException.wrapExceptionAsPackagingException(ie);
		} finally {
			monitor.done();
		}
	}

	
	/**
	 * Add an individual artifact to the zip. The path of the artifact in
	 * the solution is used as the zip entry path.
	 * 
	 * @param artifact
	 *            the artifact to be added
	 * @param artifactSCMReferenceMap
	 *            SCM references keyed by resource path
	 * @param monitor
	 * 				the progress monitor
	 * @throws PackagingException 
	 */
	private IStatus processIndividualArtifact(Artifact artifact, HashMap artifactSCMReferenceMap, IProgressMonitor monitor) throws IOException, PackagingException{
		IStatus status = Status.OK_STATUS;
		monitor.beginTask("", 10);
		try {
			// Cancellation is reported as an error status, so callers stop in the same way as on a
			// failed artifact.
			if (monitor.isCanceled()) {
	    		return new Status (IStatus.ERROR, RichClientCorePlugin.getPluginId(), IStatus.ERROR,
	      				UIMessages.RasZipCreationHandler_UserCancellationStatusMsg, null);
	    	}
			
			monitor.subTask(NLS.bind(UIMessages.RasZipCreationHandler_DeterminingPublishabilitySubTaskName, artifact.getName()));
			
			boolean canPublish = true;
			
			monitor.worked(1);
			
			if(!canPublish){
				return status;
			}
			
			
			Reference reference = artifact.getReference();
			IResource resource = ArtifactUtilities.getIResource(artifact);
			boolean ramHiddenFolderOrChild = ArtifactUtilities.isRAMHiddenFolderOrChild(artifact);
			
			// Only artifacts with a reference, or those inside the RAM hidden folder, are
			// considered; any other artifact gets no zip entry and keeps its manifest entry
			// unchanged.
			if (reference != null || ramHiddenFolderOrChild) {
				
				String resourcePath;
				String zipPath;
				if (!monitor.isCanceled()) {
					//put a link in the ras zip file relative to our root
					//make path relative to project and strip leading slash
					zipPath = artifact.computePathInSolution("/");
					
					// A metadata copy is used only when it lies inside the temporary folder.
					File ramMetadataFile = serverTmpMetadataFolder != null ? new File (serverTmpMetadataFolder, zipPath) : null;
					if (ramMetadataFile != null && !isInsideFolder(serverTmpMetadataFolder, ramMetadataFile)) {
						ramMetadataFile = null;
					}
					
					resourcePath = null;
					// A workspace resource takes precedence over a downloaded metadata copy.
					// resourcePath is either the workspace full path, which matches the SCM map
					// key, or the metadata file's absolute path.
					if (resource != null) {
						resourcePath = resource.getFullPath().toString();
					} else if (ramMetadataFile != null && ramMetadataFile.exists()) {
						resourcePath = ramMetadataFile.getAbsolutePath();
					}
					
					if (resourcePath != null) {
						monitor.subTask(NLS.bind(UIMessages.RasZipCreationHandler_DeterminingSCMReferenceSubTaskName, artifact.getName()));
						Reference scmReference = null;
						// The artifact's reference is replaced by the SCM reference, or cleared
						// when there is none for this path.
						if (artifactSCMReferenceMap.containsKey(resourcePath))
							scmReference = (Reference)artifactSCMReferenceMap.get(resourcePath);
						if (scmReference != null) {
							// SCM artifact with a real reference
							artifact.setReference(scmReference);
						} else {
							//Non SCM artifact or TeamContributor does not need reference
							//for versioning
							artifact.setReference(null);
						}
						monitor.worked(1);
						
						monitor.subTask(UIMessages.RasZipCreationHandler_DeterminingResourcePath);
						
						if (zipPath.startsWith("/")) {
								zipPath = zipPath.substring(1);
						}
						if (resource == null) {
							// In this branch resourcePath is non-null only because ramMetadataFile
							// exists, so ramMetadataFile is non-null here; directories are
							// skipped, and only files are written.
							if (ramHiddenFolderOrChild) {
								if (ramMetadataFile.isFile()) {
									try {
										// A write failure becomes an error status rather than an
										// exception, so processArtifacts stops the walk and the
										// caller receives the message.
										IZipWriter.ZipEntryLog log = zipWriter.addFile(resourcePath, zipPath, monitor);
										artifactToZipEntryLog.put(zipPath, log);
									} catch (Exception ieee) {
										logger.error(ieee.getLocalizedMessage());
										status = StatusUtil.newErrorStatus(NLS.bind(UIMessages.RasZipCreationHandler_ResourceNotFound, resourcePath), ieee);
									}
								}
							} else {
								// An artifact that is neither a workspace resource nor in the
								// hidden folder has no source for its content, so it is reported
								// as not found.
								logger.error(NLS.bind(UIMessages.RasZipCreationHandler_ResourceNotFound, resourcePath));
								
								status = StatusUtil.newErrorStatus(NLS.bind(UIMessages.RasZipCreationHandler_ResourceNotFound, resourcePath), 
										new RichClientException (NLS.bind(UIMessages.RasZipCreationHandler_ResourceNotFound, resourcePath))); 
							}
						} else {
							// only files are added to the zip
							if(resource.getType() == IResource.FILE) {
								// The OS location is read from disk, while the solution path gives
								// the entry name.
								String absolutePath = resource.getLocation().toOSString();
								try {
									IZipWriter.ZipEntryLog log = zipWriter.addFile(absolutePath, zipPath, monitor);
									artifactToZipEntryLog.put(zipPath, log);
								} catch (Exception ieee) {
									logger.error(ieee.getLocalizedMessage());
									status = StatusUtil.newErrorStatus(NLS.bind(UIMessages.RasZipCreationHandler_ResourceNotFound, resourcePath), ieee);
								}
							}
						}
					}
					
					monitor.worked(8);
				} else {
					// Cancellation is checked again after the setup above, so a cancel raised in
					// between still stops before anything is written.
					return new Status (IStatus.ERROR, RichClientCorePlugin.getPluginId(), IStatus.ERROR, UIMessages.RasZipCreationHandler_UserCancellationStatusMsg, null);
				}
			}
			
		} finally {
			monitor.done();
		}
		
		return status;
	}
	
	/**
	 * Saves a copy of the RMD file used during the building of this zip file. This
	 * RMD will be used by the processing resource on the server.
	 * 
	 * @param builder
	 * @param monitor
	 * 
	 * @throws IOException If an error occurs while saving the RMD file
	 */
	private void saveRMDFile (ManifestBuilder builder, IProgressMonitor monitor) throws IOException {
		monitor.beginTask("", 10);
		// The builder state is captured so that finally can restore it, even if serializing or
		// writing fails.
		String oldStateName = builder.getState();
		try {
			Asset manifest = builder.getManifest();
			
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			Resource resource = manifest.eResource();
			resource.save(os, Collections.EMPTY_MAP);
			// The bytes are serialized once and used twice: as the packagedManifest text and as
			// the zip entry "manifest.rmd", stamped with the current time.
			byte[] bytes = os.toByteArray();
			setPackagedManifest(new String(bytes, "UTF-8"));
			ByteArrayInputStream is = new ByteArrayInputStream(bytes);
			zipWriter.addFile(is, "manifest.rmd", monitor, System.currentTimeMillis());
			
			ArtifactDetails artifactDetails = builder.getArtifactDetails();
			// The artifact details are set up from the manifest only after the manifest has been
			// written.
			ArtifactAdapter.setupArtifactDetails(artifactDetails, builder.getManifest());
		} finally {
			monitor.done();
			// Restore changes to the manifest model.
			builder.setState(oldStateName);
		}
	}
	
	/**
	 * Get the file that has been created.
	 * 
	 * @return the resulting zip file
	 */
	public File getCreatedZip() {
		// Null until createZipFile has asked the subclass for the target file.
		return rasFile;
	}
	
	public String getPackagedManifest() {
		return packagedManifest;
	}

	public void setPackagedManifest(String packagedManifest) {
		this.packagedManifest = packagedManifest;
	}
	
	/**
	 * Returns the handler's own map, so changes made by callers affect it directly.
	 */
	public Map<String, IZipWriter.ZipEntryLog> getArtifactToZipEntryLog() {
		return artifactToZipEntryLog;
	}

}
