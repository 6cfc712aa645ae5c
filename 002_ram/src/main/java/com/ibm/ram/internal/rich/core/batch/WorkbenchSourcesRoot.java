/*
 * Batch sources root that builds its data sources from the init map. Each entry under
 * SOURCE_CONNECTIONS gives a source type id and an XML configuration. The batchDataSource
 * extension of the rich client core plugin with that id is instantiated, handed the batch target's
 * session when a target exists, and initialized with the XML. A source that fails to load is
 * logged and skipped, so construction still completes.
 */
package com.ibm.ram.internal.rich.core.batch;

import com.ibm.ram.client.batch.BatchDataSource;
import com.ibm.ram.internal.client.batch.BatchSourcesRoot;
import com.ibm.ram.internal.client.batch.BatchTarget;
import com.ibm.ram.internal.rich.core.util.Messages;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.text.MessageFormat;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Sources root that creates its data sources from the batchDataSource extension point.
 */
public class WorkbenchSourcesRoot extends BatchSourcesRoot{

	Logger logger = Logger.getLogger(BatchSourcesRoot.class.getName());
	
	public WorkbenchSourcesRoot(BatchTarget batchTarget,Map initMap) {
		super(batchTarget,initMap);
		// When SOURCE_CONNECTIONS is absent, the root ends up with no data sources. Each element
		// is a map keyed by SOURCE_TYPE_ID and SOURCE_CONFIG.
		Map[] sources = (Map[])initMap.get("SOURCE_CONNECTIONS");
		
		if (sources != null){
			for (int i = 0; i < sources.length; i++){
				String id = (String)sources[i].get("SOURCE_TYPE_ID");
				String xmlConfig = (String)sources[i].get("SOURCE_CONFIG");
				BatchDataSource dataSource = createDataSource(id, xmlConfig);
				if (dataSource != null){
					addBatchDataSource(dataSource);
				}
			}
		}	
	}

	
	
	private BatchDataSource createDataSource(String id,	String XMLConfig) {
				
		IConfigurationElement[] ces = Platform.getExtensionRegistry().getConfigurationElementsFor(
				RichClientCorePlugin.getPluginId(), "batchDataSource");
		BatchDataSource dataSource =  null;
		if (ces != null && ces.length > 0) {
			for (int cec = 0; cec < ces.length; cec++) { 
				IConfigurationElement dataSourceCE = ces[cec];
				try {					
					String curId = dataSourceCE.getAttribute(ATTRIBUTE_ID_NAME);
					// Every element is scanned with no early exit, so if several share the id, the
					// last one that initializes successfully is the one returned.
					if (curId.equals(id)){
						BatchDataSource candidate = (BatchDataSource)  dataSourceCE.createExecutableExtension(ATTRIBUTE_CLASS_NAME);
						if (getBatchTarget() != null){
							candidate.setTargetSession(getBatchTarget().getTargetSession());
						}
						candidate.initialize(XMLConfig);
						dataSource = candidate;
					}
					
				} catch (Exception e) {
					// An exception while creating or initializing a candidate is logged and the
					// scan goes on. dataSource keeps any earlier match, or stays null.
					logger.error(MessageFormat.format(Messages.WorkbenchSourceRoot_FAILED_DATA_SOURCE_LOAD, new Object[]{id}),e);
					
				}
			}
		} else{
			logger.error(MessageFormat.format(Messages.WorkbenchSourceRoot_FAILED_DATA_SOURCE_LOAD, new Object[]{id}));
		}
		
		// Null means no element matched the id or none loaded, and the constructor then adds
		// nothing.
		return dataSource;
		
	}

}
