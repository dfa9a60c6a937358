/*
 * Places r, v in group 0, x, y in group 1 and z in group 2, where only y leads on, to z. It checks
 * orderEdges at r for arguments 2 and 3. ry leads and vr, from the node with no in-edge, ends both
 * times, while rz moves ahead of rx at 3.
 */
package app.graph.embed;

import static org.junit.Assert.assertArrayEquals;

import app.base.Edge;
import app.base.Node;
import app.graph.LayoutGraph;

import org.junit.Test;

public class PathRouterTest
{
    @Test
    public void orderEdgesSortsShallowPathsFirstAndNodesWithoutEntryLast()
    {
        final LayoutGraph g = new LayoutGraph();
        final GroupList groups = new GroupList();
        final Node[] n = new Node[5];   // r, v | x, y | z
        final int[] level = {0, 0, 1, 1, 2};
        groups.add();
        groups.add();
        groups.add();
        for (int i = 0; i < n.length; ++i)
            groups.get(level[i]).getNodes().add(n[i] = g.createNode());
        final Edge rx = g.createEdge(n[0], n[2]);
        final Edge ry = g.createEdge(n[0], n[3]);
        g.createEdge(n[3], n[4]);
        final Edge rz = g.createEdge(n[0], n[4]);
        final Edge vr = g.createEdge(n[1], n[0]);
        final PathRouter router = new PathRouter(groups);

        assertArrayEquals(new Edge[]{ry, rx, rz, vr}, router.orderEdges(n[0], 2));
        assertArrayEquals(new Edge[]{ry, rz, rx, vr}, router.orderEdges(n[0], 3));
    }
}
