package app.graph.embed;

import app.base.Edge;
import app.base.Node;
import app.graph.LayoutGraph;

/** Moves an end of an edge from one node to another. */
public class InsertionEmbedder
{
    final LayoutGraph graph;

    public InsertionEmbedder(final LayoutGraph graph)
    {
        this.graph = graph;
    }

    /** Replaces 'to' by 'from' as an end of e; throws RuntimeException when 'to' is no end of e. */
    public void insertEdge(final Edge e, final Node from, final Node to)
    {
        EdgeInserter.insertEdge(new EdgeInserter(this, e, from, to));
    }
}
