/*
 * Animated form of Device2: it inherits the projection and drawing and adds an orbiting camera.
 * run wakes every 300 ms and calls rotate, which writes Device2's protected view vectors and then
 * calls its synchronized fixView before repainting.
 */
import javax.swing.JFrame;
import javax.swing.UIManager;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.vecmath.Vector3f;

// =================================================================== 

public class Spin2 extends Device2 implements Runnable {

    /**
     * Orbit step count; the angle is angleCount times pi/64.
     */
    private int angleCount = 0;

// =================================================================== 

    public Spin2 () {
	this (550, 850);
    }

// =================================================================== 

    public Spin2 (int height, int width) {
	this (height, width, 1F);
    }

// =================================================================== 

    public Spin2 (int height, int width, float scale) {
	// Device2's constructor builds the initial axes from the default view.
	super (height, width, scale);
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
	// t from 0 to 6 covers the full closed path of this (3, 2) knot.
	ParametricCurve model = new ParametricCurve (0F, 6F, 0.25F, fun);
	Spin2 dc = new Spin2 (600, 600, 100F);

	dc.setModel (model);
	frame.getContentPane().add (dc, BorderLayout.CENTER);
	frame.setSize (dc.getSize());
	frame.setCursor (Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR));
	frame.show();
	frame.validate();
	frame.repaint();
	new Thread(dc).start();
	dc.requestDefaultFocus();
    }

// =================================================================== 

    public void rotate () {
	angleCount++;
	// The first call gives pi/64; after 128 calls the camera is back where it started.
	double angle = (angleCount * Math.PI) / 64;

	// Orbit the eye around the z axis, always looking at the origin.
	super.viewPosition  = new Vector3f 
	    ((float) (5 * Math.cos (angle)), 
	     (float) (5 * Math.sin (angle)), 5);
	// Points from the eye to the origin; the eye sits at height 5 on a circle of radius 5.
	super.viewNormal    = new Vector3f 
	    ((float) (-1 * Math.cos (angle)), 
	     (float) (-1 * Math.sin (angle)), -1);
	super.viewUp        = new Vector3f (0F, 0F, 1F);

	// Must follow the assignments, because the inherited axes and offsets are only rebuilt here.
	fixView ();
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
		// An interruption is reported, and the rotation step still happens.
		System.out.println ("Work, work, work, all I do is work");
	    }
	    rotate ();
	}
    }

// =================================================================== 

}
