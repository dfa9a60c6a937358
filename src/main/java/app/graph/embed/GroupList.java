package app.graph.embed;

import app.base.Node;
import app.base.NodeCursor;

import java.util.ArrayList;
import java.util.List;

/** The layers of a layered graph, top to bottom. */
public class GroupList
{
    private final List groups = new ArrayList();

    /** Appends a new last group; its level is its index. */
    public Group add()
    {
        final Group group = new Group(this.groups.size());
        this.groups.add(group);
        return group;
    }

    public int size()
    {
        return this.groups.size();
    }

    public Group get(final int i)
    {
        return (Group)this.groups.get(i);
    }

    /** Returns the group holding the node, or null. */
    public Group get(final Node node)
    {
        for (int i = 0; i < size(); ++i)
            for (NodeCursor c = get(i).getNodes().nodes(); c.ok(); c.next())
                if (c.node() == node)
                    return get(i);
        return null;
    }
}
