/*
 * Circular helix of radius r making one full turn per unit t, rising a per unit.
 */
import javax.vecmath.Vector3f;

class Helix implements Function3f {
    float r;
    float a;

    Helix (float r, float a) {
	this.r = r;
	this.a = a;
    }

    public Vector3f valueAt (float t) {
	return new Vector3f (r * (float) Math.cos (2 * t * Math.PI),
			     r * (float) Math.sin (2 * t * Math.PI),
			     a * t);
    }
}
