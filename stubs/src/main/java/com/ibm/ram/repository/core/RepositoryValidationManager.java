/*
 * Stand-in for the repository server's manifest validation (com.ibm.ram.repository.core.RepositoryValidationManager).
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.common.util.ValidationManager;

/**
 * Validates manifests against the asset types and rules stored in the repository.
 */
public class RepositoryValidationManager extends ValidationManager {
}
