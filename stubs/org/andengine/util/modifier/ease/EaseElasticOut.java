// Stand-in for AndEngine's EaseElasticOut: overshoots the end and settles on it.
package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
    private static final EaseElasticOut INSTANCE = new EaseElasticOut();

    public static EaseElasticOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float pSecondsElapsed, float pDuration) {
        float t = pSecondsElapsed / pDuration;
        // Clamps any t past 1 to exactly 1, unlike AndEngine, which returns 1 only when t equals
        // 1.
        if (t >= 1) {
            return 1;
        }
        return 1 - (float) (Math.pow(2, -10 * t) * Math.cos(t * 2 * Math.PI / 0.3));
    }
}
