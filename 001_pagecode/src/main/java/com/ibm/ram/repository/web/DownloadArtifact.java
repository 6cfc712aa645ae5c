/*
 * Serves GET downloads of asset artifacts, image previews and discussion attachments. doGet finds
 * one of three path markers in the request URL, parses the rest into guid, version, folder path
 * and artifact name (or a numeric attachment id), and picks a source: attachment storage, the
 * asset manifest as XML, a stored artifact, or the upload staging area held in the session. Each
 * helper returns a stream and may set the mime type through a one-element array. The type is then
 * resolved, images are shrunk for previews, and the bytes are copied to the response. An
 * entitlement failure for an anonymous user becomes a redirect to login.
 */
package com.ibm.ram.repository.web;

import com.ibm.ram.common.imaging.ImageCompressor;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IArtifact;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.assets.IInternalAsset;
import com.ibm.ram.repository.assets.RAMAsset;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;
import com.ibm.ram.repository.core.sdo.ReaderInputStream;
import com.ibm.ram.repository.sdo.Asset_sdo;
import com.ibm.ram.repository.sdo.Attachment;
import com.ibm.ram.repository.sdo.RAMDataRoot;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.RAMEntitlementException;
import com.ibm.ram.repository.storage.StorageAccess;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.security.Login;
import com.ibm.ram.repository.web.upload.SubmitAssetHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * Servlet which handles download of artifact or artifact attachment.
 * This servlet sends the artifact/attachment directly to the client without downloading to the local machine
 */
public class DownloadArtifact extends HttpServlet 
{
	private static final Logger LOGGER = Logger.getLogger(DownloadArtifact.class);
	
	/**
	 * doGet tests these markers in order: artifact, then preview, then attachment. An artifact
	 * name equal to downloadSchemaURI selects the manifest, and a first segment equal to
	 * uploadStagingURI selects the staging area.
	 */
	public static String downloadURI = "/artifact/";
	public static String downloadSchemaURI = "._schema";
	public static String uploadStagingURI = "upload";
	public static String downloadPreviewURI = "/preview/";
	public static String downloadAttachmentURI = "/attachment/";
	
	/**
	 * Preview bounds passed to ImageCompressor: 448 by 336 pixels.
	 */
	public static int downloadImagePreviewWidth = 112 * 4;
	public static int downloadImagePreviewHeight = 84 * 4;
	
	/**
	 * Return true if the mime-type is that of an image
	 * @param mimeType
	 */
	public static boolean isImageType(String mimeType) {
		// Substring test, so any type containing "image", such as "image/png", matches. Null gives
		// false.
		return (mimeType != null && mimeType.indexOf("image") >= 0);
	}

	/**
	 * Return true if the artifact is of a renderable type
	 * @param mimeType
	 */
	public static boolean isPreviewableFileType(String mimeType) {
		return isImageType(mimeType);
	}
	
	/**
	 * Do login by redirecting to the login servlet, then return back here
	 * @throws IOException 
	 */
	private void doLogin(IUser user, HttpServletRequest request, HttpServletResponse response) throws IOException {
		// The full request URL is the return target after login. The action is host-relative, so
		// the host and context prefix is put in front of it below.
		String target = Login.getLoginAction(user, request, request.getRequestURL().toString());
		
		// reconstruct the full URI. needed so that login can come back on the right host
		String requestURL = request.getRequestURL().toString();
		int reqBase = requestURL.indexOf(downloadURI);
		if (reqBase < 0) reqBase = requestURL.indexOf(downloadPreviewURI);
		if (reqBase < 0) reqBase = requestURL.indexOf(downloadAttachmentURI);
		target = new StringBuffer(requestURL.substring(0, reqBase)).append(target).toString();
    	response.sendRedirect(target);
	}	
	
	/**
	 * The asset is loaded and browse permission on the named artifact is asserted before the
	 * manifest text is returned as UTF-8 bytes. name and path serve only that check.
	 */
	private InputStream getSchemaStreamFromAsset(IUser user, String guid, String version, String name, String path, String[] mimetype) throws IOException, AssetNotFoundException {
		AssetManager assetManager = AssetManager.getInstance();
		IAsset asset = assetManager.getAsset(user, guid, version, true);
		assetManager.assertBrowseArtifact(user, asset, path, name);
		// doGet falls back to a servlet-context lookup only when this slot stays null, so setting
		// it here wins.
		mimetype[0] = "text/xml;charset=utf-8";
		String manifest = ((IInternalAsset)asset).getAssetSDO().getManifest(); 
		return new ReaderInputStream(new StringReader(manifest), "UTF-8");
	}
	
	private InputStream getArtifactStreamFromAsset(IUser user, String guid, String version, String name, String path, String[] mimetype) throws IOException, AssetNotFoundException {

		// A top-level artifact URL has no folder segments, so parsing yields "", while artifacts
		// at the root carry "/".
		if (path.equals("")) path = "/";
		
		AssetManager assetManager = AssetManager.getInstance();
		IAsset asset = assetManager.getAsset(user, guid, version, false);
		IArtifact[] list = asset.getArtifacts();
		IArtifact artifact = null;
		// Linear search on exact name and path. The first match wins, and no match raises an error
		// naming "path/name", the asset and its version.
		for (int i = 0; i < list.length; i++) {
			if (list[i].getName().equals(name) && list[i].getPath().equals(path)) {
				artifact = list[i];
				break;
			}
		}
		if (artifact == null)
			throw new RAMmessageException(MessageFormat.format(WebMessages.getString("downloadArtifact_invalidArtifact"), new StringBuffer(path).append('/').append(name).toString(), asset.getName(), asset.getVersion()));

		// An empty primary type leaves the slot null so the name-based lookup in doGet applies.
		if (!Utilities.isEmptyString(artifact.getPrimaryType())) {
			mimetype[0] = artifact.getPrimaryType();
		}
		
		 return assetManager.downloadArtifact(user, asset, artifact.getPath(), artifact.getName(), true);
	}

	
	private InputStream getArtifactStreamFromUploadStaging(IUser user, String guid, String version, String name, String path, String[] mimetype, HttpSession session) throws IOException, AssetNotFoundException, FileNotFoundException {
		if (path.equals("")) path = "/";
		SubmitAssetHandler submitAssetHandler = (SubmitAssetHandler)session.getAttribute("submitAssetHandler");
		ManifestBuilder builder = null;
		String overrideMimeType = null;
		
		try {
			// Staging is used only when the session has an active handler whose manifest builder
			// has the requested id and version. builder is assigned inside the condition and is
			// read only after that part of the test passed.
			if ((submitAssetHandler != null) && submitAssetHandler.isActive() && guid.equals((builder = submitAssetHandler.getManifestBuilder()).getId()) && version.equals(builder.getVersion())) {
					Artifact artifact = builder.getArtifact(path, name);
					if (artifact == null)
						throw new RAMmessageException(MessageFormat.format(WebMessages.getString("downloadArtifact_invalidArtifact"), new StringBuffer(path).append('/').append(name).toString(), builder.getName(), version));

					String format = builder.getFormat(artifact);
					if (!Utilities.isEmptyString(format)) overrideMimeType = format;

			 		// A null stream means the upload did not supply this artifact, so it is read
			 		// from the stored asset below.
			 		InputStream is =  submitAssetHandler.getDeltaAssetBuilder().getArtifactStream(path, name);
			 		if (is != null) return is;
			}

			return getArtifactStreamFromAsset(user, guid, version, name, path, mimetype);
		} finally {
			// The staged format overrides whatever the stored-asset path set. Running in finally,
			// it also applies when that path throws.
			if (overrideMimeType != null) mimetype[0] = overrideMimeType;
		}
	}
	
	private InputStream processPreview(InputStream is, String[] mimeType, String artifactName) {
		
		if (isImageType(mimeType[0])) {
			// The extension starts after the first dot: "a.b.png" gives "b.png". A name starting
			// with a dot gets an empty extension.
			int extIndex = artifactName.indexOf(".");
			String FileExt = ""; 
			if (extIndex > 0) FileExt = artifactName.substring(extIndex+1);

			ImageCompressor ic = new ImageCompressor(is, FileExt, downloadImagePreviewWidth, downloadImagePreviewHeight);
			is = ic.getImage();
			// A null image means compression failed, and the compressor's error message is
			// reported.
			if (is == null) throw new RAMmessageException(ic.getError().getMessage());
			
			// Change the artifactName to pick up the new extension for the mime type (e.g. bmp -> jpg)
			if (extIndex >= 0) artifactName = artifactName.substring(0, extIndex);
			artifactName += "." + ic.getImageFileExtention();
			// The type is looked up again from the renamed file, whose extension is whatever the
			// compressor reports for its output.
			mimeType[0] = this.getServletContext().getMimeType(artifactName);
		}
		return is;
	}
	
	/**
	 * The download to browser output
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		IUser user = null;
		HttpSession session = request.getSession();
		// Without a login in the session, requests run as the "ram.anyuser" user.
		Login login = (Login)session.getAttribute("loginUser");
	    if (login == null)
	    	user = com.ibm.ram.repository.security.SecurityManager.getManager().getUser("ram.anyuser");
	    else
	    	user = login.getUser();
	    
		boolean preView = false;
		boolean attachment = false;
		
		// Assumes the artifact marker, and is replaced below when another marker matches.
		int reqBaseLength = downloadURI.length();
		try {
		
		// RequestURL looks like this:
		// http://host:port/ram/artifact/<guid>/<version>/<artifact name>
		String requestURL = request.getRequestURL().toString();		
		int reqBase = requestURL.indexOf(downloadURI);
		// Index 0 counts as absent. A full request URL begins with the scheme, so a marker cannot
		// sit there.
		if (reqBase < 1)
		{
			reqBase = requestURL.indexOf(downloadPreviewURI);
			if (reqBase < 1) {
				reqBase = requestURL.indexOf(downloadAttachmentURI);
				if (reqBase < 1) {
					throw new RAMmessageException(MessageFormat.format(WebMessages.getString("downloadArtifact_invalidURI"), requestURL));
				} else {
					attachment = true;
					reqBaseLength = downloadAttachmentURI.length();
				}
				
			} else {
				preView = true;
				reqBaseLength = downloadPreviewURI.length();
			}
		}
		String assetURI = requestURL.substring(reqBase + reqBaseLength );
		String assetGuid = null;
		String assetVersion = null;
		String artifactName = null;
		String artifactPath = null;
		long attachmentId = -1;
		
		boolean uploadStaging = false;
		
		if (!attachment) {
			// Trace of "upload/g/1.0/dir/sub/a.txt": staging on, guid "g", version "1.0", name
			// "dir". The loop then shifts each name into the path, giving path "/dir" and name
			// "sub", then path "/dir/sub" and name "a.txt". Empty segments are skipped by the
			// tokenizer.
			StringTokenizer stok = new StringTokenizer(assetURI, "/");
			try {
				assetGuid = stok.nextToken();
				if (uploadStagingURI.equals(assetGuid)) {
					uploadStaging=true;
					assetGuid = stok.nextToken();
				}
				assetVersion = stok.nextToken();
				artifactName = stok.nextToken();
				StringBuffer pathBuf = new StringBuffer();
				while (stok.hasMoreElements()) {
					pathBuf.append('/');
					pathBuf.append(artifactName);
					artifactName = stok.nextToken();
				}
				artifactPath = pathBuf.toString();
						
			} catch (NoSuchElementException e) {
				// an incomplete path leaves fields null; detected by the check below
			}
			
			// Decoding after splitting keeps an encoded "%2F" inside a segment from acting as a
			// separator.
			if (assetGuid != null) assetGuid = URLDecoder.decode(assetGuid, "UTF-8");
			if (assetVersion != null) {
				assetVersion = URLDecoder.decode(assetVersion, "UTF-8");
				// An empty segment cannot survive tokenizing, so a single encoded space stands for
				// an empty version.
				if (" ".equals(assetVersion)) {
					assetVersion = "";
				}
			}
			if (artifactName != null) artifactName = URLDecoder.decode(artifactName, "UTF-8");
			if (artifactPath != null) artifactPath = URLDecoder.decode(artifactPath, "UTF-8");
		} else {
			try {
				// The whole remainder must be the numeric id. Anything else leaves -1, which the
				// check below rejects because the other fields are still null.
				attachmentId = Long.valueOf(assetURI);
			} catch (NumberFormatException e) {
				
			}
		}

		// Attachment requests need only the id. Artifact requests need all four fields, and any
		// missing segment left one null.
		if (attachmentId==-1 && (assetGuid == null || assetVersion == null || artifactName == null || artifactPath == null)) {
			throw new RAMmessageException(MessageFormat.format(WebMessages.getString("downloadArtifact_invalidURI"), requestURL));
		}
		
		// setup all our streams, so the "finally" code can take care of them	
		ServletOutputStream sos = null;
		InputStream is = null;
		
		// A one-element array lets the helpers report a mime type alongside the stream they
		// return.
		String[] mimetype = new String[1]; // override the mime type (deep inspection etc)	
		try {
			
			if (attachment) {
				try {
					// Only the first asset and first attachment of the returned root are used.
					RAMDataRoot root = IRepositoryAccess.FACTORY.getInstance().getAttachment(attachmentId);
					if (!root.getAssets().isEmpty()) {
						Asset_sdo asset = (Asset_sdo) root.getAssets().get(0);
						
						// Attachments require discuss permission on their asset. A denial reaches
						// the outer handler and may trigger login.
						AssetManager.getInstance().assertDiscuss(user, new RAMAsset(asset));
						
						Attachment attachmentSDO = (Attachment) root.getAttachments().get(0);
						artifactName = attachmentSDO.getName();
						
						if (attachmentSDO.getFileURI() != null) {
							is = new StorageAccess().download(new URI(attachmentSDO.getFileURI()), null);
						}
					}
				} catch (IRepositoryAccess.AttachmentNotFoundException e) {
					// A missing attachment or a malformed file URI is logged and then reported as
					// an invalid URI below.
					LOGGER.info(e.getLocalizedMessage());
				} catch (URISyntaxException e) {
					LOGGER.info(e.getLocalizedMessage());
				}
				// no attachment, no asset or no stored file: an invalid URI rather than a NullPointerException
				if (is == null) throw new RAMmessageException(MessageFormat.format(WebMessages.getString("downloadArtifact_invalidURI"), requestURL));
				
			} else  if (downloadSchemaURI.equals(artifactName)) {
				is = getSchemaStreamFromAsset(user, assetGuid, assetVersion, artifactName, artifactPath, mimetype);
			} else if (!uploadStaging) {
				 is = getArtifactStreamFromAsset(user, assetGuid, assetVersion, artifactName, artifactPath, mimetype);
			} else {
				is = getArtifactStreamFromUploadStaging(user, assetGuid, assetVersion, artifactName, artifactPath, mimetype, session);
			}
						
			// The fallback maps the artifact's file extension through the servlet container's mime
			// table.
			if (mimetype[0] == null) {
				mimetype[0] = this.getServletContext().getMimeType(artifactName);
			}
		
			// This must follow type resolution, because processPreview acts only on image types
			// and passes other streams through unchanged.
			if (preView)
				is = processPreview(is, mimetype, artifactName);
			
			if ( mimetype[0] != null )
				response.setContentType( mimetype[0] );
			
				// Quote, CR and LF in the name become "_", so the name cannot end the quoted value
				// or start another header line.
				response.setHeader( "Content-Disposition", // use double quotes to refer to a single quote around a *value*
						new StringBuffer("filename=\"").append(artifactName == null ? null : artifactName.replaceAll("[\"\\r\\n]", "_")).append('"').toString() );
	
	   	 
			sos = response.getOutputStream();
			// Copies in 8192-byte chunks until read returns -1.
			byte[] buffer = new byte[8192];
			int len;
	
			while ( (len = is.read(buffer) ) >= 0 ){
				sos.write(buffer, 0, len);
			}
			// Nulling after close stops the finally block from closing again. That block closes
			// streams only when an exception interrupted the copy.
			is.close();
			is = null;
			sos.flush();
			sos.close();
			sos = null;
			
		} catch (AssetNotFoundException e) {
			// A missing asset or file gives the same invalid-URI message as a malformed path.
			throw new RAMmessageException(MessageFormat.format(WebMessages.getString("downloadArtifact_invalidURI"), requestURL));
		} catch (FileNotFoundException e) {
			throw new RAMmessageException(MessageFormat.format(WebMessages.getString("downloadArtifact_invalidURI"), requestURL));
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
				}
			
			if (sos != null)
				try {
					sos.close();
				} catch (IOException e) {
				}
		}
		} catch (RAMEntitlementException e) {
			// redirect
			if (user.isAnonymous()) {
				doLogin(user, request, response);
			} else {
				throw e;
			}
		}
	}

	private static final long serialVersionUID = 1L;

}
