/*
 * Parametric 3D function mapping a float parameter t to a point.
 */
import javax.vecmath.Vector3f;

interface Function3f {
    public Vector3f valueAt (float t);
}
