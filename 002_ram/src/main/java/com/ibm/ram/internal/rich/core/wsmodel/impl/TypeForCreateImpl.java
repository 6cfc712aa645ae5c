package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.TypeForCreate;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Type For Create</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class TypeForCreateImpl extends AssetTypeImpl implements TypeForCreate {
	protected TypeForCreateImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.TYPE_FOR_CREATE;
	}

} //TypeForCreateImpl
