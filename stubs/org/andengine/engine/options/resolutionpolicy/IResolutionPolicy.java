// Stand-in for AndEngine's IResolutionPolicy.
package org.andengine.engine.options.resolutionpolicy;

/**
 * Declares nothing, unlike AndEngine's measuring interface.
 */
public interface IResolutionPolicy {
}
