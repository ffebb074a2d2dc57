/*
 * Shows a 3D curve as a wire frame that slowly orbits, using the same projection pipeline as
 * Device with a camera that rotate moves around the z axis. main starts a thread whose run loop
 * calls rotate every 300 ms. rotate replaces the view vectors, rebuilds the axes in fixView and
 * asks Swing to repaint. fixView and paint share the component's lock, so a paint never runs while
 * the axes are being rebuilt.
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

public class Spin extends JComponent implements WireMesh, Runnable {

    private int width;
    private int height;
    private float scale;

    /**
     * Replaced by rotate on the animation thread and read by fixView.
     */
    private Vector3f viewPosition    = new Vector3f (5F, 5F, 5F);
    private Vector3f viewNormal      = new Vector3f (-1F, -1F, -1F);
    private Vector3f viewUp          = new Vector3f (0F, 0F, 1F);

    private Vector3f up;
    private Vector3f right;
    private float up0, right0;
    /**
     * Valid only while paint runs, and devLine depends on it.
     */
    private Graphics g;

    private ParametricCurve model;
    private Vector3f i = new Vector3f (1F, 0F, 0F);
    private Vector3f j = new Vector3f (0F, 1F, 0F);
    private Vector3f k = new Vector3f (0F, 0F, 2F);
    private Vector3f zero = new Vector3f (0F, 0F, 0F);

    private boolean debug = false;
    /**
     * Steps taken so far; each adds pi/64 to the orbit angle.
     */
    private int angleCount = 0;

// =================================================================== 

    public Spin () {
	this (550, 850);
    }

// =================================================================== 

    public Spin (int height, int width) {
	this (height, width, 1F);
    }

// =================================================================== 

    public Spin (int height, int width, float scale) {
	// Order is height then width; scale is pixels per world unit.
	this.width = width;
	this.height = height;
	this.scale = scale;
	fixView ();
    }

// =================================================================== 

    public void devLine (float x0, float y0,
			 float x1, float y1) {
	// Centre on the component and flip y; with size 600 and scale 100, the view point (-1, 0.5)
	// maps to pixel (200, 250).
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

    private synchronized void fixView () {
	viewNormal.normalize ();
	up = new Vector3f (viewUp);
	// Keep only the part of viewUp perpendicular to the unit normal; the two must not be parallel.
	up.scaleAdd (-up.dot (viewNormal), viewNormal, up);
	up.normalize ();
	right = new Vector3f ();
	right.cross (viewNormal, up);
	// Because rotate keeps viewPosition parallel to viewNormal, both offsets stay zero at every
	// angle.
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

	// parameters are big radius, little radius, m, n

	Function3f fun = new TorusKnot (1F, 0.5F, 3, 2);
	// With m = 3 and n = 2, t from 0 to 6 gives angles of 4pi around the axis and 6pi around the
	// tube, so the knot closes on itself.
	ParametricCurve model = new ParametricCurve (0F, 6F, 0.25F, fun);
	Spin dc = new Spin (600, 600, 100F);

	dc.setModel (model);
	frame.getContentPane().add (dc, BorderLayout.CENTER);
	frame.setSize (dc.getSize());
	frame.setCursor (Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR));
	frame.show();
	frame.validate();
	frame.repaint();
	// Starts the animation thread once the frame is shown.
	new Thread(dc).start();
	dc.requestDefaultFocus();
    }

// =================================================================== 

    // Here is where you set up all of your tranformations!
    public Vector3f modelToWorld (Vector3f u) {
	return u;
    }

// =================================================================== 

    public synchronized void paint (Graphics g0) {
	g = g0;

	g.setColor (Color.black);
	// model must have been set through setModel before the first paint.
	model.draw (this);

	g.setColor (Color.blue);
	lineVector3f (zero, i);
	lineVector3f (zero, j);
	lineVector3f (zero, k);

    }

// =================================================================== 

    public void rotate () {
	angleCount++;
	// 128 steps make a full orbit; at 300 ms each, one turn takes about 38 seconds.
	double angle = (angleCount * Math.PI) / 64;

	// Orbit the eye around the z axis, always looking at the origin.
	viewPosition  = new Vector3f 
	    ((float) (5 * Math.cos (angle)), 
	     (float) (5 * Math.sin (angle)), 5);
	// The normal is the eye position divided by -5, so the view always points at the origin;
	// fixView normalizes it.
	viewNormal    = new Vector3f 
	    ((float) (-1 * Math.cos (angle)), 
	     (float) (-1 * Math.sin (angle)), -1);
	viewUp        = new Vector3f (0F, 0F, 1F);

	// Rebuild the axes before repaint so the next paint uses the new angle.
	fixView ();
	// Only schedules a paint on the Swing event thread; nothing is drawn here.
	repaint ();
    }

// =================================================================== 

    public void run () {
	Thread me = Thread.currentThread();
	while (true) {
	    if (me == null)
		break;
	    try {
		me.sleep (300);
	    } catch (InterruptedException e) {
		// An interruption only prints this message; the loop carries on and still rotates.
		System.out.println ("Work, work, work, all I do is work");
	    }
	    rotate ();
	}
    }

// =================================================================== 

    public void setModel (ParametricCurve m) {
	model = m;
    }

// =================================================================== 

    public Vector2f worldToView (Vector3f u) {
	return new Vector2f (u.dot (right) - right0, u.dot (up) - up0);
    }

// =================================================================== 

}
