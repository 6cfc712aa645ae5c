package com.ibm.ram.internal.rich.core.scm.ccvs;

import com.ibm.ram.internal.rich.core.scm.AbstractSCMArtifactContributorWrapper;
import com.ibm.ram.rich.core.scm.TeamContributor;

import org.apache.log4j.Logger;

/**
 * The wrapper for the CVS Artifact Contributor, which refers to the implementation by class name
 * and instantiates it reflectively.
 * 
 */
public class CVSArtifactContributorWrapper extends AbstractSCMArtifactContributorWrapper {
    private static Logger logger = Logger.getLogger(CVSArtifactContributorWrapper.class.getName());
    /**
     * Null means the probe has not run yet. After the first call it holds the cached result, and
     * the debug line is logged only then.
     */
    private static Boolean found = null;
   
    /**
     * @return true if the optional CVS client plugin is present
     */
    public static boolean isCVSFound(){
         if(found == null){
            try {
                Class cvsPluginClass = Class.forName("org.eclipse.team.internal.ccvs.core.CVSProviderPlugin"); //$NON-NLS-1$
                // Class.forName either returns a class or throws, so this is TRUE whenever it
                // returns.
                found = (cvsPluginClass != null);
            } catch (ClassNotFoundException e) {
                found = Boolean.FALSE;
            }
            logger.debug("RAM found CVS = " + found.toString()); //$NON-NLS-1$
        }
        return found;
    }
    
    public CVSArtifactContributorWrapper(){
        // The contributor is named by a string so this wrapper loads even when the CVS plugin
        // classes are absent.
        super("com.ibm.ram.internal.rich.core.scm.ccvs.CVSArtifactContributor"); //$NON-NLS-1$
    }

    @Override
    protected boolean isSCMFound() {
        return isCVSFound();
    }
    
    @Override
    public TeamContributor instantiateContributor(String contributorClassName) throws InstantiationException, IllegalAccessException, ClassNotFoundException{        
        // The named class must have an accessible no-argument constructor and implement
        // TeamContributor, or this throws.
        return (TeamContributor)Class.forName(contributorClassName).newInstance();
    }
   
    
}
