import static org.junit.Assert.assertEquals;

import java.util.function.Function;

import javax.vecmath.Vector2f;
import javax.vecmath.Vector3f;

import org.junit.Test;

public class SpinTest {

    // After 32 steps the eye is over the y axis and the x axis runs across the view; half a turn
    // further, 64 steps of pi / 64, the same point shows on the other side.
    private static void assertHalfTurnMirrorsXAxis (Runnable rotate,
						    Function<Vector3f, Vector2f> view) {
	Vector3f x = new Vector3f (1F, 0F, 0F);
	for (int n = 0; n < 32; n++)
	    rotate.run ();
	Vector2f before = view.apply (x);
	for (int n = 0; n < 64; n++)
	    rotate.run ();
	Vector2f after = view.apply (x);

	assertEquals (-1F, before.x, 1e-5F);
	assertEquals (1F, after.x, 1e-5F);
	assertEquals (before.y, after.y, 1e-5F);
    }

    @Test
    public void spinHalfATurnMirrorsTheXAxis () {
	Spin dc = new Spin (600, 600, 100F);
	assertHalfTurnMirrorsXAxis (dc::rotate, u -> dc.worldToView (dc.modelToWorld (u)));
    }

    @Test
    public void spin2HalfATurnMirrorsTheXAxis () {
	Spin2 dc = new Spin2 (600, 600, 100F);
	assertHalfTurnMirrorsXAxis (dc::rotate, u -> dc.worldToView (dc.modelToWorld (u)));
    }
}
