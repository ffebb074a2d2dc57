/*
 * Draws a wire-frame view of a 3D curve in a Swing component through a fixed orthographic
 * projection. A point goes through modelToWorld, which returns it unchanged, then worldToView,
 * which projects it onto the right and up axes built by fixView, then devLine, which scales and
 * centres it and draws on the Graphics kept by paint. paint draws the model in black and three
 * axis segments in blue, so setModel must run before the first paint. main builds a helix, shows
 * it in a frame and sizes the frame from getSize.
 */
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.UIManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.vecmath.Vector2f;
import javax.vecmath.Vector3f;

// =================================================================== 

public class Device extends JComponent implements WireMesh {

    private int width;
    private int height;
    private float scale;

    private Vector3f viewPosition    = new Vector3f (5F, 5F, 5F);
    private Vector3f viewNormal      = new Vector3f (-1F, -1F, -1F);
    private Vector3f viewUp          = new Vector3f (0F, 0F, 1F);

    private Vector3f up;
    private Vector3f right;
    /**
     * Offsets subtracted in worldToView so that viewPosition projects to the view origin; with the
     * defaults both are zero, since (5,5,5) lies on the line through the origin along viewNormal.
     */
    private float up0, right0;
    /**
     * Set only in paint; devLine draws through it, so drawing calls belong inside paint.
     */
    private Graphics g;

    private ParametricCurve model;
    private Vector3f i = new Vector3f (1F, 0F, 0F);
    private Vector3f j = new Vector3f (0F, 1F, 0F);
    /**
     * k is twice as long as i and j, so the z axis is drawn twice as long.
     */
    private Vector3f k = new Vector3f (0F, 0F, 2F);
    private Vector3f zero = new Vector3f (0F, 0F, 0F);

    private boolean debug = false;

// =================================================================== 

    public Device () {
	// Arguments are height then width: 550 pixels high by 850 wide, at scale 1.
	this (550, 850);
    }

// =================================================================== 

    public Device (int height, int width) {
	this (height, width, 1F);
    }

// =================================================================== 

    public Device (int height, int width, float scale) {
	this.width = width;
	this.height = height;
	this.scale = scale;
	fixView ();
    }

// =================================================================== 

    public void devLine (float x0, float y0,
			 float x1, float y1) {
	// Scale, then shift by half the size; y is negated because screen y grows downward. With a 600
	// by 600 area at scale 100, the view point (1, 1) lands at pixel (400, 200).
	g.drawLine ((int) (x0 * scale + width / 2.),
		    (int) (-y0 * scale + height / 2.),
		    (int) (x1 * scale + width / 2.),
		    (int) (-y1 * scale + height / 2.));
	if (debug)
	    System.out.println ("" + (int) (x0 * scale + width / 2.) + " " +
				(int) (-y0 * scale + height / 2.) + " " +
				(int) (x1 * scale + width / 2.) + " " +
				(int) (-y1 * scale + height / 2.));
    }

// =================================================================== 

    private void fixView () {
	viewNormal.normalize ();
	up = new Vector3f (viewUp);
	// scaleAdd sets up = -(up.n)n + up, removing the part along the unit normal so up lies in the
	// view plane; viewUp must not be parallel to viewNormal or nothing would be left to normalize.
	up.scaleAdd (-up.dot (viewNormal), viewNormal, up);
	up.normalize ();
	right = new Vector3f ();
	// With the defaults, n = (-1,-1,-1)/sqrt(3) and up = (-1,-1,2)/sqrt(6), so right = n x up =
	// (-1,1,0)/sqrt(2).
	right.cross (viewNormal, up);
	right0 = right.dot (viewPosition);
	up0 = up.dot (viewPosition);
    }

// =================================================================== 

    public Dimension getSize() {
	return new Dimension (width, height);
    }

// =================================================================== 

    public void lineVector3f (Vector3f u, Vector3f v) {
	Vector2f p0 = worldToView (modelToWorld (u));
	Vector2f p1 = worldToView (modelToWorld (v));
	devLine (p0.x, p0.y, p1.x, p1.y);
    }

// =================================================================== 

    public static void main (String[] args) {
	try {
	    UIManager.setLookAndFeel 
		(UIManager.getCrossPlatformLookAndFeelClassName());
	} catch (Exception e) {
	    System.out.println ("Error loading L&F: " + e);
	}

	WindowAdapter closer = new WindowAdapter () {
	    public void windowClosing (WindowEvent e) {
		System.exit (0);
	    }
	};

	JFrame frame = new JFrame ("Sci Vis");
	frame.addWindowListener (closer);

	Function3f fun = new Helix (1F, 1F);
	// Three helix turns, t from 0 to 3, refined until samples are within 0.25 in t and in each
	// coordinate.
	ParametricCurve model = new ParametricCurve (0F, 3F, 0.25F, fun);
	Device dc = new Device (600, 600, 100F);

	dc.setModel (model);
	frame.getContentPane().add (dc, BorderLayout.CENTER);
	frame.setSize (dc.getSize());
	frame.setCursor
	    (Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR));
	frame.show();
	frame.validate();
	frame.repaint();
	dc.requestDefaultFocus();
    }

// =================================================================== 

   // Here is where you set up your tranformations
   public Vector3f modelToWorld (Vector3f u) {
       return u;
   }

// =================================================================== 

    public void paint (Graphics g0) {
	g = g0;

	g.setColor (Color.black);
	model.draw (this);

	g.setColor (Color.blue);
	lineVector3f (zero, i);
	lineVector3f (zero, j);
	lineVector3f (zero, k);
    }

// =================================================================== 

    public void setModel (ParametricCurve m) {
	model = m;
    }

// =================================================================== 

    public Vector2f worldToView (Vector3f u) {
	// Orthographic projection: distance along right and up, measured from viewPosition; depth
	// along viewNormal is dropped.
	return new Vector2f (u.dot (right) - right0, u.dot (up) - up0);
    }

// =================================================================== 

}
