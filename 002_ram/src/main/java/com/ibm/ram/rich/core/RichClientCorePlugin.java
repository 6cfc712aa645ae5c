/*
 * Acts as the bundle activator for the RAM rich client core. start sets up Log4J, loads the
 * repositories model, registers two workspace resource listeners and pushes each connection's
 * logged-off state to the HTTP client. It then schedules an asset-model rebuild and a
 * connection-refresh job that reschedules itself. stop detaches logging and the listeners and
 * disconnects every repository. The static plugin field is set by the constructor and cleared by
 * stop, and it backs getDefault and getPluginId. The createClientSession overloads look up a
 * stored connection, resolve its password and build a RAMRichSession.
 */
package com.ibm.ram.rich.core;

import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.internal.client.RAMRichSession;
import com.ibm.ram.internal.client.util.SessionManager;
import com.ibm.ram.internal.rich.core.AssetResourceChangeListener;
import com.ibm.ram.internal.rich.core.RichClientSessionManager;
import com.ibm.ram.internal.rich.core.access.RAM1AccessHTTPClient;
import com.ibm.ram.internal.rich.core.access.RAM1AccessUtils;
import com.ibm.ram.internal.rich.core.builder.LinkedFileResourceChangeListener;
import com.ibm.ram.internal.rich.core.model.RefreshAssetModelJob;
import com.ibm.ram.internal.rich.core.model.RefreshRepositoryConnectionJob;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.util.PersistenceHelper;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.logging.LogManager;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.osgi.framework.BundleContext;

public class RichClientCorePlugin extends Plugin {

    /**
     * This is the display name of the repeating connection-refresh job.
     */
    public static final String REFRESH_ALL_RAM_REPOSITORY_CONNECTIONS = UIMessages.RichClientCorePlugin_RefreshConnectionsJobName;

    public static final String ASSET_MODEL_VERSION_7_0_0_1 = "1.0.1.0";

    public static final String ASSET_MODEL_VERSION_7_0_0_0 = "1.0.0.0";

    /**
     * CURRENT holds the same string as ASSET_MODEL_VERSION_7_0_0_1, so any comparison against
     * CURRENT matches models at that version.
     */
    public static final String ASSET_MODEL_VERSION_CURRENT = ASSET_MODEL_VERSION_7_0_0_1;

    public static final String REMEMBERED_CONNECTIONS = "rememberedConnections";

    /**
     * The field is non-null only between construction and stop; getPluginId throws a
     * NullPointerException while it is null.
     */
    private static RichClientCorePlugin plugin;

    private static final Logger logger = Logger.getLogger(RichClientCorePlugin.class.getName());

    private AssetResourceChangeListener resourceChangeListener = null;

    private LinkedFileResourceChangeListener linkedFileChangeListener = null;

    public RichClientCorePlugin() {
        // The framework creates this instance, and this assignment makes it reachable statically
        // through getDefault.
        plugin = this;

    }

    public void start(BundleContext context) throws Exception {
        super.start(context);

        // Logging is connected first so that failures in the later steps reach the configured
        // appenders.
        LogManager.getInstance().connectLoggers();

        // ensure the repositories model is loaded and cached
        try {
            // A failure here is logged and startup continues, but the later calls to
            // getAllRepositories in start can still throw.
            RepositoriesManager.getInstance().getRepositoriesModel();
        } catch (Exception e) {
            logger.error("Unable to load repositories model", e);
        }

        // monitor resources for changes to asset files within a project
        resourceChangeListener = new AssetResourceChangeListener();
        ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceChangeListener);

        linkedFileChangeListener = LinkedFileResourceChangeListener.getInstance();
        ResourcesPlugin.getWorkspace().addResourceChangeListener(linkedFileChangeListener);

        // This is not wrapped in a try, so an IOException thrown here makes start fail.
        initializeLoggedOffStatus();

        // rebuild the asset model of in memory assets from the workspace
        loadWorkspaceAssets();

        // start the repository connections refresh job
        refreshRepositoriesCache();

    }

    private void initializeLoggedOffStatus() throws IOException {
        RepositoryConnection[] connections = RepositoriesManager.getInstance().getAllRepositories();

        for (int i = 0; i < connections.length; i++) {
            RepositoryConnection connection = connections[i];
            URL connectionURL;
            try {
                // A malformed URL skips only that connection after logging an error; the remaining
                // connections are still processed.
                connectionURL = new URL(connection.getUrl());
            } catch (MalformedURLException e) {
                logger.error("Malformed URL for connection " + connection.getName(), e); //$NON-NLS-1$
                continue;
            }

            // The client receives the saved logged-off flag for this URL and login, together with
            // the stored password.
            RAM1AccessHTTPClient.setConnectionLogoutStatus(connectionURL,
                    connection.getUser().getLoginID(),
                    connection.getUser().getPassword(),
                    connection.isLoggedOff());

        }
    }

    private void refreshRepositoriesCache() {

        if (logger.isDebugEnabled()) {
            logger.debug("refreshRepositoriesCache(): Starting connections refresh job");
        }

        // The job reschedules itself in its finally block, so another pass always follows, even
        // when loading the connections throws an IOException. That failed pass returns an ERROR
        // status. The delay, in milliseconds, is read from the plug-in preference
        // "REPOSITORY_REFRESH_DELAY_PREF_KEY" on each pass.
        Job refreshAllConnectionsJob = new Job(REFRESH_ALL_RAM_REPOSITORY_CONNECTIONS) {
            @Override
            protected IStatus run(IProgressMonitor monitor) {
                if (logger.isDebugEnabled()) {
                    logger.debug("refreshRepositoriesCache():run(): Starting connections refresh");
                }
                IStatus status = Status.OK_STATUS;
                try {
                    RepositoryConnection[] connections = RepositoriesManager.getInstance().getAllRepositories();
                    if (logger.isDebugEnabled()) {
                        logger.debug("refreshRepositoriesCache():run(): Refreshing connections: " + connections);
                    }
                    // With zero connections the refresh is skipped, but the job is still
                    // rescheduled.
                    if (connections.length > 0) {
                        RefreshRepositoryConnectionJob.refreshConnections(connections, monitor);
                    }
                } catch (IOException e) {
                    status = new Status(IStatus.ERROR, RichClientCorePlugin.getPluginId(), IStatus.ERROR, UIMessages.RichClientCorePlugin_UnableToLoadRepositoryConnections, e);
                } finally {
                    long delay = getPluginPreferences().getLong("REPOSITORY_REFRESH_DELAY_PREF_KEY");
                    if (logger.isDebugEnabled()) {
                        logger.debug("refreshRepositoriesCache():run():Rescheduling self in millis: " + delay);
                    }
                    schedule(delay);
                }

                return status;
            }
        };

        // ensure the refresh connections job is handled 
        refreshAllConnectionsJob.schedule();
    }

    /**
     * Rebuilds the in-memory asset model from the projects currently in the
     * workspace.
     */
    private void loadWorkspaceAssets() {
        Job job = new RefreshAssetModelJob(null);
        // The job runs asynchronously, so start does not wait for the asset model to be rebuilt.
        job.schedule();
    }

    public void stop(BundleContext context) throws Exception {

        // The appender is removed before plugin is cleared, so log events raised during shutdown
        // never reach getPluginId while plugin is null.
        LogManager.getInstance().disconnectLoggers();

        if (resourceChangeListener != null) {
            ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceChangeListener);
            // Nulling each field after removal makes a second stop skip the removal.
            resourceChangeListener = null;
        }

        if (linkedFileChangeListener != null) {
            ResourcesPlugin.getWorkspace().removeResourceChangeListener(linkedFileChangeListener);
            linkedFileChangeListener = null;
        }

        // log out of all repository connections before shutting down
        RepositoryConnection[] allRepositories = RepositoriesManager.getInstance().getAllRepositories();
        if (allRepositories != null) {
            for (int rc = 0; rc < allRepositories.length; rc++) {
                try {
                    // Each repository gets its own client and its own try block, so a failure on
                    // one still lets every later repository log out.
                    RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(allRepositories[rc]);
                    client.disconnect(true, null);
                } catch (Throwable e) {
                    // don't let a failed log off prevent the bundle from
                    // continuing to shutdown
                    logger.debug(e.getMessage(), e);
                }
            }
        }

        // This is cleared before super.stop, and getDefault returns null from this point on.
        plugin = null;
        super.stop(context);
    }

    public static RichClientCorePlugin getDefault() {
        return plugin;
    }

    public static String getPluginId() {
        // The bundle's symbolic name serves as the plug-in id in every Status this code creates.
        return getDefault().getBundle().getSymbolicName();
    }

    public static File getTemporaryFolder() {
        return PersistenceHelper.getTemporaryFolder();
    }

    public IRepositoryIdentifier[] getRepositoryConnections() {

        IRepositoryIdentifier[] identifiers = null;

        // Only active repositories are used here, unlike getRepositoryIdentifications, which takes
        // all of them. The result is null when the manager returns null, and an empty array when
        // there are no connections.
        RepositoryConnection[] connections = RepositoriesManager.getInstance().getActiveRepositories();
        if (connections != null) {
            identifiers = new IRepositoryIdentifier[connections.length];
            for (int cc = 0; cc < connections.length; cc++) {

                // The URL and login are read once here, so each returned identifier keeps these
                // values even if the connection changes later.
                final String url = connections[cc].getUrl();
                final String loginID = connections[cc].getUser().getLoginID();

                identifiers[cc] = new IRepositoryIdentifier() {

                    public String getLoginID() {
                        return loginID;
                    }

                    public String getURL() {
                        return url;
                    }
                };

            }
        }

        return identifiers;
    }

    public List<RepositoryIdentification> getRepositoryIdentifications() {

        // The list is never null; it is empty when there are no repositories.
        List<RepositoryIdentification> identifiers = new ArrayList<RepositoryIdentification>();

        RepositoryConnection[] connections = RepositoriesManager.getInstance().getAllRepositories();
        if (connections != null) {
            for (int c = 0; c < connections.length; c++) {
                identifiers.add(RepositoryUtilities.createRepositoryIdentification(connections[c]));
            }
        }

        return identifiers;
    }

    /**
     * Creates a client session for a specified repository
     * 
     * @param repository
     *            repository of which to create the client session
     * @return RAMSession client session of the repository
     */
    public RAMSession createClientSession(IRepositoryIdentifier repository) {
        // This overload never installs the workbench session manager.
        return createClientSession(repository, false);
    }

    public RAMSession createClientSession(IRepositoryIdentifier repository, boolean useWorkbenchCache) {
        // The identification is built from the URL and login alone, with a null first argument,
        // and findRepository below then matches it to a stored connection.
        return createClientSession(RepositoryUtilities.createRepositoryIdentification(null, repository.getURL(), repository.getLoginID()), useWorkbenchCache);
    }

    public RAMSession createClientSession(RepositoryIdentification repository, boolean useWorkbenchCache) {

        RAMRichSession session = null;

        // A null repository, or one with no matching stored connection, yields a null session.
        if (repository != null) {

            RepositoryConnection connection = RepositoriesManager.getInstance().findRepository(repository);

            if (connection != null) {

                // When shouldAskForPassword is true, askForPassword runs for this connection
                // before the password is read below.
                boolean useCachesPassword = RAM1AccessUtils.shouldAskForPassword(connection);
                if (useCachesPassword) {
                    RAM1AccessUtils.askForPassword(connection);
                }

                if (useWorkbenchCache) {
                    SessionManager current = SessionManager.getSessionManager();

                    // RichClientSessionManager is installed process-wide only when another manager
                    // type is current. Once installed, it stays in place for later sessions,
                    // including those created with useWorkbenchCache false.
                    if (current instanceof RichClientSessionManager == false) {
                        current = new RichClientSessionManager();
                        SessionManager.setSessionManager(current);
                    }
                }

                // use the cached password if it exists instead
                String password = connection.getUser().getPassword();
                // The cache is keyed on both URL and login ID, so a password cached for the same
                // URL under a different login is not used.
                String cachedPassword = RAM1AccessUtils.getCachedPassword(connection.getUrl(), connection.getUser().getLoginID());

                if (cachedPassword != null) {
                    password = cachedPassword;
                }
                session = new RAMRichSession(connection.getUrl(), connection.getUser().getLoginID(), password);
            }
        }

        return session;
    }

}
