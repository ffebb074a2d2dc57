/*
 * Receives 3D line segments; ParametricCurve.draw sends consecutive point pairs here.
 */
import javax.vecmath.Vector3f;

interface WireMesh {
    public void lineVector3f (Vector3f u, Vector3f v);
}
