package app.graph.embed;

import app.base.Edge;

//**********************************************************************
//  C L A S S   R E S U L T  M A P P E R
//**********************************************************************

// Returns a fixed Marker for each kind of visited element.
class ResultMapper implements ArcVisitor
{

    private final Embedder owner;
    ///////////////////////////////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////////////////////////////
    ResultMapper(final Embedder owner)
    {
        // Every visit method ignores its argument and returns a fixed Marker constant, so repeated
        // visits of one element give the same object.
        this.owner = owner;
    }
    ///////////////////////////////////////////////////////////////////////////
    // Implementation of ArcVisitor
    ///////////////////////////////////////////////////////////////////////////
    public Object visitBack(final Object vertex)
    {
        return Marker.BACK;
    }

    public Object visitTree(final Object vertex)
    {
        return Marker.TREE;
    }

    public Object visitTreeEdge(final Edge edge)
    {
        return Marker.TREE;
    }

    public Object visitForwardEdge(final Edge edge)
    {
        return Marker.CROSS;
    }

    public Object visitRoot(final Object vertex)
    {
        return Marker.ROOT;
    }

    public Object visitLeaf(final Object vertex)
    {
        return Marker.LEAF;
    }

    public Object visitCross(final Object vertex)
    {
        return Marker.CROSS;
    }

    public Object visitJoin(final Object vertex)
    {
        return Marker.JOIN;
    }
}
