/*
 * Checks that Device and Device2 draw alike: both get a 600 by 600 component at scale 100 holding
 * the sampled helix, and one helper paints each onto white and probes pixels for blue axes and the
 * black curve end.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import org.junit.Test;

public class DeviceTest {

    private static ParametricCurve helix () {
	// Samples t from 0 to 3 with neighbouring points at most 0.25 apart, ending at (1, 0, 3), the
	// pixel probed last.
	return new ParametricCurve (0F, 3F, 0.25F, new Helix (1F, 1F));
    }

    // Paints as main sets it up: 600 by 600 at 100 pixels a unit, the default view from (5, 5, 5).
    private static void assertHelixAndAxes (JComponent dc) {
	BufferedImage image = new BufferedImage (600, 600, BufferedImage.TYPE_INT_RGB);
	Graphics g = image.getGraphics ();
	g.setColor (Color.white);
	g.fillRect (0, 0, 600, 600);
	dc.paint (g);

	int blue = Color.blue.getRGB (), black = Color.black.getRGB ();
	assertEquals ("origin", blue, image.getRGB (300, 300));
	assertEquals ("x axis end", blue, image.getRGB (229, 340));
	assertEquals ("y axis end", blue, image.getRGB (370, 340));
	// The x and y ends sit about 81 pixels from the origin (71 across, 40 down), the z end 163 up,
	// hence twice as long.
	assertEquals ("z axis, twice as long", blue, image.getRGB (300, 137));
	assertEquals ("above the z axis", Color.white.getRGB (), image.getRGB (300, 130));
	assertEquals ("helix end (1, 0, 3)", black, image.getRGB (229, 95));
    }

    @Test
    public void devicePaintsTheProjectedHelixAndAxes () {
	Device dc = new Device (600, 600, 100F);
	dc.setModel (helix ());
	assertHelixAndAxes (dc);
    }

    @Test
    public void device2PaintsTheProjectedHelixAndAxes () {
	Device2 dc = new Device2 (600, 600, 100F);
	dc.setModel (helix ());
	assertHelixAndAxes (dc);
    }
}
