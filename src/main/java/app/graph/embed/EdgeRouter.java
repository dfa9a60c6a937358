package app.graph.embed;

import app.base.Edge;
import app.base.Node;
import app.graph.LayoutGraph;

import java.awt.geom.Point2D;

/**
 * Creates the parts of a split edge. An end whose flag is set takes the port and contact of the
 * original edge's end: the same end for a part, the other end for a reversed part.
 */
public class EdgeRouter
{
    private final LayoutGraph graph;
    private final EmbeddingInfo info;

    public EdgeRouter(final LayoutGraph graph, final EmbeddingInfo info)
    {
        this.graph = graph;
        this.info = info;
    }

    public void addPart(final Node s, final Node t, final Edge e, final boolean atSource,
        final boolean atTarget)
    {
        final Edge part = this.graph.createEdge(s, t);
        if (atSource)
            copyEnd(e, true, part, true);
        if (atTarget)
            copyEnd(e, false, part, false);
    }

    public void addReversedPart(final Node s, final Node t, final Edge e, final boolean atSource,
        final boolean atTarget)
    {
        final Edge part = this.graph.createEdge(s, t);
        if (atSource)
            copyEnd(e, false, part, true);
        if (atTarget)
            copyEnd(e, true, part, false);
    }

    public void setContact(final Edge edge, final boolean atSource, final int contact)
    {
        this.info.edgeData(edge).setContact(atSource, contact);
    }

    private void copyEnd(final Edge e, final boolean fromSource, final Edge part,
        final boolean toSource)
    {
        final EdgeData data = this.info.edgeData(e);
        final Point2D port = fromSource ? this.graph.getSourcePort(e) : this.graph.getTargetPort(e);
        setContact(part, toSource, fromSource ? data.sourceContact() : data.targetContact());
        if (toSource)
            this.graph.setSourcePort(part, port);
        else
            this.graph.setTargetPort(part, port);
    }
}
