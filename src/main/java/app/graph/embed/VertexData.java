package app.graph.embed;

import app.base.Edge;
import app.base.ListCell;
import app.base.Node;
import app.data.Entry;
import app.graph.LayoutModel;

//**********************************************************************
//  I N T E R F A C E   V E R T E X  D A T A
//**********************************************************************

// This class holds embedder-specific data for each vertex.
public interface VertexData
{
    ///////////////////////////////////////////////////////////////////////
    // Public Constants
    ///////////////////////////////////////////////////////////////////////
    byte KIND_0  = 0;
    byte KIND_1  = 1;
    byte KIND_2  = 2;
    byte KIND_3  = 3;
    byte KIND_4  = 4;
    byte KIND_5  = 5;
    byte KIND_6  = 6;
    byte KIND_7  = 7;
    byte KIND_8  = 8;
    byte KIND_9  = 9;
    byte KIND_10 = 10;
    byte KIND_11 = 11;
    byte KIND_12 = 12;
    byte KIND_13 = 13;
    byte KIND_14 = 14;
    byte KIND_15 = 15;
    byte KIND_16 = 16;
    byte KIND_17 = 17;

    Node vertex();
    Node source();
    Node target();
    ///////////////////////////////////////////////////////////////////////
    // Related Objects
    ///////////////////////////////////////////////////////////////////////
    Marker   marker();
    Flags    flags();
    State  state();
    ///////////////////////////////////////////////////////////////////////
    // Other Accessors
    ///////////////////////////////////////////////////////////////////////
    int    position();
    int    index();
    /**
     * EmbeddingBuilder walks edges() only when this is positive.
     */
    int    degree();
    ListCell  edges();
    /**
     * One of the KIND_ constants. EmbeddingBuilder orders only nodes of kind 0, while it creates
     * bridges for the edges of every node.
     */
    byte   kind();
    Edge edgeRef();

    Entry   edgeAt(int i);
    Entry   edgeAt(int i, LayoutModel model);
    Object payload();

    GroupList chain();
}
