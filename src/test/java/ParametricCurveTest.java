/*
 * Checks helix sampling and torus knot closure: the first test asserts parallel time and point
 * lists from 0 to 3 with consecutive points within 0.25; the second asserts a 3, 2 knot returns to
 * its start at t = 6 but not at t = 3.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.vecmath.Vector3f;

import org.junit.Test;

public class ParametricCurveTest {

    @Test
    public void samplesTheHelixWithinEpsilon () {
	ParametricCurve curve = new ParametricCurve (0F, 3F, 0.25F, new Helix (1F, 1F));

	assertEquals (curve.timeList.size (), curve.pointList.size ());
	assertEquals (0F, ((Float) curve.timeList.firstElement ()).floatValue (), 0F);
	assertEquals (new Vector3f (1F, 0F, 0F), curve.pointList.firstElement ());
	// This is 3 / 128, exactly representable as a float, so a zero delta works.
	assertEquals (0.0234375F, ((Float) curve.timeList.elementAt (1)).floatValue (), 0F);
	assertEquals (3F, ((Float) curve.timeList.lastElement ()).floatValue (), 0F);
	for (int n = 1; n < curve.pointList.size (); n++) {
	    Vector3f a = (Vector3f) curve.pointList.elementAt (n - 1);
	    Vector3f b = (Vector3f) curve.pointList.elementAt (n);
	    // epsilonEquals bounds each coordinate separately, not the straight-line distance.
	    assertTrue ("points " + (n - 1) + " and " + n, b.epsilonEquals (a, 0.25F));
	}
    }

    @Test
    public void torusKnotClosesAfterLcmOfItsWindings () {
	Function3f knot = new TorusKnot (1F, 0.5F, 3, 2);

	assertTrue (knot.valueAt (0F).epsilonEquals (new Vector3f (1.5F, 0F, 0F), 1e-6F));
	assertTrue (knot.valueAt (6F).epsilonEquals (knot.valueAt (0F), 1e-5F));
	assertTrue (!knot.valueAt (3F).epsilonEquals (knot.valueAt (0F), 0.1F));
    }
}
