// Stand-in for the RAS default-profile resource factory com.ibm.ram.defaultprofile.util.DefaultprofileResourceFactoryImpl
// of the RAM client library: manifests are XMI documents of the default-profile package.

package com.ibm.ram.defaultprofile.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

import com.ibm.ram.defaultprofile.DefaultprofilePackage;

/**
 * Creates the resources that hold RAS manifests (UTF-8 XMI, unknown elements kept).
 */
public class DefaultprofileResourceFactoryImpl extends ResourceFactoryImpl {

	/**
	 * Creates the factory and makes sure the default-profile package is registered.
	 */
	public DefaultprofileResourceFactoryImpl() {
		DefaultprofilePackage.eINSTANCE.getClass();
	}

	/**
	 * Creates a manifest resource.
	 * @param uri the address of the resource
	 * @return the resource
	 */
	public Resource createResource(URI uri) {
		XMIResourceImpl resource = new XMIResourceImpl(uri);
		resource.getDefaultSaveOptions().put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		resource.getDefaultLoadOptions().put(XMLResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
		return resource;
	}
}
