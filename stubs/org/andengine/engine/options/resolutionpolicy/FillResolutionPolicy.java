// Stand-in for AndEngine's FillResolutionPolicy: the camera is stretched over the whole view.
package org.andengine.engine.options.resolutionpolicy;

/**
 * Empty here; AndEngine's policy measures the render view.
 */
public class FillResolutionPolicy implements IResolutionPolicy {
}
