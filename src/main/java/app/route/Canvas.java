package app.route;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Line2D;

/**
 * Draws on Robocode's graphics in battlefield coordinates, y up, with headings clockwise from
 * north in radians.
 */
final class Canvas {

    private static final double WEDGE_RADIUS = 1200.0D;
    private final Graphics2D graphics;

    Canvas(Graphics2D graphics) {
        this.graphics = graphics;
    }

    final void setColor(Color color) {
        this.graphics.setColor(color);
    }

    /**
     * Arc2D puts angle a at (cos a, -sin a) from the centre, which with y up is heading a + 90
     * degrees; so the arc starts at the heading less 90 and runs the same way as the sweep.
     */
    final void drawWedge(Point center, double heading, double sweep) {
        double r = WEDGE_RADIUS;
        this.graphics.fill(new Arc2D.Double(center.x - r, center.y - r, 2.0D * r, 2.0D * r,
                Math.toDegrees(heading) - 90.0D, Math.toDegrees(sweep), Arc2D.PIE));
    }

    final void drawRay(Point from, double heading, double length) {
        Point to = Geometry.project(from, heading, length);
        this.graphics.draw(new Line2D.Double(from.x, from.y, to.x, to.y));
    }
}
