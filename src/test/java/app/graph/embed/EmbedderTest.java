/*
 * Checks the embedder on a fixed five-node graph that is rebuilt before each test. The tests cover
 * the contact rank each edge end gets at its node, how optional low-order and kind data change
 * those ranks, and the marks, indices and positions recorded per vertex. They also check which
 * edges come out reversed and that the graph's counts and ports are unchanged after the run.
 */
package app.graph.embed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.base.DataProvider;
import app.base.Edge;
import app.base.ListCell;
import app.base.Node;
import app.graph.DataKeys;
import app.graph.LayoutGraph;

import java.awt.geom.Point2D;
import org.junit.Before;
import org.junit.Test;

/** Groups [a, b], [c, d, e]; edges a->c, a->e, a->d, b->c, c->a, d->a. */
public class EmbedderTest
{
    /**
     * JUnit makes a new instance for each test, so each test starts from an empty graph and group
     * list before build runs.
     */
    private final LayoutGraph g = new LayoutGraph();
    private final GroupList groups = new GroupList();
    private final Node[] n = new Node[5];
    private Edge ac, ae, ad, bc, ca, da;

    @Before
    public void build()
    {
        groups.add();
        groups.add();
        // Nodes a and b go into group 0 and c, d, e into group 1, so positions count within a
        // group: a 0, b 1, c 0, d 1, e 2.
        for (int i = 0; i < n.length; ++i)
            groups.get(i < 2 ? 0 : 1).getNodes().add(n[i] = g.createNode());
        // Creation order fixes a's edge list: the out-edges ac, ae, ad come first, then the
        // in-edges ca, da.
        ac = g.createEdge(n[0], n[2]);
        ae = g.createEdge(n[0], n[4]);
        ad = g.createEdge(n[0], n[3]);
        bc = g.createEdge(n[1], n[2]);
        ca = g.createEdge(n[2], n[0]);
        da = g.createEdge(n[3], n[0]);
    }

    /**
     * Reads the contact of the edge's source end and of its target end from the edge's data in the
     * info.
     */
    private static void assertContacts(final EmbeddingInfo info, final Edge e, final int source,
        final int target)
    {
        assertEquals("source contact", source, info.edgeData(e).sourceContact());
        assertEquals("target contact", target, info.edgeData(e).targetContact());
    }

    /** Gives the node the value, every other node 0. */
    private static DataProvider valueAt(final Node node, final int value)
    {
        return new DataProvider()
        {
            public int getInt(final Object dataHolder)
            {
                // Compares by identity, so only that node object gets the value.
                return dataHolder == node ? value : 0;
            }
        };
    }

    @Test
    public void embedRanksTheEndsAtEachNodeAndKeepsPorts()
    {
        g.setSourcePort(ac, new Point2D.Double(5, 10));
        final EmbeddingInfo info = new Embedder().embed(g, groups);
        // At a, the out-edges rank by their target's position (c 0, d 1, e 2), not by creation
        // order. At c, ac and bc rank 0 and 1 by their sources' positions. The reversed ca and da
        // get 1 and 0 at a.
        assertContacts(info, ac, 0, 0);
        assertContacts(info, ae, 2, 0);
        assertContacts(info, ad, 1, 0);
        assertContacts(info, bc, 0, 1);
        assertContacts(info, ca, 0, 1);
        assertContacts(info, da, 0, 0);
        // The counts and the port checks show the run leaves the set source port in place and adds
        // no target port.
        assertEquals(5, g.nodeCount());
        assertEquals(6, g.edgeCount());
        assertEquals(new Point2D.Double(5, 10), g.getSourcePort(ac));
        assertNull(g.getTargetPort(ac));
    }

    @Test
    public void modeAndWidthBucketTheLowOrderData()
    {
        g.addDataProvider(DataKeys.LOW_ORDER, valueAt(n[2], 5));
        final Embedder embedder = new Embedder();
        embedder.setWidth(1);
        EmbeddingInfo info = embedder.embed(g, groups);   // mode 0: the data are not read
        assertContacts(info, ac, 0, 0);
        assertContacts(info, ae, 2, 0);

        // With mode 1 and width 1, c's value 5 puts it in a bucket above d and e, which have 0. At
        // a the order becomes d 0, e 1, c 2, with position deciding between d and e.
        embedder.setMode((byte) 1);
        info = embedder.embed(g, groups);
        assertContacts(info, ad, 0, 0);
        assertContacts(info, ae, 1, 0);
        assertContacts(info, ac, 2, 0);

        embedder.setWidth(10);   // one bucket: the position order again
        info = embedder.embed(g, groups);
        assertContacts(info, ac, 0, 0);
        assertContacts(info, ad, 1, 0);
        assertContacts(info, ae, 2, 0);

        // A zero width throws ArithmeticException, as integer division of the data by the width
        // would.
        embedder.setWidth(0);
        assertThrows(ArithmeticException.class, () -> embedder.embed(g, groups));
    }

    @Test
    public void onlyKindZeroNodesAreRanked()
    {
        // Only a gets kind 1, and every end at a then has contact 0. At c the in-edges are still
        // ranked, ac 0 and bc 1.
        g.addDataProvider(DataKeys.KIND, valueAt(n[0], 1));
        final EmbeddingInfo info = new Embedder().embed(g, groups);
        assertEquals(1, info.nodeData(n[0]).kind());
        assertEquals(0, info.nodeData(n[1]).kind());
        assertContacts(info, ac, 0, 0);
        assertContacts(info, ae, 0, 0);
        assertContacts(info, ad, 0, 0);
        assertContacts(info, ca, 0, 0);
        assertContacts(info, bc, 0, 1);
        assertContacts(info, da, 0, 0);
    }

    @Test
    public void depthFirstSearchMarksVerticesAndReversesBackEdges()
    {
        final EmbeddingInfo info = new Embedder().embed(g, groups);
        // The search starts at a, giving it index 0. It then reaches c, e and d as 1, 2 and 3. No
        // edge leads into b, so b comes last as 4 and is marked ROOT.
        final Marker[] markers = {Marker.BACK, Marker.ROOT, Marker.CROSS, Marker.LEAF, Marker.LEAF};
        final int[] discovered = {0, 4, 1, 3, 2};
        final int[] positions = {0, 1, 0, 1, 2};
        for (int i = 0; i < n.length; ++i)
        {
            final VertexData data = info.nodeData(n[i]);
            assertSame("marker " + i, markers[i], data.marker());
            assertEquals("index " + i, discovered[i], data.index());
            assertEquals("position " + i, positions[i], data.position());
            assertSame(State.DONE, data.state());
        }
        // Only ca and da, the two edges leading back into a, end up reversed.
        final Edge[] edges = {ac, ae, ad, bc, ca, da};
        for (int i = 0; i < edges.length; ++i)
            assertEquals("reversed " + i, edges[i] == ca || edges[i] == da, info.edgeData(edges[i]).isReversed());

        // c's data refer to ac, with a as source and c as target.
        final VertexData c = info.nodeData(n[2]);
        assertSame(ac, c.edgeRef());
        assertSame(n[0], c.source());
        assertSame(n[2], c.target());
        final VertexData a = info.nodeData(n[0]);
        // a's degree counts both directions, and its list gives the out-edges before the in-edges.
        assertEquals(5, a.degree());
        final Edge[] listed = new Edge[5];
        int i = 0;
        for (ListCell cell = a.edges(); cell != null; cell = cell.next())
            listed[i++] = (Edge)cell.getInfo();
        assertArrayEquals(new Edge[]{ac, ae, ad, ca, da}, listed);
        // edgeAt indexes that same list from 0.
        assertSame(ae, a.edgeAt(1).getInfo());

        // A mapper on a fresh embedder, with no embed run, maps a tree edge to TREE and a forward
        // edge to CROSS.
        final ResultMapper mapper = new ResultMapper(new Embedder());
        assertSame(Marker.TREE, mapper.visitTreeEdge(ac));
        assertSame(Marker.CROSS, mapper.visitForwardEdge(ad));
    }

    @Test
    public void selfLoopIsReversedAndListedOnce()
    {
        // The loop on e is reversed and stays in the graph as its seventh edge. ae plus the loop
        // counted once give e a degree of 2.
        final Edge loop = g.createEdge(n[4], n[4]);
        final EmbeddingInfo info = new Embedder().embed(g, groups);
        assertEquals(true, info.edgeData(loop).isReversed());
        assertEquals(2, info.nodeData(n[4]).degree());
        assertEquals(7, g.edgeCount());
    }
}
