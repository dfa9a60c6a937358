/*
 * Embeds a layered graph, given its groups, search data and router, in one call.
 */
package app.graph.embed;

import app.graph.LayoutGraph;

interface EmbeddingStrategy
{
    void embed(LayoutGraph g, GroupList vertexData, EmbeddingInfo dfsData, EdgeRouter resultMapper);
}
