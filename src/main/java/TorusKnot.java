import javax.vecmath.Vector3f;

class TorusKnot implements Function3f {

    float bigRadius, smallRadius, m, n;

    public TorusKnot (float bigRadius, float smallRadius,
		      int m, int n) {
	this.bigRadius = bigRadius;
	this.smallRadius  = smallRadius;
	this.m = m;
	this.n = n;
    }

    // rate1 winds around the torus axis, rate2 around the tube.
    public Vector3f valueAt (float t) {
	double x, y, z, rate1, rate2, radius;

	// The curve closes when t is a multiple of both m and n. For 3 and 2, t = 6 gives 2 turns
	// around the axis and 3 around the tube.
	rate1 = (t * 2 * Math.PI) / m;
	rate2 = (t * 2 * Math.PI) / n;

	z = smallRadius * Math.sin  (rate2);

	// Distance from the torus axis.
	radius = bigRadius + smallRadius * Math.cos  (rate2);
	x = radius * Math.cos  (rate1);
	y = radius * Math.sin  (rate1);

	return new Vector3f ((float) x, (float) y, (float) z);
    }
}
