/*
 * Stand-in for the repository's policy governor extension point (com.ibm.ram.extension.PolicyGovernor).
 */
package com.ibm.ram.extension;

/**
 * A custom governor of the policies that assets of a type must meet; a governor class is named in the
 * configuration and made through its no-argument constructor.
 */
public interface PolicyGovernor {
}
