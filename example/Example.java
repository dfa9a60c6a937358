/*
 * Builds a five-node graph in two layers, embeds it, and prints each edge's source and target
 * contact, its reversed flag and any source port. Nodes a and b go in the first group and c, d and
 * e in the second. Edges c->a and d->a point back up to the first layer.
 */
import app.base.Edge;
import app.base.Node;
import app.graph.LayoutGraph;
import app.graph.embed.EdgeData;
import app.graph.embed.EmbeddingInfo;
import app.graph.embed.Embedder;
import app.graph.embed.GroupList;

import java.awt.geom.Point2D;

/** Embeds a small layered graph and prints the contacts of each edge. */
public class Example
{
    public static void main(final String[] args)
    {
        final LayoutGraph g = new LayoutGraph();
        // Each add appends a group whose level is its index, so this makes levels 0 and 1.
        final GroupList groups = new GroupList();
        groups.add();
        groups.add();
        final String names = "abcde";
        final Node[] nodes = new Node[names.length()];
        for (int i = 0; i < nodes.length; ++i)
            groups.get(i < 2 ? 0 : 1).getNodes().add(nodes[i] = g.createNode());

        // Each string names an edge's source and target by their letters in names.
        final String[] ends = {"ac", "ae", "ad", "bc", "ca", "da"};
        final Edge[] edges = new Edge[ends.length];
        for (int i = 0; i < ends.length; ++i)
            edges[i] = g.createEdge(nodes[names.indexOf(ends[i].charAt(0))],
                nodes[names.indexOf(ends[i].charAt(1))]);
        // Only a->c gets a port, so only its line prints one; every other getSourcePort returns
        // null.
        g.setSourcePort(edges[0], new Point2D.Double(5, 10));

        final EmbeddingInfo info = new Embedder().embed(g, groups);
        for (int i = 0; i < edges.length; ++i)
        {
            // The search in EmbeddingInfo visits a, c, e, d and then b, and finds c->a and d->a
            // back at the active a, so those two are flagged reversed.
            final EdgeData data = info.edgeData(edges[i]);
            System.out.println(ends[i].charAt(0) + "->" + ends[i].charAt(1)
                + ": source contact " + data.sourceContact() + ", target contact "
                + data.targetContact() + (data.isReversed() ? ", reversed" : "")
                + (g.getSourcePort(edges[i]) != null ? ", source port " + g.getSourcePort(edges[i]) : ""));
        }
    }
}
