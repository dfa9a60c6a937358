/*
 * Lets a caller ask whether a node belongs to a graph; LayoutGraph answers through Graph.contains.
 */
package app.graph;

import app.base.Node;

public interface LayoutModel
{
    boolean contains(Node node);
}
