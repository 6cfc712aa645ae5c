/*
 * Runs as a headless Eclipse application that reads a workspace-relative batch file named by
 * -file, decodes it from UTF-8 XML into a configuration map, and builds a workspace batch target
 * and a sources root from that same map. It then fetches assets from each data source into the
 * target, marks every collected asset selected, and uploads them. Progress and status go through
 * fStatusMonitor, which echoes timestamped lines to the console. Any Throwable in start is printed
 * and start returns 1.
 */
package com.ibm.ram.batch.headless;

import com.ibm.ram.client.batch.BatchDataSource;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.internal.client.batch.BatchTarget;
import com.ibm.ram.internal.client.batch.Utilities;
import com.ibm.ram.internal.common.util.RAMDateFormat;
import com.ibm.ram.internal.rich.core.batch.WorkbenchSourcesRoot;
import com.ibm.ram.internal.rich.core.batch.WorkspaceBatchTarget;
import com.ibm.ram.internal.rich.core.util.UIMessages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * RAM batch submit application
 *
 */
public class Runner implements IApplication {

	/** 
 	 * Automates asset gathering and submission driven by <code>*.rbu</code> files.
	 *  
 	 * Runner requires one input argument ("-file"), valued with the rbu path relative to the workspace.
	 */
	
	private String fFilePath; 
	/**
	 * Set in start from the loaded configuration; it receives every fetched asset and is the
	 * object handed to batchUpload.
	 */
	private WorkspaceBatchTarget fTarget;
	/**
	 * Built from fTarget and the same configuration, so its data sources feed the target that is
	 * uploaded.
	 */
	private WorkbenchSourcesRoot fSources;
	
	private static String NL = System.getProperty("line.separator");

	/**
	 * Parent of every sub-monitor created in start; each status it receives is printed before the
	 * base class handles it.
	 */
	private RAMStatusMonitor fStatusMonitor = new RAMStatusMonitor() {

		DateFormat fFormater = RAMDateFormat.getDateTimeInstance();
		
		public void appendStatus(Object targetObject, int severity, int code, String message, Throwable exception) {

			StringBuffer buffer = new StringBuffer();
			// ERROR severity goes to stderr and every other severity to stdout.
			PrintStream printer = IStatus.ERROR == severity ? System.err : System.out;
						
			String now = fFormater.format(new Date());
			// Produces lines of the form "<formatted time> <target> - <message>", with the " -
			// message" part only when a message exists.
			buffer.append(now+" "+targetObject);
			if (message != null) {
				buffer.append(" - "+message);
			}
			printer.println(buffer);			
			if (exception != null) {
				exception.printStackTrace();
			}
			// Delegating afterwards keeps the base monitor's own handling in addition to the
			// console echo.
			super.appendStatus(targetObject, severity, code, message, exception);
		}
	};

	/**
	 * Constructor
	 */
    public Runner() {
		super();
	}
	
	public Object start(IApplicationContext context) throws Exception {	

		try {			
			Map arguments = context.getArguments();
			String[] args = (String[]) arguments.get("application.args");			
			// Usage is printed for no arguments or a leading -?, and processing then carries on.
			if ( args == null || args.length == 0 || ARG_NAME_HELP.equals(args[0]) ) {
				printUsage();
			}
									
			// For args {"-file", "p/x.rbu"}, fFilePath becomes "p/x.rbu" and i skips past the
			// value; if -file appears twice, the last value wins.
			for (int i = 0; i < args.length; i++) {
				if ( ARG_NAME_FILE.equals(args[i]) ) {					
					if ( i + 1 == args.length) {						
						System.err.print("file path required");
						printUsage();												
					} else {
						fFilePath = args[i+1];							
						i++;
					}
				}												
			}
						
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			if (workspace == null || workspace.getRoot() == null) {
				System.err.print("Workspace not specified.  Use -data to pass your workspace to the eclipse launcher on the command line");				
			}
						
			// The path is resolved against the workspace root, not the process working directory.
			IPath path = new Path(fFilePath);
			IFile file = workspace.getRoot().getFile(path);
			if (file == null || !file.exists()) {
				System.err.println("File "+path+" does not exist in your workspace");				
			}	
			
			HashMap config = loadConfig(file);

			fTarget = new WorkspaceBatchTarget(config);
			fSources = new WorkbenchSourcesRoot(fTarget,config);
			
			final BatchDataSource[] dataSources = fSources.getBatchDataSources();
								
			// Each data source is given 100 work units, 10 for fetching and 90 for adding its
			// assets to the target.
			fStatusMonitor.beginTask(UIMessages.Runner_FetchSourceAssets, 100 * dataSources.length);
			
			for (int i = 0; i < dataSources.length; i++) {
				Asset[] assets = dataSources[i].fetchAssets(new RAMStatusMonitor(
						fStatusMonitor, 10));
				
				SubProgressMonitor addToTargetMonitor = 
					new RAMStatusMonitor(fStatusMonitor, 90);
				
				// Each asset gets 100 units of the 90-tick share, so three assets give 300 units
				// scaled into those 90 ticks.
				addToTargetMonitor.beginTask(UIMessages.Runner_MatchAssets, 100 * assets.length);
				
				for (int j = 0; j < assets.length; j++) {
					fTarget.addAsset(assets[j], new RAMStatusMonitor(addToTargetMonitor, 100));
				}
			}
			
			// Selection happens only after all sources are processed, so the upload takes every
			// asset the target holds.
			BatchTarget.AssetContainer container = fTarget.getAssets();
			BatchTarget.BatchAsset[] assets = container.getAssets();
			
			for (int i = 0; i < assets.length; i++) {
				assets[i].setSelected(true);
			}
			
			Utilities.batchUpload(fTarget, new RAMStatusMonitor(fStatusMonitor, 180));
			
		} catch (Throwable e) {
			// Every failure, including Errors, is printed here, and start returns 1 so that
			// callers and scripts see it.
			e.printStackTrace();			
			// Exit code 1 signals failure to the launcher.
			return new Integer(1);
		}			
			
		return EXIT_OK;			
	}

	/**
	 * Reads the whole file in 1024-byte chunks into memory, decodes it as UTF-8, and casts the
	 * decodeXML result to a HashMap.
	 */
	private static HashMap loadConfig(IFile file) throws CoreException, IOException,
			UnsupportedEncodingException {
		InputStream stream = file.getContents();		
		byte[] chunk = new byte[1024];
		ByteArrayOutputStream contents = new ByteArrayOutputStream();
		int read = -1;
		// read returns -1 at end of stream, which ends the copy loop.
		while ( (read = stream.read(chunk)) != -1) {			
			contents.write(chunk,0,read);
		}
		HashMap map = (HashMap) com.ibm.ram.internal.common.util.Utilities.decodeXML(contents.toString("UTF-8")); //$NON-NLS-1$
		stream.close();
		return map;
	}

	public void stop() {
		// Nothing needs doing
	}

	public final static String ARG_NAME_FILE = "-file";
	public final static String ARG_NAME_HELP = "-?";
	
	private final static void printUsage() {		
		StringBuffer buffString = new StringBuffer();
	
		buffString.append("Usage: com.ibm.ram.batch.headless.Runner [-options]" //$NON-NLS-1$
				+ NL);
		buffString.append("where options include:" + NL);

		buffString.append("	"+ARG_NAME_FILE+" <filePath> (required) workspace relative path to the rbu file" + NL);
		buffString.append("	"+ARG_NAME_HELP+" prints this message" + NL);
		
		System.out.print(buffString.toString());
	}

}
