/*
 * Draws a 3D curve as a wire frame through the same projection as Device, but built to be
 * extended: the view vectors are protected, and fixView and paint are synchronized on the
 * component. A subclass can replace viewPosition, viewNormal and viewUp and call fixView, and a
 * paint running at the same time cannot see up, right and their offsets half rebuilt. Points pass
 * through modelToWorld, worldToView and devLine, which draws on the Graphics stored by paint. main
 * shows a helix in a frame sized from getSize.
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

public class Device2 extends JComponent implements WireMesh {

    private int width;
    private int height;
    private float scale;

    /**
     * Readable and writable by subclasses; a change takes effect only after fixView runs again.
     */
    protected Vector3f viewPosition    = new Vector3f (5F, 5F, 5F);
    protected Vector3f viewNormal      = new Vector3f (-1F, -1F, -1F);
    protected Vector3f viewUp          = new Vector3f (0F, 0F, 1F);

    private Vector3f up;
    private Vector3f right;
    /**
     * Both offsets are zero for any eye position that lies on the line through the origin along
     * viewNormal.
     */
    private float up0, right0;
    private Graphics g;

    private ParametricCurve model;
    private Vector3f i = new Vector3f (1F, 0F, 0F);
    private Vector3f j = new Vector3f (0F, 1F, 0F);
    private Vector3f k = new Vector3f (0F, 0F, 2F);
    private Vector3f zero = new Vector3f (0F, 0F, 0F);

    private boolean debug = false;

// =================================================================== 

    public Device2 () {
	this (550, 850);
    }

// =================================================================== 

    public Device2 (int height, int width) {
	// Order is height then width, matching the three-argument constructor.
	this (height, width, 1F);
    }

// =================================================================== 

    public Device2 (int height, int width, float scale) {
	this.width = width;
	this.height = height;
	this.scale = scale;
	// Axes must exist before the first paint calls worldToView.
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

    protected synchronized void fixView () {
	viewNormal.normalize ();
	up = new Vector3f (viewUp);
	// Keep only the part of viewUp perpendicular to the unit normal, as scaleAdd computes -(up.n)n
	// + up.
	up.scaleAdd (-up.dot (viewNormal), viewNormal, up);
	up.normalize ();
	right = new Vector3f ();
	// right completes a right-handed screen frame together with up and the view direction.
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
	    UIManager.setLookAndFeel (
		UIManager.getCrossPlatformLookAndFeelClassName());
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
	ParametricCurve model = new ParametricCurve (0F, 3F, 0.25F, fun);
	// 600 by 600 pixels, 100 pixels per world unit.
	Device2 dc = new Device2 (600, 600, 100F);

	dc.setModel (model);
	frame.getContentPane().add (dc, BorderLayout.CENTER);
	frame.setSize (dc.getSize());
	frame.setCursor (Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR));
	frame.show();
	frame.validate();
	frame.repaint();
	dc.requestDefaultFocus();
    }

// =================================================================== 

   // Here is where you set up your tranformations
   public Vector3f modelToWorld (Vector3f u) {
       // Returns the same instance, so model and world coordinates coincide.
       return u;
   }

// =================================================================== 

    public synchronized void paint (Graphics g0) {
	// Holds the same lock as fixView, so the axes stay fixed for the whole frame.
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

    public void setModel (ParametricCurve m) {
	model = m;
    }

// =================================================================== 

    public Vector2f worldToView (Vector3f u) {
	// Depth along viewNormal is discarded; only the two in-plane distances remain.
	return new Vector2f (u.dot (right) - right0, u.dot (up) - up0);
    }

// =================================================================== 

}
