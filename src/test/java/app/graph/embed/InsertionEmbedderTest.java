/*
 * Checks that insertEdge moves one end of an edge from an old node to a new one. The new end,
 * removed beforehand, is put back into the graph with the old end's center and size, and the old
 * end loses the edge. The call throws when the old node is no longer an end of the edge.
 */
package app.graph.embed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.base.Edge;
import app.base.Node;
import app.graph.LayoutGraph;

import java.awt.Dimension;
import java.awt.geom.Point2D;
import org.junit.Test;

public class InsertionEmbedderTest
{
    @Test
    public void insertEdgeMovesTheEndAndRefusesANodeThatIsNoEnd()
    {
        final LayoutGraph g = new LayoutGraph();
        final Node p = g.createNode();
        final Node q = g.createNode();
        final Node f = g.createNode();
        final Edge e = g.createEdge(p, q);
        g.setCenter(q, new Point2D.Double(5, 5));
        g.setSize(q, new Dimension(10, 20));
        g.removeNode(f);
        final InsertionEmbedder embedder = new InsertionEmbedder(g);

        // The arguments are the edge, the new end f, then the old end q being replaced.
        embedder.insertEdge(e, f, q);
        assertSame(p, e.source());
        assertSame(f, e.target());
        assertTrue(g.contains(f));
        assertEquals(new Point2D.Double(5, 5), g.getCenter(f));
        assertEquals(new Dimension(10, 20), g.getSize(f));
        assertEquals(3, g.nodeCount());
        assertNull(q.firstInEdge());

        // Here the old end p is the source, so the source end moves to q.
        embedder.insertEdge(e, q, p);   // the source end
        assertSame(q, e.source());
        assertSame(f, e.target());

        final Node other = g.createNode();
        g.removeNode(other);
        // e now runs from q to f, so p is no end of it. The call throws and leaves other outside
        // the graph.
        assertThrows(RuntimeException.class, () -> embedder.insertEdge(e, other, p));
        assertFalse(g.contains(other));
    }
}
