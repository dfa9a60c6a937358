package app.graph.embed;

import app.base.Edge;
import app.base.Node;
import app.graph.LayoutGraph;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Ranks the edge ends at each node of a layered graph and stores them as edge contacts. */
public class Embedder extends EmbeddingBuilder
{
    /** Builds the depth-first data of the graph, embeds it and returns that data. */
    public EmbeddingInfo embed(final LayoutGraph g, final GroupList groups)
    {
        final EmbeddingInfo info = new EmbeddingInfo(g, groups, new ResultMapper(this));
        embed(g, groups, info, new EdgeRouter(g, info));
        return info;
    }

    public void embed(final LayoutGraph g, final GroupList vertexData,
        final EmbeddingInfo dfsData, final EdgeRouter resultMapper)
    {
        embedAll(g, vertexData, dfsData, resultMapper);
    }

    /**
     * The parts at the node are its edges to bridges. Those leaving it are ranked with rightOrder
     * into source contacts, those entering it with leftOrder into target contacts.
     */
    protected void processNode(final Node node, final Comparator leftOrder,
        final Comparator rightOrder, final LayoutGraph g, final EmbeddingInfo dfsData,
        final EdgeRouter resultMapper)
    {
        rank(node.outEdges(), true, rightOrder, dfsData, resultMapper);
        rank(node.inEdges(), false, leftOrder, dfsData, resultMapper);
    }

    private void rank(final Edge[] edges, final boolean atSource, final Comparator order,
        final EmbeddingInfo dfsData, final EdgeRouter resultMapper)
    {
        final List parts = new ArrayList();
        for (int i = 0; i < edges.length; ++i)
            if (dfsData.nodeData(atSource ? edges[i].target() : edges[i].source()) == null)
                parts.add(edges[i]);
        final Object[] sorted = parts.toArray();
        Arrays.sort(sorted, order);
        for (int i = 0; i < sorted.length; ++i)
            resultMapper.setContact((Edge)sorted[i], atSource, i);
    }
}
