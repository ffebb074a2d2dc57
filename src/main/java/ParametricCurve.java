/*
 * Samples a Function3f over the closed interval [t0, t1] into a polyline, refining until
 * neighbouring samples are less than epsilon apart in t and within epsilon in every coordinate.
 * The constructor seeds the lists with t0 and calls buildVector(t1), which inserts midpoints
 * recursively; draw then sends consecutive points to a WireMesh and print lists them.
 */
import java.util.Enumeration;
import java.util.Vector;

import javax.vecmath.Vector3f;

class ParametricCurve {

    /**
     * Parallel lists: element n of timeList (a Float) is the parameter of point n in pointList (a
     * Vector3f), in increasing t.
     */
    Vector pointList;
    Vector timeList;
    float epsilon;
    float t0;
    float t1;
    Function3f fun;

// =================================================================== 

    public ParametricCurve (float t0, float t1, float epsilon,
			    Function3f fun) {
	// Let's do a closed interval
	this.t0 = t0;
	this.t1 = t1;
	this.epsilon = epsilon;
	this.fun = fun;

	timeList = new Vector (64);
	timeList.addElement (new Float (this.t0));

	pointList = new Vector (64);
	Vector3f m = this.fun.valueAt (this.t0);
	pointList.addElement (m);

	buildVector (this.t1);
    }

// =================================================================== 

    public void buildVector (float t) {
	// Append the point at t, first subdividing until the previous
	// sample is within epsilon both in time and in space.

	float lastTime = ((Float) timeList.lastElement()).floatValue();

	// Each recursive call appends samples up to the midpoint, so the gap halves per pass; from 0
	// to 3 with epsilon 0.25, the first sample added is at 0.1875.
	while (Math.abs (t - lastTime) >= epsilon) {
	    buildVector ((lastTime + t) / 2F);
	    lastTime = ((Float) timeList.lastElement()).floatValue();
	}

	Vector3f lastNode = (Vector3f) pointList.lastElement();
	lastTime = ((Float) timeList.lastElement()).floatValue();
	Vector3f fval = fun.valueAt (t);

	// epsilonEquals compares each coordinate separately; for the unit helix, t = 0.1875 gives
	// about (0.38, 0.92) against (1, 0) at t = 0, so the interval is split again.
	while (!fval.epsilonEquals (lastNode, epsilon)) {
	    buildVector ((lastTime + t) / 2F);
	    lastTime = ((Float) timeList.lastElement()).floatValue();
	    lastNode = (Vector3f) pointList.lastElement();
	}

	timeList.addElement (new Float (t));
	pointList.addElement (fval);
    }

// =================================================================== 

    public void draw (WireMesh mesh) {
	Enumeration vertices = pointList.elements ();
	Vector3f v2;

       if (! vertices.hasMoreElements())
	   return;
       v2 = (Vector3f) vertices.nextElement();
	// n points give n - 1 segments.
	while (vertices.hasMoreElements ()) {
	    Vector3f v1 = v2;
	    v2 = (Vector3f) vertices.nextElement();
	    mesh.lineVector3f (v1, v2);
	}
    }

// =================================================================== 

    public static void main (String[] args) {
	Function3f fun = new Helix (1F, 1F);

	ParametricCurve fitp = new ParametricCurve (0F, 3F, 0.25F, fun);

	fitp.print();
    }

// =================================================================== 

    public void print () {
	Enumeration vertices = pointList.elements ();
	Enumeration times = timeList.elements ();
	float t;
	Vector3f pt;

	while (vertices.hasMoreElements()) {
	    t = ((Float) times.nextElement()).floatValue();
	    pt = (Vector3f) vertices.nextElement();
	    System.out.println ("t = " + t + " v = " + pt.toString());
	}
    }

// =================================================================== 

}
