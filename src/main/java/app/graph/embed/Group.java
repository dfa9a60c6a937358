/*
 * A layer's node list and level; only this package creates one, and GroupList.add sets the level
 * to the group's index.
 */
package app.graph.embed;

import app.base.NodeList;

public class Group
{
    private final NodeList nodes = new NodeList();
    private final int level;

    Group(final int level)
    {
        this.level = level;
    }

    public NodeList getNodes()
    {
        return this.nodes;
    }

    public int getLevel()
    {
        return this.level;
    }
}
