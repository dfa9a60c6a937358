package app.graph.embed;

/** Called by the depth-first search of EmbeddingInfo; each result becomes the vertex's Marker. */
interface ArcVisitor
{
    Object visitRoot(Object vertex);

    Object visitTree(Object vertex);

    Object visitBack(Object vertex);

    Object visitCross(Object vertex);

    Object visitLeaf(Object vertex);
}
