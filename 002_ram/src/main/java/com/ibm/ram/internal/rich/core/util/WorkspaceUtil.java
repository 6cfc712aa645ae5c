/*
 * Utility methods for a workspace-based client: they map EMF resources and URIs to workspace
 * IFiles or java.io.Files, create and open projects, copy streams into files or workspace files,
 * manage read-only and derived flags, adapt objects, read streams and files into byte arrays, and
 * find, wait on or reschedule Eclipse jobs. The class holds no state beyond its logger, so the
 * methods are independent and can be called in any order. The stream-copy overloads funnel into
 * one method that writes in chunks and posts throttled progress text. setReadOnly chains into the
 * Mac-specific chflags call so that locked files can be written again.
 */
package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.internal.client.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.CommonPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class WorkspaceUtil {

	private static final Logger logger = Logger.getLogger(WorkspaceUtil.class);

	public static IFile findIFileFrom(Resource emfResource){
		URI uri = emfResource.getURI();
		return findIFileFromURI(uri);
	}
	
	public static IFile findIFileFromURI(URI uri) {
		uri = CommonPlugin.resolve(uri);
		String uriString = uri.toString();
		if("jar".equals(uri.scheme())){
			// For a jar URI, the string is rebuilt as "file:/" plus the authority with its first
			// five characters dropped, plus the path, so it can be matched as a location URI.
			uriString = new StringBuilder().append("file:/").append(uri.authority().substring(5)).append(uri.path()).toString();
		}

		java.net.URI javaNetUri = java.net.URI.create(uriString);
		// A location can map to several IFiles, for example through linked resources; only the
		// first is returned, and null is returned when none match.
		IFile[] iFiles = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocationURI(javaNetUri);
		if (iFiles.length>0){
			return iFiles[0];
		}
		return null ;
	}
	public static File findFileFrom(Resource emfResource){
		// toFileString returns null for a resolved URI that is not a file URI, so the method then
		// returns null instead of building a File.
		String fileString = CommonPlugin.resolve(emfResource.getURI()).toFileString();
		if (fileString == null){
			return null;
		}
		File file = new File(fileString);
		return file;
	}	

	/**
	 * Returns the named project, created if absent and opened if closed; the steps run as one
	 * workspace operation through workspace.run.
	 */
	public static IProject createSimpleProjectInWorkspace(final String projectName, IProgressMonitor monitor) throws CoreException {
		final IWorkspace workspace = ResourcesPlugin.getWorkspace();
		// A single-element array lets the anonymous runnable hand back the project, because it can
		// only capture final locals.
		final IProject[] result = new IProject[1];

		workspace.run(new IWorkspaceRunnable() {

			public void run(IProgressMonitor monitor) throws CoreException {
				IWorkspaceRoot root = workspace.getRoot();
				result[0] = root.getProject(projectName);
				if (! result[0].exists()){
					result[0].create(monitor);
				}
				if (!result[0].isAccessible()){
					try {
						result[0].open(monitor);
					} catch (Exception ex){
						// If opening fails, the project is deleted with force, created again and
						// opened once more; an exception from this second attempt propagates out
						// of workspace.run.
						result[0].delete(true,monitor);
						result[0].create(monitor);
						if (!result[0].isAccessible()){
							result[0].open(monitor);
						}
					}
				}
			}
		}, monitor);

		return result[0];
	}
	/**
	 * Passes -1 as the expected size, so progress text shows only the byte count.
	 */
	public static void writeStreamContentsToFile(InputStream inputStream, File outgoingFile,
			IProgressMonitor monitor) throws IOException, FileNotFoundException {
			writeStreamContentsToFile(inputStream, outgoingFile, -1, monitor);
	}
	public static void writeStreamContentsToFile(InputStream inputStream, File outgoingFile, long bytesToRead,
			IProgressMonitor monitor) throws IOException, FileNotFoundException {
		writeStreamContentsToFile(inputStream, outgoingFile, null, bytesToRead, monitor);
	}
	/**
	 * The file is opened with FileOutputStream, which replaces any existing content; the output
	 * stream is always closed, but the input stream stays open and the caller must close it.
	 */
	public static void writeStreamContentsToFile(InputStream inputStream, File outgoingFile, String fileNameForMonitor, long bytesToRead,
			IProgressMonitor monitor) throws IOException, FileNotFoundException {
		FileOutputStream outputStream = null;
		
		// protecting from mistaken null progress monitors
		IProgressMonitor myMonitor = monitor;
		// A null monitor becomes a NullProgressMonitor, so the cancel checks and subTask calls
		// below need no null tests.
		if (myMonitor == null){
			myMonitor = new NullProgressMonitor();
		}
		try{
			outputStream = new FileOutputStream(outgoingFile);

			//read from the input stream and write to the content file
			byte[] bytesIn = new byte[8192];
			// read is -1 only at end of stream; completedReading sums the bytes written so far for
			// the progress text.
			int read = 0;
			long completedReading=0;
			long lastTime=System.currentTimeMillis();
			do {
	            read = inputStream.read(bytesIn, 0, bytesIn.length );
	            if (read!=-1){
	            	completedReading+=read;
	            	outputStream.write(bytesIn,0,read);
	            }

	            // Throttle monitor updates
	            long currentTime=System.currentTimeMillis();	            
	            // Progress text is posted at most once per 100 ms, so fast copies do not flood the
	            // monitor with sub-task updates.
	            if (currentTime-lastTime > 100){
	            	// The display name falls back to the target file's name on the first update if
	            	// none was passed.
	            	if (fileNameForMonitor == null){
		            	fileNameForMonitor = outgoingFile.getName();
	            	}
	            	
	            	// bytesToRead only chooses the message: when it is positive, the text shows
	            	// bytes so far against that total; at zero or -1 it shows bytes so far only.
	            	// It never limits how much is read.
	            	if (bytesToRead>0){
	            		myMonitor.subTask(MessageFormat.format(UIMessages.WorkspaceUtil_DownloadedXofTotalForFile,new Object[]{new Long(completedReading),new Long(bytesToRead),fileNameForMonitor}));
	            	} else {
	            		myMonitor.subTask(MessageFormat.format(UIMessages.WorkspaceUtil_DownloadedXForFile,new Object[]{new Long(completedReading),fileNameForMonitor}));
	            	}
	            	lastTime = currentTime;
	            }
	            
			} while (read!=-1 && !myMonitor.isCanceled()) ;
		} catch (IOException ex) {
			throw ex;
		} finally {
			//close the output stream
			if(outputStream != null){
				// The loop stops at end of stream or after the chunk in which the monitor reports
				// cancellation; a cancelled copy leaves a partial file on disk.
				outputStream.close();
			}
		}
		

	}
	/**
	 * Copies with a null monitor, which the main overload replaces with a NullProgressMonitor.
	 */
	public static void writeStreamContentsToFile(InputStream inputStream, File outgoingFile) throws IOException, FileNotFoundException {
		writeStreamContentsToFile(inputStream, outgoingFile,null);
	}
	
	/**
	 * Creates the file with force when it is missing, or replaces its contents with FORCE when it
	 * exists; a null ifile is not guarded here.
	 */
	public static void writeStreamContentsToIFile(IProgressMonitor progressMonitor, InputStream inputStream, IFile ifile) throws CoreException {
		if (!ifile.exists()){
			ifile.create(inputStream,true,progressMonitor);
		} else {
			ifile.setContents(inputStream,IResource.FORCE,progressMonitor);
		}
	}

	public static void writeStreamContentsToDerivedIFile(IProgressMonitor progressMonitor, InputStream inputStream, IFile ifile) throws CoreException {
		if (ifile != null) {
			if (!ifile.exists()){
				ifile.create(inputStream,true,progressMonitor);
			} else {
				ifile.setContents(inputStream,IResource.FORCE,progressMonitor);
			}
			// Derived is set after the contents are written, so it also applies to a file created
			// on this call.
			ifile.setDerived(true);
		}
	}


	/**
	 * Does nothing for null or missing resources; null attributes are replaced with a fresh
	 * ResourceAttributes so the flag can still be set.
	 */
	public static void setReadOnly(IResource iresource, boolean isReadonly) throws CoreException{
		if(iresource!=null && iresource.exists()){
			ResourceAttributes attribs = iresource.getResourceAttributes();
			if(attribs==null){
				attribs = new ResourceAttributes();
			}
			attribs.setReadOnly(isReadonly);
			iresource.setResourceAttributes(attribs);
			// Clearing the Mac immutable flag runs after every attribute change, both when locking
			// and when unlocking.
			doRemoveImmutableFlagOSX(iresource);
		}
	}

	/**
	 * On Mac OS, removes the IMMUTABLE flag from the resource and everything below it.
	 * @param iresource
	 */
	public static void doRemoveImmutableFlagOSX(IResource iresource) {
		if(iresource!=null){
			// Runs only when the platform OS is macosx; on any other OS the call returns at once.
			if("macosx".equals(Platform.getOS())){
				try{
					String localLocation = iresource.getLocation().toOSString();
					// chflags -R nouchg clears the user-immutable flag on the resource's local
					// location and everything beneath it.
					Process p = Runtime.getRuntime().exec(new String[]{"chflags","-R","nouchg",localLocation});
					// waitFor blocks until chflags exits, so both output streams are read only
					// after it has finished.
					p.waitFor();
					
					String errStr = StringUtils.getStreamAsString(p.getErrorStream());
					String outStr = StringUtils.getStreamAsString(p.getInputStream());
					// The command's output and a non-zero exit code are logged only at debug
					// level; a failed chflags is otherwise silent.
					if(logger.isDebugEnabled()){
						if(!StringUtils.isBlank(errStr)){
							logger.debug(errStr);
						}
						if(!StringUtils.isBlank(outStr)){
							logger.debug(outStr);
						}
						if(p.exitValue()!=0){
							logger.debug("Unable to turn of IMMUTABLE flag on linked artifacts:"+p.exitValue());
						}
					}				
				} catch (Throwable th){
					// Any failure, including a resource with no local location, is logged as a
					// warning and never thrown to the caller.
					logger.warn("Unable to turn of IMMUTABLE flag on linked artifacts",th);
				}
			}
		}
	}

	/**
	 * Returns false for null or missing resources and when the resource has no attributes.
	 */
	public static boolean isReadOnly(IResource iresource) throws CoreException {
		boolean isReadOnly = false;
		if(iresource!=null && iresource.exists()){
			ResourceAttributes attribs = iresource.getResourceAttributes();
			if(attribs==null){
				isReadOnly=false;
			} else {
				isReadOnly = attribs.isReadOnly();
			}
		}
		return isReadOnly;
	}

	/**
	 * Gets either the object or adapts and returns the object from the input object.
	 * 
	 * @param object Object to check.
	 * @param clazz Class to provide to run through the IAdaptable and the Platform's AdapterManager.
	 * @return Object if found, null if not.
	 */
	public static Object getAdapted(Object object, Class clazz)	{
		Object adapted = null;
		
		// A direct instance is returned as it is; otherwise an IAdaptable is asked for the adapter
		// first.
		if(clazz.isInstance(object)){
			adapted = object;
		} else if (object instanceof IAdaptable)	{
			IAdaptable adaptable = (IAdaptable)object;  
			adapted = adaptable.getAdapter(clazz);  
		}
		// The platform adapter manager is consulted only when neither step produced a non-null
		// result.
		if (adapted == null) {
			adapted = Platform.getAdapterManager().getAdapter(object, clazz);
		}
		return adapted;
	}
	

	
	/**
	 * Utility method for fetching bytes from a stream.
	 * @param is InputStream to pull bytes from. Can be null.
	 * @return byte[] Bytes read, or null if none found.
	 * @throws IOException
	 */
	public static byte[] getStreamBytes(InputStream is) throws IOException{
		// The result stays null for a null stream and for a stream that is empty from the start,
		// never a zero-length array.
		byte[] data = null;
		
		if(is != null){
			
			byte[] readData = new byte[8192];
			int read = 0;
			// The stream is read until end but not closed; the caller still owns it.
			read = is.read(readData);
			while(read>-1){
				if(data==null){
					data = new byte[read];
					System.arraycopy(
							readData, 
							0, 
							data, 
							0, 
							read);
				} else {
					// Each chunk grows the array by copying; for example, reads of 8192 then 1808
					// bytes give arrays of 8192 and then 10000 bytes.
					byte[] newData = new byte[data.length + read];
					System.arraycopy(
							data, 
							0, 
							newData, 
							0, 
							data.length);
					System.arraycopy(
							readData, 
							0, 
							newData, 
							data.length, 
							read);
					data = newData;
				}
				// Read again
				read = is.read(readData);
			}
		}
		return data;
	}

	/**
	 * Returns null when getStreamBytes found no bytes, so an empty stream gives null rather than
	 * "".
	 */
	public static String getStreamString(InputStream is) throws IOException{
		String string = null;
		
		byte[] bytes = getStreamBytes(is);
		if(bytes!=null){
			// Bytes are always decoded as UTF-8, whatever the platform default charset is.
			string = new String(bytes,"UTF-8");// $NON-NLS-1$
		}
		return string;
	}
	
	/**
	 * Splits a comma-separated string into its values.
	 */
	public static String[] getCSVs(String value){
		// A null input gives an empty array rather than null.
		String[] csvs = new String[0];
		
		if(value!=null){
			// String.split drops trailing empty values, so "a,b," gives [a, b], while "" gives an
			// array holding one empty string; values are not trimmed.
			csvs = value.split(","); //$NON-NLS-1$
		}
		
		return csvs;
	}
	
	/**
	 * Waits for the first job that matches any non-null criteria.
	 * @param jobName Name of the job to search for. Can be null.
	 * @param clazz Class or interface that the job must subclass or extend. Can be null;
	 * @return boolean True if waited on a job, false if not.
	 * @throws InterruptedException
	 */
	public static boolean waitForJobToFinish(String jobName, Class clazz) throws InterruptedException{
		boolean waited = false;
		
		// A null family makes find return every job known to the job manager.
		Job[] jobs = Job.getJobManager().find(null);
		if(jobs!=null){
			Job job = null;
			for(int jc=0;jc<jobs.length;jc++){
				
				// Both criteria must hold when given; with both null the first job in the list
				// matches. Only that first match is waited on, and false is returned when none
				// matches.
				if(	(jobName==null || jobName.equals(jobs[jc].getName())) &&
					(clazz==null || clazz.isAssignableFrom(jobs[jc].getClass()))	){
					job = jobs[jc];
					break;
				}
			}
			if(job!=null){
				// join blocks the calling thread until the job finishes and throws
				// InterruptedException if the thread is interrupted.
				job.join();
				waited = true;
			}
		}
		
		return waited;
	}

	public static byte[] getFileContents(File file) throws IOException{
		byte[] bytes = null;
	
		// Returns null for a null or missing file, but an empty array for an existing empty file,
		// since bytes starts as zero-length.
		if(file!=null && file.exists()){
			bytes = new byte[0];
			FileInputStream fis = new FileInputStream(file);
			try {
				byte[] buffer = new byte[10000];
				int read = fis.read(buffer);
				// Each 10000-byte read is appended by copying into a new array; the stream is
				// closed in finally even if a read fails.
				while(read>-1){
					byte[] newBytes = new byte[bytes.length+read];
					System.arraycopy(bytes,0,newBytes,0,bytes.length);
					System.arraycopy(buffer,0,newBytes,bytes.length,read);
					bytes = newBytes;
					
					read = fis.read(buffer);
				}
			} finally {
				fis.close();
			}
		}
		
		return bytes;
	}
	
	public static void scheduleJob(Job job, long inMillis){
		if(job!=null){
			// A sleeping or waiting job is cancelled first, so the new schedule replaces its
			// pending delay; a running job is left to run.
			if(job.getState()==Job.SLEEPING || job.getState()==Job.WAITING){
				job.cancel();
			}
			// A negative delay schedules the job at once; zero or more is passed to schedule as
			// milliseconds.
			if(inMillis<0){
				job.schedule();
			} else {
				job.schedule(inMillis);
			}
		}
	}
	
	/**
	 * Deletes depth-first, because File.delete fails on a non-empty directory; failed deletions
	 * are ignored and return nothing.
	 */
	public static void deleteFile(File file){
		if(file!=null && file.exists()){
			if(file.isDirectory()){
				File[] children = file.listFiles();
				if(children!=null){
					for(int cc=0;cc<children.length;cc++){
						deleteFile(children[cc]);
					}
				}
				file.delete();
			} else if(file.isFile()){
				file.delete();
			}
		}
	}
}
