package app.graph.embed;

import app.base.Edge;
import app.base.Node;
import app.table.PackedValues;

/**
 * Replaces the endpoint 'to' of one edge by 'from', and gives 'from' the center and size of 'to'.
 */
class EdgeInserter
{
    private final InsertionEmbedder owner;

    /**
     * The edge whose endpoint is replaced.
     */
    final Edge edge;

    /**
     * Node that replaces 'to' as endpoint of that edge. It is
     * added to the graph if it is not part of it yet.
     */
    final Node from;

    /**
     * Current endpoint of that edge.
     */
    final Node to;

    private static final long key = PackedValues.join(6142174400205747440L, -5916200191975308203L, null).advance(204916734093790L);
    ///////////////////////////////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////////////////////////////
    EdgeInserter(InsertionEmbedder owner, Edge e, Node from, Node to)
    {
        this.owner = owner;
        this.edge = e;
        this.from = from;
        this.to = to;
    }
    ///////////////////////////////////////////////////////////////////////////
    // Implementation
    ///////////////////////////////////////////////////////////////////////////
    private void insertEdge()
    {
        // Vertices and edge should make sense
        if (edge.source() != to && edge.target() != to)
            throw new RuntimeException("Edge should contain endpoint " + to);

        // Add node 'from' if it's not part of the graph yet
        if (!owner.graph.contains(from))
        {
            owner.graph.reInsertNode(from);
        }

        // Copy the layout of node 'to' to node 'from'
        owner.graph.setCenter (from, owner.graph.getCenter(to));
        // The layout is copied before the endpoint swap below. For a loop at 'to', only the source
        // end is replaced.
        owner.graph.setSize(from, owner.graph.getSize(to));

        // Replace 'to' by 'from' as endpoint of the edge
        if (edge.source() == to)
            owner.graph.changeEdge(edge, from, edge.target());
        else
            owner.graph.changeEdge(edge, edge.source(), from);
    }

    /**
     * Throws RuntimeException when 'to' is neither source nor target of the edge. In that case
     * 'from' is left untouched and is not added to the graph.
     */
    static void insertEdge(final EdgeInserter i)
    {
        i.insertEdge();
    }
}
