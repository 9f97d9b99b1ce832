// Stand-in for AndEngine's EaseQuintOut: fast at first, slowing to the end.
package org.andengine.util.modifier.ease;

public class EaseQuintOut implements IEaseFunction {
    private static final EaseQuintOut INSTANCE = new EaseQuintOut();

    public static EaseQuintOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration - 1;
        return 1 + t * t * t * t * t;
    }
}
